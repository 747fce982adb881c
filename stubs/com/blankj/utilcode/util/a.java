// Stand-in for UtilCode's merged lambda class `a`: kind 2 turns the flashlight off after a metronome flash.
package com.blankj.utilcode.util;

import stark.common.basic.utils.StkFlashUtil;

public final class a implements Runnable {
    private final int kind;

    public a(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind 1 (toast cancel) is only posted by dead code
        if (kind == 2) {
            StkFlashUtil.setFlashlightStatus(false);
        }
    }
}

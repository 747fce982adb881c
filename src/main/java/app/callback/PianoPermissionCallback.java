/*
 * Starts the piano activity's recorder once the permission helper reports that access was granted;
 * only the granted case is handled here.
 */
package app.callback;

import flc.ast.activity.PianoActivity;

import stark.common.basic.utils.StkPermissionHelper;

public final class PianoPermissionCallback extends StkPermissionHelper.ACallback {
    public final PianoActivity activity;

    public PianoPermissionCallback(PianoActivity pianoActivity) {
        this.activity = pianoActivity;
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback
    public final void onGranted() {
        PianoActivity.getRecorder(this.activity).start();
    }
}

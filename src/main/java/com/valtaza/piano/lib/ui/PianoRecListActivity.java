/*
 * Hosts a PianoRecFragment, which initView passes to k_2.a together with the fragment manager and
 * fm_container; initData does nothing.
 */
package com.valtaza.piano.lib.ui;

import com.blankj.utilcode.util.k_2;
import com.valtaza.piano.lib.R;
import com.valtaza.piano.lib.databinding.ActivityPianoRecListBinding;

import stark.common.basic.base.BaseNoModelActivity;

public class PianoRecListActivity extends BaseNoModelActivity<ActivityPianoRecListBinding> {

    @Override
    public int onCreate() {
        return 2131558457;
    }

    @Override
    public void initView() {
        k_2.a(getSupportFragmentManager(), new PianoRecFragment(), R.id.fm_container);
    }

    @Override
    public void initData() {

    }
}

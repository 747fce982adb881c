/*
 * Bare host screen: initView passes the fragment manager, a new StaffExerciseFragment and the
 * fl_container id to k_2.a, and the exercise fragment does all the work.
 */
package com.valtaza.piano.lib.ui;

import com.blankj.utilcode.util.k_2;
import com.valtaza.piano.lib.R;
import com.valtaza.piano.lib.databinding.ActivityPianoStaffExerciseBinding;

import stark.common.basic.base.BaseNoModelActivity;

public class StaffExerciseActivity extends BaseNoModelActivity<ActivityPianoStaffExerciseBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_piano_staff_exercise;
    }

    @Override
    public void initView() {
        k_2.a(getSupportFragmentManager(),
                new StaffExerciseFragment(), R.id.fl_container);
    }

    @Override
    public void initData() {
    }

}

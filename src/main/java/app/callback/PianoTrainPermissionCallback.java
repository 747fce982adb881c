package app.callback;

import flc.ast.activity.PianoTrainActivity;

import stark.common.basic.utils.StkPermissionHelper;

public final class PianoTrainPermissionCallback extends StkPermissionHelper.ACallback {
    public final PianoTrainActivity activity;

    public PianoTrainPermissionCallback(PianoTrainActivity pianoTrainActivity) {
        this.activity = pianoTrainActivity;
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback
    public final void onGranted() {
        // Once the permission is granted, the activity's recorder is started; nothing runs
        // here otherwise.
        PianoTrainActivity.getRecorder(this.activity).start();
    }
}

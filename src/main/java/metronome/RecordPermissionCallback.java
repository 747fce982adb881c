/*
 * Waits on the microphone permission request. Once it is granted, it starts the recorder that
 * MetronomeFragment.getRecorder returns for the held fragment.
 */
package metronome;

import flc.ast.fragment.MetronomeFragment;

import stark.common.basic.utils.StkPermissionHelper;

/** Starts the metronome's recorder once the microphone is allowed. */
public final class RecordPermissionCallback extends StkPermissionHelper.ACallback {
    public final MetronomeFragment fragment;

    public RecordPermissionCallback(MetronomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        MetronomeFragment.getRecorder(fragment).start();
    }
}

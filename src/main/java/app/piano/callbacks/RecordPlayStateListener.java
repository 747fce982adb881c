/*
 * Mirrors audio player state into the recording list adapter. Start sets its playing flag and both
 * end and error clear it. Each change calls notifyDataSetChanged so every row redraws with the new
 * state.
 */
package app.piano.callbacks;

import com.valtaza.piano.lib.ui.PianoRecFragment;

import stark.common.basic.sound.SimpleAudioPlayer;

public final class RecordPlayStateListener implements SimpleAudioPlayer.IListener {
    public final PianoRecFragment fragment;

    public RecordPlayStateListener(PianoRecFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPlayEnd() {
        this.fragment.mRecFileAdapter.playing = false;
        this.fragment.mRecFileAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onPlayErr() {
        this.fragment.mRecFileAdapter.playing = false;
        this.fragment.mRecFileAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onPlayStart() {
        this.fragment.mRecFileAdapter.playing = true;
        this.fragment.mRecFileAdapter.notifyDataSetChanged();
    }
}

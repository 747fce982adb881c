/*
 * Loads one recording into a MediaPlayer and then stores that file as the adapter's playing file.
 * If setDataSource throws, the adapter is not updated and the stack trace is printed.
 */
package app.piano.callbacks;

import android.media.MediaPlayer;

import com.valtaza.piano.lib.ui.PianoRecFragment;

import java.io.File;

import stark.common.basic.sound.SimpleAudioPlayer;

public final class RecordSourceLoader implements SimpleAudioPlayer.ISourceLoader {
    public final PianoRecFragment fragment;
    public final File file;

    public RecordSourceLoader(PianoRecFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public final void onLoadSource(MediaPlayer mediaPlayer) {
        try {
            mediaPlayer.setDataSource(file.getAbsolutePath());
            fragment.mRecFileAdapter.playingFile = file;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

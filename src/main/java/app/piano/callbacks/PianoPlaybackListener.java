/*
 * One object serves two callback roles, and the type of target depends on the role. For progress
 * changes, mode 0 sends the value to PianoFreeTrainActivity and other modes move PianoActivity's
 * keyboard. For source loading, target is treated as a String path for AudioPlayerImpl. The target
 * must match the role it is used in, or the cast fails.
 */
package app.piano.callbacks;

import android.media.MediaPlayer;

import com.valtaza.piano.lib.ui.PianoFreeTrainActivity;
import com.valtaza.piano.lib.widget.SlideListener;
import com.valtaza.piano.lib.widget.SongProgressListener;

import flc.ast.activity.PianoActivity;

import stark.common.basic.media.audio.AudioPlayerImpl;

public final class PianoPlaybackListener implements SongProgressListener, SlideListener, AudioPlayerImpl.ISourceLoader {
    public final int mode;
    public final Object target;

    public PianoPlaybackListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onProgressChanged(float progress) {
        switch (this.mode) {
            default:
                PianoActivity.moveKeyboard((PianoActivity) this.target, progress);
                break;
            case 0:
                PianoFreeTrainActivity.onProgressChanged((PianoFreeTrainActivity) this.target, progress);
                break;
        }
    }

    @Override
    public void onLoadSource(MediaPlayer mediaPlayer) {
        AudioPlayerImpl.loadSource((String) this.target, mediaPlayer);
    }
}

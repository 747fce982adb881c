// Stand-in for stark.common.basic.sound.SimpleAudioPlayer (the stark app framework, not available): plays one
// source on android.media.MediaPlayer and reports start, end and error.
package stark.common.basic.sound;

import android.media.MediaPlayer;

public class SimpleAudioPlayer {
    private MediaPlayer mPlayer;
    private IListener mListener;

    public interface IListener {
        void onPlayStart();

        void onPlayEnd();

        void onPlayErr();
    }

    /** Sets the data source of the player it is given. */
    public interface ISourceLoader {
        void onLoadSource(MediaPlayer mediaPlayer);
    }

    public void setListener(IListener listener) {
        mListener = listener;
    }

    /** Stops what plays, lets the loader set the new source, then prepares and starts it. */
    public void play(ISourceLoader loader) {
        release();
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        player.setOnCompletionListener(mp -> {
            if (mListener != null) {
                mListener.onPlayEnd();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mListener != null) {
                mListener.onPlayErr();
            }
            return true;
        });
        try {
            loader.onLoadSource(player);
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            release();
            if (mListener != null) {
                mListener.onPlayErr();
            }
            return;
        }
        if (mListener != null) {
            mListener.onPlayStart();
        }
    }

    /** Ends playback without a callback. */
    public void stop() {
        release();
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}

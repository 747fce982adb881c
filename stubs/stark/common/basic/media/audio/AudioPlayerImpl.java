// Stand-in for stark.common.basic.media.audio.AudioPlayerImpl (the stark app framework, not available): an
// IAudioPlayer on android.media.MediaPlayer.
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Each play prepares a new MediaPlayer. While playing, the listener gets the play time every 300 ms on the main
 * thread; play, pause, resume, stop and the end of the file report the play state.
 */
public class AudioPlayerImpl implements IAudioPlayer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTicker = this::tick;
    private MediaPlayer mPlayer;
    private IListener mListener;

    public interface ISourceLoader {
        void onLoadSource(MediaPlayer mediaPlayer);
    }

    /** Sets path as the player's data source; a failure is printed. */
    public static void loadSource(String path, MediaPlayer mediaPlayer) {
        try {
            mediaPlayer.setDataSource(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListener(IListener listener) {
        mListener = listener;
    }

    @Override
    public void play(String path) {
        releasePlayer();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            player.release();
            notifyChange(false);
            return;
        }
        player.setOnCompletionListener(mp -> {
            mHandler.removeCallbacks(mTicker);
            notifyChange(false);
        });
        mPlayer = player;
        resume();
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            mPlayer.pause();
            mHandler.removeCallbacks(mTicker);
            notifyChange(false);
        }
    }

    /** Continues a paused file, or plays a finished one again from the start. */
    @Override
    public void resume() {
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
            notifyChange(true);
            tick();
        }
    }

    @Override
    public void stop() {
        if (mPlayer != null) {
            releasePlayer();
            notifyChange(false);
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    private void tick() {
        if (mListener != null) {
            mListener.onUpdatePlayTime(mPlayer.getCurrentPosition(), mPlayer.getDuration());
        }
        mHandler.postDelayed(mTicker, 300);
    }

    private void releasePlayer() {
        mHandler.removeCallbacks(mTicker);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void notifyChange(boolean playing) {
        if (mListener != null) {
            mListener.onPlayChange(playing);
        }
    }
}

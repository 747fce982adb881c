// Stand-in for stark.common.basic.media.audio.IAudioPlayer (the stark app framework, not available).
package stark.common.basic.media.audio;

/** Plays one audio file at a time and reports play state and play time to its listener. */
public interface IAudioPlayer {

    void setListener(IListener listener);

    void play(String path);

    void pause();

    void resume();

    void stop();

    boolean isPlaying();

    interface IListener {
        void onPlayChange(boolean playing);

        void onUpdatePlayTime(int curMs, int totalMs);
    }
}

/*
 * Mirrors the audio player's state onto the beat recording list: when a recording plays, pauses or
 * advances, the row at the activity's play position is marked and redrawn. Both callbacks read
 * that position and the adapter through static accessors on the activity. A play position of -1
 * means no row is tied to the player, so nothing is touched.
 */
package app.callback;

import flc.ast.activity.BeatRecordActivity;

import stark.common.basic.media.audio.IAudioPlayer;

public final class BeatPlayListener implements IAudioPlayer.IListener {
    public final BeatRecordActivity activity;

    public BeatPlayListener(BeatRecordActivity beatRecordActivity) {
        this.activity = beatRecordActivity;
    }

    @Override // stark.common.basic.media.audio.IAudioPlayer.IListener
    public final void onPlayChange(boolean playing) {
        BeatRecordActivity beatRecordActivity = this.activity;
        if (BeatRecordActivity.getPlayPos(beatRecordActivity) != -1) {
            BeatRecordActivity.getRecordAdapter(beatRecordActivity).getItem(BeatRecordActivity.getPlayPos(beatRecordActivity)).setSelected(playing);
            BeatRecordActivity.getRecordAdapter(beatRecordActivity).notifyItemChanged(BeatRecordActivity.getPlayPos(beatRecordActivity));
        }
    }

    @Override // stark.common.basic.media.audio.IAudioPlayer.IListener
    public final void onUpdatePlayTime(int curMs, int totalMs) {
        BeatRecordActivity beatRecordActivity = this.activity;
        if (BeatRecordActivity.getPlayPos(beatRecordActivity) != -1) {
            // Only the tick at 0 ms sets the row selected; later ticks just redraw it.
            if (curMs == 0) {
                BeatRecordActivity.getRecordAdapter(beatRecordActivity).getItem(BeatRecordActivity.getPlayPos(beatRecordActivity)).setSelected(true);
            }
            BeatRecordActivity.getRecordAdapter(beatRecordActivity).notifyItemChanged(BeatRecordActivity.getPlayPos(beatRecordActivity));
        }
    }
}

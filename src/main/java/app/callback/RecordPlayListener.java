/*
 * Reflects audio playback on the record list. A play or pause sets the selected flag of the row at
 * the activity's play position, and each play-time update hands the current time to the adapter
 * and redraws that row. A play position of -1 keeps both callbacks from touching the adapter.
 */
package app.callback;

import flc.ast.activity.RecordListActivity;

import stark.common.basic.media.audio.IAudioPlayer;

public final class RecordPlayListener implements IAudioPlayer.IListener {
    public final RecordListActivity activity;

    public RecordPlayListener(RecordListActivity recordListActivity) {
        this.activity = recordListActivity;
    }

    @Override // stark.common.basic.media.audio.IAudioPlayer.IListener
    public final void onPlayChange(boolean playing) {
        RecordListActivity recordListActivity = this.activity;
        if (RecordListActivity.getPlayPos(recordListActivity) != -1) {
            RecordListActivity.getRecordAdapter(recordListActivity).getItem(RecordListActivity.getPlayPos(recordListActivity)).setSelected(playing);
            RecordListActivity.getRecordAdapter(recordListActivity).notifyItemChanged(RecordListActivity.getPlayPos(recordListActivity));
        }
    }

    @Override // stark.common.basic.media.audio.IAudioPlayer.IListener
    public final void onUpdatePlayTime(int curMs, int totalMs) {
        RecordListActivity recordListActivity = this.activity;
        if (RecordListActivity.getPlayPos(recordListActivity) != -1) {
            // The adapter's checkedPosition receives the current play time in milliseconds on
            // every tick.
            RecordListActivity.getRecordAdapter(recordListActivity).checkedPosition = curMs;
            // At 0 ms the row is also marked selected before the redraw.
            if (curMs == 0) {
                RecordListActivity.getRecordAdapter(recordListActivity).getItem(RecordListActivity.getPlayPos(recordListActivity)).setSelected(true);
            }
            RecordListActivity.getRecordAdapter(recordListActivity).notifyItemChanged(RecordListActivity.getPlayPos(recordListActivity));
        }
    }
}

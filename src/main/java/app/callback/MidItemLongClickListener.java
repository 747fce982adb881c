/*
 * Decides whether a long press on a song row may delete it. When the activity's long-click flag is
 * set, it opens a confirmation dialog whose right button runs DeleteMidFileClickListener for the
 * pressed position.
 */
package app.callback;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import flc.ast.R;
import flc.ast.activity.MusicListActivity;

import stark.common.basic.base.GeneralEvtDialog;

public final class MidItemLongClickListener implements OnItemLongClickListener {
    /**
     * Shared with the delete listener, which reaches the activity through this field.
     */
    public final MusicListActivity activity;

    public MidItemLongClickListener(MusicListActivity musicListActivity) {
        this.activity = musicListActivity;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemLongClickListener
    public final boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MusicListActivity musicListActivity = this.activity;
        if (MusicListActivity.getHasCanLongClick(musicListActivity)) {
            new GeneralEvtDialog.Builder(musicListActivity).content(musicListActivity.getString(R.string.music_delete_dialog_msg)).rightBtnTextColor(Color.parseColor("#0000FF")).rightBtnListener(new DeleteMidFileClickListener(this, position)).build().show();
            // Consumed, so lifting the finger does not also open the song.
            return true;
        }
        // Returning false leaves the press unconsumed, so the adapter's normal item handling goes
        // on.
        return false;
    }
}

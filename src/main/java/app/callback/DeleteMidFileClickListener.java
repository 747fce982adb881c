/*
 * Runs when the delete dialog's confirm button is pressed for an imported MIDI song. It removes
 * the song from the import manager and from the library list at the position captured at
 * long-click time.
 */
package app.callback;

import android.view.View;

import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidImportFileManager;

import flc.ast.activity.MusicListActivity;
import flc.ast.databinding.ActivityMusicListBinding;

public final class DeleteMidFileClickListener implements View.OnClickListener {
    /**
     * Adapter index of the long-pressed row, fixed when the dialog was built.
     */
    public final int position;
    public final MidItemLongClickListener listener;

    public DeleteMidFileClickListener(MidItemLongClickListener midItemLongClickListener, final int position) {
        this.listener = midItemLongClickListener;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MusicListActivity musicListActivity = this.listener.activity;
        // The bean must be read from the adapter before removeAt, since afterwards that position
        // holds the next song or is out of range.
        MidImportFileManager.getInstance().delMidFileBean((MidFileBean) MusicListActivity.getLibraryAdapter(musicListActivity).getItem(this.position));
        MusicListActivity.getLibraryAdapter(musicListActivity).removeAt(this.position);
        // When the last row is gone, the empty view replaces the list.
        if (MusicListActivity.getLibraryAdapter(musicListActivity).getData().size() == 0) {
            ((ActivityMusicListBinding) musicListActivity.mDataBinding).llNoData.setVisibility(View.VISIBLE);
            ((ActivityMusicListBinding) musicListActivity.mDataBinding).rvMusicList.setVisibility(View.GONE);
        }
    }
}

/*
 * Dispatches clicks on the song list screen, passing the activity kept from construction. Mode 0
 * calls PianoSongListActivity's back handler and any other mode calls its import handler.
 */
package app.piano.callbacks;

import android.view.View;

import com.valtaza.piano.lib.ui.PianoSongListActivity;

public final class SongListClickListener implements View.OnClickListener {
    public final int mode;
    public final PianoSongListActivity activity;

    public SongListClickListener(PianoSongListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            default:
                PianoSongListActivity.onImportClick(activity, v);
                break;
            case 0:
                PianoSongListActivity.onBackClick(activity, v);
                break;
        }
    }
}

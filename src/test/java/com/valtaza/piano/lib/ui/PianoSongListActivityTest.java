/*
 * Opens the song list from home through free play and checks its six categories and the songs each
 * one lists. It also opens the trainer in appreciation and practice mode, imports MIDI files
 * through the document picker, and deletes an imported song by long press. The test MIDI bytes
 * come from MidiFileTest's builders and are served at content URIs by FreePlay.serve.
 */
package com.valtaza.piano.lib.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.midi.lib.mid.MidiFileTest;
import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.midi.lib.model.MidImportFileManager;
import com.valtaza.piano.lib.R;
import com.valtaza.piano.lib.widget.TrainMode;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The song list, reached from home through free play: categories, import, delete, and the trainer's two modes. */
public class PianoSongListActivityTest extends FreePlay {
    private PianoSongListActivity activity;
    private RecyclerView categories;
    private RecyclerView songs;

    @Before
    public void setUp() {
        MidImportFileManager imported = MidImportFileManager.getInstance();
        // Every song already imported is deleted, so the import category starts empty.
        imported.getFileBeanList().forEach(imported::delMidFileBean);
        activity = open(R.id.tv_song_list, PianoSongListActivity.class);
        categories = activity.findViewById(R.id.rv_category);
        songs = activity.findViewById(R.id.rv_list);
    }

    @Test
    public void sixCategoriesShowTheirSongsAndARowOpensTheTrainerInEitherMode() {
        String[] names = new String[6];
        for (int i = 0; i < 6; i++) {
            names[i] = ((TextView) row(categories, i)).getText().toString();
        }
        assertArrayEquals(new String[]{"热门", "儿歌", "经典", "舞曲", "导入", "更多"}, names);
        // The first category is selected on opening and lists exactly the hot songs.
        assertTrue(row(categories, 0).isSelected());
        assertEquals(MidFileProvider.getHot().size(), songs.getAdapter().getItemCount());

        row(categories, 1).performClick();
        assertTrue(row(categories, 1).isSelected());
        assertFalse(row(categories, 0).isSelected());
        String song = MidFileProvider.getChildrenSong().get(1).getFileName();
        assertEquals(MidFileProvider.getChildrenSong().size(), songs.getAdapter().getItemCount());
        // Rows are numbered from 1, so row 1 shows "2 、" before its file name.
        assertEquals("2 、" + song, text(row(songs, 1), R.id.tv_mid_song_name));
        assertTrainer(R.id.tv_appreciation_mode, TrainMode.APPRECIATE, song);
        assertTrainer(R.id.tv_train_mode, TrainMode.PRACTICE, song);
    }

    @Test
    public void importedSongsListUnderImportWhereAloneALongPressDeletesOneAfterConfirmation() {
        activity.findViewById(R.id.tv_import).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertEquals("audio/midi", pick.getType());
        // Three documents are picked at once: a three-note melody, a format-0 file with no tracks,
        // and three bytes that are not a MIDI file.
        ClipData clip = ClipData.newRawUri("", serve("小星星.mid", MidiFileTest.melody(60, 60, 67)));
        clip.addItem(new ClipData.Item(serve("空.mid", MidiFileTest.smf(0, 96))));
        clip.addItem(new ClipData.Item(serve("坏.mid", new byte[]{1, 2, 3})));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        assertTrue(row(categories, 4).isSelected());
        // After the result, the import category is selected and the melody is the one row shown;
        // the empty and unreadable files add no row.
        assertEquals(1, songs.getAdapter().getItemCount());
        assertEquals("1 、小星星.mid", text(row(songs, 0), R.id.tv_mid_song_name));

        row(songs, 0).performLongClick();
        assertEquals("确定删除选中的歌曲吗？", message());
        answer(Dialog.BUTTON_NEGATIVE);
        assertEquals(1, songs.getAdapter().getItemCount());
        Dialog confirm = ShadowDialog.getLatestDialog();
        row(categories, 0).performClick();
        row(songs, 0).performLongClick();
        // Under a built-in category a long press opens no new dialog, so the latest dialog is
        // still the confirmation declined above.
        assertSame(confirm, ShadowDialog.getLatestDialog());
        row(categories, 4).performClick();
        row(songs, 0).performLongClick();
        answer(Dialog.BUTTON_POSITIVE);
        assertEquals(0, songs.getAdapter().getItemCount());
        // Confirming under import removes the song from both the list and the manager, and the
        // empty-state layout shows.
        assertEquals(List.of(), MidImportFileManager.getInstance().getFileBeanList());
        PianoSongListFragment list = (PianoSongListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, list.mDataBinding.noDataLayout.llNoData.getVisibility());
    }

    private void assertTrainer(int button, TrainMode mode, String song) {
        // Taps the mode button on row 1 and starts the trainer from the intent it sent. It checks
        // the trainer's mode and song name, then destroys it.
        row(songs, 1).findViewById(button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityController<PianoSongTrainActivity> train = Robolectric.buildActivity(PianoSongTrainActivity.class, intent).setup();
        idle(0);
        assertEquals(mode, train.get().mDataBinding.trainPianoView.getMode());
        assertEquals(song, train.get().mDataBinding.tvSongName.getText().toString());
        train.pause().stop().destroy();
    }
}

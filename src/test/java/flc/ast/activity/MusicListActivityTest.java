/*
 * Drives the song library: tabs of built-in songs read from asset folders, importing MIDI files
 * through the document picker, deleting imported songs by long press, and opening a song on the
 * practice screen. setUp makes RxJava io work run in place and empties the import manager. Each
 * test therefore starts with no imported songs and sees results right after idling the main
 * looper. Imports go through importFiles, which answers the picker intent that the import button
 * starts. Test files are written by PianoTrainActivityTest.song, and built-in rows are checked
 * against the asset listings.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.midi.lib.mid.MidiFileTest;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidImportFileManager;
import com.valtaza.piano.lib.widget.SoundManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.R;
import flc.ast.adapter.HotMusicAdapter;
import flc.ast.databinding.ActivityMusicListBinding;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.basic.base.GeneralEvtDialog;

@RunWith(RobolectricTestRunner.class)
public class MusicListActivityTest {

    @Before
    public void setUp() {
        // Replacing the io scheduler with trampoline runs background work on the calling thread,
        // so loading and importing finish before the next assertion; tearDown resets it for other
        // test classes.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Imported songs stay in the shared manager between tests, so each one is deleted here.
        for (MidFileBean bean : MidImportFileManager.getInstance().getFileBeanList()) {
            MidImportFileManager.getInstance().delMidFileBean(bean);
        }
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // Idles first so pending layout runs; findViewHolderForAdapterPosition gives null for a
        // row not laid out, and that would throw here.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> names(ActivityMusicListBinding b) {
        List<String> names = new ArrayList<>();
        // Names come from the adapter's data rather than from views, so rows off screen count too.
        for (MidFileBean bean : ((HotMusicAdapter) b.rvMusicList.getAdapter()).getData()) {
            names.add(bean.getFileName());
        }
        return names;
    }

    /** Picks the URIs in the document picker that the import button opened. */
    private static void importFiles(MusicListActivity activity, Uri... uris) {
        activity.mDataBinding.llImportMusic.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertEquals("audio/midi", pick.getType());
        Intent picked = new Intent();
        // The first URI starts the ClipData and the rest are added as items, so one result carries
        // every picked file; at least one URI is needed, since uris[0] is read.
        picked.setClipData(ClipData.newRawUri("", uris[0]));
        for (int i = 1; i < uris.length; i++) {
            picked.getClipData().addItem(new ClipData.Item(uris[i]));
        }
        // Delivering RESULT_OK with that data acts as the user's pick; the idle lets the import
        // finish and the list update.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        idle();
    }

    private static Uri file(String name, byte[] bytes) {
        // The file is written by PianoTrainActivityTest.song, and only its URI string is used
        // here.
        return Uri.parse(PianoTrainActivityTest.song(name, bytes).getFileUriStr());
    }

    /** A finger held on the view until it counts as a long press, then lifted. */
    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Holding for one second passes the long-press timeout, so the long click fires before the
        // finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The up event keeps the same down time, so the two events form one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }

    private static void confirmDelete() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void fromThePianoTheLibraryListsItsTabsWithIconsAndASongOpensForPractice() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvPiano).performClick();
        PianoActivity piano = Robolectric.buildActivity(PianoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        piano.findViewById(R.id.ivPianoScoreIcon).performClick();
        MusicListActivity activity = Robolectric.buildActivity(MusicListActivity.class,
                shadowOf(piano).getNextStartedActivity()).setup().get();
        ActivityMusicListBinding b = activity.mDataBinding;
        // Six title tabs; the loop below maps the first five, in order, to the asset folders.
        assertEquals(6, b.rvTitle.getAdapter().getItemCount());

        String[] folders = {"热门", "儿歌", "经典", "舞曲", "更多"};
        // Expected drawable resource ids for the first row of each tab, compared with the id each
        // icon was created from.
        int[] firstIcons = {2131230853, 2131230888, 2131230880, 2131230869, 2131230882};
        for (int tab = 0; tab < 5; tab++) {
            row(b.rvTitle, tab).performClick();
            String[] files = activity.getAssets().list(folders[tab]);
            // After sorting the asset names in String order, files[0] must match the list's first
            // row, and the row count must equal the file count.
            Arrays.sort(files);
            assertTrue(files.length > 0 && files.length <= 16);
            // Built-in songs show their file name without ".mid", while the imported songs below
            // keep it.
            assertEquals(files[0].replace(".mid", ""), names(b).get(0));
            assertEquals(files.length, names(b).size());
            ImageView icon = row(b.rvMusicList, 0).findViewById(R.id.iv_image_hot_music);
            assertEquals(firstIcons[tab], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // The sixth tab has no songs here and shows the no-data view in place of the list.
        row(b.rvTitle, 5).performClick();
        assertEquals(View.VISIBLE, b.llNoData.getVisibility());
        assertEquals(View.GONE, b.rvMusicList.getVisibility());

        row(b.rvTitle, 0).performClick();
        String first = names(b).get(0);
        row(b.rvMusicList, 0).performClick();
        PianoTrainActivity train = Robolectric.buildActivity(PianoTrainActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(first, train.mDataBinding.tvSongName.getText().toString());
        assertTrue(train.mDataBinding.progressBar.getMax() > 0);
        // A song opened from the library shows the replay button, unlike the listen mode started
        // from the collection screen.
        assertEquals(View.VISIBLE, train.mDataBinding.ivReplay.getVisibility());
    }

    @Test
    public void importedSongsAreListedAndALongPressDeletesOneAfterConfirmation() {
        MusicListActivity activity = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        ActivityMusicListBinding b = activity.mDataBinding;
        importFiles(activity, file("甲", MidiFileTest.melody(60)), file("乙", MidiFileTest.melody(62)));
        // Both files picked at once are listed, in pick order.
        assertEquals(List.of("甲.mid", "乙.mid"), names(b));
        // The activity keeps one persisted URI permission for each picked file.
        assertEquals(2, activity.getContentResolver().getPersistedUriPermissions().size());

        longPress(row(b.rvMusicList, 0));
        // A long press must not also open the song.
        assertNull(shadowOf(activity).getNextStartedActivity());
        confirmDelete();
        assertEquals(List.of("乙.mid"), names(b));
        assertEquals(1, MidImportFileManager.getInstance().getFileBeanList().size());
        longPress(row(b.rvMusicList, 0));
        confirmDelete();
        // Each confirmed delete also removes the song from the import manager; after the last one
        // the no-data view shows.
        assertEquals(0, MidImportFileManager.getInstance().getFileBeanList().size());
        assertEquals(View.VISIBLE, b.llNoData.getVisibility());
    }

    @Test
    public void anImportedSongWhoseFirstNoteIsAtTheStartSoundsItInListenMode() {
        // Released so the sounds load again in this test.
        SoundManager.getInstance().release();
        MusicListActivity activity = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        importFiles(activity, file("丙", MidiFileTest.smf(0, 96,
                new int[]{0, 0x90, 69, 100, 96, 0x80, 69, 64, 0, 0x90, 70, 100, 96, 0x80, 70, 64})));
        row(activity.mDataBinding.rvMusicList, 0).performClick();
        ShadowChoreographer.setPaused(true); // frames come as the clock goes, so notes fall in time
        PianoTrainActivity practice = Robolectric.buildActivity(PianoTrainActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        PianoTrainActivityTest.play(100);
        practice.mDataBinding.ivPlay.performClick();
        // The play button starts another PianoTrainActivity, which is built so its playback runs
        // while play(2200) advances the clock; note 69 must sound in that time.
        Robolectric.buildActivity(PianoTrainActivity.class, shadowOf(practice).getNextStartedActivity()).setup();
        PianoTrainActivityTest.play(2200);
        assertTrue(PianoTrainActivityTest.sounded(69));
    }

    @Test
    public void filesWithoutTracksOrNotMidiAreRefusedAndBuiltInSongsStayUndeletable() {
        MusicListActivity activity = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        ActivityMusicListBinding b = activity.mDataBinding;
        List<String> hot = names(b);
        // Both files are refused: nothing is stored, and the list still shows the hot songs it
        // showed before.
        importFiles(activity, file("空", MidiFileTest.smf(0, 96)), file("文本", "不是 MIDI".getBytes()));
        assertEquals(0, MidImportFileManager.getInstance().getFileBeanList().size());
        assertEquals(hot, names(b));
        // A long click on a built-in row must not open the delete dialog.
        row(b.rvMusicList, 0).performLongClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof GeneralEvtDialog);
    }
}

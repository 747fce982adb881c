/*
 * Checks the recordings screen on two takes written into the recorder's folder before each test.
 * The test covers listing, playing with progress, renaming with clash and failure checks, copying
 * into the public audio collection, deleting, and the empty state. Robolectric shadows stand in
 * for the media parts: ShadowMediaMetadataRetriever gives the duration shown for the newer take,
 * and ShadowMediaPlayer makes a take playable. Background work runs on the trampoline scheduler,
 * and the helpers idle the main looper after each click, so every row is up to date when asserted.
 */
package flc.ast.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentUris;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.valtaza.media.recorder.RecorderManager;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import flc.ast.R;
import flc.ast.adapter.RecordListAdapter;

import stark.common.basic.media.audio.IAudioPlayer;

/** The recordings screen's jobs on two takes in the recorder's folder, "old" and the newer "new". */
@RunWith(RobolectricTestRunner.class)
public class RecordListActivityTest {
    /**
     * The recorder's folder. It is deleted and made again before each test, so only the two takes
     * are in it.
     */
    private File folder;
    private File older;
    private File newer;
    /**
     * The screen opened last, which tearDown closes.
     */
    private ActivityController<RecordListActivity> controller;

    @Before
    public void setUp() throws IOException {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        folder = new File(RecorderManager.getInstance().getRecordDir());
        FileUtils.delete(folder);
        folder.mkdirs();
        // Last-modified times of 1,000,000 and 2,000,000 ms make "new" the newer take, so it is
        // listed first.
        older = take("old", 1_000_000L);
        newer = take("new", 2_000_000L);
        // Only the newer take gets a duration: 5000 ms, shown as 00:05.
        ShadowMediaMetadataRetriever.addMetadata(newer.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Ends the lifecycle of the screen opened last before the next test.
            controller.pause().stop().destroy();
        }
        RxJavaPlugins.reset();
    }

    @Test
    public void listsNewestFirstAndShowsEmptyStateWithoutTakes() {
        RecordListActivity activity = open();
        assertEquals(View.VISIBLE, activity.mDataBinding.recordList.getVisibility());
        assertEquals(View.GONE, activity.mDataBinding.titleView.getVisibility());
        assertEquals("new.wav", text(activity, 0, R.id.tv_name_adapter_recording_list));
        assertEquals("00:05", text(activity, 0, R.id.tv_duration_adapter_recording_list));
        assertEquals("old.wav", text(activity, 1, R.id.tv_name_adapter_recording_list));
        activity.findViewById(R.id.backIcon).performClick();
        assertTrue(activity.isFinishing());

        // With the folder gone, a fresh screen finds no takes. It hides the list and shows the
        // titleView empty state.
        FileUtils.delete(folder);
        controller.pause().stop().destroy();
        RecordListActivity empty = open();
        assertEquals(View.VISIBLE, empty.mDataBinding.titleView.getVisibility());
        assertEquals(View.GONE, empty.mDataBinding.recordList.getVisibility());
    }

    @Test
    public void playPauseAndResumeShowTheProgress() {
        // Makes the newer take playable. Without media info, ShadowMediaPlayer cannot prepare the
        // file.
        playable(newer);
        RecordListActivity activity = open();
        click(activity, 0, R.id.ivRecordItemPlay);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertTrue(shown(activity, 0, R.id.tv_progress_adapter_recording_list));
        // After 1300 ms, one whole second has played. The text shows elapsed seconds followed by a
        // slash before the total.
        assertEquals("00:01/", text(activity, 0, R.id.tv_progress_adapter_recording_list));

        // A second tap pauses: the row is no longer selected and its progress is hidden.
        click(activity, 0, R.id.ivRecordItemPlay);
        assertFalse(adapter(activity).getItem(0).isSelected());
        assertFalse(shown(activity, 0, R.id.tv_progress_adapter_recording_list));
        // Time spent paused is not counted. 1300 ms before the pause plus 1300 ms after resuming
        // makes 2600 ms, shown as 00:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        click(activity, 0, R.id.ivRecordItemPlay);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertTrue(adapter(activity).getItem(0).isSelected());
        assertEquals("00:02/", text(activity, 0, R.id.tv_progress_adapter_recording_list));
    }

    @Test
    public void editRowRenamesRefusingAClashCopiesToPublicAndDeletes() throws Exception {
        RecordListActivity activity = open();
        // This icon opens the row's panel of operations, which hold rename, copy and delete.
        click(activity, 0, R.id.ivRecordItemPause);
        assertTrue(shown(activity, 0, R.id.ll_operate_adapter_recording_list));

        click(activity, 0, R.id.ivRecordItemRename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // "old" clashes with old.wav, so the rename is refused with a tip and the dialog stays
        // open.
        confirm(dialog, "old");
        assertEquals(activity.getString(R.string.rename_exist_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        confirm(dialog, "练/习"); // no such folder: the file can't take that name
        assertEquals(activity.getString(R.string.rename_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // After the two refused names, the row still shows the original name.
        assertEquals("new.wav", text(activity, 0, R.id.tv_name_adapter_recording_list));
        confirm(dialog, "练习");
        assertFalse(dialog.isShowing());
        assertFalse(newer.exists());
        File renamed = new File(folder, "练习.wav");
        assertTrue(renamed.exists());
        assertEquals("练习.wav", text(activity, 0, R.id.tv_name_adapter_recording_list));

        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        resolver.setNextDatabaseIdForInserts(0); // the copy gets id 1
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        // Catches what is written to the copy's URI, so its bytes can be compared with the renamed
        // take.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1), copy);
        click(activity, 0, R.id.ivRecordItemCopy);
        assertEquals(activity.getString(R.string.record_copy_success), ShadowToast.getTextOfLatestToast());
        // The public copy holds the same bytes as the renamed file.
        assertArrayEquals(Files.readAllBytes(renamed.toPath()), copy.toByteArray());

        // The older take plays on while the row above it is deleted: its progress stays on its row.
        playable(older);
        // The older take, now on row 1, starts playing. Then the row above it is deleted while it
        // plays.
        click(activity, 1, R.id.ivRecordItemPlay);
        click(activity, 0, R.id.ivRecordItemCancel);
        assertFalse(renamed.exists());
        // One row is left, and the older take has moved to position 0.
        assertEquals(1, adapter(activity).getData().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // After 400 ms, the progress is shown on the row that now holds the playing take.
        assertTrue(shown(activity, 0, R.id.tv_progress_adapter_recording_list));
        click(activity, 0, R.id.ivRecordItemCancel);
        assertFalse(older.exists());
        Field player = RecordListActivity.class.getDeclaredField("mAudioPlayer");
        player.setAccessible(true);
        // Deleting the take that is playing stops the screen's player. The player is read through
        // reflection, because the field is private.
        assertFalse(((IAudioPlayer) player.get(activity)).isPlaying());
        assertEquals(View.VISIBLE, activity.mDataBinding.titleView.getVisibility());
    }

    private RecordListActivity open() {
        controller = Robolectric.buildActivity(RecordListActivity.class).setup();
        // Robolectric advances its clock while row animations run, which would play the take to its end.
        controller.get().mDataBinding.recordList.setItemAnimator(null);
        // Settles loading and layout, so every row has a view holder.
        idle();
        return controller.get();
    }

    private File take(String name, long modified) throws IOException {
        // Each file holds "RIFF" followed by its name, so the two takes differ byte for byte.
        // Nothing about them has to be real audio.
        File file = Files.write(new File(folder, name + ".wav").toPath(), ("RIFF" + name).getBytes()).toFile();
        file.setLastModified(modified);
        return file;
    }

    private static void playable(File take) {
        // MediaInfo with a 5000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(take.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    private static RecordListAdapter adapter(RecordListActivity activity) {
        return (RecordListAdapter) activity.mDataBinding.recordList.getAdapter();
    }

    private static View row(RecordListActivity activity, int position) {
        // Only laid-out rows have a holder, so the position must be on screen.
        return activity.mDataBinding.recordList.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecordListActivity activity, int position, int id) {
        return ((TextView) row(activity, position).findViewById(id)).getText().toString();
    }

    private static boolean shown(RecordListActivity activity, int position, int id) {
        return row(activity, position).findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void click(RecordListActivity activity, int position, int id) {
        row(activity, position).findViewById(id).performClick();
        // Runs the work a click posts, before the caller asserts.
        idle();
    }

    private static void confirm(Dialog dialog, String name) {
        ((TextView) dialog.findViewById(R.id.editText)).setText(name);
        dialog.findViewById(R.id.ivRecordConfirm).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

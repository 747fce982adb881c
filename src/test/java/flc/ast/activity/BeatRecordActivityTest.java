/*
 * Fills files/appHistory with two 64-byte .wav files, each known to ShadowMediaPlayer as 5000 ms
 * long, then builds BeatRecordActivity and works its list by clicking row children. sheet() opens
 * a row's more dialog and clicks an entry. waitFor handles results that arrive from background
 * work: it polls 20 ms apart, idling the main looper each time, for up to 250 rounds (about 5 s).
 * Checks read the folder's files, the latest toast, the adapter's selected flags and, for saving,
 * the shadow content resolver.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import flc.ast.R;
import flc.ast.adapter.RecordAdapter;

/** The metronome recordings (appHistory): list, play and pause, and the sheet's actions. */
@RunWith(RobolectricTestRunner.class)
public class BeatRecordActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File history = new File(app.getFilesDir(), "appHistory");
    private BeatRecordActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // Clearing the folder first leaves exactly the two files below for every test.
        FileUtils.delete(history);
        history.mkdirs();
        for (String name : new String[] {"一.wav", "二.wav"}) {
            File file = new File(history, name);
            Files.write(file.toPath(), new byte[64]);
            // Duration 5000 ms and no preparation delay, so playback of these files can start.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        }
        activity = Robolectric.buildActivity(BeatRecordActivity.class).setup().get();
        list = activity.findViewById(R.id.rvBeatRecord);
        // Lets the list load and lay out its rows.
        idle();
    }

    @Test
    public void recordingsPlayPauseRenameCopyAndDelete() throws Exception {
        RecordAdapter adapter = BeatRecordActivity.getRecordAdapter(activity);
        // The empty-list subtitle stays hidden while records exist.
        assertEquals(View.GONE, activity.findViewById(R.id.subtitleView).getVisibility());
        assertEquals(2, adapter.getItemCount());
        // The test does not rely on list order: the row of 一.wav is found by name, and two is the
        // other row (1 - one).
        int one = adapter.getItem(0).getName().equals("一.wav") ? 0 : 1;
        int two = 1 - one;
        // No idle() while playing: the row's redraws would run the clock to the end of the file.
        tap(one, R.id.ivRecordPlay);
        assertTrue(adapter.getItem(one).isSelected());
        tap(one, R.id.ivRecordPlay);
        assertFalse(adapter.getItem(one).isSelected());
        tap(one, R.id.ivRecordPlay);
        assertTrue(adapter.getItem(one).isSelected());

        Dialog rename = sheet(two, R.id.renameText);
        assertEquals("修改名称", ((TextView) rename.findViewById(R.id.label)).getText().toString());
        TextView name = rename.findViewById(R.id.editText);
        // The edit field holds the name without .wav.
        assertEquals("二", name.getText().toString());
        // A name already in the folder is refused with a toast, and nothing is renamed.
        name.setText("一");
        rename.findViewById(R.id.ivRecordConfirm).performClick();
        assertEquals("该名称已存在，请换一个", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(history, "二.wav").exists());
        name.setText("三/四"); // no such folder: the file can't take that name
        rename.findViewById(R.id.ivRecordConfirm).performClick();
        // A failed rename reports by toast, keeps the dialog open and leaves the row's name as it
        // was.
        waitFor(() -> "重命名失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rename.isShowing());
        assertEquals("二.wav", ((TextView) row(two).findViewById(R.id.tv_name)).getText().toString());
        name.setText("三");
        // A free name closes the dialog, renames the file and shows the new name with .wav in the
        // row.
        rename.findViewById(R.id.ivRecordConfirm).performClick();
        waitFor(() -> !rename.isShowing());
        assertFalse(new File(history, "二.wav").exists());
        assertTrue(new File(history, "三.wav").exists());
        assertEquals("三.wav", ((TextView) row(two).findViewById(R.id.tv_name)).getText().toString());

        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // The save inserts into MediaStore audio and writes to the URI it gets back; the stream
        // registered for .../1 receives those bytes.
        resolver.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        resolver.registerOutputStream(Uri.parse(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/1"), copy);
        sheet(two, R.id.saveText);
        waitFor(() -> "已保存到手机".equals(ShadowToast.getTextOfLatestToast()));
        // This is 64 bytes, the size of each file written in setUp.
        assertEquals(64, copy.size());
        assertEquals("三.wav", resolver.getInsertStatements().get(0).getContentValues().get(MediaStore.MediaColumns.DISPLAY_NAME));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Two deletes at row 0 empty the list, since the second row moves up after the first.
        sheet(0, R.id.deleteText);
        sheet(0, R.id.deleteText);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, history.list().length);
        // With no records the subtitle shows and the list is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.subtitleView).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        activity.findViewById(R.id.backView).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRowPlaysAgainAfterItsSheetStoppedItOrAnEarlierRowWasDeleted() {
        RecordAdapter adapter = BeatRecordActivity.getRecordAdapter(activity);
        tap(1, R.id.ivRecordPlay);
        // Cancelling a playing row's sheet stops it, and a later tap plays it again.
        sheet(1, R.id.cancelText);
        assertFalse(adapter.getItem(1).isSelected());
        tap(1, R.id.ivRecordPlay);
        assertTrue(adapter.getItem(1).isSelected());
        // Deleting row 0 moves the other record to position 0, where a tap still plays it.
        sheet(0, R.id.deleteText);
        tap(0, R.id.ivRecordPlay);
        assertTrue(adapter.getItem(0).isSelected());
    }

    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(int position, int id) {
        row(position).findViewById(id).performClick();
    }

    /** Opens a row's more sheet and taps one of its entries; returns the dialog that shows next. */
    private Dialog sheet(int position, int entry) {
        tap(position, R.id.ivRecordMore);
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Lets background work (RxUtil on the io scheduler) hand its result to the main thread. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s, run before the final assert fails.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Opens the recordings list from home through free play, over a save folder that holds exactly two
 * takes. It checks their order, playback through ShadowMediaPlayer, and the row menu's rename,
 * save-to-phone and delete, including deleting the take that is playing. Rows are read through
 * FreePlay.row, which idles the looper first.
 */
package com.valtaza.piano.lib.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentUris;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.valtaza.media.recorder.Recorder;
import com.valtaza.piano.lib.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The recordings, reached from home through free play: the list, playing, and each row's menu. */
public class PianoRecFragmentTest extends FreePlay {
    private final File folder = new File(Recorder.getInstance().getSaveFolder());
    private PianoRecListActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws IOException {
        // The folder is emptied and made again, so the list shows just the two takes below; the
        // test fails if mkdirs cannot make the folder.
        FileUtils.delete(folder);
        assertTrue(folder.mkdirs());
        take("早", 1_000_000L);
        take("晚", 2_000_000L);
        activity = open(R.id.iv_rec_list, PianoRecListActivity.class);
        list = activity.findViewById(R.id.rv_list);
        idle(600);
    }

    @Test
    public void recordingsListNewestFirstPlayStopAndBack() {
        // 晚 was last modified at 2,000,000 ms and 早 at 1,000,000 ms, so newest-first order puts 晚
        // in row 0.
        assertEquals("晚", text(row(list, 0), R.id.tv_name_piano_rec_list));
        assertEquals("早", text(row(list, 1), R.id.tv_name_piano_rec_list));
        // ShadowMediaPlayer needs media info for a path before it can play it: here 1000 ms long,
        // with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(folder, "晚.wav").getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        View play = row(list, 0).findViewById(R.id.iv_play);
        play.performClick();
        assertIcon(R.drawable.icon_pause);
        play.performClick();
        assertIcon(R.drawable.icon_play);
        play.performClick();
        // The 1100 ms run past the 1000 ms length, so playback completes and the icon returns to
        // play.
        idle(1100);
        assertIcon(R.drawable.icon_play);
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rowMenuRenamesWithoutClashSavesToThePhoneAndDeletesAfterConfirmation() throws IOException {
        ViewGroup menu = menu(0);
        String[] entries = new String[3];
        for (int i = 0; i < 3; i++) {
            entries[i] = ((TextView) menu.getChildAt(i)).getText().toString();
        }
        // Menu entries are read by child index: delete, rename, save to phone. The indexes used
        // below rely on this order.
        assertArrayEquals(new String[]{"删除", "重命名", "保存到手机"}, entries);

        menu.getChildAt(1).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        assertEquals("晚", ((TextView) rename.findViewById(R.id.et_name)).getText().toString());
        // A name already used by the other take is refused, and the dialog stays open.
        rename(rename, "早");
        assertEquals("文件已存在", ShadowToast.getTextOfLatestToast());
        assertTrue(rename.isShowing());
        rename(rename, "夜");
        assertFalse(rename.isShowing());
        assertEquals("夜", text(row(list, 0), R.id.tv_name_piano_rec_list));
        assertFalse(new File(folder, "晚.wav").exists());

        ShadowContentResolver media = shadowOf(activity.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        media.registerOutputStream(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1), saved); // Robolectric's store counts from 1
        menu(0).getChildAt(2).performClick();
        assertEquals("已保存到手机", ShadowToast.getTextOfLatestToast());
        // The insert carries the file name with its extension as the display name, and the bytes
        // written to the media store must match the renamed file exactly.
        assertEquals("夜.wav", media.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertArrayEquals(Files.readAllBytes(new File(folder, "夜.wav").toPath()), saved.toByteArray());

        // Row 1 is 早: deleting it asks for confirmation, and confirming removes both the file and
        // the row.
        menu(1).getChildAt(0).performClick();
        assertEquals("确定删除这条录音吗？", message());
        answer(Dialog.BUTTON_POSITIVE);
        assertFalse(new File(folder, "早.wav").exists());
        assertEquals(1, list.getAdapter().getItemCount());
        // The playing recording is deleted: it stops.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(folder, "夜.wav").getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        row(list, 0).findViewById(R.id.iv_play).performClick();
        assertIcon(R.drawable.icon_pause);
        menu(0).getChildAt(0).performClick();
        answer(Dialog.BUTTON_POSITIVE);
        assertEquals(0, folder.list().length);
        PianoRecFragment fragment = (PianoRecFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Deleting the take that is playing clears the adapter's playing flag, and with no rows
        // left the empty-state layout shows.
        assertFalse(fragment.mRecFileAdapter.playing);
        assertEquals(View.VISIBLE, fragment.mDataBinding.layoutNoData.llNoData.getVisibility());
    }

    private void take(String name, long modified) throws IOException {
        // Each take's content is its own name in UTF-8, so the files' bytes differ; a false return
        // from setLastModified fails the test.
        File file = new File(folder, name + ".wav");
        Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        assertTrue(file.setLastModified(modified));
    }

    /**
     * Taps the row's more button and returns the content view of the latest popup window, whose
     * children are the menu entries.
     */
    private ViewGroup menu(int position) {
        row(list, position).findViewById(R.id.iv_more).performClick();
        return (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private void assertIcon(int drawable) {
        // Always reads row 0's play icon and compares drawables by constant state.
        ImageView icon = row(list, 0).findViewById(R.id.iv_play_piano_rec_list);
        assertSame(activity.getDrawable(drawable).getConstantState(), icon.getDrawable().getConstantState());
    }
}

package com.valtaza.piano.lib.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.midi.lib.mid.MidiFileTest;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.midi.lib.model.MidImportFileManager;
import com.valtaza.piano.lib.R;
import com.valtaza.piano.lib.widget.TrainMode;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.activity.HomeActivity;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The song list, reached from home through free play: categories, import, delete, and the trainer's two modes. */
@RunWith(RobolectricTestRunner.class)
public class PianoSongListActivityTest {
    private PianoSongListActivity activity;
    private RecyclerView categories;
    private RecyclerView songs;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        MidImportFileManager imported = MidImportFileManager.getInstance();
        for (MidFileBean bean : imported.getFileBeanList()) {
            imported.delMidFileBean(bean);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(flc.ast.R.id.tvFreePlay).performClick();
        ActivityController<PianoFreeTrainActivity> free =
                Robolectric.buildActivity(PianoFreeTrainActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        free.get().findViewById(R.id.tv_song_list).performClick();
        activity = Robolectric.buildActivity(PianoSongListActivity.class, shadowOf(free.get()).getNextStartedActivity()).setup().get();
        free.pause().stop().destroy();
        categories = activity.findViewById(R.id.rv_category);
        songs = activity.findViewById(R.id.rv_list);
        idle();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void sixCategoriesShowTheirSongsAndARowOpensTheTrainerInEitherMode() {
        String[] names = new String[6];
        for (int i = 0; i < 6; i++) {
            names[i] = ((TextView) row(categories, i)).getText().toString();
        }
        assertArrayEquals(new String[]{"热门", "儿歌", "经典", "舞曲", "导入", "更多"}, names);
        assertTrue(row(categories, 0).isSelected());
        assertEquals(MidFileProvider.getHot().size(), songs.getAdapter().getItemCount());

        row(categories, 1).performClick();
        assertTrue(row(categories, 1).isSelected());
        assertFalse(row(categories, 0).isSelected());
        List<MidFileBean> children = MidFileProvider.getChildrenSong();
        assertEquals(children.size(), songs.getAdapter().getItemCount());
        assertEquals("2 、" + children.get(1).getFileName(), songName(1));

        assertTrainer(R.id.tv_appreciation_mode, TrainMode.APPRECIATE, children.get(1).getFileName());
        assertTrainer(R.id.tv_train_mode, TrainMode.PRACTICE, children.get(1).getFileName());
    }

    @Test
    public void importedSongsListUnderImportAndALongPressDeletesOneAfterConfirmation() {
        activity.findViewById(R.id.tv_import).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertEquals("audio/midi", pick.getType());
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("", serve("小星星.mid", MidiFileTest.melody(60, 60, 67)));
        clip.addItem(new ClipData.Item(serve("空.mid", MidiFileTest.smf(0, 96))));
        clip.addItem(new ClipData.Item(serve("坏.mid", new byte[]{1, 2, 3})));
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        idle();
        assertTrue(row(categories, 4).isSelected());
        assertEquals(1, songs.getAdapter().getItemCount());
        assertEquals("1 、小星星.mid", songName(0));

        row(songs, 0).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        assertEquals(1, songs.getAdapter().getItemCount());
        row(songs, 0).performLongClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, songs.getAdapter().getItemCount());
        assertEquals(List.of(), MidImportFileManager.getInstance().getFileBeanList());
        PianoSongListFragment list = (PianoSongListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, list.mDataBinding.noDataLayout.llNoData.getVisibility());
    }

    @Test
    public void onlyTheImportedCategoryLetsALongPressDelete() {
        MidImportFileManager.getInstance().addMidFileBean(bean("a.mid"));
        row(categories, 4).performClick();
        row(songs, 0).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.dismiss();
        row(categories, 0).performClick();
        row(songs, 0).performLongClick();
        assertSame(confirm, ShadowDialog.getLatestDialog());
        row(categories, 4).performClick();
        row(songs, 0).performLongClick();
        assertNotSame(confirm, ShadowDialog.getLatestDialog());
    }

    private void assertTrainer(int button, TrainMode mode, String song) {
        row(songs, 1).findViewById(button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PianoSongTrainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PianoSongTrainActivity> train = Robolectric.buildActivity(PianoSongTrainActivity.class, intent).setup();
        idle();
        assertEquals(mode, train.get().mDataBinding.trainPianoView.getMode());
        assertEquals(song, train.get().mDataBinding.tvSongName.getText().toString());
        train.pause().stop().destroy();
    }

    private String songName(int position) {
        return ((TextView) row(songs, position).findViewById(R.id.tv_mid_song_name)).getText().toString();
    }

    private static Uri serve(String name, byte[] bytes) {
        Uri uri = Uri.parse("content://test/" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return uri;
    }

    private static MidFileBean bean(String name) {
        MidFileBean bean = new MidFileBean();
        bean.setFileName(name);
        bean.setFileUriStr(serve(name, MidiFileTest.melody(60)).toString());
        return bean;
    }

    private static View row(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

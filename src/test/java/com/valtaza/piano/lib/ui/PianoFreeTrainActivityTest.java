package com.valtaza.piano.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.j_2;
import com.valtaza.media.recorder.Recorder;
import com.valtaza.piano.lib.R;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSeekBar;
import com.valtaza.piano.lib.widget.SoundManager;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import flc.ast.activity.HomeActivity;

/** Free play, reached from home: keys, key count, scroll bar, recording and naming the take. */
@RunWith(RobolectricTestRunner.class)
public class PianoFreeTrainActivityTest {
    private ActivityController<PianoFreeTrainActivity> controller;
    private PianoFreeTrainActivity activity;

    @Before
    public void setUp() {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100)); // the record button pulses: few frames
        j_2.f(new File(Recorder.getInstance().getSaveFolder()));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(flc.ast.R.id.tvFreePlay).performClick();
        controller = Robolectric.buildActivity(PianoFreeTrainActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        activity = controller.get();
        idle(0);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void keysSoundPlusMinusAndScrollBarMoveTheKeyboardButtonsOpenScreens() {
        PianoKeyBoard keys = activity.findViewById(R.id.piano_key_board);
        float y = keys.getHeight() - 5;
        float x = keys.getKeyByKeycode(24).bounds.centerX();
        touch(keys, MotionEvent.ACTION_DOWN, x, y);
        assertTrue(keys.getKeyByKeycode(24).pressed);
        assertTrue(shadowOf(SoundManager.getInstance().soundPool).wasPathPlayed(
                new File(activity.getFilesDir(), "piano/24.wav").getPath()));
        touch(keys, MotionEvent.ACTION_UP, x, y);
        assertFalse(keys.getKeyByKeycode(24).pressed);

        activity.findViewById(R.id.iv_add_key).performClick();
        assertEquals(13, keys.getKeyCount());
        activity.findViewById(R.id.iv_reduce_key).performClick();
        activity.findViewById(R.id.iv_reduce_key).performClick();
        assertEquals(11, keys.getKeyCount());
        PianoSeekBar bar = activity.findViewById(R.id.piano_seek_bar);
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth(), 5);
        assertEquals(keys.getKeyBoardWidth() - keys.getKeyBoardContentWidth(), keys.getxOffset(), 0.01f);

        opens(R.id.tv_song_list, PianoSongListActivity.class);
        opens(R.id.iv_rec_list, PianoRecListActivity.class);
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordAsksPermissionPulsesRefusesShortTakeAndNamesIt() {
        ImageView rec = activity.findViewById(R.id.iv_record);
        rec.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle(0);
        assertSame(activity.getDrawable(0x7f08029c).getConstantState(), rec.getDrawable().getConstantState());
        assertNotNull(rec.getAnimation());
        idle(2000);
        rec.performClick();
        assertEquals(activity.getString(0x7f1102f6, 3), ShadowToast.getTextOfLatestToast());
        idle(1000);
        rec.performClick();
        idle(0);
        assertSame(activity.getDrawable(0x7f08029b).getConstantState(), rec.getDrawable().getConstantState());
        assertNull(rec.getAnimation());
        File take = new File(Recorder.getInstance().filePath);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView name = dialog.findViewById(R.id.et_name);
        assertEquals(j_2.j(take.getPath()), name.getText().toString());
        name.setText("  ");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(activity.getString(0x7f11024c), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        name.setText("小调");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(take.exists());
        assertTrue(new File(take.getParent(), "小调.wav").exists());
    }

    @Test
    public void cancellingTheNameDiscardsTheTakeAndATakenNameIsRefused() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        File folder = new File(Recorder.getInstance().getSaveFolder());
        assertTrue(new File(folder, "旧.wav").createNewFile());
        Dialog dialog = recordFor(3000);
        File take = new File(Recorder.getInstance().filePath);
        ((TextView) dialog.findViewById(R.id.et_name)).setText("旧");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(activity.getString(0x7f1102e9), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing() && take.exists());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(take.exists());
        assertEquals(1, folder.list().length);
    }

    @Test
    public void aMicrophoneDeniedForGoodOffersTheAppSettings() {
        activity.findViewById(R.id.iv_record).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Intent settings = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    private Dialog recordFor(long ms) {
        activity.findViewById(R.id.iv_record).performClick();
        idle(ms);
        activity.findViewById(R.id.iv_record).performClick();
        idle(0);
        return ShadowDialog.getLatestDialog();
    }

    private void opens(int id, Class<? extends Activity> screen) {
        activity.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}

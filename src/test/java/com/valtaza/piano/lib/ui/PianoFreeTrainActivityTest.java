/*
 * Drives the free-play screen, opened from home through FreePlay's helpers: touching keys and the
 * scroll bar, changing the key count and opening the song and recording lists. It also records a
 * take through the microphone permission, the minimum-length check and the naming dialog. Each
 * test starts with an empty save folder and a released SoundManager, and ends by destroying the
 * screen.
 */
package com.valtaza.piano.lib.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.valtaza.media.recorder.Recorder;
import com.valtaza.piano.lib.R;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSeekBar;
import com.valtaza.piano.lib.widget.SoundManager;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Free play, reached from home: keys, key count, scroll bar, its two lists, and recording a take. */
public class PianoFreeTrainActivityTest extends FreePlay {
    private ActivityController<PianoFreeTrainActivity> controller;
    private PianoFreeTrainActivity activity;
    /**
     * The Recorder singleton's save folder; setUp deletes it so that each test sees only the takes
     * it makes itself.
     */
    private final File folder = new File(Recorder.getInstance().getSaveFolder());

    @Before
    public void setUp() {
        FileUtils.delete(folder);
        SoundManager.getInstance().release(); // a pool from an earlier test knows its samples by that test's paths
        controller = open();
        activity = controller.get();
        idle(0);
        ShadowChoreographer.setPaused(true); // the record button pulses for ever: frames only as the clock goes
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void keysSoundPlusMinusAndTheBarMoveTheKeyboardButtonsOpenTheListsAndBack() {
        PianoKeyBoard keys = activity.findViewById(R.id.piano_key_board);
        // Touches key 24 at its horizontal centre, 5 px above the keyboard's bottom edge. The key
        // is then pressed, and its sample path under piano/ in the files folder has been played.
        touch(keys, MotionEvent.ACTION_DOWN, keys.getKeyByKeycode(24).bounds.centerX(), keys.getHeight() - 5);
        assertTrue(keys.getKeyByKeycode(24).pressed);
        assertTrue(shadowOf(SoundManager.getInstance().soundPool).wasPathPlayed(new File(activity.getFilesDir(), "piano/24.wav").getPath()));

        activity.findViewById(R.id.iv_add_key).performClick();
        // One tap of add gives 13 keys, so the screen opens with 12; two taps of reduce then leave
        // 11.
        assertEquals(13, keys.getKeyCount());
        activity.findViewById(R.id.iv_reduce_key).performClick();
        activity.findViewById(R.id.iv_reduce_key).performClick();
        assertEquals(11, keys.getKeyCount());
        PianoSeekBar bar = activity.findViewById(R.id.piano_seek_bar);
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth(), 5);
        // A touch at the bar's right end scrolls the keyboard to its far end, an x offset of
        // keyboard width minus content width.
        assertEquals(keys.getKeyBoardWidth() - keys.getKeyBoardContentWidth(), keys.getxOffset(), 0.01f);

        activity.findViewById(R.id.tv_song_list).performClick();
        assertEquals(PianoSongListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_rec_list).performClick();
        assertEquals(PianoRecListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordAsksForTheMicrophonePulsesRefusesAShortTakeAndNamesIt() {
        ImageView rec = activity.findViewById(R.id.iv_record);
        rec.performClick();
        answerPermission(PackageManager.PERMISSION_GRANTED);
        // After the grant, the record icon switches to another drawable (compared by constant
        // state) and an animation runs on it.
        assertSame(activity.getDrawable(0x7f08029c).getConstantState(), rec.getDrawable().getConstantState());
        assertNotNull(rec.getAnimation());
        idle(2000);
        rec.performClick();
        // Stopping after 2000 ms is refused with a toast and recording goes on; after 1000 ms
        // more, 3000 ms in all, the stop is accepted.
        assertEquals("录音时间不能少于3秒", ShadowToast.getTextOfLatestToast());
        idle(1000);
        rec.performClick();
        assertSame(activity.getDrawable(0x7f08029b).getConstantState(), rec.getDrawable().getConstantState());
        assertNull(rec.getAnimation());
        File take = new File(Recorder.getInstance().filePath);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The naming dialog opens filled with the take's file name without its extension.
        assertEquals(FileUtils.getFileNameNoExtension(take.getPath()), ((TextView) dialog.findViewById(R.id.et_name)).getText().toString());
        // Two spaces count as an empty name, so the dialog stays open.
        rename(dialog, "  ");
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        rename(dialog, "小调");
        assertFalse(dialog.isShowing());
        assertFalse(take.exists());
        // Confirming moves the take to the typed name with .wav added, leaving nothing at its old
        // path.
        assertTrue(new File(folder, "小调.wav").exists());
    }

    @Test
    public void aTakenNameIsRefusedAndCancellingDiscardsTheTake() throws Exception {
        // With the permission granted beforehand, the first tap records at once without asking.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(new File(folder, "旧.wav").createNewFile());
        activity.findViewById(R.id.iv_record).performClick();
        idle(3000);
        activity.findViewById(R.id.iv_record).performClick();
        File take = new File(Recorder.getInstance().filePath);
        Dialog dialog = ShadowDialog.getLatestDialog();
        rename(dialog, "旧");
        assertEquals("文件已存在", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing() && take.exists());
        rename(dialog, "旧/新"); // no such folder
        assertEquals("重命名失败", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing() && take.exists());
        // Cancelling deletes the take, so only the file made at the start is left in the folder.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(take.exists());
        assertEquals(1, folder.list().length);
    }

    @Test
    public void aMicrophoneRefusedForGoodOffersTheAppSettings() {
        activity.findViewById(R.id.iv_record).performClick();
        // After the denial a dialog is shown, and its positive button opens this app's details
        // page in the system settings.
        answerPermission(PackageManager.PERMISSION_DENIED);
        answer(Dialog.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    private void answerPermission(int result) {
        // Checks that the last request asked for RECORD_AUDIO. The permission is granted in the
        // shadow application only on success, so later permission checks agree with the result.
        // The result is then delivered and the main looper's pending work is run.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{result});
        idle(0);
    }
}

/*
 * Checks the keyboard screen, reached from the home screen as a user reaches it. Touching keys
 * plays their samples, the seek bar scrolls the keyboard, and plus and minus change how many keys
 * fit. Recording asks for the microphone permission and then names the take, and the icons open
 * the library and the recordings. setUp clears the recorder's save folder and releases sounds
 * loaded earlier, then builds the screen from the intent the home button starts. tearDown takes
 * the same controller through pause, stop and destroy. Touches go in as raw MotionEvents, and the
 * main looper is idled or advanced so that timers and posted work run.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.media.recorder.AudioRecorderTest;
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
import org.robolectric.shadows.ShadowToast;

import flc.ast.R;

/** The keyboard screen's jobs, reached from home as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class PianoActivityTest {
    /**
     * Kept so that tearDown can end this activity's lifecycle after each test.
     */
    private ActivityController<PianoActivity> controller;
    private PianoActivity activity;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // With earlier takes deleted, the names checked in the record test can only clash with
        // takes made in that test.
        FileUtils.delete(new File(AudioRecorder.getInstance().getSaveFolder()));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvPiano).performClick();
        AudioRecorderTest.forgetListeners();
        SoundManager.getInstance().release(); // loaded by an earlier test from that test's files folder
        controller = Robolectric.buildActivity(PianoActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void keysSoundScrollBarMovesKeyboardAndPlusMinusChangeKeyCount() {
        PianoKeyBoard keyboard = activity.findViewById(R.id.piano_key_board);
        // Keys share the view width equally (checked at the end with 11 keys), so keyW is one
        // key's width in pixels.
        float keyW = keyboard.getWidth() / (float) keyboard.getKeyCount();
        float y = keyboard.getHeight() - 5;
        // At x = 2.5 keyW, 5 pixels above the bottom, the touch lands in the middle of the third
        // key, which must be keycode 24; pressing it plays piano/24.wav from the files folder.
        touch(keyboard, MotionEvent.ACTION_DOWN, keyW * 2.5f, y);
        assertTrue(keyboard.getKeyByKeycode(24).pressed);
        assertTrue(shadowOf(SoundManager.getInstance().soundPool).wasPathPlayed(
                new File(activity.getFilesDir(), "piano/24.wav").getPath()));
        touch(keyboard, MotionEvent.ACTION_UP, keyW * 2.5f, y);
        assertFalse(keyboard.getKeyByKeycode(24).pressed);

        PianoSeekBar bar = activity.findViewById(R.id.piano_seek_bar);
        // Touching the bar at its right end scrolls the keyboard to its far end, where the offset
        // equals the board width minus the content width.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth(), 5);
        assertEquals(keyboard.getKeyBoardWidth() - keyboard.getKeyBoardContentWidth(), keyboard.getxOffset(), 0.01f);

        activity.findViewById(R.id.ivAddKey).performClick();
        // One plus from the starting count gives 13, and two minus then give 11, so each key
        // becomes the view width divided by 11.
        assertEquals(13, keyboard.getKeyCount());
        activity.findViewById(R.id.ivReduceKey).performClick();
        activity.findViewById(R.id.ivReduceKey).performClick();
        assertEquals(11, keyboard.getKeyCount());
        assertEquals(keyboard.getWidth() / 11f, keyboard.getKeyByKeycode(21).bounds.width(), 0.01f);
    }

    @Test
    public void recordAsksPermissionShowsTimeRefusesShortTakeAndNamesIt() {
        // Recording first asks for RECORD_AUDIO; the test grants it and calls back by hand with
        // the same request code.
        activity.findViewById(R.id.ivVoice).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llRecording).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivVoice).getVisibility());
        // At 1.5 seconds the timer shows whole seconds only: 00:00:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("00:00:01", ((TextView) activity.findViewById(R.id.tvRecordTime)).getText().toString());
        // A stop this early is refused with a toast built from a format given 3, and the take
        // keeps running.
        activity.findViewById(R.id.ivStopVoice).performClick();
        idle();
        assertEquals(activity.getString(0x7f1102f6, 3), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llRecording).getVisibility());

        // Same name: the take stays as it is.
        Dialog dialog = stopAfter(2000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivVoice).getVisibility());
        File first = new File(AudioRecorder.getInstance().filePath);
        assertTrue(first.length() > 44);
        String firstName = FileUtils.getFileNameNoExtension(first.getPath());
        // The dialog starts with the file's current name, without its extension.
        assertEquals(firstName, ((TextView) dialog.findViewById(R.id.editText)).getText().toString());
        confirm(dialog, firstName);
        assertFalse(dialog.isShowing());
        assertTrue(first.exists());

        // A second take: the first one's name is refused, a new name renames the file.
        activity.findViewById(R.id.ivVoice).performClick();
        idle();
        // The second take runs 3 seconds before it is stopped.
        dialog = stopAfter(3000);
        File second = new File(AudioRecorder.getInstance().filePath);
        confirm(dialog, firstName);
        assertEquals(activity.getString(R.string.stk_file_exist), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        confirm(dialog, "小/星星"); // no such folder: the file can't take that name
        assertEquals(activity.getString(R.string.rename_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        confirm(dialog, "小星星");
        assertFalse(dialog.isShowing());
        // A good name moves the take to name.wav in the same folder, so the old path is gone.
        assertFalse(second.exists());
        assertTrue(new File(second.getParent(), "小星星.wav").exists());
    }

    @Test
    public void opensSongLibraryAndRecordingsAndGoesBack() {
        opens(R.id.ivPianoScoreIcon, MusicListActivity.class);
        opens(R.id.ivPianoRecordListIcon, RecordListActivity.class);
        activity.findViewById(R.id.ivPianoBack).performClick();
        assertTrue(activity.isFinishing());
    }

    private void opens(int icon, Class<? extends Activity> screen) {
        activity.findViewById(icon).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Matching the component name checks that the right screen was asked for; building it then
        // checks that it opens without finishing at once.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        assertFalse(opened.isFinishing());
    }

    /** Lets the take run for ms more, stops it and returns the naming dialog. */
    private Dialog stopAfter(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        activity.findViewById(R.id.ivStopVoice).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void confirm(Dialog dialog, String name) {
        ((TextView) dialog.findViewById(R.id.editText)).setText(name);
        // The idle after confirm lets the rename, or the refusal toast, happen before the caller
        // asserts.
        dialog.findViewById(R.id.ivRecordConfirm).performClick();
        idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        view.dispatchTouchEvent(e);
        // The event is recycled after dispatch, returning it to the pool that obtain draws from.
        e.recycle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

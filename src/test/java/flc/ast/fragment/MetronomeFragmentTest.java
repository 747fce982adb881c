/*
 * Drives the metronome tab of the home screen. The tests cover tempo, accent and timbre sounds,
 * torch and vibration on the beat, the time-signature, timbre and setting dialogs with their
 * stored values, the countdown timer and beat recording. The main looper's clock is moved by hand,
 * so beat timing, flash length, timer ends and recording times are exact. setUp resets the shared
 * singletons and stored settings, because Beater, Recorder and BeatSounder outlive any one
 * activity. Private fields such as mSoundPool, mCurrentBeat and mBeats are read through
 * reflection.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.h_2;
import com.valtaza.beat.lib.core.BeatSounder;
import com.valtaza.beat.lib.core.Beater;
import com.valtaza.media.recorder.Recorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import flc.ast.R;
import flc.ast.activity.BeatRecordActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.util.CollectionStore;

/** The metronome tab driven from the home screen: beats, its dialogs, the timer and recording. */
@RunWith(RobolectricTestRunner.class)
public class MetronomeFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void setUp() {
        // The dial turns without end, and its frames would run the clock on at every idle(); at
        // scale 0 the animation ends at once.
        ValueAnimator.setDurationScale(0f);
        // Clears stored beat settings, so tempo, signature and timbre start from their defaults.
        app.getSharedPreferences("beat_setting", Context.MODE_PRIVATE).edit().clear().commit();
        // Removes the stored timer status, so the timer starts off.
        CollectionStore.store.a.edit().remove("key_timer_status").commit();
        // Deletes the recordings folder, so only takes made by the test are listed.
        FileUtils.delete(new File(app.getFilesDir(), "appHistory"));
        // Stops any beat and releases the recorder and sounder left over from an earlier test, so
        // each test starts from the same state.
        Beater.getInstance().stop();
        Recorder.getInstance().release();
        BeatSounder.getInstance().onSettingChanged();
        BeatSounder.getInstance().release();
        h_2.A = null;
        // Each test starts on the metronome tab of a fresh home screen.
        openHome();
    }

    @After
    public void tearDown() {
        controller.destroy();
        // Puts the animator scale back for other test classes.
        ValueAnimator.setDurationScale(1f);
    }

    private void openHome() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        click(R.id.tvTabMetronome);
    }

    @Test
    public void beatsFollowTempoTimbreFlashAndVibration() throws Exception {
        CameraCharacteristics torch = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(torch).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Registers camera 0 with a flash, so the torch can be switched and read back.
        shadowOf(cameras).addCamera("0", torch);
        click(R.id.ivAdd);
        click(R.id.ivAdd);
        // Two taps on the plus icon take the tempo to 122.
        assertEquals("122", text(R.id.tvBpm));
        click(R.id.ivSetting);
        Dialog set = ShadowDialog.getLatestDialog();
        // The two options picked here are the ones the asserts below check: torch and vibration on
        // the beat.
        set.findViewById(R.id.firstText).performClick();
        set.findViewById(R.id.fourthText).performClick();
        set.cancel();

        click(R.id.ivPlay);
        SoundPool pool = (SoundPool) field(BeatSounder.getInstance(), "mSoundPool");
        // The first beat plays the accented wood sample and the beat view is on beat 0. The torch
        // is on and the phone vibrates for 100 ms.
        assertTrue(shadowOf(pool).wasPathPlayed(sample("wood_accent")));
        assertEquals(0, field(home.findViewById(R.id.beatView), "mCurrentBeat"));
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(100, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        idleFor(50);
        // The flash lasts 50 ms.
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        // At 122 bpm, a beat lasts 60000 / 122 = 491 ms in integer division. 50 ms plus 441 ms
        // reaches the second beat, which plays the plain wood sample at index 1.
        idleFor(60000 / 122 - 50);
        assertTrue(shadowOf(pool).wasPathPlayed(sample("wood")));
        assertEquals(1, field(home.findViewById(R.id.beatView), "mCurrentBeat"));

        // A second tap on play stops the beats. Nothing plays over the next 3000 ms.
        click(R.id.ivPlay);
        shadowOf(pool).clearPlayed();
        idleFor(3000);
        assertFalse(shadowOf(pool).wasPathPlayed(sample("wood")));
    }

    @Test
    public void dialogsSetSignatureTimbreAndSpokenCountWhichAreKept() throws Exception {
        click(R.id.bmp);
        Dialog note = ShadowDialog.getLatestDialog();
        // Picks row 2 of the first list and row 3 of the second. Confirming gives the signature
        // 3/8, stored as beats 3 and notes 8.
        pick(note, R.id.firstList, 2);
        pick(note, R.id.secondList, 3);
        note.findViewById(R.id.secondImage).performClick();
        assertEquals("3/8", text(R.id.bmp));

        click(R.id.voiceLayout);
        Dialog timbre = ShadowDialog.getLatestDialog();
        // Lets the timbre list lay out, so its children exist.
        idleFor(20);
        ((RecyclerView) timbre.findViewById(R.id.rvTimbre)).getChildAt(2).performClick();
        timbre.findViewById(R.id.tvOk).performClick();
        // The third timbre is the one stored as DRUM.
        assertEquals("鼓点", text(R.id.voiceLayout));

        click(R.id.ivSetting);
        // secondText turns on the spoken count, stored as human. thirdText opens the beat
        // recordings screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.secondText).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.thirdText).performClick();
        assertEquals(BeatRecordActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        SharedPreferences stored = app.getSharedPreferences("beat_setting", Context.MODE_PRIVATE);
        assertEquals(3, stored.getInt("beats", 0));
        assertEquals(8, stored.getInt("notes", 0));
        assertEquals("DRUM", stored.getString("sound_type", null));
        assertTrue(stored.getBoolean("human", false));
        controller.destroy();
        // A fresh home screen reads the stored signature, timbre and spoken-count setting back.
        openHome();
        assertEquals("3/8", text(R.id.bmp));
        assertEquals("鼓点", text(R.id.voiceLayout));
        click(R.id.ivSetting);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.secondText).isSelected());
        ShadowDialog.getLatestDialog().cancel();
        click(R.id.ivPlay);
        SoundPool pool = (SoundPool) field(BeatSounder.getInstance(), "mSoundPool");
        // With the spoken count on, the first beat plays voice_1.wav. The beat view holds three
        // beats per bar.
        assertTrue(shadowOf(pool).wasPathPlayed(new File(app.getFilesDir(), "beat/voice_1.wav").getPath()));
        assertEquals(3, field(home.findViewById(R.id.beatView), "mBeats"));
        click(R.id.ivPlay);
    }

    @Test
    public void timerCountsDownAndTellsItsEndOnce() {
        click(R.id.tvTimer);
        Dialog timer = ShadowDialog.getLatestDialog();
        // Turns the timer on, then picks row 8 of the seconds list.
        timer.findViewById(R.id.ivTimerState).performClick();
        pick(timer, R.id.rvSecond, 8);
        timer.findViewById(R.id.tvTimerOk).performClick();
        assertEquals("定时已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(CollectionStore.store.a.getBoolean("key_timer_status", false));
        // The end toast is not there after 8900 ms but is there after 9100 ms, so the timer ends
        // in that window.
        idleFor(8900);
        assertEquals("定时已开启", ShadowToast.getTextOfLatestToast());
        idleFor(200);
        assertEquals("定时结束", ShadowToast.getTextOfLatestToast());
        int shown = ShadowToast.shownToastCount();
        idleFor(5000);
        // No toast comes in the next 5000 ms, so the end is told only once.
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void recordingRefusesAShortTakeThenIsNamedIntoTheRecordings() throws Exception {
        File history = new File(app.getFilesDir(), "appHistory");
        history.mkdirs();
        // An existing take named 旧.wav, for the name clash below.
        new File(history, "旧.wav").createNewFile();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(R.id.ivRecord);
        // While recording, the record icon is hidden. The elapsed time is shown on ivRecordState
        // as hh:mm:ss.
        assertEquals(View.GONE, home.findViewById(R.id.ivRecord).getVisibility());
        idleFor(1000);
        assertEquals("00:00:01", text(R.id.ivRecordState));
        click(R.id.ivRecordState);
        // Stopping under three seconds is refused with a toast, and the recording goes on.
        assertEquals("录音时长不能少于3秒", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivRecordState).getVisibility());

        // 1000 ms plus 2000 ms reaches three seconds, so this stop is accepted and asks for a
        // name.
        idleFor(2000);
        click(R.id.ivRecordState);
        Dialog name = ShadowDialog.getLatestDialog();
        assertEquals("给录音命名", ((TextView) name.findViewById(R.id.label)).getText().toString());
        ((TextView) name.findViewById(R.id.editText)).setText("旧");
        name.findViewById(R.id.ivRecordConfirm).performClick();
        idle();
        // The name clashes with 旧.wav, so the dialog stays open.
        assertEquals("文件已存在", ShadowToast.getTextOfLatestToast());
        assertTrue(name.isShowing());
        ((TextView) name.findViewById(R.id.editText)).setText("节拍");
        name.findViewById(R.id.ivRecordConfirm).performClick();
        assertFalse(name.isShowing());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivRecord).getVisibility());
        // The file is longer than a 44-byte WAV header, so audio data was written after it.
        assertTrue(new File(history, "节拍.wav").length() > 44);

        click(R.id.ivSetting);
        ShadowDialog.getLatestDialog().findViewById(R.id.thirdText).performClick();
        BeatRecordActivity list = Robolectric.buildActivity(BeatRecordActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        idleFor(20);
        RecyclerView rows = list.findViewById(R.id.rvBeatRecord);
        TextView first = rows.getChildAt(0).findViewById(R.id.tv_name);
        TextView second = rows.getChildAt(1).findViewById(R.id.tv_name);
        // The row order is not checked: both names are sorted before comparing.
        assertEquals(Arrays.asList("旧.wav", "节拍.wav"),
                Arrays.asList(first.getText().toString(), second.getText().toString()).stream().sorted().toList());
    }

    private void click(int id) {
        home.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Scrolls a picker list of a dialog to a row and lets it settle, as a fling would. */
    private static void pick(Dialog dialog, int list, int position) {
        // Lets the list lay out before it is scrolled.
        idleFor(20);
        ((RecyclerView) dialog.findViewById(list)).smoothScrollToPosition(position);
        // 2000 ms gives the smooth scroll time to come to rest on the row.
        idleFor(2000);
    }

    private String sample(String name) {
        return new File(app.getFilesDir(), "beat/" + name + ".wav").getPath();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so the field must be declared
        // there and not inherited.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}

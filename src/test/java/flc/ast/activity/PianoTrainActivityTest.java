/*
 * Drives the piano training screen in its listen (APPRECIATE) and PRACTICE modes on small imported
 * songs. Each song is served as bytes from a content URI that the test registers. The test uses a
 * paused Choreographer and play(), which moves the main looper's clock in 10 ms steps, so notes
 * fall and land on a clock the test controls. open() calls PianoTrainActivity.start with the songs
 * and builds the screen, and the screen then plays for 100 ms so its keyboard exists. After that,
 * assertions read the falling notes, progress bar, keyboard keys, SoundPool shadow and the latest
 * dialog.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.midi.lib.mid.MidiFileTest;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoKeyBoardTest;
import com.valtaza.piano.lib.widget.SoundManager;
import com.valtaza.piano.lib.widget.TrainMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import flc.ast.R;
import flc.ast.databinding.ActivityPianoTrainBinding;
import flc.ast.dialog.AppreciateDialog;
import flc.ast.dialog.PracticeDialog;
import flc.ast.dialog.RecordDialog;
import flc.ast.util.CollectionStore;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Song a: keys 60, 64, 67 from 500, 1000, 1500 ms, each 479 ms long; a note falls for 2000 ms. */
@RunWith(RobolectricTestRunner.class)
public class PianoTrainActivityTest {

    /**
     * Songs handed to the screen. setUp builds song a and song b, and a test may replace them
     * before calling open().
     */
    private List<MidFileBean> mSongs;

    @Before
    public void setUp() {
        // Runs io-scheduled work on the calling thread, so loading a song has finished by the time
        // the looper is idled.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ShadowChoreographer.setPaused(true); // frames come as the clock goes, so notes fall in time
        // Every test starts with no collected songs, which the listen test relies on when it
        // counts exactly one.
        CollectionStore.store.a.edit().clear().commit();
        SoundManager.getInstance().release(); // a pool from an earlier test knows its samples by that test's paths
        // Song b has two keys, 62 and 65. After song a, it is the next song the practice test
        // moves to.
        mSongs = List.of(song("a", MidiFileTest.melody(60, 64, 67)), song("b", MidiFileTest.melody(62, 65)));
    }

    @After
    public void tearDown() {
        // Puts back the default scheduler handlers so later tests don't inherit the trampoline.
        RxJavaPlugins.reset();
    }

    /** An imported song: a content URI serving the bytes. */
    static MidFileBean song(String name, byte[] bytes) {
        // A distinct URI per name lets several songs be registered at once. The supplier builds a
        // new stream each time it is called, so the bytes can be read more than once.
        Uri uri = Uri.parse("content://test/" + name + ".mid");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        MidFileBean bean = new MidFileBean();
        bean.setFileName(name);
        bean.setFileUriStr(uri.toString());
        return bean;
    }

    private ActivityController<PianoTrainActivity> open(TrainMode mode) {
        // Only the song list, index 0 and mode go through start. The screen is then built with no
        // intent of its own, so what it shows depends on what start left behind.
        PianoTrainActivity.start(RuntimeEnvironment.getApplication(), mSongs, 0, mode);
        return started(null);
    }

    private static ActivityController<PianoTrainActivity> started(Intent intent) {
        ActivityController<PianoTrainActivity> controller = Robolectric.buildActivity(PianoTrainActivity.class, intent).setup();
        // Every clock figure in the tests counts these 100 ms. For example, play(500) right after
        // open() brings the screen to about 600 ms.
        play(100); // the first frames lay out the player, which then adds its keyboard
        return controller;
    }

    /** Lets ms pass in steps of 10 ms: frames (and so falling notes) only move when the clock stops by. */
    static void play(long ms) {
        // Runs pending tasks first, so play(0) still settles work that is already posted. For
        // example, play(25) then advances the clock by 10, 10 and 5 ms.
        shadowOf(Looper.getMainLooper()).idle();
        for (long left = ms; left > 0; left -= 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, left)));
        }
    }

    private static void touch(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void press(PianoKeyBoard keyBoard, int code) {
        // Key bounds are in keyboard content coordinates, so the scroll offset is added to reach
        // the key on screen. The y position sits just inside the bottom edge.
        touch(keyBoard, keyBoard.getKeyByKeycode(code).bounds.centerX() + keyBoard.getxOffset(), keyBoard.getHeight() - 2);
    }

    static boolean sounded(int code) {
        // A key counts as sounded when its sample, piano/<code>.wav under the app's files folder,
        // has been played by the shared SoundPool.
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "piano/" + code + ".wav").getPath();
        return shadowOf(SoundManager.getInstance().soundPool).wasPathPlayed(path);
    }

    private static void click(int id) {
        // Clicks a view in whichever dialog was shown last.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void listenModeLetsNotesFallSoundsKeysCollectsThenOffersReplayOrPractice() {
        ActivityController<PianoTrainActivity> listen = open(TrainMode.APPRECIATE);
        PianoTrainActivity activity = listen.get();
        ActivityPianoTrainBinding b = activity.mDataBinding;
        assertEquals("a", b.tvSongName.getText().toString());
        // The bar's maximum is two steps per note: 6 for song a's three notes, and 4 for song b's
        // two in the practice test.
        assertEquals(6, b.progressBar.getMax());
        // At about 600 ms, only note 60, which starts at 500, has begun to fall, and the bar has
        // moved one step.
        play(500);
        assertEquals(1, b.pianoView.noteFallList.size());
        assertEquals(1, b.progressBar.getProgress());
        // By about 2600 ms, note 60 has landed at 2500 ms after its 2000 ms fall. Its sample has
        // played and its key is held for the note's 479 ms.
        play(2000);
        assertTrue(sounded(60));
        assertTrue(b.pianoView.getPianoKeyBoard().getKeyByKeycode(60).pressed);
        // By about 4100 ms, the last note (start 1500) has landed at 3500 ms and ended at 3979 ms.
        // So listening is over, the bar is full and AppreciateDialog is showing.
        play(1500);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppreciateDialog);
        assertEquals(6, b.progressBar.getProgress());

        // Collects the current song. The collection is then checked from a fresh home screen and
        // the collection screen it opens.
        b.ivCollection.performClick();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvSongCollect).performClick();
        CollectionActivity songs = Robolectric.buildActivity(CollectionActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(1, songs.mDataBinding.recordList.getAdapter().getItemCount());
        assertEquals(List.of(mSongs.get(0)), CollectionStore.getSongList());

        // firstIcon restarts the song from zero. The next 4000 ms cover all of it again.
        click(R.id.firstIcon);
        assertEquals(0, b.progressBar.getProgress());
        play(4000);
        assertEquals(6, b.progressBar.getProgress());
        // thirdIcon switches to practice by starting a new screen and finishing this one.
        click(R.id.thirdIcon);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing());
        ActivityController<PianoTrainActivity> practiceScreen = started(next);
        ActivityPianoTrainBinding practice = practiceScreen.get().mDataBinding;
        // In practice mode, the replay icon is shown and the collect icon is hidden.
        assertEquals(View.VISIBLE, practice.ivReplay.getVisibility());
        assertEquals(View.GONE, practice.ivCollection.getVisibility());

        // A take started on the new screen goes on when the old one closes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // In practice mode, ivReplay starts a take, which needs the RECORD_AUDIO permission
        // granted just above.
        practice.ivReplay.performClick();
        listen.pause().stop().destroy();
        // Lets the old screen's destroy work run before checking that the take is still going.
        play(0);
        assertEquals(View.VISIBLE, practice.llRecording.getVisibility());
        practiceScreen.pause().stop().destroy();
    }

    @Test
    public void aScreenRecreatedWithoutItsSongListCloses() throws Exception {
        Field list = PianoTrainActivity.class.getDeclaredField("pianoTrainList");
        list.setAccessible(true);
        // The screen's static song list is cleared through reflection, because the field is
        // private.
        list.set(null, null); // as after the app's process was killed in the background
        assertTrue(started(null).get().isFinishing());
    }

    @Test
    public void aNoteLongerThanItsFallHoldsItsKeyUntilItsEndHasFallen() {
        // A single note on key 60 that lasts longer than its fall. The timings below bracket its
        // end: the key is still held at about 2600 and 5400 ms, and released by about 5700 ms.
        mSongs = List.of(song("long", MidiFileTest.smf(0, 96, new int[]{96, 0x90, 60, 100, 0x84, 0x40, 0x80, 60, 0})));
        PianoKeyBoard keyBoard = open(TrainMode.APPRECIATE).get().mDataBinding.pianoView.getPianoKeyBoard();
        play(2500);
        assertTrue(keyBoard.getKeyByKeycode(60).pressed);
        play(2800);
        assertTrue(keyBoard.getKeyByKeycode(60).pressed);
        play(300);
        assertFalse(keyBoard.getKeyByKeycode(60).pressed);
    }

    @Test
    public void practiceScoresAKeyHitWhileItsNoteFallsThenOffersTheNextSong() {
        PianoTrainActivity activity = open(TrainMode.PRACTICE).get();
        ActivityPianoTrainBinding b = activity.mDataBinding;
        // At about 2400 ms, all three notes of song a (starts 500, 1000, 1500) are falling and
        // none has landed.
        play(2300);
        assertEquals(3, b.pianoView.noteFallList.size());
        // Key 62 is not in song a, so the press removes no note.
        press(b.pianoView.getPianoKeyBoard(), 62);
        assertEquals(3, b.pianoView.noteFallList.size());
        // Note 60 is falling, so hitting its key removes that note and adds to the score.
        press(b.pianoView.getPianoKeyBoard(), 60);
        assertEquals(2, b.pianoView.noteFallList.size());
        int score = b.pianoView.getScore();
        assertTrue(score > 0 && score < 34);
        // At about 4200 ms, the last note has landed. PracticeDialog shows the score formatted
        // with value_score.
        play(1800);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PracticeDialog);
        assertEquals(activity.getString(R.string.value_score, score),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.scoreText)).getText().toString());

        // Clicking retryButton here loads the next song in the list, song b.
        click(R.id.retryButton);
        play(0);
        assertEquals("b", b.tvSongName.getText().toString());
        assertEquals(4, b.progressBar.getMax());
    }

    @Test
    public void keysScrollBarAndModeSwitch() throws Exception {
        ActivityController<PianoTrainActivity> practice = open(TrainMode.PRACTICE);
        ActivityPianoTrainBinding b = practice.get().mDataBinding;
        PianoKeyBoard keyBoard = b.pianoView.getPianoKeyBoard();
        // Each tap on the plus or minus icon changes the number of keys shown by one.
        b.ivAdd.performClick();
        assertEquals(21, keyBoard.getKeyCount());
        b.ivMinus.performClick();
        assertEquals(20, keyBoard.getKeyCount());
        // Touching the far right of the bar scrolls the keyboard to its end, where the offset
        // equals the visible width minus the content width.
        touch(b.keyBoardProgress, b.keyBoardProgress.getWidth(), 1);
        assertEquals(keyBoard.getKeyBoardWidth() - keyBoard.getKeyBoardContentWidth(), keyBoard.getxOffset(), 0.01);
        play(600); // key 60 is far to the left: the keyboard goes there, the bar follows
        PianoKeyBoardTest.assertThumbFollows(keyBoard, b.keyBoardProgress);

        // In practice mode, ivPlay switches to listen mode by starting a new screen and finishing
        // this one.
        b.ivPlay.performClick();
        assertTrue(practice.get().isFinishing());
        ActivityController<PianoTrainActivity> listen = started(shadowOf(practice.get()).getNextStartedActivity());
        practice.pause().stop().destroy();
        ActivityPianoTrainBinding l = listen.get().mDataBinding;
        assertEquals(View.GONE, l.ivReplay.getVisibility());

        // Leaving while notes fall sounds none of them.
        play(2000);
        // At about 2100 ms on the listen screen, the three notes are falling and none has landed
        // yet (the first lands at 2500 ms).
        assertEquals(3, l.pianoView.noteFallList.size());
        // Forgets every earlier sound, so only what plays after leaving is checked.
        shadowOf(SoundManager.getInstance().soundPool).clearPlayed();
        l.ivPlay.performClick();
        listen.pause().stop().destroy();
        // 3000 ms is well past the landing of every note, so any sound still scheduled would have
        // played.
        play(3000);
        assertFalse(sounded(60) || sounded(64) || sounded(67));
    }

    @Test
    public void practiceRecordsWithTheTimeShownAndNamesTheTake() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PianoTrainActivity activity = open(TrainMode.PRACTICE).get();
        ActivityPianoTrainBinding b = activity.mDataBinding;
        b.ivReplay.performClick();
        assertEquals(View.VISIBLE, b.llRecording.getVisibility());
        // The time is shown as hh:mm:ss in whole seconds, so 3500 ms reads as 3 seconds.
        play(3500);
        assertEquals("00:00:03", b.tvRecordTime.getText().toString());
        // ivRecord ends the take and asks for its name in a RecordDialog.
        b.ivRecord.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RecordDialog);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.editText)).setText("练/习一"); // no such folder
        click(R.id.ivRecordConfirm);
        // A failed rename leaves the dialog open, so the user can type another name.
        assertEquals(activity.getString(R.string.rename_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.editText)).setText("练习一");
        click(R.id.ivRecordConfirm);
        // The take is saved as the typed name plus .wav in the recorder's save folder.
        assertTrue(new File(AudioRecorder.getInstance().getSaveFolder(), "练习一.wav").exists());

        b.ivRecordList.performClick();
        assertEquals(RecordListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // ivAppreciate leaves practice by finishing this screen.
        b.ivAppreciate.performClick();
        assertTrue(activity.isFinishing());
    }
}

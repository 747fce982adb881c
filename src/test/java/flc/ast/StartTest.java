/*
 * Follows the splash screen to home, then checks each home entry and the two tabs. opens() clicks
 * an entry, takes the intent home recorded and checks its target class; for collection entries it
 * also checks the static CollectionActivity.collectionType the click set. It then sets the target
 * up from that intent and requires it to still be running after the looper idles. fragment() finds
 * an added fragment by type or fails the test.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.valtaza.piano.lib.ui.PianoFreeTrainActivity;
import com.valtaza.piano.lib.ui.StaffExerciseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import flc.ast.activity.CollectionActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.PianoActivity;
import flc.ast.activity.SplashActivity;
import flc.ast.fragment.MetronomeFragment;
import flc.ast.fragment.ScoreFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherEndsOnHomeAndEachEntryOpensItsScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets the splash screen's posted start of home run, after which the splash screen is
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, next).setup();
        HomeActivity home = controller.get();
        opens(home, R.id.tvPiano, PianoActivity.class, 0);
        opens(home, R.id.tvFreePlay, PianoFreeTrainActivity.class, 0);
        opens(home, R.id.tvStaff, StaffExerciseActivity.class, 0);
        // The three collection entries share CollectionActivity and are told apart by
        // collectionType: 5, 2 and 1.
        opens(home, R.id.tvSongCollect, CollectionActivity.class, 5);
        opens(home, R.id.tvScoreCollect, CollectionActivity.class, 2);
        opens(home, R.id.tvTeachCollect, CollectionActivity.class, 1);

        Fragment score = fragment(home, ScoreFragment.class);
        assertTrue(score.isVisible());
        // Switching tabs hides the other fragment rather than removing it, so both stay added.
        home.findViewById(R.id.tvTabMetronome).performClick();
        Fragment metronome = fragment(home, MetronomeFragment.class);
        assertTrue(metronome.isVisible());
        assertTrue(score.isHidden());
        home.findViewById(R.id.tvTabScore).performClick();
        assertTrue(metronome.isHidden());
        assertFalse(score.isHidden());
        controller.destroy();
    }

    /** Clicks a home entry and starts the screen it asked for, which must come up. */
    private static void opens(HomeActivity home, int entry, Class<? extends Activity> screen, int collectionType) {
        home.findViewById(entry).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // 0 marks entries that are not collections, whose type is not checked.
        if (collectionType != 0) {
            assertEquals(collectionType, CollectionActivity.collectionType);
        }
        ActivityController<? extends Activity> opened = Robolectric.buildActivity(screen, intent).setup();
        // Idling lets the check below catch a screen that finishes itself early.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(opened.get().isFinishing());
        opened.destroy();
    }

    private static Fragment fragment(HomeActivity home, Class<? extends Fragment> type) {
        // Returns the first added fragment of the type.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not added");
    }
}

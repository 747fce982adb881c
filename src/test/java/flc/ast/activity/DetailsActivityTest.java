/*
 * Opens the detail screen through DetailsActivity.start with a lesson or a score. It checks that
 * the screen shows the bean's title and page, toggles the bean in the matching CollectionStore
 * list, shares its URL and closes. Each open builds a new activity from the intent fired on the
 * application, so each one reads the store afresh.
 */
package flc.ast.activity;

import static flc.ast.ListTouch.beans;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

import flc.ast.R;
import flc.ast.util.CollectionStore;
import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    @Before
    public void clearStore() {
        // Each test starts with nothing collected, so the first collect click selects rather than
        // deselects.
        CollectionStore.store.a.edit().clear().commit();
    }

    @Test
    public void showsThePageCollectsSharesAndGoesBack() {
        StkResBean lesson = beans("osesgIfkMoV", 1).get(0);
        DetailsActivity details = open(lesson, 1);
        assertEquals(lesson.getName(), ((TextView) details.findViewById(R.id.tvTitle)).getText().toString());
        WebView web = details.findViewById(R.id.webView);
        assertEquals(lesson.getUrl(), shadowOf(web).getLastLoadedUrl());
        // The URL is a file URI whose path is an existing file.
        assertTrue(new File(Uri.parse(lesson.getUrl()).getPath()).isFile());

        details.findViewById(R.id.ivCollect).performClick();
        assertTrue(details.findViewById(R.id.ivCollect).isSelected());
        assertEquals(Collections.singletonList(lesson), CollectionStore.getTeachList());
        // A second screen for the same bean opens already selected, so the collected state comes
        // from the store, not from the first screen.
        assertTrue(open(lesson, 1).findViewById(R.id.ivCollect).isSelected());
        // Clicking the first screen's heart again uncollects the lesson and leaves an empty list.
        details.findViewById(R.id.ivCollect).performClick();
        assertTrue(CollectionStore.getTeachList().isEmpty());

        details.findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(lesson.getUrl(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // The title view also acts as the back control: clicking it finishes the screen.
        details.findViewById(R.id.tvTitle).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void aScoreIsCollectedInTheScoreList() {
        StkResBean score = beans("KvpEDt26y4f", 1).get(0);
        DetailsActivity details = open(score, 2);
        assertFalse(details.findViewById(R.id.ivCollect).isSelected());
        details.findViewById(R.id.ivCollect).performClick();
        assertEquals(Collections.singletonList(score), CollectionStore.getPianoScoreList());
        // Collecting with type 2 leaves the teach list unwritten, and it reads as null there,
        // unlike the empty list left after uncollecting in the test above.
        assertTrue(CollectionStore.getTeachList() == null);
    }

    private static DetailsActivity open(StkResBean bean, int type) {
        Application app = RuntimeEnvironment.getApplication();
        // start is given the application context, so the intent it fires is read from the
        // application's shadow.
        DetailsActivity.start(app, bean, type);
        return Robolectric.buildActivity(DetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }
}

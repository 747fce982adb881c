/*
 * Robolectric tests that start HomeActivity, wait with idle() after setup and after each click,
 * and then check the rvHot list and the screens its clicks open. The first test checks that
 * tvChange swaps in another page of six items and wraps to the first page after the last one. The
 * second test checks that a row's ivDialog opens DetailsActivity with that item, and that
 * ivMakeScore and ivTeachStart open PianoScoreActivity and PianoTeachActivity. It reads each
 * started screen from the Robolectric shadow of the activity.
 */
package flc.ast.fragment;

import static flc.ast.ListTouch.idle;
import static flc.ast.ListTouch.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.R;
import flc.ast.activity.DetailsActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.PianoScoreActivity;
import flc.ast.activity.PianoTeachActivity;
import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
public class ScoreFragmentTest {

    @Test
    public void changeShowsTheNextSixAndWrapsToTheFirst() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        // The same adapter object is kept across clicks, so later asserts see its data replaced in
        // place and not a new adapter.
        BaseQuickAdapter<?, ?> hot = (BaseQuickAdapter<?, ?>) ((RecyclerView) home.findViewById(R.id.rvHot)).getAdapter();
        assertEquals(6, hot.getData().size());
        assertEquals("每天十分钟：五指练习", name(hot, 0));
        home.findViewById(R.id.tvChange).performClick();
        idle();
        assertEquals(6, hot.getData().size());
        // Position 4 of the second page is checked, which differs from the first page's position
        // 0, so the page really changed.
        assertEquals("成人学琴的五个建议", name(hot, 4));
        // Past the last page the list comes back to the first six.
        home.findViewById(R.id.tvChange).performClick();
        idle();
        assertEquals(6, hot.getData().size());
        assertEquals("每天十分钟：五指练习", name(hot, 0));
    }

    @Test
    public void aLessonOpensItsDetailsAndTheButtonsOpenTheLists() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        RecyclerView rvHot = home.findViewById(R.id.rvHot);
        // Row 1 is the second item of the first page, which the expected name on the
        // DetailsActivity extra matches.
        row(rvHot, 1).findViewById(R.id.ivDialog).performClick();
        // getNextStartedActivity takes the oldest intent not yet read, so each later call sees the
        // activity from the next click, in click order.
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("哈农第一条快速上手", ((StkResBean) details.getSerializableExtra("data")).getName());
        // The default 0 is returned when the extra is missing, so expecting 1 proves the click set
        // key_type.
        assertEquals(1, details.getIntExtra("key_type", 0));
        home.findViewById(R.id.ivMakeScore).performClick();
        assertEquals(PianoScoreActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.ivTeachStart).performClick();
        assertEquals(PianoTeachActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static String name(BaseQuickAdapter<?, ?> adapter, int position) {
        // Each item is cast to StkResBean, so an adapter holding any other type fails here with a
        // ClassCastException.
        return ((StkResBean) adapter.getData().get(position)).getName();
    }
}

/*
 * Drives the piano lessons screen through Robolectric with touch helpers from ListTouch. The test
 * checks the first page of lessons, paging by dragging the refresh layout, opening a lesson's
 * details by tapping its row, and opening search.
 */
package flc.ast.activity;

import static flc.ast.ListTouch.dragUntil;
import static flc.ast.ListTouch.idle;
import static flc.ast.ListTouch.row;
import static flc.ast.ListTouch.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.R;
import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
public class PianoTeachActivityTest {

    @Test
    public void lessonsPageByTouchAndOpenDetailsAndSearch() {
        PianoTeachActivity activity = Robolectric.buildActivity(PianoTeachActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.rvTeachList);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page holds ten lessons. Dragging the refresh layout one way adds two more (10
        // to 12). Dragging it the other way brings the list back to the first ten.
        assertEquals(10, adapter.getData().size());
        View refresh = activity.findViewById(R.id.refreshLayout);
        dragUntil(refresh, true, () -> adapter.getData().size() > 10);
        assertEquals(12, adapter.getData().size());
        dragUntil(refresh, false, () -> adapter.getData().size() == 10);
        assertEquals(10, adapter.getData().size());

        tap(list, 20, row(list, 0).getTop() + 20);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("钢琴入门第一课：认识键盘", ((StkResBean) details.getSerializableExtra("data")).getName());
        // Lessons open their details with key_type 1. The search screen gets the same type through
        // its static searchType field, read when it is created.
        assertEquals(1, details.getIntExtra("key_type", 0));
        activity.findViewById(R.id.rltTeachSearch).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, SearchActivity.searchType);
    }
}

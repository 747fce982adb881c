/*
 * Checks the piano score list: its first page, loading another page and refreshing by dragging,
 * collecting and uncollecting a score through CollectionStore, opening details and search, and
 * going back. The store is cleared before each test, so the collect clicks start from an
 * uncollected score. The main looper is idled after the screen is built, so the first page is
 * listed before any row is read.
 */
package flc.ast.activity;

import static flc.ast.ListTouch.dragUntil;
import static flc.ast.ListTouch.idle;
import static flc.ast.ListTouch.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import flc.ast.R;
import flc.ast.util.CollectionStore;
import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
public class PianoScoreActivityTest {

    @Before
    public void clearStore() {
        CollectionStore.store.a.edit().clear().commit();
    }

    @Test
    public void opensWithTheFirstPageLoadsMoreAndRefreshesByTouch() {
        PianoScoreActivity activity = Robolectric.buildActivity(PianoScoreActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.rvScoreList);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page holds 10 scores.
        assertEquals(10, adapter.getData().size());
        View refresh = activity.findViewById(R.id.refreshLayout);
        // dragUntil repeats the drag until the condition holds; with true it loads the next page,
        // which adds 2 items for 12 in all, the last of them named as checked below.
        dragUntil(refresh, true, () -> adapter.getData().size() > 10);
        assertEquals(12, adapter.getData().size());
        assertEquals("念故乡", ((StkResBean) adapter.getData().get(11)).getName());
        // With false the drag refreshes, and the list goes back to the first page of 10.
        dragUntil(refresh, false, () -> adapter.getData().size() == 10);
        assertEquals(10, adapter.getData().size());
        assertEquals("小星星", ((StkResBean) adapter.getData().get(0)).getName());
    }

    @Test
    public void aScoreIsCollectedUncollectedOpenedAndSearched() {
        PianoScoreActivity activity = Robolectric.buildActivity(PianoScoreActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.rvScoreList);
        StkResBean first = (StkResBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        // The heart on row 0 collects its score, and the row's edit view turns selected to show
        // it.
        row(list, 0).findViewById(R.id.ivScoreListItemCollection).performClick();
        assertTrue(row(list, 0).findViewById(R.id.riv_adapter_music_score_edit).isSelected());
        // Kept as JSON and read back as new beans, equal by value.
        assertEquals(Collections.singletonList(first), CollectionStore.getPianoScoreList());
        // A second click uncollects it, and the stored list becomes empty rather than null.
        row(list, 0).findViewById(R.id.ivScoreListItemCollection).performClick();
        assertFalse(row(list, 0).findViewById(R.id.riv_adapter_music_score_edit).isSelected());
        assertTrue(CollectionStore.getPianoScoreList().isEmpty());

        // Tapping the body of row 2 opens details for that score with type 2.
        row(list, 2).findViewById(R.id.llScoreListItemSingle).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("致爱丽丝", ((StkResBean) details.getSerializableExtra("data")).getName());
        assertEquals(2, details.getIntExtra("key_type", 0));

        activity.findViewById(R.id.rltScoreSearch).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Search opens for type 2 through SearchActivity's static searchType.
        assertEquals(2, SearchActivity.searchType);
        activity.findViewById(R.id.ivPianoScoreBack).performClick();
        assertTrue(activity.isFinishing());
    }
}

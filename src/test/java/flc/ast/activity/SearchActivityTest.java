/*
 * Checks the search screen in its two modes, which are chosen through the static
 * SearchActivity.searchType before the screen is built. The search() helper types a word, starts
 * the search with either the button or the keyboard's search key, idles and returns the adapter's
 * rows. The tests check the results, the collected mark, the empty view and the details intent a
 * tapped row starts.
 */
package flc.ast.activity;

import static flc.ast.ListTouch.idle;
import static flc.ast.ListTouch.row;
import static flc.ast.ListTouch.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import flc.ast.R;
import flc.ast.util.CollectionStore;
import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void clearStore() {
        // Each test starts with nothing collected, so no result row is marked unless the test
        // collects it.
        CollectionStore.store.a.edit().clear().commit();
    }

    @Test
    public void scoresAreFoundMarkedAndOpened() {
        // Type 2 searches scores. It has to be set before the screen is built, because the screen
        // reads it then.
        SearchActivity.searchType = 2;
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        List<StkResBean> found = search(search, "欢乐", true);
        assertEquals(1, found.size());
        assertEquals("欢乐颂", found.get(0).getName());
        RecyclerView list = search.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.emptyView).getVisibility());
        // Nothing is collected yet, so the row's mark is not selected.
        assertTrue(!row(list, 0).findViewById(R.id.riv_adapter_music_score_edit).isSelected());

        // A collected score is marked in the results.
        List<StkResBean> collected = new ArrayList<>(found);
        // Saves the found score as collected. The next search then shows its row as marked.
        CollectionStore.savePianoScoreList(collected);
        search(search, "欢乐", false);
        assertTrue(row(list, 0).findViewById(R.id.riv_adapter_music_score_edit).isSelected());
        tap(list, 20, row(list, 0).getTop() + 20);
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // Details gets the same bean that was found, with key_type 2 for scores.
        assertEquals(found.get(0), details.getSerializableExtra("data"));
        assertEquals(2, details.getIntExtra("key_type", 0));

        // A word with no match shows the empty view and hides the list.
        search(search, "钢琴王子", true);
        assertEquals(View.VISIBLE, search.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void lessonsAreFoundAmongTheLessonsAndTheHotList() {
        SearchActivity.searchType = 1;
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The lesson search looks through the lessons and the hot list. Of the two matches, the
        // lesson listed first comes before the second row.
        List<StkResBean> found = search(search, "弹", false);
        assertEquals(2, found.size());
        assertEquals("钢琴入门第七课：右手弹小星星", found.get(0).getName());
        RecyclerView list = search.findViewById(R.id.recyclerView);
        tap(list, 20, row(list, 1).getTop() + 20);
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals("零基础弹欢乐颂", ((StkResBean) details.getSerializableExtra("data")).getName());
        // Lessons open their details with key_type 1.
        assertEquals(1, details.getIntExtra("key_type", 0));
    }

    /** Types the word and searches with the button or the keyboard's search key; returns the rows. */
    @SuppressWarnings("unchecked")
    private static List<StkResBean> search(SearchActivity search, String word, boolean button) {
        EditText edit = search.findViewById(R.id.etSearch);
        edit.setText(word);
        // Both ways of starting a search reach the same results, and the tests use each of them.
        if (button) {
            search.findViewById(R.id.tvSearch).performClick();
        } else {
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        idle();
        // The cast is unchecked because the adapter is read as BaseQuickAdapter<?, ?>. The rows
        // are the adapter's data after idling.
        return (List<StkResBean>) ((BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }
}

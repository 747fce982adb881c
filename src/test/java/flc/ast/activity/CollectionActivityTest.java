/*
 * Drives the collection screen under Robolectric for four kinds of content, chosen by the static
 * CollectionActivity.collectionType. Each test seeds CollectionStore, picks a type through open,
 * and then works the list with the shared ListTouch helpers. It taps row buttons, drags a row left
 * to reveal its delete button, and reads the intents the activity starts. Uncollecting or deleting
 * a row writes to the store at once, so the assertions read the store right after each click.
 */
package flc.ast.activity;

import static flc.ast.ListTouch.beans;
import static flc.ast.ListTouch.drag;
import static flc.ast.ListTouch.row;
import static flc.ast.ListTouch.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.midi.lib.model.MidFileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import flc.ast.R;
import flc.ast.util.CollectionStore;
import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    @Before
    public void clearStore() {
        // Clearing and committing before each test keeps items collected by an earlier test out of
        // the counts asserted here.
        CollectionStore.store.a.edit().clear().commit();
    }

    @Test
    public void scoresToggleDeleteAndOpenDetails() {
        List<StkResBean> scores = beans("KvpEDt26y4f", 3);
        CollectionStore.savePianoScoreList(scores);
        CollectionActivity activity = open(2);
        RecyclerView list = activity.findViewById(R.id.rvCollection);
        // Every listed score starts selected because each one came from the store; the click on
        // row 0 turns it off and removes only scores 0 from the store, leaving scores 1 and 2.
        assertTrue(row(list, 0).findViewById(R.id.riv_adapter_music_score_edit).isSelected());
        row(list, 0).findViewById(R.id.ivScoreCollect).performClick();
        assertFalse(row(list, 0).findViewById(R.id.riv_adapter_music_score_edit).isSelected());
        assertEquals(scores.subList(1, 3), CollectionStore.getPianoScoreList());
        // Deleting another row keeps the uncollected one out of the store.
        slideOpenAndTapTheHiddenButton(list, 1);
        // Uncollecting row 0 left it in the list, so deleting row 1 leaves two rows (scores 0 and
        // 2) while the store keeps only scores 2.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(Collections.singletonList(scores.get(2)), CollectionStore.getPianoScoreList());
        // Row 1 now shows scores 2; its detail intent carries the bean as "data" and the
        // collection type as "key_type".
        row(list, 1).findViewById(R.id.ivScoreGoDetail).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(scores.get(2), details.getSerializableExtra("data"));
        assertEquals(2, details.getIntExtra("key_type", 0));
    }

    @Test
    public void lessonsOpenDetailsAndAreRemovedBySliding() {
        List<StkResBean> lessons = beans("osesgIfkMoV", 2);
        // Type 1 lists the lessons seeded here under "key_piano_teach_list"; both rows must be
        // there, since row 1 is clicked next.
        CollectionStore.store.d("key_piano_teach_list", GsonUtils.toJson(lessons));
        CollectionActivity activity = open(1);
        RecyclerView list = activity.findViewById(R.id.rvCollection);
        row(list, 1).findViewById(R.id.ivScreenGoDetail).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(lessons.get(1), details.getSerializableExtra("data"));
        assertEquals(1, details.getIntExtra("key_type", 0));

        // A short drag snaps back; an open row closes when another row is touched.
        View second = row(list, 1);
        int y = second.getTop() + second.getHeight() / 2;
        // A drag of 10% of the width (0.6 to 0.5) is too short to open the row, so its scroll
        // returns to 0, while the 70% drag below (0.8 to 0.1) leaves it open.
        drag(list, list.getWidth() * 0.6f, y, list.getWidth() * 0.5f, y);
        assertEquals(0, second.getScrollX());
        drag(list, list.getWidth() * 0.8f, y, list.getWidth() * 0.1f, y);
        assertTrue(second.getScrollX() > 0);
        // Touching row 0 near its left edge closes the row that was open.
        tap(list, 20, row(list, 0).getTop() + 5);
        assertEquals(0, second.getScrollX());

        // Each deletion takes position 0: after the first, the store holds only lessons 1, and
        // after the second the list is hidden and the empty-state subtitle shows.
        slideOpenAndTapTheHiddenButton(list, 0);
        assertEquals(Collections.singletonList(lessons.get(1)), CollectionStore.getTeachList());
        slideOpenAndTapTheHiddenButton(list, 0);
        assertTrue(CollectionStore.getTeachList().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.subtitleView).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void songsPlayInListenModeAndAreRemoved() {
        // Type 5 lists the first two built-in hot songs, given as JSON under the song-collection
        // key.
        CollectionStore.store.d("key_song_collection_list", GsonUtils.toJson(MidFileProvider.getHot().subList(0, 2)));
        CollectionActivity activity = open(5);
        RecyclerView list = activity.findViewById(R.id.rvCollection);
        row(list, 1).findViewById(R.id.ivHotSongFm).performClick();
        // The play button starts PianoTrainActivity; building it from that intent shows which mode
        // the screen opened in.
        PianoTrainActivity player = Robolectric.buildActivity(PianoTrainActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Listen mode: the collect heart shows, the record button doesn't.
        assertEquals(View.VISIBLE, player.findViewById(R.id.ivCollection).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.ivReplay).getVisibility());
        // The heart on row 0 uncollects the first song, so the store keeps only the second of the
        // two.
        row(list, 0).findViewById(R.id.ivHotSongCollect).performClick();
        assertEquals(MidFileProvider.getHot().subList(1, 2), CollectionStore.getSongList());
    }

    @Test
    public void clearAllAfterConfirmingShowsTheEmptyState() {
        CollectionStore.savePianoScoreList(beans("KvpEDt26y4f", 2));
        CollectionActivity activity = open(2);
        // The clean button asks through a dialog; confirming empties the stored scores and
        // switches the screen to its empty state.
        activity.findViewById(R.id.cleanView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivCleanConfirm).performClick();
        assertTrue(CollectionStore.getPianoScoreList().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.subtitleView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rvCollection).getVisibility());
        // With nothing left, a second clean shows the no-collection toast; idling first runs the
        // work posted by the click.
        activity.findViewById(R.id.cleanView).performClick();
        flc.ast.ListTouch.idle();
        assertEquals(activity.getString(R.string.no_collection), ShadowToast.getTextOfLatestToast());
    }

    private static CollectionActivity open(int type) {
        // Set before the activity is built so the new screen opens with it; the static value
        // carries over between tests, so every test passes its own.
        CollectionActivity.collectionType = type;
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        // Idling the main looper runs work posted while the activity started, before any row is
        // looked up.
        flc.ast.ListTouch.idle();
        return activity;
    }

    /** Drags the row left by touch until it stays open, then taps the button that showed at its right end. */
    private static void slideOpenAndTapTheHiddenButton(RecyclerView list, int position) {
        View row = row(list, position);
        // Taking the row's vertical middle keeps both the drag and the tap inside this row.
        int y = row.getTop() + row.getHeight() / 2;
        drag(list, list.getWidth() * 0.8f, y, list.getWidth() * 0.1f, y);
        // Checking the scroll first makes a failed slide fail here rather than at the later store
        // assertions.
        assertTrue(row.getScrollX() > 0);
        tap(list, list.getWidth() - 10, y);
    }
}

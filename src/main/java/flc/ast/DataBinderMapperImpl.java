/*
 * Resolves this module's layouts to their generated bindings. The static block fills the id and
 * tag tables at class load. getDataBinder then checks that the inflated root's tag belongs to the
 * requested layout, and newBinding maps the tagged views into a slot array and passes them, cast
 * to their view types, to that layout's BindingImpl. getLayoutId reads the tag table backwards,
 * and collectDependencies hands on the mappers of the other modules.
 */
package flc.ast;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtaza.beat.lib.core.BeatView;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSeekBar;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import flc.ast.databinding.*;
import flc.ast.view.SlideRecyclerView;
import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

/**
 * The app module's mapper: turns the tagged root of an flc layout into its binding. Each binding
 * constructor takes the bound views in ascending id order; {@code b[slot]} follows the slots of the
 * Impl's sViewsWithIds. A new layout needs a LAYOUT_ constant, an {@link #add} line and a case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids must stay distinct and above 0, because 0 is what INTERNAL_LAYOUT_ID_LOOKUP
     * returns for an unknown layout and getDataBinder treats it as not this module's. Their order
     * need not follow the names, as ACTIVITYHOME being 24 shows.
     */
    private static final int LAYOUT_ACTIVITYBEATRECORD = 1;
    private static final int LAYOUT_ACTIVITYCOLLECTION = 2;
    private static final int LAYOUT_ACTIVITYDETAILS = 3;
    private static final int LAYOUT_ACTIVITYMUSICLIST = 4;
    private static final int LAYOUT_ACTIVITYPIANO = 5;
    private static final int LAYOUT_ACTIVITYPIANOSCORE = 6;
    private static final int LAYOUT_ACTIVITYPIANOTEACH = 7;
    private static final int LAYOUT_ACTIVITYPIANOTRAIN = 8;
    private static final int LAYOUT_ACTIVITYRECORDLIST = 9;
    private static final int LAYOUT_ACTIVITYSEARCH = 10;
    private static final int LAYOUT_DIALOGAPPRECIATE = 11;
    private static final int LAYOUT_DIALOGCLEAN = 12;
    private static final int LAYOUT_DIALOGMORE = 13;
    private static final int LAYOUT_DIALOGNOTE = 14;
    private static final int LAYOUT_DIALOGPRACTICE = 15;
    private static final int LAYOUT_DIALOGRECORD = 16;
    private static final int LAYOUT_DIALOGSET = 17;
    private static final int LAYOUT_DIALOGTIMBRE = 18;
    private static final int LAYOUT_DIALOGTIMER = 19;
    private static final int LAYOUT_FRAGMENTMETRONOME = 20;
    private static final int LAYOUT_FRAGMENTSCORE = 21;
    private static final int LAYOUT_ITEMNOTE = 22;
    private static final int LAYOUT_ITEMTIMBRE = 23;
    private static final int LAYOUT_ACTIVITYHOME = 24;

    /** R.layout id to local id; 0 for a layout of another module. */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();
    /** Local id to the root tag "layout/<name>_0". */
    private static final SparseArray<String> TAGS = new SparseArray<>();
    /** Root tag to R.layout id. */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        // Runs once at class load, so all three tables are full before the first getDataBinder or
        // getLayoutId call. A layout left out here makes getDataBinder return null even when
        // newBinding has a case for it.
        add(LAYOUT_ACTIVITYBEATRECORD, R.layout.activity_beat_record, "activity_beat_record");
        add(LAYOUT_ACTIVITYCOLLECTION, R.layout.activity_collection, "activity_collection");
        add(LAYOUT_ACTIVITYDETAILS, R.layout.activity_details, "activity_details");
        add(LAYOUT_ACTIVITYMUSICLIST, R.layout.activity_music_list, "activity_music_list");
        add(LAYOUT_ACTIVITYPIANO, R.layout.activity_piano, "activity_piano");
        add(LAYOUT_ACTIVITYPIANOSCORE, R.layout.activity_piano_score, "activity_piano_score");
        add(LAYOUT_ACTIVITYPIANOTEACH, R.layout.activity_piano_teach, "activity_piano_teach");
        add(LAYOUT_ACTIVITYPIANOTRAIN, R.layout.activity_piano_train, "activity_piano_train");
        add(LAYOUT_ACTIVITYRECORDLIST, R.layout.activity_record_list, "activity_record_list");
        add(LAYOUT_ACTIVITYSEARCH, R.layout.activity_search, "activity_search");
        add(LAYOUT_DIALOGAPPRECIATE, R.layout.dialog_appreciate, "dialog_appreciate");
        add(LAYOUT_DIALOGCLEAN, R.layout.dialog_clean, "dialog_clean");
        add(LAYOUT_DIALOGMORE, R.layout.dialog_more, "dialog_more");
        add(LAYOUT_DIALOGNOTE, R.layout.dialog_note, "dialog_note");
        add(LAYOUT_DIALOGPRACTICE, R.layout.dialog_practice, "dialog_practice");
        add(LAYOUT_DIALOGRECORD, R.layout.dialog_record, "dialog_record");
        add(LAYOUT_DIALOGSET, R.layout.dialog_set, "dialog_set");
        add(LAYOUT_DIALOGTIMBRE, R.layout.dialog_timbre, "dialog_timbre");
        add(LAYOUT_DIALOGTIMER, R.layout.dialog_timer, "dialog_timer");
        add(LAYOUT_FRAGMENTMETRONOME, R.layout.fragment_metronome, "fragment_metronome");
        add(LAYOUT_FRAGMENTSCORE, R.layout.fragment_score, "fragment_score");
        add(LAYOUT_ITEMNOTE, R.layout.item_note, "item_note");
        add(LAYOUT_ITEMTIMBRE, R.layout.item_timbre, "item_timbre");
        add(LAYOUT_ACTIVITYHOME, R.layout.activity_home, "activity_home");
    }

    /**
     * Writes one layout into all three tables. For activity_piano the tag is
     * layout/activity_piano_0, and it links local id 5 and R.layout.activity_piano both ways.
     * Adding a name again overwrites its entries.
     */
    private static void add(int localId, int layoutId, String name) {
        String tag = "layout/" + name + "_0";
        INTERNAL_LAYOUT_ID_LOOKUP.put(layoutId, localId);
        TAGS.put(localId, tag);
        LAYOUT_IDS.put(tag, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layouts of other modules give 0 here and return null, so another mapper can answer for
        // them.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // A root with no tag cannot be checked against the layout, so inflation fails at once
        // instead of binding the wrong views.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must equal the one add built. For example, asking for activity_piano with a root
        // tagged layout/dialog_set_0 throws here rather than failing later on a cast.
        if (!TAGS.get(localizedLayoutId).equals(tag)) {
            throw new IllegalArgumentException("The tag for " + TAGS.get(localizedLayoutId)
                    + " is invalid. Received: " + tag);
        }
        ViewDataBinding binding = newBinding(component, view, localizedLayoutId);
        // Stores the binding on its root view so it can be found from that view later.
        // invalidateAll then marks every expression dirty, so the first rebind sets all values.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    /**
     * Each case passes mapBindings a count one above the highest slot it reads, slot 0 being the
     * root. Each cast must match the view's type in the layout, or inflation throws
     * ClassCastException. Argument position and slot number follow different orders, so a layout
     * change can move either one.
     */
    private static ViewDataBinding newBinding(DataBindingComponent c, View v, int localizedLayoutId) {
        Object[] b;
        switch (localizedLayoutId) {
            case LAYOUT_ACTIVITYBEATRECORD:
                // A count of 5 covers slots 0 to 4. The RelativeLayout comes from slot 2 but is
                // the first argument, and the TextView from slot 1 is the second.
                b = ViewDataBinding.mapBindings(c, v, 5, null, ActivityBeatRecordBindingImpl.sViewsWithIds);
                return new ActivityBeatRecordBindingImpl(c, v, (RelativeLayout) b[2], (TextView) b[1],
                        (TextView) b[4], (RecyclerView) b[3]);
            case LAYOUT_ACTIVITYCOLLECTION:
                // Slot 4 must hold this module's SlideRecyclerView; a plain RecyclerView there
                // would fail this cast.
                b = ViewDataBinding.mapBindings(c, v, 6, null, ActivityCollectionBindingImpl.sViewsWithIds);
                return new ActivityCollectionBindingImpl(c, v, (RelativeLayout) b[3], (TextView) b[1],
                        (TextView) b[5], (SlideRecyclerView) b[4], (TextView) b[2]);
            case LAYOUT_ACTIVITYDETAILS:
                b = ViewDataBinding.mapBindings(c, v, 6, null, ActivityDetailsBindingImpl.sViewsWithIds);
                return new ActivityDetailsBindingImpl(c, v, (RelativeLayout) b[4], (TextView) b[1],
                        (ImageView) b[2], (ImageView) b[3], (WebView) b[5]);
            case LAYOUT_ACTIVITYMUSICLIST:
                b = ViewDataBinding.mapBindings(c, v, 6, null, ActivityMusicListBindingImpl.sViewsWithIds);
                // Two RecyclerViews share this layout and are passed as slot 4, then slot 3.
                // Swapping them would still cast, but each list would bind to the other's field.
                return new ActivityMusicListBindingImpl(c, v, (ImageView) b[1], (ImageView) b[2], (TextView) b[5],
                        (RecyclerView) b[4], (RecyclerView) b[3]);
            case LAYOUT_ACTIVITYPIANO:
                // A count of 12 maps eleven views in slots 1 to 11, with the PianoSeekBar at slot
                // 9 and the PianoKeyBoard at slot 11.
                b = ViewDataBinding.mapBindings(c, v, 12, null, ActivityPianoBindingImpl.sViewsWithIds);
                return new ActivityPianoBindingImpl(c, v, (ImageView) b[10], (ImageView) b[1], (ImageView) b[2],
                        (ImageView) b[3], (ImageView) b[4], (ImageView) b[7], (ImageView) b[8], (LinearLayout) b[5],
                        (PianoKeyBoard) b[11], (PianoSeekBar) b[9], (TextView) b[6]);
            case LAYOUT_ACTIVITYPIANOSCORE:
                b = ViewDataBinding.mapBindings(c, v, 6, null, ActivityPianoScoreBindingImpl.sViewsWithIds);
                return new ActivityPianoScoreBindingImpl(c, v, (RelativeLayout) b[3], (TextView) b[1],
                        (ImageView) b[2], (SmartRefreshLayout) b[4], (RecyclerView) b[5]);
            case LAYOUT_ACTIVITYPIANOTEACH:
                // activity_piano_score and activity_piano_teach map the same view types to the
                // same slots, so these two cases stay alike.
                b = ViewDataBinding.mapBindings(c, v, 6, null, ActivityPianoTeachBindingImpl.sViewsWithIds);
                return new ActivityPianoTeachBindingImpl(c, v, (RelativeLayout) b[3], (TextView) b[1],
                        (ImageView) b[2], (SmartRefreshLayout) b[4], (RecyclerView) b[5]);
            case LAYOUT_ACTIVITYPIANOTRAIN:
                // A count of 15 maps fourteen views in slots 1 to 14, ending with the ProgressBar
                // at slot 13 and the PianoSongPlayer at slot 14.
                b = ViewDataBinding.mapBindings(c, v, 15, null, ActivityPianoTrainBindingImpl.sViewsWithIds);
                return new ActivityPianoTrainBindingImpl(c, v, (ImageView) b[5], (ImageView) b[12],
                        (ImageView) b[1], (ImageView) b[3], (ImageView) b[4], (ImageView) b[10], (ImageView) b[6],
                        (ImageView) b[9], (LinearLayout) b[7], (ProgressBar) b[13], (PianoSeekBar) b[11],
                        (PianoSongPlayer) b[14], (TextView) b[8], (TextView) b[2]);
            case LAYOUT_ACTIVITYRECORDLIST:
                b = ViewDataBinding.mapBindings(c, v, 4, null, ActivityRecordListBindingImpl.sViewsWithIds);
                return new ActivityRecordListBindingImpl(c, v, (TextView) b[3], (ImageView) b[1],
                        (RecyclerView) b[2]);
            case LAYOUT_ACTIVITYSEARCH:
                b = ViewDataBinding.mapBindings(c, v, 6, null, ActivitySearchBindingImpl.sViewsWithIds);
                return new ActivitySearchBindingImpl(c, v, (TextView) b[4], (EditText) b[2],
                        (ImageView) b[1], (RecyclerView) b[5], (TextView) b[3]);
            case LAYOUT_DIALOGAPPRECIATE:
                b = ViewDataBinding.mapBindings(c, v, 4, null, DialogAppreciateBindingImpl.sViewsWithIds);
                return new DialogAppreciateBindingImpl(c, v, (ImageView) b[2], (ImageView) b[1], (ImageView) b[3]);
            case LAYOUT_DIALOGCLEAN:
                b = ViewDataBinding.mapBindings(c, v, 3, null, DialogCleanBindingImpl.sViewsWithIds);
                return new DialogCleanBindingImpl(c, v, (ImageView) b[1], (ImageView) b[2]);
            case LAYOUT_DIALOGMORE:
                b = ViewDataBinding.mapBindings(c, v, 5, null, DialogMoreBindingImpl.sViewsWithIds);
                // All four views are TextViews read as slots 4, 3, 1, 2. A wrong slot here fails
                // no cast; it just binds the wrong text.
                return new DialogMoreBindingImpl(c, v, (TextView) b[4], (TextView) b[3], (TextView) b[1],
                        (TextView) b[2]);
            case LAYOUT_DIALOGNOTE:
                b = ViewDataBinding.mapBindings(c, v, 5, null, DialogNoteBindingImpl.sViewsWithIds);
                return new DialogNoteBindingImpl(c, v, (ImageView) b[3], (ImageView) b[4], (RecyclerView) b[2],
                        (RecyclerView) b[1]);
            case LAYOUT_DIALOGPRACTICE:
                b = ViewDataBinding.mapBindings(c, v, 9, null, DialogPracticeBindingImpl.sViewsWithIds);
                return new DialogPracticeBindingImpl(c, v, (ImageView) b[7], (ImageView) b[1], (ImageView) b[8],
                        (ImageView) b[3], (ImageView) b[4], (ImageView) b[5], (ImageView) b[6], (TextView) b[2]);
            case LAYOUT_DIALOGRECORD:
                b = ViewDataBinding.mapBindings(c, v, 5, null, DialogRecordBindingImpl.sViewsWithIds);
                return new DialogRecordBindingImpl(c, v, (StkEditText) b[2], (ImageView) b[3], (ImageView) b[4],
                        (TextView) b[1]);
            case LAYOUT_DIALOGSET:
                b = ViewDataBinding.mapBindings(c, v, 5, null, DialogSetBindingImpl.sViewsWithIds);
                // As with dialog_more, four views of one type (slots 2, 4, 1, 3) make an ordering
                // slip silent.
                return new DialogSetBindingImpl(c, v, (StkTextView) b[2], (StkTextView) b[4], (StkTextView) b[1],
                        (StkTextView) b[3]);
            case LAYOUT_DIALOGTIMBRE:
                b = ViewDataBinding.mapBindings(c, v, 4, null, DialogTimbreBindingImpl.sViewsWithIds);
                return new DialogTimbreBindingImpl(c, v, (ImageView) b[2], (ImageView) b[3], (RecyclerView) b[1]);
            case LAYOUT_DIALOGTIMER:
                b = ViewDataBinding.mapBindings(c, v, 6, null, DialogTimerBindingImpl.sViewsWithIds);
                return new DialogTimerBindingImpl(c, v, (ImageView) b[4], (ImageView) b[5], (RecyclerView) b[2],
                        (RecyclerView) b[3], (StkTextView) b[1]);
            case LAYOUT_FRAGMENTMETRONOME:
                b = ViewDataBinding.mapBindings(c, v, 15, null, FragmentMetronomeBindingImpl.sViewsWithIds);
                // A count of 15 maps fourteen views in slots 1 to 14. The BeatView is at slot 3,
                // and slot 14 holds the second RelativeLayout argument.
                return new FragmentMetronomeBindingImpl(c, v, (BeatView) b[3], (RelativeLayout) b[2],
                        (RelativeLayout) b[14], (ImageView) b[6], (ImageView) b[9], (TextView) b[7],
                        (ImageView) b[10], (ImageView) b[4], (ImageView) b[1], (ImageView) b[12], (TextView) b[8],
                        (ImageView) b[11], (StkTextView) b[5], (TextView) b[13]);
            case LAYOUT_FRAGMENTSCORE:
                b = ViewDataBinding.mapBindings(c, v, 7, null, FragmentScoreBindingImpl.sViewsWithIds);
                return new FragmentScoreBindingImpl(c, v, (RelativeLayout) b[1], (RelativeLayout) b[6],
                        (ImageView) b[4], (ImageView) b[3], (ImageView) b[2], (RecyclerView) b[5]);
            case LAYOUT_ITEMNOTE:
                // A null viewsWithIds and a count of 1 make slot 0, the root itself, the only
                // bound view, so the root must be the TextView.
                b = ViewDataBinding.mapBindings(c, v, 1, null, null);
                return new ItemNoteBindingImpl(c, v, (TextView) b[0]);
            case LAYOUT_ACTIVITYHOME:
                // No slot array is built; the constructor gets only the component and the root.
                return new ActivityHomeBindingImpl(c, v);
            // Case order is free: ITEMTIMBRE comes after ACTIVITYHOME here although its id is
            // lower.
            case LAYOUT_ITEMTIMBRE:
                b = ViewDataBinding.mapBindings(c, v, 3, null, ItemTimbreBindingImpl.sViewsWithIds);
                return new ItemTimbreBindingImpl(c, v, (ImageView) b[1], (StkTextView) b[2]);
            default:
                // Reached only for a local id that add registered without a case here, since ids
                // missing from the tables stop at getDataBinder's check.
                throw new IllegalStateException("No binding for local layout " + localizedLayoutId);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No flc layout has several roots (a <merge> root).
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0. For example, layout/dialog_set_0 gives
        // R.layout.dialog_set, while layout/other_0 gives 0.
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only BR._all has a name in this mapper; any other id gives null.
        return localId == BR._all ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The piano lib's mapper brings in the other module mappers as its own dependencies.
        List<DataBinderMapper> result = new ArrayList<>(2);
        // The piano lib's mapper is listed first, then the base adapters mapper, each a new
        // instance on every call.
        result.add(new com.valtaza.piano.lib.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}

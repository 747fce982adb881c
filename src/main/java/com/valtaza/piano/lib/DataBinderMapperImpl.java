/*
 * Data binding mapper for the piano library module. It translates the resource ids of ten piano
 * layouts into local codes 1 to 10. For a root view inflated from one of those layouts, it checks
 * the view's tag, collects the indexed child views with ViewDataBinding.mapBindings and builds the
 * matching generated BindingImpl. Layout names and binding names are looked up in the shared
 * LayoutNameMap and SparseBindingNames tables. collectDependencies lists the mappers of the other
 * modules, including the midi mapper, so their layouts can also be resolved.
 */
package com.valtaza.piano.lib;

import app.databinding2.LayoutNameMap;
import app.databinding2.SparseBindingNames;
import app.task.LayoutRegistry;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.common.res.databinding.LayoutCommonNoDataBinding;
import com.valtaza.piano.lib.databinding.ActivityPianoFreeTrainBindingImpl;
import com.valtaza.piano.lib.databinding.ActivityPianoRecListBindingImpl;
import com.valtaza.piano.lib.databinding.ActivityPianoSongListBindingImpl;
import com.valtaza.piano.lib.databinding.ActivityPianoSongTrainBindingImpl;
import com.valtaza.piano.lib.databinding.ActivityPianoStaffExerciseBindingImpl;
import com.valtaza.piano.lib.databinding.DialogPianoRecRenameBindingImpl;
import com.valtaza.piano.lib.databinding.FragmentPianoRecListBindingImpl;
import com.valtaza.piano.lib.databinding.FragmentPianoSongListBindingImpl;
import com.valtaza.piano.lib.databinding.FragmentPianoStaffExerciseBindingImpl;
import com.valtaza.piano.lib.databinding.FragmentPianoStaffSettingBindingImpl;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSeekBar;
import com.valtaza.piano.lib.widget.PianoSongPlayer;
import com.valtaza.piano.lib.widget.StaffView;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
     * mean "not one of this module's layouts".
     */
    private static final int LAYOUT_ACTIVITYPIANOFREETRAIN = 1;
    private static final int LAYOUT_ACTIVITYPIANORECLIST = 2;
    private static final int LAYOUT_ACTIVITYPIANOSONGLIST = 3;
    private static final int LAYOUT_ACTIVITYPIANOSONGTRAIN = 4;
    private static final int LAYOUT_ACTIVITYPIANOSTAFFEXERCISE = 5;
    private static final int LAYOUT_DIALOGPIANORECRENAME = 6;
    private static final int LAYOUT_FRAGMENTPIANORECLIST = 7;
    private static final int LAYOUT_FRAGMENTPIANOSONGLIST = 8;
    private static final int LAYOUT_FRAGMENTPIANOSTAFFEXERCISE = 9;
    private static final int LAYOUT_FRAGMENTPIANOSTAFFSETTING = 10;

    /**
     * Maps R.layout ids to the local codes above. It is sized for its ten entries and filled once
     * in the static block, before any lookup can run.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    static {
        // Each put pairs a generated resource id with a fixed local code. A new layout needs three
        // matching changes: a constant, a put here and a case in getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_piano_free_train, LAYOUT_ACTIVITYPIANOFREETRAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_piano_rec_list, LAYOUT_ACTIVITYPIANORECLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_piano_song_list, LAYOUT_ACTIVITYPIANOSONGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_piano_song_train, LAYOUT_ACTIVITYPIANOSONGTRAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_piano_staff_exercise, LAYOUT_ACTIVITYPIANOSTAFFEXERCISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_piano_rec_rename, LAYOUT_DIALOGPIANORECRENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_piano_rec_list, LAYOUT_FRAGMENTPIANORECLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_piano_song_list, LAYOUT_FRAGMENTPIANOSONGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_piano_staff_exercise, LAYOUT_FRAGMENTPIANOSTAFFEXERCISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_piano_staff_setting, LAYOUT_FRAGMENTPIANOSTAFFSETTING);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.activity_piano_rec_list gives 2 and selects
        // LAYOUT_ACTIVITYPIANORECLIST. An id from another module gives 0, skips the switch and
        // falls through to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The root of a binding layout carries a tag that names its layout variant. Without
            // that tag the variant cannot be identified, so the call fails with an exception.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYPIANOFREETRAIN: {
                    // The tag is the layout name plus a configuration suffix, and only the _0
                    // variant is known here. Any other tag for this layout reaches the
                    // IllegalArgumentException below.
                    if ("layout/activity_piano_free_train_0".equals(tag)) {
                        // mapBindings walks the hierarchy from view and fills an array of 9 slots.
                        // sViewsWithIds gives the slot index for each view that is found by its
                        // id, and slot 0 holds the root LinearLayout.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null,
                                ActivityPianoFreeTrainBindingImpl.sViewsWithIds);
                        TextView textView4 = (TextView) bindings[4];
                        ImageView imageView5 = (ImageView) bindings[5];
                        ImageView imageView1 = (ImageView) bindings[1];
                        ImageView imageView7 = (ImageView) bindings[7];
                        ImageView imageView3 = (ImageView) bindings[3];
                        ImageView imageView2 = (ImageView) bindings[2];
                        PianoKeyBoard keyBoard = (PianoKeyBoard) bindings[8];
                        PianoSeekBar seekBar = (PianoSeekBar) bindings[6];
                        // The constructor takes the views in its own parameter order, not in slot
                        // order. The slot numbers in the casts above tie each view to the layout,
                        // so they must change together with the layout file.
                        ActivityPianoFreeTrainBindingImpl binding = new ActivityPianoFreeTrainBindingImpl(component,
                                view, textView4, imageView5, imageView1, imageView7, imageView3, imageView2, keyBoard,
                                seekBar);
                        // -1L sets every dirty bit, so the first binding pass evaluates all
                        // expressions.
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        // The root's tag was cleared on the line above, once it had been read for
                        // the check. setRootTag then links the root view to this binding, and
                        // invalidateAll schedules the first evaluation.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    // The message is built by LayoutRegistry.concat from the received tag and this
                    // text, so the bad tag appears in the error.
                    throw new IllegalArgumentException(LayoutRegistry.concat(tag, "The tag for activity_piano_free_train is invalid. Received: "));
                }
                case LAYOUT_ACTIVITYPIANORECLIST: {
                    if ("layout/activity_piano_rec_list_0".equals(tag)) {
                        // This layout indexes only its root: one slot and no id table. Slot 0 is
                        // the root FrameLayout, which becomes the container field.
                        FrameLayout container = (FrameLayout) ViewDataBinding.mapBindings(component, view, 1, null,
                                null)[0];
                        ActivityPianoRecListBindingImpl binding = new ActivityPianoRecListBindingImpl(component, view,
                                container);
                        binding.mDirtyFlags = -1L;
                        // container is the root view itself here, so this clears the root tag
                        // before setRootTag reuses the same view.
                        binding.container.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(LayoutRegistry.concat(tag, "The tag for activity_piano_rec_list is invalid. Received: "));
                }
                case LAYOUT_ACTIVITYPIANOSONGLIST: {
                    if ("layout/activity_piano_song_list_0".equals(tag)) {
                        // Five slots, with the root LinearLayout at slot 0. A cast that does not
                        // match the widget in the layout file throws ClassCastException at this
                        // point.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
                                ActivityPianoSongListBindingImpl.sViewsWithIds);
                        TextView textView2 = (TextView) bindings[2];
                        FrameLayout frameLayout4 = (FrameLayout) bindings[4];
                        ImageView imageView1 = (ImageView) bindings[1];
                        RecyclerView recyclerView3 = (RecyclerView) bindings[3];
                        ActivityPianoSongListBindingImpl binding = new ActivityPianoSongListBindingImpl(component, view,
                                textView2, imageView1, recyclerView3);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(LayoutRegistry.concat(tag, "The tag for activity_piano_song_list is invalid. Received: "));
                }
                case LAYOUT_ACTIVITYPIANOSONGTRAIN: {
                    // Follows the same steps as the free-train case, with 9 slots. Here slot 4 is
                    // a ProgressBar and slot 8 a PianoSongPlayer.
                    if ("layout/activity_piano_song_train_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null,
                                ActivityPianoSongTrainBindingImpl.sViewsWithIds);
                        ImageView imageView5 = (ImageView) bindings[5];
                        ImageView imageView1 = (ImageView) bindings[1];
                        ImageView imageView7 = (ImageView) bindings[7];
                        ProgressBar progressBar = (ProgressBar) bindings[4];
                        PianoSeekBar seekBar = (PianoSeekBar) bindings[6];
                        PianoSongPlayer songPlayer = (PianoSongPlayer) bindings[8];
                        TextView textView2 = (TextView) bindings[2];
                        TextView textView3 = (TextView) bindings[3];
                        ActivityPianoSongTrainBindingImpl binding = new ActivityPianoSongTrainBindingImpl(component,
                                view, imageView5, imageView1, imageView7, progressBar, seekBar, songPlayer, textView2,
                                textView3);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(LayoutRegistry.concat(tag, "The tag for activity_piano_song_train is invalid. Received: "));
                }
                case LAYOUT_ACTIVITYPIANOSTAFFEXERCISE: {
                    // Built like activity_piano_rec_list: one slot, and the root FrameLayout
                    // itself becomes the container.
                    if ("layout/activity_piano_staff_exercise_0".equals(tag)) {
                        FrameLayout container = (FrameLayout) ViewDataBinding.mapBindings(component, view, 1, null,
                                null)[0];
                        ActivityPianoStaffExerciseBindingImpl binding = new ActivityPianoStaffExerciseBindingImpl(
                                component, view, container);
                        binding.mDirtyFlags = -1L;
                        binding.container.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(LayoutRegistry.concat(tag, "The tag for activity_piano_staff_exercise is invalid. Received: "));
                }
                case LAYOUT_DIALOGPIANORECRENAME: {
                    if ("layout/dialog_piano_rec_rename_0".equals(tag)) {
                        // Six slots. The root in slot 0 is a StkLinearLayout rather than a plain
                        // LinearLayout, and the cast on it below must match that type.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
                                DialogPianoRecRenameBindingImpl.sViewsWithIds);
                        StkEditText editText = (StkEditText) bindings[2];
                        TextView textView3 = (TextView) bindings[3];
                        TextView textView5 = (TextView) bindings[5];
                        TextView textView1 = (TextView) bindings[1];
                        View divider = (View) bindings[4];
                        // The constructor takes only slots 2, 3 and 5, in that order: the edit
                        // text and two text views.
                        DialogPianoRecRenameBindingImpl binding = new DialogPianoRecRenameBindingImpl(component, view,
                                editText, textView3, textView5);
                        binding.mDirtyFlags = -1L;
                        ((StkLinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(LayoutRegistry.concat(tag, "The tag for dialog_piano_rec_rename is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTPIANORECLIST: {
                    if ("layout/fragment_piano_rec_list_0".equals(tag)) {
                        // This layout includes another binding layout. sIncludes tells mapBindings
                        // which slot receives the included binding, so slot 2 holds a
                        // LayoutCommonNoDataBinding object rather than a View.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6,
                                FragmentPianoRecListBindingImpl.sIncludes, FragmentPianoRecListBindingImpl.sViewsWithIds);
                        StkEvent1Container eventContainer = (StkEvent1Container) bindings[4];
                        LayoutCommonNoDataBinding noDataBinding = (LayoutCommonNoDataBinding) bindings[2];
                        ImageView imageView3 = (ImageView) bindings[3];
                        RecyclerView recyclerView5 = (RecyclerView) bindings[5];
                        FragmentPianoRecListBindingImpl binding = new FragmentPianoRecListBindingImpl(component, view,
                                eventContainer, noDataBinding, imageView3, recyclerView5);
                        binding.mDirtyFlags = -1L;
                        // Links the included binding to this one as its containing binding. This
                        // happens before the first invalidateAll, so both bindings start out
                        // connected.
                        binding.setContainedBinding(binding.layoutNoData);
                        ((LinearLayout) bindings[0]).setTag(null);
                        ((FrameLayout) bindings[1]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(LayoutRegistry.concat(tag, "The tag for fragment_piano_rec_list is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTPIANOSONGLIST: {
                    if ("layout/fragment_piano_song_list_0".equals(tag)) {
                        // Three slots: the root FrameLayout at 0, the included no-data binding at
                        // 1 (placed there through sIncludes) and a RecyclerView at 2.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3,
                                FragmentPianoSongListBindingImpl.sIncludes, FragmentPianoSongListBindingImpl.sViewsWithIds);
                        LayoutCommonNoDataBinding noDataBinding = (LayoutCommonNoDataBinding) bindings[1];
                        RecyclerView recyclerView2 = (RecyclerView) bindings[2];
                        FragmentPianoSongListBindingImpl binding = new FragmentPianoSongListBindingImpl(component, view,
                                noDataBinding, recyclerView2);
                        binding.mDirtyFlags = -1L;
                        binding.setContainedBinding(binding.noDataLayout);
                        ((FrameLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(LayoutRegistry.concat(tag, "The tag for fragment_piano_song_list is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTPIANOSTAFFEXERCISE: {
                    if ("layout/fragment_piano_staff_exercise_0".equals(tag)) {
                        // Seven slots. The StaffView in slot 5 and the PianoKeyBoard in slot 6 are
                        // passed to the constructor together with the image and text views.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
                                FragmentPianoStaffExerciseBindingImpl.sViewsWithIds);
                        ImageView imageView1 = (ImageView) bindings[1];
                        ImageView imageView3 = (ImageView) bindings[3];
                        PianoKeyBoard keyBoard = (PianoKeyBoard) bindings[6];
                        StaffView staffView = (StaffView) bindings[5];
                        TextView textView4 = (TextView) bindings[4];
                        TextView textView2 = (TextView) bindings[2];
                        FragmentPianoStaffExerciseBindingImpl binding = new FragmentPianoStaffExerciseBindingImpl(
                                component, view, imageView1, imageView3, keyBoard, staffView, textView4);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(LayoutRegistry.concat(tag, "The tag for fragment_piano_staff_exercise is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTPIANOSTAFFSETTING: {
                    if ("layout/fragment_piano_staff_setting_0".equals(tag)) {
                        // Four slots. Slot 3 is cast to SwitchCompat from androidx.appcompat, so
                        // the layout must use that widget.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                                FragmentPianoStaffSettingBindingImpl.sViewsWithIds);
                        ImageView imageView1 = (ImageView) bindings[1];
                        RecyclerView recyclerView2 = (RecyclerView) bindings[2];
                        SwitchCompat switchCompat = (SwitchCompat) bindings[3];
                        FragmentPianoStaffSettingBindingImpl binding = new FragmentPianoStaffSettingBindingImpl(
                                component, view, imageView1, recyclerView2, switchCompat);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(LayoutRegistry.concat(tag, "The tag for fragment_piano_staff_setting is invalid. Received: "));
                }
            }
        }
        // Reached when the layout id is not in this module's table. For the ten ids put in the
        // static block, the switch either returns a binding or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root layouts come through this overload. After the null/empty guard and the first
        // view's tag check, every path ends in null, because none of this module's layouts is
        // handled here.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null or unknown tag gives 0, the same value the lookup table uses for an id it does
        // not hold.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutNameMap.layoutNames.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Reads the shared SparseBindingNames table, which the midi mapper also reads. Both
        // mappers therefore give the same name for the same id.
        String tmpVal = SparseBindingNames.bindingNames.get(localId);
        return tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity matches the five mappers added below. The list brings in the mappers of
        // modules whose layouts or binding ids this module uses, such as LayoutCommonNoDataBinding
        // from the common res module.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.valtaza.common.res.DataBinderMapperImpl());
        result.add(new com.valtaza.media.recorder.DataBinderMapperImpl());
        result.add(new com.valtaza.midi.lib.DataBinderMapperImpl());
        result.add(new stark.common.basic.DataBinderMapperImpl());
        return result;
    }
}

/*
 * Builds a static lookup from layout name keys such as "layout/activity_piano_song_list_0" to
 * layout resource IDs. It is filled once, when the class loads, by passing ID and name pairs to
 * LayoutRegistry.putLayouts.
 */
package app.databinding2;

import app.task.LayoutRegistry;

import flc.ast.R;

import java.util.HashMap;

public abstract class LayoutNameMap {
    /**
     * Initial capacity 10 matches the ten ID/name pairs passed in the static block below, two per
     * call.
     */
    public static final HashMap<String, Integer> layoutNames = new HashMap<>(10);

    static {
        // Each call takes a first ID, then the target map and its name, then a second ID and its
        // name.
        LayoutRegistry.putLayouts(R.layout.activity_piano_free_train, layoutNames, "layout/activity_piano_free_train_0", R.layout.activity_piano_rec_list, "layout/activity_piano_rec_list_0");
        LayoutRegistry.putLayouts(R.layout.activity_piano_song_list, layoutNames, "layout/activity_piano_song_list_0", R.layout.activity_piano_song_train, "layout/activity_piano_song_train_0");
        LayoutRegistry.putLayouts(R.layout.activity_piano_staff_exercise, layoutNames, "layout/activity_piano_staff_exercise_0", R.layout.dialog_piano_rec_rename, "layout/dialog_piano_rec_rename_0");
        LayoutRegistry.putLayouts(R.layout.fragment_piano_rec_list, layoutNames, "layout/fragment_piano_rec_list_0", R.layout.fragment_piano_song_list, "layout/fragment_piano_song_list_0");
        LayoutRegistry.putLayouts(R.layout.fragment_piano_staff_exercise, layoutNames, "layout/fragment_piano_staff_exercise_0", R.layout.fragment_piano_staff_setting, "layout/fragment_piano_staff_setting_0");
    }
}

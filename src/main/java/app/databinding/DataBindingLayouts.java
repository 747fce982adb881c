/*
 * Fills a shared map, sized for two entries, by passing LayoutRegistry.register two resource ids,
 * each followed by a layout path string.
 */
package app.databinding;

import java.util.HashMap;

import app.task.LayoutRegistry;

public abstract class DataBindingLayouts {
    public static final HashMap layouts = new HashMap<>(2);

    static {
        LayoutRegistry.register(2131558446, layouts,
         "layout/activity_beat_def_train_0", 2131558487,
          "layout/dialog_beat_train_ret_0");
    }
}

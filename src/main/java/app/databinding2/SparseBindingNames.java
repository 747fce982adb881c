/*
 * Holds a single binding name, "_all", at index 0, stored once when the class loads.
 */
package app.databinding2;

import android.util.SparseArray;

public abstract class SparseBindingNames {
    public static final SparseArray<String> bindingNames = new SparseArray<>(1);

    static {
        bindingNames.put(0, "_all");
    }
}

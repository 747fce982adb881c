/*
 * Holds a one-entry sparse array that maps key 0 to "_all".
 */
package app.databinding;

import android.util.SparseArray;

public abstract class DataBindingKeys {
    public static final SparseArray keys = new SparseArray<>(1);

    static {
        keys.put(0, "_all");
    }
}

/*
 * Holds a one-entry lookup that maps key 0 to the name "_all".
 */
package app.keys;

import android.util.SparseArray;

public abstract class KeyNames {

    public static final SparseArray<String> names = new SparseArray<>(1);

    static {
        names.put(0 , "_all");
    }
}

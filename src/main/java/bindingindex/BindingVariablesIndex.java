/*
 * Maps binding variable id 0 to the name "_all", its only entry.
 */
package bindingindex;

import android.util.SparseArray;

public abstract class BindingVariablesIndex
{

    public static final SparseArray<String> keys = new SparseArray<>(1);
    static {
        keys.put(0, "_all");
    }

}

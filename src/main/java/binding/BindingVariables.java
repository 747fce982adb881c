/*
 * Maps binding variable id 0 to the name "_all", in a SparseArray with that single entry.
 */
package binding;

import android.util.SparseArray;

public abstract class BindingVariables
{

    public static final SparseArray<String> variables = new SparseArray<String>(1);
    static {
        variables.put(0, "_all");
    }

}

package app.databinding2;

import android.util.SparseArray;

public abstract class SparseBindingNames {
    public static final SparseArray<String> bindingNames;

    static {
        SparseArray<String> sparseArray = new SparseArray<>(1);
        bindingNames = sparseArray;
        // Holds the single entry: key 0 maps to "_all".
        sparseArray.put(0, "_all");
    }
}

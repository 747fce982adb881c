// Stand-in for the AndroidX data-binding runtime: the base adapters' BR ids (only _all).
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}

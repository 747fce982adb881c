// Stand-in for the AndroidX data-binding runtime: the DataBindingComponent marker interface.
package androidx.databinding;

public interface DataBindingComponent {
}

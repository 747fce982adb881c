package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views in ascending id order (the order of the Impl constructor), named as SearchActivity
 * reads them. The 0 passed up declares no observable fields.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    public final TextView emptyView;
    public final EditText etSearch;
    public final ImageView ivBack;
    public final RecyclerView recyclerView;
    public final TextView tvSearch;

    public ActivitySearchBinding(DataBindingComponent _bindingComponent, View _root, TextView emptyView,
            EditText etSearch, ImageView ivBack, RecyclerView recyclerView, TextView tvSearch) {
        super((Object) _bindingComponent, _root, 0);
        this.emptyView = emptyView;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvSearch = tvSearch;
    }
}

package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.SlideRecyclerView;

/**
 * The views in ascending id order (the order of the Impl constructor), named as CollectionActivity
 * reads them. The 0 passed up declares no observable fields.
 */
public abstract class ActivityCollectionBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final SlideRecyclerView recordList;
    public final TextView cleanView;

    public ActivityCollectionBinding(DataBindingComponent _bindingComponent, View _root,
            RelativeLayout rootLayout, TextView titleView, TextView subtitleView,
            SlideRecyclerView recordList, TextView cleanView) {
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.recordList = recordList;
        this.cleanView = cleanView;
    }
}

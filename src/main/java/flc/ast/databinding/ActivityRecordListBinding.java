/*
 * Abstract binding for a recording list layout, exposing a title TextView, a back ImageView and a
 * RecyclerView as final fields. The constructor sets them once, and the subclass adds the rebind
 * behavior.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityRecordListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final RecyclerView recordList;
    @NonNull
    public final TextView titleView;

    public ActivityRecordListBinding(DataBindingComponent _bindingComponent, View _root, TextView titleView, ImageView backIcon, RecyclerView recordList) {
        // Passing 0 as the local field count means no observable fields are tracked for this
        // layout.
        super((Object) _bindingComponent, _root, 0);
        this.titleView = titleView;
        this.backIcon = backIcon;
        this.recordList = recordList;
    }

}

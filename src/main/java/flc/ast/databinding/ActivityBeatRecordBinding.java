/*
 * Abstract view binding that exposes four views of its layout, backView, recordList, rootLayout
 * and subtitleView, as final fields assigned once in the constructor.
 * ActivityBeatRecordBindingImpl supplies the rebind logic.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityBeatRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView backView;
    @NonNull
    public final RecyclerView recordList;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView subtitleView;

    public ActivityBeatRecordBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout rootLayout, TextView backView, TextView subtitleView, RecyclerView recordList) {
        // The 0 tells ViewDataBinding there are no observable local fields to track, which matches
        // onFieldChange in the subclass returning false.
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.backView = backView;
        this.subtitleView = subtitleView;
        this.recordList = recordList;
    }

}

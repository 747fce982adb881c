package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views in ascending id order (the order of the Impl constructor), named as ScoreFragment
 * reads them. The 0 passed up declares no observable fields.
 */
public abstract class FragmentScoreBinding extends ViewDataBinding {
    public final RelativeLayout event1Container;
    public final RelativeLayout event5Container;
    public final ImageView ivMakeScore;
    public final ImageView ivTeachStart;
    public final ImageView tvChange;
    public final RecyclerView rvHot;

    public FragmentScoreBinding(DataBindingComponent _bindingComponent, View _root,
            RelativeLayout event1Container, RelativeLayout event5Container, ImageView ivMakeScore,
            ImageView ivTeachStart, ImageView tvChange, RecyclerView rvHot) {
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivMakeScore = ivMakeScore;
        this.ivTeachStart = ivTeachStart;
        this.tvChange = tvChange;
        this.rvHot = rvHot;
    }
}

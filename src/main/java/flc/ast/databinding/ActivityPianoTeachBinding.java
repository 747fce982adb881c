/*
 * Holds final, typed references to the piano lesson list screen's views, each stored once in the
 * constructor after the component and root are passed up to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The views in ascending id order (the order of the Impl constructor), named as PianoTeachActivity
 * reads them. The 0 passed up declares no observable fields.
 */
public abstract class ActivityPianoTeachBinding extends ViewDataBinding {
    public final RelativeLayout eventContainer;
    /**
     * Declared as a TextView despite its name; callers get TextView methods.
     */
    public final TextView ivPianoTeachBack;
    /**
     * An ImageView as declared, not a layout.
     */
    public final ImageView rltTeachSearch;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvTeachList;

    /**
     * Every view parameter has its own type, so arguments in the wrong order fail to compile.
     */
    public ActivityPianoTeachBinding(DataBindingComponent _bindingComponent, View _root,
            RelativeLayout eventContainer, TextView ivPianoTeachBack, ImageView rltTeachSearch,
            SmartRefreshLayout refreshLayout, RecyclerView rvTeachList) {
        super((Object) _bindingComponent, _root, 0);
        this.eventContainer = eventContainer;
        this.ivPianoTeachBack = ivPianoTeachBack;
        this.rltTeachSearch = rltTeachSearch;
        this.refreshLayout = refreshLayout;
        this.rvTeachList = rvTeachList;
    }
}

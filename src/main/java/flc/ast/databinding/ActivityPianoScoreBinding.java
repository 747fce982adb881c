/*
 * Holds final, typed references to the piano score list screen's views, each stored once in the
 * constructor after the component and root go up to ViewDataBinding.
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
 * The views in ascending id order (the order of the Impl constructor), named as PianoScoreActivity
 * reads them. The 0 passed up declares no observable fields.
 */
public abstract class ActivityPianoScoreBinding extends ViewDataBinding {
    public final RelativeLayout eventContainer;
    /**
     * Declared as a TextView despite its name, so callers get TextView methods here.
     */
    public final TextView ivPianoScoreBack;
    /**
     * An ImageView as declared, not a layout.
     */
    public final ImageView rltScoreSearch;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvScoreList;

    /**
     * All five view parameters have different types, so a misordered call fails to compile.
     */
    public ActivityPianoScoreBinding(DataBindingComponent _bindingComponent, View _root,
            RelativeLayout eventContainer, TextView ivPianoScoreBack, ImageView rltScoreSearch,
            SmartRefreshLayout refreshLayout, RecyclerView rvScoreList) {
        super((Object) _bindingComponent, _root, 0);
        this.eventContainer = eventContainer;
        this.ivPianoScoreBack = ivPianoScoreBack;
        this.rltScoreSearch = rltScoreSearch;
        this.refreshLayout = refreshLayout;
        this.rvScoreList = rvScoreList;
    }
}

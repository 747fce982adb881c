package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views in ascending id order (the order of the Impl constructor), named as MusicListActivity
 * reads them. The 0 passed up declares no observable fields.
 */
public abstract class ActivityMusicListBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView llImportMusic;
    public final TextView llNoData;
    public final RecyclerView rvMusicList;
    public final RecyclerView rvTitle;

    public ActivityMusicListBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivBack,
            ImageView llImportMusic, TextView llNoData, RecyclerView rvMusicList, RecyclerView rvTitle) {
        super((Object) _bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.llImportMusic = llImportMusic;
        this.llNoData = llNoData;
        this.rvMusicList = rvMusicList;
        this.rvTitle = rvTitle;
    }
}

/*
 * Asks for confirmation before emptying one favourites list on CollectionActivity. Cancel only
 * closes. Confirm reads the static CollectionActivity.collectionType, clears that adapter's list
 * in place and writes the now-empty list back to CollectionStore. It then shows the empty-state
 * subtitle and hides the list. The listener must be a CollectionCleanCallback whose activity is a
 * CollectionActivity, or the casts throw.
 */
package flc.ast.dialog;

import cleanup.CollectionCleanCallback;

import record.CleanListener;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.valtaza.midi.lib.model.MidFileBean;

import flc.ast.R;
import flc.ast.activity.CollectionActivity;
import flc.ast.databinding.DialogCleanBinding;
import flc.ast.util.CollectionStore;

import java.util.List;

import stark.common.basic.base.BaseEventDialog;
import stark.common.bean.StkResBean;

public class CleanDialog extends BaseEventDialog<DialogCleanBinding> implements View.OnClickListener {

    private CleanListener listener;

    public CleanDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public void initContentView(View view) {
        mContentDataBinding.ivCleanCancel.setOnClickListener(this);
        mContentDataBinding.ivCleanConfirm.setOnClickListener(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_clean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCleanCancel:
                dismiss();
                break;
            case R.id.ivCleanConfirm:
                dismiss();
                if (listener != null) {
                    // Only types 1, 2 and 5 clear anything. Any other value skips the branches but
                    // still swaps the visibility below.
                    int collectionType = CollectionActivity.collectionType;
                    CollectionActivity activity = (CollectionActivity) ((CollectionCleanCallback) listener).activity;
                    // Clear the list of the current collection type and persist the empty list
                    if (collectionType == 1) {
                        CollectionActivity.getTeachAdapter(activity).getData().clear();
                        // The list is read after clear, so Gson writes an empty JSON array, "[]",
                        // under this key.
                        List<StkResBean> teachList = CollectionActivity.getTeachAdapter(activity).getData();
                        String json = GsonUtils.toJson(teachList);
                        CollectionStore.store.d("key_piano_teach_list", json);
                    } else if (collectionType == 2) {
                        CollectionActivity.getScoreAdapter(activity).getData().clear();
                        // Type 2 is persisted through savePianoScoreList rather than writing JSON
                        // here.
                        CollectionStore.savePianoScoreList(CollectionActivity.getScoreAdapter(activity).getData());
                    } else if (collectionType == 5) {
                        CollectionActivity.getSongAdapter(activity).getData().clear();
                        List<MidFileBean> songList = CollectionActivity.getSongAdapter(activity).getData();
                        String json = GsonUtils.toJson(songList);
                        CollectionStore.store.d("key_song_collection_list", json);
                    }
                    // The empty-state swap runs for every collection type once a listener is
                    // present.
                    activity.mDataBinding.subtitleView.setVisibility(View.VISIBLE);
                    activity.mDataBinding.recordList.setVisibility(View.GONE);
                }
                break;
        }
    }

    public void setListener(CleanListener listener) {
        this.listener = listener;
    }
}

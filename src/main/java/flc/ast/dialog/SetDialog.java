/*
 * Top-anchored settings sheet with three toggles and one link. Each toggle flips the dialog's own
 * flag, updates the view's selected state and pushes the value at once to the metronome fragment's
 * BeatSettingManager, without closing. thirdText closes the sheet and opens BeatRecordActivity.
 * The setters must run before the view is built so that the toggles show the current state, and
 * the listener must be a MetronomeCallback.
 */
package flc.ast.dialog;

import record.SetListener;

import metronome.MetronomeCallback;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.activity.BeatRecordActivity;
import flc.ast.databinding.DialogSetBinding;
import flc.ast.fragment.MetronomeFragment;

import stark.common.basic.base.BaseSmartDialog;

public class SetDialog extends BaseSmartDialog<DialogSetBinding> implements View.OnClickListener {

    private SetListener listener;

    /**
     * The dialog keeps its own copy of each setting, which onClick flips and sends to the manager.
     */
    private boolean hasOpenFlash;

    private boolean hasOpenVibrate;

    private boolean hasOpenHuman;

    public SetDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set;
    }

    /**
     * Only the three toggles get a selected state; thirdText is a plain action.
     */
    @Override
    public void initView(View v) {
        mDataBinding.firstText.setSelected(hasOpenFlash);
        mDataBinding.fourthText.setSelected(hasOpenVibrate);
        mDataBinding.secondText.setSelected(hasOpenHuman);
        mDataBinding.thirdText.setOnClickListener(this);
        mDataBinding.firstText.setOnClickListener(this);
        mDataBinding.fourthText.setOnClickListener(this);
        mDataBinding.secondText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.firstText:
                // Flip first, then sync the view and the manager, so both get the same new value.
                // For example, true becomes false for both.
                hasOpenFlash = !hasOpenFlash;
                mDataBinding.firstText.setSelected(hasOpenFlash);
                if (listener != null) MetronomeFragment.getBeatSettingManager(((MetronomeCallback) listener).fragment).setOpenFlash(hasOpenFlash);
                break;
            case R.id.fourthText:
                hasOpenVibrate = !hasOpenVibrate;
                mDataBinding.fourthText.setSelected(hasOpenVibrate);
                if (listener != null) MetronomeFragment.getBeatSettingManager(((MetronomeCallback) listener).fragment).setOpenVibrate(hasOpenVibrate);
                break;
            case R.id.secondText:
                hasOpenHuman = !hasOpenHuman;
                mDataBinding.secondText.setSelected(hasOpenHuman);
                if (listener != null) MetronomeFragment.getBeatSettingManager(((MetronomeCallback) listener).fragment).setSoundByHuman(hasOpenHuman);
                break;
            case R.id.thirdText:
                dismiss();
                // Starting the activity goes through the fragment, so without a listener this tap
                // only closes the sheet.
                if (listener != null) ((MetronomeCallback) listener).fragment.startActivity(BeatRecordActivity.class);
                break;
        }
    }

    /**
     * A value set after the sheet is shown is not redrawn until initView runs again.
     */
    public void setFlashLamp(boolean isHasOpen) {
        this.hasOpenFlash = isHasOpen;
    }

    public void setHumanSound(boolean isHasOpen) {
        this.hasOpenHuman = isHasOpen;
    }

    public void setListener(SetListener listener) {
        this.listener = listener;
    }

    public void setVibration(boolean isHasOpen) {
        this.hasOpenVibrate = isHasOpen;
    }
}

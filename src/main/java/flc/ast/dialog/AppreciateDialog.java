/*
 * Dismisses first on every tap. The play-again and practice actions run only when a listener was
 * set, and both reach PianoTrainActivity through the listener's activity field. Without a
 * listener, all three icons just close the dialog.
 */
package flc.ast.dialog;

import app.callback.PianoTrainKeyBoardSetup;

import record.AppreciateListener;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.activity.PianoTrainActivity;
import flc.ast.databinding.DialogAppreciateBinding;

import stark.common.basic.base.BaseEventDialog;

/**
 * Three-choice dialog: the first icon plays the song again, the third switches to practice, the second only
 * closes. Every choice dismisses first.
 */
public class AppreciateDialog extends BaseEventDialog<DialogAppreciateBinding> implements View.OnClickListener {

    /**
     * Must be a PianoTrainKeyBoardSetup when set, because onClick casts it to reach the activity.
     * Any other AppreciateListener throws ClassCastException on the first or third icon.
     */
    private AppreciateListener listener;

    public AppreciateDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public void initContentView(View view) {
        mContentDataBinding.secondIcon.setOnClickListener(this);
        mContentDataBinding.firstIcon.setOnClickListener(this);
        mContentDataBinding.thirdIcon.setOnClickListener(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_appreciate;
    }

    /**
     * Returning true lets a tap outside the dialog cancel it, in addition to the close icon.
     */
    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.firstIcon:
                dismiss();
                if (listener != null) PianoTrainActivity.playAgain(((PianoTrainKeyBoardSetup) listener).activity);
                break;
            case R.id.secondIcon:
                dismiss();
                break;
            case R.id.thirdIcon:
                dismiss();
                if (listener != null) PianoTrainActivity.handleClickTrainMode(((PianoTrainKeyBoardSetup) listener).activity);
                break;
        }
    }

    public void setListener(AppreciateListener listener) {
        this.listener = listener;
    }
}

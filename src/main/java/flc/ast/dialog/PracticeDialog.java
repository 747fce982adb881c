/*
 * Result dialog for a practice round. setScore must be called before the dialog is shown, because
 * initContentView reads the score once to fill the text and light zero to four stars. Each button
 * dismisses first; two of them then call PianoTrainActivity through the listener's activity, and
 * closeButton only closes. The listener must be a PianoTrainKeyBoardSetup.
 */
package flc.ast.dialog;

import app.callback.PianoTrainKeyBoardSetup;

import record.PracticeListener;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.activity.PianoTrainActivity;
import flc.ast.databinding.DialogPracticeBinding;

import stark.common.basic.base.BaseEventDialog;

public class PracticeDialog extends BaseEventDialog<DialogPracticeBinding> implements View.OnClickListener {

    private int currentScore;

    private PracticeListener listener;

    public PracticeDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public void initContentView(View view) {
        mContentDataBinding.scoreText.setText(getContext().getString(R.string.value_score, currentScore));

        // Each 20-point band lights one more star. For example, 65 falls below 80 but not below
        // 60, so three stars are lit. Negative scores give none, and any score of 80 or more gives
        // all four.
        if (currentScore < 20) {
            mContentDataBinding.firstStar.setSelected(false);
            mContentDataBinding.secondStar.setSelected(false);
            mContentDataBinding.thirdStar.setSelected(false);
            mContentDataBinding.fourthStar.setSelected(false);
        } else if (currentScore < 40) {
            mContentDataBinding.firstStar.setSelected(true);
            mContentDataBinding.secondStar.setSelected(false);
            mContentDataBinding.thirdStar.setSelected(false);
            mContentDataBinding.fourthStar.setSelected(false);
        } else if (currentScore < 60) {
            mContentDataBinding.firstStar.setSelected(true);
            mContentDataBinding.secondStar.setSelected(true);
            mContentDataBinding.thirdStar.setSelected(false);
            mContentDataBinding.fourthStar.setSelected(false);
        } else if (currentScore < 80) {
            mContentDataBinding.firstStar.setSelected(true);
            mContentDataBinding.secondStar.setSelected(true);
            mContentDataBinding.thirdStar.setSelected(true);
            mContentDataBinding.fourthStar.setSelected(false);
        } else {
            mContentDataBinding.firstStar.setSelected(true);
            mContentDataBinding.secondStar.setSelected(true);
            mContentDataBinding.thirdStar.setSelected(true);
            mContentDataBinding.fourthStar.setSelected(true);
        }

        // Listeners are attached after the stars are set, so the star state does not depend on the
        // clicks.
        mContentDataBinding.rateButton.setOnClickListener(this);
        mContentDataBinding.closeButton.setOnClickListener(this);
        mContentDataBinding.retryButton.setOnClickListener(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_practice;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rateButton:
                dismiss();
                // rateButton replays the current piece through playAgain.
                if (listener != null) PianoTrainActivity.playAgain(((PianoTrainKeyBoardSetup) listener).activity);
                break;
            case R.id.closeButton:
                dismiss();
                break;
            case R.id.retryButton:
                dismiss();
                // retryButton calls next, not playAgain, so it moves on rather than repeating.
                if (listener != null) PianoTrainActivity.next(((PianoTrainKeyBoardSetup) listener).activity);
                break;
        }
    }

    public void setListener(PracticeListener listener) {
        this.listener = listener;
    }

    public void setScore(int score) {
        this.currentScore = score;
    }
}

// Stand-in for the stark app framework's general confirm dialog (which could also hold an ad
// area): a plain AlertDialog with a title, a message and two buttons, built by its Builder.
package stark.common.basic.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/** Confirm dialog; a button click dismisses it, then runs that button's listener. */
public class GeneralEvtDialog extends AlertDialog {
    private final Builder mBuilder;

    GeneralEvtDialog(Builder builder) {
        super(builder.context);
        mBuilder = builder;
        if (builder.title != null) {
            setTitle(builder.title);
        }
        setMessage(builder.content);
        setButton(BUTTON_NEGATIVE, builder.leftBtnText != null ? builder.leftBtnText : "取消",
                (DialogInterface.OnClickListener) null);
        setButton(BUTTON_POSITIVE, builder.rightBtnText != null ? builder.rightBtnText : "确定",
                (DialogInterface.OnClickListener) null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wire(getButton(BUTTON_NEGATIVE), mBuilder.leftBtnListener);
        Button right = getButton(BUTTON_POSITIVE);
        wire(right, mBuilder.rightBtnListener);
        if (mBuilder.rightBtnTextColor != null) {
            right.setTextColor(mBuilder.rightBtnTextColor);
        }
    }

    private void wire(Button button, View.OnClickListener listener) {
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    /** Collects the texts and listeners; the ad area switch is accepted and ignored. */
    public static class Builder {
        final Context context;
        String title;
        String content;
        String leftBtnText;
        String rightBtnText;
        Integer rightBtnTextColor;
        View.OnClickListener leftBtnListener;
        View.OnClickListener rightBtnListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder showEventContainer(boolean show) {
            return this;
        }

        public Builder leftBtnText(String text) {
            this.leftBtnText = text;
            return this;
        }

        public Builder leftBtnListener(View.OnClickListener listener) {
            this.leftBtnListener = listener;
            return this;
        }

        public Builder rightBtnText(String text) {
            this.rightBtnText = text;
            return this;
        }

        public Builder rightBtnTextColor(int color) {
            this.rightBtnTextColor = color;
            return this;
        }

        public Builder rightBtnListener(View.OnClickListener listener) {
            this.rightBtnListener = listener;
            return this;
        }

        public GeneralEvtDialog build() {
            return new GeneralEvtDialog(this);
        }
    }
}

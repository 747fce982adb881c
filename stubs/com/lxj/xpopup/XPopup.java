// Stand-in for XPopup (com.lxj.xpopup.XPopup): the builder of a list popup attached to a view.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View anchor;
        private boolean touchThrough;
        private boolean centerHorizontal;

        public Builder(Context context) {
            this.context = context;
        }

        /** No dimmed background is drawn either way. */
        public Builder hasShadowBg(boolean hasShadowBg) {
            return this;
        }

        /** Touches outside pass on to the screen below (and still dismiss). */
        public Builder isTouchThrough(boolean touchThrough) {
            this.touchThrough = touchThrough;
            return this;
        }

        /** The popup is built anew for each show, so nothing is kept after dismissal either way. */
        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            return this;
        }

        public Builder atView(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder isCenterHorizontal(boolean centerHorizontal) {
            this.centerHorizontal = centerHorizontal;
            return this;
        }

        public AttachListPopupView asAttachList(String[] titles, int[] icons, OnSelectListener listener) {
            return new AttachListPopupView(context, anchor, touchThrough, centerHorizontal, titles, icons, listener);
        }
    }
}

// Stand-in for XPopup's AttachListPopupView: a PopupWindow with a vertical list of titles under its anchor.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Extends PopupWindow here, whereas XPopup's AttachListPopupView is a view, through
 * AttachPopupView and BasePopupView, shown in XPopup's own popup layer.
 */
public class AttachListPopupView extends PopupWindow {
    private final View anchor;
    private final boolean centerHorizontal;

    public AttachListPopupView(Context context, View anchor, boolean touchThrough, boolean centerHorizontal,
                               String[] titles, int[] icons, OnSelectListener listener) {
        super(context);
        this.anchor = anchor;
        this.centerHorizontal = centerHorizontal;
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < titles.length; i++) {
            TextView item = new TextView(context);
            item.setText(titles[i]);
            item.setTextColor(Color.BLACK);
            item.setPadding(2 * pad, pad, 2 * pad, pad);
            if (icons != null && i < icons.length) {
                item.setCompoundDrawablesWithIntrinsicBounds(icons[i], 0, 0, 0);
                item.setCompoundDrawablePadding(pad);
            }
            int position = i;
            item.setOnClickListener(v -> {
                // Dismisses before reporting the pick, and always dismisses, whereas XPopup
                // reports first and dismisses only when auto-dismiss is on, which is its default.
                dismiss();
                listener.onSelect(position, titles[position]);
            });
            list.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setElevation(pad / 2f);
        setOutsideTouchable(true);
        setFocusable(!touchThrough);
    }

    public void show() {
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        showAsDropDown(anchor, centerHorizontal ? (anchor.getWidth() - content.getMeasuredWidth()) / 2 : 0, 0);
    }
}

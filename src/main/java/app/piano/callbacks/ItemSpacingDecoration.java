/*
 * Gives every RecyclerView item 10dp of space above and below and none at the sides, converting dp
 * to pixels on each call.
 */
package app.piano.callbacks;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spacing = SizeUtils.dp2px(10.0f);
        outRect.set(0, spacing, 0, spacing);
    }
}

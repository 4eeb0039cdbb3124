/*
 * getItemOffsets reserves a gap after each row and onDraw paints the drawable into the bottom part
 * of it for each visible child, both sized from the drawable's intrinsic size.
 */
package com.ys.module.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces rows by the size of a drawable and draws it under each row.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public SpaceItemDecoration(Context context, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Intrinsic sizes are -1 for drawables without one, so Math.max makes such a gap 0; an 8
        // px high drawable leaves 8 px under each row, and its width is added on the right.
        outRect.set(0, 0, Math.max(divider.getIntrinsicWidth(), 0), Math.max(divider.getIntrinsicHeight(), 0));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bounds span the child's width, starting at its bottom edge and as tall as the
            // gap.
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + Math.max(divider.getIntrinsicHeight(), 0));
            divider.draw(c);
        }
    }
}

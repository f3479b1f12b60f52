package com.brarevex.ee.utils.photo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Grid lines between the cells of a grid (or list) RecyclerView, drawn with the theme's list
 * divider. The last column has no right line and the last row no bottom line.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private final Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    private int dividerHeight() {
        return mDivider == null ? 0 : Math.max(1, mDivider.getIntrinsicHeight());
    }

    private int dividerWidth() {
        return mDivider == null ? 0 : Math.max(1, mDivider.getIntrinsicWidth());
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        int spanCount = getSpanCount(parent);
        int lastRowStart = itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = parent.getChildAdapterPosition(child);
            boolean lastColumn = (position + 1) % spanCount == 0;
            boolean lastRow = position >= lastRowStart;
            // Line under the cell.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin + (lastColumn ? 0 : dividerWidth());
            int top = child.getBottom() + params.bottomMargin;
            if (!lastRow) {
                mDivider.setBounds(left, top, right, top + dividerHeight());
                mDivider.draw(c);
            }
            // Line right of the cell.
            int vTop = child.getTop() - params.topMargin;
            int vBottom = child.getBottom() + params.bottomMargin;
            int vLeft = child.getRight() + params.rightMargin;
            if (!lastColumn) {
                mDivider.setBounds(vLeft, vTop, vLeft + dividerWidth(), vBottom);
                mDivider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int childCount = adapter.getItemCount();
        boolean lastColumn = (position + 1) % spanCount == 0;
        int lastRowStart = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
        boolean lastRow = position >= lastRowStart;
        outRect.set(0, 0, lastColumn ? 0 : dividerWidth(), lastRow ? 0 : dividerHeight());
    }
}

/*
 * Sets offsets around each RecyclerView grid item. With includeEdge, horizontal spacing is split
 * by column so that outer edges and inner gaps match, and top, bottom and last-row padding are
 * fixed values. Without it, the only offset is a fixed top gap above rows after the first.
 */
package com.brarevex.ee.jpush;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

	private int spanCount;
	private int spacing;
	private boolean includeEdge;

	public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
		this.spanCount = spanCount;
		this.spacing = spacing;
		this.includeEdge = includeEdge;
	}

	// true when the item at pos sits in the last row of the grid
	private boolean isLastRow(int pos, int spanCount, int childCount) {
		// Rows are childCount divided by spanCount, rounded up; for example, 7 items in 3 columns
		// give 3 rows, so position 6 (6/3+1 = 3) is in the last row.
		int remainder = childCount % spanCount;
		int result = childCount / spanCount;
		if (remainder != 0) {
			result++;
		}
		return result == pos / spanCount + 1;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view,
							   RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view); // item position
		int column = position % spanCount; // item column
		int count = parent.getAdapter().getItemCount();

		if (includeEdge) {
			// With spacing 30 and 3 columns, columns 0, 1 and 2 get left 30, 20, 10 and right 10,
			// 20, 30, so each inner gap totals 30.
			outRect.left = spacing - column * spacing / spanCount;
			outRect.right = (column + 1) * spacing / spanCount;

			outRect.bottom = 20; // item bottom
			if (position < spanCount) { // top edge
				outRect.top = 20;
			}
			if(isLastRow(position, spanCount, count)) {
				outRect.bottom = 30;
			}
		} else {
			outRect.left = 0;
			outRect.right = 0;
			if (position >= spanCount) {
				outRect.top = 20; // item top
			}
			outRect.bottom = 0; // item bottom
		}
	}

}

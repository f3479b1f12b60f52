// Stand-in for AndroidSwipeLayout RecyclerSwipeAdapter (com.daimajia.swipe.adapters): a RecyclerView adapter whose rows hold a SwipeLayout.
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** Id of the row's SwipeLayout. */
    public abstract int getSwipeLayoutResourceId(int position);
}

package com.brarevex.ee.modle.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a row with nothing to bind, such as the no-data placeholder.
 */
public class EmptyHolder extends RecyclerView.ViewHolder {

    public EmptyHolder(View itemView) {
        super(itemView);
    }
}

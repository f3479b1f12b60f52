package com.brarevex.ee.modle.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the end-of-list row, which has nothing to bind.
 */
public class NoMoreHolder extends RecyclerView.ViewHolder {

    public NoMoreHolder(View itemView) {
        super(itemView);
    }
}

package com.brarevex.ee.ui.activity.message;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller{

    TopSmoothScroller(Context context){
        super(context);
    }

    // -1: snap the target view to the start of the list
    protected int getHorizontalSnapPreference(){
        return -1;
    }

    /**
     * Same -1 on the vertical axis, so the target view stops at the top.
     */
    protected int getVerticalSnapPreference(){
        return -1;
    }
}

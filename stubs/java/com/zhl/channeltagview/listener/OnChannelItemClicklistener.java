// Stand-in for ChannelTagView OnChannelItemClicklistener (com.zhl.channeltagview.listener): taps on channel tags.
package com.zhl.channeltagview.listener;

import android.view.View;

public interface OnChannelItemClicklistener {
    /** A tap on an added channel outside edit mode. */
    void onAddedChannelItemClick(View view, int position);

    /** A tap on an added channel's remove mark in edit mode; the channel moves to the not-added ones. */
    void onItemDrawableClickListener(View view, int position);

    /** A tap on a not-added channel (position counts across all groups); the channel moves to the added ones. */
    void onUnAddedChannelItemClick(View view, int position);
}

// Stand-in for ChannelTagView UserActionListener (com.zhl.channeltagview.listener): reordering and removal of added channels.
package com.zhl.channeltagview.listener;

import android.view.View;

import com.zhl.channeltagview.bean.ChannelItem;

import java.util.ArrayList;

public interface UserActionListener {
    void onMoved(int fromPosition, int toPosition, ArrayList<ChannelItem> added);

    void onSwiped(int position, View view, ArrayList<ChannelItem> added, ArrayList<ChannelItem> unAdded);
}

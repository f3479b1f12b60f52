// Stand-in for ChannelTagView GroupItem (com.zhl.channeltagview.bean): a category of channels not yet added.
package com.zhl.channeltagview.bean;

import java.util.ArrayList;

public class GroupItem {
    public String category;
    public ArrayList<ChannelItem> channelItems = new ArrayList<>();

    public void addChanelItem(ChannelItem item) {
        channelItems.add(item);
    }
}

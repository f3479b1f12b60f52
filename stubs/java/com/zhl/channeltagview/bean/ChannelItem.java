// Stand-in for ChannelTagView ChannelItem (com.zhl.channeltagview.bean): one channel tag.
package com.zhl.channeltagview.bean;

public class ChannelItem {
    public int id;
    public String title;
}

/*
 * Conversation-list adapter that alters each row before the base adapter draws it: a discussion
 * conversation is switched to a remind-only unread indicator. Every other row, and a null row,
 * reaches the base adapter's bindView unchanged.
 */
package com.brarevex.ee.rong;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

public class ConversationListAdapterEx extends ConversationListAdapter{

    public ConversationListAdapterEx(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context, position, group);
    }

    /**
     * A null row goes straight to the base adapter, which avoids calling getConversationType on
     * null. The unread type is set before super.bindView, so the base adapter draws the row with
     * it.
     */
    @Override
    protected void bindView(View v, int position, UIConversation data) {
        if(data == null){
            super.bindView(v, position, data);
            return;
        }

        if(data.getConversationType().equals(Conversation.ConversationType.DISCUSSION)){
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_ONLY);
        }
        //这里是重写bindView的，
        super.bindView(v, position, data);
    }


}

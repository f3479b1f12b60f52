// Stand-in for RongCloud IMKit's conversation list item model (io.rong.imkit).
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

public class UIConversation {

    public enum UnreadRemindType {
        NO_REMIND, REMIND_WITH_COUNTING, REMIND_ONLY
    }

    private final Conversation.ConversationType conversationType;
    private UnreadRemindType unreadType = UnreadRemindType.REMIND_WITH_COUNTING;

    public UIConversation(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public UnreadRemindType getUnreadType() {
        return unreadType;
    }

    public void setUnreadType(UnreadRemindType unreadType) {
        this.unreadType = unreadType;
    }
}

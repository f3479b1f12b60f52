// Stand-in for RongCloud push's notification model (io.rong.push).
package io.rong.push.notification;

import java.io.Serializable;

/**
 * Serializable here; RongCloud's class is Parcelable instead.
 */
public class PushNotificationMessage implements Serializable {

    private String pushTitle;
    private String pushContent;
    private String targetId;

    public String getPushTitle() { return pushTitle; }
    public void setPushTitle(String pushTitle) { this.pushTitle = pushTitle; }
    public String getPushContent() { return pushContent; }
    public void setPushContent(String pushContent) { this.pushContent = pushContent; }
    public String getTargetId() { return targetId; }
    public void setTargetId(String targetId) { this.targetId = targetId; }
}

// Stand-in for the JPush SDK's custom (pass-through) message model (cn.jpush.android).
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {

    public String messageId;
    public String appId;
    public String senderId;
    public String title;
    public String message;
    public String contentType;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', contentType='" + contentType + "', extra='" + extra + "'}";
    }
}

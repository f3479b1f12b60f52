// Stand-in for RongCloud IM's short-video message content (io.rong.message).
package io.rong.message;

import android.net.Uri;

public class SightMessage {

    private Uri localPath;
    private int duration;

    public Uri getLocalPath() {
        return localPath;
    }

    public int getDuration() {
        return duration;
    }
}

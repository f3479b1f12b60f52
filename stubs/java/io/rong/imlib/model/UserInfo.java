// Stand-in for RongCloud IM's user info model (io.rong.imlib).
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {

    /**
     * Fields are final here; IMKit's UserInfo also has setters.
     */
    private final String userId;
    private final String name;
    private final Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }
}

// Stand-in for Umeng share's share request (com.umeng.socialize); no platform app is called.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Keeps the platform and content it is given; share() hands them to no platform (there is no
 * client to receive them here) and only logs the request.
 */
public class ShareAction {

    private static final String TAG = "ShareAction";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public void share() {
        Log.i(TAG, "share to " + platform + ": " + (media == null ? "nothing" : media.getClass().getSimpleName()));
    }
}

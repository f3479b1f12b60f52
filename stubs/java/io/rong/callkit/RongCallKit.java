// Stand-in for RongCloud CallKit (io.rong.callkit); it places no call.
package io.rong.callkit;

import android.content.Context;

public class RongCallKit {

    public enum CallMediaType {
        CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO
    }

    private static String lastTargetId;
    private static CallMediaType lastMediaType;

    /** Records the request; with no call server there is nothing to dial. */
    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        lastTargetId = targetId;
        lastMediaType = mediaType;
    }
}

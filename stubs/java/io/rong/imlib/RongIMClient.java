// Stand-in for RongCloud IM's client types (io.rong.imlib).
package io.rong.imlib;

public class RongIMClient {

    public enum ErrorCode {
        /** No connection to the IM server could be made. */
        RC_NET_UNAVAILABLE
    }

    public abstract static class ConnectCallback {

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }
}

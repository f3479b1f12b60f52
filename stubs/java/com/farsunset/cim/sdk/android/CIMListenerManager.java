// Stand-in for the CIM socket client SDK's listener registry (com.farsunset.cim).
package com.farsunset.cim.sdk.android;

import com.farsunset.cim.sdk.android.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CIMListenerManager {

    private static final List<CIMEventListener> cimListeners = new ArrayList<>();

    private CIMListenerManager() {
    }

    public static synchronized void registerMessageListener(CIMEventListener listener) {
        if (!cimListeners.contains(listener)) {
            cimListeners.add(listener);
            Collections.sort(cimListeners, (a, b) -> b.getEventDispatchOrder() - a.getEventDispatchOrder());
        }
    }

    public static synchronized void removeMessageListener(CIMEventListener listener) {
        cimListeners.remove(listener);
    }

    /**
     * Only message, connect-finished and connect-failed events are forwarded here. The SDK's
     * manager also tells listeners about replies, sends, network changes and closed connections.
     */
    public static void notifyOnMessageReceived(Message message) {
        for (CIMEventListener listener : snapshot()) {
            listener.onMessageReceived(message);
        }
    }

    public static void notifyOnConnectFinished(boolean autoBind) {
        for (CIMEventListener listener : snapshot()) {
            listener.onConnectFinished(autoBind);
        }
    }

    public static void notifyOnConnectFailed() {
        for (CIMEventListener listener : snapshot()) {
            listener.onConnectFailed();
        }
    }

    private static synchronized List<CIMEventListener> snapshot() {
        return new ArrayList<>(cimListeners);
    }
}

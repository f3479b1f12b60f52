// Stand-in for the CIM socket client SDK's event listener interface (com.farsunset.cim).
package com.farsunset.cim.sdk.android;

import android.net.NetworkInfo;

import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;

public interface CIMEventListener {

    void onMessageReceived(Message message);

    void onReplyReceived(ReplyBody replybody);

    void onSendFinished(SentBody body);

    void onNetworkChanged(NetworkInfo networkinfo);

    void onConnectFinished(boolean hasAutoBind);

    void onConnectionClosed();

    void onConnectFailed();

    /** Listeners with a higher order receive each event first. */
    int getEventDispatchOrder();
}

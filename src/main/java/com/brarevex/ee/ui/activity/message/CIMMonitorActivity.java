/*
 * A base activity that stays registered with CIMListenerManager while it is alive. It gives an
 * empty body to every CIMEventListener callback, so subclasses override only the ones they need.
 * It registers itself in onCreate and again in onRestart, and removes itself in both finish and
 * onDestroy.
 */
package com.brarevex.ee.ui.activity.message;

import android.app.Activity;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.farsunset.cim.sdk.android.CIMEventListener;
import com.farsunset.cim.sdk.android.CIMListenerManager;
import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;

public abstract class CIMMonitorActivity extends Activity implements CIMEventListener {

    /**
     * Removed when finishing or destroyed, so an activity that is stopped but not finished stays
     * registered.
     */
    @Override
    public void finish() {
        super.finish();
        CIMListenerManager.removeMessageListener(this);
    }

    @Override
    protected void onDestroy() {
        CIMListenerManager.removeMessageListener(this);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CIMListenerManager.registerMessageListener(this);
    }

    /**
     * Registers again when the activity comes back from the stopped state.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        CIMListenerManager.registerMessageListener(this);
    }
    
    /**
     * Subclasses can override this to change where they fall in the event dispatch order.
     */
    @Override
    public int getEventDispatchOrder() {
        return 0;
    }

    @Override
    public void onMessageReceived(Message message) {

    }

    @Override
    public void onReplyReceived(ReplyBody reply) {

    }

    @Override
    public void onConnectionClosed() {

    }

    @Override
    public void onConnectFinished(boolean internetAvailable) {

    }

    @Override
    public void onConnectFailed() {

    }

    @Override
    public void onSendFinished(SentBody sent) {

    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {

    }
}

/*
 * Receives Android broadcasts and, for the connectivity-change action only, reads the connection
 * state once and passes it to every registered NetworkListener. Listeners live in a plain list;
 * registering the same one twice notifies it twice.
 */
package com.soltefen.mobile.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Collection;

public class NetworkChangeReceiver extends BroadcastReceiver {

    public Collection<NetworkListener> listeners = new ArrayList<>();

    public static final Logger LOGGER = LogFactory.getLogger(NetworkChangeReceiver.class);

    public void clearListeners(){
        listeners.clear();
    }

    public void removeListener(NetworkListener listener){
        listeners.remove(listener);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        LOGGER.log('i', "Network connectivity change");
        // Any other action is only logged. Calling equals on the constant also copes with an
        // intent that has no action.
        if("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            boolean connected = NetworkUtils.isConnected(context);
            for(NetworkListener listener : listeners) {
                // Each listener runs inside its own try, so one that throws does not stop the rest
                // from being notified; only its class is logged.
                try {
                    listener.onConnectivityChanged(connected);
                }
                catch (Throwable t) {
                    LOGGER.log('i', "Error when notifying listener of type %s",listener.getClass());
                }
            }
        }
    }

    public void addListener(NetworkListener listener) {
        listeners.add(listener);
    }

    public interface NetworkListener {
        void onConnectivityChanged(boolean connected);
    }
}

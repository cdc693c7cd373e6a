/*
 * Defines a callback that receives an Activity together with a numeric identifier. Because it
 * extends the network listener interface, implementers also take on that interface's methods. The
 * nested enum names the event categories.
 */
package com.soltefen.mobile.event;

import android.app.Activity;

import com.soltefen.mobile.lifecycle.NetworkChangeReceiver.NetworkListener;

public interface ActivityListener extends NetworkListener {

    public enum EventType {

        Touch,
        Activity,
        Fragment,
        StartScreenName,
        Key,
        Tilt,
        View,
        Web,
        Dialog,
        Crash,
        Custom,
        sessionAggregation,
        PayLoad,
        PageUnload,
        AppBackground,
        Debug,
        Metrics,
        NetworkConnected,
        NetworkLost;
        
        /**
         * Builds a new array on each call listing every constant in declaration order, so a
         * constant added to the enum must also be added here.
         */
        public static EventType[] allTypes(){
        	return new EventType[] {Touch,Activity,Fragment,StartScreenName,
        			Key,Tilt,View,Web,Dialog,Crash,Custom,sessionAggregation,
        			PayLoad,PageUnload,AppBackground,Debug,
        			Metrics,NetworkConnected,NetworkLost};
        }
        
    }
    
    
    void onActivity(Activity activity, long id);
}

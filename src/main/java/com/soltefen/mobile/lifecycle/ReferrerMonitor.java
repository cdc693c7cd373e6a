/*
 * Pulls the link a launching intent carries and hands it to the device info as referrer data. On
 * each activity creation the activity's intent is checked; only a VIEW intent with a data URI is
 * used, and its text is cut to a configurable maximum length before setReferrerInfo is called.
 * onConfig sets that maximum from the configuration section named here, and every other lifecycle
 * callback only logs.
 */
package com.soltefen.mobile.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.capture.WindowCallbacks;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.payloads.DeviceInfo;
import com.soltefen.mobile.util.JsonTagged;

import java.util.Collection;

@JsonTagged
public class ReferrerMonitor implements WindowCallbacks.ActivityListener, Component {

    public static final Logger logger = LogFactory.getLogger(ReferrerMonitor.class);

    public static final String CONFIG_SECTION_NAME = "referrerMonitor";
    public static final String MAX_REFERRER_URL_LENGTH_KEY = "maxReferrerUrlLength";
    public static final int DEFAULT_MAX_REFERRER_URL_LENGTH = 4 * 1024;

    /**
     * volatile makes a value written in onConfig visible to threads that later read it in
     * processAppLinkIntent.
     */
    public volatile int maxReferrerUrlLength = DEFAULT_MAX_REFERRER_URL_LENGTH;

    public final DeviceInfo eventRecorder;

    public ReferrerMonitor(DeviceInfo eventRecorder) {
        this.eventRecorder = eventRecorder;
    }

    public final void processAppLinkIntent(Intent intent) {
        String intentAction = intent.getAction();
        Uri appLinkDataUri = intent.getData();
        // Intents with another action, or with no data URI, are ignored without touching the
        // device info.
        if ((Intent.ACTION_VIEW.equals(intentAction)) && (appLinkDataUri != null)) {
            logger.log('i',"received appLinkData");
            String appLinkData = appLinkDataUri.toString();
            // With the default 4096 limit, a 5000-character URI is reduced to its first 4096
            // characters; shorter or empty strings pass through unchanged.
            if (!TextUtils.isEmpty(appLinkData) && appLinkData.length() > maxReferrerUrlLength) {
                logger.log('w', "cut referrer url:" + appLinkData);
                appLinkData = appLinkData.substring(0, maxReferrerUrlLength);
            }

            logger.log('i', "send referrer event, appLinkData =" + appLinkData);
            eventRecorder.setReferrerInfo(appLinkData);
        }
    }

    @Override
    public void onActivityResumed(Object source, Activity activity, String triggeringView) {
        logger.log('d',"onActivityResumed");
    }

    @Override
    public void onActivityCreated(Object source, Activity activity, String triggeringView) {
        // A missing activity or one with no intent produces no referrer event.
        if(activity != null && activity.getIntent() != null){
            Intent intent = activity.getIntent();
            processAppLinkIntent(intent);
        }
    }

    @Override
    public void onActivityStarted(Object source, Activity activity, String triggeringView) {
        logger.log('d', "onActivityStarted");
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.DEFAULT_EVENT_TYPES;
    }

    @Override
    public void onActivityAppear(Object source, Activity activity, String triggeringView) {
        logger.log('d', "onActivityAppear");
    }

    @Override
    public void onConfig(AgentConfiguration configuration) {
        // The 4096 default is passed to get as the fallback, and the result is cast to Integer, so
        // the stored limit is always that cast value.
        maxReferrerUrlLength = (Integer) configuration.getSection(CONFIG_SECTION_NAME).get(MAX_REFERRER_URL_LENGTH_KEY, (Object) Integer.valueOf(DEFAULT_MAX_REFERRER_URL_LENGTH));

    }
}

/*
 * Stand-in for the Freshchat SDK's notification settings (com.freshchat.consumer.sdk), which is not
 * served here: the setters the app calls, read back by the Freshchat stand-in when it shows a message.
 */
package com.freshchat.consumer.sdk;

public class FreshchatNotificationConfig {

    String launchActivityOnFinish;
    boolean notificationSoundEnabled;
    int smallIcon;
    int largeIcon;
    int priority;

    public FreshchatNotificationConfig launchActivityOnFinish(String activityClassName) {
        this.launchActivityOnFinish = activityClassName;
        return this;
    }

    public FreshchatNotificationConfig setNotificationSoundEnabled(boolean enabled) {
        this.notificationSoundEnabled = enabled;
        return this;
    }

    public FreshchatNotificationConfig setSmallIcon(int icon) {
        this.smallIcon = icon;
        return this;
    }

    public FreshchatNotificationConfig setLargeIcon(int icon) {
        this.largeIcon = icon;
        return this;
    }

    public FreshchatNotificationConfig setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}

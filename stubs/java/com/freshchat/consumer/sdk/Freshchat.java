/*
 * Stand-in for the Freshchat support-chat SDK (com.freshchat.consumer.sdk), which is not served here:
 * the members the app calls. A push message is Freshchat's when its data has source=freshchat; such a
 * message is shown as a notification on the SDK's own channel with the configured icons, and opens the
 * configured activity when tapped. The push token and each request to show the conversations are
 * kept in memory (there is no chat server here).
 */
package com.freshchat.consumer.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public final class Freshchat {

    public static final String CHANNEL_ID = "freshchat_channel";

    private static Freshchat instance;
    private static int conversationsShown;

    private final Context context;
    private FreshchatNotificationConfig notificationConfig = new FreshchatNotificationConfig();
    private String pushRegistrationToken;

    private Freshchat(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat(context);
        }
        return instance;
    }

    public static boolean isFreshchatNotification(RemoteMessage message) {
        return message != null && "freshchat".equals(message.getData().get("source"));
    }

    public void setNotificationConfig(FreshchatNotificationConfig config) {
        this.notificationConfig = config;
    }

    public void setPushRegistrationToken(String token) {
        // The token stays in memory only; the real SDK registers it with its server so pushes can
        // reach the device.
        this.pushRegistrationToken = token;
    }

    public String getPushRegistrationToken() {
        return pushRegistrationToken;
    }

    /** Shows a Freshchat push message as a notification. */
    public static void handleFcmMessage(Context context, RemoteMessage message) {
        if (!isFreshchatNotification(message)) {
            return;
        }
        Freshchat chat = getInstance(context);
        FreshchatNotificationConfig config = chat.notificationConfig;
        Map<String, String> data = message.getData();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Support chat", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        // Only the small icon and the launch activity are taken from the config here;
        // notificationSoundEnabled, largeIcon and priority are stored but never applied, where the
        // real SDK uses them on the notification.
        builder.setSmallIcon(config.smallIcon != 0 ? config.smallIcon : android.R.drawable.sym_action_chat)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("body"))
                .setAutoCancel(true);
        if (config.launchActivityOnFinish != null) {
            Intent open = new Intent().setComponent(new ComponentName(context, config.launchActivityOnFinish))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        String id = data.get("conv_id");
        manager.notify(id != null ? id.hashCode() : CHANNEL_ID.hashCode(), builder.build());
    }

    /** Opens the support conversations; here, with no chat server, only counts the request. */
    public static void showConversations(Context context) {
        // The real SDK opens its conversations screen; this stub starts no activity and only
        // raises the counter that conversationsShown() returns.
        synchronized (Freshchat.class) {
            conversationsShown++;
        }
    }

    public static synchronized int conversationsShown() {
        return conversationsShown;
    }
}

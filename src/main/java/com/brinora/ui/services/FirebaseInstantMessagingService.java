package com.brinora.ui.services;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.brinora.ResourceIds;
import com.brinora.data.api.Tls12SocketFactory;
import com.brinora.data.database.DatabaseConnectionHelper;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.database.SharedPreferenceDataNew;
import com.brinora.ui.activities.ManagePhotosActivity;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.ui.activities.SplashScreenActivity;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.Constants;
import com.brinora.utils.FirebaseAnalyticsOperation;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.view.webview.PushWebview;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatNotificationConfig;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NotificationChannelBuilder;
import unnamed.NotificationChannelSetup;

/**
 * The fields below carry one push from step to step: handleIncomingPayload fills pushPayload,
 * dispatchNotification sets requestCode, buildContentIntent fills launchIntent and contentIntent,
 * setChannelNames fills the channel fields, and showNotification reads them. None of them is
 * cleared between pushes, so while one service instance handles several messages, a field that a
 * branch does not assign keeps the value an earlier push left in it.
 */
public class FirebaseInstantMessagingService extends FirebaseMessagingService {
    /**
     * JSON of the push being handled. It must be assigned before buildContentIntent or
     * dispatchNotification run, because both read further keys from it and copy its toString()
     * into the "pushData" extra of the launch and button intents.
     */
    public JSONObject pushPayload;
    /**
     * Screen or splash intent built by buildContentIntent. dispatchNotification reads its
     * login-source extra afterwards to fill loginSourceAction, and adds msgType to it in its
     * fallback branch.
     */
    public Intent launchIntent;
    /**
     * Request code for the current push's PendingIntents, set by dispatchNotification to the
     * notification id plus one. The content intent and the first button use it, and the second
     * button uses it plus one, so pushes handled in different milliseconds get different codes.
     */
    public int requestCode = 0;
    /**
     * Tap target handed to showNotification. Branches of buildContentIntent that start an activity
     * directly do not assign it, so it then keeps its previous value.
     */
    public PendingIntent contentIntent = null;
    /**
     * Channel ids and name stay empty until setChannelNames, or the fallback in showNotification,
     * assigns them. showNotification builds on highPriorityChannelId when heads-up is requested
     * and on defaultChannelId otherwise.
     */
    public String defaultChannelId = "";
    public String highPriorityChannelId = "";
    public String channelName = "";
    /**
     * Login source copied onto every action-button intent under "loginSourceAction": the launch
     * intent's login-source extra when one exists, otherwise the raw msgType string.
     */
    public String loginSourceAction = "";

    /**
     * Entry point for each FCM message. A push whose data map has size zero is left alone here.
     * Messages that Freshchat recognizes go to the chat library first, so they never reach the
     * JSON parsing in handleIncomingPayload. Any exception thrown by either handler ends
     * processing of that message without being rethrown.
     */
    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        if (remoteMessage.getData().size() > 0) {
            try {
                if(Freshchat.isFreshchatNotification(remoteMessage)){
                    handleFreshchatMessage(remoteMessage);
                }else {
                    handleIncomingPayload(remoteMessage);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    public final void handleIncomingPayload(RemoteMessage remoteMessage) {
        try {
            // The JSON can arrive two ways: as a string under the "payload" key, which is parsed
            // on its own, or spread across the data map itself, in which case the whole map
            // becomes the object. For example, data {"payload": "{\"msgType\":\"6\"}"} yields
            // msgType 6 from the nested string, while data {"msgType": "6"} yields it from the map
            // directly. An empty "payload" value falls to the map form.
            if ((remoteMessage.getData().get("payload") != null) && (!remoteMessage.getData().get("payload").equals(""))) {
                pushPayload = new JSONObject(remoteMessage.getData().get("payload"));
            } else {
                Map<String, String> params = remoteMessage.getData();
                pushPayload = new JSONObject(params);
            }

            // JSONObject.getString throws when a key is absent, so msgType, messagetype,
            // bigimgurl, MailerType and every key read in the dispatch call must be present; only
            // "headsup" is optional and defaults to "0". A missing key jumps to the catch below,
            // so no notification is posted and the login-tracking call is skipped.
            String msgType = pushPayload.getString("msgType");
            String messageType = pushPayload.getString("messagetype");
            String bigImageUrl = pushPayload.getString("bigimgurl");
            String actionTaken = "1";
            // Status "1" tells trackPushAnalytics this is the receive event. It picks the received
            // action for the types that distinguish one, and appends "Received" to the returned
            // source, which feeds exposureType below.
            String source = trackPushAnalytics(actionTaken, null, msgType, messageType, pushPayload.getString("MailerType"), bigImageUrl);
            // For example, if the label for the push type resolves to L, source is "LReceived" and
            // exposureType becomes "PUSH_LReceived". An unmapped numeric msgType gives source
            // "Received" and "PUSH_Received". A non-numeric msgType makes trackPushAnalytics
            // return an empty source, giving just "PUSH_".
            String exposureType = "PUSH_".concat(source);
            String requestId = "";


            // Arguments map by position: "message" becomes the content text (notificationMessage)
            // and "title" the content title (msgBody). cta1_button and cta2_button are button
            // labels, while cta1_action and cta2_action pick each button's intent.
            // dispatchNotification catches its own exceptions, so the tracking call below still
            // runs when it fails or decides not to post.
            dispatchNotification(pushPayload.getString("message"), pushPayload.getString("title"), pushPayload.getString("sender"), pushPayload.getString("receiver"),
                    pushPayload.getString("msgType"), pushPayload.getString("oppimg"), pushPayload.getString("cta1_button"), pushPayload.getString("cta1_action"),
                    pushPayload.getString("cta2_button"), pushPayload.getString("cta2_action"), pushPayload.getString("phonenumber"), pushPayload.getString("messagetype"),
                    pushPayload.getString("bigimgurl"), pushPayload.getString("ExcludeMatriId"), pushPayload.getString("PrcaseSaltId"), pushPayload.has("headsup") ? pushPayload.getString("headsup") : "0");
            // Send time in milliseconds from RemoteMessage, turned into a decimal string for the
            // tracking call.
            String timeTaken = "" + remoteMessage.getSentTime();
            String dialogType = "receive";
            // Reports the receipt with exposureType in two slots and the empty requestId in two
            // others. It runs after dispatch whether or not a notification was actually shown.
            CommonServiceCodes.getInstance().callLoginTrackAPI(exposureType, requestId, source, requestId, timeTaken, exposureType, "", "", dialogType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*This method downloads an image from a url and puts it into a bitmap*/
    public final Bitmap downloadBitmap(String url) throws NoSuchAlgorithmException, KeyManagementException {
        // The opened connection is cast to HttpsURLConnection, so the URL must be https. Another
        // scheme fails the cast, and since only IOException is caught here, that exception reaches
        // the handler in showNotification. Firebase Performance wraps the connection so the
        // request is measured.
        try {
            URL oppimgurl = new URL(url);
            HttpsURLConnection connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(oppimgurl.openConnection());
            connection.setDoInput(true);
            if (Build.VERSION.SDK_INT < 22) {
                // Older devices need TLS 1.2 enabled explicitly; the platform's default trust is kept
                SSLContext sslcontext = SSLContext.getInstance("TLSv1.2");
                sslcontext.init(null, null, new SecureRandom());
                connection.setSSLSocketFactory(new Tls12SocketFactory(sslcontext.getSocketFactory()));
            }

            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream returns null when the bytes are not a decodable image, and that null
            // goes back to showNotification as the icon or picture bitmap.
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            // Network or read failures return null instead of throwing, so showNotification
            // receives a null bitmap rather than an exception.
            e.printStackTrace();
            return null;
        }
    }

    /*This method saves a record of the notification into the database*/
    public final void saveNotificationRecord(String ngrpid, String notifyDetails, String notifyType, String messageType, String ctaAction1, String receiverId, String ctaAction2, String senderId, String notifyId) {
        // Only the push types listed here are stored. Any other msgType, including 70 and 111,
        // which dispatchNotification also posts, falls to default and nothing is written. Each
        // stored row starts unread (readstatus 0) and unclubbed, with dateadded in epoch
        // milliseconds; dispatchNotification passes the same id string for both ngrpid and
        // notifyids.
        String msgType = notifyType;
        switch (msgType) {
            case "3":
            case "6":
            case "8":
            case "9":
            case "81":
            case "82":
            case "90":
            case "91":
            case "92":
            case "94":
            case "95":
            case "96":
            case "97":
            case "99":
            case "67":
            case "68":
                // A new helper is created and opened for each stored record and closed once the
                // insert returns.
                DatabaseConnectionHelper objDatabaseConnectionHelper = new DatabaseConnectionHelper(this);
                objDatabaseConnectionHelper.openDB();
                ContentValues objContentValues = new ContentValues();
                objContentValues.put("ngrpid", ngrpid);
                objContentValues.put("clubbedstatus", 0);
                objContentValues.put("dateadded", System.currentTimeMillis());
                // Fields this path has no value for are written as empty or zero: dateread,
                // sendername and message_id as empty strings, dateupdated as "0", and type as 0.
                objContentValues.put("dateread", "");
                objContentValues.put("dateupdated", "0");
                objContentValues.put("notificationdetails", notifyDetails);
                objContentValues.put("notificationtype", notifyType);
                objContentValues.put("messagetype", messageType);
                objContentValues.put("cta1_action", ctaAction1);
                objContentValues.put("readstatus", 0);
                objContentValues.put("receiverid", receiverId);
                objContentValues.put("cta2_action", ctaAction2);
                objContentValues.put("senderid", senderId);
                objContentValues.put("sendername", "");
                objContentValues.put("message_id", "");
                objContentValues.put("notifyids", notifyId);
                objContentValues.put("type", 0);
                objDatabaseConnectionHelper.insertNotificationData(objContentValues);
                objDatabaseConnectionHelper.closeDB();
                break;
            default:
                break;
        }

    }

    /**
     * Chooses what opening the notification does for notifyType. With AppOn true, the chosen
     * screen starts at once from objActivity, which must then be non-null. With AppOn false, the
     * only way this file calls it (with a null activity), it builds launchIntent and wraps it in
     * contentIntent using the shared requestCode. Either way pushPayload must already hold the
     * current push, since its JSON is copied into the "pushData" extra.
     */
    public void buildContentIntent(String sender, String recid, String notifyType, String messageType, String MailerType, String sourceType, String modulType,
                                   String mailDate, String matchCount, String usrInActive, String MatchesId, String moduletitle, boolean AppOn, Activity objActivity, String NotifyId) {
        try {
            int pendingIntentFlag = 0;
            if (AppOn) {
                // The tap event (status "0", no image URL) is sent only for in-app handling; the
                // receive event was already logged by handleIncomingPayload.
                trackPushAnalytics("0", objActivity, notifyType, messageType, MailerType, "");
            }
            // API 23 and newer get FLAG_IMMUTABLE; from API 31 every PendingIntent must declare
            // its mutability or creation throws. FLAG_UPDATE_CURRENT makes a matching existing
            // PendingIntent take this launch intent's extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            } else pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT;

            // Every offline branch puts the same core extras on the splash intent: pushLogin,
            // pushData, notiID and msgType, usually with a type-specific login source under
            // loginSourceKey and with FLAG_ACTIVITY_CLEAR_TASK. The store-page types 7 and 999 are
            // the exceptions. dispatchNotification later copies that login source into
            // loginSourceAction.
            switch (notifyType) {
                case "90":
                    if (AppOn) {
                        // CommonLanding chooses the in-app screen from messageType. The result is
                        // started directly and no PendingIntent is built, so contentIntent keeps
                        // its previous value.
                        launchIntent = CommonServiceCodes.getInstance().CommonLanding(objActivity, messageType, recid);
                        launchIntent.putExtra("CallFrom", "Notify");
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        objActivity.startActivity(launchIntent);
                    } else {
                        launchIntent = new Intent(this, SplashScreenActivity.class);
                        launchIntent.putExtra("pushLogin", "pushLogin");
                        launchIntent.putExtra("msgType", notifyType);
                        // Offline requests always log in with the fixed source "Request_Profile",
                        // whatever the request subtype.
                        launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), "Request_Profile");
                        launchIntent.putExtra("pushData", pushPayload.toString());
                        launchIntent.putExtra("notiID", NotifyId);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        contentIntent = PendingIntent.getActivity(this, requestCode, launchIntent, pendingIntentFlag);
                    }
                    break;

                case "1":
                case "57":
                case "58":
                    if (AppOn) {
                        // WEBVIEWURL is reloaded from preferences into the shared global before
                        // the check. When it is non-empty, callHomeMobileVerify runs instead of
                        // the profile screen opening.
                        Constants.WEBVIEWURL = SharedPreferenceData.getInstance().getDataInSharedPreferences(objActivity, "WEBVIEWURL");
                        if (!Constants.WEBVIEWURL.equals("") && Constants.WEBVIEWURL != null) {
                            CommonServiceCodes.getInstance().callHomeMobileVerify(objActivity, null);
                        } else {
                            launchIntent = new Intent(objActivity, ViewProfileActivity.class);
                            launchIntent.putExtra("matriId", sender);
                            launchIntent.putExtra("UserName", "");
                            launchIntent.putExtra("from", "searchbyid");
                            launchIntent.putExtra("push", "frompush");
                            launchIntent.putExtra("RichAction", "yes");
                            launchIntent.putExtra("LoginId", recid);
                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // Type 58 differs from 1 and 57 in-app only by this extra; the other
                            // extras are identical.
                            if (notifyType.equalsIgnoreCase("58")) {
                                launchIntent.putExtra("pushMsgType", "58");
                            }
                            objActivity.startActivity(launchIntent);
                        }
                    } else {
                        launchIntent = new Intent(this, SplashScreenActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.putExtra("pushLogin", "pushLogin");
                        launchIntent.putExtra("pushData", pushPayload.toString());
                        launchIntent.putExtra("notiID", NotifyId);
                        launchIntent.putExtra("msgType", notifyType);
                        // Here the label is picked from messageType, not notifyType, so notifyType
                        // 57 with messageType "1" gets the messageType-1 label. A messageType not
                        // listed adds no login source, and dispatchNotification then falls back to
                        // msgType: notifyType "1" with messageType "3" gives loginSourceAction
                        // "1".
                        switch (messageType) {
                            case "1":
                                launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMessageType1));
                                break;
                            case "2":
                                launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMessageType2));
                                break;
                            case "5":
                                launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMessageType5));
                                break;
                            case "6":
                                launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMessageType6));
                                break;
                            case "9":
                                launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMessageType9));
                                break;
                            case "10":
                                launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMessageType10));
                                break;
                            case "57":
                                launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMsgType57));
                                break;
                            case "58":
                                launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMsgType58));
                                break;
                        }
                        contentIntent = PendingIntent.getActivity(this, requestCode, launchIntent, pendingIntentFlag);
                    }
                    break;

                case "6":
                    // Type 6 in-app always runs callHomeMobileVerify, without checking WEBVIEWURL.
                    if (AppOn) {
                        CommonServiceCodes.getInstance().callHomeMobileVerify(objActivity, null);
                    } else {
                        launchIntent = new Intent(this, SplashScreenActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.putExtra("pushLogin", "pushLogin");
                        launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMsgType6));
                        launchIntent.putExtra("pushData", pushPayload.toString());
                        launchIntent.putExtra("notiID", NotifyId);
                        launchIntent.putExtra("msgType", notifyType);
                        contentIntent = PendingIntent.getActivity(this, requestCode, launchIntent, pendingIntentFlag);
                    }
                    break;

                case "7":
                    // Store page for the package in Constants.PackageName. Unlike most types, this
                    // branch ignores AppOn and always yields a PendingIntent. The event through
                    // GAAnalyticsOperations is sent when the intent is built, that is, when the
                    // push is handled rather than when it is tapped. FLAG_ONE_SHOT lets the
                    // PendingIntent fire once.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + Constants.PackageName));
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this, getResources().getString(ResourceIds.StringIds.gaCategoryMsgType7),
                            getResources().getString(ResourceIds.StringIds.gaActionMsgType7), getResources().getString(ResourceIds.StringIds.labelMsgType7), 1L);
                    contentIntent = PendingIntent.getActivity(this, requestCode, intent, pendingIntentFlag | PendingIntent.FLAG_ONE_SHOT);
                    break;

                case "8":
                case "81":
                case "82":
                case "95":
                    // ADDON_SEPERATE is cleared before either branch for all four payment types,
                    // so the shared flag changes even when nothing is launched.
                    Constants.ADDON_SEPERATE = false;
                    if (AppOn) {
                        Constants.WEBVIEWURL = SharedPreferenceData.getInstance().getDataInSharedPreferences(objActivity, "WEBVIEWURL");
                        if (!Constants.WEBVIEWURL.equals("") && Constants.WEBVIEWURL != null) {
                            CommonServiceCodes.getInstance().callHomeMobileVerify(objActivity, null);
                        } else {
                            launchIntent = new Intent(objActivity, PaymentOffersActivityNew.class);
                            launchIntent.putExtra("from", "frompush");
                            launchIntent.putExtra("LoginId", recid);
                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            objActivity.startActivity(launchIntent);
                        }
                    } else {
                        launchIntent = new Intent(this, SplashScreenActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.putExtra("pushLogin", "pushLogin");
                        launchIntent.putExtra("pushData", pushPayload.toString());
                        launchIntent.putExtra("notiID", NotifyId);
                        launchIntent.putExtra("msgType", notifyType);
                        // Each payment type gets its own login-source label. The chain covers
                        // exactly the four case values, so one of them always matches.
                        if (notifyType.equalsIgnoreCase("8")) {
                            launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMsgType8));
                        } else if (notifyType.equalsIgnoreCase("81")) {
                            launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMsgType81));
                        } else if (notifyType.equalsIgnoreCase("82")) {
                            launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMsgType82));
                        } else if (notifyType.equalsIgnoreCase("95")) {
                            launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMsgType95));
                        }
                        contentIntent = PendingIntent.getActivity(this, requestCode, launchIntent, pendingIntentFlag);
                    }
                    break;

                case "9":
                    if (AppOn) {
                        // Type 9 in-app opens ManagePhotosActivity directly, without the
                        // WEBVIEWURL check that the profile and payment types make.
                        launchIntent = new Intent(objActivity, ManagePhotosActivity.class);
                        launchIntent.putExtra("from", "frompush");
                        launchIntent.putExtra("LoginId", recid);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        objActivity.startActivity(launchIntent);
                    } else {
                        launchIntent = new Intent(this, SplashScreenActivity.class);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntent.putExtra("pushLogin", "pushLogin");
                        launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMsgType9));
                        launchIntent.putExtra("pushData", pushPayload.toString());
                        launchIntent.putExtra("notiID", NotifyId);
                        launchIntent.putExtra("msgType", notifyType);
                        contentIntent = PendingIntent.getActivity(this, requestCode, launchIntent, pendingIntentFlag);
                    }
                    break;

                case "3":
                case "66":
                case "67":
                case "68":
                case "91":
                case "92":
                case "94":
                case "96":
                case "97":
                case "98":
                case "99":
                case "104":
                case "105":
                case "106":
                    // For this group, the in-app path forwards the listing fields (MailerType,
                    // SourceType, ModuleType, MailDate, MatchesCount, ExcludeMatriId, MatchesId,
                    // ModuleTitle) as a bundle to the profile screen. Offline, only ExcludeMatriId
                    // is added beside the pushData JSON.
                    if (AppOn) {
                        Constants.WEBVIEWURL = SharedPreferenceData.getInstance().getDataInSharedPreferences(objActivity, "WEBVIEWURL");
                        if (!Constants.WEBVIEWURL.equals("") && Constants.WEBVIEWURL != null) {
                            CommonServiceCodes.getInstance().callHomeMobileVerify(objActivity, null);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "listorgrid");
                            bundle.putString("push", "frompush");
                            bundle.putString("RichAction", "yes");
                            bundle.putString("MailerType", MailerType);
                            bundle.putString("SourceType", sourceType);
                            bundle.putString("ModuleType", modulType);
                            bundle.putString("MailDate", mailDate);
                            bundle.putString("MatchesCount", matchCount);
                            bundle.putString("ExcludeMatriId", usrInActive);
                            bundle.putString("MatchesId", MatchesId);
                            bundle.putString("ModuleTitle", moduletitle);
                            bundle.putString("LoginId", recid);
                            launchIntent = new Intent(objActivity, ViewProfileActivity.class);
                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            launchIntent.putExtras(bundle);
                            objActivity.startActivity(launchIntent);
                        }
                    } else {
                        launchIntent = new Intent(this, SplashScreenActivity.class);
                        launchIntent.putExtra("pushLogin", "pushLogin");
                        launchIntent.putExtra("pushData", pushPayload.toString());
                        launchIntent.putExtra("notiID", NotifyId);
                        launchIntent.putExtra("msgType", notifyType);
                        launchIntent.putExtra("ExcludeMatriId", usrInActive);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        switch (notifyType) {
                            case "66":
                                launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMsgType66));
                                break;
                            case "67":
                                launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMsgType67));
                                break;
                            case "68":
                                // Type 68's label depends on MailerType, compared
                                // case-insensitively: "EIP" and "PMP" get their own labels, and
                                // any other value gets the generic type-68 label.
                                if (MailerType.equalsIgnoreCase("EIP")) {
                                    launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getString(ResourceIds.StringIds.labelMailerEip));
                                } else if (MailerType.equalsIgnoreCase("PMP")) {
                                    launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getString(ResourceIds.StringIds.labelMailerPmp));
                                } else {
                                    launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getString(ResourceIds.StringIds.labelMsgType68));
                                }
                                break;
                            case "91":
                                launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMsgType91));
                                break;
                            case "92":
                                launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMsgType92));
                                break;
                            case "94":
                                launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMsgType94));
                                break;
                            case "96":
                                launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMsgType96));
                                break;
                            case "97":
                                launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMsgType97));
                                break;
                            case "98":
                                launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMsgType98));
                                break;
                            case "99":
                                launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMsgType99));
                                break;
                            case "104":
                                launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMsgType104));
                                break;
                            case "105":
                                launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMsgType105));
                                break;
                            case "106":
                                launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMsgType106));
                                break;
                            case "3":
                                launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getString(ResourceIds.StringIds.labelMsgType3));
                                break;
                            default:
                                break;
                        }
                        contentIntent = PendingIntent.getActivity(this, requestCode, launchIntent, pendingIntentFlag);
                    }
                break;

            case "101":
                if (AppOn) {
                    // Type 101 in-app treats MatchesId as a URI and opens it with ACTION_VIEW. A
                    // value that no installed app can view makes startActivity throw
                    // ActivityNotFoundException, which the catch at the end of the method absorbs.
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(MatchesId));
                    viewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    objActivity.startActivity(viewIntent);
                } else {
                    // Offline, the ALREADYPLAYED preference is reset to 0 as soon as the push is
                    // handled, before any tap. The login source reuses the type-100 label.
                    SharedPreferenceDataNew.sharedDataContextFile(this).savePref_file_value("ALREADYPLAYED",0);
                    launchIntent = new Intent(this, SplashScreenActivity.class);
                    launchIntent.putExtra("pushLogin", "pushLogin");
                    launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMsgType100));
                    launchIntent.putExtra("pushData", pushPayload.toString());
                    launchIntent.putExtra("notiID", NotifyId);
                    launchIntent.putExtra("msgType", notifyType);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    contentIntent = PendingIntent.getActivity(this, requestCode, launchIntent, pendingIntentFlag);
                }
                break;
            case "100":
                if (AppOn) {
                    // Type 100 in-app opens PushWebview with the matches id, module title and
                    // login id in a bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString("MatchesId", MatchesId);
                    bundle.putString("ModuleTitle", moduletitle);
                    bundle.putString("LoginId", recid);
                    Intent objIntent = new Intent(objActivity, PushWebview.class);
                    objIntent.putExtras(bundle);
                    objIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    objActivity.startActivity(objIntent);
                } else {
                    launchIntent = new Intent(this, SplashScreenActivity.class);
                    launchIntent.putExtra("pushLogin", "pushLogin");
                    launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMsgType100));
                    launchIntent.putExtra("pushData", pushPayload.toString());
                    launchIntent.putExtra("notiID", NotifyId);
                    launchIntent.putExtra("msgType", notifyType);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    contentIntent = PendingIntent.getActivity(this, requestCode, launchIntent, pendingIntentFlag);
                }
                break;

            case "110":
                if (AppOn) {
                    // Unlike types 1, 8 and 112, this in-app path checks WEBVIEWURL as it
                    // currently stands in the global, without reloading it from preferences, and
                    // does nothing when it is empty.
                    if (!Constants.WEBVIEWURL.equals("") && Constants.WEBVIEWURL != null) {
                        CommonServiceCodes.getInstance().callHomeMobileVerify(objActivity, null);
                    }
                } else {
                    launchIntent = new Intent(this, SplashScreenActivity.class);
                    launchIntent.putExtra("pushLogin", "pushLogin");
                    launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.loginSourceMsgType110));
                    launchIntent.putExtra("pushData", pushPayload.toString());
                    launchIntent.putExtra("notiID", NotifyId);
                    launchIntent.putExtra("msgType", notifyType);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    contentIntent = PendingIntent.getActivity(this, requestCode, launchIntent, pendingIntentFlag);
                }
                break;

            case "112":
                if (AppOn) {
                    Constants.WEBVIEWURL = SharedPreferenceData.getInstance().getDataInSharedPreferences(objActivity, "WEBVIEWURL");
                    if (!Constants.WEBVIEWURL.equals("") && Constants.WEBVIEWURL != null) {
                        CommonServiceCodes.getInstance().callHomeMobileVerify(objActivity, null);
                    } else {
                        launchIntent = new Intent(objActivity, PaymentOffersActivityNew.class);
                        launchIntent.putExtra("from", "frompush");
                        launchIntent.putExtra("LoginId", recid);
                        // primevalue "1" is the only difference from the payment-screen launch
                        // used by types 8, 81, 82 and 95.
                        launchIntent.putExtra("primevalue", "1");
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        objActivity.startActivity(launchIntent);
                    }
                } else {
                    launchIntent = new Intent(this, SplashScreenActivity.class);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    launchIntent.putExtra("pushLogin", "pushLogin");
                    // Offline type 112 uses the literal login source "prime" rather than a string
                    // resource.
                    launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), "prime");
                    launchIntent.putExtra("pushData", pushPayload.toString());
                    launchIntent.putExtra("notiID", NotifyId);
                    launchIntent.putExtra("msgType", notifyType);
                    contentIntent = PendingIntent.getActivity(this, requestCode, launchIntent, pendingIntentFlag);
                }
                break;

            case "999":
                // Opens the store page of the package named in the payload
                Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                // getString throws when PackageName is missing from the payload, and the catch
                // below then leaves contentIntent with its previous value.
                storeIntent.setData(Uri.parse("market://details?id=" + pushPayload.getString("PackageName")));
                contentIntent = PendingIntent.getActivity(this, requestCode, storeIntent, pendingIntentFlag | PendingIntent.FLAG_ONE_SHOT);
                break;

            default:
                // Any type not listed above, such as 70 or 111 when their receiver matches, lands
                // here. In-app it only runs verification when WEBVIEWURL is set; offline it logs
                // in with the literal source "Others".
                if (AppOn) {
                    if (!Constants.WEBVIEWURL.equals("") && Constants.WEBVIEWURL != null) {
                        CommonServiceCodes.getInstance().callHomeMobileVerify(objActivity, null);
                    }
                } else {
                    launchIntent = new Intent(this, SplashScreenActivity.class);
                    launchIntent.putExtra("notiID", NotifyId);
                    launchIntent.putExtra("msgType", notifyType);
                    launchIntent.putExtra("pushLogin", "pushLogin");
                    launchIntent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), "Others");
                    launchIntent.putExtra("pushData", pushPayload.toString());
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    contentIntent = PendingIntent.getActivity(this, requestCode, launchIntent, pendingIntentFlag);
                }
                break;
            }
        }catch (Exception e){
            e.printStackTrace();
    }
    }

    /**
     * Maps msgType to a label and an action string resource, sends one Firebase Analytics event in
     * category "AndroidPushNotifications", and returns the label text as the source. pushAppStatus
     * "1" means the push was just received; any other value means a tap. objActivity, when given,
     * supplies the resources instead of the service.
     */
    public final String trackPushAnalytics(String pushAppStatus, Activity objActivity, String msgType, String messageType, String mailerType, String bigImgUrl) {
        String analyticsSource = "";
        try {
            int labelCode;
            int actionCode;
            // msgType is parsed as an int, so a non-numeric value throws NumberFormatException;
            // the catch then returns the empty source and sends no event. A zero in labelCode or
            // actionCode means no resource was chosen.
            switch (Integer.parseInt(msgType)) {
                case 3:
                    labelCode = ResourceIds.StringIds.labelMsgType3;
                    actionCode = 0;
                    break;
                case 1:
                case 57:
                case 58:
                    // Cases 1, 57 and 58 share a block and are told apart again by string. For
                    // plain 1 the label comes from messageType, and an unlisted messageType leaves
                    // both codes at zero.
                    if (msgType.equalsIgnoreCase("57")) {
                        labelCode = ResourceIds.StringIds.labelMsgType57;
                        actionCode = 0;
                    } else if (msgType.equalsIgnoreCase("58")) {
                        labelCode = ResourceIds.StringIds.labelMsgType58;
                        actionCode = 0;
                    } else {
                        if (messageType.equalsIgnoreCase("1")) {
                            labelCode = ResourceIds.StringIds.labelMessageType1;
                            actionCode = 0;
                        } else if (messageType.equalsIgnoreCase("2")) {
                            labelCode = ResourceIds.StringIds.labelMessageType2;
                            actionCode = 0;
                        } else if (messageType.equalsIgnoreCase("5")) {
                            labelCode = ResourceIds.StringIds.labelMessageType5;
                            actionCode = 0;
                        } else if (messageType.equalsIgnoreCase("6")) {
                            labelCode = ResourceIds.StringIds.labelMessageType6;
                            actionCode = 0;
                        } else if (messageType.equalsIgnoreCase("9")) {
                            labelCode = ResourceIds.StringIds.labelMessageType9;
                            actionCode = 0;
                        } else if (messageType.equalsIgnoreCase("10")) {
                            labelCode = ResourceIds.StringIds.labelMessageType10;
                            actionCode = 0;
                        } else {
                            labelCode = actionCode = 0;
                        }
                    }
                    break;
                case 6:
                    labelCode = ResourceIds.StringIds.labelMsgType6;
                    // Types with a separate tap action report the received action when status is
                    // "1" and their own action otherwise. Types whose actionCode is fixed at zero
                    // take their action from the fallback below.
                    if (pushAppStatus.equals("1")) {
                        actionCode = ResourceIds.StringIds.actionReceived;
                    } else {
                        actionCode = ResourceIds.StringIds.actionMsgType6;
                    }
                    break;
                case 7:
                    labelCode = ResourceIds.StringIds.labelMsgType7;
                    if (pushAppStatus.equals("1")) {
                        actionCode = ResourceIds.StringIds.actionReceived;
                    } else {
                        actionCode = ResourceIds.StringIds.actionMsgType7;
                    }
                    break;
                case 8:
                    labelCode = ResourceIds.StringIds.labelMsgType8;
                    if (pushAppStatus.equals("1")) {
                        actionCode = ResourceIds.StringIds.actionReceived;
                    } else {
                        actionCode = ResourceIds.StringIds.actionPayment;
                    }
                    break;
                case 9:
                    labelCode = ResourceIds.StringIds.labelMsgType9;
                    if (pushAppStatus.equals("1")) {
                        actionCode = ResourceIds.StringIds.actionReceived;
                    } else {
                        actionCode = ResourceIds.StringIds.actionMsgType9;
                    }
                    break;

                case 66:
                    labelCode = ResourceIds.StringIds.labelMsgType66;
                    actionCode = 0;
                    break;
                case 67:
                    labelCode = ResourceIds.StringIds.labelMsgType67;
                    actionCode = 0;
                    break;
                case 68:
                    // As in buildContentIntent, type 68's label depends on MailerType "EIP" or
                    // "PMP", compared case-insensitively.
                    if (mailerType.equalsIgnoreCase("EIP")) {
                        labelCode = ResourceIds.StringIds.labelMailerEip;
                    } else if (mailerType.equalsIgnoreCase("PMP")) {
                        labelCode = ResourceIds.StringIds.labelMailerPmp;
                    } else {
                        labelCode = ResourceIds.StringIds.labelMsgType68;
                    }
                    actionCode = 0;
                    break;
                case 70:
                    labelCode = ResourceIds.StringIds.labelMsgType70;
                    actionCode = 0;
                    break;
                case 81:
                    labelCode = ResourceIds.StringIds.labelMsgType81;
                    if (pushAppStatus.equals("1")) {
                        actionCode = ResourceIds.StringIds.actionReceived;
                    } else {
                        actionCode = ResourceIds.StringIds.actionPayment;
                    }
                    break;
                case 82:
                    labelCode = ResourceIds.StringIds.labelMsgType82;
                    if (pushAppStatus.equals("1")) {
                        actionCode = ResourceIds.StringIds.actionReceived;
                    } else {
                        actionCode = ResourceIds.StringIds.actionPayment;
                    }
                    break;
                case 90:
                    // Type 90 builds its source from the request name for messageType, prefixed
                    // with "Request_", and leaves both codes at zero so the label lookup below
                    // cannot overwrite it.
                    if (objActivity != null) {
                        analyticsSource = "Request_" + CommonServiceCodes.getInstance().getRequestNameGA(objActivity, messageType);
                    } else {
                        analyticsSource = "Request_" + CommonServiceCodes.getInstance().getRequestNameGA(this, messageType);
                    }
                    labelCode = 0;
                    actionCode = 0;
                    break;
                case 91:
                    labelCode = ResourceIds.StringIds.labelMsgType91;
                    actionCode = 0;
                    break;
                case 92:
                    labelCode = ResourceIds.StringIds.labelMsgType92;
                    actionCode = 0;
                    break;

                case 94:
                    labelCode = ResourceIds.StringIds.labelMsgType94;
                    actionCode = 0;
                    break;

                case 95:
                    labelCode = ResourceIds.StringIds.labelMsgType95;
                    if (pushAppStatus.equals("1")) {
                        actionCode = ResourceIds.StringIds.actionReceived;
                    } else {
                        actionCode = ResourceIds.StringIds.actionPayment;
                    }
                    break;
                case 96:
                    labelCode = ResourceIds.StringIds.labelMsgType96;
                    actionCode = 0;
                    break;
                case 97:
                    labelCode = ResourceIds.StringIds.labelMsgType97;
                    actionCode = 0;
                    break;
                case 98:
                    labelCode = ResourceIds.StringIds.labelMsgType98;
                    actionCode = 0;
                    break;
                case 99:
                    labelCode = ResourceIds.StringIds.labelMsgType99;
                    actionCode = 0;
                    break;
                case 100:
                    labelCode = ResourceIds.StringIds.labelMsgType100;
                    if (pushAppStatus.equals("1")) {
                        actionCode = ResourceIds.StringIds.actionReceived;
                    } else {
                        actionCode = ResourceIds.StringIds.actionMsgType100;
                    }
                    break;
                case 104:
                    labelCode = ResourceIds.StringIds.labelMsgType104;
                    actionCode = 0;
                    break;
                case 105:
                    labelCode = ResourceIds.StringIds.labelMsgType105;
                    actionCode = 0;
                    break;

                case 106:
                    labelCode = ResourceIds.StringIds.labelMsgType106;
                    actionCode = 0;
                    break;
                case 110:
                    labelCode = ResourceIds.StringIds.labelMsgType110;
                    if (pushAppStatus.equals("1")) {
                        actionCode = ResourceIds.StringIds.actionReceived;
                    } else {
                        actionCode = ResourceIds.StringIds.labelMsgType110;
                    }
                    break;
                case 111:
                    labelCode = ResourceIds.StringIds.labelMsgType111;
                    actionCode = 0;
                    break;
                default:
                    labelCode = actionCode = 0;
                    break;
            }
            // A zero label keeps the source as it stands: empty, or the "Request_" text from type
            // 90. Example: msgType "3" with status "1" and no activity takes labelMsgType3,
            // actionCode zero then selects actionReceived, and the event's source is that label
            // followed by "Received".
            if (labelCode != 0) {
                if (objActivity != null) {
                    analyticsSource = objActivity.getResources().getString(labelCode);
                } else {
                    analyticsSource = getResources().getString(labelCode);
                }
            }

            String tracAction;
            // With no specific action, the fallback depends on the caller: an activity selects the
            // in-app action, and the service alone selects the received action.
            if (actionCode != 0) {
                if (objActivity != null) {
                    tracAction = objActivity.getResources().getString(actionCode);
                } else {
                    tracAction = getResources().getString(actionCode);
                }
            } else {
                if (objActivity != null) {
                    tracAction = objActivity.getResources().getString(ResourceIds.StringIds.actionInApp);
                } else {
                    tracAction = getResources().getString(ResourceIds.StringIds.actionReceived);
                }
            }

            // isSelfProfile is cleared on every call, receive or tap, before the event is sent.
            Constants.isSelfProfile = false;
            if (pushAppStatus.equals("1")) {
                // The suffix is added after the resource lookup and is part of the returned value;
                // for an unmapped numeric type the source is just "Received".
                analyticsSource += "Received";
            }
            FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendAnalyticsEvent("AndroidPushNotifications", analyticsSource, tracAction);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return analyticsSource;
    }

    /**
     * Builds the tap target and up to two action buttons for one push, optionally stores it, and
     * posts it through showNotification. Only pushes whose receiver matches the stored
     * UserMatriId, or whose type is 70 or 111, are posted. pushPayload must hold the current push,
     * since further keys are read from it and its JSON rides on the intents. Any exception
     * abandons the push without posting.
     */
    public final void dispatchNotification(String notificationMessage, String msgBody, String sender, String receiver, String msgType, String oppImgUrl, String OK, String action1, String cancel, String action2, String phoneno, String messagetype, String bigUrl, String usrInActive, String prospSAltId, String Headsup) {
        try {
            PendingIntent action1Intent = null, action2Intent = null;
            int action1Icon = 0, action2Icon = 0;
            // The id is the current time in milliseconds cast to int, which keeps only the low 32
            // bits and can be negative. It serves as the notification id, the stored record id and
            // the NotiId extra on the buttons.
            int notifyid = (int) System.currentTimeMillis();
            requestCode = notifyid + 1;
            int pendingIntentFlag = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            } else pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
            // The receiver is trimmed and compared case-insensitively with the stored user id. On
            // a match, buildContentIntent runs offline (AppOn false) and reads eight more payload
            // keys with getString, so a missing one aborts the whole push.
            if (receiver.trim().equalsIgnoreCase(SharedPreferenceData.getInstance().getDataInSharedPreferences(getApplicationContext(), "UserMatriId"))) {
                buildContentIntent(sender, receiver, msgType, messagetype, pushPayload.getString("MailerType"), pushPayload.getString("SourceType"), pushPayload.getString("ModuleType"), pushPayload.getString("MailDate"), pushPayload.getString("MatchesCount"), pushPayload.getString("ExcludeMatriId"), pushPayload.getString("MatchesId"), pushPayload.getString("moduletitle"), false, null, Integer.toString(notifyid));
            } else if (msgType.equalsIgnoreCase("70")) {
                Intent intent = new Intent(this, SplashScreenActivity.class);
                intent.putExtra("from", "frompush");
                intent.putExtra("PrcaseMatriId", receiver);
                intent.putExtra("PrcaseSaltId", prospSAltId);
                intent.putExtra("msgType", msgType);
                intent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), getResources().getString(ResourceIds.StringIds.labelMsgType70));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                contentIntent = PendingIntent.getActivity(this, requestCode, intent, pendingIntentFlag);
            } else if (msgType.equalsIgnoreCase("111")) {
                Intent intent = new Intent(this, SplashScreenActivity.class);
                intent.putExtra("from", "frompush");
                intent.putExtra("purpose", "PRcase");
                intent.putExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey), "PRCase");
                intent.putExtra("msgType", msgType);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                contentIntent = PendingIntent.getActivity(this, requestCode, intent, pendingIntentFlag);
            } else {
                // For any other receiver, the splash intent carries no extras and uses request
                // code 0. launchIntent, which this branch does not rebuild, only gets msgType
                // added.
                Intent intent = new Intent(this, SplashScreenActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (launchIntent != null) {
                    launchIntent.putExtra("msgType", msgType);
                }
                contentIntent = PendingIntent.getActivity(this, 0, intent, pendingIntentFlag);
            }
            // launchIntent is rebuilt only by buildContentIntent. For types 70 and 111 it still
            // holds whatever an earlier push left, or null, and when there is no login-source
            // extra the raw msgType is used.
            if (launchIntent != null && launchIntent.getStringExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey)) != null) {
                loginSourceAction = launchIntent.getStringExtra(getResources().getString(ResourceIds.StringIds.loginSourceKey));
            } else {
                loginSourceAction = msgType;
            }

            // The first button is picked from cta1_action; an unlisted or empty action leaves
            // action1Intent null and action1Icon 0. Every button intent targets
            // SplashScreenActivity with pushLogin "PushBtnAction", an "action" name, the raw
            // action as receivedAction and the notification id as NotiId, and uses FLAG_ONE_SHOT
            // so it fires once.
            switch (action1) {
                case "action_shortlist":
                    action1Icon = ResourceIds.DrawableIds.shortlistIcon;
                    // The second button takes the next request code: Intent equality ignores
                    // extras, so with one code FLAG_UPDATE_CURRENT would give the first button the
                    // second one's extras.
                    action1Intent = PendingIntent.getActivity(this, requestCode, new Intent(this, SplashScreenActivity.class).putExtra("Sender", sender).putExtra("msgType", msgType).putExtra("NotiId", notifyid).putExtra("receivedAction", action1).putExtra("ExcludeMatriId", usrInActive).putExtra("pushLogin", "PushBtnAction").putExtra("action", "Shortlist").putExtra("LoginId", receiver).putExtra("pushData",
                            pushPayload.toString()).putExtra("loginSourceAction", loginSourceAction).putExtra("pushData", pushPayload.toString()), pendingIntentFlag | PendingIntent.FLAG_ONE_SHOT);
                    break;
                case "action_viewprofile":
                    action1Icon = ResourceIds.DrawableIds.viewProfileIcon;
                    action1Intent = PendingIntent.getActivity(this, requestCode, new Intent(this, SplashScreenActivity.class).putExtra("Sender", sender).putExtra("msgType", msgType).putExtra("LoginId", receiver).putExtra("NotiId", notifyid).putExtra("receivedAction", action1).putExtra("ExcludeMatriId", usrInActive).putExtra("pushLogin", "PushBtnAction").putExtra("action", "ViewProfile").putExtra("pushData",
                            pushPayload.toString()).putExtra("loginSourceAction", loginSourceAction), pendingIntentFlag | PendingIntent.FLAG_ONE_SHOT);
                    break;
                case "action_viewreply":
                    action1Icon = ResourceIds.DrawableIds.replyIcon;
                    action1Intent = PendingIntent.getActivity(this, requestCode, new Intent(this, SplashScreenActivity.class).putExtra("Sender", sender).putExtra("msgType", msgType).putExtra("NotiId", notifyid).putExtra("receivedAction", action1).putExtra("ExcludeMatriId", usrInActive).putExtra("pushLogin", "PushBtnAction").putExtra("action", "Reply").putExtra("LoginId", receiver).putExtra("pushData",
                            pushPayload.toString()).putExtra("loginSourceAction", loginSourceAction), pendingIntentFlag | PendingIntent.FLAG_ONE_SHOT);
                    break;
                case "action_upgrade":
                    action1Icon = android.R.drawable.ic_menu_upload;
                    action1Intent = PendingIntent.getActivity(this, requestCode, new Intent(this, SplashScreenActivity.class).putExtra("Sender", sender).putExtra("pushData", pushPayload.toString()).putExtra("msgType", msgType).putExtra("NotiId", notifyid).putExtra("receivedAction", action1).putExtra("ExcludeMatriId", usrInActive).putExtra("pushLogin", "PushBtnAction").putExtra("action", "Upgrade").putExtra("LoginId", receiver).putExtra("loginSourceAction", loginSourceAction), pendingIntentFlag | PendingIntent.FLAG_ONE_SHOT);
                    break;
                case "action_adddetails":
                    action1Icon = android.R.drawable.ic_menu_edit;
                    // Only the add-details button also carries MessageType.
                    action1Intent = PendingIntent.getActivity(this, requestCode, new Intent(this, SplashScreenActivity.class).putExtra("Sender", sender).putExtra("msgType", msgType).putExtra("MessageType", messagetype).putExtra("NotiId", notifyid).putExtra("LoginId", receiver).putExtra("receivedAction", action1).putExtra("ExcludeMatriId", usrInActive).putExtra("pushLogin", "PushBtnAction").putExtra("action", "AddDetails").putExtra("loginSourceAction", loginSourceAction).putExtra("pushData", pushPayload.toString()), pendingIntentFlag | PendingIntent.FLAG_ONE_SHOT);
                    break;
            }
            // The second button comes from its own set of actions and uses the next request code.
            // Only "action_call" adds the phone number, and "action_interest" sends action "Yes".
            switch (action2) {
                case "action_shortlist":
                    action2Icon = ResourceIds.DrawableIds.shortlistIcon;
                    action2Intent = PendingIntent.getActivity(this, requestCode + 1, new Intent(this, SplashScreenActivity.class).putExtra("Sender", sender).putExtra("ExcludeMatriId", usrInActive).putExtra("pushLogin", "PushBtnAction").putExtra("action", "Shortlist").putExtra("pushData", pushPayload.toString()).putExtra("receivedAction", action2).putExtra("msgType", msgType).putExtra("NotiId", notifyid).putExtra("LoginId", receiver).putExtra("loginSourceAction", loginSourceAction), pendingIntentFlag | PendingIntent.FLAG_ONE_SHOT);
                    break;
                case "action_call":
                    action2Icon = android.R.drawable.ic_menu_call;
                    action2Intent = PendingIntent.getActivity(this, requestCode + 1, new Intent(this, SplashScreenActivity.class).putExtra("msgType", msgType).putExtra("NotiId", notifyid).putExtra("Sender", sender).putExtra("LoginId", receiver).putExtra("receivedAction", action2).putExtra("ExcludeMatriId", usrInActive).putExtra("pushLogin", "PushBtnAction").putExtra("action", "Call").putExtra("PhoneNo", phoneno).putExtra("loginSourceAction",
                            loginSourceAction).putExtra("pushData", pushPayload.toString()), pendingIntentFlag | PendingIntent.FLAG_ONE_SHOT);
                    break;
                case "action_interest":
                    action2Icon = ResourceIds.DrawableIds.interestIcon;
                    action2Intent = PendingIntent.getActivity(this, requestCode + 1, new Intent(this, SplashScreenActivity.class).putExtra("Sender", sender).putExtra("pushLogin", "PushBtnAction").putExtra("action", "Yes").putExtra("ExcludeMatriId", usrInActive).putExtra("receivedAction", action2).putExtra("pushData", pushPayload.toString()).putExtra("msgType", msgType).putExtra("NotiId", notifyid).putExtra("LoginId", receiver).putExtra("loginSourceAction", loginSourceAction), pendingIntentFlag | PendingIntent.FLAG_ONE_SHOT);
                    break;

                case "action_mail":
                    action2Icon = ResourceIds.DrawableIds.mailIcon;
                    action2Intent = PendingIntent.getActivity(this, requestCode + 1, new Intent(this, SplashScreenActivity.class).putExtra("Sender", sender).putExtra("ExcludeMatriId", usrInActive).putExtra("pushLogin", "PushBtnAction").putExtra("action", "SendMail").putExtra("receivedAction", action2).putExtra("pushData", pushPayload.toString()).putExtra("msgType", msgType).putExtra("NotiId", notifyid).putExtra("LoginId", receiver).putExtra("loginSourceAction", loginSourceAction), pendingIntentFlag | PendingIntent.FLAG_ONE_SHOT);
                    break;

                case "action_addphoto":
                    action2Icon = ResourceIds.DrawableIds.addPhotoIcon;
                    action2Intent = PendingIntent.getActivity(this, requestCode + 1, new Intent(this, SplashScreenActivity.class).putExtra("Sender", sender).putExtra("ExcludeMatriId", usrInActive).putExtra("pushLogin", "PushBtnAction").putExtra("action", "AddPhoto").putExtra("pushData", pushPayload.toString()).putExtra("receivedAction", action2).putExtra("msgType", msgType).putExtra("NotiId", notifyid).putExtra("LoginId", receiver).putExtra("loginSourceAction", loginSourceAction), pendingIntentFlag | PendingIntent.FLAG_ONE_SHOT);
                    break;

            }

            // Posting uses the same receiver test as above plus types 70 and 111. A push for
            // another receiver of any other type builds intents but is neither stored nor shown.
            if (receiver.trim().equalsIgnoreCase(SharedPreferenceData.getInstance().getDataInSharedPreferences(getApplicationContext(), "UserMatriId")) || msgType.equalsIgnoreCase("70") || msgType.equalsIgnoreCase("111")) {
                // Storage is optional: the record is written only when the preference under
                // saveNotificationsPrefKey reads "1", compared case-insensitively, and
                // saveNotificationRecord further limits it to its listed types.
                if (SharedPreferenceData.getInstance().getDataInSharedPreferences(getApplicationContext(), getString(ResourceIds.StringIds.saveNotificationsPrefKey)).equalsIgnoreCase("1")) {
                    // The details column joins the image URL and the message with "~": oppimg
                    // "img" and message "Hi" give "img~Hi", and an empty image gives "~Hi". The
                    // ExcludeMatriId value fills the senderId slot, and the id string fills both
                    // ngrpid and notifyids.
                    saveNotificationRecord(Integer.toString(notifyid), oppImgUrl + "~" + notificationMessage, msgType, messagetype, action1, receiver, action2, usrInActive, Integer.toString(notifyid));
                }
                // The button labels go in as ok and cancel. showNotification adds a button for
                // each non-blank label, even if its action was unlisted and its intent is null.
                showNotification(msgBody, notificationMessage, oppImgUrl, OK, cancel, contentIntent, action1Intent, action2Intent, action1Icon, action2Icon, notifyid, bigUrl, msgType,Headsup);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts one notification: sets the channel for msgType, creates it on API 26+, builds the
     * content with images downloaded on this thread, and calls notify with notifyId. Any exception
     * after channel setup, including one from downloadBitmap, drops the notification without a
     * report.
     */
    public final void showNotification(String msgBody, String msg, String oppImgUrl, String ok, String cancel,
                                  PendingIntent contentIntent, PendingIntent action1Intent, PendingIntent action2Intent,
                                  int action1Icon, int action2Icon, int notifyId, String bigUrl, String msgType, String Headsup) {
        // Default notification sound URI, set on the builder; on API 26+ the channel's own sound
        // setting applies instead.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        try {
            NotificationManager notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
           try {
               // Channel fields are set from msgType first. On API 26+ a channel is created for
               // the chosen id, with high importance for heads-up pushes ("1", case-insensitive)
               // and default importance otherwise. Creating an existing channel again does not
               // change its importance.
               setChannelNames(msgType);
               if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                   if(Headsup.equalsIgnoreCase("1")) {
                       NotificationChannelSetup.prepare();
                       NotificationChannel channel = NotificationChannelBuilder.create(highPriorityChannelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                       notifManager.createNotificationChannel(channel);
                   }else {
                       NotificationChannelSetup.prepare();
                       NotificationChannel channel = NotificationChannelBuilder.create(defaultChannelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                       notifManager.createNotificationChannel(channel);
                   }
               }
           } catch (Exception e) {
               defaultChannelId = getString(ResourceIds.StringIds.defaultChannelIdGeneral);
               highPriorityChannelId = getString(ResourceIds.StringIds.highPriorityChannelIdGeneral);
               channelName = getString(ResourceIds.StringIds.channelNameGeneral);
               e.printStackTrace();
           }
            NotificationCompat.Builder notificationBuilder;
            // The builder's channel has to match the channel created above, so the same heads-up
            // value selects the id.
            if(Headsup.equals("1")) {
                notificationBuilder = new NotificationCompat.Builder(this, highPriorityChannelId);
            } else {
                notificationBuilder = new NotificationCompat.Builder(this, defaultChannelId);
            }
            notificationBuilder.setContentTitle(msgBody);
            notificationBuilder.setContentText(msg);
            notificationBuilder.setSmallIcon(ResourceIds.DrawableIds.notificationSmallIcon);
            // Priority and defaults govern behaviour only below API 26; on newer devices the
            // channel's importance decides heads-up display.
            if(Headsup.equalsIgnoreCase("1")) {
                notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
                notificationBuilder.setDefaults(-1);
            } else {
                notificationBuilder.setPriority(Notification.PRIORITY_DEFAULT);
                notificationBuilder.setDefaults(5);
            }

            // On API 24+, notifications of the same msgType share a group key; no summary
            // notification is posted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                notificationBuilder.setGroup(msgType).setGroupSummary(false);
            }
            // A non-blank oppImgUrl is downloaded synchronously for the large icon; otherwise the
            // bundled large icon is decoded from resources.
            if (oppImgUrl.trim().length() != 0) {
                notificationBuilder.setLargeIcon(downloadBitmap(oppImgUrl));
            } else {
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), ResourceIds.DrawableIds.notificationLargeIcon));
            }

            notificationBuilder.setContentIntent(contentIntent);
            // Auto-cancel removes the notification once its content is tapped.
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(soundUri);

            // A blank big image URL gives an expandable text style with the full message.
            // Otherwise the downloaded picture is shown with the title, and the message becomes
            // the summary.
            if (bigUrl.trim().length() == 0) {
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.setBigContentTitle(msgBody);
                bigTextStyle.bigText(msg);
                notificationBuilder.setStyle(bigTextStyle);
            } else {
                notificationBuilder.setStyle((new NotificationCompat.BigPictureStyle()).bigPicture(downloadBitmap(bigUrl)).setBigContentTitle(msgBody).setSummaryText(msg));
            }

            // A button is added only when its label is non-blank.
            if (ok.trim().length() != 0) {
                notificationBuilder.addAction(action1Icon, ok, action1Intent);
            }
            if (cancel.trim().length() != 0) {
                notificationBuilder.addAction(action2Icon, cancel, action2Intent);
            }

            // notify with an existing id replaces that notification. Ids come from the millisecond
            // clock, so pushes handled in different milliseconds each get their own entry.
            if (notifManager != null) {
                notifManager.notify(notifyId, notificationBuilder.build());
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Picks the channel ids and display name from resources by msgType: profile types 1, 57, 58
     * and 110; payment types 8, 81, 82 and 95; and the general set for every other value. Each
     * group has separate default and high-priority ids, so one type can use both channels.
     */
    public final void setChannelNames(String msgType) {
        switch (msgType) {
            case "1":
            case "57":
            case "58":
            case "110":
                defaultChannelId = getString(ResourceIds.StringIds.defaultChannelIdProfile);
                highPriorityChannelId = getString(ResourceIds.StringIds.highPriorityChannelIdProfile);
                channelName = getString(ResourceIds.StringIds.channelNameProfile);
                break;

            case "8":
            case "81":
            case "82":
            case "95":
                defaultChannelId = getString(ResourceIds.StringIds.defaultChannelIdPayment);
                highPriorityChannelId = getString(ResourceIds.StringIds.highPriorityChannelIdPayment);
                channelName = getString(ResourceIds.StringIds.channelNamePayment);
                break;

            default:
                defaultChannelId = getString(ResourceIds.StringIds.defaultChannelIdGeneral);
                highPriorityChannelId = getString(ResourceIds.StringIds.highPriorityChannelIdGeneral);
                channelName = getString(ResourceIds.StringIds.channelNameGeneral);
                break;
        }

    }

    /* Handle fresh chat messages with Push notification */
    public final void handleFreshchatMessage(RemoteMessage remoteMessage) {
        // Configures Freshchat's notification appearance and hands the message to the library,
        // which builds the notification itself. The config is applied before handleFcmMessage so
        // that this message uses it.
        try {
            FreshchatNotificationConfig freshchatNotificationConfig = new FreshchatNotificationConfig();
            // Set an Activity to be opened when Notification is Clicked
            if (Constants.MATRIID == null || Constants.MATRIID.length() == 0) {
                // The splash screen is named as the launch activity only when MATRIID is null or
                // empty; otherwise this config names none.
                freshchatNotificationConfig.launchActivityOnFinish(SplashScreenActivity.class.getName());
            }

            freshchatNotificationConfig.setNotificationSoundEnabled(true);

            // Set a small icon for Notifications
            freshchatNotificationConfig.setSmallIcon(ResourceIds.DrawableIds.notificationSmallIcon);

            // Set a large icon for Notifications
            freshchatNotificationConfig.setLargeIcon(ResourceIds.DrawableIds.notificationLargeIcon);

            // High priority is requested for every chat notification, regardless of any headsup
            // flag.
            freshchatNotificationConfig.setPriority(Notification.PRIORITY_HIGH);

            Freshchat.getInstance(getApplicationContext()).setNotificationConfig(freshchatNotificationConfig);

            Freshchat.getInstance(this);

            Freshchat.handleFcmMessage(getApplicationContext(), remoteMessage);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    // To enable freshchat push notification, update the token here with freshchat.
    @Override
    public void onNewToken(String sFcmToken) {
        try {
            // The new token is kept in the shared global and persisted under the "gcmregid"
            // preference key before being registered with Freshchat; an exception in any step
            // skips the steps after it.
            Constants.sFcmToken = sFcmToken;
            System.out.println("------- Token Refreshed: " + Constants.sFcmToken);

            SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "gcmregid", Constants.sFcmToken);

            //To enable freshchat push notification
            Freshchat.getInstance(this).setPushRegistrationToken(sFcmToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

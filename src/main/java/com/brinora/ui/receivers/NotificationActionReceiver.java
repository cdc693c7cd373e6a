/*
 * Turns a tap on a push-notification action button, or the same request raised from inside the
 * app, into an analytics event and a screen launch. onReceive passes each broadcast to
 * handleNotificationIntent with is_from_app false; callers passing true supply the action in an
 * "action" extra instead of the intent action. handleNotificationIntent first cancels the
 * notification named by "NotiId", then a switch on the action picks one of two routes. One route
 * relaunches through SplashScreenActivity with the original extras copied over; the other opens a
 * profile, payment or photo screen directly, or calls callHomeMobileVerify when a stored
 * WEBVIEWURL is set. Static state in SplashActivity.deepLinkId, Constants.WEBVIEWURL and
 * Constants.ADDON_SEPERATE is written along the way, and a msgType of "90" triggers a second
 * dispatch after the switch.
 */
package com.brinora.ui.receivers;

import android.Manifest;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brinora.ResourceIds;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.ui.activities.ManagePhotosActivity;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.ui.activities.SplashScreenActivity;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.Constants;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.PermissionsHelper;

import unnamed.SplashActivity;




/**
 * Holds no fields, so every call to onReceive or handleNotificationIntent depends only on its
 * Context and Intent arguments plus the static values it reads and writes elsewhere.
 */
public class NotificationActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            handleNotificationIntent(context, intent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // When not from the app, the action is routed through the splash screen; otherwise the target screen opens directly.
    public void handleNotificationIntent(Context context, Intent intent, boolean is_from_app) {
        try {
            // A button broadcast carries its action name as the intent action, while an in-app
            // call carries it as the "action" extra. The two sources are read differently so that
            // both can share the switch below.
            String action_Type = "";
            if (!is_from_app) {
                action_Type = intent.getAction();
            } else {
                action_Type = intent.getStringExtra("action");
            }
            // These extras may be absent, in which case they are null. MsgType selects analytics
            // labels and the type-90 path, Sender and LoginId are forwarded to the opened screen,
            // and MessageType feeds the type-90 landing lookup.
            String Sender = intent.getStringExtra("Sender");
            String MsgType = intent.getStringExtra("msgType");
            String LoginId = intent.getStringExtra("LoginId");
            String MessageType = intent.getStringExtra("MessageType");


            // Cancelling first removes the tapped notification from the shade before any screen
            // opens. A missing "NotiId" extra defaults to 0, so notification id 0 is cancelled.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(intent.getIntExtra("NotiId", 0));
            }
            // Only the listed action names launch anything. Any other action skips the whole
            // switch, but the msgType "90" block after it still runs.
            switch (action_Type) {
                case "ViewProfile":
                    if (!is_from_app) {
                        // The constant is on the left of equalsIgnoreCase, so a null MsgType just
                        // fails every test and lands on the generic label. For example, "57" sends
                        // viewProfileType57Label, while null or "3" sends viewProfileOtherLabel.
                        if ("1".equalsIgnoreCase(MsgType)) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.analyticsCategory), context.getResources().getString(ResourceIds.StringIds.analyticsAction), context.getResources().getString(ResourceIds.StringIds.viewProfileLabel), 1L);
                        } else if ("57".equalsIgnoreCase(MsgType)) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.analyticsCategory), context.getResources().getString(ResourceIds.StringIds.analyticsAction), context.getResources().getString(ResourceIds.StringIds.viewProfileType57Label), 1L);
                        } else if ("58".equalsIgnoreCase(MsgType)) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.analyticsCategory), context.getResources().getString(ResourceIds.StringIds.analyticsAction), context.getResources().getString(ResourceIds.StringIds.viewProfileType58Label), 1L);
                        } else {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.analyticsCategory), context.getResources().getString(ResourceIds.StringIds.analyticsAction), context.getResources().getString(ResourceIds.StringIds.viewProfileOtherLabel), 1L);
                        }
                        // The splash relaunch marks itself with pushLogin "PushBtnAction" and
                        // repeats the action, so the splash screen can finish the same action
                        // after its own startup. putExtras runs after putExtra, so an "action" key
                        // in the original extras would replace the one set here.
                        Intent myIntent = new Intent(context, SplashScreenActivity.class);
                        myIntent.putExtra("pushLogin", "PushBtnAction");
                        myIntent.putExtra("action", action_Type);
                        if (intent.getExtras() != null) {
                            myIntent.putExtras(intent.getExtras());
                        }
                        // NEW_TASK is required to start an activity from a receiver context.
                        // Together with CLEAR_TASK it discards any existing task, so the splash
                        // screen starts on a fresh back stack.
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(myIntent);
                    } else {
                        // The preference is reread on every call and stored in the shared static
                        // field, so other code reading Constants.WEBVIEWURL sees the latest value.
                        // An empty value opens the target screen directly; any other value calls
                        // callHomeMobileVerify with a null second argument instead.
                        Constants.WEBVIEWURL = SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "WEBVIEWURL");
                        if (Constants.WEBVIEWURL.equals("") || Constants.WEBVIEWURL == null) {
                            // CLEAR_TOP with REORDER_TO_FRONT reuses an existing
                            // ViewProfileActivity rather than stacking a new one. The "push" extra
                            // is the only thing that distinguishes this launch from the Yes,
                            // SendMail and Shortlist launches: "frompush" here, then "interest",
                            // "message" and "Shortlist".
                            context.startActivity(new Intent(context, ViewProfileActivity.class).putExtra("matriId", Sender.toUpperCase()).putExtra("from", "searchbyid").putExtra("push", "frompush").putExtra("RichAction", "yes").putExtra("LoginId", LoginId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                        } else {
                            CommonServiceCodes.getInstance().callHomeMobileVerify(context, null);
                        }
                    }
                    break;
                case "Yes":
                    // deepLinkId is set before the branch, so the splash relaunch and the direct
                    // profile launch both see the sender.
                    SplashActivity.deepLinkId = Sender;
                    if (!is_from_app) {
                        if ("1".equalsIgnoreCase(MsgType)) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.analyticsCategory), context.getResources().getString(ResourceIds.StringIds.analyticsAction), context.getResources().getString(ResourceIds.StringIds.yesLabel), 1L);
                        } else if ("57".equalsIgnoreCase(MsgType)) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.analyticsCategory), context.getResources().getString(ResourceIds.StringIds.analyticsAction), context.getResources().getString(ResourceIds.StringIds.yesType57Label), 1L);
                        } else if ("58".equalsIgnoreCase(MsgType)) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.analyticsCategory), context.getResources().getString(ResourceIds.StringIds.analyticsAction), context.getResources().getString(ResourceIds.StringIds.yesType58Label), 1L);
                        } else {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.analyticsCategory), context.getResources().getString(ResourceIds.StringIds.analyticsAction), context.getResources().getString(ResourceIds.StringIds.yesOtherLabel), 1L);
                        }
                        Intent myIntent = new Intent(context, SplashScreenActivity.class);
                        myIntent.putExtra("pushLogin", "PushBtnAction");
                        myIntent.putExtra("action", action_Type);
                        if (intent.getExtras() != null) {
                            myIntent.putExtras(intent.getExtras());
                        }
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(myIntent);
                    } else {
                        Constants.WEBVIEWURL = SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "WEBVIEWURL");
                        if (Constants.WEBVIEWURL.equals("") || Constants.WEBVIEWURL == null) {
                            // This is the same launch as ViewProfile except that "push" is
                            // "interest", which lets ViewProfileActivity tell the two actions
                            // apart.
                            context.startActivity(new Intent(context, ViewProfileActivity.class).putExtra("matriId", Sender.toUpperCase()).putExtra("from", "searchbyid").putExtra("push", "interest").putExtra("RichAction", "yes").putExtra("LoginId", LoginId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                        } else {
                            CommonServiceCodes.getInstance().callHomeMobileVerify(context, null);
                        }
                    }
                    break;
                case "Call":
                    // Unlike the other actions, Call checks the CALL_PHONE permission before
                    // looking at is_from_app. When permission is held, the dialer opens in both
                    // modes, and the analytics event is sent in-app as well.
                    if (PermissionsHelper.getInstance().isPermissionGranted(context, Manifest.permission.CALL_PHONE)) {
                        if ("81".equalsIgnoreCase(MsgType)) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.analyticsCategory), context.getResources().getString(ResourceIds.StringIds.analyticsAction), context.getResources().getString(ResourceIds.StringIds.callType81Label), 1L);
                        } else if ("82".equalsIgnoreCase(MsgType)) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.analyticsCategory), context.getResources().getString(ResourceIds.StringIds.analyticsAction), context.getResources().getString(ResourceIds.StringIds.callType82Label), 1L);
                        } else {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.analyticsCategory), context.getResources().getString(ResourceIds.StringIds.analyticsAction), context.getResources().getString(ResourceIds.StringIds.callOtherLabel), 1L);
                        }
                        // ACTION_DIAL only opens the dialer with "tel:" plus the PhoneNo extra
                        // filled in; the user still places the call. NEW_TASK is added because the
                        // context may not be an activity.
                        Intent callIntent = new Intent(android.content.Intent.ACTION_DIAL, Uri.parse("tel:" + intent.getStringExtra("PhoneNo")));
                        context.startActivity(callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else if (!is_from_app) {
                        if ("81".equalsIgnoreCase(MsgType)) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.analyticsCategory), context.getResources().getString(ResourceIds.StringIds.analyticsAction), context.getResources().getString(ResourceIds.StringIds.callType81Label), 1L);
                        } else if ("82".equalsIgnoreCase(MsgType)) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.analyticsCategory), context.getResources().getString(ResourceIds.StringIds.analyticsAction), context.getResources().getString(ResourceIds.StringIds.callType82Label), 1L);
                        } else {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.analyticsCategory), context.getResources().getString(ResourceIds.StringIds.analyticsAction), context.getResources().getString(ResourceIds.StringIds.callOtherLabel), 1L);
                        }
                        Intent myIntent = new Intent(context, SplashScreenActivity.class);
                        myIntent.putExtra("pushLogin", "PushBtnAction");
                        myIntent.putExtra("action", action_Type);
                        if (intent.getExtras() != null) {
                            myIntent.putExtras(intent.getExtras());
                        }
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(myIntent);
                    } else {
                        Constants.WEBVIEWURL = SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "WEBVIEWURL");
                        if (Constants.WEBVIEWURL.equals("") || Constants.WEBVIEWURL == null) {
                            // When permission is missing in-app, the payment offers screen opens
                            // instead of a dialer, with PhoneNo passed along. ADDON_SEPERATE is
                            // cleared first so that screen reads false.
                            Constants.ADDON_SEPERATE = false;
                            context.startActivity(new Intent(context, PaymentOffersActivityNew.class).putExtra("matriId", Sender.toUpperCase()).putExtra("from", "frompush").putExtra("RichAction", "yes").putExtra("PhoneNo", intent.getStringExtra("PhoneNo")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                        } else {
                            CommonServiceCodes.getInstance().callHomeMobileVerify(context, null);
                        }
                    }
                    break;
                // AddPhoto has only one label and no msgType split.
                case "AddPhoto":
                    if (!is_from_app) {
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.analyticsCategory), context.getResources().getString(ResourceIds.StringIds.analyticsAction), context.getResources().getString(ResourceIds.StringIds.addPhotoLabel), 1L);
                        Intent myIntent = new Intent(context, SplashScreenActivity.class);
                        myIntent.putExtra("pushLogin", "PushBtnAction");
                        myIntent.putExtra("action", action_Type);
                        if (intent.getExtras() != null) {
                            myIntent.putExtras(intent.getExtras());
                        }
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(myIntent);
                    } else {
                        // The in-app path skips the WEBVIEWURL check entirely and always opens
                        // ManagePhotosActivity.
                        context.startActivity(new Intent(context, ManagePhotosActivity.class).putExtra("matriId", Sender.toUpperCase()).putExtra("from", "frompush").putExtra("RichAction", "yes").putExtra("LoginId", LoginId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    }
                    break;
                // SendMail sets deepLinkId for both paths, like Yes. Its in-app profile launch
                // differs only in the "message" push value.
                case "SendMail":
                    SplashActivity.deepLinkId = Sender;
                    if (!is_from_app) {
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.analyticsCategory), context.getResources().getString(ResourceIds.StringIds.analyticsAction), context.getResources().getString(ResourceIds.StringIds.sendMailLabel), 1L);
                        Intent myIntent = new Intent(context, SplashScreenActivity.class);
                        myIntent.putExtra("pushLogin", "PushBtnAction");
                        myIntent.putExtra("action", action_Type);
                        if (intent.getExtras() != null) {
                            myIntent.putExtras(intent.getExtras());
                        }
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(myIntent);
                    } else {
                        Constants.WEBVIEWURL = SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "WEBVIEWURL");
                        if (Constants.WEBVIEWURL.equals("") || Constants.WEBVIEWURL == null) {
                            context.startActivity(new Intent(context, ViewProfileActivity.class).putExtra("matriId", Sender.toUpperCase()).putExtra("from", "searchbyid").putExtra("push", "message").putExtra("RichAction", "yes").putExtra("LoginId", LoginId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                        } else {
                            CommonServiceCodes.getInstance().callHomeMobileVerify(context, null);
                        }
                    }
                    break;
                // Reply leaves deepLinkId untouched. In-app it opens the profile with the same
                // "frompush" extras as ViewProfile.
                case "Reply":
                    if (!is_from_app) {
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.analyticsCategory), context.getResources().getString(ResourceIds.StringIds.analyticsAction), context.getResources().getString(ResourceIds.StringIds.replyLabel), 1L);
                        Intent myIntent = new Intent(context, SplashScreenActivity.class);
                        myIntent.putExtra("pushLogin", "PushBtnAction");
                        myIntent.putExtra("action", action_Type);
                        if (intent.getExtras() != null) {
                            myIntent.putExtras(intent.getExtras());
                        }
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(myIntent);
                    } else {
                        Constants.WEBVIEWURL = SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "WEBVIEWURL");
                        if (Constants.WEBVIEWURL.equals("") || Constants.WEBVIEWURL == null) {
                            // This launch is identical to the ViewProfile in-app launch, so
                            // ViewProfileActivity cannot distinguish a reply from a plain profile
                            // view by these extras.
                            context.startActivity(new Intent(context, ViewProfileActivity.class).putExtra("matriId", Sender.toUpperCase()).putExtra("from", "searchbyid").putExtra("push", "frompush").putExtra("RichAction", "yes").putExtra("LoginId", LoginId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                        } else {
                            CommonServiceCodes.getInstance().callHomeMobileVerify(context, null);
                        }
                    }
                    break;
                case "Upgrade":
                    // The flag is cleared before branching, so it is false whether the app
                    // relaunches through the splash screen or goes straight to payment offers.
                    Constants.ADDON_SEPERATE = false;
                    if (!is_from_app) {
                        // The same 81/82/other label rule as Call applies, here with upgrade
                        // labels. For example, MsgType "82" sends upgradeType82Label.
                        if ("81".equalsIgnoreCase(MsgType)) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.analyticsCategory), context.getResources().getString(ResourceIds.StringIds.analyticsAction), context.getResources().getString(ResourceIds.StringIds.upgradeType81Label), 1L);
                        } else if ("82".equalsIgnoreCase(MsgType)) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.analyticsCategory), context.getResources().getString(ResourceIds.StringIds.analyticsAction), context.getResources().getString(ResourceIds.StringIds.upgradeType82Label), 1L);
                        } else {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.analyticsCategory), context.getResources().getString(ResourceIds.StringIds.analyticsAction), context.getResources().getString(ResourceIds.StringIds.upgradeOtherLabel), 1L);
                        }
                        Intent myIntent = new Intent(context, SplashScreenActivity.class);
                        myIntent.putExtra("pushLogin", "PushBtnAction");
                        myIntent.putExtra("action", action_Type);
                        if (intent.getExtras() != null) {
                            myIntent.putExtras(intent.getExtras());
                        }
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(myIntent);
                    } else {
                        Constants.WEBVIEWURL = SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "WEBVIEWURL");
                        if (Constants.WEBVIEWURL.equals("") || Constants.WEBVIEWURL == null) {
                            // Unlike the Call fallback, no PhoneNo extra is passed here.
                            context.startActivity(new Intent(context, PaymentOffersActivityNew.class).putExtra("matriId", Sender.toUpperCase()).putExtra("from", "frompush").putExtra("RichAction", "yes").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                        } else {
                            CommonServiceCodes.getInstance().callHomeMobileVerify(context, null);
                        }
                    }
                    break;
                case "Shortlist":
                    // Shortlist sets deepLinkId only on the in-app path; the splash relaunch
                    // instead receives Sender through the copied extras.
                    if (!is_from_app) {
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.analyticsCategory), context.getResources().getString(ResourceIds.StringIds.analyticsAction), context.getResources().getString(ResourceIds.StringIds.shortlistLabel), 1L);
                        Intent myIntent = new Intent(context, SplashScreenActivity.class);
                        myIntent.putExtra("pushLogin", "PushBtnAction");
                        myIntent.putExtra("action", action_Type);
                        if (intent.getExtras() != null) {
                            myIntent.putExtras(intent.getExtras());
                        }
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(myIntent);
                    } else {
                        SplashActivity.deepLinkId = Sender;
                        Constants.WEBVIEWURL = SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "WEBVIEWURL");
                        if (Constants.WEBVIEWURL.equals("") || Constants.WEBVIEWURL == null) {
                            context.startActivity(new Intent(context, ViewProfileActivity.class).putExtra("matriId", Sender.toUpperCase()).putExtra("from", "searchbyid").putExtra("push", "Shortlist").putExtra("RichAction", "yes").putExtra("LoginId", LoginId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                        } else {
                            CommonServiceCodes.getInstance().callHomeMobileVerify(context, null);
                        }
                    }
                    break;
            }


            // This block runs after the switch, whatever action matched. So a matched action
            // combined with msgType "90" launches two activities, and an unlisted action with "90"
            // launches one here. The null check comes first because equalsIgnoreCase is called on
            // MsgType itself.
            if (MsgType != null && MsgType.equalsIgnoreCase("90")) {
                SplashActivity.deepLinkId = Sender;
                if (!is_from_app) {
                    // The analytics label comes from getRequestName applied to MessageType, not
                    // from a fixed string resource, so each request type reports its own label.
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(ResourceIds.StringIds.analyticsCategory), context.getResources().getString(ResourceIds.StringIds.analyticsAction), CommonServiceCodes.getInstance().getRequestName(context, MessageType), 1L);
                    Intent myIntent = new Intent(context, SplashScreenActivity.class);
                    myIntent.putExtra("pushLogin", "PushBtnAction");
                    myIntent.putExtra("action", action_Type);
                    if (intent.getExtras() != null) {
                        myIntent.putExtras(intent.getExtras());
                    }
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(myIntent);
                } else {
                    // CommonLanding builds the target Intent from MessageType and LoginId, and
                    // this code adds the sender, LoginId and CallFrom "Notify" before starting it
                    // with the reuse-existing flags.
                    context.startActivity(CommonServiceCodes.getInstance().CommonLanding(
                            context, MessageType, LoginId).
                            putExtra("matriId", Sender.toUpperCase())
                            .putExtra("RichAction", "yes")
                            .putExtra("LoginId", LoginId)
                            .putExtra("CallFrom", "Notify")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                }
            }
        } catch (Exception e) {
            // Any exception raised while dispatching, including one from a launch or an analytics
            // call, stops the remaining steps and is only printed.
            e.printStackTrace();
        }
    }
}

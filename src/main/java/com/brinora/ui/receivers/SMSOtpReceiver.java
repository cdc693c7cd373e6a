/*
 * Reacts only to the SMS Retriever broadcast. It drops other actions and unsuccessful retrievals,
 * takes the first standalone run of four to six digits from the message, and stores it in
 * Constants.SMS_OTP. It then calls each of the two static listeners that is set, so one message
 * can reach both screens.
 */
package com.brinora.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brinora.utils.Constants;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS that carries a one-time code (the SMS Retriever broadcast that
 * CommonUtilities.startSmsRetriever asks for; a timed-out retrieval is ignored), keeps the code in Constants.SMS_OTP and tells the
 * screen that waits for it: LoginViaOTP through setListener, VerifyMobile_FragmentActivity through
 * bindListener. Each screen clears its listener when it is destroyed.
 */
public class SMSOtpReceiver extends BroadcastReceiver {

    /** The first run of four to six digits in the message is the code. */
    private static final Pattern OTP_PATTERN = Pattern.compile("(?<!\\d)(\\d{4,6})(?!\\d)");

    /**
     * Called only after the code has been stored, and it carries no value, so an implementation
     * reads the code from Constants.SMS_OTP.
     */
    public interface OtpListener {
        void onOtpReceived();
    }

    /** The listener of the login-by-OTP screen. */
    public static OtpListener listener;
    /** The listener of the registration's mobile verification. */
    public static OtpListener otpListener;

    /**
     * Each of the two slots holds one listener. A later call replaces the earlier listener, and
     * passing null empties the slot.
     */
    public static void setListener(OtpListener otpListener) {
        listener = otpListener;
    }

    public static void bindListener(OtpListener listener) {
        otpListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent also ends here, before any extras are read.
        if (intent == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        Object status = extras == null ? null : extras.get(SmsRetriever.EXTRA_STATUS);
        // Only a Status that is present and not SUCCESS stops processing here. A broadcast with no
        // status at all goes on to the message.
        if (status instanceof Status && ((Status) status).getStatusCode() != CommonStatusCodes.SUCCESS) {
            return;
        }
        String message = extras == null ? null : extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        if (message == null) {
            return;
        }
        // The digits must stand alone. In "ref 12345678 code 4821" the eight-digit run gives no
        // match and 4821 is taken.
        Matcher matcher = OTP_PATTERN.matcher(message);
        if (!matcher.find()) {
            // With no match, the stored code and both listeners are left as they were.
            return;
        }
        // Written before the listeners run, because they take no argument and read it from here.
        Constants.SMS_OTP = matcher.group(1);
        if (listener != null) {
            listener.onOtpReceived();
        }
        if (otpListener != null) {
            otpListener.onOtpReceived();
        }
    }
}

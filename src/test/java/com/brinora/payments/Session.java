package com.brinora.payments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.shadows.ShadowNetworkCapabilities;

import com.brinora.data.database.SharedPreferenceData;
import com.brinora.testsupport.LocalServer;
import com.brinora.utils.Constants;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.Backend;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** A member signed in on the stand-in server, as the payment screens expect the session. */
final class Session {

    private Session() {
    }

    static StubServer server() throws IOException {
        return LocalServer.server();
    }

    /** Registers the member (once per id), signs it in and puts the device online. */
    static Backend.Member signIn(String matriId, String name) throws IOException {
        Backend.Member member = server().backend.member(matriId);
        if (member == null) {
            member = server().backend.registerMember(matriId, "pass" + matriId, name, "1", "165");
        }
        String[] tokens = server().backend.signIn(member);
        Constants.MATRIID = member.matriId;
        Constants.USER_GENDER = member.gender;
        Constants.COMMUNITYID = "165";
        Constants.TOKENID = tokens[0];
        // What the sign-in leaves in the preferences about the member.
        Context context = ApplicationProvider.getApplicationContext();
        SharedPreferenceData prefs = SharedPreferenceData.getInstance();
        prefs.updateDataInSharedPreferences(context, "User_Name", name);
        prefs.updateDataInSharedPreferences(context, "UserMatriId", member.matriId);
        prefs.updateDataInSharedPreferences(context, "Country_Code", "98"); // India, in the app's codes
        prefs.updateDataInSharedPreferences(context, "USER_AGE", "28");
        prefs.updateDataInSharedPreferences(context, "USER_HEIGHT", "5 ft 4 in");
        prefs.updateDataInSharedPreferences(context, "USER_EDUCATION", "B.E.");
        prefs.updateDataInSharedPreferences(context, "USER_CITY", "Jaipur");
        prefs.updateDataInSharedPreferences(context, "USER_OCCUPATION", "Engineer");
        ConnectivityManager manager = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        return member;
    }

    /** Runs the main looper until condition holds (replies arrive on other threads). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The failed-payment screen opens the live-chat page as it comes up; the tests look past it. */
    static void skipLiveChat(Activity activity) {
        Intent next;
        while ((next = shadowOf(activity).peekNextStartedActivity()) != null
                && String.valueOf(next.getStringExtra("pageUrl")).contains("/livechat/")) {
            shadowOf(activity).getNextStartedActivity();
        }
    }
}

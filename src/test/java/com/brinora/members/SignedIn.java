package com.brinora.members;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.shadows.ShadowNetworkCapabilities;

import com.brinora.testsupport.LocalServer;
import com.brinora.utils.Constants;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.Backend;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Members on the stand-in server, and the app's session state of one of them having signed in. */
final class SignedIn {

    private SignedIn() {
    }

    static StubServer server() throws IOException {
        StubServer server = LocalServer.server();
        System.setProperty("app.chat.url", server.chat.url());
        return server;
    }

    /** Registers a member (once per id) and returns it. */
    static Backend.Member member(String matriId, String name, String gender) throws IOException {
        Backend.Member member = server().backend.member(matriId);
        return member != null ? member : server().backend.registerMember(matriId, "pass" + matriId, name, gender, "165");
    }

    /** Signs member in, as the login leaves the session in Constants. */
    static void as(Backend.Member member, boolean paid) throws IOException {
        server().members.setPaid(member, paid);
        String[] tokens = server().backend.signIn(member);
        Constants.MATRIID = member.matriId;
        Constants.USER_GENDER = member.gender;
        Constants.SESSPAIDSTATUS = paid ? "1" : "0";
        Constants.COMMUNITYID = "165";
        Constants.TOKENID = tokens[0];
        online();
    }

    /** The device has an internet connection, as the app checks before each request. */
    static void online() {
        ConnectivityManager manager = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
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
}

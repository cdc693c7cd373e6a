/*
 * Shared helpers the member tests use to reach the stub server, create and sign in members, mark
 * the device online, and wait on replies that arrive asynchronously. Tests call member, then as,
 * then drive screens and wait with until. Every fetch of the server also sets the app.chat.url
 * system property, so code reading that property sees the running chat endpoint.
 */
package com.brinora.members;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.shadows.ShadowNetworkCapabilities;

import com.brinora.testsupport.LocalServer;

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
        // Each call goes through LocalServer.server() and points app.chat.url at that server's
        // chat endpoint again.
        StubServer server = LocalServer.server();
        System.setProperty("app.chat.url", server.chat.url());
        return server;
    }

    /** The server, for reads inside lambdas. */
    static StubServer serverQuiet() {
        try {
            return server();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a member anew (another test may hold the id with its own password) and returns it. */
    static Backend.Member member(String matriId, String name, String gender) throws IOException {
        // The password is always "pass" plus the matri id; as signs in with the same pattern.
        return server().backend.registerMember(matriId, "pass" + matriId, name, gender, "165");
    }

    /** Signs member in on the server: the app keeps the session from the sign-in's reply. */
    static void as(Backend.Member member, boolean paid) throws IOException, InterruptedException {
        // Paid status is set on the server before sign-in, so the session taken from the sign-in
        // reply carries it.
        server().members.setPaid(member, paid);
        LocalServer.signIn(member.matriId, "pass" + member.matriId);
        // Marking the device online comes last, after the session exists.
        online();
    }

    /** The device has an internet connection, as the app checks before each request. */
    static void online() {
        ConnectivityManager manager = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the INTERNET capability is added; the active network gets no other capability.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Runs the main looper until condition holds (replies arrive on other threads). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // Ten-second wall-clock limit. Between checks the loop idles the main looper and sleeps 10
        // ms, so background replies can post back.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle after the condition holds runs whatever was posted with the satisfying
        // reply, even when the condition was true at once.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

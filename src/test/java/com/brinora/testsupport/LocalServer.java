/*
 * Keeps one local stub server for the whole test run and signs members in through the app's own
 * login path. server() starts it lazily under the class lock, and it sets the URL property on
 * every call. signIn calls server() first, then drives the login view model until a reply arrives,
 * and stores the token as the app does.
 */
package com.brinora.testsupport;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.brinora.data.model.LoginModel;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.UrlGenerator;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;
import unnamed.LoginViewModel;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in once per test run (on a free loopback port) and points the app at it
 * through the app.server.url property. Tests register the members they need on server().backend.
 */
public final class LocalServer {

    private static StubServer server;

    private LocalServer() {
    }

    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            // Port 0 lets the system choose a free port; url() then reports the port chosen.
            server = StubServer.start(0);
        }
        // Set on every call, not only the first, so the property always points at this server.
        System.setProperty(UrlGenerator.SERVER_URL_PROPERTY, server.url());
        return server;
    }

    /**
     * Signs a member in on the stand-in as the login screen does: the login request (1) of its view
     * model, whose reply the app keeps (CommonUtilities.storeTokenDetails); returns the reply.
     */
    public static LoginModel signIn(String id, String password) throws IOException, InterruptedException {
        server();
        Context context = ApplicationProvider.getApplicationContext();
        AtomicReference<Object> reply = new AtomicReference<>();
        LoginViewModel login = new LoginViewModel(context);
        // The observer records whatever the view model publishes; the first non-null value ends
        // the wait below.
        login.addObserver((o, arg) -> reply.set(arg));
        login.login(id, password);
        // Waits up to 10 s of real time, idling the main looper every 10 ms so that the reply
        // posted from the network thread is delivered.
        long deadline = System.currentTimeMillis() + 10_000;
        while (reply.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails on a timeout (null reply), on a reply that is not a LoginModel, or on any
        // RESPONSECODE other than "200".
        if (!(reply.get() instanceof LoginModel) || !"200".equals(((LoginModel) reply.get()).RESPONSECODE)) {
            throw new AssertionError("sign-in of " + id + " failed: " + reply.get());
        }
        CommonUtilities.storeTokenDetails(reply.get(), context);
        return (LoginModel) reply.get();
    }
}

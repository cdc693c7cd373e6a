package com.brinora.testsupport;

import com.brinora.utils.UrlGenerator;

import java.io.IOException;

import stubserver.StubServer;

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
            server = StubServer.start(0);
        }
        System.setProperty(UrlGenerator.SERVER_URL_PROPERTY, server.url());
        return server;
    }
}

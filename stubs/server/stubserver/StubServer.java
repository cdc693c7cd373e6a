/*
 * Stand-in for the app's backend (and the analytics SDK's server), which can't be had here: a small
 * HTTP server on a free loopback port, built on the JDK's own com.sun.net.httpserver. Each part of the
 * backend registers its paths in start(); the state they keep lives in memory for the server's life.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {
    private final HttpServer server;
    /** The analytics SDK's server (its configuration, keys and report batches). */
    public final AnalyticsServer analytics = new AnalyticsServer();
    /** The app's backend: members, profiles, photos, interests, messages and payments. */
    public final Backend backend = new Backend();
    /** The sign-in requests (login, BM list, OTP, forgotten and new password) on backend's members. */
    public SigninRoutes signin;
    /** The own-profile requests (photos, e-mail, mobile PIN, profile save, horoscope) on backend's members. */
    public ProfileRoutes profile;
    /** The chat server (socket.io, on a port of its own; see chat.url()). */
    public final ChatServer chat = new ChatServer(backend);
    /** Profiles, report abuse, phone numbers and ratings (MemberRoutes). */
    public final MemberRoutes members = new MemberRoutes(backend, chat);
    /** The registration requests (lookups, submit, OTP, payment options). */
    public final Registration registration = new Registration(backend);
    /** The shared requests of CommonServiceCodes (mobile verification, tracking, live chat). */
    public CommonRoutes common;
    /** Plans, orders, the order checksum and membership details (PaymentRoutes). */
    public PaymentRoutes payments;

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    /** Starts the server on the given port (0: a free one) with every part of the backend. */
    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        stub.analytics.register(stub);
        stub.backend.register(stub);
        stub.signin = SigninRoutes.install(stub, stub.backend);
        stub.profile = ProfileRoutes.install(stub, stub.backend);
        stub.chat.start();
        stub.members.register(stub);
        stub.members.own = stub.profile;
        stub.registration.register(stub);
        new InfoPages(stub.backend).register(stub);
        stub.common = CommonRoutes.install(stub, stub.backend);
        stub.payments = new PaymentRoutes(stub.backend);
        stub.payments.register(stub);
        stub.server.start();
        return stub;
    }

    /** Routes every request whose path starts with prefix to handler. */
    public void route(String prefix, HttpHandler handler) {
        server.createContext(prefix, exchange -> {
            try {
                handler.handle(exchange);
            } catch (RuntimeException e) {
                respond(exchange, 500, "text/plain", String.valueOf(e));
            } finally {
                exchange.close();
            }
        });
    }

    /** The base URL, e.g. http://127.0.0.1:40123 (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        chat.stop();
    }

    public static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Parses an application/x-www-form-urlencoded body (or query string). */
    public static Map<String, String> form(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    public static void respond(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Runs the server on its own: the port is the first argument (default: a free one). */
    public static void main(String[] args) throws Exception {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server at " + stub.url());
        Thread.currentThread().join();
    }
}

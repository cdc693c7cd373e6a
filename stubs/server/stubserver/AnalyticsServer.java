/*
 * Stand-in for the analytics SDK's server (com.soltefen.mobile, the "thickclient" endpoints of
 * config/ReportHelper), which can't be had here:
 *   GET  /thickclient/key/{appId}            hands out the server's RSA public key: {"key": base64 X.509}
 *   GET  /thickclient/configuration/{appId}  serves the app's configuration JSON; when the request
 *        carries X-Glassbox-Client-Key (an AES session key, RSA/PKCS1-encrypted under the public
 *        key, Base64), the body is AES/ECB/PKCS5-encrypted under that session key, Base64, as the
 *        SDK's config fetch expects
 *   POST /thickclient/report/{appId}[/{mode}]?_cls_s=...&pv=2  stores each report batch (path,
 *        query, headers, body) for tests to read
 * An app with no configuration set gets 404, as the real server answers an unknown app.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AnalyticsServer {

    public static final String PREFIX = "/thickclient/";

    /** One report request as it arrived. */
    public static final class Batch {
        public final String appId;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Batch(String appId, String path, String query, Map<String, List<String>> headers, byte[] body) {
            this.appId = appId;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** The first value of a request header (names ignore case), or null. */
        public String header(String name) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                    return entry.getValue().get(0);
                }
            }
            return null;
        }
    }

    private final KeyPair keys;
    private final Map<String, String> configurations = new ConcurrentHashMap<>();
    private final List<Batch> batches = new CopyOnWriteArrayList<>();
    private final List<String> configurationRequests = new CopyOnWriteArrayList<>();
    private volatile int failuresLeft;

    public AnalyticsServer() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers the routes on the stand-in server. */
    public void register(StubServer server) {
        server.route(PREFIX, this::handle);
    }

    /** Sets the configuration the server serves for an app id. */
    public void setConfiguration(String appId, String configurationJson) {
        configurations.put(appId, configurationJson);
    }

    /** The next count report requests are answered 500 (to test the SDK's retry). */
    public void failNextReports(int count) {
        failuresLeft = count;
    }

    /** The server's RSA public key as the key endpoint hands it out. */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    /** The report batches received so far, oldest first. */
    public List<Batch> batches() {
        return Collections.unmodifiableList(new ArrayList<>(batches));
    }

    /** The app ids configuration was asked for, in order. */
    public List<String> configurationRequests() {
        return Collections.unmodifiableList(new ArrayList<>(configurationRequests));
    }

    /** Waits up to timeoutMs until at least count batches arrived; true if they did. */
    public boolean awaitBatches(int count, long timeoutMs) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMs);
        while (batches.size() < count) {
            if (System.nanoTime() > deadline) {
                return false;
            }
            Thread.sleep(20);
        }
        return true;
    }

    /** Decrypts a text the SDK encrypted under an AES key given in Base64 (AES/ECB/PKCS5, Base64). */
    public static String decryptAes(String base64Key, String base64Text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getMimeDecoder().decode(base64Key), "AES"));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64Text)), StandardCharsets.UTF_8);
    }

    /** Decrypts what the SDK encrypted under the server's public key (RSA/PKCS1, Base64). */
    public byte[] decryptRsa(String base64Text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        return cipher.doFinal(Base64.getMimeDecoder().decode(base64Text));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] parts = path.substring(PREFIX.length()).split("/");
        String kind = parts.length > 0 ? parts[0] : "";
        String appId = parts.length > 1 ? parts[1] : "";
        switch (kind) {
            case "key":
                StubServer.respond(exchange, 200, "application/json", "{\"key\":\"" + publicKey() + "\"}");
                return;
            case "configuration":
                configuration(exchange, appId);
                return;
            case "report":
                report(exchange, appId, path);
                return;
            default:
                StubServer.respond(exchange, 404, "text/plain", "");
        }
    }

    private void configuration(HttpExchange exchange, String appId) throws IOException {
        configurationRequests.add(appId);
        String configuration = configurations.get(appId);
        if (configuration == null) {
            StubServer.respond(exchange, 404, "text/plain", "");
            return;
        }
        String clientKey = exchange.getRequestHeaders().getFirst("X-Glassbox-Client-Key");
        if (clientKey == null) {
            StubServer.respond(exchange, 200, "application/json", configuration);
            return;
        }
        try {
            byte[] sessionKey = decryptRsa(clientKey);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sessionKey, "AES"));
            byte[] encrypted = cipher.doFinal(configuration.getBytes(StandardCharsets.UTF_8));
            StubServer.respond(exchange, 200, "text/plain", Base64.getEncoder().encodeToString(encrypted));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            StubServer.respond(exchange, 400, "text/plain", "bad client key");
        }
    }

    private void report(HttpExchange exchange, String appId, String path) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            StubServer.respond(exchange, 405, "text/plain", "");
            return;
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        if (failuresLeft > 0) {
            failuresLeft--;
            StubServer.respond(exchange, 500, "text/plain", "");
            return;
        }
        batches.add(new Batch(appId, path, exchange.getRequestURI().getRawQuery(),
                Collections.unmodifiableMap(new java.util.TreeMap<>(exchange.getRequestHeaders())), body));
        exchange.sendResponseHeaders(200, -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.flush();
        }
    }
}

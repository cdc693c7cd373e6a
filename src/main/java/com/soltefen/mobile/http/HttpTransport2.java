/*
 * Sends GET and POST requests over HttpURLConnection and turns the results into status codes or
 * HttpResponse objects. Every request method opens its connection through openConnection2, which
 * applies timeouts, headers, the session cookie and the SSL trust adapter. It then sends any body,
 * reads the response through readStream under the maxPayloadSize cap, passes Set-Cookie values and
 * any clse token to the SessionStore, and disconnects in a finally block. I/O failures are logged
 * rather than thrown, leaving the status at -1 when no response code arrived, except that
 * handleSslException rethrows certificate failures.
 */
package com.soltefen.mobile.http;

import android.util.Pair;

import com.soltefen.mobile.dispatch.DispatchStats;
import com.soltefen.mobile.exceptions.CertificateValidationException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.service.communication.SSLTrustAdapter;
import com.soltefen.mobile.util.JsonUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLException;

public class HttpTransport2 implements HttpTransport {

    public final RequestInfo settings;
    public final UrlFactory urlFactory;
    public final SessionStore sessionStore;
    public final SSLTrustAdapter trustAdapter;
    /**
     * Upper bound on the number of characters readStream accepts from a response body; one more
     * character makes it throw.
     */
    public final int maxPayloadSize;
    public static final String HEADER_COOKIE = "Cookie";
    public static final String HEADER_SET_COOKIE = "Set-Cookie";
    public static final Logger LOG = LogFactory.getLogger(HttpTransport2.class);
    public final static String METHOD_GET = "GET";
    public final static String METHOD_POST = "POST";
    /**
     * readStream counts characters, so this cap is 1,048,576 characters rather than bytes.
     */
    public static final int DEFAULT_MAX_PAYLOAD = 1 << 20; // 1 MB
    /**
     * Filled from settings.getConfigName() on the first request that asks for the challenge header
     * and reused afterwards; while it stays null the lookup is retried on every such request.
     */
    public String challengeKey;

    /**
     * Uses DEFAULT_MAX_PAYLOAD as the response size cap.
     */
    public HttpTransport2(SSLTrustAdapter trustAdapter, RequestInfo network, SessionStore sessionStore, UrlFactory urlFactory) {
        this(trustAdapter, network, sessionStore, urlFactory, DEFAULT_MAX_PAYLOAD);
    }

    public HttpTransport2(SSLTrustAdapter trustAdapter, RequestInfo network, SessionStore sessionStore, UrlFactory urlFactory, int maxPayloadSize) {
        this.trustAdapter = trustAdapter;
        settings = network;
        this.urlFactory = urlFactory;
        this.sessionStore = sessionStore;
        this.maxPayloadSize = maxPayloadSize;
    }

    public final void disconnect(HttpURLConnection huc) {
        if (huc != null) {
            huc.disconnect();
        }
    }

    /**
     * Opens and configures a connection without connecting it; type matters only when it equals
     * POST, and any other value leaves the default GET method. A malformed URL is caught here too,
     * because MalformedURLException is an IOException.
     */
    public final HttpURLConnection openConnection2(String url, String type, boolean keepConnectionAlive, boolean addChallengeKey, String cookieHeader) {
        // Logs only whether a cookie is present, not its value.
        LOG.log('d', "Cookie %s", cookieHeader != null ? "<set>" : null);
        HttpURLConnection huc = null;
        try {
            huc = (HttpURLConnection) urlFactory.toUrl(url).openConnection();
            huc.setConnectTimeout(settings.getTimeout());
            huc.setReadTimeout(settings.getTimeout());
            huc.setRequestProperty("User-Agent", settings.getUrl());
            if (keepConnectionAlive) {
                huc.setRequestProperty("Connection", "Keep-Alive");
            }
            if (addChallengeKey) {
                if (challengeKey == null) {
                    challengeKey = settings.getConfigName();
                }
                if (challengeKey != null) {
                    if (LOG.isDebugEnabled()) {
                        LOG.log('i', "using challenge key %s", "<set>");
                    }
                    huc.setRequestProperty("X-Glassbox-Challenge", challengeKey);
                }
            }
            if (METHOD_POST.equals(type)) {
                huc.setRequestMethod(METHOD_POST);
                huc.setDoOutput(true);
            }
            if (cookieHeader != null) {
                huc.setRequestProperty(HEADER_COOKIE, cookieHeader);
            }
            // Disable caching on outgoing requests
            huc.addRequestProperty("Cache-Control", "no-cache");
            // addRequestProperty appends, so both Cache-Control values are sent;
            // setRequestProperty would keep only the last one.
            huc.addRequestProperty("Cache-Control", "max-age=0");
            trustAdapter.adapt(huc);
        } catch (IOException e) {
            // On failure the connection may be null or partly configured; callers check for null
            // or catch the exception that follows.
            LOG.log('e', "Exception when trying to obtain URL connection for URL %s", e, url);
        }
        return huc;
    }

    /**
     * Adds X-Referrer-Cookie from the option's name; a null option, null name or empty name leaves
     * the connection unchanged.
     */
    public final void setReferrerCookie(HttpURLConnection huc, RequestOption propertyOption) {
        String refCookie = propertyOption != null ? propertyOption.getName() : null;
        if (refCookie != null && refCookie.length() > 0) {
            huc.setRequestProperty("X-Referrer-Cookie", propertyOption.getName());
        }
    }

    /**
     * Executes an HTTP GET request to the given url.
     * Returns the response
     */
    @Override
    public HttpResponse execute(String url, RequestOption propertyOption, Map<String, String> headers) {
        // Plain GET without keep-alive or challenge header; the option's value becomes the Cookie
        // header.
        HttpURLConnection urlConnection = null;
        // Despite its name, holds the response body on success, or an error text when no status
        // was received.
        String sslError = null;
        long processTime = 0;
        int rc = -1;
        try {
            urlConnection = openConnection2(url, METHOD_GET, false, false, propertyOption.value());
            if (urlConnection == null) {
                throw new IOException("No connection for URL " + url);
            }
            applyHeaders(urlConnection, headers);
            setReferrerCookie(urlConnection, propertyOption);

            // Timing covers only waiting for the status code, not reading the body.
            long sTime = System.currentTimeMillis();
            rc = urlConnection.getResponseCode();

            processTime = (System.currentTimeMillis() - sTime);
            // HttpURLConnection throws an IOException here for error statuses such as 404, so for
            // those the body stays null while rc keeps the status.
            InputStream isReader = urlConnection.getInputStream();
            // readStream throws an unchecked SecurityException for oversized bodies, which neither
            // catch below handles, so it leaves this method after the finally block disconnects.
            sslError = readStream(isReader);
            // GET responses save cookies with persist set to true regardless of the option.
            storeCookies(urlConnection, true);
            LOG.log('d', "HTTP response = %d; HTTP message = %s , duartion = %s", rc, sslError, processTime);
        } catch (SSLException e) {
            handleSslException(e);
        } catch (IOException e) {
            LOG.log('e', "Exception when trying to GET URL connection for URL %s", e, url);
            // Example: a DNS failure before any status gives rc -1 and the message below, while a
            // 500 whose body cannot be read keeps rc 500 and a null body.
            sslError = rc == -1 ? "Network is unreachable" : sslError;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // GET responses report a payload size of 0 and no token.
        return new SimpleHttpResponse(rc, sslError, processTime, 0, null);
    }

    /**
     * Executes an HTTP GET request to the given url and verifies that the response is HTTP 200
     * Returns true if the url request was successful, false otherwise
     */
    @Override
    public boolean hasOption(String url, RequestOption propertyOption) {
        // Same connection setup as execute, but only the status is read; headers, body and cookies
        // are not processed, and an SSLException is only logged by the IOException catch.
        HttpURLConnection urlConnection = null;
        int rc = -1;
        try {
            urlConnection = openConnection2(url, METHOD_GET, false, false, propertyOption.value());
            if (urlConnection == null) {
                throw new IOException("No connection for URL " + url);
            }
            rc = urlConnection.getResponseCode();
        } catch (IOException e) {
            LOG.log('e', "Exception when trying to obtain URL connection for URL %s", e, url);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // Example: 200 gives true; 204, 302 or a failure leaving rc at -1 give false.
        return HttpURLConnection.HTTP_OK == rc;
    }

    /**
     * Posts an single object to reporting server.
     * command contains the command which will be written as json to the request body.
     *
     * @param command the command to send to the reporting server for example execute event.
     * @return true if the reporting server answered with HTTP 200 or a server error code.
     */
    @Override
    public boolean hasOptionValue(String url, String command, RequestOption propertyOption) {
        HttpURLConnection urlConnection = null;
        int rc = -1;
        try {
            // POST with keep-alive and the challenge header, sending the option's value as the
            // Cookie header.
            urlConnection = openConnection2(url, METHOD_POST, true, true, propertyOption.value());
            setReferrerCookie(urlConnection, propertyOption);

            urlConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            // rc is set as soon as the status arrives, so a later failure while reading the body
            // still leaves the status in rc.
            rc = writeString(command, urlConnection);
            // The option's enabled flag decides whether the cookies are persisted.
            storeCookies(urlConnection, propertyOption.isEnabled());
            String responseBody = readStream(urlConnection.getInputStream());
            // The token is not returned from here, but extractToken still saves it to the session
            // store.
            extractToken(responseBody);
            LOG.log('d', "HTTP response = %d", rc);
        } catch (SSLException e) {
            handleSslException(e);
        } catch (Exception e) {
            LOG.log('e', "Exception when trying to POST URL connection for url %s", e, url);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // Example: 200 or 503 gives true, while 404 or rc -1 gives false; a 500 whose body read
        // fails still gives true because rc was already set.
        return HttpURLConnection.HTTP_OK == rc || rc >= HttpURLConnection.HTTP_INTERNAL_ERROR;
    }

    @Override
    public HttpResponse executeWithBody(String url, Object payload, Map<String, String> headers, RequestOption propertyOption, DispatchStats stats) {
        HttpURLConnection urlConnection = null;
        int rc = -1;
        String responseBody = null;
        String token = null;
        long processTime = 0;
        long payloadSize = 0;
        try {
            // The referrer cookie is set before the caller headers, so a caller header named
            // X-Referrer-Cookie replaces it.
            urlConnection = openConnection2(url, METHOD_POST, true, true, propertyOption.value());
            setReferrerCookie(urlConnection, propertyOption);
            applyHeaders(urlConnection, headers);
            long sTime = System.currentTimeMillis();
            // Payload must be a String or a byte[]; any other type fails the cast, is caught below
            // and leaves rc at -1. The timing covers the write and the wait for the status.
            rc = (payload instanceof String) ? writeString((String) payload, urlConnection) : writeBytes((byte[]) payload, urlConnection);
            // For a String this is the character count, not the encoded byte count; it stays 0 if
            // the write fails.
            payloadSize = payload instanceof String ? ((String) payload).length() : ((byte[]) payload).length;
            processTime = (System.currentTimeMillis() - sTime);

            storeCookies(urlConnection, propertyOption.isEnabled());
            InputStream inputStream = urlConnection.getInputStream();
            responseBody = readStream(inputStream);
            token = extractToken(responseBody);
            LOG.log('d', "HTTP response = %d; package data %s; time %d", rc, payload, processTime);
        } catch (SSLException e) {
            handleSslException(e);
        } catch (Exception e) {
            LOG.log('e', "Exception when trying to POST data to URL %s", e, url);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // Stats are updated even after a failure, with whatever duration and size were reached,
        // possibly 0.
        if (stats != null) {
            stats.addDuration(processTime);
            stats.addSize(payloadSize);
        }
        return new SimpleHttpResponse(rc, responseBody, processTime, payloadSize, token);
    }

    /**
     * Only an SSLException caused by a CertificateException is rethrown, as an unchecked
     * CertificateValidationException with the cause's message; other SSL failures are logged and
     * the caller returns its failure result.
     */
    public final void handleSslException(SSLException e) {
        if (e.getCause() instanceof CertificateException) {
            throw new CertificateValidationException(e.getCause().getMessage());
        } else {
            LOG.log('e', "Security exception when trying to open URL connection", e);
        }
    }

    /**
     * Reads the stream as characters in the platform default charset and closes it afterwards,
     * also on failure.
     */
    public final String readStream(InputStream input) throws IOException {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(input));
            StringBuilder sb = new StringBuilder();
            int readSize = 0;
            int read;
            // The size check runs before each read, so at most maxPayloadSize + 1 characters are
            // read. With the default cap, a 1,048,576-character body is returned, while a
            // 1,048,577-character body pushes readSize past the cap and triggers the exception
            // below.
            while (readSize <= maxPayloadSize && (read = reader.read()) != -1) {
                sb.append((char) read);
                readSize++;
            }
            if (readSize > maxPayloadSize) {
                throw new SecurityException("Response payload exceed sdk thresholds");
            }
            return sb.toString();
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
    }

    /**
     * setRequestProperty replaces earlier values, so caller headers can override ones set in
     * openConnection2, such as User-Agent or Cache-Control. Only an exact, case-sensitive Cookie
     * key is skipped, which keeps the session cookie.
     */
    public final void applyHeaders(HttpURLConnection urlConnection, Map<String, String> headers) {
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String key = entry.getKey();
                if (HEADER_COOKIE.equals(key)) {
                    continue;
                }
                urlConnection.setRequestProperty(key, entry.getValue());
            }
        }
    }

    /**
     * False for a null pair; otherwise true when either response is non-null and reports success.
     */
    public static boolean isAnySuccessful(Pair<HttpResponse, HttpResponse> responses) {
        return responses != null && (isSuccessful(responses.first) || isSuccessful(responses.second));
    }

    public static boolean isSuccessful(HttpResponse response) {
        return response != null && response.isSuccessful();
    }

    /**
     * Collects name and value pairs from every Set-Cookie header and hands them to the
     * SessionStore in one call, passing persist through.
     */
    public final void storeCookies(HttpURLConnection urlConnection, boolean persist) {
        Map<String, List<String>> headerFields = urlConnection.getHeaderFields();
        if (headerFields == null) {
            LOG.log('d', "Response headers are null, can't process");
            return;
        }
        List<String> setCookieHeaders = headerFields.get(HEADER_SET_COOKIE);
        if (setCookieHeaders == null || setCookieHeaders.isEmpty()) {
            LOG.log('d', "No cookie header set by reporting server");
            return;
        }
        Map<String, String> cookies = new HashMap<>();
        for (String cookieHeader : setCookieHeaders) {
            // Splitting on semicolons turns attributes into entries too: sid=abc; Path=/; HttpOnly
            // yields sid=abc, Path=/ and HttpOnly with an empty value.
            for (String cookie : cookieHeader.split(";")) {
                // The limit of 2 keeps later equals signs in the value, so a=b=c gives name a and
                // value b=c; a repeated name keeps the last value seen.
                String[] nameValue = cookie.split("=", 2);
                if (nameValue.length == 2) {
                    String name = nameValue[0].trim();
                    String value = nameValue[1].trim();
                    if (!name.isEmpty()) {
                        cookies.put(name, value);
                    }
                } else if (nameValue.length == 1) {
                    String name = nameValue[0].trim();
                    if (!name.isEmpty()) {
                        cookies.put(name, "");
                    }
                }
            }
        }
        // Nothing is saved when every segment had an empty name.
        if (cookies.isEmpty()) {
            return;
        }
        sessionStore.saveCookies(cookies, persist);
    }

    /**
     * The contains check skips JSON parsing for bodies without clse; a found token is saved and
     * returned, otherwise null is returned and nothing is saved.
     */
    public final String extractToken(String responseBody) {
        if (responseBody == null || !responseBody.contains("clse")) {
            return null;
        }
        String token = JsonUtils.extractValue(responseBody, "clse", "clse");
        if (token == null) {
            return null;
        }
        sessionStore.saveToken(token);
        return token;
    }


    /**
     * Writes the bytes, then reads the status code, which completes the request; the stream closes
     * afterwards and a close failure is only logged.
     */
    public final int writeBytes(byte[] data, HttpURLConnection con) throws IOException {
        DataOutputStream dos = null;
        try {
            dos = new DataOutputStream(con.getOutputStream());
            dos.write(data);
            return con.getResponseCode();
        } finally {
            if (dos != null) {
                try {
                    dos.close();
                } catch (IOException e) {
                    LOG.log('d', "Failed closing DataOutPutStream object", e);
                }
            }
        }
    }


    /**
     * The writer uses the platform default charset.
     */
    public final int writeString(String data, HttpURLConnection con) throws IOException {
        OutputStreamWriter w = null;
        try {
            w = new OutputStreamWriter(con.getOutputStream());
            w.write(data);
            // Pushes the writer's buffered characters to the connection before the status is
            // requested, so the whole body is sent first.
            w.flush();
            return con.getResponseCode();
        } finally {
            if (w != null) {
                try {
                    w.close();
                } catch (IOException e) {
                    LOG.log('d', "Failed closing OutputStreamWriter object", e);
                }
            }
        }
    }

    /**
     * Turns a string into the URL that openConnection2 opens; DefaultTransportFactory supplies one
     * backed by the URL constructor.
     */
    public interface UrlFactory {

        URL toUrl(String url) throws MalformedURLException;

    }

}

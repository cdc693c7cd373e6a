/*
 * Fetches configuration on a service-type task executor and reports the outcome to a
 * FetchCallback. inFlight is set before scheduling and cleared when the task ends. When the task's
 * encrypted flag is false, it first fetches a public key, encrypts a new session key under it into
 * a header, and later decrypts the fetched body with that session key. Otherwise the body is
 * fetched as is. Results go to onResult, key or scheduling failures go to onFailure, and an
 * InvalidConfigException only triggers the fallback.
 */
package com.soltefen.mobile.config;

import android.text.TextUtils;
import android.util.Base64;

import com.soltefen.mobile.crypto.AlgorithmRegistry;
import com.soltefen.mobile.dispatch.DispatchResult;
import com.soltefen.mobile.exception.DispatchException;
import com.soltefen.mobile.exception.InvalidConfigException;
import com.soltefen.mobile.exception.TaskScheduleException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.tasks.TaskExecutor;
import com.soltefen.mobile.util.JsonUtils;
import com.soltefen.mobile.util.Keep;

import java.net.ConnectException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigFetcher implements ConfigurationClient {

    public static final Logger LOG = LogFactory.getLogger(ConfigFetcher.class);
    public final TaskExecutor client;
    public final ConfigProvider.Source configSource;
    public final AtomicBoolean inFlight = new AtomicBoolean(false);
    public final ConfigFallback fallback;

    public ConfigFetcher(TaskExecutor taskExecutor, ConfigFallback announcementFallback, ConfigProvider.Source configSource) {
        client = taskExecutor;
        fallback = announcementFallback;
        this.configSource = configSource;
    }

    public boolean isInFlight() {
        return inFlight.get();
    }

    public interface FetchCallback {
        void onResult(boolean success, String message);
        void onFailure(Throwable error);
    }

    public void fetch(FetchCallback callback, ReportSender request) {
        inFlight.set(true);
        try {
            // The task's encrypted flag is taken from the source's isInternal value at scheduling
            // time.
            client.schedule(new FetchTask(callback, request, configSource.isInternal()),
                    TaskExecutor.ExecutorType.Service, false, 0L);
        } catch (TaskScheduleException schedEx) {
            LOG.log('e', "Failed to fetch configuration", schedEx);
            callback.onFailure(schedEx);
        }
    }

    /**
     * Expects a JSON response with a non-empty key field. Bad JSON or an empty or missing key
     * throws SecurityException, which run hands to onFailure.
     */
    public String extractPublicKey(String response) {
        String key = null ;
        try {
            key = (String) JsonUtils.toMap(new JSONObject(response)).get("key");
        } catch (JSONException e) {
            LOG.log('e', "Can't pull public key from response message=%s", new Object[]{null});
            throw new SecurityException("Can't pull public key from response");
        }
        if (TextUtils.isEmpty(key)) {
            throw new SecurityException("Can't decrypt, empty public key");
        }
        return key;
    }


    public class FetchTask implements Runnable {

        public final FetchCallback callback;
        public final boolean encrypted;
        @Keep
        public ReportSender request;

        public FetchTask(FetchCallback s, ReportSender r, boolean e) {
            callback = s;
            request = r;
            encrypted = e;
        }

        public final DispatchResult execute() {
            byte[] sessionKey = null;
            String encKey = null;
            DispatchResult result = null;
            try {
                HashMap<String, String> headers = null;

                // The session key is generated here and kept, because the same bytes,
                // Base64-encoded without line wraps, are needed to decrypt the body below.
                if (!encrypted) {
                    sessionKey = AlgorithmRegistry.encodeKey(2, null);
                    String response = request.fetch();
                    String publicKey = extractPublicKey(response);
                    encKey = AlgorithmRegistry.AsymmetricCipher.forKey(3, null, publicKey).encrypt(sessionKey);
                    headers = new HashMap<>(1);
                    headers.put("X-Glassbox-Client-Key", encKey);
                }
                // headers is still null when encrypted is true, so the body is fetched with no
                // client-key header.
                String body = request.fetchWithHeaders(headers);
                if (!encrypted) {
                    body = AlgorithmRegistry.createCipher(5, null, Base64.encodeToString(sessionKey, Base64.NO_WRAP)).decryptString(body);
                }
                result = new DispatchResult(true, body);
            } catch (DispatchException dispatchException) {
                LOG.log('w', dispatchException.getMessage());
                result = new DispatchResult(true);
            } catch (ConnectException connectException) {
                result = new DispatchResult(false,connectException.getMessage());
            }
            return result;
        }

        @Override
        public void run() {
            DispatchResult result = null;
            SecurityException keyFailure = null;
            try {
                result = execute();
            } catch (InvalidConfigException inval) {
                if (fallback != null) {
                    fallback.trigger();
                }
            } catch (SecurityException secEx) {
                LOG.log('e', "Failed to fetch configuration", secEx);
                keyFailure = secEx;
            } finally {
                inFlight.set(false);
            }
            if (result!=null) {
                callback.onResult(result.isSuccess(), result.getMessage());
            }
            if (keyFailure != null) {
                callback.onFailure(keyFailure);
            }
        }
    }
}

/*
 * Builds the server URLs, query strings and user-agent header the reporting client uses, and
 * assembles a ReportSender. createDefaultSender pulls configuration, session store, key supplier,
 * context, encryption manager and device info from the service locator. It builds the user agent
 * and wraps these in a transport factory. When the configuration names cookie templates, it also
 * reads a correlation cookie. Everything is then handed to buildSender together with the
 * REPORT_URLS provider. All methods are static and keep no state besides the REPORT_URLS field.
 */
package com.soltefen.mobile.config;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import com.soltefen.mobile.cookie.CookieReader;
import com.soltefen.mobile.cookie.CookieReaderFactory;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.ChallengeKeySupplier;
import com.soltefen.mobile.config2.EncryptionManager;
import com.soltefen.mobile.payloads.DeviceInfo;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.http.DefaultTransportFactory;
import com.soltefen.mobile.http.HttpClientFactory;
import com.soltefen.mobile.http.SessionStore;
import com.soltefen.mobile.util.Keep;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;

public class ReportHelper {

    public static final String CONFIGURATION_PATH_FORMAT = "%s/thickclient/configuration/%s";
    public static final String QUERY_FORMAT = "?_cls_s=%s&pv=2";
    public static final String QUERY_WITH_ERROR_FORMAT = "?_cls_s=%s&pv=2&cls_e=%s";
    public static final String KEY_PATH_FORMAT = "%s/thickclient/key/%s";
    public static final String USER_AGENT_FORMAT = "SoltefenSDK/%s %s/%s Android/%s %s DeviceType/%s";
    public static final String DEVICE_MOBILE = "mobile";
    public static final String DEVICE_TABLET = "tablet";
    public static final float TABLET_MIN_INCHES = 7;
    public static final String UNKNOWN_VALUE = "unknown";
    public static final Logger LOG = LogFactory.getLogger(ReportHelper.class);


    /**
     * Every report URL ends with the query from appendQuery. Take server S, path r, value v, no
     * error and mode 2: both mode methods give S/thickclient/report/r/2?_cls_s=v&pv=2, and
     * getReportUrl gives S/thickclient/report/r?_cls_s=v&pv=2.
     */
    public static UrlProvider REPORT_URLS = new UrlProvider() {

        public static final String REPORT_WITH_MODE_FORMAT = "%s/thickclient/report/%s/%d%s";
        public static final String REPORT_FORMAT = "%s/thickclient/report/%s%s";
        @Override
        public String getReportUrl(String serverUrl, String reportPath, String value, String error) {
            return String.format(Locale.US, REPORT_FORMAT, serverUrl, reportPath, appendQuery(value, error));
        }

        @Override
        public String getConfigurationUrl(String serverUrl, String version){
            return String.format(Locale.US, CONFIGURATION_PATH_FORMAT, serverUrl, version);
        }

        @Override
        public String getKeyUrl(String serverUrl, String version) {
            return String.format(Locale.US, KEY_PATH_FORMAT, serverUrl, version);
        }

        @Override
        public String getReportUrlForType(String serverUrl, String reportPath, String value, String error, int mode) {
            // Locale.US fixes how %d renders the mode, whatever the device locale.
            return String.format(Locale.US, REPORT_WITH_MODE_FORMAT, serverUrl, reportPath, mode, appendQuery(value, error));
        }

        @Override
        public String getReportUrlForMode(String serverUrl, String reportPath, String value, String error, int mode) {
            return String.format(Locale.US, REPORT_WITH_MODE_FORMAT, serverUrl, reportPath, mode, appendQuery(value, error));
        }
    };

    /**
     * Gives the same result as buildQuery.
     */
    public static String appendQuery(String value, String error) {
        return buildQuery(value, error);
    }

    @Keep
    public static String getDomain(String buildVersionName) {
        // Keeps the text before the second dot: 7.2206.0 gives 7.2206. With fewer than two dots
        // the second search returns -1 and the input comes back whole.
        int firstIndex = buildVersionName.indexOf(".");
        int secondIndex = buildVersionName.indexOf(".", firstIndex + 1);
        if (secondIndex != -1) {
            return buildVersionName.substring(0, secondIndex);
        }
        return buildVersionName;
    }

    public static ReportSender createDefaultSender(ServerConnection.Config serverConfig, ServiceLocator services) {

        // Services are fetched by numeric id and cast, so each cast must match what the locator
        // holds under that id.
        AgentConfiguration cfg = (AgentConfiguration) services.getService(11);
        SessionStore sessionProvider = (SessionStore) services.getService(15);
        ChallengeKeySupplier encryptionSupplier = (ChallengeKeySupplier) services.getService(18);
        Context context = (Context) services.getService(6);
        EncryptionManager encryptionManager = (EncryptionManager) services.getService(20);
        DeviceInfo deviceInfo = (DeviceInfo) services.getService(13);

        String ua = buildUserAgent(context, deviceInfo);
        HttpClientFactory factory = new DefaultTransportFactory(ua, sessionProvider, context, encryptionSupplier, cfg);

        // Cookie readers are only created when the configuration lists cookie templates; otherwise
        // the correlation value stays null.
        Collection<String> templates = cfg.get("correlationCookies", Collections.<String>emptySet());
        Collection<CookieReader> readers = templates.isEmpty() ? Collections.<CookieReader>emptyList() : CookieReaderFactory.getReaders(context);
        String correlationValue = findCookieValue(readers, templates);
        int timeout = 10000;

        // May be null; see buildSender.
        ReportSender sender = buildSender(serverConfig, factory, REPORT_URLS, encryptionManager, timeout, correlationValue);
        return sender;
    }

    public static String buildQuery(String value, String error) {
        // A null or empty error gives the short query; otherwise cls_e is appended.
        if (TextUtils.isEmpty(error)) {
            return String.format(QUERY_FORMAT, value);
        }
        return String.format(QUERY_WITH_ERROR_FORMAT, value, error);
    }

    public static ReportSender buildSender(ServerConnection.Config config, HttpClientFactory factory, UrlProvider strategy, EncryptionManager encoder, int connectionTimeout, String correlationId) {
        ReportSender sender = null;
        // Any failure while creating the HTTP client or the DataSender is logged and turns into a
        // null return, so callers must check the result.
        try {
            sender = new DataSender(factory.createClient(connectionTimeout, config.getCerts(), config.getCertificateBytes()), config, strategy, encoder, correlationId);
        } catch (Exception e) {
            LOG.log('e', e.getMessage(), e);
        }
        return sender;
    }

    public static String buildUserAgent(Context context, DeviceInfo deviceInfo) {
        final boolean isTablet = isTablet(context);
        // The SDK version comes from getDomain on a fixed version string, so only its first two
        // parts appear.
        return String.format(USER_AGENT_FORMAT, getDomain("7.2206.0"),
                encodeAppName(deviceInfo.getAppName()),
                deviceInfo.getAppVersion(),
                deviceInfo.getOsVersion(),
                deviceInfo.getModel(),
                isTablet ? DEVICE_TABLET : DEVICE_MOBILE);
    }

    public static String getUserAgent(Context context, DeviceInfo deviceInfo) {
        return buildUserAgent(context, deviceInfo);
    }

    public static String encodeAppName(String appName) {
        // Null or empty names become unknown.
        if (TextUtils.isEmpty(appName)) {
            return UNKNOWN_VALUE;
        }

        try {
            // URL encoding keeps spaces and other separators out of the user-agent token: My App
            // becomes My+App. If encoding throws, the name is used unencoded.
            appName = URLEncoder.encode(appName, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            LOG.log('e', "URLEncoder.encode unsupportedEncoding exception %s", ex.getMessage());
        } catch (Exception ex) {
            LOG.log('e', "Unexpected exception %s while trying to encode app name", ex.getMessage());
        }

        return appName;
    }

    public static boolean isTablet(Context ctx) {
        // Starts as tablet; it is cleared when both sides measure under 7 inches or when anything
        // throws.
        boolean returnResult = true;
        try {
            DisplayMetrics dm = new DisplayMetrics();
            DisplayManager dmg = (DisplayManager) ctx.getSystemService(Context.DISPLAY_SERVICE);
            Display disp = dmg.getDisplay(0);
            disp.getRealMetrics(dm);
            float screenX = 0.0f;
            float screenY = 0.0f;
            float widthInches = 0.0f;
            float heightInches = 0.0f;


            // Inches are the real pixel count divided by dots per inch, per axis. For example,
            // 1080 x 2340 at 420 dpi is about 2.6 x 5.6 inches, a phone. 1600 x 2560 at 240 dpi is
            // about 6.7 x 10.7 inches, a tablet, since one side reaches 7.
            float x = ctx.getResources().getDisplayMetrics().xdpi;
            float y = ctx.getResources().getDisplayMetrics().ydpi;

            // A zero or negative dpi leaves both sizes at 0, which counts as a phone and logs a
            // warning.
            if (x > 0 && y > 0) {
                screenX = dm.widthPixels;
                screenY = dm.heightPixels;

                widthInches = screenX / x;
                heightInches = screenY / y;
            }
            if (widthInches < TABLET_MIN_INCHES && heightInches < TABLET_MIN_INCHES) {
                if (widthInches == 0.0f) {
                    LOG.log('w', "DisplayMetrics calculation return invalid results fall back to device is a Phone");
                }
                returnResult = false;
            }
        } catch (Exception e) {
            LOG.log('e', "Exception %s when trying to calculate if device is a Tablet", e.getMessage());
            returnResult = false;
        }

        return returnResult;

    }

    public static String findCookieValue(Collection<CookieReader> readers, Collection<String> templates) {
        String result;
        // Readers are asked in iteration order and the first non-null answer wins; an empty reader
        // list gives null.
        for (CookieReader reader : readers) {
            if ((result = reader.readCookies(templates)) != null) {
                return result;
            }
        }
        return null;
    }
}

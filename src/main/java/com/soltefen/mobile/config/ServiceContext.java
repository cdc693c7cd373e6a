/*
 * Holds per-process service state: the device context, the lazily built RequestHandlers, the
 * configuration they were built for, and the URL and cookie maps saved through SessionStore.
 * execute rebuilds the handlers whenever the incoming configuration data differs from the last
 * one, then hands the request to them and turns any exception into a failed DispatchResult.
 * resolveService is a small locator keyed by integer ids. Ids 13, 11, 18 and 20 build new objects
 * on every call, and ids 18 and 20 derive theirs from the default configuration that id 11
 * returns.
 */
package com.soltefen.mobile.config;

import android.content.Context;
import android.text.TextUtils;

import com.soltefen.mobile.concurrent.DefaultExecutor;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.ChallengeKeyResolver;
import com.soltefen.mobile.config2.EncryptionManager;
import com.soltefen.mobile.config2.RemoteConfig;
import com.soltefen.mobile.dispatch.DispatchResult;
import com.soltefen.mobile.event.Sizer;
import com.soltefen.mobile.exception.SoltefenRuntimeException;
import com.soltefen.mobile.exception.InvalidCertificateException;
import com.soltefen.mobile.exception.WrappedRuntimeException;
import com.soltefen.mobile.http.SessionStore;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.factory.DeviceFactory;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.util.RootDetector;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * provides means that the {@link ReportHelper} or {@link RequestHandlers} can use to access
 * services within the Soltefen context.
 */
public class ServiceContext implements ServiceLocator, SessionStore {

    public static final Logger LOGGER = LogFactory.getLogger(ServiceContext.class);

    public final Context context;
    /**
     * Null until the first execute call builds the handlers; replaced whenever the configuration
     * data changes.
     */
    public RequestHandlers services;
    /**
     * The configuration the current handlers were built from; read by execute for comparison and
     * by service 18.
     */
    public ServiceApi.ConfigSource lastConfig;
    public String reportUrl;
    public Map<String, String> sessionTokens;
    public Map<String, String> additionalTokens;

    public ServiceContext(Context context) {
        this.context = context;
        // With services null, the first execute call short-circuits before reading lastConfig, so
        // a null lastConfig is not dereferenced on that path.
        this.services = null;
        lastConfig = null;
    }

    public Map<String, String> getAdditionalTokens() { return additionalTokens; }

    public String getReportUrl() { return reportUrl; }

    public Map<String, String> getSessionTokens() { return sessionTokens; }

    public ServiceContext(Context context, RequestHandlers services, ServiceApi.ConfigSource lastConfig) {
        this.context = context;
        this.services = services;
        this.lastConfig = lastConfig;
    }

    /**
     * return a matching service based on a probe
     *
     * @param service service identifier used for injection
     * @return the service instance
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getService(int service) {
        // The cast is unchecked, so asking for the wrong type only fails with ClassCastException
        // where the caller assigns the result.
        return (T) resolveService(service);
    }

    public final Object resolveService(int service) {
        switch (service) {
            case 15:
                // Id 15 returns this same instance, so callers can reach the SessionStore and
                // locator through one object.
                return this;
            case 6:
                return context;
            case 13:
                // Builds a new device model on each call, with its own root detector and executor.
                return new DeviceFactory(context, new RootDetector(new DefaultExecutor(), context)).create();
            case 11:
                return RemoteConfig.newDefaultConfig();
            case 18:
                // Both 18 and 20 go back through getService(11), so each gets a freshly created
                // default configuration rather than a cached one.
                AgentConfiguration remoteConfig = getService(11);
                return new ChallengeKeyResolver(remoteConfig, context, lastConfig);
            case 20:
                AgentConfiguration challengeRemoteConfig = getService(11);
                return EncryptionManager.fromConfig(challengeRemoteConfig);

            default:
                // undefined service
                String message = String.format("Service %s isn't supported for SoltefenService context", service);
                // Any id not listed above fails fast instead of returning null.
                throw new IllegalArgumentException(message);
        }
    }

    /**
     * execute the delivered request, the request should determine which handler should handle it.
     * handlers are created when the first request is processed or when the configuration changed.
     *
     * @param request the processed data.
     * @return the dispatch result of the request handler, or a failed result on exception.
     */
    public DispatchResult execute(ServiceRequest request, ServiceApi.ConfigSource config, Sizer sizer) {
        DispatchResult result;
        try {
            int requestType = request.getType();
            // Objects.deepEquals also compares array contents, so an equal array built anew does
            // not force a rebuild. For example, if the data changes from one array to an array
            // holding different values, a new sender and new handlers replace the old ones.
            if (services == null || !Objects.deepEquals(config.getConfigData(), lastConfig.getConfigData())) {
                LOGGER.log('d', "instantiating service utils.");
                ReportSender sender = ReportHelper.createDefaultSender(config
                        , this);
                // If building the sender or the handlers throws, neither services nor lastConfig
                // is changed, so the next call retries the rebuild.
                services = RequestHandlers.create(context, sender);
            }
            // Updated on every successful pass, even when the handlers were reused.
            lastConfig = config;
            result = services.handle(request);
            LOGGER.log('d', "Work request status for %s is %b", requestType, result.isSuccess());
        } catch (InvalidCertificateException | WrappedRuntimeException | SecurityException e) {
            if (e instanceof InvalidCertificateException) {
                LOGGER.log('e', "Security breach !!, remote server invalid certificate. canceling request");
            }
            // These three failures produce a new result marked stopped, unlike the other exception
            // branches below, which return the shared FAILURE result without setting stopped.
            result = new DispatchResult(false);
            result.stopped = true;
        } catch (SoltefenRuntimeException e) {
            result = DispatchResult.FAILURE;
            LOGGER.log('e', "Sdk Internal error was caught for action %s", e, request);
        } catch (Exception e) {
            result = DispatchResult.FAILURE;
            LOGGER.log('e', "Exception when trying to perform action %s", e, request);
        }

        return result;
    }

    @Override
    public void saveToken(String id) {
        // A null or empty id is ignored, so the previously saved URL is kept.
        if (!TextUtils.isEmpty(id)) {
            this.reportUrl = id;
        }
    }

    @Override
    public void saveCookies(Map<String, String> cookies, boolean isSession) {
        LOGGER.log('d', "Setting session tokens %s", cookies.keySet());
        // Session cookies and additional cookies are stored in separate maps; each call replaces
        // the chosen map with a copy, so later changes to the caller's map do not show here.
        if (isSession) {
            this.sessionTokens = new HashMap<>(cookies);
        }else {
            this.additionalTokens = new HashMap<>(cookies);
        }
    }

}

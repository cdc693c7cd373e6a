/*
 * Client side of an event-sending service: it packs events or event ids into RequestBundles, sends
 * them through the current Transport2, and receives answers on a ResultReceiver bound to a private
 * handler thread. Construction starts ServiceHandlerThread, which calls back through onLooperReady
 * or onError; isReady turns true only after onLooperReady has set the receiver. Each send
 * registers at most one ResponseCallback per request type in pendingCallbacks. A slot is cleared
 * when a result arrives, when sending throws, or when onConfigFailed runs. Results also carry
 * tokens and a client key, which are copied into the shared ConfigSource before the waiting
 * callback is called.
 */
package com.soltefen.mobile.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.soltefen.mobile.SessionListener;
import com.soltefen.mobile.capture.MatchableFactory;
import com.soltefen.mobile.capture.WindowCallbacks;
import com.soltefen.mobile.tasks.TaskExecutor;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.event.Batchable;
import com.soltefen.mobile.event.EventImpl;
import com.soltefen.mobile.event.EventParcelable;
import com.soltefen.mobile.exception.TaskScheduleException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screen.ScreenTracker;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.util.Nullable;
import com.soltefen.mobile.util.UrlUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Consumer;

public class ServiceReceiver implements ServiceApi, ServiceApi.ReceiverListener, WindowCallbacks.ConfigListener, Component {

    public static final Logger LOGGER = LogFactory.getLogger(ServiceReceiver.class);
    public final SessionListener sessionListener;
    public final TransportProvider config;
    public final MatchableFactory store;
    public final ScreenTracker identity;
    public final Context context;
    /**
     * Indexed directly by request type (0, 1 or 5 in this class); an index at or beyond the length
     * taken from TASK_TYPES makes the array throw IndexOutOfBoundsException.
     */
    public final AtomicReferenceArray<ServiceApi.ResponseCallback> pendingCallbacks;
    public final ServiceApi.ConfigSource callback;
    public ResultReceiver receiver;
    public ServiceHandlerThread handlerThread;
    public Transport2 transport;
    /**
     * Chooses request type 0, with events carried inside the bundle, or type 5, with events handed
     * over through ServiceRequest.lastRequestData; recomputed on each onConfig.
     */
    public boolean useRpc = true;
    public Consumer<String> clseCallback;
    public final SecurityHandler securityHandler;

    public ServiceReceiver(Context context, ServiceApi.ConfigSource callback,
                           TransportProvider config, MatchableFactory store,
                           ScreenTracker identity, TaskExecutor executor,
                           SessionListener sessionListener,
                           SecurityHandler securityHandler) {
        this.context = context;
        this.callback = callback;
        pendingCallbacks = new AtomicReferenceArray<>(TASK_TYPES.length);
        this.config = config;
        // Read once here and again in onConfig, so a transport change at the provider only takes
        // effect on the next configuration.
        transport = config.getTransport();
        this.store = store;
        this.identity = identity;
        this.sessionListener = sessionListener;
        this.securityHandler = securityHandler;
        // prepare Looper asynchronously for binder callback
        handlerThread = new ServiceHandlerThread(executor);
        // The listener and the timeout are set up before the thread starts, so the receiver is
        // still null when the constructor returns and isReady stays false until onLooperReady
        // runs.
        handlerThread.startWith(this);

    }

    @Override
    public void onConfigLoaded(ServiceLocator locator) {

    }

    @Override
    public void onConfigRefreshed() {

    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.DEFAULT_CONFIG_IDS;
    }

    @Override
    public void onConfigFailed() {
        // Close referenced resources
        if (handlerThread != null) {
            // Quitting the looper stops result delivery on that thread.
            handlerThread.quit();
        }
        // free each callback
        for (int i = 0; i < pendingCallbacks.length(); ++i) {
            // Waiting callbacks are dropped without being told, so their requests never get
            // onResult or onFailure.
            pendingCallbacks.set(i, null);
        }
        // Clearing the receiver makes isReady false again.
        receiver = null;
    }

    public final RequestBundle<?> createBundle(int requestType) {
        // The receiver is put as it is, so a bundle built before onLooperReady carries null under
        // receiver; the cast for agentMetadata throws ClassCastException unless the ConfigSource
        // is also Parcelable.
        RequestBundle<?> bundle = transport.createBundle(context);
        bundle.putInt("Request", requestType);
        bundle.putParcelable("receiver", receiver);
        bundle.putParcelable("agentMetadata", (Parcelable) callback);
        return bundle;
    }

    public final void handleTokens(Map<String, String> token) {
        // Only a new value under _cls_cfgver triggers the reset; the key is then removed so it is
        // not passed on in the map that is later appended to the metadata.
        if (isNewCuid(token.get("_cls_cfgver"))) {
            // remove the token
            token.remove("_cls_cfgver");
            // reset cuid matcher upon a new cuid
            store.createMatchable().isMatch();
        }
    }

    public final boolean isNewCuid(String newCuid) {
        // True only for a non-empty value other than "0" that differs from the current screen
        // name, or any such value when there is no screen name. For example, with the current name
        // "abc", "xyz" gives true, while "abc" or "0" gives false.
        return !TextUtils.isEmpty(newCuid) &&
                !newCuid.equals("0") &&
                (identity.hasNoScreenName() || !identity.getCurrentScreenName().equals(newCuid));
    }

    public static Parcelable toParcelable(Batchable value) {
        Parcelable parcelable;
        // Parcelable is checked first, so an EventImpl that already implements Parcelable is
        // passed on without wrapping; any other type yields null.
        if (value instanceof Parcelable) {
            parcelable = (Parcelable) value;
        } else if (value instanceof EventImpl) {
            parcelable = new EventParcelable((EventImpl) value);
        } else {
            parcelable = null;
        }
        return parcelable;
    }

    @Override
    public void onError(Throwable t) {
        String errorMessage = t.getMessage();
        LOGGER.log('s', errorMessage);
        // Used for looper timeout and null-looper failures from ServiceHandlerThread; the session
        // listener decides how to end initialization.
        sessionListener.onSessionFailed(t);
    }

    @Override
    public boolean isReady() {
        return receiver != null;
    }

    @Override
    public boolean hasCallback(int taskType) {
        return pendingCallbacks.get(taskType) != null;
    }

    @Override
    public void onLooperReady(Looper looper) {
        // Binding the Handler to the background looper makes onReceiveResult run on that thread
        // rather than the caller's.
        receiver = new ResultCallback(new Handler(looper));
    }

    public static ArrayList<Parcelable> toParcelables(List<? extends Batchable> data) {
        // Items that cannot be converted are logged and skipped, so the list can be shorter than
        // the input: 3 events with one unsupported type give 2 parcelables.
        ArrayList<Parcelable> parcelables = new ArrayList<>(data.size());
        for (Batchable event : data) {
            Parcelable parcelable = toParcelable(event);
            if (parcelable != null) {
                parcelables.add(parcelable);
            } else {
                LOGGER.log('e', "Converting Data from Model returned NULL!!");
            }
        }
        return parcelables;
    }

    @Override
    public void onConfig(AgentConfiguration configuration) {
        transport = config.getTransport();
        // RPC stays on unless the configuration sets useRpc to false and the provider does not
        // force it.
        useRpc = configuration.getValue("useRpc", true) || config.isRpcForced();
        String secondaryUrl = null;
        if (configuration.getReportMode() == 1) {
            // Returning here skips setSecondaryUrl, so any secondary URL set earlier stays in
            // place.
            if (useRpc){
                LOGGER.log('w',"additional host reporting is not permitted when useRpc is set to true");
                return;
            }
            AgentConfiguration additionalReportUrl = configuration.getConfiguration("additionalReportUrl");
            // Without a reportUrl key, secondaryUrl stays null and the secondary URL is cleared
            // below.
            if (additionalReportUrl.hasKey("reportUrl")) {
                String srvrUrl = (String) additionalReportUrl.getValue("reportUrl");
                if (!UrlUtils.isValidUrl(srvrUrl)) {
                    LOGGER.log('w',"Received invalid url %s for additionalReportUrl config. ignoring...", srvrUrl);
                    return;
                }
                String cuid = (String) additionalReportUrl.getValue("cuid");
                if (cuid != null) {
                    // The cuid is appended as a path segment, for example a base URL plus cuid
                    // "c1" gives that URL ending in /c1, assuming joinPath adds one separator.
                    srvrUrl = UrlUtils.joinPath(srvrUrl,cuid);
                }
                secondaryUrl = srvrUrl;
            }
        }else {
            // Outside report mode 1, the secondary URL is cleared only when
            // disableAdditionalReportUrl is true; otherwise it is left unchanged.
            if(!configuration.getValue("disableAdditionalReportUrl", false)){
                return;
            }
        }
        callback.setSecondaryUrl(secondaryUrl);
    }

    @Override
    public void sendEvents(List<? extends Batchable> data, ResponseCallback callback) {
        final int requestType = useRpc ? 0 : 5;
        // Registering first means a second send of the same type while one is pending throws
        // RejectedExecutionException before any bundle is built or sent.
        registerCallback(requestType, callback);
        RequestBundle<?> source = createBundle(requestType);
        // Every event is marked batched or not from whether the ConfigSource currently has a batch
        // id.
        boolean batched = this.callback.getBatchId() != null;
        for (Batchable event : data) {
            event.setBatched(batched);
        }
        if (requestType == 0) {
            source.putParcelableList("events", toParcelables(data));
        } else {
            // Type 5 data travels through a static field instead of the bundle, so a later type 5
            // send overwrites it before it may have been read.
            ServiceRequest.lastRequestData = data;
        }
        dispatch(requestType, source);
    }

    @Override
    public void sendEventIds(List<Integer> eventsIds, String sessionId, ResponseCallback callback) {
        // Event-id requests always use type 1 regardless of useRpc, and so have their own callback
        // slot.
        registerCallback(1, callback);
        RequestBundle<?> source = createBundle(1);
        source.putIntList("event_ids", new ArrayList<>(eventsIds));
        source.putString("session", sessionId);
        dispatch(1, source);
    }

    /**
     * Sends the request. If sending fails, the registered callback is cleared
     * and receives the exception.
     *
     * @param requestType the request type
     * @param source      the request bundle
     */
    public final void dispatch(int requestType, RequestBundle<?> source) {
        try {
            transport.send(context, source);
        } catch (Exception e) {
            // Clearing the slot frees the type for the next request; the exception is not
            // rethrown, so a caller that passed no callback gets no signal of the failure.
            ResponseCallback remove = pendingCallbacks.getAndSet(requestType, null);
            if (remove != null) {
                remove.onFailure(e);
            }
        }
    }

    public final void registerCallback(int requestType, ServiceApi.ResponseCallback callback) {
        // A null callback is not registered, so a result for this type later finds an empty slot
        // and is not delivered to anyone.
        if (callback == null) {
            // just ignore
            return;
        }
        // The atomic compare-and-set keeps two concurrent sends of the same type from both
        // registering callbacks.
        if (!pendingCallbacks.compareAndSet(requestType, null, callback)) {
            String errorMessage = String.format("Service already processing task %s with registered service callback", requestType);
            throw new RejectedExecutionException(errorMessage);
        }
    }

    public void setClseCallback(Consumer<String> callback) {
        // Called from onReceiveResult each time a result carries a non-empty client key.
        clseCallback = callback;
    }


    /**
     * Handler thread whose looper receives the service results.
     * Reports an error to the {@link ReceiverListener} if the looper is not prepared in time.
     */
    public static class ServiceHandlerThread extends HandlerThread {

        public static final Logger LOGGER = LogFactory.getLogger(ServiceHandlerThread.class);
        /**
         * Time allowed between startWith and onLooperPrepared before reportTimeout fires.
         */
        public static final long TIMEOUT_MS = 10_000; //10 seconds
        public static final String THREAD_NAME = "SoltefenService.Handler";
        public final TaskExecutor timer;
        public long startTime;
        public ReceiverListener callback;

        public ServiceHandlerThread(@Nullable TaskExecutor executor) {
            super(THREAD_NAME);
            this.timer = executor;
        }

        public final void reportTimeout() {
            // Runs on the executor's timer if onLooperPrepared has not cancelled it within
            // TIMEOUT_MS.
            callback.onError(createTimeoutError("Initializing ServiceReceiver failed, Looper preparation timed out!"));
        }

        public final void registerTimeout() {
            // schedule a timeout report in case the looper is not prepared in time
            try {
                // The timeout is scheduled before the thread starts, so a looper that becomes
                // ready quickly can still cancel it in onLooperPrepared.
                timer.schedule(this::reportTimeout,
                        TaskExecutor.ExecutorType.LooperTimer,
                        true,
                        TIMEOUT_MS);
            } catch (TaskScheduleException e) {
                // notify the listener to terminate initialization
                LOGGER.log('e', "Exception when attempting to register Task HandlerThread preparation timeout", e);
                // If the timer cannot be scheduled, initialization is failed at once, although the
                // thread is still started afterwards by startWith.
                callback.onError(createTimeoutError("Initializing ServiceReceiver failed, Looper preparation timed out!"));
            }
        }

        public void startWith(@Nullable ReceiverListener provider) {
            // The listener must be set before registerTimeout, because a scheduling failure calls
            // callback.onError immediately.
            this.callback = provider;
            startTime = System.currentTimeMillis();
            registerTimeout();
            super.start();
        }

        public final Throwable createTimeoutError(String message) {
            return new Throwable(message);
        }

        @Override
        public void onLooperPrepared() {
            // Cancels the pending timeout first, so a prepared looper does not also report a
            // timeout error.
            timer.cancel(TaskExecutor.ExecutorType.LooperTimer);
            // Elapsed time since startWith, logged only for diagnostics.
            long end = System.currentTimeMillis() - startTime;
            LOGGER.log('d', "Looper preparation duration: %s ms", end);
            Looper looper = getLooper();
            // A null looper is reported as an error, so the listener gets exactly one of onError
            // or onLooperReady from this method.
            if (looper == null) {
                callback.onError(new Throwable("Initializing ServiceReceiver failed, Looper returned as NULL!"));
            } else {
                callback.onLooperReady(looper);
            }
        }

    }

    public class ResultCallback extends ResultReceiver {

        public ResultCallback(Handler handler) {
            super(handler);
        }


        @SuppressLint("NewApi")
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            // Results with any other code are ignored entirely: no tokens are read and the waiting
            // callback stays registered.
            if (85492 != resultCode) { // unhandled job result
                return;
            }
            // The request type was stored under Request by createBundle; it selects which callback
            // slot this result belongs to.
            int taskId = resultData.getInt("Request", -1);
            if(resultData.getBoolean("securityBreach",false)){
                if(securityHandler != null){
                    securityHandler.onSecurityBreach();
                }
                // On a security breach the waiting callback is removed here, so the lookup at the
                // end finds null and no onResult is sent, while tokens and client key below are
                // still processed.
                pendingCallbacks.getAndSet(taskId, null);
            }
            // set an updated token
            Bundle token = resultData.getBundle("token");
            // The session token bundle is copied into a plain map of string values, passed through
            // handleTokens, then appended as session metadata (true); a non-empty map may lose its
            // _cls_cfgver key first.
            if (token != null) {
                Map<String, String> srvToken = new HashMap<>();
                Set<String> keySet = token.keySet();
                for (String key : keySet) {
                    srvToken.put(key, token.getString(key));
                }
                if (!srvToken.isEmpty()) {
                    handleTokens(srvToken);
                }
                ((AgentMetadata) callback).appendMetadata(srvToken, true);
            }
            // Additional tokens skip handleTokens and are appended with false, which keeps them
            // apart from the session tokens.
            Bundle additionToken = resultData.getBundle("additionalToken");
            if (additionToken != null) {
                Map<String, String> srvToken = new HashMap<>();
                Set<String> keySet = additionToken.keySet();
                for (String key : keySet) {
                    srvToken.put(key, additionToken.getString(key));
                }
                ((AgentMetadata) callback).appendMetadata(srvToken, false);
            }
            String clientKey = resultData.getString("clse");
            if (!TextUtils.isEmpty(clientKey)) {
                // An empty or missing key leaves the stored client key unchanged and does not call
                // the consumer.
                callback.setClientKey(clientKey);
                if(clseCallback != null) {
                    // Exceptions from the consumer are logged and swallowed, so the waiting
                    // callback below still receives the result.
                    try {
                        clseCallback.accept(clientKey);
                    } catch (Exception e) {
                        LOGGER.log('e', "error calling clseCallback ", e);
                    }
                }
            }
            // Clearing the slot before calling onResult frees the request type for the next send
            // even if the callback itself sends again.
            ResponseCallback remove = pendingCallbacks.getAndSet(taskId, null);
            if (remove != null) {
                remove.onResult(new ResultBundle(resultData));
            }
        }
    }

    /**
     * Read-only view over the result Bundle; missing keys give the Bundle defaults of 0, false and
     * null.
     */
    public static class ResultBundle implements ResultReader {

        public final Bundle bundle;

        public ResultBundle(Bundle bundle) {
            this.bundle = bundle;
        }

        @Override
        public int getInt(String path) {
            return bundle.getInt(path);
        }

        @Override
        public boolean getBoolean(String path) {
            return bundle.getBoolean(path);
        }

        @Override
        public String getString(String path) {
            return bundle.getString(path);
        }

    }

    /**
     * Callers first build a bundle with createBundle, fill it, then pass that same bundle to send;
     * send may throw, which dispatch turns into a callback failure.
     */
    public interface Transport2<T> {

        /**
         * Creates a request bundle used for encapsulating all information need
         * for the {@link #send(Context, RequestBundle)} operation
         */
        RequestBundle<T> createBundle(Context context);

        /**
         * Dispatches a Bundle to the desired destination
         */
        void send(Context context, RequestBundle<T> source);
    }

    /**
     * Keyed container that a Transport2 fills and sends; build turns it into the transport's own
     * request type.
     */
    public interface RequestBundle<TRANSPORT> {

        TRANSPORT build();

        void putInt(String key, int value);

        void putParcelable(String key, Parcelable parcelable);

        void putParcelableList(String key, ArrayList<Parcelable> parcelable);

        void putIntList(String key, ArrayList<Integer> intList);

        void putString(String key, String value);

        Object getValue(String key);

    }
}

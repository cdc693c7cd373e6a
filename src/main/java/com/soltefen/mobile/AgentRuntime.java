package com.soltefen.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.ResultReceiver;
import android.os.Bundle;
import android.view.View;

import com.soltefen.mobile.config.AppConfig;
import com.soltefen.mobile.config.ConfigFetcher;
import com.soltefen.mobile.config.ConfigParameters;
import com.soltefen.mobile.config.ConfigProvider;
import com.soltefen.mobile.config.ReportHelper;
import com.soltefen.mobile.config.ReportSender;
import com.soltefen.mobile.config.ServiceContext;
import com.soltefen.mobile.config.ServiceRequest;
import com.soltefen.mobile.concurrent.DefaultExecutor;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.config2.EncryptionManager;
import com.soltefen.mobile.config2.RemoteConfig;
import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.event.EventImpl;
import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.exception.TaskScheduleException;
import com.soltefen.mobile.gestures.DelegatingTouchListener;
import com.soltefen.mobile.gestures.GestureEventListener;
import com.soltefen.mobile.gestures.GestureSetup;
import com.soltefen.mobile.gestures.MotionEventClone;
import com.soltefen.mobile.hook.HookedViewSource;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.tasks.TaskExecutor;
import com.soltefen.mobile.util.JsonUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The composition root: builds the SDK's parts for one app and connects them.
 * <ul>
 * <li>configuration: {@link ConfigFetcher} (key, then the configuration encrypted under a session
 * key) into {@link RemoteConfig}, which hands it to the components (the encryption groups of
 * {@link EncryptionManager}, the upload schedule here);</li>
 * <li>capture: each tracked view's touches go through {@link DelegatingTouchListener} to the
 * {@link GestureSetup} recognizer, whose gestures come back here as events;</li>
 * <li>queue: the recorded {@link Event}s wait in order until they are uploaded;</li>
 * <li>dispatch and upload: on the task executor, every {@code reportEventIntervalSec}, the
 * waiting events go over the service link ({@link ServiceHandle}, request type 5: handed over in
 * process) to the {@link ServiceContext} (request handlers, sender, HTTP transport). The events
 * the service reports sent leave the queue; the others stay for the next run.</li>
 * </ul>
 */
public class AgentRuntime implements GestureEventListener, Component {

    public static final Logger LOG = LogFactory.getLogger(AgentRuntime.class);
    /** In-process hand-over of the events (ServiceReceiver's request type when RPC is off). */
    public static final int REQUEST_TYPE = 5;
    public static final long FIRST_UPLOAD_DELAY_MS = 4000L;

    public final Context context;
    public final AppConfig settings;
    public final TaskExecutor executor;
    public final ServiceContext services;
    public final RemoteConfig remoteConfig;
    public final ServiceHandle serviceLink;
    public final GestureSetup gestures;
    public final List<Event> queue = Collections.synchronizedList(new ArrayList<>());
    public final String sessionId = UUID.randomUUID().toString();
    public volatile boolean monitored;
    public long periodMs = 10000L;

    public AgentRuntime(Context context, String serverUrl, String appId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ContextHelper.setApplicationObject(this.context);
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("url", serverUrl);
        parameters.put("appid", appId);
        parameters.put("cert", Collections.<String>emptyList());
        parameters.put(AppConfig.USER_PROPERTIES_KEY, new JSONObject());
        settings = (AppConfig) AppConfig.create(new ConfigParameters(parameters), appId);
        settings.appendMetadata(Collections.singletonMap(ConfigProvider.Source.SESSION_KEY, sessionId), true);
        executor = new DefaultExecutor();
        services = new ServiceContext(this.context);
        remoteConfig = new RemoteConfig();
        remoteConfig.addListenerFirst(EncryptionManager.getInstance());
        remoteConfig.addListenerFirst(this);
        serviceLink = new ServiceHandle(this.context);
        gestures = new GestureSetup(this, null);
    }

    /** Fetches the app's configuration; recording and uploads follow it. */
    public void start() {
        ReportSender sender = ReportHelper.createDefaultSender(settings, services);
        new ConfigFetcher(executor, null, settings).fetch(new ConfigFetcher.FetchCallback() {
            @Override
            public void onResult(boolean success, String configuration) {
                if (!success || configuration == null) {
                    LOG.log('w', "No configuration: %s", configuration);
                    return;
                }
                try {
                    remoteConfig.load(configuration, 0);
                } catch (Exception e) {
                    LOG.log('e', "Invalid configuration", e);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                LOG.log('e', "Configuration fetch failed", error);
            }
        }, sender);
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.DEFAULT_CONFIG_IDS;
    }

    @Override
    public void onConfig(AgentConfiguration config) {
        monitored = config.getValue(RemoteConfig.MONITOR_SESSION, Boolean.FALSE);
        if (!monitored) {
            LOG.log('i', "Session is excluded from monitoring");
            executor.cancel(TaskExecutor.ExecutorType.Service);
            return;
        }
        periodMs = ((Integer) config.getValue("reportEventIntervalSec", (Object) Integer.valueOf(10))) * 1000L;
        try {
            executor.schedule(this::dispatch, TaskExecutor.ExecutorType.Service, FIRST_UPLOAD_DELAY_MS, periodMs);
        } catch (TaskScheduleException e) {
            LOG.log('w', "Failed starting the upload task", e);
        }
    }

    /** Records the touches on the view: they go to the gesture recognizer, then to the view's own handling. */
    public void trackView(final View view) {
        GestureSetup.GestureRecognizer recognizer = gestures.createRecognizer(view.getContext(), new HookedViewSource() {
            @Override
            public View getView() {
                return view;
            }

            @Override
            public String getPluginType() {
                return null;
            }
        });
        view.setOnTouchListener(new DelegatingTouchListener(recognizer, null));
    }

    @Override
    public void onRegistered(Object detector) {
        LOG.log('d', "gesture recognizer registered %s", detector);
    }

    @Override
    public void onEvent(Object detector, MotionEventClone event, ActionType actionType, View view) {
        record(actionType, event, null, view);
    }

    @Override
    public void onPairEvent(Object detector, MotionEventClone first, MotionEventClone second, ActionType actionType, View targetView) {
        record(actionType, first, second, targetView);
    }

    /** Turns a recognized gesture into an event waiting for upload. */
    public void record(ActionType actionType, MotionEventClone start, MotionEventClone end, View view) {
        if (!monitored) {
            return;
        }
        JSONObject json = new JSONObject();
        JsonUtils.put(json, "eventType", EventType.userEvent.getName());
        JsonUtils.put(json, "action", actionType.label);
        JsonUtils.put(json, "x", start.getX());
        JsonUtils.put(json, "y", start.getY());
        if (end != null) {
            JsonUtils.put(json, "endX", end.getX());
            JsonUtils.put(json, "endY", end.getY());
        }
        JsonUtils.put(json, "timeStamp", start.eventTime);
        if (view != null) {
            JsonUtils.put(json, "view", view.getClass().getName());
            JsonUtils.put(json, "viewId", resourceName(view));
            Context viewContext = view.getContext();
            if (viewContext instanceof Activity) {
                JsonUtils.put(json, "screen", screenName((Activity) viewContext));
            }
        }
        int number = EventImpl.eventCounter++;
        queue.add(new EventImpl(sessionId, EventType.userEvent, json.toString(), null, number, null, null, 0, null));
    }

    public static String screenName(Activity activity) {
        return activity instanceof GlassboxDisplayable ? ((GlassboxDisplayable) activity).displayName()
                : activity.getClass().getSimpleName();
    }

    public static String resourceName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return String.valueOf(view.getId());
        }
    }

    /** One upload run: hands the waiting events to the service and drops those it sent. */
    public void dispatch() {
        final List<Event> events;
        synchronized (queue) {
            events = new ArrayList<>(queue);
        }
        if (events.isEmpty()) {
            return;
        }
        serviceLink.connect();
        ServiceRequest.lastRequestData = events;
        Map<String, Object> bundle = new HashMap<>();
        bundle.put("Request", REQUEST_TYPE);
        bundle.put("agentMetadata", settings);
        bundle.put("receiver", new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                int sent = resultData.getInt("completedEvents");
                LOG.log('d', "upload result %b, %d of %d sent", resultData.getBoolean("result"), sent, events.size());
                synchronized (queue) {
                    queue.removeAll(events.subList(0, Math.min(sent, events.size())));
                }
            }
        });
        serviceLink.sendBundle(bundle);
    }

    public void stop() {
        executor.cancel(TaskExecutor.ExecutorType.Service);
    }
}

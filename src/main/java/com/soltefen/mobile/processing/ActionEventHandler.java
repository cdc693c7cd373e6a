/*
 * Remembers a small context map for screen and interaction triggers in a SnapshotCache, keyed by
 * the event's context key, and copies the stored map onto later Crash, PayLoad and Custom events.
 * Screen-level triggers write all three slots, while Touch, Key and View write only the crash and
 * raw-capture slots, so an interaction never replaces the context used for Custom events. Every
 * trigger returns Processed.
 */
package com.soltefen.mobile.processing;

import android.text.TextUtils;

import com.soltefen.mobile.event.CapturedEvent;
import com.soltefen.mobile.event.EventTrigger;
import com.soltefen.mobile.event.ProcessingContext;
import com.soltefen.mobile.event.SnapshotCache;
import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.report.ContextData;
import com.soltefen.mobile.traversal.ViewInfo;

import java.util.HashMap;
import java.util.Map;

public class ActionEventHandler extends AbstractProcessor {
    public final SnapshotCache contextStore;

    public ActionEventHandler(SnapshotCache contextStore) {
        this.contextStore = contextStore;
    }

    /**
     * action and applicationPage are always present; componentId, visualName and selector are
     * added only when the ViewInfo exists and the value is neither null nor empty. For example, a
     * view with an id and a name but an empty selector yields a four-entry map.
     */
    public final Map<String, Object> buildContext(CapturedEvent event) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", event.getActionType().label);
        map.put("applicationPage", event.getApplicationPage().getName());
        ViewInfo descriptor = event.getViewInfo();
        if (descriptor != null) {
            String componentId = descriptor.getComponentId();
            if (!TextUtils.isEmpty(componentId)) {
                map.put("componentId", componentId);
            }
            String visualName = descriptor.getVisualName();
            if (!TextUtils.isEmpty(visualName)) {
                map.put("visualName", visualName);
            }
            String selector = descriptor.getSelector();
            if (!TextUtils.isEmpty(selector)) {
                map.put("selector", selector);
            }
        }
        return map;
    }

    @Override
    public AbstractProcessor.Result process(EventTrigger.Type type, CapturedEvent event, ProcessingContext context) {
        switch (type) {
            case AppBackground:
            case Tilt:
            case Activity:
            case Fragment:
            case Dialog:
                // buildContext runs once per slot, so each slot holds its own map and a change to
                // one does not show up in the others.
                contextStore.storeSnapshot(EventType.custom, buildContext(event), event.getContextKey());
                contextStore.storeSnapshot(EventType.crashReport, buildContext(event), event.getContextKey());
                contextStore.storeSnapshot(EventType.rawCapture, buildContext(event), event.getContextKey());
                break;
            case Touch:
            case Key:
            case View:
                contextStore.storeSnapshot(EventType.crashReport, buildContext(event), event.getContextKey());
                contextStore.storeSnapshot(EventType.rawCapture, buildContext(event), event.getContextKey());
                break;
            case Crash: {
                Map<String, Object> map = contextStore.findSnapshot(EventType.crashReport, event.getContextKey());
                // If nothing was stored under this key, the event's existing context data is left
                // as it is.
                if (map != null) {
                    event.setContextData(new ContextData(map));
                }
                break;
            }
            case PayLoad: {
                Map<String, Object> map = contextStore.findSnapshot(EventType.rawCapture, event.getContextKey());
                if (map != null) {
                    event.setContextData(new ContextData(map));
                }
                break;
            }
            case Custom:
                // only fill in stored context when the event has none yet
                if (event.getContextData() == null) {
                    Map<String, Object> map = contextStore.findSnapshot(EventType.custom, event.getContextKey());
                    if (map != null) {
                        event.setContextData(new ContextData(map));
                    }
                }
                break;
            default:
                break;
        }
        return AbstractProcessor.Result.Processed;
    }
}

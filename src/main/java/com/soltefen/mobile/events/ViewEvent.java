/*
 * Carries an event name, optional view, dialog, page, fragment and activity context, and a
 * free-form property map to EventListenerRegistry listeners. Each constructor fixes the name for
 * one kind of event: View, PageUnload, FragmentLoaded, or a name the caller gives. The static
 * factories set the fields that the dialog and page-unload kinds need. Properties are read through
 * generic getters, keyed by strings such as those in EventKeys.
 */
package com.soltefen.mobile.events;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.lifecycle.ScreenTimers;
import com.soltefen.mobile.util.Keep;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ViewEvent {

    public static final Logger LOG = LogFactory.getLogger(ViewEvent.class);
    public static final ViewEvent NULL_EVENT = new ViewEvent("NULLABLE");

    public final String eventName;
    public final Map<String, Object> properties;
    public View view; // View associated with targeted event
    /**
     * Held weakly, so getDialog returns null once the dialog has been collected.
     */
    public WeakReference<Dialog> dialogRef;
    public String pageName; // name of page associated with it targeted event
    public String fragmentName; // name of the fragment associated with the targeted event
    public View contentView;
    public Class<? extends Activity> activityClass;
    public EventListenerRegistry.EventType eventType;

    public ViewEvent(View v){
        this("View");
        this.view = v;
    }

    @Keep
    public ViewEvent(View v, String viewEventName){
        this(viewEventName);
        this.view = v;
    }

    /**
     * Every constructor except the one taking a map starts here with a fresh HashMap.
     */
    public ViewEvent(String eventName) {
        properties = new HashMap<>();
        this.eventName = eventName;
    }

    @SuppressWarnings("SameParameterValue")
    public <T> T getProperty(String propertyKey) {
        return getPropertyOrNull(propertyKey);
    }

    public View getView() {
        return view;
    }

    /**
     * Activity-based page unload. Unlike createPageUnloadEvent, it sets no metrics property and no
     * eventType.
     */
    public ViewEvent(Class<? extends Activity> activityClass, String pageName) {
        this("PageUnload");
        this.activityClass = activityClass;
        this.pageName = pageName;
    }

    public Class getActivityClass() {
        return activityClass;
    }

    public String getPageName() {
        return this.pageName;
    }

    /**
     * The parent goes into view and the fragment's own view into contentView.
     */
    public ViewEvent(Class<? extends Activity> activityClass, String fragmentName,
                     String pageName, View contentView, View parent) {
        this("FragmentLoaded");
        this.activityClass = activityClass;
        this.pageName = pageName;
        this.fragmentName = fragmentName;
        this.contentView = contentView;
        this.view = parent;
    }

    public int getType(){
        Object o = properties.get("type");
        // Returns 0 when type is absent or not an Integer; for example, a Long 3 gives 0.
        return o instanceof Integer ? ((int)(Integer)o) : 0;
    }

    public int getFlutterViewId(){
        Object o = properties.get("flutterViewId");
        // Defaults to -1, so a missing id can be told apart from id 0.
        return o instanceof Integer ? ((int)(Integer)o) : -1;
    }

    public final <T> T getPropertyOrNull(String propKey){
        try {
            return (T) properties.get(propKey);
        } catch (ClassCastException e){
            LOG.log('e',"Can't cast object %s for propertyKey %s. returning null", e, propKey);
            return null;
        }
    }

    public Dialog getDialog(){
        return this.dialogRef == null ? null : dialogRef.get();
    }

    public String getFragmentName() {
        return fragmentName;
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public View getContentView() {
        return this.contentView;
    }

    public EventListenerRegistry.EventType getEventType() {
        return eventType;
    }

    public void setDialog(Dialog dialog){
        this.dialogRef = new WeakReference<>(dialog);
    }
    public void setView(View view1){
        this.view = view1;
    }

    public void setActivityClass(Class<? extends Activity> activityClass){
        this.activityClass = activityClass;
    }

    public void setContentView(View fragmentContentView){
        this.contentView = fragmentContentView;
    }

    public void putProperty(String key, Object value){
        this.properties.put(key,value);
    }

    public void setEventType(EventListenerRegistry.EventType eventType){
        this.eventType = eventType;
    }

    /**
     * The map is stored, not copied, so putProperty writes into the caller's map.
     */
    public ViewEvent(String eventName, Map<String, Object> properties) {
        this.eventName = eventName;
        this.properties = properties;
    }

    public static ViewEvent createDialogEvent(View view) {
        // The dialog's view goes into contentView; view and dialogRef stay unset.
        ViewEvent dialogViewEvent = new ViewEvent("Dialog");
        dialogViewEvent.setContentView(view);
        return dialogViewEvent;
    }

    public static ViewEvent createPageUnloadEvent(String pageName, ScreenTimers timers) {
        // Stores the timers under PageUnloadMetrics and sets eventType to PageUnload, which the
        // activity constructor leaves null.
        ViewEvent screenPageUnloadEvent = new ViewEvent("PageUnload");
        screenPageUnloadEvent.pageName = pageName;
        screenPageUnloadEvent.eventType = EventListenerRegistry.EventType.PageUnload;
        screenPageUnloadEvent.putProperty("PageUnloadMetrics",timers);
        return screenPageUnloadEvent;
    }

}

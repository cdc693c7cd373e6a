/*
 * Attaches a ViewSupportChecker to EditText views as events pass through the processor chain. A
 * Touch event uses the view info already on the event to check whether the touched view's class is
 * EditText or a subclass, and then attaches the event's focus view. An Activity event attaches the
 * focused view of the session's top element, unless the pluginType property is "ReactNative".
 */
package com.soltefen.mobile.processing;

import android.view.View;
import android.widget.EditText;

import com.soltefen.mobile.config.PropertiesStore;
import com.soltefen.mobile.event.ActivityListener.EventType;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.ViewSegmentTracker;
import com.soltefen.mobile.exception.SoltefenRuntimeException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screen.ScreenTracker;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.traversal.ViewInfo;
import com.soltefen.mobile.viewadapter.ViewSupportChecker;

public class EditTextProcessor extends EventProcessor {

    public static final Logger LOG = LogFactory.getLogger(EditTextProcessor.class);
    public static final String TAG = "a";

    public final ViewSupportChecker editTextAdapter;
    public final ScreenTracker session;
    /**
     * True unless pluginType equals "ReactNative". A missing property also gives true, because
     * equals is called on the literal.
     */
    public final boolean adaptOnStartup;

    public EditTextProcessor(ServiceLocator context, ScreenTracker session) {
        super(context);
        this.session = session;
        editTextAdapter = (ViewSupportChecker) context.getComponent(8);
        PropertiesStore properties = (PropertiesStore) context.getComponent(3);
        // do not adapt tree on startup if we have react native plugin
        adaptOnStartup = !"ReactNative".equals(properties.get("pluginType"));
    }

    @Override
    public ProcessOutcome process2(EventType trigger, EventInfo eventInfo, ViewSegmentTracker tracker) {
        // Triggers other than Touch and Activity do nothing here.
        switch (trigger) {
            case Touch:
                adaptTouchedEditText(eventInfo);
                break;
            case Activity:
                if(adaptOnStartup) {
                    adaptFocusedView();
                } else {
                    LOG.log('d', "Avoid adapting focused view due to startup condition");
                }
                break;
        }

        // Returns Processed for every trigger, so this processor never stops the chain by itself.
        return ProcessOutcome.Processed;
    }

    @Override
    public String toString() {
        return TAG;
    }

    public final void adaptTouchedEditText(EventInfo eventInfo) {
        ViewInfo eventViewInfo = eventInfo.getViewInfo();
        // Precondition: view info must be set on the event before this runs. A Touch event without
        // it throws instead of being skipped.
        if (eventViewInfo == null) {
            LOG.log('e', "Event trigger is touch and view info is null, unexpected state...");
            throw new SoltefenRuntimeException("View info for trigger method Touch is null");
        }

        Class viewClass = eventViewInfo.getViewClass();
        if (EditText.class.isAssignableFrom(viewClass)) {
            LOG.log('d', "The touch action was preformed on an EditText View!");
            // The class test uses the view info, but the view that gets attached is the event's
            // focus view.
            View view = eventInfo.getFocusView();
            if (editTextAdapter.attach(view)) {
                LOG.log('d', "successfully adapted edit text");
            }
        }
    }

    public final void adaptFocusedView() {
        View topElement = session.getTopElement().getFocusedView();
        // The && short-circuits, so attach is tried only on an EditText. A null focused view fails
        // instanceof and is skipped.
        if (topElement instanceof EditText && editTextAdapter.attach(topElement)) {
            LOG.log('d', "successfully adapted edit text");
        }
    }
}

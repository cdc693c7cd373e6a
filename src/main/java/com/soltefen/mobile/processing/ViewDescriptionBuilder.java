/*
 * Builds the payload description attached to each event before it moves on. Debug events get a
 * small payload carrying id and timestamp. Other events go through `buildDescription`, which
 * branches on the event type. Events tied to a view are described from their `ViewInfo`, with
 * masking for sensitive views and per-class attribute priority lists to pick the description. The
 * `screenChanged` flag is shared: Activity and Fragment events set it, and the first tap or long
 * press afterwards reads and clears it. A null description makes `process2` discard the event.
 */
package com.soltefen.mobile.processing;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.traversal.ClassMap;
import com.soltefen.mobile.traversal.ViewInfo;
import com.soltefen.mobile.event.ActivityListener;
import com.soltefen.mobile.event.ActivityListener.EventType;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.ViewElementInfo;
import com.soltefen.mobile.event.ViewSegmentTracker;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.payloads.ActionEvent;
import com.soltefen.mobile.payloads.EventPayload;
import com.soltefen.mobile.events2.PayloadSource;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.JsonUtils;
import com.soltefen.mobile.util.OrientationUtils;
import com.soltefen.mobile.util.PaintUtils;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.webview.DomEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ViewDescriptionBuilder extends EventProcessor {

    /**
     * Sources a description can be taken from; the order inside each resolution list is the lookup
     * priority.
     */
    public enum ViewAttribute {
        ContentDescription,
        Text,
        Hint,
        Id,
        Class,
        Rect,
        Tag;

        public static ViewAttribute[] allAttributes() {
            return new ViewAttribute[]{ContentDescription, Text, Hint, Id, Class, Rect, Tag};
        }
    }

    public static final String labelType = "Label";
    public static final String inputType = "Input";
    public static final String buttonType = "Button";
    public static final String checkBoxType = "CheckBox";
    public static final String radioButtonType = "RadioButton";
    public static final String dateSelectorType = "DateSelector";
    public static final String activityType = "Activity";
    public static final String alertDialogType = "AlertDialog";
    public static final String webViewType = "WebView";
    public static final String imageViewType = "ImageView";
    public static final String MASKED_VALUE = "*****";
    public static final Logger logger = LogFactory.getLogger(ViewDescriptionBuilder.class);
    /**
     * Maps view classes to the type names reported as class names; `getTypeName` falls back to the
     * simple class name when nothing is mapped.
     */
    public static final ClassMap<String> classTypeNames = new ClassMap<>();
    /**
     * Resolution list used for any class without its own entry in `attributesByClass`.
     */
    public static final List<ViewAttribute> defaultAttributes;
    public static final ClassMap<List<ViewAttribute>> attributesByClass;

    static {
        classTypeNames.put(TextView.class, labelType);
        classTypeNames.put(EditText.class, inputType);
        classTypeNames.put(Button.class, buttonType);
        classTypeNames.put(CompoundButton.class, checkBoxType);
        classTypeNames.put(RadioButton.class, radioButtonType);
        classTypeNames.put(DatePicker.class, dateSelectorType);
        classTypeNames.put(Activity.class, activityType);
        classTypeNames.put(Dialog.class, alertDialogType);
        classTypeNames.put(WebView.class, webViewType);
        classTypeNames.put(ImageView.class, imageViewType);

        //default resolution list
        defaultAttributes = new ArrayList<>(Arrays.asList(ViewAttribute.Tag, ViewAttribute.Text, ViewAttribute.ContentDescription, ViewAttribute.Id, ViewAttribute.Class));


        // Per-class priority lists. Check boxes try Id before Text, and edit texts use Hint
        // instead of Text.
        attributesByClass = new ClassMap<>();
        //text view resolution list
        attributesByClass.put(TextView.class, new ArrayList<>(
                Arrays.asList(ViewAttribute.Tag, ViewAttribute.Text, ViewAttribute.ContentDescription, ViewAttribute.Id, ViewAttribute.Class)));
        //check box
        attributesByClass.put(CompoundButton.class, new ArrayList<>(
                Arrays.asList(ViewAttribute.Tag, ViewAttribute.Id, ViewAttribute.Text, ViewAttribute.Class)));
        //edit text resolution list
        attributesByClass.put(EditText.class, new ArrayList<>(
                Arrays.asList(ViewAttribute.Tag, ViewAttribute.Hint, ViewAttribute.ContentDescription, ViewAttribute.Id, ViewAttribute.Class)));

        //web info
        attributesByClass.put(DomEvent.class, new ArrayList<>(
                Arrays.asList(ViewAttribute.Tag, ViewAttribute.ContentDescription)));

        // Dialogs try Tag, then ContentDescription, then Text, and never fall back to Id or Class.
        attributesByClass.put(Dialog.class, new ArrayList<>(
                Arrays.asList(ViewAttribute.Tag, ViewAttribute.ContentDescription, ViewAttribute.Text)));
    }

    public static <T> T firstNonNull(T a, T b) {
        if (a == null) return b;
        return a;
    }

    /**
     * Sensitive views yield null. `RadioButton` is tested before `CompoundButton` because it is a
     * subclass, so radio buttons report their text. Other compound buttons report "ON" or "OFF"
     * from `isPassword()`.
     */
    public static String getValueText(ViewInfo view) {
        if (view.isSensitive()) {
            return null;
        }
        if (RadioButton.class.isAssignableFrom(view.getViewClass())) {
            return view.getText();
        } else if (CompoundButton.class.isAssignableFrom(view.getViewClass())) {
            return view.isPassword() ? "ON" : "OFF";
        }
        return view.getText();
    }

    /**
     * An empty or null hierarchy path falls back to the simple class name.
     */
    public final String getViewName(ViewInfo view) {
        return TextUtils.isEmpty(view.getHierarchyPath()) ? view.getViewClass().getSimpleName() : view.getHierarchyPath();
    }

    /**
     * Returns null when the event has no view. An explicit event location wins over the top-left
     * corner of the visible bounds.
     */
    public final ActionEvent buildEventDescription(EventInfo event) {
        final ViewInfo view = event.getViewInfo();
        if (view == null) {
            return null;
        }

        // if location exists set the event location to it
        Point location = ViewUtils.getTopLeftViewCoordinate(view.getVisibleBounds());
        ActionEvent.Builder builder = ActionEvent.newBuilder();
        builder.setLocation(event.getLocation() != null ? event.getLocation() : location);
        String value;
        String label;
        // Sensitive views report the masked placeholder for both value and label instead of any
        // view text.
        if (view.isSensitive()) {
            value = MASKED_VALUE;
            label = MASKED_VALUE;
        } else {
            value = resolveValue(view, getValueText(view));
            label = resolveValue(view, view.getHint());
        }
        int index = view.getDisplayId();
        // Negative display ids are treated as absent and leave the selected index unset.
        if (index >= 0) {
            builder.setSelectedIndex(index);
        }
        // Because of short-circuiting, only taps and long presses consume the flag. The first one
        // after a screen change reports true and clears it, so later taps report false.
        boolean firstTap = ActionType.isTapOrLongPress(event.getAction()) && this.screenChanged.getAndSet(false);
        Class<?> viewClass = view.getViewClass();
        return builder.setAction(event.getAction())
                .setFirstTap(firstTap)
                .setVisualName(label)
                .setInput(value)
                .setClassName(getTypeName(viewClass))
                .setNativeClassName(getViewName(view))
                .setDescription(findAttributeValue(view))
                .setPage(event.getScreenNameValue())
                .setNativeScreen(event.getScreenState().activityName)
                .setComponentId(firstNonNull(view.getIdName(), "0"))
                .setTouchStart(event)
                .setTouchEnd(event)
                .setSelector(view.getSelector())
                .setViewId(view.getViewIdString())
                .setAccLabel(view.getDesc())
                .setAccId(view.getResourceName())
                .setViewContent(collectPendingNames(event.getPendingItems()))
                .build();
    }

    /**
     * Shared with whoever constructed this builder; `process2` sets it and `buildEventDescription`
     * clears it.
     */
    public final AtomicBoolean screenChanged;
    /**
     * Used only to test whether a single character has a drawable glyph.
     */
    public final Paint paint;
    public static final String simpleName = "t";

    @Override
    public String toString() {
        return simpleName;
    }

    public ViewDescriptionBuilder(AtomicBoolean screenChangeFlag) {
        this.screenChanged = screenChangeFlag;
        paint = new Paint();
    }

    /**
     * A lone character with no glyph, such as an icon-font symbol, is replaced by the non-empty
     * content description. For example, an icon character with description "Search" becomes
     * "Search"; otherwise the value is returned unchanged.
     */
    public final String resolveValue(ViewInfo view, String defaultValue) {
        if (isSingleCharacter(defaultValue)) {
            String contentDesc = view.getDesc();
            if (!TextUtils.isEmpty(contentDesc)) {
                return contentDesc;
            }
        }
        return defaultValue;
    }

    public final List<ViewAttribute> getAttributesFor(Class<?> viewClass) {
        List<ViewAttribute> attributes = attributesByClass.get(viewClass);
        return attributes == null ? defaultAttributes : attributes;
    }

    /**
     * The segment count serves both as the "id" JSON field and as the builder id.
     */
    public final PayloadSource buildViewDescription(EventInfo event) {
        EventPayload.Builder builder = new EventPayload.Builder();
        int id = event.getSegmentCount();
        JsonUtils.put(builder.payload, "id", id);
        long timestamp = event.getTimestamp();
        JsonUtils.put(builder.payload, "timestamp", timestamp);
        return builder.setId(event.getSegmentCount())
                .setErrorMessage(event.getScreenTag())
                .setPrevious(event.getExtras())
                .build();
    }


    @Override
    public ProcessOutcome process2(EventType eventType, EventInfo event, ViewSegmentTracker segmentTracker) {
        // Payload events pass through without a description being built or attached.
        if (ActivityListener.EventType.PayLoad == eventType) {
            return ProcessOutcome.Processed;
        }
        // The flag is set before the description is built, so the next tap sees the screen change.
        if (ActivityListener.EventType.Activity == eventType || ActivityListener.EventType.Fragment == eventType) {
            screenChanged.set(true);
        }

        PayloadSource description;
        if (eventType == EventType.Debug) {
            description = buildViewDescription(event);
        } else {
            description = buildDescription(eventType, event);
        }

        // Happens for view events without view info, which `buildDescription` reports as null.
        if (description == null) {
            logger.log('w', "Could not build a ViewDescription for " + event.getViewInfo());
            return ProcessOutcome.Discard;
        } else if (logger.isDebugEnabled()) {
            logger.log('i', "event %s", description);
        }
        event.setPayloadSource(description);
        return ProcessOutcome.Processed;
    }


    /**
     * Every branch starts from a builder seeded with the action and screen name value; types not
     * listed fall through to a plain build at the end.
     */
    public ActionEvent buildDescription(ActivityListener.EventType eventType, EventInfo event) {
        String previousPage = event.getPreviousPage();
        ActionEvent.Builder builder = ActionEvent.builderFor(event.getAction(), event.getScreenNameValue());
        String page;
        switch (eventType) {
            case Tilt:
                // The rank is turned back into an orientation name under the class name "Device".
                return builder.setDescription(OrientationUtils.toOrientationName(event.getRank())).setClassName("Device").build();
            case Touch:
            case Dialog:
            case View:
                if (event.getViewInfo() == null) {
                    logger.log('w', "View Info is null, there won't be a EventDescription associated with last User event");
                    return null;
                }
                return buildEventDescription(event);
            case Fragment:
            case StartScreenName:
            case Activity:
            case PageUnload:
                // The page resolves in stages. It starts from the screen name value, falling back
                // to the target class's simple name if that is empty. Activity events then take a
                // non-empty activity name. Fragment events take the first fragment name or the
                // best screen name. For example, an Activity event with screen name "Home" and
                // activity name "MainActivity" reports "MainActivity".
                final Class<?> eventPage = event.getTargetClass();
                page = event.getScreenNameValue();
                if (eventPage != null) {
                    builder.setClassName(getTypeName(eventPage));
                    if (TextUtils.isEmpty(page)) {
                        page = eventPage.getSimpleName();
                    }
                }
                if (eventType == ActivityListener.EventType.Activity && !TextUtils.isEmpty(event.getScreenState().activityName)) {
                    page = event.getScreenState().activityName;
                }
                if(eventType == ActivityListener.EventType.Fragment) {
                    // Overrides any class name set from the target class above.
                    builder = builder.setClassName("Fragment").setSegment(true);
                    if (TextUtils.isEmpty(CollectionUtils.first(event.getScreenState().fragmentNames))) {
                        page = event.getScreenState().getBestScreenName();
                    } else {
                        page = CollectionUtils.first(event.getScreenState().fragmentNames);
                    }

                }
                if (!TextUtils.isEmpty(previousPage)) {
                    builder.setPrevApplicationPage(previousPage);
                }

                return builder.setDescription(page)
                        .setNativeScreen(event.getScreenState().activityName)
                        .setPage(page)
                        .setViewContent(collectPendingNames(event.getPendingItems()))
                        .build();

            case Web:
                // Web events are described entirely from the DOM event, including its sensitivity
                // flag.
                final DomEvent domEvent = event.getTouchState();
                return builder.setDescription(domEvent.getIdentifier())
                        .setClassName(domEvent.getClassName())
                        .setInput(domEvent.getInput())
                        .setVisualName(domEvent.getVisualName())
                        .setBeaconValue(domEvent.getBeaconValue())
                        .setSensitive(domEvent.isSensitive())
                        .build();

            case Key:
                builder.setDescription(event.getAction().label)
                        .setViewContent(collectPendingNames(event.getPendingItems()))
                        .setClassName("Hardware Key");
                return builder.build();
            // Here the action label goes into the class name, with the fixed description
            // "AppBackground".
            case AppBackground:
                return builder.setDescription("AppBackground")
                        .setClassName(event.getAction().label)
                        .build();
        }
        return builder.build();
    }

    public final String getTypeName(Class<?> type) {
        String resolvedType = classTypeNames.get(type);
        resolvedType = TextUtils.isEmpty(resolvedType) ? type.getSimpleName() : resolvedType;
        return resolvedType;
    }

    /**
     * Returns the first non-empty attribute in the class's priority order, or null if all are
     * empty. For example, a `TextView` with no resource name but text "OK" yields "OK".
     */
    public final String findAttributeValue(ViewInfo view) {
        Class<?> viewClass = view.getViewClass();
        final List<ViewAttribute> attributes = getAttributesFor(viewClass);
        for (ViewAttribute attribute : attributes) {
            String value = getAttributeValue(view, attribute);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Text and ContentDescription are suppressed for sensitive views. Hint reads the view tag, and
     * Tag reads the resource name.
     */
    public final String getAttributeValue(ViewInfo viewInfo, ViewAttribute attribute) {
        String value;
        switch (attribute) {
            case Text:
                value = viewInfo.isSensitive() ? null : viewInfo.getText();
                break;
            case Hint:
                value = viewInfo.getTag();
                break;
            case ContentDescription:
                value = viewInfo.isSensitive() ? null : viewInfo.getDesc();
                break;
            case Id:
                value = viewInfo.getIdName();
                break;
            case Class:
                value = viewInfo.getViewClass().getSimpleName();
                break;
            case Rect:
                ViewUtils.rectToString(viewInfo.getVisibleBounds());
                // falls through to the tag value
            case Tag:
                value = viewInfo.getResourceName();
                break;
            default:
                return null;
        }
        return value;
    }

    /**
     * True only for a non-empty string that is a single character after trimming and that the
     * paint cannot draw.
     */
    public final boolean isSingleCharacter(String text) {
        return (!TextUtils.isEmpty(text)) && text.trim().length() == 1 && !PaintUtils.hasGlyph(paint, text.trim());
    }

    /**
     * Consumes the collection it is given. Unrendered items are removed and their text returned,
     * while rendered items stay behind, so a second call on the same collection does not return
     * them again. Returns null for an empty or null input.
     */
    public final Collection<String> collectPendingNames(Collection<ViewElementInfo> views) {
        if (CollectionUtils.isEmpty(views)) {
            return null;
        }
        ArrayList<String> names = new ArrayList<>(views.size());
        for (Iterator<ViewElementInfo> iterator = views.iterator(); iterator.hasNext(); ) {
            ViewElementInfo info = iterator.next();
            if (!info.isRendered()) {
                iterator.remove();
                names.add(info.getText());
            }
        }
        return names;
    }

}

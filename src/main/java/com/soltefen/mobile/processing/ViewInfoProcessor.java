/*
 * Builds a ViewInfo for View, Touch and Dialog triggers and stores it on the event, returning
 * Discard when none can be built. For a View or Touch event, buildViewInfo walks from the focus
 * view with a SelectorViewVisitor to form id, text and fallback selectors and detect an unmasked
 * flag. It then asks ScreenState for visibility flags, which drive masking, hiding and, for
 * touches, moving the touch point, and it collects text, hint and tag. For a dialog, a
 * DialogViewVisitor collects a title and a single message. Both paths first call
 * refreshScreenState so they read the current view descriptor.
 */
package com.soltefen.mobile.processing;

import android.app.Dialog;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltefen.mobile.DeviceInfo;
import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.capture.MaskingManager;
import com.soltefen.mobile.capture.ScreenState;
import com.soltefen.mobile.capture.ViewDescriptor;
import com.soltefen.mobile.config.PropertiesStore;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.event.ActivityListener.EventType;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.PluginDataMap;
import com.soltefen.mobile.event.ViewSegmentTracker;
import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.exception.SoltefenException;
import com.soltefen.mobile.lifecycle.ScreenNameTracker;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screen.ScreenTracker;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.traversal.Traversal;
import com.soltefen.mobile.traversal.Traversal.TraversalOptions;
import com.soltefen.mobile.traversal.Traversal.TraversalResult;
import com.soltefen.mobile.traversal.Traversal.ViewAdapter;
import com.soltefen.mobile.traversal.Traversal.ViewVisitor;
import com.soltefen.mobile.traversal.TraversalFactory;
import com.soltefen.mobile.traversal.ViewInfo;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.view.PluginViewInterface;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.view.tags.CustomViewTagger;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.NavigableMap;
import java.util.TreeMap;

public class ViewInfoProcessor extends EventProcessor {

    public static final String TAG = "U";
    /**
     * Max depth level when traversing through parent views.
     */
    public static final int MAX_PARENT_DEPTH = 3;
    /**
     * Max depth level when traversing through children views.
     */
    public static final int MAX_CHILD_DEPTH = 5;
    /**
     * Used as the dialog title when no title text was found but a sensitive view was skipped.
     */
    public static final String MASK = "*****";
    public static final Logger LOG = LogFactory.getLogger(ViewInfoProcessor.class);

    public final DeviceInfo analytics;
    /**
     * Read from properties with a default of false. When true, every ViewInfo built by
     * buildViewInfo gets isMasked set.
     */
    public final boolean sensitiveDataHardening;
    public final Traversal<View> primaryVisitor;
    public final Traversal<View> secondaryVisitor;
    public final CustomViewTagger customTagger;
    public final ScreenState textMasker;
    public final ScreenNameTracker screenStateProvider;
    public final SensitiveViewScanner dialogMatcher;
    public final ScreenTracker settings;
    /**
     * Lets collectTitleAndMessage run a second traversal over the plugin's synthetic dialog view
     * when the first pass finds nothing.
     */
    public final boolean retryOnEmpty;
    public final boolean useParentDescription;

    public ViewInfoProcessor(ServiceLocator context,
                             Traversal<View> primaryVisitor,
                             Traversal<View> dialogVisitor,
                             SensitiveViewScanner dialogMatcher,
                             boolean useParentDescription,
                             boolean retryOnEmpty) {
        ScreenState screenState = (ScreenState) context.getComponent(7);
        this.textMasker = screenState;
        this.primaryVisitor = primaryVisitor;
        this.secondaryVisitor = dialogVisitor;
        // The implicit no-arg super constructor leaves context null, so it is assigned here.
        // SelectorViewVisitor later reads configuration through it.
        this.context = context;
        this.customTagger = (CustomViewTagger) context.getComponent(16);
        this.analytics = (DeviceInfo) context.getComponent(31);
        PropertiesStore properties = (PropertiesStore) context.getComponent(3);
        this.sensitiveDataHardening = properties.getOrDefault("sensitiveDataHardeningAnalytics", Boolean.FALSE).booleanValue();
        this.screenStateProvider = (ScreenNameTracker) context.getComponent(28);
        this.settings = (ScreenTracker) context.getComponent(2);
        this.dialogMatcher = dialogMatcher;
        this.retryOnEmpty = retryOnEmpty;
        this.useParentDescription = useParentDescription;
    }

    @Override
    public ProcessOutcome process2(EventType trigger, EventInfo eventInfo, ViewSegmentTracker tracker) throws SoltefenException {
        ViewInfo viewInfo;
        // View and Touch build info the same way, except that Touch passes true for
        // applyTouchSensitivity.
        switch (trigger) {
            case View:
                viewInfo = buildTouchViewInfo(eventInfo);
                break;

            case Touch:
                viewInfo = buildTouchInfo(eventInfo);
                break;

            case Dialog:
                viewInfo = buildDialogInfo(eventInfo);
                break;

            default:
                LOG.log('d', "ViewInfo should not be created for trigger methods %s", trigger);
                return ProcessOutcome.Processed;
        }
        if (viewInfo == null) {
            // Discard makes EventProcessor.process throw EventAbortedException, so the rest of the
            // chain is skipped for this event.
            return ProcessOutcome.Discard;
        }
        eventInfo.setViewInfo(viewInfo);
        if (LOG.isDebugEnabled()) {
            // Written at level 'i', but only when debug logging is enabled.
            LOG.log('i', viewInfo.toString());
        }
        return ProcessOutcome.Processed;
    }

    public final ViewInfo buildTouchViewInfo(EventInfo eventInfo) {
        final View view = eventInfo.getFocusView();
        if (view == null) {
            return null;
        }
        return buildViewInfo(view, eventInfo, false);
    }

    public final ViewInfo buildTouchInfo(EventInfo eventInfo) {
        final View view = eventInfo.getFocusView();
        if (view == null) {
            return null;
        }
        return buildViewInfo(view, eventInfo, true);
    }

    public final ViewInfo buildDialogInfo(EventInfo eventInfo) throws SoltefenException {
        // Dialog events whose action type is not Alert yield null, and process2 turns that into
        // Discard.
        if (eventInfo.getActionType() != ActionType.Alert) {
            return null;
        }
        // Must run before getViewDescriptor, because a refresh may replace the descriptor on the
        // event.
        refreshScreenState(eventInfo);
        ViewDescriptor descriptor = eventInfo.getViewDescriptor();
        DialogViewVisitor dialogVisitor = createDialogVisitor(descriptor);
        View topView = eventInfo.getView();
        PluginDataMap data = eventInfo.getPluginData();
        View buildDialog = null;
        // The synthetic dialog view is looked up only when plugin data is present and non-empty;
        // otherwise it stays null.
        if (data != null && !data.isEmpty()) {
            buildDialog = data.getSynthViewByType("C-Plugin_Dialog");
        }

        Pair<String /*title*/, String /*message*/> resultPair = collectTitleAndMessage(eventInfo, dialogVisitor, buildDialog);
        ViewInfo.Builder builder = new ViewInfo.Builder();
        String title = resultPair.first;
        String message = resultPair.second;
        if (title == null && message == null) {
            // no title or message found, check whether the dialog holds any ui components at all
            TraversalFactory.PredicateSearch search = TraversalFactory.getViewTraversal().createSearch(view -> !(view instanceof ViewGroup) && view.getVisibility() == View.VISIBLE);
            secondaryVisitor.traverse(topView, search);
            if (!search.isFound() && buildDialog != null) {
                secondaryVisitor.traverse(buildDialog, search);
            }
            if (!search.isFound()) {
                if (analytics != null) {
                    analytics.reportEvent("DISCARD_EVENT",
                            String.format("Discard dialog event [screen: %s] as dialog does not contain title or message",
                                    eventInfo.getScreenState()));
                }
                LOG.log('e', "Could not extract title or message for alert dialog, no underlying ui components found");
                // Throws instead of returning null, so the caller gets a SoltefenException rather
                // than a Discard outcome.
                throw new SoltefenException("Dialog with no title or message");
            }
        }
        // instanceof is false for a null synthetic view, so hierarchyPath is set only for plugin
        // dialogs.
        if (buildDialog instanceof PluginViewInterface) {
            builder.hierarchyPath = ((PluginViewInterface) buildDialog).getPluginViewName();
        }
        builder.viewClass = Dialog.class;
        // The dialog title goes into text and the message into hint. Either can be null when the
        // fallback search found a visible leaf view.
        builder.text = title;
        builder.hint = message;

        return builder.build();
    }

    public final DialogViewVisitor createDialogVisitor(ViewDescriptor descriptor) {
        return new DialogViewVisitor(descriptor);
    }

    /**
     * Getting the parent description will only happen if {@link #shouldUseParentDescription()}
     * demands us to, otherwise we return the view's description.
     *
     * @param view The view we want its descriptions.
     * @return The description.
     */
    public final CharSequence contentDescriptionOf(View view) {
        // The parent is consulted only when this view's own description is null or empty.
        if (TextUtils.isEmpty(view.getContentDescription()) && shouldUseParentDescription()) {
            // should grab from parent view
            return parentContentDescription(view, 0);
        }
        return view.getContentDescription();
    }

    /**
     * Walks up through ViewGroup parents while their description is empty. Starting at level 0,
     * the checks run at levels 0 to 3, so at most four ancestors are inspected. The fourth
     * ancestor's description is returned even if it is empty.
     */
    public final CharSequence parentContentDescription(View view, int level) {
        // grab parent description recursively
        ViewParent viewParent = view.getParent();
        // A missing parent or one that is not a ViewGroup ends the walk with null.
        if(viewParent instanceof ViewGroup) {
            ViewGroup parentView = (ViewGroup) viewParent;
            // check if content description of parent is empty and if we are not yet in the MAX_PARENT_DEPTH level
            if (TextUtils.isEmpty(parentView.getContentDescription()) && level < MAX_PARENT_DEPTH) {
                // get parents description
                return parentContentDescription(parentView, ++level);
            } else {
                // get description if not null, if null then we did not find any description in this hierarchy
                return parentView.getContentDescription();
            }
        }
        // no parent view existing
        return null;
    }

    @Keep
    public boolean shouldUseParentDescription() {
        return useParentDescription;
    }

    public final void refreshScreenState(EventInfo info) {

        ScreenNameTracker.ScreenNamesState activeState = screenStateProvider.getScreenNamesState();
        // When the event's screen state differs from the active one, both the names state and a
        // descriptor built for it are replaced on the event.
        if (!info.getScreenState().equals(activeState)) {
            info.setScreenNamesState(activeState);
            info.setViewDescriptor(textMasker.createDescriptor(activeState));
        }
    }

    /**
     * Builds basic View Info.
     * Visibility group is needed to encrypt the value of the event.
     *
     * @return {ViewInfo} object
     */
    public ViewInfo buildViewInfo(final View focus, EventInfo event, boolean applyTouchSensitivity) {
        if (focus == null) {
            LOG.log('w', "No view associated with latest user action, ViewInfo processing skipped");
            return null;
        }
        // Refreshed before any descriptor lookup so that the selector visitor and findVisibility
        // both use the current descriptor.
        refreshScreenState(event);
        ViewInfo.Builder builder = new ViewInfo.Builder();
        CharSequence description = contentDescriptionOf(focus);
        String idName = ViewUtils.getViewIDName(focus);
        // First pass: for Touch, clickableFound is true, so the id and text paths are cut back at
        // the first clickable view the visitor meets.
        SelectorViewVisitor stateVisitor = new SelectorViewVisitor(applyTouchSensitivity, event.getViewDescriptor(), context);
        primaryVisitor.traverse(focus, stateVisitor);
        // check whether we have set unmasked flag somewhere in view hierarchy, overrides the default policy
        String selector = stateVisitor.getIdSelector();
        String androidId = stateVisitor.getFallbackSelector();
        String textSelector = stateVisitor.getTextSelector();
        boolean unmasked = stateVisitor.unmasked;

        // If trimming left the id selector empty, the walk is repeated without trimming, and every
        // selector and the unmasked flag come from the second pass.
        if (applyTouchSensitivity && TextUtils.isEmpty(selector)) {
            stateVisitor = new SelectorViewVisitor(false, event.getViewDescriptor(), context);
            primaryVisitor.traverse(focus, stateVisitor);
            selector = stateVisitor.getIdSelector();
            androidId = stateVisitor.getFallbackSelector();
            textSelector = stateVisitor.getTextSelector();
            unmasked = stateVisitor.unmasked;
        }

        // The fallback selector, which is the untrimmed path when trimming was on, is what
        // findVisibility receives. A null pair or null flags ends processing with null.
        Pair<WeakReference<View>, VisibilityFlags> visibilityPair = textMasker.findVisibility(focus, event.getViewDescriptor(), androidId);
        VisibilityFlags flags = visibilityPair != null ?
                visibilityPair.second : null;
        if (flags == null) {
            LOG.log('w', "No view associated with latest user action, ViewInfo processing skipped");
            return null;
        }
        if (applyTouchSensitivity) {
            // The touch point is rewritten only for Touch events whose flags are sensitive. The
            // weakly referenced view may already be gone, and applyTouchSensitivity handles that
            // null.
            if (flags.isSensitive()) {
                View reportedView = visibilityPair.first.get();
                applyTouchSensitivity(reportedView, flags, event);
            }
        }

        boolean inMaskRect = ViewUtils.isViewContainedInRects(focus, event.getBoundsList());
        boolean shouldHide = flags.isSensitive() || inMaskRect;
        // Example: flags sensitive by default, an unmasked flag found in the hierarchy, and the
        // view outside every mask rect give shouldHide true, couldMask false and shouldMask false.
        // Inside a mask rect, shouldMask is true regardless of the flags.
        boolean couldMask = !(unmasked && flags.isSensitiveByDefault());
        boolean shouldMask = (shouldHide && couldMask) || inMaskRect;
        boolean shouldHideTxt = flags.shouldEncrypt();

        builder.viewClass = focus.getClass();
        builder.hint = description;
        builder.viewHash = focus.hashCode();
        builder.resourceName = resolveTag(focus);
        builder.idName = idName;
        builder.selector = selector;
        builder.viewIdString = textSelector;
        builder.visibleBounds = ViewUtils.getVisibleBounds(focus);
        builder.isMasked = flags.isOmitAnalytics() || sensitiveDataHardening;

        if (focus instanceof PluginViewInterface) {
            PluginViewInterface plugin = (PluginViewInterface) focus;

            builder.hierarchyPath = plugin.getPluginViewName();
        }

        CharSequence viewText = null;
        CharSequence viewHint = null;
        if (focus instanceof TextView) {
            LOG.log('d', "View is a TextView");
            TextView textView = (TextView) focus;
            viewText = textView.getText();
            viewHint = textView.getHint();
            int inputType = textView.getInputType();
            // Also masks when the input type has every bit of 0x80 set. For example, 0x91 & 0x80
            // is 0x80, which equals 128.
            shouldMask = shouldMask ||
                    (128 == (inputType & 0x80) || 144 == (inputType & 0x90));
            builder.text = viewText;
            builder.desc = viewHint;
        }

        if(focus instanceof ProgressBar){
            try {
                // The progress value is stored in displayId. Any exception is logged and the field
                // is left unset.
                builder.displayId = ((ProgressBar)focus).getProgress();
            }catch (Exception e){
                LOG.log('e', "Exception when trying to extract progress from progress bar %s",e, focus);
            }
        }
        // Encryption takes priority: a hidden view carries its visibility group as viewPath, and
        // isSensitive stays unset even when shouldMask is true.
        if (shouldHideTxt) {
            builder.isHidden = true;
            builder.viewPath = flags.getGroup();
        } else if (shouldMask) {
            builder.isSensitive = true;
        }

        if (focus instanceof CompoundButton) {
            LOG.log('d', "view is CompoundButton");
            boolean checked = ((CompoundButton) focus).isChecked();
            // For compound buttons, isPassword holds the checked state.
            builder.isPassword = checked;
        }

        String extractedTxt = null;
        // Only a ViewGroup with no own text or hint has its subtree searched, and the result goes
        // into tag. A TextView with only a hint leaves extractedTxt null.
        if (TextUtils.isEmpty(viewHint) && TextUtils.isEmpty(viewText) && focus instanceof ViewGroup) {
            extractedTxt = findTextInTree(event.getViewDescriptor(), focus, 0);
            builder.tag = extractedTxt;
        } else if (!TextUtils.isEmpty(viewText)) {
            extractedTxt = asText(viewText);
        }

        String focusTag = null;
        if (focus.getTag() != null) {
            focusTag = focus.getTag().toString();
        }

        // A non-empty view tag fills the tag field when no text was extracted. When the extracted
        // text equals the content description, the tag replaces the hint, which held that
        // description.
        if (!TextUtils.isEmpty(focusTag)) {
            if (TextUtils.isEmpty(extractedTxt)) {
                builder.tag = focusTag;
            } else if (!TextUtils.isEmpty(extractedTxt) && !TextUtils.isEmpty(description) && description.equals(extractedTxt)) {
                builder.hint = focusTag;
            }
        }
        return builder.build();
    }

    public final String asText(Object txt) {
        // Returns null for anything that is not a CharSequence, including null.
        return txt instanceof CharSequence ? txt.toString() : null;
    }

    public void applyTouchSensitivity(View reported, VisibilityFlags flags, EventInfo event) {
        // A null view or null flags moves the touch point to (-2, -2).
        if (flags == null || reported == null) {
            LOG.log('d', "bad params on applyTouchSensitivity, visibilityFlags=%s, view=%s", flags, reported);
            event.setTouchPoint(new Point(-2, -2));
            return;
        }
        Point newPoint = null;
        // NONE replaces the point with EventInfo.NO_POINT and CENTER with the view's centre. Any
        // other touch state leaves the event's touch point unchanged.
        switch (flags.getTouchState()) {
            case NONE:
                newPoint = EventInfo.NO_POINT;
                break;
            case CENTER:
                newPoint = ViewUtils.getViewCenter(reported);
                break;
        }
        if (newPoint != null) {
            event.setTouchPoint(newPoint);
        }
    }

    /**
     * Prefers the text, falls back to the hint, and returns null when both are empty or the view
     * is not a TextView.
     */
    public final String getTextOrHint(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence txt = textView.getText();
            if (!TextUtils.isEmpty(textView.getText())) {
                txt = textView.getText();
            } else if (!TextUtils.isEmpty(textView.getHint())) {
                txt = textView.getHint();
            } else {
                return null;
            }
            return txt.toString();
        }
        return null;
    }

    /**
     * Depth-first search that returns null for a sensitive view without looking at its children.
     * Only nodes with currentDepth below MAX_CHILD_DEPTH expand their children, so nodes at depth
     * 5 are read but not expanded.
     */
    public final String findTextInTree(final ViewDescriptor state, View n, int currentDepth) {
        boolean isSensitive = state.flagsFor(n, null, false).isSensitive();
        if (isSensitive) {
            return null;
        }
        String result = getTextOrHint(n);
        if (TextUtils.isEmpty(result)) {
            if (n instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) n;
                for (int i = 0; i < group.getChildCount(); ++i) {
                    View child = group.getChildAt(i);
                    if (currentDepth < MAX_CHILD_DEPTH) {
                        String text = findTextInTree(state, child, currentDepth + 1);
                        // collect the longest text entry from the current ViewGroup hierarchy to present meaningful text
                        if (TextUtils.isEmpty(result) || !TextUtils.isEmpty(text) && text.length() > result.length()) {
                            result = text;
                        }
                        if (!TextUtils.isEmpty(result) && result.length() >= 4) {
                            return result;
                        }
                    }
                }
            }
        }
        return result;
    }

    public final String resolveTag(View view) {
        if (view == null) {
            return null;
        }
        // A custom tag wins. Otherwise only a String view tag is used, and any other tag object
        // gives null.
        String tag = customTagger.getTag(view);
        if (tag != null) {
            return tag;
        }
        Object tagAnnotation = view.getTag();
        if (tagAnnotation instanceof String) {
            tag = (String) tagAnnotation;
        }
        return tag;
    }

    @Override
    public String toString() {
        return TAG;
    }

    public final Pair<String, String> collectTitleAndMessage(EventInfo eventInfo, DialogViewVisitor dialogVisitor, View synthView) {
        final View topView = eventInfo.getView();
        // The same visitor is reused for the retry, so titles and texts gathered in the first pass
        // remain in its state.
        secondaryVisitor.traverse(topView, dialogVisitor);

        String title = dialogVisitor.getTitle();
        String message = dialogVisitor.getSingleText();

        // The retry happens only when enabled, when both results are null, and when a synthetic
        // view exists.
        if (retryOnEmpty && title == null && message == null &&
                synthView != null) {
            secondaryVisitor.traverse(synthView, dialogVisitor);
            title = dialogVisitor.getTitle();
            message = dialogVisitor.getSingleText();
        }

        return new Pair<>(title, message);
    }

    /**
     * Visitor is responsible for collecting the view hierarchy element list in order to build the id
     * or class name selectors.
     *
     */
    public static class SelectorViewVisitor extends ViewVisitor {
        /**
         * When true, the id and text paths are trimmed once at the first clickable view and
         * fallbackNames keeps the full path.
         */
        public final boolean clickableFound;
        /**
         * Set when trimming has happened, so the reset runs at most once per traversal.
         */
        public boolean stopAtFirstClickable = false;
        public final ViewPathBuilder<View> idNames;
        public final ViewPathBuilder<View> textNames;
        /**
         * Created only when clickableFound is true. It is never reset, so it holds every visited
         * view.
         */
        public ViewPathBuilder<View> fallbackNames;
        public final ViewDescriptor visibility;
        public boolean unmasked = false;

        public SelectorViewVisitor(boolean clickableFound, ViewDescriptor visibility, ServiceLocator context) {
            this.clickableFound = clickableFound;
            this.visibility = visibility;
            idNames = ViewPathBuilder.createConfiguredPath(
                    new SelectorBuilderSettings(Integer.MAX_VALUE,
                    Arrays.asList(new String[]{"id", "class_name"})));
            if(clickableFound) {
                fallbackNames = ViewPathBuilder.createConfiguredPath(
                        new SelectorBuilderSettings(Integer.MAX_VALUE,
                        Arrays.asList(new String[]{"id", "class_name"})));
            }
            // Unlike idNames, which is built from the fixed id and class_name list, the text
            // path's settings come from the configuration component.
            textNames = ViewPathBuilder.createConfiguredPath(
                    SelectorBuilderSettings.fromSettings((AgentConfiguration) context.getComponent(11))
            );
        }


        @Override
        public TraversalResult visitView(View view, int hierarchyIndex) {
            boolean isClickable = false;
            ViewParent parent = view.getParent();
            // Stops at a view whose parent is missing, is not a ViewGroup, or is the view itself;
            // that view is not pushed onto any path.
            if (parent == null || !(parent instanceof ViewGroup) || view == parent) {
                LOG.log('d', "SelectorViewVisitor: stopping traversal on view %s", view);
                return TraversalResult.Stop;
            }

            isClickable = ViewUtils.isClickable(view);

            if (!stopAtFirstClickable && clickableFound && isClickable) {
                stopAtFirstClickable = true;
                // clean previous elements before clickable found
                idNames.reset();
                textNames.reset();
            }

            flagsOf(view);

            idNames.push(view);
            textNames.push(view);
            if(fallbackNames != null) {
                fallbackNames.push(view);
            }
            return TraversalResult.Continue;
        }

        private void flagsOf(View view) {
            VisibilityFlags flags = visibility.flagsFor(view, null, false);
            // Sticky: a single unmasked view anywhere in the walk sets the flag for the whole
            // result.
            if (flags.isUnmasked()) {
                unmasked = true;
            }
        }

        public String getFallbackSelector() {
            // Without trimming, fallbackNames is null and this returns the same path as
            // getIdSelector.
            return (fallbackNames == null ? idNames : fallbackNames).buildPath();
        }

        public String getIdSelector() {
            return idNames.buildPath();
        }

        public String getTextSelector() {

            return textNames.buildPath();
        }
    }

    /**
     * Gathers a dialog title from a view whose simple class name is DialogTitle, plus the other
     * non-empty TextView texts keyed by vertical screen position. Sensitive views, invisible views
     * and Buttons are skipped together with their children.
     */
    public static class DialogViewVisitor extends ViewAdapter {
        public static final int PRIORITY = 1;
        /**
         * Keyed by the y coordinate on screen, so the topmost text comes first. Two texts at the
         * same y overwrite each other, and the later one wins.
         */
        public final NavigableMap<Integer, CharSequence> textByPosition = new TreeMap<>();
        public final boolean hideText;
        public final ViewDescriptor visibility;

        public CharSequence title;
        public boolean sensitiveSeen = false;

        public DialogViewVisitor(ViewDescriptor visibility) {

            this.visibility = visibility;
            // When the descriptor is valued or textual, the traversal options request view masking
            // and turn canvas masking off.
            this.hideText = visibility.isValued() ||visibility.isTextual();
        }

        @Override
        public TraversalOptions getOptions() {

            TraversalOptions.Builder optionBuilder = new TraversalOptions.Builder();
            if(hideText) {
                optionBuilder.viewMasking = true;
                optionBuilder.canvasMasking = false;
            }
            return optionBuilder.build();
        }

        public String getSingleText() {
            flushPending();
            // A message is returned only when exactly one text remains after flushPending. For
            // example, texts at y=100 and y=200 with no DialogTitle move the y=100 text into the
            // title, and the y=200 text becomes the message. Three texts give no message.
            if (textByPosition.size() == 1) {
                return textByPosition.firstEntry()
                        .getValue()
                        .toString();
            }

            return null;
        }

        public String getTitle() {
            flushPending();
            return TextUtils.isEmpty(title) ?  null : title.toString();
        }

        /**
         * Mutates state: with no DialogTitle, the topmost text is removed from the map and becomes
         * the title. Repeated calls do not remove more entries once a title is set.
         */
        public final void flushPending() {
            if (title == null) {
                if (!textByPosition.isEmpty()) {
                    title = textByPosition.pollFirstEntry().getValue();
                }
            }
            // An empty title becomes MASK only if a sensitive view was skipped.
            if (TextUtils.isEmpty(title) && sensitiveSeen) {
                title = MASK;
            }
        }

        @Override
        public TraversalResult visit(final String screenName, final String packageName, final View view, int hierarchyIndex) {
            boolean isButton = view instanceof Button;
            VisibilityFlags flags = visibility.resolveVisibility(
                    MaskingManager.createViewData(view, screenName, MaskingManager.BASE_FLAGS, true, false),view.getClass()
            );
            if (flags.isSensitive() || !ViewUtils.isVisible(view) || isButton) {
                LOG.log('d', "DialogViewVisitor: skipping view %s", view);

                if(flags.isSensitive()) {
                   sensitiveSeen = true;
                }
                // Children of skipped views are never visited, so text inside a sensitive
                // container is never collected.
                return TraversalResult.IgnoreChildren;
            }

            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                String className = view.getClass().getSimpleName();
                // Matched by simple class name. Its text becomes the title even when empty,
                // replaces any earlier title, and is not added to the map.
                if (className.equals("DialogTitle")) // matched by class name
                {
                    title = text;
                } else if (!TextUtils.isEmpty(text)) {
                    int[] screenCoords = new int[2];
                    // Only the vertical coordinate, screenCoords[1], is used as the key.
                    view.getLocationOnScreen(screenCoords);
                    textByPosition.put(screenCoords[1], text);
                }
            }
            return TraversalResult.Continue;

        }

        @Override
        public SelectorBuilderSettings getConfig() {
            return null;
        }
    }
}

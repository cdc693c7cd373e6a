/*
 * Keeps masking rules per screen and decides which view in a tree should be masked or encrypted
 * during capture. Rules come from the "sensitiveData"/"android" configuration section (onConfig,
 * then parseScreens, which calls parseGlobalConfig and parseViewDataList) and from runtime calls
 * (setFlags, clearFlags, setScreenLevel). All of them land in one concurrent map keyed by
 * normalized screen name, seeded with a default entry by the constructor. At capture time
 * createDescriptor merges default, global, activity, fragment and screen rules into one
 * descriptor. findVisibility then checks the root view against that descriptor and, if needed,
 * walks the tree with MaskingVisitor to pick the view whose flags apply.
 */
package com.soltefen.mobile.capture;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.soltefen.mobile.FlagsCopier;
import com.soltefen.mobile.GlassboxDisplayable;
import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.lifecycle.ScreenNameTracker.ScreenNamesState;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.processing.ViewPathBuilder;
import com.soltefen.mobile.screenrules.ScreenRulesBuilder;
import com.soltefen.mobile.screenrules.ScreenRulesMerger;
import com.soltefen.mobile.traversal.Traversal;
import com.soltefen.mobile.traversal.Traversal.TraversalResult;
import com.soltefen.mobile.util.ActivityFinder;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.ConfigValueParser;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.Nullable2;
import com.soltefen.mobile.util.ScreenNameNormalizer;
import com.soltefen.mobile.view.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MaskingManager implements ScreenState, Component {

    /**
     * Keys read from the agent configuration map and from each view entry; parseScreens,
     * parseGlobalConfig and parseViewData look values up by these exact strings.
     */
    public static final String SENSITIVE_DATA_KEY = "sensitiveData";
    public static final String INCLUDE_VISIBLE_BOUNDS_FALLBACK_KEY = "includeVisibleBoundsFallback";
    public static final String GLOBAL_KEY = "global";
    public static final String SCREENS_KEY = "screens";
    public static final String ANDROID_KEY = "android";
    public static final String MODE_KEY = "mode";
    public static final String NAME_KEY = "name";
    public static final String UNMASK_VIEWS_KEY = "unmask_views";
    public static final String MASK_VIEWS_KEY = "mask_views";
    public static final String ENCRYPT_VIEWS_KEY = "encrypt_views";
    public static final String MASK_STRATEGY_KEY = "mask_strategy";
    public static final String ID_KEY = "id";
    public static final String GROUP_KEY = "group";
    public static final String ACC_LABEL_KEY = "accLabel";
    public static final String SELECTOR_KEY = "selector";
    public static final String CLASS_NAME_KEY = "className";
    public static final String TAG_KEY = "tag";
    public static final String PATH_KEY = "path";
    public static final String RULES_KEY = "rules";
    public static final String EXCLUDE_ON_SWIPE_KEY = "excludeOnSwipe";
    public static final String EXCLUDE_SNAPSHOT_ON_ACTIONS_KEY = "excludeSnapshotOnActions";
    public static final String OMIT_ANALYTICS_KEY = "omitAnalytics";
    public static final String TOUCH_MODE_KEY = "touchMode";

    /**
     * Max depth searched when resolving the {@link Activity} of a view's context.
     */
    public static final int ACTIVITY_LOOKUP_DEPTH = 10;

    /**
     * Map keys for the built-in entries: the default rules every merge starts from, and the global
     * rules parseGlobalConfig builds when the global section sets anything.
     */
    public static final String DEFAULT_SCREEN_KEY = "defaultScreen";
    public static final String GLOBAL_SCREEN_KEY = "GLBX_digital_globalScreen";

    public static final String HAS_BACKGROUND_BITMAP_DRAWABLE_KEY = "hasBackgroundBitmapDrawable";
    public static final String TEXT_KEY = "text";
    public static final String HINT_KEY = "hint";
    public static final String INPUT_TYPE_KEY = "inputType";
    public static final String TOOL_TIP_TEXT_KEY = "toolTipText";
    public static final String RESOLVE_OVER_MASKING_KEY = "resolveOverMasking";
    public static final String REDUCE_OVER_MASKING_RATIO_KEY = "reduceOverMaskingRatio";
    public static final String CLEAN_CACHED_DRAWING_KEY = "cleanCachedDrawing";
    public static final String AVOID_DRAWING_CACHED_BITMAPS_KEY = "avoidDrawingCachedBitmaps";

    /**
     * Used when a screen or the global section gives no reduceOverMaskingRatio value.
     */
    public static final double DEFAULT_REDUCE_OVER_MASKING_RATIO = 0.3;

    public static final Logger LOGGER = LogFactory.getLogger(MaskingManager.class);
    /**
     * Flag templates: UNMASK_FLAGS, MASK_FLAGS and ENCRYPT_FLAGS seed the unmask, mask and encrypt
     * lists in parseScreens, UNMASKED_FLAGS marks a result with no masking, and BASE_FLAGS is what
     * MaskingVisitor passes to createViewData for every visited view.
     */
    public static final VisibilityFlags UNMASKED_FLAGS = VisibilityFlags.builder().sensitive(false).build();
    public static final VisibilityFlags MASK_FLAGS = VisibilityFlags.builder().build();
    public static final VisibilityFlags SENSITIVE_BY_DEFAULT_FLAGS = VisibilityFlags.builder().sensitiveByDefault().build();
    public static final VisibilityFlags UNMASK_FLAGS = VisibilityFlags.builder().unmask().build();
    public static final VisibilityFlags ENCRYPT_FLAGS = VisibilityFlags.builder().encrypt().build();
    public static final VisibilityFlags BASE_FLAGS = VisibilityFlags.builder().collectAll().build();

    /**
     * Rules per screen, keyed by ScreenNameNormalizer.normalize output plus DEFAULT_SCREEN_KEY and
     * GLOBAL_SCREEN_KEY; a ConcurrentHashMap because configuration parsing and capture-time
     * lookups read and write it through separate public entry points.
     */
    public final Map<String, ViewDescriptor> screenRulesByName;

    public final Traversal<View> viewTraverser;
    public final ConfigValueParser configValueParser;
    /**
     * Rule names a view entry may carry; parseViewData drops the whole rules set unless every name
     * in it is listed here, so a list with one unknown name yields no rules at all.
     */
    public final Set<String> allowedRuleKeys;
    /**
     * Set from configuration on every onConfig call, even when the android section is otherwise
     * empty, and reported by isEnabled.
     */
    public boolean fallbackToVisibleBounds = false;
    /**
     * Held weakly so the manager does not keep the context alive; parseScreens skips parsing once
     * it has been collected.
     */
    public final WeakReference<Context> contextRef;

    /**
     * Seeds the map with the default screen so getDefaultMaskingMode, getViewRules and
     * resolveRules find it from the start. An invalid defaultMode falls back to mode 2; for
     * example null or 7 both give priority 2, while 4 is kept.
     */
    public MaskingManager(Context context, Traversal<View> traversal, Integer defaultMode) {
        this.contextRef = new WeakReference<>(context);
        screenRulesByName = new ConcurrentHashMap<>();
        ScreenRulesBuilder defaultScreenBuilder = new ScreenRulesBuilder(DEFAULT_SCREEN_KEY);
        defaultScreenBuilder.priority = isValidMaskingMode(defaultMode) ? defaultMode : 2;
        ViewDescriptor defaultScreen = defaultScreenBuilder.build();
        screenRulesByName.put(DEFAULT_SCREEN_KEY, defaultScreen);
        viewTraverser = traversal;
        configValueParser = ConfigValueParser.getInstance();
        allowedRuleKeys = new HashSet<>(Collections.singletonList(HAS_BACKGROUND_BITMAP_DRAWABLE_KEY));
    }

    /**
     * Convenience overload that sets encryptedByPredicate to false.
     */
    public static MaskViewProperty createViewData(View view, final String screenName, VisibilityFlags flags, boolean includeIdName) {
        return createViewData(view, screenName, flags, includeIdName, false);
    }

    /**
     * Builds the view entry that rules are matched against. Each content field is filled only when
     * the flags say the view can be sensitive by that field, so with flags that enable none of
     * them the entry holds just the id, selector, view hash and flags. The selector slot takes the
     * flags' selector when set, otherwise the screen name made non-null by
     * ViewPathBuilder.nullToEmpty.
     */
    public static MaskViewProperty createViewData(View view, final String screenName, VisibilityFlags flags, boolean includeIdName, boolean encryptedByPredicate) {
        // View.getTooltipText exists only from API 26, so older devices always get a null tooltip.
        String toolTipText = flags.isSensitiveByTooltip() && Build.VERSION.SDK_INT >= 26 ? ViewUtils.charSeqToString(view.getTooltipText()) : null;

        String text = null;
        String hint = null;
        String inputType = null;

        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An EditText is a TextView, so this check must come first to keep its text, hint and
            // input type out of the entry.
            if(view instanceof EditText) {
                // text, hint and input type of an EditText are not collected
            } else {
                // TextView
                text = flags.isSensitiveByTextContent() ? ViewUtils.charSeqToString(textView.getText()) : null;
                hint = flags.isSensitiveByHintContent() ? ViewUtils.charSeqToString(textView.getHint()) : null;
                inputType = flags.isSensitiveByInputType() ? ViewUtils.getInputTypeName(textView.getInputType()) : null;
            }
        }

        Object tag = view.getTag();

        final int viewID = ViewUtils.getViewID(view);

        return new MaskViewProperty(
                viewID,
                includeIdName && viewID != -1 ? ViewUtils.getViewIDName(view) : null,
                flags.isSensitiveByContentDescription() ? view.getContentDescription() : null,
                TextUtils.isEmpty(flags.getSelector()) ? ViewPathBuilder.nullToEmpty(screenName) : flags.getSelector(),
                Collections.<String>emptyList(),
                Collections.<String>emptySet(),
                flags.isSensitiveByClassName() ? view.getClass().getSimpleName() : null,
                flags.isSensitiveByTag() ? tag : null,
                text,
                hint,
                inputType,
                toolTipText,
                view.hashCode(),
                flags, encryptedByPredicate);
    }

    @Keep
    public String getActivityScreenName(Activity activity) {
        return ScreenNameNormalizer.getScreenName(activity);
    }

    @Override
    public boolean isExcluded(ScreenNamesState screenNamesState) {
        // Returns the merged descriptor's isTracked value, and false when no descriptor was built.
        ViewDescriptor viewDataRules = createDescriptor(screenNamesState);
        return viewDataRules != null ? viewDataRules.isTracked() : false;
    }

    @Override
    public int getDepth(ScreenNamesState screenNamesState) {
        // Falls back to the default screen's level when no merged descriptor exists.
        ViewDescriptor viewDataRules = createDescriptor(screenNamesState);
        return viewDataRules != null ? viewDataRules.getLevel() : getDefaultMaskingMode();
    }

    @Override
    @TargetApi(24)
    public void setScreenName(final String screenName) {
        // Level 5 is the top of the range isValidMaskingMode accepts.
        setScreenLevel(screenName, 5);
    }

    /**
     * Marks the given view as unmasked and adds it to the matching screen rules.
     *
     * @param view       view.
     * @param visibilityFlags flags to change view behavior
     */
    @Override
    public void clearFlags(View view, VisibilityFlags visibilityFlags) {
        // The flags object passed in is changed in place by setUnmask, so the caller's instance
        // ends up marked as unmask; a null argument gets a fresh unmask-only instance instead.
        LOGGER.log('s', "on unMaskView, view=%s, flags=%s", ViewUtils.toStringOnProd(view), visibilityFlags);
        if(visibilityFlags != null) {
            visibilityFlags.setUnmask();
        } else {
            visibilityFlags = VisibilityFlags.builder().unmask().build();
        }
        applyFlagsToView(view, visibilityFlags);
    }

    /**
     * Adds the given view with its flags to the matching screen rules.
     *
     * @param view       view.
     * @param flags flags to change view behavior
     */
    @Override
    public void setFlags(View view, VisibilityFlags flags) {
        LOGGER.log('s', "on hideView, view=%s, flags=%s", ViewUtils.toStringOnProd(view), flags);
        applyFlagsToView(view, flags);
    }

    public Map<String, ViewDescriptor> getScreenRulesMap() {
        return screenRulesByName;
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.SUPPORTED_TYPES;
    }

    @Override
    public void onConfig(AgentConfiguration configuration) {
        // Only the "android" subsection of "sensitiveData" is used.
        AgentConfiguration contextConfiguration = configuration.getConfig(SENSITIVE_DATA_KEY)
                                              .getConfig(ANDROID_KEY);
        fallbackToVisibleBounds = contextConfiguration.get(INCLUDE_VISIBLE_BOUNDS_FALLBACK_KEY, Boolean.FALSE);
        // An empty section means no screen rules: the map keeps whatever it already holds and only
        // the bounds fallback setting above changes.
        if (contextConfiguration.size() == 0) {  // don't do anything on default settings
            LOGGER.log('d',"android isn\u2019t configured");
            return;
        }

        // The parsed default mode replaces the default screen's level, and parseScreens then reads
        // that level back so screens without their own mode inherit it.
        Integer defaultMode = configValueParser.parseMaskingMode(contextConfiguration, (Integer) null);
        final ViewDescriptor defaultScreenRules = screenRulesByName.get(DEFAULT_SCREEN_KEY);
        defaultScreenRules.setLevel(defaultMode);
        parseScreens(contextConfiguration, screenRulesByName.get(DEFAULT_SCREEN_KEY).getLevel());
    }

    /**
     * Resolves the merged rules for the activity, fragment and screen names of the given state.
     *
     * @return current screen rules.
     */
    @Override
    public ViewDescriptor createDescriptor(ScreenNamesState screenNamesState) {
        // The activity name goes in as the first screen name, fragment names in the middle and the
        // screen name last, matching the merge order in resolveRules.
        return resolveRules(screenNamesState.activityName, screenNamesState.fragmentNames,
                screenNamesState.screenName);
    }

    /**
     * Reads the level of the default entry, which the constructor always puts in the map.
     */
    public final int getDefaultMaskingMode() {
        return screenRulesByName.get(DEFAULT_SCREEN_KEY)
                                .getLevel();
    }

    /**
     * Lookups go through ScreenNameNormalizer.normalize, the same function used when entries are
     * stored, so callers may pass raw names; null or empty names return null.
     */
    public final ViewDescriptor getScreenRules(String screenName) {
        if (TextUtils.isEmpty(screenName)) {
            LOGGER.log('i',"screen name is null, no screen rules to fetch.");
            return null;
        }

        return screenRulesByName.get(ScreenNameNormalizer.normalize(screenName));
    }

    /**
     * Walks up to ACTIVITY_LOOKUP_DEPTH context wrappers to find the Activity. An activity that
     * implements GlassboxDisplayable is looked up by its display name instead of its class name,
     * so rules must be keyed by that name.
     */
    public final ViewDescriptor getContextRules(Context ctx) {
        if (ctx == null) {
            return null;
        }
        Activity activity = ActivityFinder.findActivity(ctx, ACTIVITY_LOOKUP_DEPTH);
        if (activity != null) {
            String activityName = activity instanceof GlassboxDisplayable ?
                    ((GlassboxDisplayable) activity).displayName() :
                    activity.getClass()
                            .getSimpleName();
            return getScreenRules(activityName);
        }
        return null;
    }

    /**
     * Tries the view's own context, then the first child's context (a root container may carry a
     * context that resolves to no activity), and finally the default rules, so a null view also
     * gets the default entry.
     */
    public final ViewDescriptor getViewRules(View view) {
        if (view != null) {
            ViewDescriptor contextRules = getContextRules(view.getContext());
            if (contextRules != null) {
                return contextRules;
            }
            // else, check children 0 - get the associated activity rules for this view
            if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
                contextRules = getContextRules(((ViewGroup) view).getChildAt(0)
                                                                 .getContext());
                if (contextRules != null) {
                    return contextRules;
                }
            }
        }

        return screenRulesByName.get(DEFAULT_SCREEN_KEY);
    }

    /**
     * Returns null for a null or empty list; otherwise one entry per name, null where a fragment
     * has no rules, so the merger must accept null items.
     */
    public final List<ViewDescriptor> getFragmentRules(@Nullable2 List<String> fragmentNames) {
        return CollectionUtils.isEmpty(fragmentNames) ?
                null :
                CollectionUtils.map(fragmentNames, this::getScreenRules);
    }

    /**
     * Starts from the default rules and merges global, activity, each fragment, and then the
     * screen-name rules in that order. Any level with no stored rules is passed to the merger as
     * null. A fresh merger is built on each call, so results always reflect the map's current
     * contents.
     */
    public final ViewDescriptor resolveRules(String screenName, List<String> fragmentNames,
                                        String finalScreenName) {
        ViewDescriptor defaultRules = screenRulesByName.get(DEFAULT_SCREEN_KEY);

        ViewDescriptor globalRules = screenRulesByName.get(GLOBAL_SCREEN_KEY);
        LOGGER.log('d', "global rules was set = %s", globalRules != null);

        ViewDescriptor screenNameRules = getScreenRules(screenName);
        LOGGER.log('d', "activity %s rules was set = %s", screenName, screenNameRules != null);

        List<ViewDescriptor> fragmentsRules = getFragmentRules(fragmentNames);
        LOGGER.log('d', "fragments %s rules was set = %s", CollectionUtils.toString(fragmentNames), fragmentsRules != null);

        ViewDescriptor virtualScreenNameRules = getScreenRules(finalScreenName);
        LOGGER.log('d', "screen %s rules was set = %s", finalScreenName, virtualScreenNameRules != null);

        ScreenRulesMerger screenRulesMerger = new ScreenRulesMerger(defaultRules);
        return screenRulesMerger.merge(globalRules)
                .merge(screenNameRules)
                .mergeAll(fragmentsRules)
                .merge(virtualScreenNameRules)
                .build();
    }

    /**
     * Determine masking for a specific view on a screen.
     * This process will have multiple steps, based on current rules on screen.
     * If the view is only sensitive by default, traverse over the view tree
     * to find a descendant with explicit masking flags.
     *
     * @param viewRoot - root for traverse the tree.
     * @param screenRules - current screen rules.
     * @param screenName - screen name for view data.
     * @return pair of view and masked flags for the target view.
     */
    @Override
    public Pair<WeakReference<View>, VisibilityFlags> findVisibility(
                        View viewRoot, ViewDescriptor screenRules, String screenName) {
        // Checks the root alone first so the tree walk only runs when the root is neither unmasked
        // nor explicitly sensitive.
        VisibilityFlags flags = screenRules.flagsFor(viewRoot, screenName, false);
        if (flags.isUnmasked()) {
            // An unmasked root returns the shared UNMASKED_FLAGS rather than the matched flags.
            return new Pair<>(new WeakReference<>(viewRoot), UNMASKED_FLAGS);
        }
        // Sensitive-by-default flags do not end the search, because a descendant may carry
        // explicit flags that should win.
        if (flags.isSensitive() && !flags.isSensitiveByDefault()) {
            return new Pair<>(new WeakReference<>(viewRoot), flags);
        }
        // A new visitor per call, since it stores the chosen view while the tree is walked.
        final MaskingVisitor maskingTraverser = new MaskingVisitor(viewRoot, screenName, screenRules);
        viewTraverser.traverse(viewRoot, maskingTraverser);
        return maskingTraverser.getResult();
    }

    @Override
    public boolean isEnabled() {
        // Reports the includeVisibleBoundsFallback setting from the last onConfig.
        return fallbackToVisibleBounds;
    }

    /**
     * A screen name in the flags picks that screen's entry, creating one at the current default
     * level when none exists. Without one, the entry comes from the view's activity or the default
     * rules. The view is then added as a node with a null screen name and no id name.
     */
    public final void applyFlagsToView(View view, VisibilityFlags flags) {
        ViewDescriptor viewDescriptor;
        if(!TextUtils.isEmpty(flags.getScreenName())) {
            viewDescriptor = screenRulesByName.get(ScreenNameNormalizer.normalize(flags.getScreenName()));
            if(viewDescriptor == null) {
                ScreenRulesBuilder screenRulesBuilder = new ScreenRulesBuilder(flags.getScreenName());
                screenRulesBuilder.priority = getDefaultMaskingMode();
                viewDescriptor = screenRulesBuilder.build();
                screenRulesByName.put(ScreenNameNormalizer.normalize(flags.getScreenName()), viewDescriptor);
            }
        } else {
            viewDescriptor = getViewRules(view);
        }
        viewDescriptor.addNode(createViewData(view, null, flags, false, false));
    }

    /**
     * Turns one configured view entry into a MaskViewProperty, starting from a copy of
     * defaultFlags. Values are read with String.valueOf except tag, path and rules, which keep
     * their types. Returns null when the entry identifies nothing; group, omitAnalytics and
     * touchMode alone do not count, so {"touchMode":"none"} yields null.
     */
    public final MaskViewProperty parseViewData(Context ctx, Map<String, Object> data,
                                           boolean encrypted, VisibilityFlags defaultFlags) {
        String idName = null;
        int id = -1;
        if (data.containsKey(ID_KEY)) {
            idName = String.valueOf(data.get(ID_KEY));
            // The id is given by name and resolved to a numeric id through the context; idName
            // keeps the configured text as well.
            id = ViewUtils.getViewID(ctx, idName);
        }

        String accLabel = null;
        if (data.containsKey(ACC_LABEL_KEY)) {
            accLabel = String.valueOf(data.get(ACC_LABEL_KEY));
        }
        String pathPrefix = null;
        if (data.containsKey(SELECTOR_KEY)) {
            pathPrefix = String.valueOf(data.get(SELECTOR_KEY));
        }
        List<String> path = null;
        if (data.containsKey(PATH_KEY)) {
            path = (List<String>) data.get(PATH_KEY);
        }

        Set<String> rules = null;
        if(data.containsKey(RULES_KEY)) {
            // RULES_KEY must hold a list of strings; the cast is unchecked.
            rules = new HashSet<String>((List<String>) data.get(RULES_KEY));
            if(!allowedRuleKeys.containsAll(rules)) {
                rules = null;
            }
        }

        String className = null;
        if (data.containsKey(CLASS_NAME_KEY)) {
            className = String.valueOf(data.get(CLASS_NAME_KEY));
        }
        Object tag = null;
        if (data.containsKey(TAG_KEY)) {
            tag = data.get(TAG_KEY);
        }

        String text = null;
        if(data.containsKey(TEXT_KEY)) {
            text = String.valueOf(data.get(TEXT_KEY));
        }

        String hint = null;
        if(data.containsKey(HINT_KEY)) {
            hint = String.valueOf(data.get(HINT_KEY));
        }

        String inputType = null;
        if(data.containsKey(INPUT_TYPE_KEY)) {
            inputType = String.valueOf(data.get(INPUT_TYPE_KEY));
        }

        String toolTipText = null;
        if(data.containsKey(TOOL_TIP_TEXT_KEY)) {
            toolTipText = String.valueOf(data.get(TOOL_TIP_TEXT_KEY));
        }

        VisibilityFlags.VisibilityFlagsBuilder builder = FlagsCopier.toBuilder(defaultFlags);

        // For encrypted entries the builder is replaced, so flags copied from defaultFlags are
        // dropped. A non-empty "group" names the encryption group, no "group" key means
        // "default-enc", and an empty "group" keeps the copied defaults.
        if (encrypted) {
            if(data.containsKey(GROUP_KEY)) {
                String group = String.valueOf(data.get(GROUP_KEY));
                if(!TextUtils.isEmpty(group)) {
                    builder = VisibilityFlags.builder().encryptionGroup(group).encrypt();
                }
            } else {
                builder = VisibilityFlags.builder().encryptionGroup("default-enc").encrypt();
            }
        }

        // Accepts a Boolean or a String; strings go through Boolean.parseBoolean, so "TRUE"
        // enables it and "yes" does not. Any other type leaves it off.
        if(data.containsKey(OMIT_ANALYTICS_KEY)) {
            Object omit = data.get(OMIT_ANALYTICS_KEY);
            boolean omitAnalyticsFlag = false;
            if (omit instanceof Boolean) {
                omitAnalyticsFlag = (boolean) omit;
            } else if (omit instanceof String) {
                omitAnalyticsFlag = Boolean.parseBoolean(String.valueOf(omit));
            }
            if (omitAnalyticsFlag) {
                builder.omitAnalytics();
            }
        }

        if (data.containsKey(TOUCH_MODE_KEY)) {
            // The value is uppercased and matched to an enum constant name; for example "none"
            // gives NONE, and an unknown name makes valueOf throw, so the mode stays NONE.
            VisibilityFlags.TouchMode touchMode = VisibilityFlags.TouchMode.NONE;
            try {
                touchMode = VisibilityFlags.TouchMode.valueOf(String.valueOf(data.get(TOUCH_MODE_KEY)).toUpperCase());
            } catch (Throwable ignored) {}

            builder.touchMode(touchMode);
        }

        // verify the output contains data before returning it
        if (-1 == id && TextUtils.isEmpty(accLabel) && TextUtils.isEmpty(pathPrefix)
                && TextUtils.isEmpty(className) && tag == null && TextUtils.isEmpty(text)
                && TextUtils.isEmpty(hint) && TextUtils.isEmpty(inputType)
                && TextUtils.isEmpty(toolTipText) && CollectionUtils.isEmpty(path) && CollectionUtils.isEmpty(rules)) {
            return null;
        }

        // The hash slot is null because the entry describes a match pattern rather than a view
        // instance, and the final true marks it as configuration-defined.
        return new MaskViewProperty(id, idName, accLabel, pathPrefix, path, rules, className, tag,
                text, hint, inputType, toolTipText, null, builder.build(), true);
    }

    /**
     * Returns null for null or empty input. Entries for which parseViewData returns null are
     * skipped, so the result may be an empty list.
     */
    public final Collection<MaskViewProperty> parseViewDataList(Context context, Collection<Map<String, Object>> viewData,
                                                           boolean encrypted, VisibilityFlags defaultFlags) {
        if (CollectionUtils.isEmpty(viewData)) {
            return null;
        }

        ArrayList<MaskViewProperty> parsedData = new ArrayList<>();
        for (Map<String, Object> data : viewData) {
            MaskViewProperty masked = parseViewData(context, data, encrypted, defaultFlags);
            if (masked != null) {
                parsedData.add(masked);
            }
        }

        return parsedData;
    }

    /**
     * Masking modes run from 1 to 5 inclusive; null, 0 and 6 are rejected.
     */
    public static boolean isValidMaskingMode(Integer mode) {
        return mode != null && mode >= 1 && mode <= 5;
    }

    /**
     * True when a findVisibility-style result has flags at all.
     */
    public static boolean hasSensitiveFlags(Pair<WeakReference<View>, VisibilityFlags> pair) {
        return pair != null && pair.second != null;
    }

    /**
     * Rebuilds the rules of every configured screen. Every existing entry first drops its
     * invisible nodes, then global rules are rebuilt, then each screen. A screen's remaining
     * nodes, such as ones added through applyFlagsToView, are handed to the new descriptor through
     * setIgnoredViews before it replaces the old entry. Screens not listed in the configuration
     * keep their entries.
     */
    public final void parseScreens(AgentConfiguration sensitiveData, int defaultMaskingMode) {
        Context ctx = contextRef.get();
        if (ctx == null) {
            LOGGER.log('s', "cant parse config with null context");
            return;
        }

        for (Map.Entry<String, ViewDescriptor> state : screenRulesByName.entrySet()) {
            state.getValue().removeInvisibleNodes();
        }

        parseGlobalConfig(ctx, sensitiveData);

        Collection<Map<String, Object>> screens = sensitiveData.get(SCREENS_KEY, Collections.emptyList());
        LOGGER.log('d', "working on screens %s", screenRulesByName);
        for (Map<String, Object> screenData : screens) {
            String screenName = ScreenNameNormalizer.normalize(String.valueOf(screenData.get(NAME_KEY)));
            // A missing or unparsable mode falls back to defaultMaskingMode, which onConfig passes
            // as the default screen's level.
            int level = configValueParser.parseMode(
                                    String.valueOf(screenData.get(MODE_KEY)),
                                    defaultMaskingMode);
            int maskStrategy =  configValueParser.parseMaskStrategy(
                                    String.valueOf(screenData.get(MASK_STRATEGY_KEY)));

            // Each list parses with its own flag template; only encrypt_views is parsed as
            // encrypted, so only it gets an encryption group.
            Collection<MaskViewProperty> unmaskViews =
                    parseViewDataList(ctx, (Collection<Map<String, Object>>) screenData.get(UNMASK_VIEWS_KEY),
                            false, UNMASK_FLAGS);
            Collection<MaskViewProperty> maskViews =
                    parseViewDataList(ctx, (Collection<Map<String, Object>>) screenData.get(MASK_VIEWS_KEY),
                            false, MASK_FLAGS);
            Collection<MaskViewProperty> encryptViews =
                    parseViewDataList(ctx, (Collection<Map<String, Object>>) screenData.get(ENCRYPT_VIEWS_KEY),
                            true, ENCRYPT_FLAGS);
            boolean excludeOnSwipe =
                    configValueParser.toBoolean(screenData.get(EXCLUDE_ON_SWIPE_KEY));

            Set<ActionType> excludeWhenSnapshot =
                    configValueParser.parseActionTypes(screenData.get(EXCLUDE_SNAPSHOT_ON_ACTIONS_KEY));

            // Keeps the builder from receiving null when the value is missing or cannot be parsed.
            if (excludeWhenSnapshot == null) {
                excludeWhenSnapshot = Collections.emptySet();
            }

            ArrayList<MaskViewProperty> ignoredViews = new ArrayList<>();
            if (screenRulesByName.containsKey(screenName)){
                ignoredViews.addAll(screenRulesByName.get(screenName).getNodes());
            }

            boolean resolveOverMasking = configValueParser.toBoolean(screenData.get(RESOLVE_OVER_MASKING_KEY));
            double reduceOverMaskingRatio =
                    configValueParser.toDouble(screenData.get(REDUCE_OVER_MASKING_RATIO_KEY), DEFAULT_REDUCE_OVER_MASKING_RATIO);
            boolean cleanCachedDrawing = configValueParser.toBoolean(screenData.get(CLEAN_CACHED_DRAWING_KEY));
            boolean avoidDrawingCachedBitmaps =  configValueParser.toBoolean(screenData.get(AVOID_DRAWING_CACHED_BITMAPS_KEY));

            ScreenRulesBuilder screenRulesBuilder = new ScreenRulesBuilder(screenName);
            screenRulesBuilder.priority = level;
            ViewDescriptor descriptor = screenRulesBuilder
                    .setMaskedViews(unmaskViews)
                    .setHiddenViews(maskViews)
                    .setBlockedViews(encryptViews)
                    .setRecordOnly(excludeOnSwipe)
                    .setMasks(excludeWhenSnapshot)
                    .setIgnoredViews(ignoredViews)
                    .setDepth(maskStrategy)
                    .setFlagged(resolveOverMasking)
                    .setThreshold(reduceOverMaskingRatio)
                    .setAllowMasking(cleanCachedDrawing)
                    .setBlockInput(avoidDrawingCachedBitmaps)
                    .build();

            screenRulesByName.put(ScreenNameNormalizer.normalize(screenName), descriptor);
        }
    }

    /**
     * Builds the global entry only when the global section sets mask or unmask views,
     * excludeOnSwipe, resolveOverMasking or snapshot action types. Otherwise the map is left as it
     * is, and any earlier global entry stays. The global entry has priority 0 and depth 0, and
     * takes no encrypt list.
     */
    public final void parseGlobalConfig(Context ctx, AgentConfiguration sensitiveData) {
        AgentConfiguration globalConfig = sensitiveData.getConfig(GLOBAL_KEY);
        Collection<Map<String, Object>> viewfinderMask = globalConfig.get(MASK_VIEWS_KEY, Collections.emptyList());
        Collection<Map<String, Object>> viewfinderUnmask = globalConfig.get(UNMASK_VIEWS_KEY, Collections.emptyList());

        Collection<MaskViewProperty> unmaskViews =
                parseViewDataList(ctx, viewfinderUnmask, false, UNMASK_FLAGS);
        Collection<MaskViewProperty> maskViews =
                parseViewDataList(ctx, viewfinderMask, false, MASK_FLAGS);
        boolean excludeOnSwipe = globalConfig.get(EXCLUDE_ON_SWIPE_KEY, Boolean.FALSE);
        Set<ActionType> excludeWhenSnapshot = configValueParser.parseActionTypes(
                globalConfig.getRaw(EXCLUDE_SNAPSHOT_ON_ACTIONS_KEY));
        if (excludeWhenSnapshot == null) {
            excludeWhenSnapshot = Collections.emptySet();
        }
        boolean resolveOverMasking = globalConfig.get(RESOLVE_OVER_MASKING_KEY, Boolean.FALSE);
        double reduceOverMaskingRatio = globalConfig.get(REDUCE_OVER_MASKING_RATIO_KEY, DEFAULT_REDUCE_OVER_MASKING_RATIO);

        if (!CollectionUtils.isEmpty(maskViews) ||
                !CollectionUtils.isEmpty(unmaskViews) ||
                excludeOnSwipe || resolveOverMasking || !CollectionUtils.isEmpty(excludeWhenSnapshot)) {
            ScreenRulesBuilder screenRulesBuilder = new ScreenRulesBuilder(GLOBAL_SCREEN_KEY);
            screenRulesBuilder.priority = 0;
            ViewDescriptor descriptor = screenRulesBuilder
                    .setMaskedViews(unmaskViews)
                    .setHiddenViews(maskViews)
                    .setRecordOnly(excludeOnSwipe)
                    .setMasks(excludeWhenSnapshot)
                    .setDepth(0)
                    .setFlagged(resolveOverMasking)
                    .setThreshold(reduceOverMaskingRatio)
                    .build();
            screenRulesByName.put(GLOBAL_SCREEN_KEY, descriptor);
        }
    }

    /**
     * set masking level for a given screen for dynamic masking during runtime.
     *
     * @param screenName - screen name(Activity simple class name) to mask.
     * @param level       - masking level.
     */
    @Override
    @TargetApi(24)
    public void setScreenLevel(String screenName, Integer level) {
        // Out-of-range levels are ignored silently, leaving the stored level unchanged.
        if (!isValidMaskingMode(level)) {
            return;
        }

        LOGGER.log('s', "on setScreenMaskingMode, screenName=%s", screenName);

        String name = ScreenNameNormalizer.normalize(screenName);

        LOGGER.log('d',"Activity %s added to activity sensitive data collection", name);
        if (TextUtils.isEmpty(name)) {
            LOGGER.log('d', "try to get activity with null");
            return;
        }

        // Map.getOrDefault needs API 24, hence the annotation. A new descriptor is built on every
        // call, even when the screen already exists. An existing entry keeps its rules and only
        // its level changes.
        ViewDescriptor viewDescriptor = screenRulesByName.getOrDefault(name, new ScreenRulesBuilder(name).build());
        viewDescriptor.setLevel(level);
        screenRulesByName.put(name, viewDescriptor);
    }

    /**
     * Will traverse from screen root and find the masked layer on screen.
     */
    public static class MaskingVisitor extends Traversal.ViewVisitor {

        /**
         * Both pairs start at the root with UNMASKED_FLAGS, built with sensitive(false), so
         * getResult returns the root unmasked when no visited view is sensitive.
         */
        public Pair<WeakReference<View>, VisibilityFlags> stopPair;
        public Pair<WeakReference<View>, VisibilityFlags> defaultPair;
        public final String screenName;
        public final ViewDescriptor screenRules;

        public MaskingVisitor(View root, String screenName, ViewDescriptor screenRules) {
            stopPair = new Pair<>(new WeakReference<>(root), UNMASKED_FLAGS);
            defaultPair = new Pair<>(new WeakReference<>(root), UNMASKED_FLAGS);
            this.screenName = screenName;
            this.screenRules = screenRules;
        }

        @Override
        public TraversalResult visitView(final View view, int index) {
            MaskViewProperty viewData = createViewData(view, screenName, MaskingManager.BASE_FLAGS, false, false);
            VisibilityFlags visibilityFlags = screenRules.resolveVisibility(viewData, view.getClass());

            if (visibilityFlags.isUnmasked()) {
                return TraversalResult.Continue;
            }

            if (visibilityFlags.isSensitive()) {
                if (visibilityFlags.isSensitiveByDefault()) {
                    defaultPair = new Pair<>(new WeakReference<>(view), visibilityFlags);
                    return TraversalResult.Continue;
                } else {
                    stopPair = new Pair<>(new WeakReference<>(view), visibilityFlags);
                    return TraversalResult.Stop;
                }
            }
            return TraversalResult.Continue;
        }

        public Pair<WeakReference<View>, VisibilityFlags> getResult() {
            // An explicit match set by a Stop takes precedence over any sensitive-by-default
            // match.
            return stopPair.second.isSensitive() ? stopPair : defaultPair;
        }
    }
}

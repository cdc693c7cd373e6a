/*
 * Holds one screen's masking rules and decides, view by view, whether its content is masked. A
 * descriptor is built from BaseScreenRules and grows through addNode. flagsFor turns a view into a
 * MaskViewProperty and matches it against the nodes; when no node matches, the screen's numeric
 * level is compared with a threshold derived from the view's type. The static tables translate
 * between level keys and numbers, and between the draw/text names and their flag ids.
 */
package com.soltefen.mobile.capture;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.screenrules.BaseScreenRules;
import com.soltefen.mobile.traversal.ClassMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ViewDescriptor {

    public static final String TYPE_TEXT = "text";
    public static final int FLAG_NONE = 0;
    public static final int FLAG_SET = 1;
    public static final String LABEL_TYPE = "Label";
    public static final String INPUT_TYPE = "Input";
    public static final String DATE_SELECTOR_TYPE = "DateSelector";
    public static final String WEB_VIEW_TYPE = "WebView";
    public static final String EDITABLE_KEY = "editable";
    public static final String INPUT_KEY = "input";
    public static final String TEXTUAL_KEY = "textual";
    public static final String ANALYTICS_KEY = "analytics";
    public static final String STRICT_KEY = "strict";
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_EDITABLE = 1;
    public static final int LEVEL_INPUT = 2;
    public static final int LEVEL_TEXTUAL = 3;
    public static final int LEVEL_ANALYTICS = 4;
    public static final int LEVEL_STRICT = 5;
    public static final String DRAW_KEY = "draw";
    public static final Logger LOG = LogFactory.getLogger(ViewDescriptor.class);
    public static ClassMap<String> TYPE_NAMES;
    /**
     * Case-insensitive, so a configured key such as "Strict" still maps to 5; LEVEL_NONE has no
     * key in either direction.
     */
    public static final Map<String,Integer> KEY_TO_LEVEL = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /**
     * A TreeMap, so iteration runs in ascending level order.
     */
    public static final Map<Integer,String> LEVEL_TO_KEY = new TreeMap<>();
    public static final Map<String,Integer> NAME_TO_ID = new HashMap<>();
    public static final Map<Integer,String> ID_TO_NAME = new HashMap<>();

    public final String name;
    public final Collection<MaskViewProperty> nodes;
    public Set<ActionType> tags;
    public boolean tracked;
    public int depth;
    /**
     * Compared against the levelForType thresholds; levels 4 and 5 count as strict.
     */
    public int level;
    public boolean hasSensitive;
    public boolean hasText;
    public boolean hasValue;
    public final boolean clickable;
    public final boolean scrollable;
    public final boolean secure;
    public final double weight;

    static {
        TYPE_NAMES = new ClassMap<>();
        TYPE_NAMES.put(TextView.class, LABEL_TYPE);
        TYPE_NAMES.put(EditText.class, INPUT_TYPE);
        TYPE_NAMES.put(DatePicker.class, DATE_SELECTOR_TYPE);
        TYPE_NAMES.put(WebView.class, WEB_VIEW_TYPE);



        Map<String,Integer> keyToLevel = new HashMap<>();
        keyToLevel.put(EDITABLE_KEY, LEVEL_EDITABLE);
        keyToLevel.put(INPUT_KEY,LEVEL_INPUT);
        keyToLevel.put(TEXTUAL_KEY, LEVEL_TEXTUAL);
        keyToLevel.put(STRICT_KEY, LEVEL_STRICT);
        keyToLevel.put(ANALYTICS_KEY, LEVEL_ANALYTICS);
        KEY_TO_LEVEL.putAll(keyToLevel);

        Map<Integer,String> levelToKey = new HashMap<>();
        levelToKey.put(LEVEL_EDITABLE, EDITABLE_KEY);
        levelToKey.put(LEVEL_INPUT,INPUT_KEY);
        levelToKey.put(LEVEL_TEXTUAL, TEXTUAL_KEY);
        levelToKey.put(LEVEL_STRICT, STRICT_KEY);
        levelToKey.put(LEVEL_ANALYTICS, ANALYTICS_KEY);
        LEVEL_TO_KEY.putAll(levelToKey);

        // Maps draw and text to flag ids 0 and 1, with ID_TO_NAME as the inverse.
        NAME_TO_ID.put(DRAW_KEY, FLAG_NONE);
        NAME_TO_ID.put(TYPE_TEXT, FLAG_SET);
        ID_TO_NAME.put(FLAG_NONE, DRAW_KEY);
        ID_TO_NAME.put(FLAG_SET, TYPE_TEXT);
    }

    public ViewDescriptor(BaseScreenRules screenRules) {
        name = screenRules.getScreenName();
        // Copies the rules into a concurrent queue, so addNode and removeInvisibleNodes change
        // this queue rather than the collection returned by getRules, and iteration tolerates
        // concurrent edits.
        nodes = new ConcurrentLinkedQueue<>(screenRules.getRules());
        tracked = screenRules.getRecordOnly();
        tags = screenRules.getMasks();
        depth = screenRules.getDepth();
        level = screenRules.getPriority();
        hasText = screenRules.getHasNames();
        hasSensitive = screenRules.getHasElements();
        hasValue = screenRules.getHasOptions();
        clickable = screenRules.getFlagged();
        weight = screenRules.getThreshold();
        scrollable = screenRules.getAllowMasking();
        secure = screenRules.getBlockInput();
    }

    public Set<ActionType> getTags() {
        return tags;
    }

    public int getDepth() {
        return depth;
    }

    public String getName() {
        return name;
    }

    public double getWeight() {
        return weight;
    }

    @Override
    public boolean equals(Object o) {
        // Equality ignores the case of the name and the order of the nodes, but requires the same
        // level and node set; hashCode uses the name alone.
        if (o instanceof ViewDescriptor &&
                name.equalsIgnoreCase(((ViewDescriptor) o).getName()) &&
                level == ((ViewDescriptor)o).getLevel() &&
                sameNodes(nodes, ((ViewDescriptor) o).nodes))  {
            return true;
        }
        return false;
    }

    public int getLevel() {
        return level;
    }

    public Collection<MaskViewProperty> getNodes() {
        return nodes;
    }

    public boolean isSensitive() { return hasSensitive; }

    @Override
    public int hashCode() {
        return getName().hashCode();
    }

    public boolean isValued() {
        return hasValue;
    }

    public boolean isTextual() { return hasText; }

    public boolean isScrollable() {
        return scrollable;
    }

    public boolean isTracked() { return tracked; }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isStrictLevel() {
        // True for analytics (4) and strict (5).
        return LEVEL_STRICT == level || LEVEL_ANALYTICS == level;
    }

    public boolean isSecure() {
        return secure;
    }

    public void addNode(MaskViewProperty rule) {
        BaseScreenRules.replaceRule(nodes, rule);
        // The three flags only switch on here; removing nodes later does not reset them.
        if (!hasSensitive && rule.getSelectorParts() != null && !rule.getSelectorParts().isEmpty()) {
            hasSensitive = true;
        }
        if (!hasText && !TextUtils.isEmpty(rule.getSelector())) {
            hasText = true;
        }
        if (!hasValue && rule.shouldEncrypt()) {
            hasValue = true;
        }
    }

    public void removeInvisibleNodes() {
        // Collects the matches first and then removes them, taking out each node whose
        // getStrictMatch is true.
        List<MaskViewProperty> toRemove = new ArrayList<>();
        for(MaskViewProperty mvp : nodes) {
            if (mvp.getStrictMatch()) {
                toRemove.add(mvp);
            }
        }
        nodes.removeAll(toRemove);
    }

    public VisibilityFlags flagsFor(View match, String selector, boolean check) {
        MaskViewProperty propertyForNode = MaskingManager.createViewData(match, selector,
                MaskingManager.BASE_FLAGS, check, false);
        // The view's runtime class chooses the default threshold when no node matches.
        return resolveVisibility(propertyForNode, match.getClass());
    }

    public VisibilityFlags resolveVisibility(MaskViewProperty propertyForNode, Class<? extends View> type) {
        Object tag = propertyForNode.getTag();
        // A VisibilityFlags already attached to the property as its tag overrides every rule.
        if (tag instanceof VisibilityFlags) {
            return (VisibilityFlags)tag;
        }
        // sensitive rules take precedence over unmasked ones
        MaskViewProperty retVal = (null), fallBack = (null);
        // First pass, over sensitive matches: encrypting flags are returned at once; otherwise the
        // last match with content becomes retVal, and the first match of any kind is kept as
        // fallBack.
        for(MaskViewProperty node : nodes) {
            VisibilityFlags flags = node.getVisibilityFlags();
            if (flags != null && flags.isSensitive() && node.equals(propertyForNode)) {
                if (flags.shouldEncrypt()) {
                    return flags;
                }
                if (node.getHasContent()) {
                    retVal = (node);
                }
                if (fallBack == null) {
                    fallBack = (node);
                }
            }
        }
        if (retVal != null) {
            return retVal.getVisibilityFlags();
        }
        // Second pass, over unmasked matches: the first one with content is returned, and one
        // without content becomes fallBack only if no sensitive match set it. Example: if a
        // sensitive node without content and an unmasked node with content both match, the
        // unmasked flags are returned.
        for(MaskViewProperty node : nodes) {
            VisibilityFlags flags = node.getVisibilityFlags();
            if (flags != null && flags.isUnmasked() && node.equals(propertyForNode)) {
                if (node.getHasContent()) {
                    return flags;
                }
                if (fallBack == null) {
                    fallBack = (node);
                }
            }
        }
        // Reached only when no match had content; a sensitive fallback wins because it was
        // recorded first.
        if (fallBack != null) {
            return fallBack.getVisibilityFlags();
        }
        // return default behavior
        int typeLevel = levelForType(TYPE_NAMES.get(type));
        // Example: a screen at level 2 (input) masks a view typed Input (threshold 1) but not one
        // typed Label (threshold 3).
        if (level >= typeLevel) {
            return MaskingManager.SENSITIVE_BY_DEFAULT_FLAGS;
        }
        return MaskingManager.UNMASKED_FLAGS;
    }

    public final boolean sameNodes(Collection<MaskViewProperty> lhs, Collection<MaskViewProperty> rhs) {
        // Order-insensitive: true for the same instance, or for two non-null collections of equal
        // size where lhs contains every element of rhs.
        if (lhs == rhs) {
            return true;
        }
        if (lhs == null || rhs == null) {
            return false;
        }
        return lhs.size() == rhs.size() && lhs.containsAll(rhs);
    }

    public void setTracked(boolean screenRecording) {
        tracked = screenRecording;
    }

    public void setDepth(int viewDepth) {
        depth = viewDepth;
    }

    public void setLevel(Integer l) {
        // A null argument leaves the current level unchanged.
        if (l != null) {
            this.level = l;
        }
    }

    /**
     * Lower thresholds mask more: Input and DateSelector are masked from level 1, WebView from 2,
     * Label from 3, and unknown or null names only at strict (5).
     */
    public static int levelForType(String typeName) {
        if (INPUT_TYPE.equalsIgnoreCase(typeName) || DATE_SELECTOR_TYPE.equalsIgnoreCase(typeName)) {
            return LEVEL_EDITABLE;
        }
        if (WEB_VIEW_TYPE.equalsIgnoreCase(typeName)) {
            return LEVEL_INPUT;
        }
        if (LABEL_TYPE.equalsIgnoreCase(typeName)) {
            return LEVEL_TEXTUAL;
        }
        return LEVEL_STRICT;
    }

    /** The screen masks something (its level is above none). */
    public boolean isMaskingEnabled() {
        return level != LEVEL_NONE;
    }
}

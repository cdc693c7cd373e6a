/*
 * Holds one screen's masking rules and flags, which subclasses fill before build wraps them into a
 * ViewDescriptor. addRules is the single path that grows the rule set: a new rule equal to one
 * already held replaces it, so the newer instance is kept. Static helpers scan a rule collection
 * for encrypt flags, selectors or selector parts.
 */
package com.soltefen.mobile.screenrules;

import android.text.TextUtils;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.capture.MaskViewProperty;
import com.soltefen.mobile.capture.ViewDescriptor;
import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Nullable;
import com.soltefen.mobile.util.Nullable2;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class BaseScreenRules {

    /**
     * The LinkedHashSet drops equal rules and keeps insertion order. A replaced rule moves to the
     * end.
     */
    public final Collection<MaskViewProperty> rules;
    public static final Logger LOG = LogFactory.getLogger(BaseScreenRules.class);
    public Set<ActionType> masks;
    public String screenName;
    public boolean hasNames;
    public boolean hasElements;
    public boolean hasOptions;
    public boolean allowMasking;
    public boolean blockInput;
    public int priority;
    public boolean recordOnly;
    public int depth;
    public boolean flagged; //clicked
    public double threshold; //view weight

    {
        // These defaults run before any subclass constructor, so seeds and setters override them.
        rules = new LinkedHashSet<>();
        priority = 0;
        recordOnly = false;
        depth = 0;
        flagged = false;
        threshold = 0.3;
        masks = new HashSet<>();
    }

     public void addRules(@Nullable Collection<MaskViewProperty> newRules) {

        // Input that CollectionUtils.isEmpty reports as empty leaves the rules unchanged.
        if (CollectionUtils.isEmpty(newRules)) {
            return;
        }
        // Replace/remove when needed.
        if (rules.isEmpty()) {
            // Fast path when there is nothing to replace. Duplicates within newRules collapse to
            // the first one.
            rules.addAll(newRules);
        }
        else {
            // For example, rules [A, B] plus new [B'], where B' equals B, give [A, B'].
            for (MaskViewProperty newRule : newRules) {
                replaceRule(rules, newRule);
            }
        }
    }

    public void validateScreenName() {
        // Both builders call this first in build, so a null or empty screen name throws
        // IllegalArgumentException before any descriptor is created.
        if (TextUtils.isEmpty(screenName)) {
            LOG.log('s', "Try set SensitiveScreenRules with empty name");
            throw new IllegalArgumentException("screen name can't by empty");
        }
    }

    public boolean getAllowMasking() {
        return allowMasking;
    }

    public int getDepth() { return depth;}

    public String getScreenName() { return screenName; }

    public double getThreshold() {
        return threshold;
    }

    public int getPriority() {
        return priority;
    }

    public Collection<MaskViewProperty> getRules() { return rules; }

    public boolean getHasElements() { return hasElements; }

    public boolean getRecordOnly() { return recordOnly; }

    public boolean getHasOptions() {
        return hasOptions;
    }

    public boolean getHasNames() {
        return hasNames;
    }

    public boolean getFlagged() {
        return flagged;
    }

    public boolean getBlockInput() { return blockInput; }

    public abstract ViewDescriptor build();

    // Remove current, add new.
    public static void replaceRule(@Nullable Collection<MaskViewProperty> rules, @Nullable2 MaskViewProperty rule) {
        // Set.add keeps an existing equal element, so removing it first makes the new instance
        // win.
        rules.remove(rule);
        rules.add(rule);
    }

    /**
     * Returns at the first rule whose visibility flags ask for encryption. An empty collection
     * gives false.
     */
    public static boolean anyEncrypted(Collection<MaskViewProperty> nodes) {
        for (MaskViewProperty rule : nodes) {
            if (rule.getVisibilityFlags().shouldEncrypt()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when at least one rule has a non-empty selector.
     */
    public static boolean containsNamedRule(Collection<MaskViewProperty> rules) {
        for (MaskViewProperty rule : rules) {
            if (!TextUtils.isEmpty(rule.getSelector())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when at least one rule has non-empty selector parts.
     */
    public static boolean containsElements(Collection<MaskViewProperty> rules) {
        for (MaskViewProperty rule : rules) {
            if (!CollectionUtils.isEmpty(rule.getSelectorParts())) {
                return true;
            }
        }
        return false;
    }

    public Set<ActionType> getMasks() { return masks; }


}

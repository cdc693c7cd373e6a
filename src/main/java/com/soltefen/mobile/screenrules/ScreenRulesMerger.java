/*
 * Combines several ViewDescriptors for one screen into a single set of rules. An optional seed
 * supplies the name, flags and rules. Each valid merged descriptor then raises priority and
 * threshold to the maximum, ORs the boolean flags, unions the tags, adds rules with replacement,
 * and overwrites the name and depth. build falls back to the seed's level when no merge raised
 * priority above zero.
 */
package com.soltefen.mobile.screenrules;

import android.text.TextUtils;

import com.soltefen.mobile.capture.MaskViewProperty;
import com.soltefen.mobile.capture.ViewDescriptor;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Nullable2;

import java.util.Collection;

public class ScreenRulesMerger extends BaseScreenRules {

    public static final Logger LOG = LogFactory.getLogger(ScreenRulesMerger.class);
    public int defaultPriority;

    public ScreenRulesMerger(@Nullable2 ViewDescriptor screenRules) {
        if (screenRules != null) {
            screenName = screenRules.getName();
            // The seed level goes to defaultPriority, not priority, so it counts only if merges
            // leave priority at 0. For example, a seed of level 5 with merges of level 0 builds
            // priority 5, while one merge of level 3 builds 3.
            defaultPriority = screenRules.getLevel();
            hasNames = screenRules.isTextual();
            hasElements = screenRules.isValued();
            hasOptions = screenRules.isSensitive();
            Collection<MaskViewProperty> newRules = screenRules.getNodes();
            if (!CollectionUtils.isEmpty(newRules)) {
                rules.addAll(newRules);
            }
        }
    }

    /**
     * Does no validation and needs a non-null value; merge checks validity before calling it.
     */
    public final void mergeRules(ViewDescriptor value) {
        screenName = value.getName();
        priority = Math.max(value.getLevel(), priority);
        recordOnly = recordOnly || value.isTracked();
        masks.addAll(value.getTags());
        flagged = flagged || value.isClickable();
        threshold = Math.max(value.getWeight(), threshold);
        hasNames = hasNames || value.isTextual();
        hasElements = hasElements || value.isValued();
        hasOptions = hasOptions || value.isSensitive();
        allowMasking = allowMasking || value.isScrollable();
        blockInput = blockInput || value.isSecure();
        // Depth and name come from the latest merged descriptor, unlike the fields combined by max
        // or OR.
        depth = value.getDepth();
        addRules(value.getNodes());
    }

    /**
     * Computes the maximum without storing it, so threshold is unchanged.
     */
    public final double maxThreshold(ViewDescriptor thatRules) {
        return Math.max(thatRules.getWeight(), threshold);
    }

    public final int maxPriority(ViewDescriptor that) {
        return Math.max(that.getLevel(), priority);
    }

    public final boolean isValidRules(ViewDescriptor screenRules){
        // Null descriptors, nameless ones and ones named "defaultScreen" are rejected.
        return screenRules != null && !TextUtils.isEmpty(screenRules.getName()) && !"defaultScreen".equals(screenRules.getName());
    }

    /**
     * Order matters only for name and depth, where the last valid descriptor wins. Null or empty
     * input merges nothing.
     */
    public ScreenRulesMerger mergeAll(Collection<ViewDescriptor> screenRules) {
        if (!CollectionUtils.isEmpty(screenRules)) {
            for (ViewDescriptor rule : screenRules) {
                merge(rule);
            }
        }
        return this;
    }

    @Override
    public ViewDescriptor build() {
        validateScreenName();
        // Zero is treated as unset.
        if (priority == 0){
            priority = defaultPriority;
        }
        return new ViewDescriptor(this);
    }

    public ScreenRulesMerger merge(ViewDescriptor screenRules) {
       // Invalid descriptors are logged at info level and skipped, leaving all state untouched.
       if (!isValidRules(screenRules)) {
           LOG.log('i', "invalid screen rules or screen rules were not set, merge rules NOT applied!");
           return this;
       }
       mergeRules(screenRules);
       return this;
    }
}

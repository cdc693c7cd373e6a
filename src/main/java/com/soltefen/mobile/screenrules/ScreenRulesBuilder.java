/*
 * A fluent builder for one screen's rules. Its setters record flags and up to four view
 * collections, and each returns this for chaining. build validates the name and then feeds the
 * masked, hidden, blocked and ignored collections into the rule set in that order, so a rule equal
 * to one from an earlier collection replaces it. The resulting ViewDescriptor is constructed from
 * the builder itself.
 */
package com.soltefen.mobile.screenrules;

import com.soltefen.mobile.capture.MaskViewProperty;
import com.soltefen.mobile.capture.ViewDescriptor;
import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.CollectionUtils;

import java.util.Collection;
import java.util.Set;

public class ScreenRulesBuilder extends BaseScreenRules {

    public static final Logger LOG = LogFactory.getLogger(ScreenRulesBuilder.class);
    public Collection<MaskViewProperty> blockedViews;
    public Collection<MaskViewProperty> hiddenViews;
    public Collection<MaskViewProperty> maskedViews;
    public Collection<MaskViewProperty> ignoredViews;

    public ScreenRulesBuilder(String name) {
        // The name is checked only when build runs.
        screenName = name;
    }

    @Override
    public ViewDescriptor build() {
        validateScreenName();
        // Collections that were never set are null and are skipped by addRules.
        addRules(maskedViews);
        addRules(hiddenViews);
        addRules(blockedViews);
        addRules(ignoredViews);
        return new ViewDescriptor(this);
    }

    public ScreenRulesBuilder setRecordOnly(boolean v) {
        recordOnly = v;
        return this;
    }

    public ScreenRulesBuilder setFlagged(boolean v) {
        flagged = v;
        return this;
    }

    public ScreenRulesBuilder setBlockInput(boolean v) {
        blockInput = v;
        return this;
    }

    /**
     * The flags are sticky: once a collection sets hasNames or hasElements to true, later
     * collections cannot clear it.
     */
    public void updateFlags(Collection<MaskViewProperty> value) {
        if (!hasNames) {
            hasNames = containsNamedRule(value);
        }
        if (!hasElements) {
            hasElements = containsElements(value);
        }
    }

    public ScreenRulesBuilder setBlockedViews(Collection<MaskViewProperty> views) {
        // Null or empty input is ignored and keeps any earlier collection. Of these setters, only
        // blocked views set hasOptions.
        if (!CollectionUtils.isEmpty(views)) {
            hasOptions = true;
            updateFlags(views);
            blockedViews = views;
        }
        return this;
    }

    public ScreenRulesBuilder setHiddenViews(Collection<MaskViewProperty> views) {
        if (!CollectionUtils.isEmpty(views)) {
            updateFlags(views);
            hiddenViews = views;
        }
        return this;
    }

    public ScreenRulesBuilder setMaskedViews(Collection<MaskViewProperty> views) {
        if (!CollectionUtils.isEmpty(views)) {
            updateFlags(views);
            maskedViews = views;
        }
        return this;    }

    public ScreenRulesBuilder setIgnoredViews(Collection<MaskViewProperty> views){
        // Ignored views change none of hasNames, hasElements or hasOptions.
        if(!CollectionUtils.isEmpty(views)){
            ignoredViews = views;
        }
        return this;
    }

    public ScreenRulesBuilder setAllowMasking(boolean v) {
        allowMasking = v;
        return this;
    }

    public ScreenRulesBuilder setDepth(int v) {
        depth = v;
        return this;
    }

    public ScreenRulesBuilder setMasks(Set<ActionType> v) {
        // Replaces the whole set, including the default created in the base class.
        masks = v;
        return this;
    }

    public ScreenRulesBuilder setPriority(int v) {
        priority = v;
        return this;
    }

    public ScreenRulesBuilder setThreshold(double v) {
        threshold = v;
        return this;
    }

}

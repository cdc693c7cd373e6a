/*
 * Holds the settings of one view filter: a regex pattern, included and excluded PayloadChunk
 * rules, included and excluded id collections, and names to ignore. The fields are final, but the
 * constructor stores the references it receives without copying or null checks. Each getter
 * returns the same object, so later changes to a caller's collection show up through this filter.
 */
package com.soltefen.mobile.payloads;

import java.util.Collection;
import java.util.regex.Pattern;

public class ViewFilter {
    public final Collection<PayloadChunk> includedRules;
    public final Collection<PayloadChunk> excludedRules;
    public final Pattern pattern;
    public final Collection<String> includedIds;
    public final Collection<String> excludedIds;
    public final Collection<String> ignoredNames;

    public ViewFilter(Pattern pattern,
                      Collection<PayloadChunk> includedRules,
                      Collection<PayloadChunk> excludedRules,
                      Collection<String> includedIds,
                      Collection<String> excludedIds,
                      Collection<String> ignoredNames) {
        this.pattern = pattern;
        this.includedRules = includedRules;
        this.excludedRules = excludedRules;
        this.includedIds = includedIds;
        this.excludedIds = excludedIds;
        this.ignoredNames = ignoredNames;
    }

    public Collection<String> getIncludedIds() {
        return includedIds;
    }

    public Collection<String> getExcludedIds() {
        return excludedIds;
    }

    public Collection<PayloadChunk> getIncludedRules() {
        return includedRules;
    }

    public Collection<PayloadChunk> getExcludedRules() {
        return excludedRules;
    }

    public Collection<String> getIgnoredNames() {
        return ignoredNames;
    }

    public Pattern getPattern() {
        return pattern;
    }
}

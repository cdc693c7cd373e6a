/*
 * Immutable settings for one struggle type: whether it is enabled, how many repeated actions
 * within a time window trigger it, and a percent value, with a toString for logs.
 */
package com.soltefen.mobile.processing;

import java.util.Locale;

public final class StruggleConfig {
    public final boolean enabled;
    // value should be at least 2
    public final int repeatedActionTrigger;
    public final int triggerTimeframeMs;
    public final int percent;

    public StruggleConfig(boolean enabled, int repeatedActionTrigger, int triggerTimeframeMs, int reviewPercent) {
        this.enabled = enabled;
        // Values below 2 are raised to 2, so 0 or 1 become 2 while 5 stays 5.
        this.repeatedActionTrigger = Math.max(repeatedActionTrigger, 2);
        this.triggerTimeframeMs = triggerTimeframeMs;
        this.percent = reviewPercent;
    }

    public int getPercent() {
        return percent;
    }

    public int getRepeatedActionTrigger() {
        return repeatedActionTrigger;
    }

    public int getTriggerTimeframeMs() {
        return triggerTimeframeMs;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        // Formats with the default locale.
        return String.format(Locale.getDefault(), "[enabled : %b; repeatedActionTrigger : %d; triggerTimeframeMs : %d; percent : %d]",
                enabled, repeatedActionTrigger, triggerTimeframeMs, percent);
    }
}

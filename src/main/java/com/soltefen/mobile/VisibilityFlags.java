/*
 * Carries the per-view recording decisions as public fields, built through VisibilityFlagsBuilder
 * and copied back by FlagsCopier. Builder methods that change masking also set or clear related
 * fields, so the order of calls matters: unmask() after sensitive(true) leaves sensitive false,
 * while sensitive(true) after unmask() leaves both sensitive and unmasked true. Equality and hash
 * cover all ten fields, and setUnmask changes three of them in place.
 */
package com.soltefen.mobile;

import java.util.Objects;

/**
 * How a view is recorded: whether it is masked (sensitive) or explicitly unmasked, whether its
 * text is sent encrypted (and under which key group), whether touches on it are hidden or moved
 * to its center, and which of its attributes masking rules may look at.
 */
public class VisibilityFlags {

    /** Where a touch on the view is reported: not at all, at the view's center, or where it was. */
    public enum TouchMode {
        NONE, CENTER, EXACT
    }

    /**
     * Fields are public and mutable, so every holder of the same instance sees setUnmask's change,
     * and flags used as a hash set or map key change hash when mutated.
     */
    public boolean sensitive;
    public boolean sensitiveByDefault;
    public boolean unmasked;
    public boolean encrypt;
    public String group;
    public boolean collectAll;
    public boolean omitAnalytics;
    public TouchMode touchMode;
    public String screenName;
    public String selector;

    /**
     * Copies the builder's values one by one, so later changes to the builder don't affect flags
     * already built; the builder field unmask becomes unmasked here.
     */
    public VisibilityFlags(VisibilityFlagsBuilder builder) {
        this.sensitive = builder.sensitive;
        this.sensitiveByDefault = builder.sensitiveByDefault;
        this.unmasked = builder.unmask;
        this.encrypt = builder.encrypt;
        this.group = builder.group;
        this.collectAll = builder.collectAll;
        this.omitAnalytics = builder.omitAnalytics;
        this.touchMode = builder.touchMode;
        this.screenName = builder.screenName;
        this.selector = builder.selector;
    }

    /** A builder for masked flags (sensitive unless told otherwise). */
    public static VisibilityFlagsBuilder builder() {
        return new VisibilityFlagsBuilder();
    }

    public boolean isSensitive() {
        return sensitive;
    }

    /** Sensitive only because the screen masks by default, not by a rule naming the view. */
    public boolean isSensitiveByDefault() {
        return sensitiveByDefault;
    }

    public boolean isUnmasked() {
        return unmasked;
    }

    /** The view's text is sent encrypted instead of being masked. */
    public boolean shouldEncrypt() {
        return encrypt;
    }

    /** The encryption key group of the view's text. */
    public String getGroup() {
        return group;
    }

    public boolean isOmitAnalytics() {
        return omitAnalytics;
    }

    public TouchMode getTouchState() {
        return touchMode;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getSelector() {
        return selector;
    }

    // The attributes masking rules may match on: all of them when the flags collect everything.

    public boolean isSensitiveByTooltip() {
        return collectAll;
    }

    public boolean isSensitiveByTextContent() {
        return collectAll;
    }

    public boolean isSensitiveByHintContent() {
        return collectAll;
    }

    public boolean isSensitiveByInputType() {
        return collectAll;
    }

    public boolean isSensitiveByContentDescription() {
        return collectAll;
    }

    public boolean isSensitiveByClassName() {
        return collectAll;
    }

    public boolean isSensitiveByTag() {
        return collectAll;
    }

    /** Turns these flags into unmasked ones, in place. */
    public void setUnmask() {
        // Also clears sensitiveByDefault, so isSensitiveByDefault is false afterwards; encrypt,
        // group and touchMode keep their values.
        unmasked = true;
        sensitive = false;
        sensitiveByDefault = false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VisibilityFlags)) {
            return false;
        }
        VisibilityFlags that = (VisibilityFlags) o;
        // Strings compare with Objects.equals, so two null groups, screen names or selectors count
        // as equal.
        return sensitive == that.sensitive && sensitiveByDefault == that.sensitiveByDefault
                && unmasked == that.unmasked && encrypt == that.encrypt && collectAll == that.collectAll
                && omitAnalytics == that.omitAnalytics && touchMode == that.touchMode
                && Objects.equals(group, that.group) && Objects.equals(screenName, that.screenName)
                && Objects.equals(selector, that.selector);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, keeping equal flags at equal hashes.
        return Objects.hash(sensitive, sensitiveByDefault, unmasked, encrypt, group, collectAll, omitAnalytics,
                touchMode, screenName, selector);
    }

    @Override
    public String toString() {
        // Leaves out collectAll, screenName and selector, so two flags that print the same can
        // still differ.
        return "VisibilityFlags{sensitive=" + sensitive + ", byDefault=" + sensitiveByDefault
                + ", unmasked=" + unmasked + ", encrypt=" + encrypt + ", group=" + group
                + ", omitAnalytics=" + omitAnalytics + ", touchMode=" + touchMode + '}';
    }

    /**
     * Defaults are sensitive true and touch mode EXACT; every setter returns the builder for
     * chaining.
     */
    public static class VisibilityFlagsBuilder {
        public boolean sensitive = true;
        public boolean sensitiveByDefault;
        public boolean unmask;
        public boolean encrypt;
        public String group;
        public boolean collectAll;
        public boolean omitAnalytics;
        public TouchMode touchMode = TouchMode.EXACT;
        public String screenName;
        public String selector;

        public VisibilityFlagsBuilder sensitive(boolean sensitive) {
            this.sensitive = sensitive;
            return this;
        }

        /** Same as {@link #sensitive(boolean)}. */
        public VisibilityFlagsBuilder a(boolean sensitive) {
            return sensitive(sensitive);
        }

        /**
         * Forces sensitive on as well, so it overrides an earlier unmask() or encrypt() for that
         * field but leaves unmask and encrypt set.
         */
        public VisibilityFlagsBuilder sensitiveByDefault() {
            this.sensitive = true;
            this.sensitiveByDefault = true;
            return this;
        }

        /**
         * Clears both sensitivity fields; a later sensitive(true) or sensitiveByDefault() sets
         * them again without clearing unmask.
         */
        public VisibilityFlagsBuilder unmask() {
            this.unmask = true;
            this.sensitive = false;
            this.sensitiveByDefault = false;
            return this;
        }

        /** The text is sent encrypted; the view itself is not masked. */
        public VisibilityFlagsBuilder encrypt() {
            // Clears only sensitive, so an earlier sensitiveByDefault stays true. Example:
            // sensitiveByDefault().encrypt() gives sensitive false, sensitiveByDefault true and
            // encrypt true.
            this.encrypt = true;
            this.sensitive = false;
            return this;
        }

        public VisibilityFlagsBuilder encryptionGroup(String group) {
            this.group = group;
            return this;
        }

        /**
         * Makes every isSensitiveBy getter of the built flags return true.
         */
        public VisibilityFlagsBuilder collectAll() {
            this.collectAll = true;
            return this;
        }

        public VisibilityFlagsBuilder omitAnalytics() {
            this.omitAnalytics = true;
            return this;
        }

        public VisibilityFlagsBuilder touchMode(TouchMode touchMode) {
            // A null mode is stored as given; the builder does not fall back to EXACT.
            this.touchMode = touchMode;
            return this;
        }

        public VisibilityFlagsBuilder screenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public VisibilityFlagsBuilder selector(String selector) {
            this.selector = selector;
            return this;
        }

        /**
         * Each call builds a new, independent flags object from the builder's current values, so
         * one builder can produce several flags.
         */
        public VisibilityFlags build() {
            return new VisibilityFlags(this);
        }
    }

    /** The encryption key group of the view's text (as getGroup). */
    public String getMaskingGroup() {
        return group;
    }
}

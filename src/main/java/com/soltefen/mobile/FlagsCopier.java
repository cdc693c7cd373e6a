/*
 * Copies every field of existing flags into a fresh builder, so new flags can be derived without
 * changing the original.
 */
package com.soltefen.mobile;

/** Turns flags back into a builder, to derive other flags from them. */
public final class FlagsCopier {

    private FlagsCopier() {
    }

    /** A builder holding the given flags' values; null gives the default (masked) builder. */
    public static VisibilityFlags.VisibilityFlagsBuilder toBuilder(VisibilityFlags flags) {
        VisibilityFlags.VisibilityFlagsBuilder builder = VisibilityFlags.builder();
        if (flags == null) {
            return builder;
        }
        // Direct field copies skip the side effects of the builder's methods, so an unmasked or
        // encrypted source keeps its exact sensitive value.
        builder.sensitive = flags.sensitive;
        builder.sensitiveByDefault = flags.sensitiveByDefault;
        builder.unmask = flags.unmasked;
        builder.encrypt = flags.encrypt;
        builder.group = flags.group;
        builder.collectAll = flags.collectAll;
        builder.omitAnalytics = flags.omitAnalytics;
        builder.touchMode = flags.touchMode;
        builder.screenName = flags.screenName;
        builder.selector = flags.selector;
        return builder;
    }
}

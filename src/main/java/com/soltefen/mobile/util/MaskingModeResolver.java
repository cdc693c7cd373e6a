/*
 * Maps masking modes between their names and numbers. parseMode and getMode read a mode from text
 * or from a configuration section, and toModeValue writes a mode back as a name. Every unusable
 * value falls back to the caller's default.
 */
package com.soltefen.mobile.util;

import com.soltefen.mobile.config2.AgentConfiguration;

import java.util.Locale;

/**
 * Masking modes of the configuration, from 1 (nothing masked) to 5 (the whole screen masked):
 * 1 "none", 2 "input" (input fields), 3 "text" (all text), 4 "image" (text and images), 5 "all".
 * The configuration may give a mode by name or by number.
 */
public class MaskingModeResolver {

    public static final String[] MODE_NAMES = {"none", "input", "text", "image", "all"};
    public static final MaskingModeResolver INSTANCE = new MaskingModeResolver();

    public static MaskingModeResolver getInstance() {
        return INSTANCE;
    }

    /** The mode of a name or number, or defaultMode when it is neither or out of range. */
    public Integer parseMode(String value, int defaultMode) {
        if (value == null) {
            return defaultMode;
        }
        // Locale.US keeps lower-casing the same under every device locale; for example, " Text "
        // becomes "text" and gives 3.
        String text = value.trim().toLowerCase(Locale.US);
        for (int i = 0; i < MODE_NAMES.length; i++) {
            if (MODE_NAMES[i].equals(text)) {
                return i + 1;
            }
        }
        try {
            // Text that is not a name is read as a number and truncated, so "4" and "4.9" both
            // give 4, while "9", "0" or "abc" give defaultMode.
            int mode = (int) Double.parseDouble(text);
            return mode >= 1 && mode <= MODE_NAMES.length ? mode : defaultMode;
        } catch (NumberFormatException e) {
            return defaultMode;
        }
    }

    /** The "mode" of a configuration section, or defaultMode. */
    public Integer getMode(AgentConfiguration section, int defaultMode) {
        Object mode = section.getRaw("mode");
        // Passing the raw value through String.valueOf lets a number such as 3 or 3.0 be resolved
        // the same way as its text.
        return mode == null ? defaultMode : parseMode(String.valueOf(mode), defaultMode);
    }

    /** The name the configuration gives a mode; out of range modes stay numbers. */
    public Object toModeValue(int mode) {
        return mode >= 1 && mode <= MODE_NAMES.length ? MODE_NAMES[mode - 1] : (Object) mode;
    }

    public Object toModeValue(Integer mode) {
        return mode == null ? null : toModeValue(mode.intValue());
    }
}

/*
 * Converts loosely typed configuration values into the masking mode, the mask strategy, action
 * sets, booleans and doubles. Invalid input falls back to a default rather than throwing. The one
 * exception is parseMaskingMode, which needs a non-null section.
 */
package com.soltefen.mobile.util;

import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.events.ActionType;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/** Reads masking settings of the configuration: modes, mask strategies, action lists, flags. */
public class ConfigValueParser {

    /** How a masked view is drawn: 1 a filled box, 2 blurred, 0 left to the screen's default. */
    public static final String[] MASK_STRATEGIES = {"default", "box", "blur"};
    public static final ConfigValueParser INSTANCE = new ConfigValueParser();

    public static ConfigValueParser getInstance() {
        return INSTANCE;
    }

    /** The section's "mode", or defaultMode (may be null) when it has none. */
    public Integer parseMaskingMode(AgentConfiguration section, Integer defaultMode) {
        // A missing "mode" key returns defaultMode without parsing.
        Object mode = section.getRaw("mode");
        if (mode == null) {
            return defaultMode;
        }
        // -1 is the fallback, so an unrecognised mode can be told apart and replaced by
        // defaultMode.
        Integer parsed = MaskingModeResolver.getInstance().parseMode(String.valueOf(mode), -1);
        return parsed == -1 ? defaultMode : parsed;
    }

    public int parseMode(String value, int defaultMode) {
        return MaskingModeResolver.getInstance().parseMode(value, defaultMode);
    }

    /** The strategy of a name or number; 0 for none or an unknown one. */
    public int parseMaskStrategy(String value) {
        if (value == null) {
            return 0;
        }
        // Trimmed and lower-cased with Locale.US, so case and the device locale do not affect the
        // match: " BOX " gives 1.
        String text = value.trim().toLowerCase(Locale.US);
        for (int i = 0; i < MASK_STRATEGIES.length; i++) {
            if (MASK_STRATEGIES[i].equals(text)) {
                return i;
            }
        }
        try {
            int strategy = Integer.parseInt(text);
            // A number is accepted when it indexes MASK_STRATEGIES: "2" gives 2, while "5" or "-1"
            // gives 0.
            return strategy >= 0 && strategy < MASK_STRATEGIES.length ? strategy : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The actions of a list of labels or names ("Tap", "Swipe"...); null when the value is not a list. */
    public Set<ActionType> parseActionTypes(Object value) {
        // A non-collection, including null, gives null rather than an empty set. ActionSetParser
        // relies on this to tell "not a list" apart from an empty one.
        if (!(value instanceof Collection)) {
            return null;
        }
        Set<ActionType> actions = EnumSet.noneOf(ActionType.class);
        // Null and unknown entries are dropped, and duplicates collapse in the EnumSet.
        for (Object item : (Collection<?>) value) {
            ActionType action = toActionType(item);
            if (action != null) {
                actions.add(action);
            }
        }
        return actions;
    }

    public static ActionType toActionType(Object item) {
        if (item == null) {
            return null;
        }
        String text = String.valueOf(item);
        // The label map is tried first and the constant name through EnumUtils second, so a label
        // wins where both could match.
        ActionType byLabel = ActionType.byLabel.get(text);
        return byLabel != null ? byLabel : EnumUtils.parseEnum(ActionType.class, text);
    }

    /** true for Boolean true and the text "true" (any case). */
    public boolean toBoolean(Object value) {
        // Other objects are judged by their text: "TRUE" gives true, while "yes" or 1 gives false.
        return value instanceof Boolean ? (Boolean) value : value != null && Boolean.parseBoolean(String.valueOf(value));
    }

    public double toDouble(Object value, double defaultValue) {
        // Any Number is widened directly. Other values are parsed from their text, and null or
        // unparseable text gives defaultValue.
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value != null) {
            try {
                return Double.parseDouble(String.valueOf(value));
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}

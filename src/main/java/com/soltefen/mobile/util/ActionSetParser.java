/*
 * Singleton wrapper over ConfigValueParser.parseActionTypes that turns its null result into an
 * empty EnumSet.
 */
package com.soltefen.mobile.util;

import com.soltefen.mobile.events.ActionType;

import java.util.Collection;
import java.util.Set;

/** The actions named in a configuration list (excludedActions). */
public class ActionSetParser {

    public static final ActionSetParser INSTANCE = new ActionSetParser();

    public static ActionSetParser getInstance() {
        return INSTANCE;
    }

    /** Unknown names are skipped; never null. */
    public Set<ActionType> parse(Collection<?> names) {
        Set<ActionType> actions = ConfigValueParser.getInstance().parseActionTypes(names);
        // parseActionTypes returns null only for a non-Collection value. Since the argument is
        // typed as a Collection, this fallback covers a null argument.
        return actions != null ? actions : java.util.EnumSet.noneOf(ActionType.class);
    }
}

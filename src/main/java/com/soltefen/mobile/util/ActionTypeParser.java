/*
 * A second entry point for the same parsing. It forwards to ActionSetParser, so it keeps that
 * class's empty-set result for null input and its skipping of unknown names.
 */
package com.soltefen.mobile.util;

import com.soltefen.mobile.events.ActionType;

import java.util.Collection;

/** The actions named in a configuration list, for the event filter. */
public class ActionTypeParser {

    public static final ActionTypeParser INSTANCE = new ActionTypeParser();

    public static ActionTypeParser getInstance() {
        return INSTANCE;
    }

    public Collection<ActionType> parseActions(Collection<?> names) {
        return ActionSetParser.getInstance().parse(names);
    }
}

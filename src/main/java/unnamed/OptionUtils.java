/*
 * Copies key and value from one List_Items to another through their setters, leaving any other
 * state of the target as it is.
 */
package unnamed;

import com.brinora.data.model.List_Items;

/** Copies the key and text of one list row into another (the checked state is the target's own). */
public final class OptionUtils {

    private OptionUtils() {
    }

    public static void copyItem(List_Items from, List_Items to) {
        to.setKey(from.getKey());
        to.setValue(from.getValue());
    }
}

/*
 * Mutates the two buffers it is given and returns nothing.
 */
package unnamed;

import com.brinora.data.model.RefineSearchCheckBox_ModelClass;

/** Adds a selected option to the running selection: its text and a separator to names, the id separator to ids. */
public final class SelectionTextAppender {

    private SelectionTextAppender() {
    }

    public static void appendSelection(RefineSearchCheckBox_ModelClass item, StringBuffer names, String separator, StringBuffer ids, String idSeparator) {
        // A value "Red" with separator ", " adds "Red, ", so the last item also leaves a trailing
        // separator.
        names.append(item.getValue()).append(separator);
        ids.append(idSeparator);
    }
}

/*
 * Static helpers that append a resource string to a builder; the second name only forwards to the
 * first, so both give the same text.
 */
package unnamed;

import android.content.res.Resources;

/** Finishes a text begun in a StringBuilder with a string resource. */
public final class StringResourceFormatter {

    private StringResourceFormatter() {
    }

    /** The text of prefix followed by the text of resource id. */
    public static String format(Resources resources, int id, StringBuilder prefix) {
        // Changes prefix in place: after the call it holds the full returned text, so reusing the
        // builder repeats the earlier part.
        return prefix.append(resources.getString(id)).toString();
    }

    /** As format: the text of prefix followed by the text of resource id. */
    public static String appendString(Resources resources, int id, StringBuilder prefix) {
        return format(resources, id, prefix);
    }
}

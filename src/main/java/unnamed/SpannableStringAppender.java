/*
 * Stateless helpers; append mutates and returns the same builder, so calls can be chained.
 */
package unnamed;

import android.content.res.Resources;

/** Builds message texts from string resources. */
public final class SpannableStringAppender {

    private SpannableStringAppender() {
    }

    /** Appends the text of resource id and then separator to builder; returns builder. */
    public static StringBuilder append(Resources resources, int id, StringBuilder builder, String separator) {
        // With separator " ", two calls for texts A and B give "A B ", ending in the separator.
        return builder.append(resources.getString(id)).append(separator);
    }
}

/*
 * Turns a reply's code and optional error descriptions into one text to show.
 */
package unnamed;

import android.content.Context;

import com.brinora.R;

/**
 * The message to show for a backend reply's RESPONSECODE: the success text (response_success) for
 * "200", which callers compare the message with to tell a success, else the
 * server's own description (ERRORDESC) when it sent one, else the app's general error text.
 */
public final class ResponseCodeMessages {

    private ResponseCodeMessages() {
    }

    public static String getMessage(String responseCode, Context context, String... errorDesc) {
        // The constant is the receiver, so a null responseCode falls through instead of throwing.
        if ("200".equals(responseCode)) {
            return context.getString(R.string.response_success);
        }
        if (errorDesc != null) {
            // Takes the first description that is non-null and not blank: for (null, "  ", "Bad
            // input") it returns "Bad input". An explicit null array or no arguments fall through
            // to the general text.
            for (String desc : errorDesc) {
                if (desc != null && !desc.trim().isEmpty()) {
                    return desc;
                }
            }
        }
        return context.getString(R.string.common_error_message);
    }
}

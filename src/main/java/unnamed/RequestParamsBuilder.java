/*
 * Both methods do the same work, showProgressAndCreate by delegating to build. Each call shows the
 * dialog and returns a new list, never a shared one.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.brinora.utils.CommonUtilities;

import java.util.ArrayList;

/** Starts a lookup: shows the progress dialog with the message of messageId and gives an empty value list. */
public final class RequestParamsBuilder {

    private RequestParamsBuilder() {
    }

    public static ArrayList<String> build(Resources resources, int messageId, CommonUtilities utilities, Context context) {
        // The dialog is shown before the list exists, so it is already up while the caller fills
        // the list.
        utilities.showProgressDialog(context, resources.getString(messageId));
        return new ArrayList<>();
    }

    public static ArrayList<String> showProgressAndCreate(Resources resources, int messageId, CommonUtilities utilities, Context context) {
        return build(resources, messageId, utilities, context);
    }
}

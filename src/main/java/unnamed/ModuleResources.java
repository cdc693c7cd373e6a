/*
 * Copies three dialog margin dimension ids from the app's R class into static fields when DimenIds
 * is first loaded; the fields are not final, so an assignment changes them for every reader.
 */
package unnamed;

import com.brinora.R;

/**
 * Resource ids read by name, taken from the app's resources of the same name.
 */
public final class ModuleResources {

    public static final class DimenIds {
        public static int dialog_message_top_margin = R.dimen.dialog_message_top_margin;
        public static int dialog_button_top_margin = R.dimen.dialog_button_top_margin;
        public static int dialog_button_end_margin = R.dimen.dialog_button_end_margin;
    }
}

package unnamed;

import android.widget.EditText;

/** Sets prefix + label as the hint of field ("Select " + "Caste"). */
public final class HintHelper {

    private HintHelper() {
    }

    public static void setHint(StringBuilder prefix, String label, EditText field) {
        field.setHint(new StringBuilder(prefix).append(label).toString());
    }
}

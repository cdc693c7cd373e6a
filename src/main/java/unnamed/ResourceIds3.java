/*
 * Groups Android resource identifiers by kind (color, dimension, drawable, id, layout and string)
 * as public static int fields in nested classes. Only IdRes reads its values from the app's R
 * class; the others hold integer literals, so they do not follow changes to the generated ids.
 * None of the fields are final, so any code can reassign them.
 */
package unnamed;

import com.brinora.R;

public final class ResourceIds3 {

    public static final class ColorRes {
        public static int primary = 2131100664;
        public static int secondary = 2131100718;
    }

    public static final class DimenRes {
        public static int marginSmall = 2131165938;
        public static int marginMedium = 2131165939;
        public static int marginLarge = 2131166830;
        public static int marginXLarge = 2131166831;
    }

    public static final class DrawableRes {
        public static int icon = 2131231169;
    }

    /**
     * These values are read from R.id when the class is initialised.
     */
    public static final class IdRes {
        public static int actionCancel = R.id.action_cancel;
        public static int actionDone = R.id.action_done;
        public static int actionRetry = R.id.action_retry;
    }

    public static final class LayoutRes {
        public static int itemLayout = 2131558877;
    }

    public static final class StringRes {
        public static int cancelLabel = 2131952866;
        public static int closeLabel = 2131954613;
        public static int confirmLabel = 2131954683;
        public static int errorLabel = 2131955068;
        public static int loadingLabel = 2131955069;
        public static int messageText = 2131955070;
        public static int retryLabel = 2131955071;
        public static int titleText = 2131955231;
    }
}

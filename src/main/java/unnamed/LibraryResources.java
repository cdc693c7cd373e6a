/*
 * Exposes three dimension resource ids as static fields, each copied from R.dimen.
 */
package unnamed;

import com.brinora.R;

/**
 * Resource ids read by name, taken from the app's resources of the same name.
 */
public final class LibraryResources {

    /**
     * The values are resource ids, not sizes, and must be resolved through Resources before use.
     */
    public static final class Dimens {
        public static int spacing_small = R.dimen.spacing_small;
        public static int spacing_icon = R.dimen.spacing_icon;
        public static int spacing_end = R.dimen.spacing_end;
    }
}

/*
 * Copies the app's gallery_peek_height dimension id into a non-final static field when the class
 * initialises.
 */
package unnamed;

import com.brinora.R;

/**
 * Resource ids read by name, taken from the app's resources of the same name.
 */
public final class DimenResources {

    public static final class dimen {
        public static int gallery_peek_height = R.dimen.gallery_peek_height;
    }
}

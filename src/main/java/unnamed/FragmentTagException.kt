package unnamed

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Raised when a fragment is added through a <fragment> tag; the container may be null.
 */
class FragmentTagException(
    fragment: Fragment,
    parentContainer: ViewGroup?,
) : FragmentException(fragment, "Attempting to use <fragment> tag to add fragment " +
        "$fragment to container $parentContainer") {

    /**
     * The container the fragment was being added to.
     */
    val container: ViewGroup? = parentContainer
}

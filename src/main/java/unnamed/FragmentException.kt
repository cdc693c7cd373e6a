package unnamed

import androidx.fragment.app.Fragment

/**
 * A fault in the use of a fragment, with the fragment it concerns.
 */
abstract class FragmentException(val fragment: Fragment, message: String?) : RuntimeException(message)

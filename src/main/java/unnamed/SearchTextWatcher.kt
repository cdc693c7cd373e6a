/*
 * Re-filters on every edit, after the change has been applied to the text.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * The search box of HoroscopeRightMenuFragment: each change of editText's text narrows the
 * fragment's current list (its adapter) to the options containing that text.
 */
class SearchTextWatcher(private val editText: EditText, private val fragment: HoroscopeRightMenuFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Reads the text from editText rather than s; when the fragment has no adapter yet, the
        // edit is ignored.
        fragment.adapter?.filter(editText.text.toString())
    }
}

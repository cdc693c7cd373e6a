/*
 * Watches a search box and filters the right navigation's registration list on each edit, using
 * only the after-change callback.
 */
package com.brinora.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.Locale

class CommonRightNavigationSearchTextClosure(private val searchEditText: EditText, private val navigation: CommonRightNavigation) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // Reads the field itself, not the passed editable, and lowercases it with the default
        // locale.
        val searchText = searchEditText.text.toString().lowercase(Locale.getDefault())
        navigation.searchFlag = 0
        actionChange(searchText)
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

    private fun actionChange(text: String) {
        if (navigation.commonRegistrationAdapter != null) {
            navigation.commonRegistrationAdapter?.filter(text)
            // Jumps back to the first row after filtering.
            navigation.regListView?.setSelection(0)
        }
    }
}

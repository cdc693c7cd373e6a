/*
 * Holds privacy entries in a mutable list, empty by default; each PrivacyDetails starts with zero
 * Int texts and both flags true.
 */
package com.brinora.data.model

import com.brinora.R

data class PrivacySettingsModelNew(

        var PRIVACYDETAILS: ArrayList<PrivacyDetails> = ArrayList())
    {class PrivacyDetails
        {
            var TITLE = 0
            var LISTTEXT = 0
            var ACCESSTEXT = 0
            var RECOMMENDTEXT = 0
            var VIEWLISTVISIBLE = true;
            var ShowVisibility = true
            var checkPrivacy = ""
            var Tags = ""
            // Image defaults to the ic_privacy_default drawable resource.
            var Image: Int = R.drawable.ic_privacy_default

        }
    }

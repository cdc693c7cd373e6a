/*
 * Holds only static state, in its companion object.
 */
package com.brinora.ui.activities

import androidx.appcompat.app.AppCompatActivity
import com.brinora.data.model.TrustDataModel

/**
 * The web-apps screen; the program uses only its shared state: whether the web pages' cookies
 * must be refreshed (set to 1 after the member's profile changed), and the latest trust-badge data.
 */
open class WebAppsActivity : AppCompatActivity() {
    companion object {
        @JvmField
        var refreshCookieState: Int = 0

        /**
         * Because it is lateinit, reading trustData before anything assigns it throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var trustData: TrustDataModel
    }
}

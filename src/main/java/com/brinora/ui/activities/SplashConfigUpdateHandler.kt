/*
 * Copies the web view URL and registration flag from a registration flow result into Constants and
 * AppState, but only while AppState reports the config as not yet updated.
 */
package com.brinora.ui.activities

import com.brinora.utils.AppState
import com.brinora.utils.Constants
import kotlin.jvm.functions.Function1
import unnamed.GetRegistrationFlowQuery

/**
 * Applies the received registration configuration.
 * Only updates when [AppState.getconfigUpdated] is false.
 */
object SplashConfigUpdateHandler : Function1<GetRegistrationFlowQuery.Data?, Unit> {
    override operator fun invoke(p1: GetRegistrationFlowQuery.Data?) {
        // A null result leaves every value unchanged.
        if (p1 != null) {
            if (!AppState.getconfigUpdated()) {
                Constants.WEBVIEWURL = p1.config.webViewUrl
                // Must run after WEBVIEWURL is assigned, so regRevampPath gets the new URL, the
                // same one stored in regRevampFolderPath.
                AppState.regRevampPath = Constants.WEBVIEWURL
                AppState.regRevampFolderPath = p1.config.webViewUrl
                AppState.registrationFlag = p1.config.registrationFlag
            }
        }
    }
}

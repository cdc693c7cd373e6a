/*
 * Decides whether the splash screen treats the session as valid, stores that flag and the current
 * retry count in Constants, then refreshes the base request and asks the view model for user info.
 */
package com.brinora.ui.activities

import com.brinora.utils.AppState
import com.brinora.utils.Constants
import com.brinora.utils.ConstantsNew
import kotlinx.coroutines.CoroutineScope

// Encapsulate the logic for coroutine processing
class SplashSessionCheckCoroutine(private val activity: SplashScreenActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
            // False only when a session ID exists, timecalc in "min" for its creation time is at
            // most 60, and the previous sourceType equals a non-zero retryCount; e.g. 30, 2 and 2
            // give false.
            val isValidSession: Boolean = if (AppState.sessionId.isNotEmpty() &&  ConstantsNew.timecalc(
                    AppState.sessionCreatedAt,
                    "min"
                ) <= 60
            ) {
                (Constants.sourceType ==  activity.splashViewModel.retryCount && activity.splashViewModel.retryCount != 0).not()
            } else {
                // An empty session ID or a timecalc result over 60 counts as valid.
                true
            }

            Constants.sessionFlag = isValidSession
            // Overwritten only after the comparison, so the next run compares against this retry
            // count.
            Constants.sourceType = activity.splashViewModel.retryCount
            activity.splashViewModel.updateBaseRequest()
            activity.splashViewModel.fetchUserInfo(AppState.encId)

    }
}

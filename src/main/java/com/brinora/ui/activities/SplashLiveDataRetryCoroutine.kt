/*
 * Coroutine body that fetches JSON from the activity's push mapping URL and saves any non-null
 * result along with the given value.
 */
package com.brinora.ui.activities

import kotlinx.coroutines.CoroutineScope

class SplashLiveDataRetryCoroutine(
    private val activity: SplashScreenActivity,
    private val value: String?
) : suspend (CoroutineScope) -> Unit {
    // Logic to run in coroutine
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is saved when fetchJson returns null.
        activity.fetchJson(activity.getPushMappingUrl())?.let {
            // A null value reaches saveConfigData as "null".
            activity.saveConfigData(it, value.toString())
        }

    }
}

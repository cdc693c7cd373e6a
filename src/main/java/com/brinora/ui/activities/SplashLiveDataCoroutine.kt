/*
 * Coroutine body that fetches JSON from the activity's push mapping URL and saves any non-null
 * result together with the given value.
 */
package com.brinora.ui.activities

import kotlinx.coroutines.CoroutineScope

class SplashLiveDataCoroutine(private val activity: SplashScreenActivity, private val value: String?) :
    suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            activity.fetchJson(activity.getPushMappingUrl())?.let {
                // A null value is passed on as the string "null".
                activity.saveConfigData(it, value.toString())
            }
        }
    }

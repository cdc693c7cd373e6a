package com.brinora.ui.activities

import com.brinora.utils.AppState
import kotlin.jvm.functions.Function1

/**
 * Stores the received Firebase registration ID in [AppState.fcmRegId].
 */
object FcmTokenHandler : Function1<String?, Unit> {
    override operator fun invoke(p1: String?) {
        // A null token throws a NullPointerException here.
        AppState.fcmRegId = p1!!
    }
}

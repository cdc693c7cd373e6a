/*
 * Logs Firebase Analytics events and screen views through one shared instance whose
 * FirebaseAnalytics object is created lazily from the application instance. Call
 * getFireBaseInstance before any send method, because each one reads the lateinit
 * firebaseAnalytics field. Every send method except sendAnalyticsEventWithValue also sets the user
 * ID when the member ID is non-empty, and sets a MEMTYPE user property built by userProperty.
 */
package com.brinora.utils

import android.app.Activity
import android.os.Bundle
import com.brinora.CommunityApplication
import com.brinora.ui.activities.HomeScreenActivity
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsOperation {

    companion object {
        lateinit var firebaseAnalytics: FirebaseAnalytics
        private var fireBaseInstance: FirebaseAnalyticsOperation? = null

        fun getFireBaseInstance(): FirebaseAnalyticsOperation {
            if (fireBaseInstance == null) {
                fireBaseInstance = FirebaseAnalyticsOperation()
            }
            if (!this::firebaseAnalytics.isInitialized) {
                firebaseAnalytics = FirebaseAnalytics.getInstance(CommunityApplication.instance)
            }
            return fireBaseInstance as FirebaseAnalyticsOperation
        }
    }

    // The action argument is stored under "Category" and used as the event name.
    fun sendAnalyticsEvent(category: String, action: String, label: String) {
        val bundle = Bundle()
        bundle.putString("Category", action)
        bundle.putString("Action", category)
        bundle.putString("label", label)
        firebaseAnalytics.logEvent(action, bundle)
        if (Constants.MATRIID != "") firebaseAnalytics.setUserId(Constants.MATRIID)
        firebaseAnalytics.setUserProperty("MEMTYPE", userProperty())
    }

    private fun userProperty(): String {
        var property = ""
        val profilestatus: String
        profilestatus = if (Constants.SESSPAIDSTATUS == "1") {
            "P"
        } else if (Constants.SESSPAIDSTATUS == "0") {
            "F"
        } else {
            ""
        }
        // Country "98" gives RI. Any other country, including a null one when cookie info exists,
        // gives NRI. Missing cookie info or an empty country gives an empty part.
        val residentType: String = if (HomeScreenActivity.profileInfo?.COOKIEINFO?.COUNTRY == "98") {
            "RI"
        } else if (HomeScreenActivity.profileInfo?.COOKIEINFO != null && HomeScreenActivity.profileInfo?.COOKIEINFO?.COUNTRY != "") {
            "NRI"
        } else {
            ""
        }
        // Only genders "1" and "0" give a value; any other gender leaves the property empty. For
        // example, gender "1", paid status "0" and country "98" give "MFRI".
        if (Constants.USER_GENDER == "1") {
            property = "M" + profilestatus + residentType
        } else if (Constants.USER_GENDER == "0") {
            property = "F" + profilestatus + residentType
        }
        return property
    }

    fun sendAnalyticsEventWithValue(
        category: String,
        action: String,
        label: String,
        value: Long
    ) {
        val params = Bundle()
        params.putString("Category", category)
        params.putString("Action", action)
        params.putString("label", label)
        params.putLong("value", value)

        // Uses category as the event name and, unlike the other send methods, sets no user ID or
        // MEMTYPE property.
        firebaseAnalytics.logEvent(category, params)
    }

    fun sendScreenData(context: Activity, screenName: String) {
        // Any failure inside this block is caught and ignored, including an uninitialized
        // analytics field, so it does not reach the caller.
        try {
            firebaseAnalytics.setCurrentScreen(context, screenName, context.javaClass.simpleName)
            if (Constants.MATRIID != "") firebaseAnalytics.setUserId(Constants.MATRIID)
            firebaseAnalytics.setUserProperty("MEMTYPE", userProperty())
        } catch (e: Throwable) {
        }
    }

    fun sendWebAppsAnalyticsEvent(category: String, action: String, label: String) {
        val bundle = Bundle()
        bundle.putString("Category", category)
        bundle.putString("Action", action)
        bundle.putString("label", label)
        // Uses the same keys as sendAnalyticsEventWithValue, but sends no value and uses the
        // category as the event name.
        firebaseAnalytics.logEvent(category, bundle)
        if (Constants.MATRIID != "") firebaseAnalytics.setUserId(Constants.MATRIID)
        firebaseAnalytics.setUserProperty("MEMTYPE", userProperty())
    }
}

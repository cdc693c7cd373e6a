/*
 * Shows four trust badge cards (contact, identity, professional, profile) filled from a
 * TrustDataModel that TrustViewModel delivers through the java.util.Observer callback, and starts
 * CameraActivity or ManagePhotosActivity for the upload an option names. onCreate either binds the
 * layout and fetches badges, or, on a web-app launch, skips the layout and goes straight to
 * launchCameraForBadge using intent extras. Option labels set while binding double as routing keys
 * in launchCameraForBadge. A profile gesture upload with location type "1" first needs the
 * permission, a location settings check and a fused location fix before the instruction dialog
 * opens. Request code 1001 results refetch the badges or finish the screen.
 */
package com.brinora.view.trustbagde

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.brinora.R
import com.brinora.data.model.TrustDataModel
import com.brinora.helpers.CustomButton
import com.brinora.ui.activities.BaseScreenActivity
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.ui.activities.ManagePhotosActivity
import com.brinora.ui.activities.ViewProfileActivity
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.PermissionsHelper
import com.brinora.viewmodel.trustbagde.TrustViewModel
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes

import java.util.Observable
import java.util.Observer
import java.util.concurrent.TimeUnit

import unnamed.TrustBadgeBinding

/**
 * Observes the view model for badge data and handles the back button click; every other button
 * gets a lambda listener inside bindTrustData.
 */
class TrustBadgeActivity : BaseScreenActivity(), Observer, View.OnClickListener {

    /**
     * Created with the activity, but only registered as an observable and lifecycle observer in
     * the non-web branch of onCreate.
     */
    private val viewModel: TrustViewModel = TrustViewModel()
    /**
     * Assigned only in the non-web branch of onCreate. Code reachable on a web-app launch must not
     * touch it, which is why onActivityResult reaches it only after testing fromWebApp.
     */
    private lateinit var binding: TrustBadgeBinding
    /**
     * Created in onCreate before the web/non-web split, so the gesture path can reach
     * requestLocation from either branch.
     */
    private var locationClient: FusedLocationProviderClient? = null
    private var locationRequest: LocationRequest? = null
    /**
     * Replaced on every requestLocation call; stopLocationUpdates removes whatever callback this
     * field holds when it runs.
     */
    var locationCallback: LocationCallback? = null
    private var googleApiClient: GoogleApiClient? = null
    /**
     * Latest fix from the callbacks. It is never cleared, so a fix from an earlier request still
     * lets showInstructionDialog attach lat and long.
     */
    private var lastLocation: Location? = null
    /**
     * Passed to startResolutionForResult and matched in onActivityResult to retry requestLocation
     * after the user answers the settings prompt.
     */
    var locationRequestCode = 999
    /**
     * Set to "1" or "2" by bindTrustData or the web branch of onCreate; "1" routes the gesture
     * option through the permission and location flow, and any other value opens the instruction
     * dialog directly.
     */
    var profileLocationType = ""
    /**
     * Loaded into the instruction dialog's image; filled from GESTUREIMGURL when binding, or from
     * the "gestureImage" extra on a web-app launch.
     */
    var gestureImageUrl = ""
    /**
     * Starts true and is only ever set to false, by any card that lands in a pending or rejected
     * branch. It is not reset between binds, so one such state stays recorded for the rest of the
     * activity.
     */
    var badgeEnabled = true
    /**
     * Read from the "from" extra; only "EditProf" and "webApps" (case-insensitive) change what
     * onBackPressed does.
     */
    var sourceScreen = ""
    var fromIntermediate = false
    /**
     * Read from the "isWepApp" extra in onCreate; when true the layout is never inflated and
     * results are forwarded to the caller.
     */
    var fromWebApp = false
    /**
     * Reset by each requestLocation call so that only the first usable fix opens the instruction
     * dialog.
     */
    private var locationFetched = false
    /**
     * Mirrors IDENTITYSTATUS from the last bind; onBackPressed returns RESULT_OK to a "webApps"
     * caller only when it is "1" or "2".
     */
    var identityStatus = "0"

    /**
     * Runs a settings check for a high-accuracy request and, if it passes and fine location is
     * granted, subscribes the callback below through locationClient. When a fix arrives the
     * instruction dialog opens for locationType. If the settings need changing, the system prompt
     * is shown and onActivityResult calls this method again.
     */
    private fun requestLocation(locationType: String) {
        locationRequest = LocationRequest()
        locationRequest!!.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        // Interval 10000 ms is 10 s between fixes, fastest 2000 ms is 2 s, and the max wait of
        // TimeUnit.SECONDS.toMillis(10) is 10000 ms, so batched fixes are not held back beyond one
        // interval.
        locationRequest!!.setInterval(10000)
        locationRequest!!.setFastestInterval(2000)
        locationRequest!!.setMaxWaitTime(TimeUnit.SECONDS.toMillis(10))

        // The settings check is built from the same request that is later subscribed, so a passing
        // check covers exactly that accuracy and interval.
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest!!)
        val locationSettingsRequest = builder.build()

        // The callback closes over `locationType`, the type this call was made with.
        locationFetched = false
        // A fresh anonymous callback each call. Both overrides share the locationFetched guard, so
        // whichever sees a fix first opens the dialog and unsubscribes, and later events from this
        // subscription do nothing.
        locationCallback = object : LocationCallback() {
            // When availability changes and a fix is already held, the dialog opens once. Without
            // a fix the current subscription keeps running until onLocationResult delivers one.
            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                if (lastLocation != null && !locationFetched) {
                    showInstructionDialog(locationType)
                    stopLocationUpdates()
                    locationFetched = true
                }
            }

            override fun onLocationResult(locationResult: LocationResult) {
                // Overwrites the shared field on every result, so the Continue button later reads
                // the newest fix, not the one that opened the dialog.
                lastLocation = locationResult.lastLocation
                if (lastLocation != null && !locationFetched) {
                    showInstructionDialog(locationType)
                    stopLocationUpdates()
                    locationFetched = true
                }
            }
        }

        // This client is only built and connected here and disconnected at the next call or at
        // destroy. The actual updates go through `locationClient`, which is created in onCreate.
        googleApiClient?.disconnect()
        googleApiClient = GoogleApiClient.Builder(this).addApi(LocationServices.API).build()
        googleApiClient!!.connect()

            // Start updates once the location settings check passes
            val task = LocationServices.getSettingsClient(this).checkLocationSettings(locationSettingsRequest)

            // On a passing check, updates start only when fine location is already granted;
            // otherwise the listener returns with no subscription and no dialog.
            // launchCameraForBadge asks for that permission before calling here.
            task.addOnSuccessListener { locationResponse: LocationSettingsResponse? ->
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return@addOnSuccessListener
                }
                // Task success listeners added without an executor run on the main thread, so
                // Looper.myLooper() is the main looper and the callbacks can touch views directly.
                locationClient!!.requestLocationUpdates(locationRequest!!, locationCallback as LocationCallback, Looper.myLooper())
            }.addOnFailureListener(this) { exception ->
            when ((exception as ApiException).statusCode) {
                // The user can fix settings from a system prompt. Its outcome comes back through
                // onActivityResult with locationRequestCode, and RESULT_OK starts a brand-new
                // request.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    val resolvable = exception as ResolvableApiException
                    try {
                        resolvable.startResolutionForResult(this, locationRequestCode)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Updates are only requested on the success path, so on every failure branch
                    // this call just removes the current callback, and no dialog opens for this
                    // attempt.
                    stopLocationUpdates();
                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    stopLocationUpdates();
                }
                else -> stopLocationUpdates()
            }
        };
    }


    /**
     * Dereferences locationCallback with !!, so it may only run after requestLocation has set the
     * field; onDestroy checks for null before calling.
     */
    private fun stopLocationUpdates() {
        locationClient?.removeLocationUpdates(locationCallback!!)
    }


    /**
     * Runs for each notification from the view model. The spinner is hidden whatever the argument
     * is; a TrustDataModel is bound, the Int 20120 swaps the content for the error layout, and any
     * other value leaves the views as they are.
     */
    override fun update(o: Observable?, arg: Any?) {
        binding.progressBar.visibility = View.GONE
        if (arg is TrustDataModel) {
            bindTrustData(arg)
        } else if (arg is Int && arg == 20120) {
            binding.contentLayout.visibility = View.GONE
            binding.errorLayout.root.setVisibility(View.VISIBLE)
        }
    }


    /**
     * Set by the "Change ID" link to show the full identity document list again instead of the
     * sub-status. Every fetch clears it first, so fresh data always starts in the sub-status view.
     */
    var changeIdRequested = false;
    /**
     * Can run many times: after each fetch and after each Change ID tap. Each present badge card
     * first hides its rows and then reveals what its status needs; a null badge object leaves that
     * card untouched. Click listeners are reassigned on every run and capture the latest
     * trustData.
     */
    private fun bindTrustData(trustData: TrustDataModel) {
        binding.contentLayout.visibility = View.VISIBLE
        binding.errorLayout.root.setVisibility(View.GONE)

        // The level image is chosen by the shared helper from LEVELS; only the header text is
        // decided here.
        CommonServiceCodes.getInstance().setTrustBadgeImageLevel(trustData.LEVELS, binding.trustLevelImage)
        gestureImageUrl = trustData.GESTUREIMGURL
        // Only level "4" swaps the header text. Any other level leaves whatever the header shows
        // already, which onCreate sets to the default title.
        if (trustData.LEVELS != null) {
            if (trustData.LEVELS.equals("4", true))
                binding.headerTitle.text = getString(R.string.trust_badge_title_level_four)
        }
        //Contact
        if (trustData.BADGES.CONTACT != null) {
            // The contact card only displays a state; it gets no options or click listeners, and
            // only CONTACTVERIFIED "1" turns it green with a ticked subtitle.
            binding.contactCard.badgeName.text = getString(R.string.contact_badge)
            binding.contactCard.badgeCard.strokeColor = ContextCompat.getColor(this, R.color.badge_default)
            binding.contactCard.verifiedBadge.visibility = View.GONE
            binding.contactCard.titleText.visibility = View.GONE
            binding.contactCard.idconsent.visibility = View.GONE
            binding.contactCard.subtitleIcon.visibility = View.GONE
            binding.contactCard.subtitleText.visibility = View.GONE
            binding.contactCard.firstOption.visibility = View.GONE
            binding.contactCard.secondOption.visibility = View.GONE
            binding.contactCard.thirdOption.visibility = View.GONE
            binding.contactCard.statusIcon.visibility = View.GONE
            binding.contactCard.statusText.visibility = View.GONE
            binding.contactCard.uploadOption.visibility = View.GONE

            //Verified
            if (trustData.BADGES.CONTACT.CONTACTVERIFIED.equals("1", true)) {
                binding.contactCard.badgeCard.strokeColor = ContextCompat.getColor(this, R.color.badge_verified)
                binding.contactCard.verifiedBadge.visibility = View.VISIBLE
                binding.contactCard.verifiedBadge.background = ContextCompat.getDrawable(this, R.drawable.ic_right_white)
                binding.contactCard.subtitleIcon.visibility = View.VISIBLE
                binding.contactCard.subtitleIcon.setImageResource(R.drawable.tick)
                binding.contactCard.subtitleText.visibility = View.VISIBLE
                binding.contactCard.subtitleText.text = trustData.BADGES.CONTACT.CONTACTSTATUS
            }
        }
        //identity
        if (trustData.BADGES.IDENTITY != null) {
            binding.identityCard.verifiedBadge.visibility = View.GONE
            binding.identityCard.badgeName.text = getString(R.string.identity_badge)
            binding.identityCard.verifiedBadge.visibility = View.GONE
            binding.identityCard.titleText.visibility = View.GONE
            binding.identityCard.subtitleIcon.visibility = View.GONE
            binding.identityCard.subtitleText.visibility = View.GONE
            binding.identityCard.firstOption.visibility = View.GONE
            binding.identityCard.secondOption.visibility = View.GONE
            binding.identityCard.thirdOption.visibility = View.GONE
            binding.identityCard.fourthOption.visibility = View.GONE
            binding.identityCard.statusIcon.visibility = View.GONE
            binding.identityCard.statusText.visibility = View.GONE
            binding.identityCard.uploadOption.visibility = View.GONE
            binding.identityCard.verifiedBadge.background = ContextCompat.getDrawable(this, R.drawable.ic_right_white)
            // Title and subtitle are written on every bind. Because subtitleText is reset here,
            // the " - Change ID" link appended further down does not pile up across rebinds.
            binding.identityCard.titleText.text = trustData.BADGES.IDENTITY.IDENTITYTITLE
            binding.identityCard.subtitleText.text = trustData.BADGES.IDENTITY.IDENTITYSUBTITLE
            binding.identityCard.titleText.visibility = View.VISIBLE
            binding.identityCard.subtitleText.visibility = View.VISIBLE
            binding.identityCard.idconsent.visibility = View.GONE
            // Rebuilds the consent text with its info links on every bind; the checkbox stays
            // hidden unless a branch below shows document options.
            applyLinkSpans(binding.identityCard.idconsent)
            binding.identityCard.badgeCard.strokeColor = ContextCompat.getColor(this, R.color.badge_default)
            val identityStatus = trustData.BADGES.IDENTITY.IDENTITYSTATUS
            // The local shadows the field, so it is copied into the field explicitly for
            // onBackPressed.
            this.identityStatus = identityStatus
            // "0" means nothing accepted yet, "1" and "2" mean verified ("2" also shows the
            // verified badge), and any other value shows the rejected border with the full
            // document list again.
            when (identityStatus) {

                "0" -> {
                    badgeEnabled = false
                    // With an empty sub-status, the front-side document choices appear with the
                    // consent box. thirdOption gets a label but stays GONE, so four buttons show.
                    if ((trustData.BADGES.IDENTITY.IDENTITYSUBSTATUS.isEmpty() && trustData.BADGES.IDENTITY.IDENTITYSUBSTATUS.isEmpty())) {
                        binding.identityCard.firstOption.visibility = View.VISIBLE
                        binding.identityCard.secondOption.visibility = View.VISIBLE
                        binding.identityCard.thirdOption.visibility = View.GONE
                        binding.identityCard.uploadOption.visibility = View.VISIBLE
                        binding.identityCard.fourthOption.visibility = View.VISIBLE
                        binding.identityCard.idconsent.visibility = View.VISIBLE
                        binding.identityCard.firstOption.text = getString(R.string.identity_document_type_2)
                        binding.identityCard.secondOption.text = getString(R.string.identity_document_type_9)
                        binding.identityCard.thirdOption.text = getString(R.string.identity_document_type_1)
                        binding.identityCard.uploadOption.text = getString(R.string.identity_document_type_4)
                        binding.identityCard.fourthOption.text = getString(R.string.identity_document_type_10)
                    } else {
                        // With a non-empty sub-status, the card shows that status with a tick and
                        // offers only the back-side upload. A Change ID tap switches it to the
                        // full front-side list instead.
                        if (changeIdRequested)
                        {
                            binding.identityCard.firstOption.visibility = View.VISIBLE
                            binding.identityCard.secondOption.visibility = View.VISIBLE
                            binding.identityCard.thirdOption.visibility = View.GONE
                            binding.identityCard.fourthOption.visibility = View.VISIBLE
                            binding.identityCard.uploadOption.visibility = View.VISIBLE
                            binding.identityCard.idconsent.visibility = View.VISIBLE
                            binding.identityCard.firstOption.text = getString(R.string.identity_document_type_2)
                            binding.identityCard.secondOption.text = getString(R.string.identity_document_type_9)
                            binding.identityCard.thirdOption.text = getString(R.string.identity_document_type_1)
                            binding.identityCard.fourthOption.text = getString(R.string.identity_document_type_10)
                            binding.identityCard.uploadOption.text = getString(R.string.identity_document_type_4)
                        }
                        else {
                            binding.identityCard.statusIcon.setImageResource(R.drawable.tick)
                            binding.identityCard.statusIcon.visibility = View.VISIBLE
                            binding.identityCard.statusText.text = trustData.BADGES.IDENTITY.IDENTITYSUBSTATUS
                            // The link is bold, tinted with the verified color and drawn without
                            // underline. Tapping it sets changeIdRequested and rebinds the same
                            // trustData, so the card switches locally without a network call.
                            val builder = SpannableString(" - Change ID")
                            builder.setSpan(StyleSpan(Typeface.BOLD), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.badge_verified)), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            builder.setSpan(object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    changeIdRequested = true
                                    bindTrustData(trustData)
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    ds.isUnderlineText = false
                                }
                            }, 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            binding.identityCard.subtitleText.append(builder)
                            // ClickableSpan only receives taps when the TextView has a
                            // LinkMovementMethod.
                            binding.identityCard.subtitleText.movementMethod = LinkMovementMethod.getInstance()
                            binding.identityCard.statusText.visibility = View.VISIBLE
                            binding.identityCard.uploadOption.visibility = View.VISIBLE
                            // This label maps in launchCameraForBadge to a "Back" side upload
                            // whose type is IDENTITYCATEGORY.
                            binding.identityCard.uploadOption.text = getString(R.string.identity_document_back)
                        }
                    }
                }

                "1", "2" -> {
                    // Verified states get the verified border and a ticked subtitle and keep no
                    // upload options.
                    binding.identityCard.badgeCard.strokeColor = ContextCompat.getColor(this, R.color.badge_verified)
                    binding.identityCard.subtitleIcon.visibility = View.VISIBLE
                    binding.identityCard.subtitleIcon.setImageResource(R.drawable.tick)
                    if (trustData.BADGES.IDENTITY.IDENTITYSTATUS.equals("2", true))
                        binding.identityCard.verifiedBadge.visibility = View.VISIBLE
                }

                else -> {
                    // Rejected: the card shows the cross and the same front-side choices as a
                    // fresh start.
                    badgeEnabled = false
                    binding.identityCard.badgeCard.strokeColor = ContextCompat.getColor(this, R.color.badge_rejected)
                    binding.identityCard.subtitleIcon.visibility = View.VISIBLE
                    binding.identityCard.subtitleIcon.setImageResource(R.drawable.cross)
                    binding.identityCard.firstOption.visibility = View.VISIBLE
                    binding.identityCard.secondOption.visibility = View.VISIBLE
                    binding.identityCard.thirdOption.visibility = View.GONE
                    binding.identityCard.fourthOption.visibility = View.VISIBLE
                    binding.identityCard.uploadOption.visibility = View.VISIBLE
                    binding.identityCard.idconsent.visibility = View.VISIBLE
                    binding.identityCard.firstOption.text = getString(R.string.identity_document_type_2)
                    binding.identityCard.secondOption.text = getString(R.string.identity_document_type_9)
                    binding.identityCard.thirdOption.text = getString(R.string.identity_document_type_1)
                    binding.identityCard.fourthOption.text = getString(R.string.identity_document_type_10)
                    binding.identityCard.uploadOption.text = getString(R.string.identity_document_type_4)
                }

            }

            // Each identity option, extraOption included, opens the camera only when the consent
            // box is checked, and shows a short toast otherwise. The button's current label is the
            // routing key, so relabeling a button changes where it leads.
            binding.identityCard.firstOption.setOnClickListener {
                if (binding.identityCard.idconsent.isChecked) {
                    launchCameraForBadge(getString(R.string.identity_badge), binding.identityCard.firstOption.text, trustData.BADGES.IDENTITY.IDENTITYCATEGORY)
                } else {
                    Toast.makeText(this, getString(R.string.id_consent_required), Toast.LENGTH_SHORT).show()
                }
            }
            binding.identityCard.secondOption.setOnClickListener {
                if (binding.identityCard.idconsent.isChecked) {
                    launchCameraForBadge(getString(R.string.identity_badge), binding.identityCard.secondOption.text, trustData.BADGES.IDENTITY.IDENTITYCATEGORY)
                } else {
                    Toast.makeText(this, getString(R.string.id_consent_required), Toast.LENGTH_SHORT).show()
                }
            }
            binding.identityCard.thirdOption.setOnClickListener {
                if (binding.identityCard.idconsent.isChecked) {
                    launchCameraForBadge(getString(R.string.identity_badge), binding.identityCard.thirdOption.text, trustData.BADGES.IDENTITY.IDENTITYCATEGORY)
                } else {
                    Toast.makeText(this, getString(R.string.id_consent_required), Toast.LENGTH_SHORT).show()
                }
            }
            binding.identityCard.uploadOption.setOnClickListener {
                if (binding.identityCard.idconsent.isChecked) {
                    launchCameraForBadge(getString(R.string.identity_badge), binding.identityCard.uploadOption.text, trustData.BADGES.IDENTITY.IDENTITYCATEGORY)
                } else {
                    Toast.makeText(this, getString(R.string.id_consent_required), Toast.LENGTH_SHORT).show()
                }
            }
            binding.identityCard.extraOption.setOnClickListener {
                if (binding.identityCard.idconsent.isChecked) {
                    launchCameraForBadge(getString(R.string.identity_badge), binding.identityCard.extraOption.text, trustData.BADGES.IDENTITY.IDENTITYCATEGORY)
                } else {
                    Toast.makeText(this, getString(R.string.id_consent_required), Toast.LENGTH_SHORT).show()
                }
            }
            binding.identityCard.fourthOption.setOnClickListener {
                if (binding.identityCard.idconsent.isChecked) {
                    launchCameraForBadge(getString(R.string.identity_badge), binding.identityCard.fourthOption.text, trustData.BADGES.IDENTITY.IDENTITYCATEGORY)
                } else {
                    Toast.makeText(this, getString(R.string.id_consent_required), Toast.LENGTH_SHORT).show()
                }
            }
        }

        //Professional
        if (trustData.BADGES.PROFESSIONAL != null) {
            // Unlike the other cards, the professional reset also hides extraOption, which the
            // occupation pass below can reveal.
            binding.professionalCard.verifiedBadge.visibility = View.GONE
            binding.professionalCard.titleText.visibility = View.VISIBLE
            binding.professionalCard.subtitleText.visibility = View.VISIBLE
            binding.professionalCard.idconsent.visibility = View.GONE
            binding.professionalCard.subtitleIcon.visibility = View.GONE
            binding.professionalCard.firstOption.visibility = View.GONE
            binding.professionalCard.secondOption.visibility = View.GONE
            binding.professionalCard.thirdOption.visibility = View.GONE
            binding.professionalCard.statusIcon.visibility = View.GONE
            binding.professionalCard.statusText.visibility = View.GONE
            binding.professionalCard.uploadOption.visibility = View.GONE
            binding.professionalCard.extraOption.visibility = View.GONE

            binding.professionalCard.badgeName.text = getString(R.string.professional_badge)
            binding.professionalCard.badgeCard.strokeColor = ContextCompat.getColor(this, R.color.badge_default)
            binding.professionalCard.verifiedBadge.background = ContextCompat.getDrawable(this, R.drawable.ic_right_white)
            // Texts are filled before the status passes run; those passes only decide visibility,
            // icons and colors, and override statusText in rejected cases.
            binding.professionalCard.titleText.text = trustData.BADGES.PROFESSIONAL.PROFESSTITLE
            binding.professionalCard.subtitleText.text = trustData.BADGES.PROFESSIONAL.PROFESSSUBTITLE
            binding.professionalCard.statusText.text = trustData.BADGES.PROFESSIONAL.PROFESSSTATUS

            // These are compared as "0", "1", "2" and otherwise parsed with toInt() for the
            // greater-than-2 tests, so values other than empty must be numeric text or toInt()
            // throws NumberFormatException.
            val educationStatus = trustData.BADGES.PROFESSIONAL.EDUCATIONSTATUS
            val occupationStatus = trustData.BADGES.PROFESSIONAL.OCCUPATIONSTATUS


            // The education pass runs first; the occupation pass after it can overwrite visibility
            // and border color set here.
            when (educationStatus) {
                "0" -> {
                    // An education button is added: in the upload slot when occupation is "1" or
                    // "2", otherwise in firstOption, leaving the second slot for the occupation
                    // button.
                    badgeEnabled = false
                    if (occupationStatus.equals("1", true) || occupationStatus.equals("2", true)) {
                        binding.professionalCard.uploadOption.visibility = View.VISIBLE
                        binding.professionalCard.uploadOption.text = getString(R.string.education_document)
                    } else {
                        binding.professionalCard.firstOption.visibility = View.VISIBLE
                        binding.professionalCard.firstOption.text = getString(R.string.education_document)
                    }
                }

                "1", "2" -> {
                    // PROFESSSHOWSUBTITLE "3" shows only the ticked subtitle and also makes the
                    // code skip the whole occupation pass below.
                    if (trustData.BADGES.PROFESSIONAL.PROFESSSHOWSUBTITLE.equals("3", true)) {
                        binding.professionalCard.subtitleIcon.visibility = View.VISIBLE
                        binding.professionalCard.subtitleIcon.setImageResource(R.drawable.tick)
                        binding.professionalCard.subtitleText.visibility = View.VISIBLE
                        if (educationStatus.equals("1", true))
                            binding.professionalCard.badgeCard.strokeColor = ContextCompat.getColor(this, R.color.badge_verified)
                        else if (educationStatus.equals("2", true)) {
                            binding.professionalCard.badgeCard.strokeColor = ContextCompat.getColor(this, R.color.badge_verified)
                            binding.professionalCard.verifiedBadge.visibility = View.VISIBLE
                        }
                    } else if (occupationStatus.equals("0", true)) {
                        binding.professionalCard.statusIcon.visibility = View.VISIBLE
                        binding.professionalCard.statusIcon.setImageResource(R.drawable.tick)
                        binding.professionalCard.statusText.visibility = View.VISIBLE
                        binding.professionalCard.subtitleIcon.visibility = View.GONE
                        binding.professionalCard.subtitleText.visibility = View.VISIBLE
                    } else if (occupationStatus.equals("2", true) && educationStatus.equals("1", true)) {
                        binding.professionalCard.subtitleIcon.visibility = View.VISIBLE
                        binding.professionalCard.subtitleIcon.setImageResource(R.drawable.tick)
                        binding.professionalCard.subtitleText.visibility = View.VISIBLE
                        binding.professionalCard.statusIcon.setImageResource(R.drawable.tick)
                        binding.professionalCard.statusIcon.visibility = View.VISIBLE
                        binding.professionalCard.statusText.visibility = View.VISIBLE
                        binding.professionalCard.badgeCard.strokeColor = ContextCompat.getColor(this, R.color.badge_verified)
                    } else if (occupationStatus.equals("2", true) && educationStatus.equals("2", true))
                    {
                        binding.professionalCard.badgeCard.strokeColor = ContextCompat.getColor(this, R.color.badge_verified)
                        binding.professionalCard.verifiedBadge.visibility = View.VISIBLE
                    }
                    else if (occupationStatus != null && occupationStatus.isNotEmpty() && occupationStatus.toInt() > 2) {
                        binding.professionalCard.subtitleIcon.visibility = View.VISIBLE
                        binding.professionalCard.subtitleIcon.setImageResource(R.drawable.tick)
                        binding.professionalCard.subtitleText.visibility = View.VISIBLE
                    }
                }

                else -> {
                    badgeEnabled = false
                    // Education above "2" counts as rejected. Example: education "3", occupation
                    // "1" gives a rejected border, crossed status and an education re-upload
                    // button; occupation above "2" uses the subtitle row and firstOption instead.
                    if (educationStatus.isNotEmpty() && educationStatus.toInt() > 2 && occupationStatus != null && occupationStatus.isNotEmpty() && occupationStatus.toInt() <= 2) {
                        binding.professionalCard.badgeCard.strokeColor = ContextCompat.getColor(this, R.color.badge_rejected)
                        binding.professionalCard.statusIcon.visibility = View.VISIBLE
                        binding.professionalCard.statusIcon.setImageResource(R.drawable.cross)
                        binding.professionalCard.statusText.visibility = View.VISIBLE
                        if (trustData.BADGES.PROFESSIONAL.PROFESSSHOWSUBTITLE != null && trustData.BADGES.PROFESSIONAL.PROFESSSHOWSUBTITLE.equals("3", true)) {
                            binding.professionalCard.statusText.text = trustData.BADGES.PROFESSIONAL.PROFESSSUBTITLE
                            binding.professionalCard.subtitleText.visibility = View.GONE
                            binding.professionalCard.subtitleIcon.visibility = View.GONE
                        }
                        else
                            binding.professionalCard.statusText.text = trustData.BADGES.PROFESSIONAL.PROFESSSTATUS
                        binding.professionalCard.uploadOption.visibility = View.VISIBLE
                        binding.professionalCard.uploadOption.text = getString(R.string.education_document)
                    } else if (educationStatus.isNotEmpty() && educationStatus.toInt() > 2 && occupationStatus != null && occupationStatus.isNotEmpty() && occupationStatus.toInt() > 2) {
                        binding.professionalCard.badgeCard.strokeColor = ContextCompat.getColor(this, R.color.badge_rejected)
                        binding.professionalCard.subtitleIcon.visibility = View.VISIBLE
                        binding.professionalCard.subtitleIcon.setImageResource(R.drawable.cross)
                        binding.professionalCard.subtitleText.visibility = View.VISIBLE
                        binding.professionalCard.subtitleText.text = trustData.BADGES.PROFESSIONAL.PROFESSSUBTITLE
                        binding.professionalCard.firstOption.visibility = View.VISIBLE
                        // INVISIBLE rather than GONE keeps the second slot's space in the layout.
                        binding.professionalCard.secondOption.visibility = View.INVISIBLE
                        binding.professionalCard.firstOption.text = getString(R.string.education_document)
                    } else {
                        // Reached when education is rejected and occupation is empty or null, or
                        // when education is empty text.
                        binding.professionalCard.badgeCard.strokeColor = ContextCompat.getColor(this, R.color.badge_rejected)
                        binding.professionalCard.statusIcon.visibility = View.VISIBLE
                        binding.professionalCard.statusIcon.setImageResource(R.drawable.cross)
                        binding.professionalCard.statusText.visibility = View.VISIBLE
                        // Guards on both statuses being non-empty before converting
                        // `occupationStatus`.
                        if (educationStatus.isNotEmpty() && occupationStatus.isNotEmpty() && occupationStatus.toInt() > 2) binding.professionalCard.statusText.text = trustData.BADGES.PROFESSIONAL.PROFESSSTATUS
                        else binding.professionalCard.statusText.text = trustData.BADGES.PROFESSIONAL.PROFESSSUBTITLE
                        binding.professionalCard.uploadOption.visibility = View.VISIBLE
                        binding.professionalCard.uploadOption.text = getString(R.string.education_document)
                    }
                }

            }
            // Runs only when show-subtitle is not "3". Example: education "3", occupation "0"
            // first shows the education re-upload, then this pass adds the occupation button in
            // extraOption, so both uploads are offered.
            if (!trustData.BADGES.PROFESSIONAL.PROFESSSHOWSUBTITLE.equals("3", true)) {
                when (occupationStatus) {
                    "0" -> {
                        badgeEnabled = false
                        if (educationStatus.equals("1", true) || educationStatus.equals("2", true)) {
                            binding.professionalCard.uploadOption.visibility = View.VISIBLE
                            binding.professionalCard.uploadOption.text = getString(R.string.occupation_document)
                        } else {
                            if (educationStatus.isNotEmpty() && educationStatus.toInt() > 2) {
                                binding.professionalCard.extraOption.visibility = View.VISIBLE
                                binding.professionalCard.extraOption.text = getString(R.string.occupation_document)
                            } else {
                                binding.professionalCard.secondOption.visibility = View.VISIBLE
                                binding.professionalCard.secondOption.text = getString(R.string.occupation_document)
                            }
                        }
                    }

                    "1", "2" -> if (educationStatus.isNotEmpty() && educationStatus.toInt() > 2) {
                        binding.professionalCard.subtitleIcon.visibility = View.VISIBLE
                        binding.professionalCard.subtitleIcon.setImageResource(R.drawable.tick)
                        binding.professionalCard.subtitleText.visibility = View.VISIBLE
                    } else if (educationStatus.equals("0", true)) {
                        binding.professionalCard.subtitleIcon.visibility = View.GONE
                        binding.professionalCard.subtitleText.visibility = View.VISIBLE
                        binding.professionalCard.statusIcon.setImageResource(R.drawable.tick)
                        binding.professionalCard.statusIcon.visibility = View.VISIBLE
                        binding.professionalCard.statusText.visibility = View.VISIBLE
                    } else if (educationStatus.equals("1", true)) {
                        binding.professionalCard.badgeCard.strokeColor = ContextCompat.getColor(this, R.color.badge_verified)
                        binding.professionalCard.subtitleIcon.setImageResource(R.drawable.tick)
                        binding.professionalCard.subtitleIcon.visibility = View.GONE
                        binding.professionalCard.subtitleText.visibility = View.GONE
                        binding.professionalCard.statusIcon.setImageResource(R.drawable.tick)
                        binding.professionalCard.statusIcon.visibility = View.VISIBLE
                        binding.professionalCard.statusText.visibility = View.VISIBLE
                        if (occupationStatus.equals("2", true)) {
                            binding.professionalCard.subtitleIcon.visibility = View.VISIBLE
                            binding.professionalCard.subtitleText.visibility = View.VISIBLE
                        }
                    } else if (educationStatus.equals("2", true)) {
                        binding.professionalCard.badgeCard.strokeColor = ContextCompat.getColor(this, R.color.badge_verified)
                        binding.professionalCard.statusIcon.visibility = View.VISIBLE
                        binding.professionalCard.statusIcon.setImageResource(R.drawable.tick)
                        binding.professionalCard.statusText.visibility = View.VISIBLE
                        binding.professionalCard.subtitleIcon.setImageResource(R.drawable.tick)
                        binding.professionalCard.subtitleIcon.visibility = View.VISIBLE
                        binding.professionalCard.subtitleText.visibility = View.VISIBLE
                    } else {
                        binding.professionalCard.statusIcon.visibility = View.VISIBLE
                        binding.professionalCard.statusIcon.setImageResource(R.drawable.tick)
                        binding.professionalCard.statusText.visibility = View.VISIBLE
                        binding.professionalCard.subtitleIcon.visibility = View.GONE
                        binding.professionalCard.subtitleText.visibility = View.GONE
                    }

                    else -> {
                        // Occupation above "2" or any other value counts as rejected and clears
                        // badgeEnabled.
                        badgeEnabled = false
                        if (educationStatus.isNotEmpty() && educationStatus.toInt() > 2 && occupationStatus.isNotEmpty() && occupationStatus.toInt() > 2) {
                            binding.professionalCard.badgeCard.strokeColor = ContextCompat.getColor(this, R.color.badge_rejected)
                            binding.professionalCard.statusIcon.visibility = View.VISIBLE
                            binding.professionalCard.statusIcon.setImageResource(R.drawable.cross)
                            binding.professionalCard.statusText.visibility = View.VISIBLE
                            binding.professionalCard.statusText.text = trustData.BADGES.PROFESSIONAL.PROFESSSTATUS
                            binding.professionalCard.uploadOption.visibility = View.VISIBLE
                            binding.professionalCard.uploadOption.text = getString(R.string.occupation_document)
                        } else if (educationStatus.isNotEmpty() && educationStatus.toInt() < 2 && occupationStatus.isNotEmpty() && occupationStatus.toInt() > 2) {
                            binding.professionalCard.badgeCard.strokeColor = ContextCompat.getColor(this, R.color.badge_rejected)
                            binding.professionalCard.statusIcon.visibility = View.VISIBLE
                            binding.professionalCard.statusIcon.setImageResource(R.drawable.cross)
                            binding.professionalCard.statusText.visibility = View.VISIBLE
                            binding.professionalCard.statusText.text = trustData.BADGES.PROFESSIONAL.PROFESSSTATUS
                            binding.professionalCard.uploadOption.visibility = View.VISIBLE
                            binding.professionalCard.uploadOption.text = getString(R.string.education_document)
                            if (educationStatus.equals("1", true)) binding.professionalCard.uploadOption.visibility = View.GONE else binding.professionalCard.uploadOption.visibility = View.VISIBLE
                            binding.professionalCard.extraOption.visibility = View.VISIBLE
                            binding.professionalCard.extraOption.text = getString(R.string.occupation_document)
                            binding.professionalCard.firstOption.visibility = View.GONE
                        } else {
                            binding.professionalCard.badgeCard.strokeColor = ContextCompat.getColor(this, R.color.badge_rejected)
                            binding.professionalCard.statusIcon.visibility = View.VISIBLE
                            binding.professionalCard.statusIcon.setImageResource(R.drawable.cross)
                            binding.professionalCard.statusText.visibility = View.VISIBLE
                            if (educationStatus.isNotEmpty() && occupationStatus.isNotEmpty() && occupationStatus.toInt() > 2) binding.professionalCard.statusText.text = trustData.BADGES.PROFESSIONAL.PROFESSSTATUS
                            else binding.professionalCard.statusText.text = trustData.BADGES.PROFESSIONAL.PROFESSSHOWSUBTITLE
                            binding.professionalCard.uploadOption.visibility = View.VISIBLE
                            binding.professionalCard.uploadOption.text = getString(R.string.occupation_document)
                        }
                    }
                }
            }
            // Professional and profile launches pass the identity category, which is read but only
            // used by the identity back-side path. An empty category is passed when
            // BADGES.IDENTITY is absent.
            binding.professionalCard.firstOption.setOnClickListener {
                // Each professional button forwards its label to launchCameraForBadge, which only
                // acts on the education and occupation document labels.
                launchCameraForBadge(getString(R.string.professional_badge), binding.professionalCard.firstOption.text, trustData.BADGES.IDENTITY?.IDENTITYCATEGORY ?: "")
            }
            binding.professionalCard.secondOption.setOnClickListener {
                launchCameraForBadge(getString(R.string.professional_badge), binding.professionalCard.secondOption.text, trustData.BADGES.IDENTITY?.IDENTITYCATEGORY ?: "")
            }
            binding.professionalCard.thirdOption.setOnClickListener {
                launchCameraForBadge(getString(R.string.professional_badge), binding.professionalCard.thirdOption.text, trustData.BADGES.IDENTITY?.IDENTITYCATEGORY ?: "")
            }
            binding.professionalCard.uploadOption.setOnClickListener {
                launchCameraForBadge(getString(R.string.professional_badge), binding.professionalCard.uploadOption.text, trustData.BADGES.IDENTITY?.IDENTITYCATEGORY ?: "")
            }
            binding.professionalCard.extraOption.setOnClickListener {
                launchCameraForBadge(getString(R.string.professional_badge), binding.professionalCard.extraOption.text, trustData.BADGES.IDENTITY?.IDENTITYCATEGORY ?: "")
            }
        }
        //Profile
        if (trustData.BADGES.PROFILE != null) {
            // Profile reset; fourthOption and extraOption are not touched here, so the layout
            // decides whether they show.
            binding.profileCard.badgeName.text = getString(R.string.profile_badge)
            binding.profileCard.badgeCard.strokeColor = ContextCompat.getColor(this, R.color.badge_default)
            binding.profileCard.verifiedBadge.background = ContextCompat.getDrawable(this, R.drawable.ic_right_white)
            binding.profileCard.verifiedBadge.visibility = View.GONE
            binding.profileCard.titleText.visibility = View.GONE
            binding.profileCard.idconsent.visibility = View.GONE
            binding.profileCard.subtitleIcon.visibility = View.GONE
            binding.profileCard.subtitleText.visibility = View.GONE
            binding.profileCard.firstOption.visibility = View.GONE
            binding.profileCard.secondOption.visibility = View.GONE
            binding.profileCard.thirdOption.visibility = View.GONE
            binding.profileCard.statusIcon.visibility = View.GONE
            binding.profileCard.statusText.visibility = View.GONE
            binding.profileCard.uploadOption.visibility = View.GONE
            binding.profileCard.titleText.text = trustData.BADGES.PROFILE.PROFILETITLE
            binding.profileCard.subtitleText.text = trustData.BADGES.PROFILE.PROFILESUBTITLE
            binding.profileCard.statusText.text = trustData.BADGES.PROFILE.PROFILESUBSTATUS
            binding.profileCard.titleText.visibility = View.VISIBLE
            binding.profileCard.subtitleText.visibility = View.VISIBLE
            // LOCATION "98" gives profileLocationType "2", which opens the instruction dialog
            // straight away; any other value gives "1", which needs a location fix first.
            profileLocationType = if (trustData.BADGES.PROFILE.LOCATION.equals("98", true)) "2" else "1"
            when (trustData.BADGES.PROFILE.PROFILEVERIFIED) {
                "0" -> {
                    badgeEnabled = false
                    var hasPhotos = true
                    // hasPhotos defaults to true and is only checked when VIEWPROFILE is not "0".
                    // It stays true only when the home screen's profile info has COOKIEINFO and a
                    // PHOTOCOUNT that is neither "0" nor blank.
                    if (!trustData.BADGES.PROFILE.VIEWPROFILE.equals("0", true)) {
                        val profileInfo = HomeScreenActivity.profileInfo
                        hasPhotos = profileInfo.COOKIEINFO != null
                                && !profileInfo!!.COOKIEINFO!!.PHOTOCOUNT!!.equals("0", true)
                                && profileInfo.COOKIEINFO!!.PHOTOCOUNT.trim().isNotEmpty()
                    }
                    // Example: VIEWPROFILE "1" with PHOTOCOUNT "0" offers the photo upload;
                    // VIEWPROFILE "0" always offers gesture verification. A missing photo count
                    // with VIEWPROFILE not "0" or "1" offers nothing.
                    if (hasPhotos) {
                        binding.profileCard.firstOption.visibility = View.VISIBLE
                        binding.profileCard.firstOption.text = getString(R.string.profile_gesture_verification)
                    } else if (trustData.BADGES.PROFILE.VIEWPROFILE.equals("1", true)) {
                        binding.profileCard.firstOption.visibility = View.VISIBLE
                        binding.profileCard.firstOption.text = getString(R.string.upload_profile_photo)
                    }
                }

                "1", "2" -> {
                    binding.profileCard.subtitleIcon.visibility = View.VISIBLE
                    binding.profileCard.subtitleIcon.setImageResource(R.drawable.tick)
                    binding.profileCard.badgeCard.strokeColor = ContextCompat.getColor(this, R.color.badge_verified)
                    // "2" adds the verified badge and PROFILESTATUS. When LOCATION is not "98" it
                    // also adds the ticked sub-status row.
                    if (trustData.BADGES.PROFILE.PROFILEVERIFIED.equals("2", true)) {
                        binding.profileCard.verifiedBadge.visibility = View.VISIBLE
                        binding.profileCard.subtitleText.visibility = View.VISIBLE
                        if (trustData.BADGES.PROFILE.LOCATION.equals("98", true)) binding.profileCard.subtitleText.text = trustData.BADGES.PROFILE.PROFILESTATUS
                        else if (!trustData.BADGES.PROFILE.LOCATION.equals("98", true)) {
                            binding.profileCard.subtitleText.text = trustData.BADGES.PROFILE.PROFILESTATUS
                            binding.profileCard.statusIcon.visibility = View.VISIBLE
                            binding.profileCard.statusIcon.setImageResource(R.drawable.tick)
                            binding.profileCard.statusText.text = trustData.BADGES.PROFILE.PROFILESUBSTATUS
                            binding.profileCard.statusText.visibility = View.VISIBLE
                        }
                    } else {
                        binding.profileCard.subtitleText.visibility = View.VISIBLE
                        binding.profileCard.subtitleText.text = trustData.BADGES.PROFILE.PROFILESTATUS
                    }
                }

                else -> {
                    // Rejected profiles always get the gesture retry button; ERRORMSG "22" also
                    // shows PROFILESUBSTATUS.
                    badgeEnabled = false
                    binding.profileCard.subtitleIcon.visibility = View.VISIBLE
                    binding.profileCard.subtitleIcon.setImageResource(R.drawable.cross)
                    binding.profileCard.badgeCard.strokeColor = ContextCompat.getColor(this, R.color.badge_rejected)
                    binding.profileCard.firstOption.visibility = View.VISIBLE
                    binding.profileCard.firstOption.text = getString(R.string.profile_gesture_verification)
                    binding.profileCard.subtitleText.text = trustData.BADGES.PROFILE.PROFILESTATUS
                    if (trustData.BADGES.PROFILE.ERRORMSG.equals("22", true)) {
                        binding.profileCard.thirdOption.visibility = View.INVISIBLE
                        binding.profileCard.statusText.text = trustData.BADGES.PROFILE.PROFILESUBSTATUS
                        binding.profileCard.statusText.visibility = View.VISIBLE
                    }
                }
            }

            // Profile buttons pass their label; only the photo upload and gesture verification
            // labels lead anywhere.
            binding.profileCard.firstOption.setOnClickListener {
                launchCameraForBadge(getString(R.string.profile_badge), binding.profileCard.firstOption.text, trustData.BADGES.IDENTITY?.IDENTITYCATEGORY ?: "")
            }
            binding.profileCard.secondOption.setOnClickListener {
                launchCameraForBadge(getString(R.string.profile_badge), binding.profileCard.secondOption.text, trustData.BADGES.IDENTITY?.IDENTITYCATEGORY ?: "")
            }
            binding.profileCard.thirdOption.setOnClickListener {
                launchCameraForBadge(getString(R.string.profile_badge), binding.profileCard.thirdOption.text, trustData.BADGES.IDENTITY?.IDENTITYCATEGORY ?: "")
            }
            binding.profileCard.uploadOption.setOnClickListener {
                launchCameraForBadge(getString(R.string.profile_badge), binding.profileCard.uploadOption.text, trustData.BADGES.IDENTITY?.IDENTITYCATEGORY ?: "")
            }
        }
    }

    /**
     * Routes by comparing the badge name and option label with string resources; a label that
     * matches nothing does nothing. Camera and photo screens all use request code 1001 and carry
     * side, type, BadgeType, document and isFromWebApp extras, which onActivityResult relies on.
     */
    fun launchCameraForBadge(bagesType: String, tittle: CharSequence, category: String) {

        if (bagesType == getString(R.string.identity_badge)) {
            when (tittle) {
                // Each front-side identity document sends the number in its resource name as
                // "type".
                getString(R.string.identity_document_type_2) -> {
                    startActivityForResult(Intent(this, CameraActivity::class.java).putExtra("side", "Front").putExtra("type", "2")
                        .putExtra("BadgeType", "Identity").putExtra("document", getString(R.string.identity_document_type_2)).putExtra("isFromWebApp", fromWebApp), 1001)
                }

                getString(R.string.identity_document_type_9) -> {
                    startActivityForResult(Intent(this, CameraActivity::class.java).putExtra("side", "Front").putExtra("type", "9")
                        .putExtra("BadgeType", "Identity").putExtra("document", getString(R.string.identity_document_type_9)).putExtra("isFromWebApp", fromWebApp), 1001)
                }

                getString(R.string.identity_document_type_1) -> {
                    startActivityForResult(Intent(this, CameraActivity::class.java).putExtra("side", "Front").putExtra("type", "1")
                        .putExtra("BadgeType", "Identity").putExtra("document", getString(R.string.identity_document_type_1)).putExtra("isFromWebApp", fromWebApp), 1001)
                }

                getString(R.string.identity_document_type_4) -> {
                    startActivityForResult(Intent(this, CameraActivity::class.java).putExtra("side", "Front").putExtra("type", "4")
                        .putExtra("BadgeType", "Identity").putExtra("document", getString(R.string.identity_document_type_4)).putExtra("isFromWebApp", fromWebApp), 1001)
                }

                getString(R.string.identity_document_type_10) -> {
                    startActivityForResult(Intent(this, CameraActivity::class.java).putExtra("side", "Front").putExtra("type", "10")
                        .putExtra("BadgeType", "Identity").putExtra("document", getString(R.string.identity_document_type_10)).putExtra("isFromWebApp", fromWebApp), 1001)
                }

                // The back side uses the identity category as "type" and picks the document label
                // from it: category "2" sends the type 2 label, "1" and "4" likewise, and any
                // other category sends an empty document.
                getString(R.string.identity_document_back).toString() -> {
                    startActivityForResult(
                            Intent(this, CameraActivity::class.java)
                                    .putExtra("side", "Back")
                                    .putExtra("type", category)
                                    .putExtra("BadgeType", "Identity")
                                    .putExtra("document", if (category.equals("1", true)) getString(R.string.identity_document_type_1).toString()
                                    else if (category.equals("2", true)) getString(R.string.identity_document_type_2).toString()
                                    else if (category.equals("4", true)) getString(R.string.identity_document_type_4).toString() else "")
                                    .putExtra("isFromWebApp", fromWebApp),
                            1001)
                }
            }
        } else if (bagesType == getString(R.string.professional_badge)) {
            when (tittle) {
                // Education uploads send type "1" and occupation uploads type "2", both front
                // side.
                getString(R.string.education_document)-> {
                    startActivityForResult(Intent(this, CameraActivity::class.java).putExtra("side", "Front").putExtra("type", "1")
                        .putExtra("BadgeType", "Professional").putExtra("document", getString(R.string.education_document)).putExtra("isFromWebApp", fromWebApp), 1001)
                }

                getString(R.string.occupation_document) -> {
                    startActivityForResult(Intent(this, CameraActivity::class.java).putExtra("side", "Front").putExtra("type", "2")
                        .putExtra("BadgeType", "Professional").putExtra("document", getString(R.string.occupation_document)).putExtra("isFromWebApp", fromWebApp), 1001)
                }

            }
        } else if (bagesType == getString(R.string.profile_badge)) {
            when (tittle) {
                getString(R.string.upload_profile_photo)-> {
                    // The photo upload goes to ManagePhotosActivity instead of the camera, flagged
                    // with isTrustBadge; its result still arrives under 1001.
                    startActivityForResult(Intent(this, ManagePhotosActivity::class.java).putExtra("isTrustBadge", true)
                        .putExtra("document", getString(R.string.profile_photo_document)).putExtra("isFromWebApp", fromWebApp), 1001)
                }

                getString(R.string.profile_gesture_verification) -> {
                    // Type "1" asks for fine location and calls requestLocation only if the
                    // permission ends up granted; a denial does nothing. Other types open the
                    // instruction dialog with no location.
                    if (profileLocationType.equals("1", ignoreCase = true)) {
                        val permissions = arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION)
                        PermissionsHelper.getInstance().requestPermissions(this, permissions) { permissionResults ->
                            if (PermissionsHelper.getInstance().isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                requestLocation(profileLocationType)
                            }
                        }
                    } else {
                        showInstructionDialog(profileLocationType)
                    }
                }

            }
        }
    }

    /**
     * Opens the dialog_trust_badge_info layout through the shared helper; its OK button dismisses
     * it. The consent text links call this.
     */
    fun showExitDialog() {
        val dialog = Dialog(this)
        CommonUtilities.getInstance().showCommonDialogView(this, R.layout.dialog_trust_badge_info, dialog, false)
        val okButton: CustomButton = dialog.findViewById(R.id.okButton)!!
        okButton.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Lays a ClickableSpan over the exact range and flags of the given UnderlineSpan. The
     * underline span is kept, so the link text still shows underlined.
     */
    private fun makeSpanClickable(strBuilder: SpannableStringBuilder, span: UnderlineSpan) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)

        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                showExitDialog()
            }
        }

        strBuilder.setSpan(clickable, start, end, flags)
    }

    /**
     * Parses the HTML consent string and turns every underlined range into a link to the info
     * dialog, then colors links with consent_link. The parameter is the consent TextView.
     */
    private fun applyLinkSpans(id: TextView) {

        val text: CharSequence = CommonUtilities.getInstance().setFromHtml(resources.getString(R.string.id_consent_text))
        val strBuilder = SpannableStringBuilder(text)
        val urls: Array<UnderlineSpan> = strBuilder.getSpans(0, text.length, UnderlineSpan::class.java)

        for (span in urls) {
            makeSpanClickable(strBuilder, span)
        }

        id.text = strBuilder
        // Without LinkMovementMethod the added ClickableSpans would not receive taps.
        id.movementMethod = LinkMovementMethod.getInstance()
        id.isClickable = true;
        id.setLinkTextColor(ContextCompat.getColor(this, R.color.consent_link))
    }

    /**
     * Shows the gesture instructions with an image from gestureImageUrl, falling back to selfi_f
     * when USER_GENDER is "2" and selfi_m otherwise. Continue starts the profile camera; any
     * exception while building the dialog is printed and no dialog shows.
     */
    fun showInstructionDialog(type: String) {
        try {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.dialog_gesture_instruction)
            val ivInstructionLogo = dialog.findViewById<ImageView>(R.id.imageViewCartoon)
            val btnContinue = dialog.findViewById<Button>(R.id.btnContinue)!!
            CommonUtilities.getInstance().loadGlideImage(this, gestureImageUrl, ivInstructionLogo, -1, if (Constants.USER_GENDER.equals("2", true)) R.drawable.selfi_f else R.drawable.selfi_m, 1, false, true)

            btnContinue.setOnClickListener {
                // Type "1" requires a fix: with lastLocation it sends lat and long as strings, and
                // without one it only shows a toast.
                if (type.equals("1", true)) {
                    if (lastLocation != null) {
                        startActivityForResult(Intent(this, CameraActivity::class.java)
                            .putExtra("side", "Front")
                            .putExtra("type", type)
                            .putExtra("BadgeType", "Profile")
                            .putExtra("document", getString(R.string.profile_gesture_document).toString())
                            .putExtra("lat", lastLocation!!.latitude.toString())
                            .putExtra("long", lastLocation!!.longitude.toString())
                            .putExtra("isFromWebApp", fromWebApp),
                            1001)
                    }
                    else Toast.makeText(this, "Enable Your Device Location", Toast.LENGTH_SHORT).show()
                } else {
                    // Any other type starts the camera without coordinates.
                    startActivityForResult(Intent(this, CameraActivity::class.java)
                        .putExtra("side", "Front")
                        .putExtra("type", type)
                        .putExtra("BadgeType", "Profile")
                        .putExtra("document", getString(R.string.profile_gesture_document).toString())
                        .putExtra("isFromWebApp", fromWebApp),
                        1001)
                }
                // The dialog closes after either branch, including the toast case, so the user has
                // to tap the gesture option again to retry.
                dialog.dismiss()
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Closes the profile screen held in Constants, sets TRUSTBADGES to "1" when badgeEnabled is
     * still true, then posts the profile relaunch and this screen's finish to the calling thread's
     * looper so they run after the current back handling.
     */
    fun openEditProfile() {
        Constants.viewProfileActivity.finish()
        val profInfo = HomeScreenActivity.profileInfo
        // If no data was ever bound, badgeEnabled keeps its true default and the flag is still
        // set.
        if (profInfo != null && profInfo.PROFILECOMPLETENESS != null && profInfo.PROFILECOMPLETENESS?.TRUSTBADGES != null && badgeEnabled)
            profInfo.PROFILECOMPLETENESS?.TRUSTBADGES = "1"
        Handler().post {
            startActivity(Intent(this, ViewProfileActivity::class.java)
                .putExtra("matriId", "" + Constants.MATRIID)
                .putExtra("UserName", "User_Name")
                .putExtra("from", "searchbyid")
                .putExtra("actionFor", "edit")
            )
            Constants.isSelfProfile = true
            finish()
        }
    }

    /**
     * Checked in order: an edit-profile source reopens the profile, a "webApps" source finishes
     * with a result, an intermediate launch reports back, and anything else just finishes.
     */
    override fun onBackPressed() {
        if (sourceScreen.equals("EditProf", true))
            openEditProfile()
        else if (sourceScreen.equals("webApps", true)) {
            // With identity not "1" or "2" no result is set, so the caller sees the default
            // RESULT_CANCELED.
            if (identityStatus == "1" || identityStatus == "2") setResult(Activity.RESULT_OK, Intent())
            finish()
        } else if (fromIntermediate) {
            val intent = Intent()
            intent.putExtra("uploaded", true)
            // The back path sends "uploaded" true with RESULT_CANCELED, unlike the camera-cancel
            // path in onActivityResult, which sends an empty intent.
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        } else {
            finish()
        }
    }

    override fun onClick(v: View?) {
        // Only backButton is registered with this listener.
        if (v?.id == R.id.backButton) onBackPressed()
    }

    override fun onDestroy() {
        // Guarded because stopLocationUpdates dereferences the callback with !!; the connection
        // built in requestLocation is also released here.
        if (locationCallback != null) stopLocationUpdates()
        googleApiClient?.disconnect()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationClient = LocationServices.getFusedLocationProviderClient(this)
        // On a web-app launch the screen never binds a layout; it launches the requested upload at
        // once and finishes in onActivityResult.
        fromWebApp = this.intent.getBooleanExtra("isWepApp", false)
        if (fromWebApp) {
            val badge = this.intent.getStringExtra("badge")
            // "docType" is required here; a missing extra throws.
            val type = this.intent.getStringExtra("docType")!!
            when (badge) {
                "Profile_Badge" -> {
                    var tittle = ""
                    var badgeType = getString(R.string.profile_badge);
                    val nationality = this.intent.getStringExtra("nationality")
                    // "gestureImage" is required for profile launches.
                    gestureImageUrl = this.intent.getStringExtra("gestureImage")!!
                    // Nationality "RI" gives location type "2" (dialog directly) and any other
                    // value gives "1" (location first).
                    profileLocationType = if (nationality.equals("RI", true)) "2" else "1"
                    // docType "1" maps to the photo upload and "2" to gesture verification; any
                    // other value leaves an empty title, so nothing launches.
                    when (type) {
                        "1" -> tittle = getString(R.string.upload_profile_photo)
                        "2" -> tittle = getString(R.string.profile_gesture_verification)
                    }
                    launchCameraForBadge(badgeType, tittle, type)
                }
                "Professional_Badge" -> {
                    var tittle = ""
                    var badgeType = getString(R.string.professional_badge);
                    when (type) {
                        "1" -> tittle = getString(R.string.education_document);
                        "2" -> tittle = getString(R.string.occupation_document);
                    }
                    launchCameraForBadge(badgeType, tittle, type)
                }
                "Identity_Badge" -> {
                    var tittle = ""
                    var badgeType = getString(R.string.identity_badge);
                    // The docType doubles as the category passed on, which only the back-side path
                    // reads.
                    when (type) {
                        "2" -> tittle = getString(R.string.identity_document_type_2);
                        "9" -> tittle = getString(R.string.identity_document_type_9);
                        "1" -> tittle = getString(R.string.identity_document_type_1);
                        "4" -> tittle = getString(R.string.identity_document_type_4);
                        "10" -> tittle = getString(R.string.identity_document_type_10);
                    }
                    // The string template turns a missing extra into the text "null", so only an
                    // explicit "Back" selects the back-side upload.
                    if ("${this.intent.getStringExtra("badgeSide")}".equals("Back", true)) {
                        tittle = getString(R.string.identity_document_back);
                    }
                    launchCameraForBadge(badgeType, tittle, type)
                }
            }
        }
        else {
            // Binds the layout and registers this activity as the view model's observer before any
            // fetch can notify.
            binding = DataBindingUtil.setContentView(this, R.layout.activity_trust_badge)
            viewModel.addObserver(this)
            binding.setViewModel(viewModel)
            lifecycle.addObserver(viewModel)
            sourceScreen = intent.getStringExtra("from") ?: ""

            binding.headerTitle.text = getString(R.string.trust_badge_title)

            binding.backButton.setOnClickListener(this)

            if (CommonUtilities.getInstance().isNetAvailable(this)) {
                binding.progressBar.visibility = View.VISIBLE
                // Cleared before each fetch so the new data shows the identity sub-status view
                // rather than the Change ID list.
                changeIdRequested = false
                viewModel.fetchTrustBadges()
            } else {
                binding.progressBar.visibility = View.GONE
                CommonUtilities.getInstance().displayToastMessage(getString(R.string.no_internet_connection), this)
            }
            // An intermediate launch starts the camera right after the fetch starts, for the
            // identity category in the intent; "identityCategory" is required there.
            fromIntermediate = this.intent.getBooleanExtra("isFromInterMediate", false)
            if (fromIntermediate) {
                var tittle = ""
                var badgeType = getString(R.string.identity_badge);
                when (this.intent.getStringExtra("identityCategory")) {
                    "2" -> tittle = getString(R.string.identity_document_type_2);
                    "9" -> tittle = getString(R.string.identity_document_type_9);
                    "1" -> tittle = getString(R.string.identity_document_type_1);
                    "4" -> tittle = getString(R.string.identity_document_type_4);
                    "10" -> tittle = getString(R.string.identity_document_type_10);
                }
                // isBackSideUpload replaces the front label with the back-side label, so the
                // category becomes the upload type.
                if (this.intent.getBooleanExtra("isBackSideUpload", false)) {
                    tittle = getString(R.string.identity_document_back);
                }
                launchCameraForBadge(badgeType, tittle, this.intent.getStringExtra("identityCategory")!!)
            }
            // Tapping the error layout retries the fetch under the same network check as onCreate.
            binding.errorLayout.root.setOnClickListener {
                if (CommonUtilities.getInstance().isNetAvailable(this)) {
                    binding.progressBar.visibility = View.VISIBLE
                    changeIdRequested = false
                    viewModel.fetchTrustBadges()
                } else {
                    binding.progressBar.visibility = View.GONE
                    CommonUtilities.getInstance().displayToastMessage(getString(R.string.no_internet_connection), this)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only camera and photo results use 1001. Success on a web launch forwards the returned
        // data and finishes; otherwise the badges are refetched.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                if (fromWebApp) {
                    setResult(Activity.RESULT_OK, data)
                    finish()
                } else {
                    if (CommonUtilities.getInstance().isNetAvailable(this)) {
                        binding.progressBar.visibility = View.VISIBLE
                        changeIdRequested = false
                        viewModel.fetchTrustBadges()
                    } else {
                        binding.progressBar.visibility = View.GONE
                        CommonUtilities.getInstance().displayToastMessage(getString(R.string.no_internet_connection), this)
                    }
                }
            }
            // A cancel ends an intermediate launch with an empty RESULT_CANCELED and ends a web
            // launch; a normal launch stays on the badge list.
            if (resultCode == Activity.RESULT_CANCELED) {
                if (fromIntermediate) {
                    setResult(Activity.RESULT_CANCELED, Intent())
                    finish()
                } else if (fromWebApp) finish()
            }
        }
        else if (requestCode == locationRequestCode) {
            // After the user accepts the settings prompt, a new request runs with the current
            // profileLocationType; a refusal does nothing.
            if (resultCode == Activity.RESULT_OK) requestLocation(profileLocationType)
        }
    }
}

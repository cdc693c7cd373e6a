/*
 * Shows the first screen with login and register buttons, and runs all startup work in onCreate.
 * It fetches the registration config through SplashViewModel when none is stored, and the observer
 * copies the result into Constants and AppState. It also sends a broadcast to the first installed
 * app from a fixed package list, and reopens registration when a partial registration is recent.
 * It then connects the install referrer client, whose callback stores the referrer URL, and
 * records the install date once. Back and the home button both lead to the exit dialog.
 */
package com.brinora.view.login

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.brinora.CommunityApplication
import com.brinora.R
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.database.SharedPreferenceDataNewkt
import com.brinora.ui.fragments.Registration_FirstPage_Home_FragmentActivity
import com.brinora.utils.AppState
import com.brinora.utils.BaseActivity
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ConstantsNew
import unnamed.CancelListener
import unnamed.OnBoardingBinding
import unnamed.SplashViewModel

/**
 * The activity is its own InstallReferrerStateListener, so the connection started in onCreate
 * reports back to onInstallReferrerSetupFinished or onInstallReferrerServiceDisconnected here.
 */
class OnBoarding : BaseActivity(), InstallReferrerStateListener {

    lateinit var handler: Handler
    lateinit var runnable: Runnable
    /**
     * Set in onCreate and read with !! afterwards, so views can only be touched once inflation has
     * run.
     */
    private var binding : OnBoardingBinding ?= null
    lateinit var flag:IntArray

    private lateinit var splashViewModel : SplashViewModel
    //REF
    private lateinit var referrerClient: InstallReferrerClient
    /**
     * Prepended to every println in the referrer callbacks.
     */
    private var referrerLogPrefix = "REFERRER "

    fun dismissDialog(di: DialogInterface, i: Int) {
        di.cancel()
    }

    /**
     * The observer follows this activity's lifecycle. It writes only while
     * AppState.getconfigUpdated() is false, so a config already marked updated is left alone. The
     * single webViewUrl fills three separate targets.
     */
    private fun observeSplashState() {
        splashViewModel.registrationFlowResponse.observe(this) { result ->
            result?.let { data ->
                if (!AppState.getconfigUpdated()) {
                    Constants.WEBVIEWURL = data.config.webViewUrl
                    //REG REVAMP
                    AppState.regRevampPath = data.config.webViewUrl
                    AppState.regRevampFolderPath = data.config.webViewUrl
                    AppState.registrationFlag = data.config.registrationFlag
                }

            }
        }
    }

    @SuppressLint("InflateParams")
    @RequiresApi(Build.VERSION_CODES.P)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Every setup step sits inside one try, so a throw in any step skips all later ones,
        // including the referrer connection and the install date.
        try {
            super.onCreate(savedInstanceState)
            binding = OnBoardingBinding.inflate(layoutInflater)
            setContentView(binding!!.root)

            binding!!.appNameText.setText("${getString(R.string.applicationNameWithoutDotFormat)}.com")
            // The replace works on the app name string: a name such as "XMatrimony" would make the
            // line end with "service for Xs".
            binding!!.taglineText.setText("No. 1 and the most trusted matrimony \nservice for ${getString(R.string.applicationNameWithoutDotFormat).replace("Matrimony", "s")}")

            CommonUtilities.getInstance().setTransition(this@OnBoarding, 0)

            binding!!.loginButton.setOnClickListener { onLoginClick(it) }
            binding!!.registerButton.setOnClickListener { onRegisterClick(it) }

            // The observer is attached before any fetch is started, so the fetched result reaches
            // observeSplashState.
            splashViewModel = ViewModelProvider(this)[SplashViewModel::class.java]
            observeSplashState()

            val registrationConfig = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "AT")
            // A network fetch happens only when the "AT" preference is null or empty.
            if (registrationConfig == null || registrationConfig.isEmpty()) {
                splashViewModel.fetchRegistrationFlow()
            }

            binding!!.hiddenView.visibility = View.GONE
            val applist = arrayOf(
                "com.bharatmatrimony",
                "com.tamilmatrimony",
                "com.kannadamatrimony",
                "com.punjabimatrimony",
                "com.bengalimatrimony",
                "com.oriyamatrimony",
                "com.keralamatrimony",
                "com.marathimatrimony",
                "com.gujaratimatrimony",
                "com.telugumatrimony",
                "com.hindimatrimony",
                "com.marwadimatrimony",
                "com.urdumatrimony",
                "com.assamesematrimony",
                "com.sindhimatrimony")
            // The loop checks packages in array order and stops at the first one that appCheck
            // reports as installed. If none match, each miss resets the name, so it ends as "" and
            // no broadcast is sent.
            var package_name = ""
            for (index in 0 until 15) {
                package_name = applist[index]
                if (CommonUtilities.getInstance().appInstalledandVersion(package_name, this)) {
                    break
                } else {
                    package_name = ""
                }
            }
            if (package_name != "") {
                // The broadcast is explicit: component is the matched package plus a fixed
                // receiver class. It carries this app's package id and a listener class name.
                // FLAG_INCLUDE_STOPPED_PACKAGES lets it reach a target app that is in the stopped
                // state.
                val i = Intent()
                i.action = "com.matrimony.share"
                i.putExtra("ApplicationId", Constants.PackageName)
                i.putExtra("PackageName", "com.brinora.ui.activities.MatriIdListener")
                i.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                i.component = ComponentName(package_name, "com.matriclientlib.MatrimonyListener")
                sendBroadcast(i)
            }
            //to open reg page if registration not completed
            val maxhrs = "24"
            val regIncmopleteTime = SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.getInstance().appContext,"REG_INCOMPLETE_TIME")
            val hrs = ConstantsNew.timecalc(regIncmopleteTime, "hours")
            // Both conditions are needed. For example, a stored time five hours old gives 5 < 24,
            // so registration opens. openRegistration calls finish(), but onCreate still runs the
            // remaining steps below.
            if(AppState.partialRegId.isNotEmpty() && hrs < maxhrs.toInt())
                openRegistration()

            //REF
            referrerClient = InstallReferrerClient.newBuilder(this).build()
            // The connection is asynchronous; the outcome arrives later in
            // onInstallReferrerSetupFinished.
            referrerClient.startConnection(this)


            val sharedPreferenceDataNewkt:SharedPreferenceDataNewkt = SharedPreferenceDataNewkt(this)
            sharedPreferenceDataNewkt.initAppInstallSp()

            var pref_installed_Date = sharedPreferenceDataNewkt.getPref_installed_Date()
            val currentDate=CommonUtilities.getInstance().getCurrentDate()

            //mark date on first install
            if (sharedPreferenceDataNewkt.getPref_installed_Date() == null) {
                pref_installed_Date = CommonUtilities.getInstance().getCurrentDate()
                sharedPreferenceDataNewkt.installDate(pref_installed_Date)
            }
        } catch (e: java.lang.Exception) {
            e.message
        }
    }

    fun onLoginClick(view: View) {
        sendLoginTrack()
    }

    fun onRegisterClick(view: View) {
        openRegistration()
    }

    fun onBuildConfigClick(view: View) {
        startActivity(Intent(this, BuildConfigActivity::class.java))
    }
    override fun onDestroy() {
        super.onDestroy()
        System.gc()
        Runtime.getRuntime().gc()
    }

    //REF
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Only OK reads and stores the referrer and then ends the connection. The other listed
        // codes just log.
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                val msg = "InstallReferrer connected"
                println(referrerLogPrefix + msg)

                // Try to get ReferrerDetails
                val response: ReferrerDetails = referrerClient.installReferrer
                val referrerUrl: String = response.installReferrer.toString()
                val appSharedPrefs =
                    getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE)
                // Whether the key already exists in this preference file decides between a first
                // save and an update of "InstallSrcTrack".
                if (!appSharedPrefs.contains("InstallSrcTrack")) {
                    SharedPreferenceData.getInstance().SaveDataInSharedPreferences(this, arrayOf("InstallSrcTrack"), arrayOf(referrerUrl))
                } else {
                    SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "InstallSrcTrack", referrerUrl)
                }

                // End connection
                referrerClient.endConnection()
            }
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                val msg = "InstallReferrer Not Supported"
                println(referrerLogPrefix + msg)
            }

            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                val msg = "InstallReferrer Service Not Available"
                println(referrerLogPrefix + msg)
            }



        }
    }

    /**
     * Builds the "login" route through constructUrl, then logs an analytics event under the
     * onboarding category with login as both action and label.
     */
    fun sendLoginTrack() {
        ConstantsNew.constructUrl(this,"login","")
        CommonServiceCodes.getInstance().sendFATrack(this, R.string.onboarding_category,R.string.login_action,R.string.login_action)
    }

    /**
     * Only logs; nothing reconnects here.
     */
    override fun onInstallReferrerServiceDisconnected() {
        val msg = "InstallReferrer Disconnected"
        println(referrerLogPrefix + msg)
    }

    /**
     * Back asks before leaving: the exit dialog's Ok leaves the app, Cancel keeps this screen.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button reuses the back path, so it also shows the exit dialog.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun exitApp(di: DialogInterface, i: Int) {
        // Brings up the home screen with a HOME intent, finishes this activity, then ends the
        // process with System.exit(0).
        val main = Intent(Intent.ACTION_MAIN)
        main.addCategory(Intent.CATEGORY_HOME)
        main.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(main)
        finish()
        System.exit(0)

    }

    fun cancelExitDialog(di: DialogInterface, i: Int) {
        di.cancel()
    }

    fun showExitDialog() {
        val builder = AlertDialog.Builder(this)
            // setCancelable(false) means only Ok or Cancel can close the dialog; back and outside
            // taps do not.
            builder.setTitle("Exit").setMessage(resources.getString(R.string.exit_message)).setCancelable(false).setPositiveButton(
                "Ok"
            ) { di, i -> exitApp(di, i) }.setNegativeButton("Cancel", CancelListener(0))

        // Create the AlertDialog object and show it
        builder.create().show()
    }


    /**
     * The activity finishes first in every case. When AppState.registrationFlag is true,
     * registration goes through constructUrl with "registration". Otherwise the registration
     * activity starts, forwarding the "from" extra only if this intent carries one, with a
     * slide-in transition. The registration analytics event is sent on both paths.
     */
    fun openRegistration() {
        finish()

       if(AppState.registrationFlag){
           ConstantsNew.constructUrl(this@OnBoarding,"registration","")
       }else{
           if (intent.hasExtra("from"))
               startActivity(Intent(this@OnBoarding, Registration_FirstPage_Home_FragmentActivity::class.java).putExtra("from",intent.getStringExtra("from")))
           else  startActivity(Intent(this@OnBoarding, Registration_FirstPage_Home_FragmentActivity::class.java))
           overridePendingTransition(R.anim.slide_in_right, R.anim.stay_anim)
       }

        CommonServiceCodes.getInstance().sendFATrack(this, R.string.onboarding_category,R.string.registration_action,R.string.registration_action)
    }
}

/*
 * Holds process-wide state: a static handle set in onCreate, the activity now resumed, the
 * member's domain cached from AppState, and one shared chat view model. Activity lifecycle
 * callbacks, registered on the application itself, keep the front activity current, and
 * getCurrentContext falls back to the application context when none is resumed. The static
 * accessors need onCreate to have run first. The chat view model must be made through
 * initChatViewModel or initChatConnection before either lateinit field is read.
 */
package com.brinora

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import com.brinora.utils.AppState
import com.brinora.utils.ResourceProvider
import com.brinora.viewmodel.chat.ChatViewModel
import com.soltefen.mobile.Glassbox

/**
 * The application: reachable from anywhere through getInstance()/instance, with its context and
 * resources, the activity in front, the member's domain, and the switch of the session-recording SDK.
 */
class CommunityApplication : Application(), Application.ActivityLifecycleCallbacks {

    @JvmField
    var domainName: String? = null

    private var currentActivity: Activity? = null
    private var notificationShown = false
    private var glassboxEnabled = false

    val appContext: Context
        @JvmName("appContextProperty") get() = applicationContext

    /**
     * Same clash as appContext: this getter becomes contextProperty so it can sit beside
     * getContext().
     */
    val context: Context
        @JvmName("contextProperty") get() = applicationContext

    val appResources: Resources
        get() = resources

    /**
     * Built on first read and then reused; it is given the application context, not an activity,
     * so it is not tied to any screen.
     */
    val resourceProvider: ResourceProvider by lazy { ResourceProvider(applicationContext) }

    override fun onCreate() {
        super.onCreate()
        // Set first, so getInstance already works inside the lifecycle callbacks and the SDK start
        // that follow.
        app = this
        registerActivityLifecycleCallbacks(this)
        // The recording SDK's server has no host in the app; the app.server.url setting gives it.
        if (isGlassboxEnabled()) Glassbox.start(this, null, packageName)
    }

    fun getAppContext(): Context = applicationContext

    fun getContext(): Context = applicationContext

    /** The activity in front, or the application when none is. */
    fun getCurrentContext(): Context = currentActivity ?: applicationContext

    /** The member's domain, as the login stored it. */
    fun getSessionKey(): String? {
        // Example: with domainName null and a domain stored in AppState, the first call stores and
        // returns it; later calls skip AppState until onLoginSuccess overwrites the field. While
        // AppState is also empty, every call reads it again.
        if (domainName.isNullOrEmpty()) {
            domainName = AppState.getDomainName()
        }
        return domainName
    }

    /** After a login: picks up the domain the login stored. */
    fun onLoginSuccess() {
        domainName = AppState.getDomainName()
    }

    /** Sets up the app's notification channel, once per process. */
    fun showNotificationOnce() {
        if (notificationShown) {
            return
        }
        // The flag is set before the version check, so on versions below O later calls also return
        // at once.
        notificationShown = true
        // Notification channels exist only from API 26 (O); the channel's id is the package name
        // and its name is the app's label.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(packageName, applicationInfo.loadLabel(packageManager), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }

    fun isGlassboxEnabled(): Boolean = glassboxEnabled

    fun GBEnable(): Boolean = glassboxEnabled

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears only when the paused activity is the tracked one, so a pause from another
        // activity never drops the one now in front; between a pause and the next resume
        // getCurrentContext returns the application context.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * The chat's view model, shared by the chat screens so it outlives them; made by
     * initChatViewModel once the member is signed in (Java reads the field: null until then).
     */
    lateinit var chatViewModel: ChatViewModel

    /** The legacy splash's handle on the chat connection: the same view model. */
    lateinit var chatConnection: ChatViewModel

    /** Makes the chat's view model; its socket signs in with the member's token and id as they are now. */
    fun initChatViewModel() {
        // Each call makes a fresh view model and replaces this field; chatConnection keeps
        // whichever instance initChatConnection gave it last.
        chatViewModel = ChatViewModel()
    }

    /** Whether initChatViewModel has run. */
    fun isChatViewModelInitialized(): Boolean = this::chatViewModel.isInitialized

    /** Gives the legacy splash the chat's view model, made first when there is none. */
    fun initChatConnection() {
        if (!isChatViewModelInitialized()) {
            initChatViewModel()
        }
        // Both fields now point to one instance, so state changed through either is seen through
        // the other.
        chatConnection = chatViewModel
    }

    companion object {
        private var app: CommunityApplication? = null

        val instance: CommunityApplication
            /**
             * Throws NullPointerException if read before onCreate has set app; renamed to
             * instanceProperty so it does not clash with getInstance.
             */
            @JvmName("instanceProperty") get() = app!!

        @JvmStatic
        fun getInstance(): CommunityApplication = app!!

        val appContext: Context
            @JvmName("appContextProperty") get() = getInstance().applicationContext

        fun getAppContext(): Context = getInstance().applicationContext
    }
}

/*
 * Prepares the Robolectric process for tests that run the whole app, then drives it from there.
 * startProcess must run before launch. It starts the local stub server, registers stub handler
 * activities for outside intents, and resets the process-wide singletons that Firebase,
 * androidx.startup, WorkManager and FileProvider keep from an earlier test. Only after that does
 * it create the init providers, so that they build fresh instances. launch builds an activity from
 * an intent. nextStarted, until and repliesHandled then run the main looper in small clock steps
 * with short real sleeps in between, so that OkHttp replies arriving on other threads get posted
 * and handled.
 */
package com.brinora.testsupport

import android.app.Activity
import android.app.Application
import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.brinora.data.api.RetrofitConnect
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import okhttp3.OkHttpClient
import java.time.Duration

/**
 * Starts the app as Android does from the home screen, on Robolectric: the process start (the init
 * content providers of the manifest, which Robolectric creates only on first use), then the activity
 * the launcher intent names. The stand-in server runs (LocalServer) and the app's hosts point at it.
 */
object Launcher {

    /**
     * A getter, so each access returns the application Robolectric made for the current test
     * rather than one kept from an earlier test.
     */
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** What the home screen sends: the package's MAIN/LAUNCHER intent. */
    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /**
     * The process start: the stand-in server, then the manifest's init providers as Android runs them,
     * FirebaseInitProvider (initOrder 100) and androidx.startup's InitializationProvider (WorkManager), each
     * in a new process (none of an earlier test's instances). An activity the manifest doesn't declare
     * fails to start, as on a device.
     */
    fun startProcess() {
        // Runs first, so the server URL property is set before any provider or activity starts.
        LocalServer.server()
        // With this check on, starting an activity that the manifest does not list throws instead
        // of passing silently.
        shadowOf(app).checkActivities(true)
        // Registered before any activity starts, so that intents for the camera, picker, dialer
        // and the rest resolve to a handler.
        deviceApps()
        // Drops the FirebaseApp instances held statically from an earlier test, so the provider
        // below creates its own.
        FirebaseApp.clearInstancesForTest()
        // The authority is the package name plus a suffix; for example, a package p gives the
        // authority p.firebaseinitprovider.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, app.packageName + ".firebaseinitprovider")
        // Android names the app's process after its package when the manifest names none (WorkManager runs its work there).
        app.applicationInfo.processName = app.packageName
        // AppInitializer and WorkManagerImpl hold their instances in static fields. Nulling them
        // before the startup provider is created makes it initialize again against this test's
        // application.
        newProcess(AppInitializer::class.java, "sInstance")
        newProcess(WorkManagerImpl::class.java, "sDefaultInstance")
        // Also drops any delegated instance, so getInstance returns the default instance built for
        // this test.
        WorkManagerImpl.setDelegate(null)
        // FileProvider's roots, kept per authority, lie in an earlier test's files folder; a new process has none.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Created last, after the resets above, so that its initializers run against a clean
        // state.
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
    }

    /**
     * The phone's own apps for what the program asks of other apps: the permission prompt (in the package
     * Robolectric names its permission controller), camera, photo picker, dialer, browser, mail, settings.
     */
    private fun deviceApps() {
        // Robolectric's shadow package manager, where the stub apps below are registered.
        val packages = shadowOf(app.packageManager)
        // Adds one activity named pkg.Main with a filter for the action. The filter carries the
        // DEFAULT category, which implicit startActivity requires, plus an optional scheme and
        // MIME types.
        fun handles(name: String, action: String, scheme: String? = null, vararg types: String) {
            // A bare name is a package under com.android; for example, camera gives the activity
            // com.android.camera.Main. A dotted name is used whole.
            val pkg = if (name.contains('.')) name else "com.android.$name"
            val component = ComponentName(pkg, "$pkg.Main")
            // IfNotPresent lets one package appear several times (photopicker, dialer, browser)
            // and gather several filters on the same activity.
            packages.addActivityIfNotPresent(component)
            packages.addIntentFilterForActivity(component, IntentFilter(action).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                // A filter with no scheme and no type matches only intents that carry no data URI
                // and no type. That is why the dialer is registered both with and without tel.
                scheme?.let { addDataScheme(it) }
                types.forEach { addDataType(it) }
            })
        }
        handles("org.robolectric.permissioncontroller", "android.content.pm.action.REQUEST_PERMISSIONS")
        handles("camera", MediaStore.ACTION_IMAGE_CAPTURE)
        handles("photopicker", MediaStore.ACTION_PICK_IMAGES)
        // A second filter with the image type, because an intent whose type is set matches only a
        // filter that lists a matching type.
        handles("photopicker", MediaStore.ACTION_PICK_IMAGES, null, "image/*")
        handles("gallery", Intent.ACTION_PICK, "content")
        handles("dialer", Intent.ACTION_DIAL)
        handles("dialer", Intent.ACTION_DIAL, "tel")
        handles("browser", Intent.ACTION_VIEW, "http")
        handles("browser", Intent.ACTION_VIEW, "https")
        handles("email", Intent.ACTION_SENDTO, "mailto")
        handles("settings", Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package")
    }

    /** Clears a library's process-wide instance, which a new process would not have. */
    private fun newProcess(type: Class<*>, field: String) {
        // The field is static, so the object argument is null. getDeclaredField throws
        // NoSuchFieldException when the class has no field of that name.
        type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }

    /** Creates, starts and resumes the activity that intent names. */
    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent = launcherIntent()): ActivityController<Activity> {
        // The class is loaded from the component name, so the intent must name an explicit
        // component; an implicit intent fails on the !!.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() runs create, start, postCreate, resume and visible, in that order.
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * The next activity the app starts, waiting up to timeout for the stand-in's answers: the main
     * looper runs in 100 ms steps of its clock (so the app's own delays pass), with real time for the
     * network in between. Null when none started.
     */
    fun nextStarted(timeout: Duration = Duration.ofSeconds(20)): Intent? {
        // Uses a monotonic real clock while the looper keeps its own simulated clock. For example,
        // if each round takes little more than its 20 ms sleep, the default 20 s allows about 1000
        // rounds, which move the looper clock about 100 s.
        val end = System.nanoTime() + timeout.toNanos()
        while (true) {
            // Moves the simulated clock forward and runs every task that falls due, including
            // replies posted from network threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Pops the started activity, so a second call returns the one started after it.
            val next = shadowOf(app).nextStartedActivity
            // Checked after idling, so even a zero timeout runs one step.
            if (next != null || System.nanoTime() > end) {
                return next
            }
            // Real time for OkHttp's threads to receive replies and post them to the main looper.
            Thread.sleep(20)
        }
    }

    /** Runs the main looper until condition holds (or timeout), as nextStarted does; returns whether it held. */
    fun until(timeout: Duration = Duration.ofSeconds(20), condition: () -> Boolean): Boolean {
        val end = System.nanoTime() + timeout.toNanos()
        // Checked before any idling, so a condition that already holds returns true at once
        // without moving the clock.
        while (!condition()) {
            if (System.nanoTime() > end) {
                return false
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return true
    }

    /**
     * Whether no request of the app is in flight and the replies that came in are handled (the main looper run).
     * A test whose screen has sent requests that it doesn't wait for ends with this, so that their replies
     * don't reach its screens and dialogs during the next test.
     */
    fun repliesHandled(): Boolean {
        // The private client field of RetrofitConnect, read by reflection, gives access to its
        // OkHttp dispatcher's call counts.
        val client = RetrofitConnect::class.java.getDeclaredField("client").apply { isAccessible = true }.get(RetrofitConnect.getInstance()) as OkHttpClient
        // Counted before idling, because a reply handled during the idle may send a new request;
        // the second count catches that request.
        val quiet = client.dispatcher.runningCallsCount() + client.dispatcher.queuedCallsCount() == 0
        // Runs only the tasks already due, among them the callbacks of replies that have arrived;
        // the clock does not move.
        shadowOf(Looper.getMainLooper()).idle()
        // True only when both counts are zero. False means the caller should keep waiting, for
        // example with until { repliesHandled() }.
        return quiet && client.dispatcher.runningCallsCount() + client.dispatcher.queuedCallsCount() == 0
    }

    /** Whether a loading dialog is up (the member waits for it to go). */
    fun loading(): Boolean = ShadowDialog.getShownDialogs().any { it is ProgressDialog && it.isShowing }

    /** The first WebView in view's tree (the page a screen shows), or null. */
    fun firstWebView(view: android.view.View?): android.webkit.WebView? = when (view) {
        is android.webkit.WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { firstWebView(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}

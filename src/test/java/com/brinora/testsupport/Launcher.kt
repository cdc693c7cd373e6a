package com.brinora.testsupport

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Starts the app as Android does from the home screen, on Robolectric: the process start (the init
 * content providers of the manifest, which Robolectric creates only on first use), then the activity
 * the launcher intent names. The stand-in server runs (LocalServer) and the app's hosts point at it.
 */
object Launcher {

    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** What the home screen sends: the package's MAIN/LAUNCHER intent. */
    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** The process start: the stand-in server, and FirebaseInitProvider (initOrder 100) as Android runs it. */
    fun startProcess() {
        LocalServer.server()
        FirebaseApp.clearInstancesForTest()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, app.packageName + ".firebaseinitprovider")
    }

    /** Creates, starts and resumes the activity that intent names. */
    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent = launcherIntent()): ActivityController<Activity> {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * The next activity the app starts, waiting up to timeout for the stand-in's answers: the main
     * looper runs in 100 ms steps of its clock (so the app's own delays pass), with real time for the
     * network in between. Null when none started.
     */
    fun nextStarted(timeout: Duration = Duration.ofSeconds(20)): Intent? {
        val end = System.nanoTime() + timeout.toNanos()
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(app).nextStartedActivity
            if (next != null || System.nanoTime() > end) {
                return next
            }
            Thread.sleep(20)
        }
    }

    /** Runs the main looper until condition holds (or timeout), as nextStarted does; returns whether it held. */
    fun until(timeout: Duration = Duration.ofSeconds(20), condition: () -> Boolean): Boolean {
        val end = System.nanoTime() + timeout.toNanos()
        while (!condition()) {
            if (System.nanoTime() > end) {
                return false
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return true
    }

    /** The first WebView in view's tree (the page a screen shows), or null. */
    fun firstWebView(view: android.view.View?): android.webkit.WebView? = when (view) {
        is android.webkit.WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { firstWebView(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}

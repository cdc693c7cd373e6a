/*
 * Launches the app from its launcher intent under Robolectric with native graphics and reports
 * what happens. start() optionally stores a registered member's tokens in AppState so the app
 * finds a signed-in session. It launches the first screen and reports it, then launches whatever
 * that screen started next and reports that one too. show prints the visible texts depth-first and
 * any WebView's last loaded URL. screenshot renders the decor view into a PNG.
 */
package com.brinora.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brinora.testsupport.Launcher
import com.brinora.testsupport.LocalServer
import com.brinora.utils.AppState
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README, "Start the app"): starts the stand-in server, launches the app from its
 * launcher intent under Robolectric, prints what the first screen shows and where it went next (and
 * what that screen shows), and writes a PNG of each screen under target/start/. Not a test of the
 * suite (its name matches no surefire pattern); run it by name:
 *   mvn -B -o test -Dtest=StartApp -Dtest.redirect=false
 * -Dstart.signedIn=true first stores the sign-in of a member the stand-in knows (RJP100001), so
 * the start goes through the token check to the home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        Launcher.startProcess()
        val server = LocalServer.server()
        println("stand-in server at ${server.url()}")
        // A missing property reads as null, and Kotlin's String?.toBoolean() gives false for it,
        // so by default the app starts signed out.
        if (System.getProperty("start.signedIn").toBoolean()) {
            val member = server.backend.registerMember("RJP100001", "demo1234", "Demo Member", "2", "165")
            // signIn returns the access and refresh tokens as a pair, destructured here.
            val (access, refresh) = server.backend.signIn(member)
            AppState.accessToken = access
            AppState.refreshToken = refresh
            // Stored as seconds since the epoch, for example 12345678 ms becomes "12345".
            AppState.tokenGenerated = (System.currentTimeMillis() / 1000).toString()
            AppState.encId = stubserver.Backend.encryptId(member.matriId)
            AppState.setMatriId(member.matriId)
            println("stored sign-in of ${member.matriId}")
        }
        val intent = Launcher.launcherIntent()
        println("launcher intent: $intent")
        val splash = Launcher.launch(intent).get()
        show("first screen", splash, "1-splash")

        val next = Launcher.nextStarted()
        // A null here means the first screen started nothing; the message also says whether it is
        // finishing.
        if (next == null) {
            println("went next: nowhere (still on ${splash.javaClass.simpleName}${if (splash.isFinishing) ", finishing" else ""})")
            return
        }
        println("went next: ${next.component?.className}")
        next.extras?.keySet()?.forEach { println("  extra $it = ${next.extras!!.get(it)}") }
        // shortClassName may keep a leading package part, so only the text after the last dot is
        // used: ".ui.activities.HomeScreenActivity" gives "2-HomeScreenActivity".
        show("next screen", Launcher.launch(next).get(), "2-" + next.component!!.shortClassName.substringAfterLast('.'))
    }

    /** Prints the texts activity shows (visible views, in layout order) and writes its PNG. */
    private fun show(what: String, activity: Activity, file: String) {
        println("$what: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  | $it") }
        Launcher.firstWebView(activity.window.decorView)?.let { println("  web page: ${org.robolectric.Shadows.shadowOf(it).lastLoadedUrl}") }
        screenshot(activity, file)
    }

    /**
     * A view that is not VISIBLE prunes its whole subtree. Any TextView subclass counts, blank
     * texts are dropped, and views that are neither text nor group add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(activity: Activity, name: String) {
        // Throwable is caught because native graphics failures can surface as Errors such as link
        // errors, not only exceptions.
        try {
            val root = activity.window.decorView
            val width = 1080
            val height = 1920
            // draw needs a measured and laid-out tree; EXACTLY forces a 1080x1920 frame whatever
            // the content wants.
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, width, height)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File("target/start/$name.png")
            // Creates target/start relative to the working directory if it does not exist.
            out.parentFile.mkdirs()
            // PNG is lossless, so the quality argument is ignored, and use closes the stream even
            // if compress throws.
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  screenshot: ${out.absolutePath}")
        } catch (e: Throwable) {
            println("  no screenshot (native graphics not available here: $e)")
        }
    }
}

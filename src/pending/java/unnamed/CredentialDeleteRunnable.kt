package unnamed

import com.brinora.utils.AppState

/** Runs on the UI thread once the stored sign-in credentials are deleted, with whether they were. */
class CredentialDeleteRunnable(private val deleted: Boolean) : Runnable {
    override fun run() = AppState.writeLog("SplashScreen", "stored credentials deleted: $deleted")
}

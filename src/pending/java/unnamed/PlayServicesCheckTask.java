package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

/**
 * Checks Play services off the main thread, then reports readiness or failure on it.
 */
public final class PlayServicesCheckTask extends AsyncTask {
    public final PlayServicesHelper.Listener callback;
    public final Context context;

    public PlayServicesCheckTask(Context context, PlayServicesHelper.Listener callback) {
        super();
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        try {
            PlayServicesHelper.ensureInstalled(this.context);
        } catch (RecoverableException e) {
            // Recoverable and unrecoverable failures both become a status code for onPostExecute.
            Integer statusCode = e.getStatusCode();
            return statusCode;
        } catch (UnrecoverableException e) {
            return e.errorCode;
        }

        // 0 means the services are ready.
        return Integer.valueOf(0);
    }

    @Override
    public final void onPostExecute(Object result) {
        // doInBackground always returns an Integer, so this cast holds.
        int resultInt = ((Integer) result).intValue();
        if (resultInt == 0) {
            this.callback.onReady();
        } else {
            final Context appContext = this.context;
            // Builds an intent from the failure code that the callback can use to resolve it.
            final Intent intent = PlayServicesHelper.getAvailability().getResolutionIntent(appContext, Integer.valueOf(resultInt), "pi");
            this.callback.onFailed(Integer.valueOf(resultInt), intent);
        }

    }
}

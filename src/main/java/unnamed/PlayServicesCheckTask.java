/*
 * Runs ProviderInstaller.installIfNeeded off the main thread and reports the outcome to a
 * ProviderInstallListener. doInBackground reduces the result to an Integer status, with 0 meaning
 * success, and onPostExecute turns that status into the matching callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

public final class PlayServicesCheckTask extends AsyncTask {
    public final ProviderInstaller.ProviderInstallListener callback;
    public final Context context;

    public PlayServicesCheckTask(Context context, ProviderInstaller.ProviderInstallListener callback) {
        super();
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        try {
            ProviderInstaller.installIfNeeded(this.context);
        } catch (GooglePlayServicesRepairableException e) {
            // Both failure kinds are reduced to their numeric code so that onPostExecute can treat
            // them alike.
            Integer statusCode = e.getConnectionStatusCode();
            return statusCode;
        } catch (GooglePlayServicesNotAvailableException e) {
            return e.errorCode;
        }

        return Integer.valueOf(0);
    }

    @Override
    public final void onPostExecute(Object result) {
        int resultInt = ((Integer) result).intValue();
        // 0 is the success status. Any other code is passed to the listener together with an error
        // resolution intent, which may be null if no resolution exists.
        if (resultInt == 0) {
            this.callback.onProviderInstalled();
        } else {
            final Context appContext = this.context;
            final Intent intent = GoogleApiAvailabilityLight.getInstance().getErrorResolutionIntent(appContext, Integer.valueOf(resultInt), "pi");
            this.callback.onProviderInstallFailed(Integer.valueOf(resultInt), intent);
        }

    }
}

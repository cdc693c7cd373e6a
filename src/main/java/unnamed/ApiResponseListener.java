/*
 * Two reply callbacks for one request, told apart by the requestCode the caller passed when it
 * queued the call.
 */
package unnamed;

import retrofit2.Response;

/**
 * Receives the replies RetrofitConnect.AddToEnqueue reports, under the caller's request code:
 * onReceiveError gets the HTTP status, or "1" when the server could not be reached ("2" on timeout).
 */
public interface ApiResponseListener {
    void onReceiveResult(int requestCode, Response response);

    void onReceiveError(int requestCode, String error);
}

/*
 * Wraps each incoming ClientRequest in a RequestResult and hands it straight to the listener given
 * at construction.
 */
package unnamed;

import android.os.RemoteException;

public final class ResultForwarder extends RemoteCallback {
    public final ResultListener callback;

    public ResultForwarder(ServiceOwner owner, ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onCallback(ClientRequest request) throws RemoteException {
        final RequestResult result = new RequestResult(request);
        callback.onResult(result);
    }

}

/*
 * Performs one remote request tied to a single Account. When run with a connected client, it wraps
 * itself in a CallbackStub and calls executeForAccount on the client's service. A failure Status
 * becomes a FailedResult, and a delivered result goes to the typed overload of a.
 */
package unnamed;

import android.accounts.Account;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class AccountSessionTask extends com.google.android.gms.common.api.internal.b.a {

    public final Account account;

    public AccountSessionTask(ClientSession session, ApiClient apiClient, ApiConnection connection, Account account) {
        super(apiClient, connection);
        this.account = account;
    }

    @Override
    public final void c(ApiClient.RemoteClient client) throws RemoteException {
        final CallbackStub callback = new CallbackStub(this);
        ((ServiceInterface) ((ClientImpl) client).getService()).executeForAccount(callback, account);
    }

    @Override
    public final ApiResult createFailedResult(Status status) {
        return new FailedResult(status);
    }

    @KeepMember
    @Override
    public final void a(Object result) {
        // The cast throws ClassCastException if anything other than an ApiResult arrives.
        a((ApiResult) result);
    }
}

/*
 * Binder stub for the phone-number hint callback; subclasses implement onHintIntentReceived and
 * are handed the values decoded from each incoming call.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/*
 * Binder stub: transaction 1 carries a Status and a PendingIntent, which are handed to
 * onHintIntentReceived.
 */
public abstract class PhoneHintCallbackStub extends BinderStub implements PhoneHintCallback {

    /**
     * Passed to the BinderStub constructor as this stub's interface identity.
     */
    private static final String INTERFACE_DESCRIPTOR =
            "com.google.android.gms.auth.api.identity.internal.IGetPhoneNumberHintIntentCallback";

    public PhoneHintCallbackStub() {
        super(INTERFACE_DESCRIPTOR);
    }

    @Override
    public final boolean dispatchTransaction(int transactionCode, Parcel in, Parcel out, int flags) throws RemoteException {
        // Returning false reports that this transaction code was not handled here.
        if (transactionCode != 1) {
            return false;
        }
        // The Status is read before the PendingIntent because that is the order in which they sit
        // in the parcel.
        Status status = ParcelHelper.readTypedObject(in, Status.CREATOR);
        PendingIntent pendingIntent = ParcelHelper.readTypedObject(in, PendingIntent.CREATOR);
        // Called only after both reads, so it checks the position past the last expected value.
        ParcelHelper.enforceNoDataAvail(in);
        onHintIntentReceived(status, pendingIntent);
        return true;
    }
}

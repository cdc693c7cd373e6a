/*
 * Dispatches incoming binder transactions for a ground-overlay click callback. Only code 1 is
 * handled: the listener binder is read from the parcel, wrapped, and passed to
 * onGroundOverlayClick.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnGroundOverlayClickListenerStub extends BinderStub implements GroundOverlayClickCallback {

    public OnGroundOverlayClickListenerStub() {
        // This descriptor string names the remote interface that this stub answers for.
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener");
    }

    @Override
    public final boolean dispatchTransaction(
            int callCode,
            Parcel data,
            Parcel reply,
            int flags)
            throws RemoteException {
        switch (callCode) {
            case 1:
                GroundOverlayClickListener groundOverlayClickListener =
                        GroundOverlayClickListeners.asInterface(data.readStrongBinder());
                ParcelUtils.enforceDataEnd(data);
                onGroundOverlayClick(
                        groundOverlayClickListener
                );
                // This marks the reply as error-free before the method reports the code as
                // handled.
                reply.writeNoException();
                return true;

            default:
                break;
        }
        // Any code other than 1 returns false, so the transaction counts as unhandled.
        return false;
    }
}

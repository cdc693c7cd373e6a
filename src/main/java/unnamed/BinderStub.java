/*
 * Binder base that registers itself under an interface descriptor and routes each incoming
 * transaction through onTransact to dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }

    public BinderStub(String iface) {
        attachInterface(this, iface);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes up to 16,777,215 are the range Binder leaves to user-defined calls, so the
        // caller's interface token is checked first. Higher system codes try Binder's default
        // handling and reach dispatchTransaction only if it does not handle them.
        if (code <= 16_777_215) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}

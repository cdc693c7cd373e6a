package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A Binder proxy that writes its interface descriptor into parcels and runs transactions.
 */
public class RemoteProxy implements IInterface {
    /**
     * Owned by this proxy and handed out unchanged by asBinder, so every transaction goes to this
     * one remote object.
     */
    public final IBinder binder;
    /**
     * Written as the interface token at the head of every parcel from obtainParcel; the remote
     * side checks it before reading arguments.
     */
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /** Shorthand for {@link Parcel#obtain()} with {@link Parcel#writeInterfaceToken} called. */
    public final Parcel obtainParcel() {
        // The caller owns the returned parcel until it is passed to one of the transact methods,
        // which recycle it.
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Make a Binder call using the {@code parcel} provided, expecting a reply value in the
     * returned {@link android.os.Parcel}. The target Binder {@code transaction} is specified.
     * The {@code parcel} instance is recycled (do not use it after this call but don't
     * manually call {@link android.os.Parcel#recycle()} on it) i.e. use {@link #obtainParcel()}
     * to get a parcel instance with {@link Parcel#writeInterfaceToken(String)} already called.
     */
    public final Parcel transactAndReadReply(int transaction, Parcel parcel) throws RemoteException {
        // The reply is only recycled here on a runtime failure; on success the caller owns it and
        // must recycle it after reading.
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(transaction, parcel, reply, 0);
            // Rethrows an exception the remote side wrote into the reply, so a returned parcel is
            // positioned just past the exception header, at the result value.
            reply.readException();
        } catch (RuntimeException e) {
            // RemoteException is not caught here, so if transact or readException throws it the
            // reply is never recycled.
            reply.recycle();
            throw e;
        } finally {
            // The request parcel is recycled on every path, success or failure, which is why
            // callers must not touch it afterwards.
            parcel.recycle();
        }
        return reply;
    }

    /**
     * Make a Binder call using the {@code parcel} provided, ignoring any reply value from the
     * target Binder {@code transaction}.
     * The {@code parcel} instance is recycled (do not use it after this call but don't
     * manually call {@link android.os.Parcel#recycle()} on it) i.e. use {@link #obtainParcel()}
     * to get a parcel instance with {@link Parcel#writeInterfaceToken(String)} already called.
     */
    public final void transactOneWay(int transaction, Parcel parcel) throws RemoteException {
        // Despite the method name, flag 0 makes this a blocking call; a reply is still needed to
        // carry back a remote exception.
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(transaction, parcel, reply, 0);
            reply.readException();
        } finally {
            parcel.recycle();
            // Both parcels are recycled on every path because nothing from the reply is handed
            // back.
            reply.recycle();
        }
    }
}

/*
 * Sends the first transaction to a bound advertising-id service over a raw Binder and returns the
 * string the service replies with.
 */
package provider;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import util.RemoteInterfaceCaller;

/**
 * Reads the advertising id from the bound Google advertising-id service.
 */
public final class GmsResultHandler implements RemoteInterfaceCaller {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    @Override
    public String callRemoteInterface(IBinder iBinder) throws RemoteException {
        // Both parcels are recycled in the finally block even when transact or readException
        // throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // The first transaction is getId.
            iBinder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            // readException rethrows an exception the service wrote into the reply, before the
            // string is read.
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}

/*
 * Declares a single call that reads a string result through a bound service's IBinder.
 */
package util;

import android.os.IBinder;
import android.os.RemoteException;

public interface RemoteInterfaceCaller {
    String callRemoteInterface(IBinder iBinder) throws RemoteException;
}

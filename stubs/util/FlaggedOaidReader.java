// Stand-in for a vendor OAID binder reader: the vendor service is not on this device, so no id can be read.
package util;

import android.os.IBinder;
import android.os.RemoteException;

import app.platform.OaidException;

public final class FlaggedOaidReader {
    public String read(IBinder binder) throws RemoteException {
        throw new OaidException("OAID service not available on this device");
    }
}

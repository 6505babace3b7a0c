// Stand-in for the newer OPPO/OnePlus OAID service: that service is not on this device, so it is unsupported and every request fails.
package util;

import android.content.Context;

import app.platform.OaidCallback;
import app.platform.OaidException;
import app.platform.OaidProvider;

public final class RemoteInterfaceCallerB implements OaidProvider {
    public final Context context;

    public RemoteInterfaceCallerB(Context context) {
        this.context = context;
    }

    @Override
    public boolean supported() {
        return false;
    }

    @Override
    public void requestOaid(OaidCallback callback) {
        callback.onOAIDGetError(new OaidException("OAID service not available on this device"));
    }
}

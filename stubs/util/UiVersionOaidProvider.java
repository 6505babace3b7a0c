// Stand-in for the OAID service of ROMs that set ro.build.uiversion: not on this device, so it is unsupported and every request fails.
package util;

import android.content.Context;

import app.platform.OaidCallback;
import app.platform.OaidException;
import app.platform.OaidProvider;

public final class UiVersionOaidProvider implements OaidProvider {
    public boolean enabled;
    public Context context;

    @Override
    public boolean supported() {
        return false;
    }

    @Override
    public void requestOaid(OaidCallback callback) {
        callback.onOAIDGetError(new OaidException("OAID service not available on this device"));
    }
}

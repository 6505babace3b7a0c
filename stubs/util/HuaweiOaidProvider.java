// Stand-in for Huawei's OAID service: that service is not on this device, so it is unsupported and every request fails.
package util;

import android.content.Context;

import app.platform.OaidCallback;
import app.platform.OaidException;
import app.platform.OaidProvider;

public final class HuaweiOaidProvider implements OaidProvider {
    public final Context context;

    public HuaweiOaidProvider(Context context) {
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

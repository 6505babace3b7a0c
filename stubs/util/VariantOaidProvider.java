// Stand-in for the phone makers' OAID services (Lenovo, Motorola, Meizu, Nubia, Xiaomi, Samsung, Vivo, Asus, Coolpad, Freeme, MSA): none is on this device, so each is unsupported and every request fails.
package util;

import android.content.Context;

import app.platform.OaidCallback;
import app.platform.OaidException;
import app.platform.OaidProvider;

public class VariantOaidProvider implements OaidProvider {
    public final Context context;

    public VariantOaidProvider(Context context, int variant) {
        this.context = context;
    }

    public VariantOaidProvider(Context context) {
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

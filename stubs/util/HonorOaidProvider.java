// Stand-in for Honor's OAID service: not on this device, so it is unsupported and every request fails.
package util;

import android.content.Context;

public final class HonorOaidProvider extends VariantOaidProvider {
    public HonorOaidProvider(Context context) {
        super(context);
    }
}

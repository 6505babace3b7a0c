// Stand-in for Huawei's OAID service: not on this device, so it is unsupported and every request fails.
package util;

import android.content.Context;

public final class HuaweiOaidProvider extends VariantOaidProvider {
    public HuaweiOaidProvider(Context context) {
        super(context);
    }
}

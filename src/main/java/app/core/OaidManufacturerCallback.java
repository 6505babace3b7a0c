package app.core;

import android.content.Context;

import app.platform.OaidCallback;
import util.VariantOaidProvider;

/**
 * 不同厂商API获取OAID算法的 callback
 */
public final class OaidManufacturerCallback implements OaidCallback {
    public final Context mContext;

    public OaidManufacturerCallback(Context context) {
        this.mContext = context;
    }

    @Override
    public void onOAIDGetComplete(String result) {
        SdkApi.oaid = result;
        LogUtil.i("getByManufacturer" + " onOAIDGetComplete result=" + result);
    }

    @Override
    public void onOAIDGetError(Exception error) {
        LogUtil.i("getByManufacturer" + " onOAIDGetError error=" + error.getMessage());

        OaidMsaCallback callback = new OaidMsaCallback(this.mContext);
        new VariantOaidProvider(this.mContext, 6).requestOaid(callback);
    }
}

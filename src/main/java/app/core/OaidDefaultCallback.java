package app.core;

import android.content.Context;

import com.google.common.base.UnsupportedFallback;

import app.platform.OaidCallback;
import app.platform.DeviceIdHelper;
import app.platform.OaidProvider;

/**
 * 默认的获取OAID算法的 callback
 */
public final class OaidDefaultCallback implements OaidCallback {
    public final Context mContext;

    public OaidDefaultCallback(Context context) {
        this.mContext = context;
    }

    @Override
    public void onOAIDGetComplete(String result) {
        SdkApi.oaid = result;
        LogUtil.i("getOAID" + " onOAIDGetComplete result=" + result);
    }

    @Override
    public void onOAIDGetError(Exception error) {
        // The message is labelled onOAIDGetComplete even though this is the error path.
        LogUtil.i("getOAID" + " onOAIDGetComplete error=" + error.getMessage());

        OaidManufacturerCallback callback = new OaidManufacturerCallback(this.mContext);
        OaidProvider provider = DeviceIdHelper.createProvider(this.mContext);
        (provider == null ? new UnsupportedFallback(1) : provider).requestOaid(callback);
    }
}

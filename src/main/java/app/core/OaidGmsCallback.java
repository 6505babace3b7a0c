package app.core;

import app.platform.OaidCallback;

/**
 * GMS（Google Mobile Service）获取OAID算法的 callback
 */
public final class OaidGmsCallback implements OaidCallback {
    @Override
    public void onOAIDGetComplete(String result) {
        SdkApi.oaid = result;
        LogUtil.i("getByGms" + " onOAIDGetComplete result=" + result);
    }

    @Override
    public void onOAIDGetError(Exception error) {
        LogUtil.i("getByGms" + " onOAIDGetError error=" + error.getMessage());
    }
}

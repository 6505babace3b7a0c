package app.core;

import android.content.Context;
import android.content.Intent;

import app.platform.OaidCallback;
import provider.GmsResultHandler;
import util.OaidServiceConnection;

/**
 * 移动安全联盟API getByMsa 算法的 callback
 */
public final class OaidMsaCallback implements OaidCallback {
    public final Context mContext;

    public OaidMsaCallback(Context context) {
        this.mContext = context;
    }

    @Override
    public void onOAIDGetComplete(String result) {
        SdkApi.oaid = result;
        LogUtil.i("getByMsa" + " onOAIDGetComplete result=" + result);
    }

    @Override
    public void onOAIDGetError(Exception error) {
        LogUtil.i("getByMsa" + " onOAIDGetError error=" + error.getMessage());

        OaidGmsCallback callback = new OaidGmsCallback();
        Context context = this.mContext;
        // With a null context the chain stops here and SdkApi.oaid keeps its previous value.
        if (context != null) {
            // falls back to the Google advertising id service
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            OaidServiceConnection.bindOaidService(context, intent, callback, new GmsResultHandler());
        }
    }
}

package app.core;

import android.app.Activity;

import app.platform.DeviceIdHelper;
import app.platform.OaidProvider;

/**
 * 调用第三方SDK获取OAID算法的触发源
 */
public final class OaidFetcher {
    public final Activity mActivity;

    public OaidFetcher(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Deprecated
     *
     * @see #onComplete(String result, Exception exception)
     */
    @Deprecated
    public void onComplete() {
        // Delegates with an empty result and no exception. The two-argument overload ignores both
        // of them.
        onComplete("", null);
    }

    /**
     * The result and exception are ignored. This only starts a fresh fetch from the default
     * provider.
     */
    public void onComplete(String result, Exception exception) {
        Activity activity = this.mActivity;
        LogUtil.i("fetchOAID" + " supportedOAID: " + DeviceIdHelper.getProvider(activity).supported());

        OaidDefaultCallback callback = new OaidDefaultCallback(activity);
        OaidProvider provider = DeviceIdHelper.getProvider(activity);
        provider.requestOaid(callback);
    }
}

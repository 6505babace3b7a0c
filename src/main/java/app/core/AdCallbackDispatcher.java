/*
 * Reports the outcome of an ad request to the script side. It builds a JSON object from the
 * response and its originating request, then dispatches it under the request's eventName. The
 * showType is passed through SdkHelper.mapSdkType, the same mapping that SdkBridge.showNativeAd
 * inverts on input.
 */
package app.core;

import com.cocos.lib.JsbBridgeWrapper;

import app.model.AdvertRequest;
import app.model.AdvertResponse;
import util.SdkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AdCallbackDispatcher {
    public static final String TAG = "AdvertUtil...";

    public static void showNativeAdCallback(AdvertResponse response) {
        AdvertRequest request = response.request;
        try{
            JSONObject json = new JSONObject();
            // The result code is passed through SdkHelper.mapToIndex, so the script receives that
            // mapped value rather than the raw resultCode.
            json.put("ret", SdkHelper.mapToIndex(response.resultCode));
            json.put("showType", SdkHelper.mapSdkType(request.showType));
            json.put("sdkType", request.sdkType.code);

            String arg = json.toString();
            LogUtil.i(TAG + "showNativeAdCallback param=" + arg);

            String eventName = request.eventName;
            LogUtil.i("sendEventToScript eventName: " + eventName + " arg: " + arg);
            JsbBridgeWrapper.getInstance().dispatchEventToScript(eventName, arg);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
}

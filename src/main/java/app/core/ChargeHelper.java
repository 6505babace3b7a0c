package app.core;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.ChargeMenu;
import app.model.ChargeResponse;
import app.script.ScriptBridge;

/**
 * Bridges native charge results to the script side as JSON events.
 */
public class ChargeHelper {
    public static final String TAG = "ChargeHelper...";

    /**
     * Sends {"ret", "orderId"} under the menu's event name; ret is the result code (1 success,
     * 2 fail, 3 cancel).
     */
    public static void chargeCallback(ChargeResponse response) {
        ChargeMenu menu = response.request.menu;
        try {
            JSONObject object = new JSONObject();
            object.put("ret", response.resultCode);
            object.put("orderId", menu.orderId);
            String param = object.toString();

            LogUtil.i(TAG + "chargeCallback" + " param=" + param);
            ScriptBridge.sendToScript(menu.eventName, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

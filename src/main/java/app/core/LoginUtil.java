package app.core;

import com.cocos.lib.JsbBridgeWrapper;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.CallbackName;
import app.model.CallbackResponse;
import app.model.ExitCallback;
import app.model.LoginRequest;
import app.model.LoginResponse;

/**
 * Bridges native login and logout results to the script side as JSON events dispatched through
 * JsbBridgeWrapper.
 */
public class LoginUtil {

    public static final String TAG = "LoginUtil...";

    public static void loginCallback(LoginResponse response) {
        LoginRequest request = response.request;
        try {
            JSONObject object = new JSONObject();
            int ret;
            // Login states 1 to 6 pass through unchanged as "ret"; state 7 becomes 99. Any other
            // state throws, and nothing is sent.
            switch (response.loginState) {
                case 1:
                    ret = 1;
                    break;
                case 2:
                    ret = 2;
                    break;
                case 3:
                    ret = 3;
                    break;
                case 4:
                    ret = 4;
                    break;
                case 5:
                    ret = 5;
                    break;
                case 6:
                    ret = 6;
                    break;
                case 7:
                    ret = 99;
                    break;
                default:
                    throw new NullPointerException();
            }
            object.put("ret", ret);
            object.put("loginType", request.loginType);
            // Only state 1 carries credentials. Every other state carries a "desc" text instead.
            if (response.loginState == 1) {
                object.put("account", response.account);
                object.put("pwd", response.password);
                object.put("mid", response.mid);
                object.put("pkgName", ActivityNavigator.getPackageName());
            } else {
                int state = response.loginState;
                String desc = response.extra;
                // A non-null response.extra overrides the default description for the state.
                if (desc == null) {
                    switch (state) {
                        case 6:
                            desc = "本地登录";
                            break;
                        case 1:
                            desc = "登录成功";
                            break;
                        case 4:
                            desc = "没有安装app";
                            break;
                        case 3:
                            desc = "取消登录";
                            break;
                        case 5:
                            desc = "用户拒绝授权";
                            break;
                        case 7:
                            desc = "登录异常";
                            break;
                        case 2:
                            desc = "登录失败";
                            break;
                        default:
                            throw new NullPointerException();
                    }
                }
                object.put("desc", desc);
            }
            String param = object.toString();

            // the password is masked in the logged copy only
            JSONObject logObject = new JSONObject(param);
            if (logObject.has("pwd")) {
                logObject.put("pwd", "***");
            }
            String logParam = logObject.toString();

            LogUtil.i(TAG + "loginCallback" + " param=" + logParam);
            String eventName = request.eventName;
            LogUtil.i("sendEventToScript eventName: " + eventName + " arg: " + logParam);
            // The event name comes from the request, so each caller receives the reply under its
            // own event.
            JsbBridgeWrapper.getInstance().dispatchEventToScript(eventName, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void logoutCallback(CallbackResponse response) {
        CallbackName reply = response.reply;
        try {
            JSONObject object = new JSONObject();

            int ret;
            // Logout result codes are shifted by one (1 becomes ret 2, 2 becomes ret 3), and 3
            // becomes 99. Any other code throws before dispatch.
            switch (response.resultCode) {
                case 1:
                    ret = 2;
                    break;
                case 2:
                    ret = 3;
                    break;
                case 3:
                    ret = 99;
                    break;
                default:
                    throw new NullPointerException();
            }
            object.put("ret", ret);
            String param = object.toString();

            LogUtil.i(TAG + "logoutCallback" + " param=" + param);
            // The reply name supplies the script event this result is delivered to.
            String eventName = reply.value;
            LogUtil.i("sendEventToScript eventName: " + eventName + " arg: " + param);
            JsbBridgeWrapper.getInstance().dispatchEventToScript(eventName, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void exitCallback(ExitCallback exitCallback) {
    }
}

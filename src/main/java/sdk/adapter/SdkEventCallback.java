/*
 * Handles SDK callbacks for one of three flows chosen by type, passing each result to the
 * SboranSDKAdapter along with the LoginResponse it was built with. A successful initialization
 * goes straight on to login. A successful login sets isLogin, shows the floating button and moves
 * on to the age check. A successful logout clears isLogin and starts a new login. Codes the logout
 * flow does not match are dropped.
 */
package sdk.adapter;

import util.SdkHelper;

import android.app.Activity;

import cn.velretix.sdk.third.SboranSDKAdapter;

import com.sboran.game.sdk.SDKCallBackListener;
import com.sboran.game.sdk.SdkManager;

import java.util.Locale;

import app.model.LoginResponse;

public final class SdkEventCallback implements SDKCallBackListener {

    public final SboranSDKAdapter adapter;
    public final LoginResponse response;
    // 回调类型：0 为初始化，1 为登录，其它为注销/切换账号。
    public final int type;

    // 功能：创建 SdkEventCallback 实例。
    // 使用方法：传入 adapter、response 及回调类型 type 后交给 SDK 作为回调监听。
    public SdkEventCallback(SboranSDKAdapter adapter, LoginResponse response, int type) {
        this.type = type;
        this.adapter = adapter;
        this.response = response;
    }


    // 作用：按 type 处理 SDK 的初始化、登录及注销/切换账号回调
    @Override
    public void callBack(int code, String msg) {
        switch (type) {
            case 0:
                switch (code) {
                    case 101:
                        // Initialization success goes straight on to login with the same response.
                        adapter.logI("初始化成功，当前渠道为：" + SdkManager.getChannel());
                        adapter.doLogin(response);
                        return;
                    case 103:
                        adapter.logI("初始化失败：code= " + code + " _ msg=" + msg);
                        return;
                    default:
                        String str = String.format(Locale.getDefault(), "初始化失败（其它）：code=%d _ msg=%s", code, msg);
                        adapter.logI(str);
                        return;
                }
            case 1:
                Activity activity = adapter.getActivity();
                switch (code) {
                    // On success, msg is passed to doCheckAge together with the response.
                    case 210:
                        adapter.isLogin = true;
                        adapter.logI("登录成功：msg=" + msg);
                        SdkManager.defaultSDK().showFloatingButton(activity);
                        adapter.doCheckAge(response, msg);
                        return;
                    case 212:
                        adapter.showToast("取消登录");
                        adapter.loginCancel(response);
                        return;
                    // Every login code other than 210 and 212 counts as a failure; the formatted
                    // message is logged and passed to loginFail.
                    default:
                        String str = String.format(Locale.getDefault(), "登录失败：code=%d _ msg=%s", code, msg);
                        String tag = SdkManager.SboRanSdkTag;
                        adapter.logI(SdkHelper.appendTwo(new StringBuilder(), tag, str));
                        adapter.loginFail(response, str);
                        return;
                }
            default:
                switch (code) {
                    // After logout, the same response is reused to start a new login.
                    case 215:
                        adapter.isLogin = false;
                        adapter.showToast("注销成功");
                        adapter.logI("注销成功" + msg);
                        adapter.doLogin(response);
                        return;
                    case 216:
                        adapter.showToast("切换账号成功");
                        return;
                }
        }
    }
}

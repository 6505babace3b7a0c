/*
 * Runs one SDK call from three untyped slots whose meaning shifts with kind. In the ad case, a is
 * the request and b the adapter. In the other cases, a is the adapter or delegate and b the
 * request. Each branch casts the slots, calls the SDK, and on a false return writes a fallback
 * answer through the same object.
 */
package androidx.core.location;

import app.model.AdvertRequest;
import app.model.AdvertResponse;
import app.model.CallbackName;
import app.model.CallbackResponse;
import app.model.ChargeRequest;
import app.model.ChargeResponse;
import app.model.LoginRequest;
import app.model.LoginResponse;

import cn.velretix.sdk.third.AdvertSDKAdapter;
import cn.velretix.sdk.third.LoginAndPaySDKAdapter;

import sdk.bridge.ChargeDelegate;

/**
 * Hands one script request to an SDK on the UI thread, chosen by kind: 5 ad, 6 charge, 7 login,
 * 8 logout. When the SDK does not take the request, the script is answered here.
 */
public final class SdkRequestTask implements Runnable {
    /**
     * The slots carry no types, so a kind that does not match the objects passed in fails with a
     * ClassCastException when run.
     */
    public final Object a;
    public final Object b;
    public final Object response;
    public final int kind;

    public SdkRequestTask(Object a, Object b, Object response, int kind) {
        this.a = a;
        this.b = b;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 5, 6 and 7 takes the logout branch, not only 8.
        switch (this.kind) {
            case 5 -> {
                AdvertRequest request = (AdvertRequest) this.a;
                AdvertSDKAdapter adapter = (AdvertSDKAdapter) this.b;
                AdvertResponse response = (AdvertResponse) this.response;
                // showType picks the adapter call. For example, showType 3 shows a banner, while
                // an unlisted value such as 5 counts as not shown and falls to the failure answer
                // below.
                boolean shown = switch (request.showType) {
                    case 2 -> adapter.showInterAd(request, response);
                    case 3 -> adapter.showBannerAd(request, response);
                    case 4 -> adapter.showVideoAd(request, response);
                    case 6 -> adapter.closeBannerAd(request, response);
                    case 7 -> adapter.showSplashAd(request, response);
                    case 8 -> adapter.doClickAction(request, response);
                    default -> false;
                };
                // A refused or unmatched ad is answered with result code 3 through the native-ad
                // response path.
                if (!shown) {
                    response.resultCode = 3;
                    adapter.onShowNativeAdResponse(response);
                }
            }
            case 6 -> {
                ChargeDelegate delegate = (ChargeDelegate) this.a;
                ChargeResponse response = (ChargeResponse) this.response;
                // A false return from charge means the SDK did not take the order, so chargeFail
                // answers the script.
                if (!delegate.charge((ChargeRequest) this.b, response)) {
                    delegate.chargeFail(response);
                }
            }
            case 7 -> {
                LoginAndPaySDKAdapter adapter = (LoginAndPaySDKAdapter) this.a;
                LoginResponse response = (LoginResponse) this.response;
                // When the login SDK does not take the request, the login falls back to the local
                // account.
                if (!adapter.login((LoginRequest) this.b, response)) {
                    adapter.loginLocalAccount(response);
                }
            }
            default -> {
                LoginAndPaySDKAdapter adapter = (LoginAndPaySDKAdapter) this.a;
                CallbackResponse response = (CallbackResponse) this.response;
                // A refused logout reports result code 2 through the logout callback.
                if (!adapter.logout((CallbackName) this.b, response)) {
                    response.resultCode = 2;
                    adapter.logoutCallback(response);
                }
            }
        }
    }
}

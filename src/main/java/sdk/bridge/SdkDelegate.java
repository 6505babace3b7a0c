/*
 * Contract for a channel SDK integration that the host drives. Setup comes first, through
 * application and activity init. Activity lifecycle, configuration, memory, result,
 * instance-state, new-intent, key, back and permission-result events are then forwarded as they
 * happen. It also covers exit with a callback, customer-service chat and mini-game sharing from
 * string parameters, and a notice after game login. The delegate exposes its Activity, its request
 * code and a settable SDKEnum, and offers a logging method with format arguments.
 */
package sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import app.model.ExitCallback;
import app.model.ExitRequest;
import app.model.BaseGameInfo;
import app.sdk.SDKEnum;

public interface SdkDelegate {
    boolean initAppliaction(Application application);

    boolean initAppActivity(Activity activity, Bundle savedInstanceState);

    void logI(String message, Object... args);

    void setSDKEnum(SDKEnum sdkEnum);

    Activity getActivity();

    SDKEnum getSDKEnum();

    int getRequestCode();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onRestart();

    void onStart();

    void onConfigurationChanged(Configuration config);

    void onLowMemory();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onNewIntent(Intent intent);

    boolean onKeyDown(int keyCode, KeyEvent event);

    boolean exit(ExitRequest exitRequest, ExitCallback exitCallback);

    void openCustomerServiceChat(String chatParams);

    void shareForMiniGame(String shareParams);

    void onBackInvoked();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void loginGameSuccess(BaseGameInfo gameInfo);
}

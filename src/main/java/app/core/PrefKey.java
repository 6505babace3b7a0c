/*
 * Preference keys whose stored string equals the constant's name, e.g. UserId stores "UserId".
 */
package app.core;

public enum PrefKey {
    AgreePrivacyPolicy("AgreePrivacyPolicy"),
    FirstBoot("FirstBoot"),
    SplashSdkType("SplashSdkType"),
    UserId("UserId"),
    UserToken("UserToken"),
    UserAvatar("UserAvatar");

    public final String key;

    PrefKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}

package app.model;

/**
 * The channel's anti-addiction state, fixed when the object is built.
 */
public final class AntiAddictAuthInfo {
    public final int authState;
    public final int age;
    public final boolean useSdkAntiAddict;
    public final boolean canPopupAuth;

    public AntiAddictAuthInfo(int authState, int age, boolean useSdkAntiAddict, boolean canPopupAuth) {
        this.authState = authState;
        this.age = age;
        this.useSdkAntiAddict = useSdkAntiAddict;
        this.canPopupAuth = canPopupAuth;
    }
}

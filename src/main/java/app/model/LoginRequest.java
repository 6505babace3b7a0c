/*
 * Mutable login request holding a login type code and the event name, both printed by toString.
 */
package app.model;

public final class LoginRequest {
    public int loginType;
    public String eventName;

    @Override
    public String toString() {
        String str = "LoginRequest{";
        str += "loginType=" + loginType;
        str += ", eventName=";
        str += eventName;
        str += "'}";
        return str;
    }

}

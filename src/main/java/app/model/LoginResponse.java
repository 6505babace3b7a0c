/*
 * Result of a login attempt tied to its request, made of a state code plus account, password, mid
 * and extra strings, with a toString for logs.
 */
package app.model;

public final class LoginResponse {
    public final LoginRequest request;
    public int loginState;
    public String account;
    public String password;
    public String mid;
    public String extra;

    public LoginResponse(LoginRequest request) {
        // Starts as failed: state 2 prints FAILED, so a response nobody updates reads as a failed
        // login.
        this.loginState = 2;
        // The strings start empty rather than null, so toString prints account='' and mid='' until
        // they are set.
        this.account = "";
        this.password = "";
        this.mid = "";
        this.extra = "";
        this.request = request;
    }

    /**
     * Codes 1 to 7 are printed as names and any other value prints "null". The password is masked,
     * and extra is left out.
     */
    @Override
    public String toString() {
        String str = "LoginResponse{";
        // The request's own toString is nested here, or null when the request is null.
        str += "request=" + request;
        str += ", loginState=";
        switch(loginState) {
            case 1:
                str += "SUCESS";
                break;
            case 2:
                str += "FAILED";
                break;
            case 3:
                str += "CANCEL";
                break;
            case 4:
                str += "NOT_INSTALLED";
                break;
            case 5:
                str += "AUTHORIZE_CANCEL";
                break;
            case 6:
                str += "LOGIN_LOCAL_ACCOUNT";
                break;
            case 7:
                str += "EXCEPTION";
                break;
            default:
                str += "null";
                break;
        }
        str += ", account='" + account + '\'';
        str += ", password='***'";
        str += ", mid='" + mid + '\'';
        str += '}';
        return str;
    }
}

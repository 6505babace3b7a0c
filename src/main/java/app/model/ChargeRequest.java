/*
 * Wraps one ChargeMenu; toString reads menu.chargeType, so a null menu makes toString throw
 * NullPointerException.
 */
package app.model;

public final class ChargeRequest {
    public final ChargeMenu menu;

    public ChargeRequest(ChargeMenu menu) {
        this.menu = menu;
    }

    @Override
    public String toString() {
        String str = "ChargeRequest{";
        str += "chargeType=" + menu.chargeType;
        str += ", menu=" + menu;
        str += '}';
        return str;
    }
}

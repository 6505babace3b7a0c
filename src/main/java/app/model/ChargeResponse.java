/*
 * Pairs a charge request with a result code that is 0 until assigned.
 */
package app.model;

public final class ChargeResponse {
    public final ChargeRequest request;
    public int resultCode;

    public ChargeResponse(ChargeRequest request) {
        this.request = request;
    }
}

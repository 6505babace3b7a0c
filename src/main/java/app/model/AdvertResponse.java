/*
 * Pairs an ad request with its result code, which stays 0 until set.
 */
package app.model;

public final class AdvertResponse {
    public final AdvertRequest request;
    public int resultCode;

    public AdvertResponse(AdvertRequest request) {
        this.request = request;
    }
}

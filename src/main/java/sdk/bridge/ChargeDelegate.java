/*
 * Adds payment to the SDK delegate contract: charge takes a request and a response object, and the
 * success, fail, cancel and callback methods report the outcome against that same response.
 */
package sdk.bridge;

import app.model.ChargeRequest;
import app.model.ChargeResponse;

public interface ChargeDelegate extends SdkDelegate {
    boolean charge(ChargeRequest chargeRequest, ChargeResponse chargeResponse);

    void chargeSuccess(ChargeResponse chargeResponse, String message);

    void chargeFail(ChargeResponse chargeResponse);

    void chargeFail(ChargeResponse chargeResponse, String message);

    void chargeCancel(ChargeResponse chargeResponse, String message);

    void chargeCallback(ChargeResponse chargeResponse);
}

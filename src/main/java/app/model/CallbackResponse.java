/*
 * Pairs a callback name with a result code that starts at 0.
 */
package app.model;

public final class CallbackResponse {
    public final CallbackName reply;
    public int resultCode;

    public CallbackResponse(CallbackName reply) {
        this.reply = reply;
    }
}

// Stand-in for a back handler holding its callback (called members only).
package app.internal;

public class BackCallbackHolder {
    public Object callback;
}

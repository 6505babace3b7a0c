// Stand-in for a Compose internal: holds the back-press callback (called members only).
package app.internal;

public class BackCallbackHolder {
    public Object callback;
}

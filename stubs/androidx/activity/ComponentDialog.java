// Stand-in for androidx.activity's ComponentDialog (called members only).
package androidx.activity;

public class ComponentDialog {
    public static void a(ComponentDialog dialog) {
    }
}

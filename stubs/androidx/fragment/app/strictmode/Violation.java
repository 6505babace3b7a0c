// Stand-in for androidx.fragment's strict-mode Violation (called members only).
package androidx.fragment.app.strictmode;

public class Violation {
}

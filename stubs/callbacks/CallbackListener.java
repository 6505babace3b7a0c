// Stand-in for a listener kept in a listener set (called members only).
package callbacks;

public interface CallbackListener {
}

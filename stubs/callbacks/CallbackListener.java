// Stand-in for a library callback listener type (called members only).
package callbacks;

public interface CallbackListener {
}

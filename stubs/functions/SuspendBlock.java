// Stand-in for a suspend function type (called members only).
package functions;

public interface SuspendBlock {
}

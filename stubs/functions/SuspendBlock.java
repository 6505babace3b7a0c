// Stand-in for a Kotlin coroutines internal: a suspend function block.
package functions;

public interface SuspendBlock {
}

// Stand-in for androidx.fragment's DefaultSpecialEffectsController (called members only).
package androidx.fragment.app;

public class DefaultSpecialEffectsController {
    public static void c(DefaultSpecialEffectsController controller, SpecialEffectsController.Operation operation) {
    }
}

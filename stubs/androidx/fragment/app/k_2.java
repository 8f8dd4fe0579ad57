// Stand-in for androidx.fragment's DefaultSpecialEffectsController (shrunk k_2).
package androidx.fragment.app;

public class k_2 {
}

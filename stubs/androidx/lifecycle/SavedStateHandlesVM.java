// Stand-in for a view model of androidx.lifecycle (shrunk k0_2), made by the app's factory.
package androidx.lifecycle;

public class k0_2 extends ViewModel {
}

// Stand-in for androidx.lifecycle's SavedStateHandlesVM, the view model made by the app's initializer factory.
package androidx.lifecycle;

public class SavedStateHandlesVM extends ViewModel {
}

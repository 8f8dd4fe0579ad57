// Stand-in for lifecycle's ViewModelInitializer: the view model class a factory can make.
package androidx.lifecycle.viewmodel;

public class ViewModelInitializer {

    public final Class modelClass;

    public ViewModelInitializer(Class modelClass) {
        this.modelClass = modelClass;
    }
}

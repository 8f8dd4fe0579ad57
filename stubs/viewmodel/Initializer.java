// Stand-in for lifecycle's ViewModelInitializer: the view model class a factory can make.
package viewmodel;

public class Initializer {

    public final Class modelClass;

    public Initializer(Class modelClass) {
        this.modelClass = modelClass;
    }
}

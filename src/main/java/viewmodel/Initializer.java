package viewmodel;

/**
 * Says which view model class a factory can make.
 */
public class Initializer {

    public final Class modelClass;

    public Initializer(Class modelClass) {
        this.modelClass = modelClass;
    }
}

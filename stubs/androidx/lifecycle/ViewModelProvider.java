// Stand-in for androidx.lifecycle's ViewModelProvider, for its Factory.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public class ViewModelProvider {

    public interface Factory {

        ViewModel create(Class modelClass, CreationExtras extras);
    }
}

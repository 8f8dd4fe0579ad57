// Stand-in for androidx.lifecycle's ViewModelProvider.Factory (shrunk q0_2).
package androidx.lifecycle;

import viewmodel.Extras;

public interface q0_2 {

    n0_2 k(Class modelClass, Extras extras);
}

// Stand-in for androidx.lifecycle's Observer: told each new value of what it watches.
package androidx.lifecycle;

public interface Observer<T> {

    void onChanged(T value);
}

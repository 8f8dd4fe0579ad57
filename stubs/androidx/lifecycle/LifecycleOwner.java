// Stand-in for androidx.lifecycle's LifecycleOwner: the files only use it as a type.
package androidx.lifecycle;

public interface LifecycleOwner {
}

// Stand-in for androidx.lifecycle's ViewModel (shrunk n0_2).
package androidx.lifecycle;

public abstract class n0_2 {
}

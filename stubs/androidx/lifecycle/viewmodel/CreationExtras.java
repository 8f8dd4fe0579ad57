// Stand-in for lifecycle's CreationExtras.
package androidx.lifecycle.viewmodel;

public class CreationExtras {
}

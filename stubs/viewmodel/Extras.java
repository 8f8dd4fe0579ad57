// Stand-in for lifecycle's CreationExtras.
package viewmodel;

public class Extras {
}

// Stand-in for the media player's Player interface (shrunk l1.u0_2).
package l1;

public interface u0_2 {
}

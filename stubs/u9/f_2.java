// Stand-in for Glide's RequestManagerTreeNode (shrunk u9.f_2), handed to a RequestManager.
package u9;

public interface f_2 {
}

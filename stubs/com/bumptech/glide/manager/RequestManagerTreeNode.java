// Stand-in for Glide's RequestManagerTreeNode, handed to a RequestManager.
package com.bumptech.glide.manager;

public interface RequestManagerTreeNode {
}

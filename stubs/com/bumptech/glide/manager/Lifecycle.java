// Stand-in for Glide's manager.Lifecycle, handed to a RequestManager.
package com.bumptech.glide.manager;

public interface Lifecycle {
}

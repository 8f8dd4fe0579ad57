// Stand-in for Glide's DiskCacheStrategy, a value a request records.
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {
}

// Stand-in for Glide's BitmapTransformation, a transformation a request records.
package com.bumptech.glide.load.resource.bitmap;

public class BitmapTransformation {
}

// Stand-in for Glide's DownsampleStrategy, an option value kept under its OPTION.
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.Option;

public class DownsampleStrategy {

    public static final Option OPTION = new Option();
}

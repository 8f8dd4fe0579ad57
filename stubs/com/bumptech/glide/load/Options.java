// Stand-in for Glide's Options.
package com.bumptech.glide.load;

/**
 * Options an encoder is given with each resource.
 */
public class Options {
}

// Stand-in for Glide's Option: the key of a request option.
package com.bumptech.glide.load;

public final class Option {
}

// Stand-in for the image loader's Glide, handed to its requests.
package com.bumptech.glide;

public class Glide {
}

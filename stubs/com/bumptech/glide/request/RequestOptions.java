// Stand-in for Glide's RequestOptions: options on their own, not yet on a request.
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions {
}

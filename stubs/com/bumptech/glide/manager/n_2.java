// Stand-in for Glide's SingletonConnectivityReceiver (shrunk n_2): holds the application context.
package com.bumptech.glide.manager;

import android.content.Context;

public class n_2 {

    public final Context context;

    public n_2(Context context) {
        this.context = context.getApplicationContext();
    }
}

// Stand-in for Glide's SingletonConnectivityReceiver: holds the application context.
package com.bumptech.glide.manager;

import android.content.Context;

public class SingletonConnectivityReceiver {

    public final Context context;

    public SingletonConnectivityReceiver(Context context) {
        this.context = context.getApplicationContext();
    }
}

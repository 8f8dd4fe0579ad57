/*
 * The application object. onCreate publishes it as the static instance, registers it for activity
 * lifecycle events and then starts the shared server holder. It keeps one Gson, a Handler on the
 * main looper and the activity last created, started or resumed. Static helpers such as post read
 * instance, so they can only work after onCreate has run.
 */
package com.fongmi.android.tv;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.holder.TypedHolder;

import com.google.gson.Gson;

public class App extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Null until onCreate assigns it, and post dereferences it.
     */
    public static App instance;
    /**
     * Holds the local server (kind 23), started once with the app.
     */
    public static final TypedHolder server = new TypedHolder(23, false);
    public final Gson gson = new Gson();
    /**
     * Bound to the main looper, so posted tasks run on the UI thread in posting order.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    // The activity on screen, kept by the lifecycle callbacks below.
    public Activity activity;

    /**
     * Runs the task on the main thread.
     */
    public static void post(Runnable task) {
        instance.handler.post(task);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so the registration and the server start below already see a non-null
        // instance.
        instance = this;
        registerActivityLifecycleCallbacks(this);
        server.startServer();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the tracked one, so a late destroy of an
        // older activity leaves the newer one in place; pause and stop never clear it.
        if (this.activity == activity) {
            this.activity = null;
        }
    }
}

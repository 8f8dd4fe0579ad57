package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;

import ui.BaseActivity;

/**
 * The video screen, opened with a site key, a video id, its name and picture.
 */
public class VideoActivity extends BaseActivity {

    public static void start(Activity activity, String key, String id, String name, String pic) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("pic", pic);
        activity.startActivity(intent);
    }
}

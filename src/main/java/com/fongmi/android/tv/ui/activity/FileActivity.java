package com.fongmi.android.tv.ui.activity;

import ui.BaseActivity;

/**
 * The app's own file browser, opened when no document picker is there.
 */
public class FileActivity extends BaseActivity {
}

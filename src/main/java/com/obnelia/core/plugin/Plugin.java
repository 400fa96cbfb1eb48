/*
 * Base for every plugin the manager holds: each lifecycle hook is an empty method, so a subclass
 * overrides only the callbacks it cares about, and init stores the Activity that getActivity hands
 * back later.
 */
package com.obnelia.core.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * A plugin that PluginManager holds. It overrides the Activity's callbacks that it needs.
 */
public abstract class Plugin {

    /**
     * Null until init runs, so getActivity returns null before that.
     */
    private Activity activity;

    /**
     * Tags need not be unique: the tests give two plugins tag 7 and expect findByTag to return the
     * one registered first.
     */
    public abstract int getTag();

    protected Activity getActivity() {
        return activity;
    }

    /**
     * A subclass that overrides init must call super.init, or this private field is never set and
     * getActivity stays null.
     */
    protected void init(Activity activity) {
        this.activity = activity;
    }

    protected void onStart() {
    }

    protected void onPause() {
    }

    protected void onResume() {
    }

    protected void onStop() {
    }

    protected void onDestroy() {
    }

    protected void onRestart() {
    }

    protected void onNewIntent(Intent intent) {
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void onConfigurationChanged(Configuration newConfig) {
    }

    protected void onWindowFocusChanged(boolean hasFocus) {
    }

    protected void onSaveInstanceState(Bundle outState) {
    }

    protected void onBackPressed() {
    }

    protected void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    protected void release() {
    }
}

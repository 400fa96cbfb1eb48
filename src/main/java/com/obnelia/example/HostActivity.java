/*
 * Example host Activity that loads the built-in plugins on create, registers itself as the
 * platform's listener, and then forwards every lifecycle and system callback to PluginManager,
 * which passes each one to every plugin. The Listener methods only log under the "Host" tag, and
 * the tests check what the host was told by reading those log lines back.
 */
package com.obnelia.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.obnelia.core.plugin.PluginManager;
import com.s.plugin.platform.base.BasePlatform;

import java.util.Map;

/**
 * An example game: loads the plugins, hands them its callbacks and logs the platform's results.
 */
public class HostActivity extends Activity implements BasePlatform.Listener {

    private static final String TAG = "Host";

    /**
     * Process-wide singleton; the tests clear it by reflection so that each activity they build
     * starts with an empty registry.
     */
    private final PluginManager plugins = PluginManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plugins must be registered before the lookup below: findByType gives null when nothing
        // matches, and setListener on that would throw.
        plugins.loadBuiltInPlugins();
        ((BasePlatform) plugins.findByType(BasePlatform.class)).setListener(this);
        // The listener is set before init because init starts the SDK and the platform reports the
        // init result at once; the tests see "Host: init result 2" right after the SDK's onCreate.
        plugins.init(this);
    }

    @Override
    protected void onStart() {
        // Every forwarder calls the Activity's own method first and the plugins second, so plugins
        // see each callback after the framework has handled it.
        super.onStart();
        plugins.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        plugins.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        plugins.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        plugins.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        plugins.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        plugins.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        plugins.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        plugins.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        plugins.onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        plugins.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        plugins.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        plugins.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        plugins.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onInitResult(int code) {
        Log.i(TAG, "init result " + code);
    }

    @Override
    public void onLoginSuccess(Map<String, String> params) {
        // The tests match this line against the uid and token in the SDK's login log line, so its
        // "uid=… token=…" format must stay the same; a missing key prints "null".
        Log.i(TAG, "login success uid=" + params.get("uid") + " token=" + params.get("token"));
    }

    @Override
    public void onLoginFailed(int code) {
        Log.i(TAG, "login failed " + code);
    }

    @Override
    public void onLogout() {
        Log.i(TAG, "logout");
    }

    @Override
    public void onPaySuccess() {
        Log.i(TAG, "pay success");
    }

    @Override
    public void onPayFailed(int code) {
        Log.i(TAG, "pay failed " + code);
    }

    @Override
    public void onExit() {
        Log.i(TAG, "exit");
    }
}

/*
 * Keeps one process-wide registry of Plugin objects and forwards the host Activity's lifecycle and
 * result callbacks to them. Plugins are added in three ways: directly through register, by class
 * through registerClass, or by name through loadBuiltInPlugins, which resolves each name
 * reflectively and skips classes absent from the classpath. Each concrete class is held at most
 * once, and every dispatch and lookup walks the list in registration order. init(activity) reaches
 * only plugins already in the list, so registration should come first.
 */
package com.obnelia.core.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class PluginManager {

    /**
     * Fully qualified names tried by loadBuiltInPlugins; each needs a no-argument constructor and
     * must be a Plugin, otherwise registerClass returns false for it.
     */
    private final String[] builtInPluginClasses = new String[]{
            "com.s.plugin.platform.SPlatformWrapper",
            "com.s.plugin.share.SShareWrapper"
    };

    /**
     * Registration order is both dispatch order and lookup order; this class never removes an
     * entry.
     */
    private List<Plugin> plugins;

    private static PluginManager instance = null;

    private PluginManager() {
        plugins = new ArrayList<>();
    }

    /**
     * Creates the instance lazily on first call; later calls return the same object, so all
     * callers share one plugin list.
     */
    public static PluginManager getInstance() {
        if (instance == null) {
            instance = new PluginManager();
        }
        return instance;
    }

    public boolean register(Plugin newPlugin) {
        // Duplicates are detected by class name, so a second instance of an already registered
        // class is rejected and false is returned.
        if (newPlugin == null || findByClass(newPlugin.getClass()) != null) {
            return false;
        }
        return plugins.add(newPlugin);
    }

    /**
     * Instantiates through the no-argument constructor. Any failure, including a class that is not
     * a Plugin and fails the cast, is printed and reported as false rather than thrown.
     */
    public boolean registerClass(Class<?> aClass) {
        if (aClass == null || findByClass(aClass) != null) {
            return false;
        }
        boolean result = false;
        try {
            result = register((Plugin) aClass.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Compares names rather than Class objects, so a class loaded twice under the same name still
     * counts as registered. Returns the first match or null.
     */
    public Plugin findByClass(Class<?> aClass) {
        for (Plugin plugin : plugins) {
            if (plugin.getClass().getName().equals(aClass.getName())) {
                return plugin;
            }
        }
        return null;
    }

    public Plugin findByName(String name) {
        for (Plugin plugin : plugins) {
            if (plugin.getClass().getName().equals(name)) {
                return plugin;
            }
        }
        return null;
    }

    /**
     * Returns the first plugin in registration order whose class is baseType or a subtype of it.
     * When several match, later ones cannot be reached through this method.
     */
    public Plugin findByType(Class<?> baseType) {
        for (Plugin plugin : plugins) {
            if (baseType.isAssignableFrom(plugin.getClass())) {
                return plugin;
            }
        }
        return null;
    }

    /**
     * Linear scan; if several plugins share a tag, the earliest registered one wins.
     */
    public Plugin findByTag(int tag) {
        for (Plugin plugin : plugins) {
            if (tag == plugin.getTag()) {
                return plugin;
            }
        }
        return null;
    }

    public void init(Activity activity) {
        for (Plugin plugin : plugins) {
            plugin.init(activity);
        }
    }

    /**
     * 初始化内置插件
     */
    public void loadBuiltInPlugins() {
        // The name check skips the reflective lookup for classes already registered. A
        // ClassNotFoundException just skips that entry, so repeated calls register nothing twice.
        for (String className : builtInPluginClasses) {
            if (findByName(className) == null) {
                try {
                    registerClass(Class.forName(className));
                } catch (ClassNotFoundException e) {
                    // plugin not bundled in this build
                }
            }
        }
    }

    /**
     * This and each forwarding method below call every plugin in list order without catching
     * anything, so an exception from one plugin stops delivery to the plugins after it.
     */
    public void onStart() {
        for (Plugin plugin : plugins) {
            plugin.onStart();
        }
    }

    public void onPause() {
        for (Plugin plugin : plugins) {
            plugin.onPause();
        }
    }

    public void onResume() {
        for (Plugin plugin : plugins) {
            plugin.onResume();
        }
    }

    public void onStop() {
        for (Plugin plugin : plugins) {
            plugin.onStop();
        }
    }

    public void onDestroy() {
        for (Plugin plugin : plugins) {
            plugin.onDestroy();
        }
    }

    public void onRestart() {
        for (Plugin plugin : plugins) {
            plugin.onRestart();
        }
    }

    public void onNewIntent(Intent intent) {
        for (Plugin plugin : plugins) {
            plugin.onNewIntent(intent);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Plugin plugin : plugins) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (Plugin plugin : plugins) {
            plugin.onConfigurationChanged(newConfig);
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        for (Plugin plugin : plugins) {
            plugin.onWindowFocusChanged(hasFocus);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        for (Plugin plugin : plugins) {
            plugin.onSaveInstanceState(outState);
        }
    }

    public void onBackPressed() {
        for (Plugin plugin : plugins) {
            plugin.onBackPressed();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (Plugin plugin : plugins) {
            plugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The list is kept after release, so plugins stay registered and can still be found
     * afterwards.
     */
    public void release() {
        for (Plugin plugin : plugins) {
            plugin.release();
        }
    }
}

/*
 * Checks PluginManager's registry and how it fans out callbacks, using two plugins that record
 * every call. Each test gets a new manager because the singleton is cleared by reflection. The
 * shared calls list holds one "ClassName method" string per hook, so the order of plugins and of
 * callbacks can be compared as plain strings.
 */
package com.obnelia.core.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.s.plugin.platform.SPlatformWrapper;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class PluginManagerTest {

    /**
     * Static, so all plugins and all tests share it; the callbacks test clears it after
     * registering and before the first call.
     */
    private static final List<String> calls = new ArrayList<>();

    public static class First extends Plugin {
        public int getTag() { return 7; }
        /**
         * Frame 1 of a new stack trace is the method that called record, for example "onStart",
         * and getClass gives "Second" for the subclass, so one body serves both plugins.
         */
        void record() { calls.add(getClass().getSimpleName() + " " + new Throwable().getStackTrace()[1].getMethodName()); }
        /**
         * Overrides init without calling super.init, which is why the test can pass a null
         * Activity.
         */
        protected void init(Activity a) { record(); }
        protected void onStart() { record(); }
        protected void onPause() { record(); }
        protected void onResume() { record(); }
        protected void onStop() { record(); }
        protected void onDestroy() { record(); }
        protected void onRestart() { record(); }
        protected void onNewIntent(Intent i) { record(); }
        protected void onActivityResult(int r, int c, Intent i) { record(); }
        protected void onConfigurationChanged(Configuration c) { record(); }
        protected void onWindowFocusChanged(boolean f) { record(); }
        protected void onSaveInstanceState(Bundle b) { record(); }
        protected void onBackPressed() { record(); }
        protected void onRequestPermissionsResult(int r, String[] p, int[] g) { record(); }
        protected void release() { record(); }
    }

    /**
     * Inherits tag 7 and counts as a First, so tag and type lookups for First also match it.
     */
    public static class Second extends First {
    }

    /**
     * Built for each test instance, so every test starts from an empty registry.
     */
    private final PluginManager manager = newPluginManager();

    /** PluginManager as a new process has it. */
    public static PluginManager newPluginManager() {
        try {
            Field instance = PluginManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            // The field is static, so the target object is null; the null that follows is the
            // value stored.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            // Fails the test outright instead of letting it run on a manager left over from
            // another test.
            throw new AssertionError(e);
        }
        // The tests rely on getInstance creating a new manager once the field is null.
        return PluginManager.getInstance();
    }

    @Test
    public void registryLoadsBundledBuiltInsAndTurnsDownNullRepeatsAndNonPlugins() {
        manager.loadBuiltInPlugins();
        // After loadBuiltInPlugins, the platform must be findable by its full class name, and no
        // share plugin may be present.
        assertTrue(manager.findByName("com.s.plugin.platform.SPlatformWrapper") instanceof SPlatformWrapper);
        assertNull(manager.findByName("com.s.plugin.share.SShareWrapper"));
        // register refuses null and a second instance of a class already held. registerClass
        // refuses null, a class already held and a class that is not a Plugin, and accepts a new
        // Plugin class.
        assertFalse(manager.register(null));
        assertFalse(manager.register(new SPlatformWrapper()));
        assertFalse(manager.registerClass(null));
        assertFalse(manager.registerClass(SPlatformWrapper.class));
        assertFalse(manager.registerClass(String.class));
        assertTrue(manager.registerClass(First.class));
    }

    @Test
    public void lookUpsGiveTheFirstMatchOrNull() {
        First first = new First();
        Second second = new Second();
        manager.register(first);
        manager.register(second);
        // Both plugins have tag 7 and both are First instances, so tag and type lookups return
        // first, the earlier one; findByClass and findByName match the exact class, so they return
        // second.
        assertSame(first, manager.findByTag(7));
        assertSame(first, manager.findByType(First.class));
        assertSame(second, manager.findByClass(Second.class));
        assertSame(second, manager.findByName(Second.class.getName()));
        // A miss returns null instead of throwing.
        assertNull(manager.findByTag(8));
        assertNull(manager.findByType(String.class));
        assertNull(manager.findByClass(String.class));
        assertNull(manager.findByName("Third"));
    }

    @Test
    public void callbacksReachEveryPluginInRegistrationOrder() {
        manager.register(new First());
        manager.register(new Second());
        calls.clear();
        // Null arguments are fine here because the recording plugins never read them.
        manager.init(null);
        manager.onStart();
        manager.onPause();
        manager.onResume();
        manager.onStop();
        manager.onDestroy();
        manager.onRestart();
        manager.onNewIntent(null);
        manager.onActivityResult(1, 2, null);
        manager.onConfigurationChanged(null);
        manager.onWindowFocusChanged(true);
        manager.onSaveInstanceState(null);
        manager.onBackPressed();
        manager.onRequestPermissionsResult(1, null, null);
        manager.release();
        List<String> expected = new ArrayList<>();
        // Expected pairs run per callback, as in "First init", "Second init", "First onStart", so
        // each manager call must reach every plugin in registration order before the next call
        // starts.
        for (String call : ("init onStart onPause onResume onStop onDestroy onRestart onNewIntent onActivityResult"
                + " onConfigurationChanged onWindowFocusChanged onSaveInstanceState onBackPressed"
                + " onRequestPermissionsResult release").split(" ")) {
            expected.add("First " + call);
            expected.add("Second " + call);
        }
        assertEquals(expected, calls);
    }
}

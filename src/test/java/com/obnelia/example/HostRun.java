/*
 * Runs the example host under Robolectric through a whole session: create, login, role, pay,
 * account switch, a trip to the background and back, exit and destroy. ShadowLog prints every log
 * line to standard output, and the run asserts nothing.
 */
package com.obnelia.example;

import com.obnelia.core.plugin.PluginManager;
import com.s.plugin.platform.base.BasePlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

/** Starts the example host and plays a session through the platform, printing the log. */
@RunWith(RobolectricTestRunner.class)
public class HostRun {

    /** A role, and an order for it, as the game hands them to the platform. */
    public static Map<String, String> values(String serverId, String enteredGame) {
        // Holds both role and order keys, so one map serves setRoleInfo and doPay, each reading
        // only its own keys; vipLevel "2" and amount "6" parse to 2 and 6.
        Map<String, String> values = new HashMap<>();
        values.put("serverId", serverId);
        values.put("serverName", "Dawn");
        values.put("roleId", "r-7");
        values.put("roleName", "Aria");
        values.put("roleLevel", "30");
        values.put("vipLevel", "2");
        values.put("enteredGame", enteredGame);
        values.put("orderId", "o-1");
        values.put("productName", "Gems");
        values.put("amount", "6");
        return values;
    }

    @Test
    public void run() {
        // Set before the activity is built, so the init lines are printed too.
        ShadowLog.stream = System.out;
        // setup drives the activity through create, start, resume and visible, so the plugins have
        // been loaded and initialised before the next line.
        ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class).setup();
        // The host registered the platform in the shared manager during onCreate, so this lookup
        // finds it.
        BasePlatform platform = (BasePlatform) PluginManager.getInstance().findByTag(BasePlatform.TAG);
        platform.doLogin();
        platform.setRoleInfo(values("12", "true"));
        platform.doPay(values("12", "true"));
        platform.doAccountSwitch();
        // The pause, stop, restart, resume round trip shows the forwarded lifecycle callbacks in
        // the log.
        host.pause().stop().restart().resume();
        platform.doExit();
        host.pause().stop().destroy();
    }
}

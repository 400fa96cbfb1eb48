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

/**
 * Starts the example host and plays a session through the platform: `mvn test -Dtest=HostRun`.
 * The host's results (tag Host) and what reached the SDK (tag CCPaySdk) are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class HostRun {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class).setup();
        BasePlatform platform = (BasePlatform) PluginManager.getInstance().findByTag(BasePlatform.TAG);
        platform.doLogin();
        Map<String, String> values = new HashMap<>();
        values.put("serverId", "12");
        values.put("serverName", "Dawn");
        values.put("roleId", "r-7");
        values.put("roleName", "Aria");
        values.put("roleLevel", "30");
        values.put("vipLevel", "2");
        values.put("enteredGame", "true");
        platform.setRoleInfo(values);
        values.put("orderId", "order-1001");
        values.put("productName", "60 gems");
        values.put("amount", "6");
        platform.doPay(values);
        platform.doAccountSwitch();
        host.pause().stop().restart().resume();
        platform.doExit();
        host.pause().stop().destroy();
    }
}

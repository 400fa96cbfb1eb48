/*
 * Checks SPlatformWrapper by reading the log back. Each test builds a new HostActivity on a new
 * PluginManager, drives the platform, then joins the "Host" and "CCPaySdk" log lines and matches
 * them with regular expressions. TestSdk is installed when the test object is created, before
 * start runs, so each test can script the SDK's answers.
 */
package com.s.plugin.platform;

import com.lion.ccpay.sdk.TestSdk;
import com.lion.ccsdk.SdkLoginListener;
import com.obnelia.core.plugin.PluginManager;
import com.obnelia.core.plugin.PluginManagerTest;
import com.obnelia.example.HostActivity;
import com.obnelia.example.HostRun;
import com.s.plugin.platform.base.BasePlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SPlatformWrapperTest {

    /**
     * Group 1 captures the "uid=… token=…" part of an automatic SDK login line.
     */
    private static final String LOGIN = "CCPaySdk: login autoLogin=true (uid=\\S+ token=\\S+)\n";

    /**
     * Requires, in order, an SDK logout, the host being told of it, and a new automatic login; \1
     * makes the host's success line carry that same login's uid and token.
     */
    private static final String RELOGIN = "(?s).*CCPaySdk: logout .*\nHost: logout\n" + LOGIN + ".*Host: login success \\1\n.*";

    private final TestSdk sdk = TestSdk.install();

    private ActivityController<HostActivity> host;

    private BasePlatform start() {
        // Reset first, so the host's loadBuiltInPlugins registers into an empty manager and not
        // into one left over from an earlier test.
        PluginManagerTest.newPluginManager();
        host = Robolectric.buildActivity(HostActivity.class).setup();
        return (BasePlatform) PluginManager.getInstance().findByTag(BasePlatform.TAG);
    }

    /** What the host got and what reached the SDK. */
    private static String log() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Keeps only the host's and the SDK's lines, dropping Robolectric and framework
            // output.
            if (item.tag.matches("Host|CCPaySdk")) {
                log.append(item.tag).append(": ").append(item.msg).append('\n');
            }
        }
        return log.toString();
    }

    @Test
    public void initInitsTheSdkAndGivesTheHostResult2() {
        start();
        assertTrue(log().startsWith("CCPaySdk: init\nCCPaySdk: onCreate\nHost: init result 2\n"));
    }

    @Test
    public void loginGivesUidAndTokenOrACodeForFailureAndAnotherForCancel() {
        BasePlatform platform = start();
        // The first two scripted answers must reach the host as codes 1 and 2. Two real logins
        // follow: the first is automatic and its uid and token must reach the host; the lookahead
        // makes autoLogin=false the last login line, so the second, made while signed in, is not
        // automatic.
        sdk.loginAnswer = listener -> listener.onLoginFail("offline");
        platform.doLogin();
        sdk.loginAnswer = SdkLoginListener::onLoginCancel;
        platform.doLogin();
        sdk.loginAnswer = null;
        platform.doLogin();
        platform.doLogin();
        assertTrue(log().matches("(?s).*Host: login failed 1\nHost: login failed 2\n" + LOGIN
                + ".*Host: login success \\1\n.*autoLogin=false(?!.*autoLogin).*"));
    }

    @Test
    public void sdkLogoutReachesTheHostAndOpensLoginAgain() {
        start().doLogin();
        // raiseLogout clears the SDK user and calls the logout listener the platform registered,
        // as a logout from the SDK's side would.
        sdk.raiseLogout();
        assertTrue(log().matches(RELOGIN));
    }

    @Test
    public void accountSwitchSignsOutReportsTheLogoutAndLogsInAgain() {
        BasePlatform platform = start();
        platform.doLogin();
        platform.doAccountSwitch();
        assertTrue(log().matches(RELOGIN));
    }

    @Test
    public void payHandsTheSdkOrderAndRoleAndTellsTheHostEachCode() {
        BasePlatform platform = start();
        platform.setRoleInfo(HostRun.values("12", "true"));
        // null keeps the SDK's own code 201, and the others force 200, 202, 203 and 299. By the
        // expected lines, 201 and 202 give pay failed 3, 200 gives success, 203 gives pay failed
        // 4, and 299 gives the host nothing.
        for (Integer code : new Integer[]{null, 200, 202, 203, 299}) {
            sdk.payCode = code;
            platform.doPay(HostRun.values("12", "true"));
        }
        // Every pay line collapses to "pay" only if each one carries the same order, role, data
        // type 4 and fixed money=1 gender=1, with the order id sent again as extra.
        String log = log().replaceAll("CCPaySdk: pay4OLGame order=o-1 product=Gems price=6 extra=o-1 type=4"
                + " server=12/Dawn role=r-7/Aria level=30 vip=2 money=1 gender=1 .*\n", "pay\n");
        assertTrue(log.endsWith("pay\nHost: pay failed 3\npay\nHost: pay success\npay\nHost: pay failed 3\n"
                + "pay\nHost: pay failed 4\npay\n"));
    }

    @Test
    public void roleInfoIsType3BeforeEnteringAnd2AfterWithServerIdTruncated() {
        BasePlatform platform = start();
        // serverId "12.9" must appear as server=12, so only the whole part is kept; enteredGame
        // false gives data type 3 and true gives type 2.
        platform.setRoleInfo(HostRun.values("12.9", "false"));
        platform.setRoleInfo(HostRun.values("12.9", "true"));
        assertTrue(log().matches("(?s).*submitExtraData type=3 server=12/[^\n]*\n[^\n]*submitExtraData type=2 server=12/.*"));
    }

    @Test
    public void exitTellsTheHostSubmitsType5OnceARoleIsSetAndThenKillsTheApp() {
        BasePlatform platform = start();
        // The first exit has no role set and must submit nothing; after setRoleInfo, the second
        // exit submits type 5 between the host's exit line and killApp.
        platform.doExit();
        platform.setRoleInfo(HostRun.values("12", "true"));
        platform.doExit();
        assertTrue(log().matches("(?s).*confirmed\nHost: exit\nCCPaySdk: killApp\n.*confirmed\nHost: exit\n"
                + "CCPaySdk: submitExtraData type=5 [^\n]*\nCCPaySdk: killApp\n.*"));
        // killApp calls finish on the activity, so the host ends the test in the finishing state.
        assertTrue(host.get().isFinishing());
    }
}

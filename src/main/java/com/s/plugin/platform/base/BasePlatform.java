/*
 * Shared state of a platform plugin: init stores the Activity and runs initSdk, and a subclass
 * calls finishInit once its SDK is ready, which runs any login asked for earlier. setRoleInfo and
 * doPay parse the host's string maps into roleInfo and payInfo, and the tests show those values in
 * the SDK's later pay and role calls. Each notify method passes its result straight to the host's
 * listener.
 */
package com.s.plugin.platform.base;

import android.app.Activity;

import com.obnelia.core.plugin.Plugin;
import com.s.plugin.platform.model.Order;
import com.s.plugin.platform.model.PayInfo;
import com.s.plugin.platform.model.RoleInfo;

import java.util.Map;

/**
 * The platform plugin: takes the host's login, role, pay, account-switch and exit calls to a
 * channel SDK and reports each outcome to the Listener that the host sets before init.
 */
public abstract class BasePlatform extends Plugin {

    /**
     * getTag returns this value; the host and the tests find the platform with findByTag(TAG).
     */
    public static final int TAG = 1;

    public interface Listener {
        void onInitResult(int code);

        void onLoginSuccess(Map<String, String> params);

        void onLoginFailed(int code);

        void onLogout();

        void onPaySuccess();

        void onPayFailed(int code);

        void onExit();
    }

    protected boolean initStarted;

    /**
     * Set only by finishInit; this class never clears it.
     */
    protected boolean initFinished;

    /**
     * Read only in finishInit, where true runs doLogin as soon as init finishes; this class never
     * sets or clears it.
     */
    protected boolean loginRequested;

    /**
     * One instance reused for every order; doPay overwrites its fields before each pay call.
     */
    protected final PayInfo payInfo = new PayInfo();

    protected final RoleInfo roleInfo = new RoleInfo();

    /**
     * Null until setListener is called; every notify method calls it directly, so it has to be set
     * before init, which may report a result straight away.
     */
    private Listener listener;

    public abstract String getPlatformName();

    public abstract String getPlatformSDKVersion();

    protected abstract void initSdk();

    protected abstract void pay(Order order);

    protected abstract void onSdkReady();

    @Override
    public int getTag() {
        return TAG;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void init(Activity activity) {
        // super.init comes first so that getActivity already returns the Activity while initSdk
        // runs.
        super.init(activity);
        initSdk();
    }

    /**
     * Carries out a login asked for before init finished.
     */
    protected void finishInit() {
        // The flag goes up before onSdkReady and the deferred login, so code they run already sees
        // init as finished.
        initFinished = true;
        onSdkReady();
        if (loginRequested) {
            doLogin();
        }
    }

    public void doLogin() {
    }

    public void doAccountSwitch() {
    }

    public void doExit() {
    }

    /**
     * Keys are the RoleInfo field names.
     */
    public void setRoleInfo(Map<String, String> values) {
        roleInfo.serverId = values.get("serverId");
        roleInfo.serverName = values.get("serverName");
        roleInfo.roleId = values.get("roleId");
        roleInfo.roleName = values.get("roleName");
        roleInfo.roleLevel = values.get("roleLevel");
        // parseInt throws NumberFormatException on a missing or non-numeric vipLevel, after the
        // string fields above have been written. parseBoolean gives true only for "true" in any
        // letter case, so "false", "yes" or a missing key all give false.
        roleInfo.vipLevel = Integer.parseInt(values.get("vipLevel"));
        roleInfo.enteredGame = Boolean.parseBoolean(values.get("enteredGame"));
    }

    public void doPay(Map<String, String> values) {
        payInfo.productName = values.get("productName");
        // For example, "6" becomes 6; a missing or non-numeric amount throws before pay runs, with
        // productName already overwritten.
        payInfo.amount = Integer.parseInt(values.get("amount"));
        // pay receives only the order id; it gets the product name and amount through payInfo, and
        // the role through roleInfo from the last setRoleInfo.
        pay(new Order(values.get("orderId")));
    }

    protected void notifyInitResult(int code) {
        listener.onInitResult(code);
    }

    protected void notifyLoginSuccess(Map<String, String> params) {
        listener.onLoginSuccess(params);
    }

    protected void notifyLoginFailed(int code) {
        listener.onLoginFailed(code);
    }

    protected void notifyLogout() {
        listener.onLogout();
    }

    protected void notifyPaySuccess() {
        listener.onPaySuccess();
    }

    protected void notifyPayFailed(int code) {
        listener.onPayFailed(code);
    }

    protected void notifyExit() {
        listener.onExit();
    }
}

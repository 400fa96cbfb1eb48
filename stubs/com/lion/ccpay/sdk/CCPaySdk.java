// Stand-in for the CCPaySdk login and payment service; a real build takes the SDK's jar instead.
// It keeps who is signed in, answers every pay unpaid (201) and logs what it gets.
package com.lion.ccpay.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.lion.ccpay.bean.PlayUserInfo;
import com.lion.ccsdk.SdkExitAppListener;
import com.lion.ccsdk.SdkLoginListener;
import com.lion.ccsdk.SdkLogoutListener;
import com.lion.ccsdk.SdkPayListener;
import com.lion.ccsdk.SdkUser;

import java.util.UUID;

public class CCPaySdk {

    private static final String TAG = "CCPaySdk";

    static CCPaySdk instance = new CCPaySdk();

    private static int signIns;

    SdkLogoutListener logoutListener;

    private SdkUser user;

    protected CCPaySdk() {
    }

    public static CCPaySdk getInstance() {
        return instance;
    }

    private static void log(String message) {
        Log.i(TAG, message);
    }

    public void init(Activity activity) {
        log("init");
    }

    public void onCreate(Activity activity) {
        log("onCreate");
    }

    public void setOnLoginOutListener(SdkLogoutListener listener) {
        logoutListener = listener;
    }

    public boolean isLogin() {
        return user != null;
    }

    public void login(Activity activity, boolean autoLogin, SdkLoginListener listener) {
        user = new SdkUser(String.valueOf(++signIns), UUID.randomUUID().toString());
        log("login autoLogin=" + autoLogin + " uid=" + user.uid + " token=" + user.token);
        listener.onLoginSuccess(user);
    }

    public void logout(Activity activity) {
        log("logout uid=" + user.uid);
        user = null;
    }

    public void pay4OLGame(Activity activity, String orderId, String productId, String productName, String price,
                           String extra, PlayUserInfo userInfo, SdkPayListener listener) {
        log("pay4OLGame order=" + orderId + " product=" + productName + " price=" + price + " extra=" + extra
                + " " + userInfo);
        listener.onPayResult(201, "unpaid", orderId);
    }

    public void submitExtraData(PlayUserInfo userInfo) {
        log("submitExtraData " + userInfo);
    }

    public void exitApp(Activity activity, boolean showDialog, SdkExitAppListener listener) {
        log("exitApp confirmed");
        listener.onExitApp();
    }

    public void killApp(Activity activity) {
        log("killApp");
        activity.finish();
    }

    public void showFloating(Activity activity) {
        log("showFloating");
    }

    public void dismissFloating(Activity activity) {
        log("dismissFloating");
    }

    public void onStart(Activity activity) {
        log("onStart");
    }

    public void onResume(Activity activity) {
        log("onResume");
    }

    public void onPause(Activity activity) {
        log("onPause");
    }

    public void onStop(Activity activity) {
        log("onStop");
    }

    public void onRestart(Activity activity) {
        log("onRestart");
    }

    public void onDestroy(Activity activity) {
        log("onDestroy");
    }

    public void handleIntent(Activity activity, Intent intent) {
        log("handleIntent " + intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged");
    }
}

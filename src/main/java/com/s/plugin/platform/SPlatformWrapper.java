/*
 * Adapts the CCPaySdk login and payment library to the BasePlatform contract, turning its
 * callbacks into the base class's notify calls. initSdk starts the library once and installs a
 * logout listener that reports the logout and immediately starts a new login. doLogin triggers
 * initialization if it has not finished; otherwise it picks the autoLogin flag from whether the
 * library already reports a session. Payment, exit and role updates all build a PlayUserInfo from
 * the shared roleInfo through createPlayUserInfo, differing in the data type number passed.
 * Activity lifecycle callbacks go to the base class first and then to the library.
 */
package com.s.plugin.platform;

import android.content.Intent;
import android.content.res.Configuration;

import com.lion.ccpay.bean.PlayUserInfo;
import com.lion.ccpay.sdk.CCPaySdk;
import com.lion.ccsdk.SdkExitAppListener;
import com.lion.ccsdk.SdkLoginListener;
import com.lion.ccsdk.SdkLogoutListener;
import com.lion.ccsdk.SdkPayListener;
import com.lion.ccsdk.SdkUser;
import com.s.plugin.platform.base.BasePlatform;
import com.s.plugin.platform.model.ErrorCodes;
import com.s.plugin.platform.model.Order;

import java.util.HashMap;
import java.util.Map;

public final class SPlatformWrapper extends BasePlatform {

    @Override
    public String getPlatformName() {
        return "ccgame";
    }

    @Override
    public String getPlatformSDKVersion() {
        return "1.7.7.1";
    }

    @Override
    protected void initSdk() {
        // initStarted makes repeated calls, such as doLogin arriving before init finishes, start
        // the library only once.
        if(!initStarted){
            initStarted=true;
            // runOnUiThread runs this block at once when already on the UI thread and queues it
            // when called from any other thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CCPaySdk.getInstance().init(getActivity());
                    CCPaySdk.getInstance().onCreate(getActivity());
                }
            });
            CCPaySdk.getInstance().setOnLoginOutListener(new SdkLogoutListener() {
                @Override
                public void onLoginOut() {
                    // A logout that starts inside the library is reported and followed by a fresh
                    // login, both on the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyLogout();
                            doLogin();
                        }
                    });
                }
            });

            finishInit();
        }
    }

    @Override
    public void doLogin() {
        super.doLogin();
        // Set before the init check so the request is recorded even when this call only starts
        // initialization.
        loginRequested = true;
        if (!initFinished) {
            initSdk();
        } else {
            // If the library already reports a logged-in session, login runs with autoLogin false;
            // without a session it runs with autoLogin true.
            if (CCPaySdk.getInstance().isLogin()) {
                sdkLogin(false);
            } else {
                sdkLogin(true);
            }

        }
    }

    @Override
    public void doAccountSwitch() {
        super.doAccountSwitch();
        // Logs out of the library, reports the logout, then restarts the login flow through
        // doLogin.
        CCPaySdk.getInstance().logout(getActivity());
        notifyLogout();
        doLogin();
    }

    @Override
    protected void pay(Order order) {
        // The order id fills two arguments of pay4OLGame. Product name and amount come from the
        // inherited payInfo, with the amount passed as a string.
        PlayUserInfo playUserInfo = createPlayUserInfo(4);
        CCPaySdk.getInstance().pay4OLGame(getActivity(), order.orderId, null, payInfo.productName, payInfo.amount + "", order.orderId, playUserInfo, new SdkPayListener() {
            @Override
            public void onPayResult(int code, String error, String orderId) {
                // Code 200 reports success, 201 and 202 report payFailed, and 203 reports
                // payUnknown; any other code produces no notification at all.
                switch (code) {
                    case 200:
                        notifyPaySuccess();
                        break;
                    case 201:
                        notifyPayFailed(ErrorCodes.payFailed());
                        break;
                    case 202:
                        notifyPayFailed(ErrorCodes.payFailed());
                        break;
                    case 203:
                        notifyPayFailed(ErrorCodes.payUnknown());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void doExit() {
        super.doExit();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the library's exit flow on the UI thread. Only when the library calls
                // onExitApp is the exit reported, role data submitted if a server id is set, and
                // the app killed.
                CCPaySdk.getInstance().exitApp(getActivity(), true, new SdkExitAppListener() {
                    @Override
                    public void onExitApp() {
                        notifyExit();
                        if (roleInfo.serverId != null) {
                            CCPaySdk.getInstance().submitExtraData(createPlayUserInfo(5));
                        }
                        CCPaySdk.getInstance().killApp(getActivity());
                    }
                });
            }
        });
    }

    @Override
    protected void onSdkReady() {
        notifyInitResult(2);
    }

    /**
     * 登录
     */
    public void sdkLogin(final Boolean autoLogin) {
        // The autoLogin flag is passed unchanged to the library's login call, which runs on the UI
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CCPaySdk.getInstance().login(getActivity(), autoLogin, new SdkLoginListener() {
                    @Override
                    public void onLoginSuccess(SdkUser user) {
                        // Hides the floating widget, reports success with uid and token, then
                        // shows the widget again in a separately posted UI task.
                        CCPaySdk.getInstance().dismissFloating(getActivity());
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("uid", user.uid);
                        params.put("token", user.token);
                        notifyLoginSuccess(params);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CCPaySdk.getInstance().showFloating(getActivity());
                            }
                        });
                    }

                    @Override
                    public void onLoginFail(String msg) {
                        // The library's message is dropped; failure and cancel each map to a fixed
                        // error code.
                        notifyLoginFailed(ErrorCodes.loginFailed());
                    }

                    @Override
                    public void onLoginCancel() {
                        notifyLoginFailed(ErrorCodes.loginCancelled());
                    }
                });
            }
        });
    }

    /**
     * Each lifecycle override below calls super first and then the matching library hook with the
     * current activity. onNewIntent maps to handleIntent, and onConfigurationChanged passes no
     * activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CCPaySdk.getInstance().onResume(getActivity());
    }

    @Override
    protected void onPause() {
        super.onPause();
        CCPaySdk.getInstance().onPause(getActivity());
    }

    @Override
    protected void onStart() {
        super.onStart();
        CCPaySdk.getInstance().onStart(getActivity());
    }

    @Override
    protected void onStop() {
        super.onStop();
        CCPaySdk.getInstance().onStop(getActivity());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        CCPaySdk.getInstance().onRestart(getActivity());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CCPaySdk.getInstance().onDestroy(getActivity());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CCPaySdk.getInstance().handleIntent(getActivity(), intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CCPaySdk.getInstance().onActivityResult(getActivity(), requestCode, resultCode, data);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        CCPaySdk.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void setRoleInfo(Map<String, String> values) {
        super.setRoleInfo(values);
        // After the base class stores the values, role data is submitted as type 2 when roleInfo
        // says the player entered the game, and as type 3 otherwise.
        if (roleInfo.enteredGame) {
            CCPaySdk.getInstance().submitExtraData(createPlayUserInfo(2));
        } else {
            CCPaySdk.getInstance().submitExtraData(createPlayUserInfo(3));
        }
    }

    public PlayUserInfo createPlayUserInfo(int type) {
        PlayUserInfo playUserInfo = new PlayUserInfo();
        playUserInfo.setDataType(type);
        // serverId is parsed as a decimal and truncated, so "12" and "12.0" both give 12; a
        // non-numeric string throws NumberFormatException.
        playUserInfo.setServerID((int) Double.parseDouble(roleInfo.serverId));
        playUserInfo.setServerName(roleInfo.serverName);
        // type 1 only carries the server fields
        if (1 != type) {
            // Money and gender are fixed at 1. Both role create time and level-up time are the
            // current time in epoch seconds, not stored values. The VIP level is sent in its
            // string form.
            playUserInfo.setMoneyNum(1);
            playUserInfo.setRoleCreateTime(System.currentTimeMillis() / 1000);
            playUserInfo.setRoleGender(1);
            playUserInfo.setRoleID(roleInfo.roleId);
            playUserInfo.setRoleLevel(roleInfo.roleLevel);
            playUserInfo.setRoleLevelUpTime(System.currentTimeMillis() / 1000);
            playUserInfo.setRoleName(roleInfo.roleName);
            playUserInfo.setVip(roleInfo.vipLevel + "");
        }
        return playUserInfo;
    }
}

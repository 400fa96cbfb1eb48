/*
 * Subclass of CCPaySdk that a test installs as the shared instance. It lets the test script the
 * answer to a login, force the code a pay reports, or start a logout from the SDK's side.
 */
package com.lion.ccpay.sdk;

import android.app.Activity;

import com.lion.ccpay.bean.PlayUserInfo;
import com.lion.ccsdk.SdkLoginListener;
import com.lion.ccsdk.SdkPayListener;

import java.util.function.Consumer;

/** The stand-in with a test's answers, and a player's logout in the SDK's own view. */
public class TestSdk extends CCPaySdk {

    /**
     * When null, login falls through to CCPaySdk; otherwise the lambda gets the listener and
     * answers in the SDK's place.
     */
    public Consumer<SdkLoginListener> loginAnswer;

    /**
     * When null, the SDK's own pay code passes through unchanged.
     */
    public Integer payCode;

    public static TestSdk install() {
        // Replaces the static instance, so every later CCPaySdk.getInstance() call returns this
        // object.
        return (TestSdk) (instance = new TestSdk());
    }

    public void raiseLogout() {
        // Clears the signed-in user first and only then calls the logout listener the platform
        // registered; if no listener was registered, the call throws.
        logout(null);
        logoutListener.onLoginOut();
    }

    @Override
    public void login(Activity activity, boolean autoLogin, SdkLoginListener listener) {
        if (loginAnswer == null) {
            super.login(activity, autoLogin, listener);
        } else {
            loginAnswer.accept(listener);
        }
    }

    @Override
    public void pay4OLGame(Activity activity, String orderId, String productId, String productName, String price,
                           String extra, PlayUserInfo userInfo, SdkPayListener listener) {
        // With payCode set, the listener is wrapped so that the SDK's code is replaced by payCode
        // while the error text and order id pass through unchanged.
        super.pay4OLGame(activity, orderId, productId, productName, price, extra, userInfo,
                payCode == null ? listener : (code, error, id) -> listener.onPayResult(payCode, error, id));
    }
}

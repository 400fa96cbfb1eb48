// Stand-in for the CCPaySdk SDK's login callback.
package com.lion.ccsdk;

public interface SdkLoginListener {

    void onLoginSuccess(SdkUser user);

    void onLoginFail(String msg);

    void onLoginCancel();
}

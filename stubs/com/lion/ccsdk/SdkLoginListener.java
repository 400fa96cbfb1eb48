// Stand-in for the CCPaySdk SDK's login callback; a real build takes it from the SDK's jar.
package com.lion.ccsdk;

public interface SdkLoginListener {

    void onLoginSuccess(SdkUser user);

    void onLoginFail(String msg);

    void onLoginCancel();
}

// Stand-in for the CCPaySdk SDK's logout callback; a real build takes it from the SDK's jar.
package com.lion.ccsdk;

public interface SdkLogoutListener {

    void onLoginOut();
}

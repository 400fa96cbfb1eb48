// Stand-in for the CCPaySdk SDK's logout callback.
package com.lion.ccsdk;

public interface SdkLogoutListener {

    void onLoginOut();
}

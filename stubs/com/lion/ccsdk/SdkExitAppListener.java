// Stand-in for the CCPaySdk SDK's exit callback.
package com.lion.ccsdk;

public interface SdkExitAppListener {

    void onExitApp();
}

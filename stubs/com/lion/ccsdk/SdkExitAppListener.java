// Stand-in for the CCPaySdk SDK's exit callback; a real build takes it from the SDK's jar.
package com.lion.ccsdk;

public interface SdkExitAppListener {

    void onExitApp();
}

// Stand-in for the CCPaySdk SDK's pay callback; a real build takes it from the SDK's jar.
package com.lion.ccsdk;

public interface SdkPayListener {

    void onPayResult(int code, String error, String orderId);
}

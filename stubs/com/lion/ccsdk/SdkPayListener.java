// Stand-in for the CCPaySdk SDK's pay callback.
package com.lion.ccsdk;

public interface SdkPayListener {

    void onPayResult(int code, String error, String orderId);
}

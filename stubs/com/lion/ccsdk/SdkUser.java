// Stand-in for the CCPaySdk SDK's signed-in user; a real build takes it from the SDK's jar.
package com.lion.ccsdk;

public class SdkUser {

    public final String uid;

    public final String token;

    public SdkUser(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }
}

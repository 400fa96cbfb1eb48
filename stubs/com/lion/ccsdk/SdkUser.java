// Stand-in for the CCPaySdk SDK's signed-in user.
package com.lion.ccsdk;

public class SdkUser {

    public final String uid;

    public final String token;

    public SdkUser(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }
}

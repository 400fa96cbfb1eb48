package com.s.plugin.platform.model;

/**
 * The codes that the host gets with a failed login or pay, one for each kind of failure.
 */
public final class ErrorCodes {

    private ErrorCodes() {
    }

    public static int loginFailed() {
        return 1;
    }

    public static int loginCancelled() {
        return 2;
    }

    public static int payFailed() {
        return 3;
    }

    public static int payUnknown() {
        return 4;
    }
}

/*
 * Fixed codes for the host's failure callbacks: loginFailed 1, loginCancelled 2, payFailed 3,
 * payUnknown 4.
 */
package com.s.plugin.platform.model;

/**
 * One code for each kind of failed login or pay.
 */
public final class ErrorCodes {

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

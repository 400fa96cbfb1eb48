/*
 * Mutable product name and amount, which doPay overwrites on every call.
 */
package com.s.plugin.platform.model;

public final class PayInfo {

    public String productName;

    public int amount;
}

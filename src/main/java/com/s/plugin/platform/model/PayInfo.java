package com.s.plugin.platform.model;

/**
 * The product of the pay in progress, as the host gave it to doPay.
 */
public final class PayInfo {

    public String productName;

    public int amount;
}

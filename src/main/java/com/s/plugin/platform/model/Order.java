/*
 * Immutable holder for the order id that doPay passes to pay.
 */
package com.s.plugin.platform.model;

public final class Order {

    public final String orderId;

    public Order(String orderId) {
        this.orderId = orderId;
    }
}

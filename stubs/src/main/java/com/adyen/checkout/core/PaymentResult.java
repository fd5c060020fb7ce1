// Stand-in for Adyen Checkout 2.x (com.adyen.checkout.core): a finished payment, whose payload the server verifies.
package com.adyen.checkout.core;

public class PaymentResult {
    private final String payload;

    public PaymentResult(String payload) {
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }
}

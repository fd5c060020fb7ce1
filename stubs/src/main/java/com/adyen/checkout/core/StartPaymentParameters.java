// Stand-in for Adyen Checkout 2.x (com.adyen.checkout.core): a payment session ready to be paid.
package com.adyen.checkout.core;

public class StartPaymentParameters {
    private final String paymentSession;

    public StartPaymentParameters(String paymentSession) {
        this.paymentSession = paymentSession;
    }

    public String getPaymentSession() {
        return paymentSession;
    }
}

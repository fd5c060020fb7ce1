// Stand-in for Adyen Checkout 2.x (com.adyen.checkout.core): why a checkout step failed.
package com.adyen.checkout.core;

public class CheckoutException extends Exception {
    public CheckoutException(String message) {
        super(message);
    }
}

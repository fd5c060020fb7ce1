// Stand-in for Adyen Checkout 2.x (com.adyen.checkout.ui): what the server needs to open a payment session.
package com.adyen.checkout.ui;

public class CheckoutSetupParameters {
    private final String returnUrl;
    private final String sdkToken;

    public CheckoutSetupParameters(String returnUrl, String sdkToken) {
        this.returnUrl = returnUrl;
        this.sdkToken = sdkToken;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getSdkToken() {
        return sdkToken;
    }
}

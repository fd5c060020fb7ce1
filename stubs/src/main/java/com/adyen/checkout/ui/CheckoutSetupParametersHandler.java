// Stand-in for Adyen Checkout 2.x (com.adyen.checkout.ui): receives the setup parameters of a checkout.
package com.adyen.checkout.ui;

import com.adyen.checkout.core.CheckoutException;

public interface CheckoutSetupParametersHandler {
    void onRequestPaymentSession(CheckoutSetupParameters checkoutSetupParameters);

    void onError(CheckoutException error);
}

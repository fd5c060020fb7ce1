// Stand-in for Adyen Checkout 2.x (com.adyen.checkout.core): told whether a payment session could be started.
package com.adyen.checkout.core.handler;

import com.adyen.checkout.core.CheckoutException;
import com.adyen.checkout.core.StartPaymentParameters;

public interface StartPaymentParametersHandler {
    void onPaymentInitialized(StartPaymentParameters startPaymentParameters);

    void onError(CheckoutException error);
}

// Stand-in for Adyen Checkout 2.x (com.adyen.checkout.ui): no Adyen service here, so every checkout answers with a CheckoutException (unpaid).
package com.adyen.checkout.ui;

import android.app.Activity;

import com.adyen.checkout.core.CheckoutException;
import com.adyen.checkout.core.PaymentMethodHandler;
import com.adyen.checkout.core.StartPaymentParameters;
import com.adyen.checkout.core.handler.StartPaymentParametersHandler;

public final class CheckoutController {
    private static final String UNAVAILABLE = "Adyen Checkout is not available in this build";

    /**
     * Test hook, null outside tests: a test sets the handler that answers the payment (for example
     * with a paid result), and checkout then starts instead of failing.
     */
    public static PaymentMethodHandler testPaymentMethodHandler;

    private CheckoutController() {
    }

    public static void startPayment(Activity activity, CheckoutSetupParametersHandler handler) {
        if (testPaymentMethodHandler == null) {
            handler.onError(new CheckoutException(UNAVAILABLE));
        } else {
            // The SDK token is the fixed "test", unlike Adyen Checkout, which generates the token
            // that the server needs to open a payment session.
            handler.onRequestPaymentSession(new CheckoutSetupParameters("adyencheckout://" + activity.getPackageName(), "test"));
        }
    }

    public static void handlePaymentSessionResponse(Activity activity, String paymentSession,
                                                    StartPaymentParametersHandler handler) {
        if (testPaymentMethodHandler == null) {
            handler.onError(new CheckoutException(UNAVAILABLE));
        } else {
            handler.onPaymentInitialized(new StartPaymentParameters(paymentSession));
        }
    }

    public static PaymentMethodHandler getCheckoutHandler(StartPaymentParameters startPaymentParameters) {
        return testPaymentMethodHandler;
    }
}

// Stand-in for Adyen Checkout 2.x (com.adyen.checkout.core): lets the user pay a session; the answer comes to onActivityResult.
package com.adyen.checkout.core;

import android.app.Activity;
import android.content.Intent;

public interface PaymentMethodHandler {
    /** Result extra: the payload of a finished payment (RESULT_OK). */
    String RESULT_PAYMENT_RESULT = "com.adyen.checkout.PAYMENT_RESULT";
    /** Result extra: why the payment failed (any other result code). */
    String RESULT_CHECKOUT_EXCEPTION = "com.adyen.checkout.CHECKOUT_EXCEPTION";

    /** The answer reaches activity.onActivityResult under requestCode. */
    void handlePaymentMethodDetails(Activity activity, int requestCode);

    final class Util {
        private Util() {
        }

        public static PaymentResult getPaymentResult(Intent data) {
            return new PaymentResult(data.getStringExtra(RESULT_PAYMENT_RESULT));
        }

        /** null when the result carries no failure. */
        public static CheckoutException getCheckoutException(Intent data) {
            String message = data == null ? null : data.getStringExtra(RESULT_CHECKOUT_EXCEPTION);
            return message == null ? null : new CheckoutException(message);
        }
    }
}

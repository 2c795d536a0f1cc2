package com.quavitro.gologin_mobile.ui.checkout;

/**
 * Request body asking whether the payment intent of a checkout has been paid.
 */
public class CheckPaymentModel {
    /**
     * With no SerializedName, the JSON key is the field name, "paymentIntentId".
     */
    String paymentIntentId;

    public CheckPaymentModel(String paymentIntentId) {
        this.paymentIntentId = paymentIntentId;
    }
}

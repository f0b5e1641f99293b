// Plain stand-in of the ad/billing service's purchase listener, written from its callers.
package com.ads.control.funtion;

public interface PurchaseListener {
    void onProductPurchased(String productId, String orderId);

    void displayErrorMessage(String message);

    void onUserCancelBilling();
}

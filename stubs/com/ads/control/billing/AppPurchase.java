// Plain stand-in of the ad/billing service's billing client: unpaid, a price per product, and every
// subscription flow ends cancelled. No app code can make it purchased; only a test, by setting the field.
package com.ads.control.billing;

import android.app.Activity;
import com.ads.control.funtion.PurchaseListener;

public class AppPurchase {
    private static final AppPurchase INSTANCE = new AppPurchase();
    private boolean purchased;
    private PurchaseListener purchaseListener;

    public static AppPurchase getInstance() { return INSTANCE; }

    public boolean isPurchased() { return purchased; }

    /** Yearly products (ids containing "year") cost $19.99, the others $2.99. */
    public String getPriceSub(String productId) {
        return productId.toLowerCase().contains("year") ? "$19.99" : "$2.99";
    }

    public void setPurchaseListener(PurchaseListener listener) { purchaseListener = listener; }

    public void subscribe(Activity activity, String productId) {
        if (purchaseListener != null) purchaseListener.onUserCancelBilling();
    }
}

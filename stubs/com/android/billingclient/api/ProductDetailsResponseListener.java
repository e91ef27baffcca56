// Stand-in for Google Play Billing (com.android.billingclient:billing 7.x; the real client binds to the Play Store):
// callback interface.
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, java.util.List<ProductDetails> productDetailsList);
}

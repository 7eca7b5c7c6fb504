/*
 * Event carrying one ProductBundle; its package-private constructor limits creation to this
 * package.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.ProductBundle;

public class EventBuyNow {
    public ProductBundle product;

    EventBuyNow(ProductBundle productBundle) {
        this.product = productBundle;
    }
}

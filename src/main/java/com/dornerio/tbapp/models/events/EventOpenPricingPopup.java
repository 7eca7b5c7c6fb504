package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.ProductBundle;

/**
 * Posted to open the pricing popup for a bundle; type 1 is a renewal, any other an unlock.
 */
public class EventOpenPricingPopup {
    public int type;
    public ProductBundle bundle;

    public EventOpenPricingPopup(int type, ProductBundle bundle) {
        this.type = type;
        this.bundle = bundle;
    }
}

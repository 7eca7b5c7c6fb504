package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.ProductBundle;

/**
 * Posted to show a bundle's release plan.
 */
public class EventProductReleasePlan {
    public ProductBundle bundle;

    public EventProductReleasePlan(ProductBundle bundle) {
        this.bundle = bundle;
    }
}

/*
 * Event object that carries one ProductBundle, passed in at construction.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.ProductBundle;

public class EventAddToMyTests {
    public ProductBundle bundle;

    public EventAddToMyTests(ProductBundle productBundle) {
        this.bundle = productBundle;
    }
}

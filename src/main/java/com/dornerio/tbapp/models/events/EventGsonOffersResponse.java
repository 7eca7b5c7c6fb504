/*
 * Holds categories, offer products and a current time in DataHolder, and the message-only
 * constructor marks the event failed.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.OfferProduct;
import com.dornerio.tbapp.models.misc.TestCategory;

public class EventGsonOffersResponse extends EventSuccessSimpleGson {
    public DataHolder data;

    public EventGsonOffersResponse(String message) {
        super(false, message);
    }

    /**
     * As a non-static inner class, each instance is tied to an enclosing response object.
     */
    public class DataHolder {
        public TestCategory[] categories;
        public OfferProduct[] offerProducts;
        public long currentTime;
    }

}

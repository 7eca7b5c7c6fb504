/*
 * Test entry that can be wrapped as a standalone test-pack bundle whose release date comes from
 * availFrom and whose items are its own nested items.
 */
package com.dornerio.tbapp.models.misc;

import android.os.Parcel;

public class ProductInside extends Test {
    private ProductBundle mProduct;
    public ProductInside[] items;
    public boolean purchased;

    protected ProductInside(Parcel in) {
        super(in);
    }

    /**
     * Built on the first call and cached, so later field changes are not reflected in the returned
     * bundle.
     */
    public ProductBundle toProduct() {
        if (mProduct == null) {
            mProduct = new ProductBundle();
            mProduct.items = items;
            mProduct._id = id;
            mProduct.title = title;
            mProduct.type = ProductBundle.TYPE_TEST_PACK;
            mProduct.availTill = availTill;
            mProduct.category = category;
            mProduct.releaseDate = availFrom;
        }
        return mProduct;
    }
}

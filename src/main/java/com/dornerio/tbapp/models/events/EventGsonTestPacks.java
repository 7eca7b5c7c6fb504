/*
 * Holds product bundles and courseWiseExamOrder, a map from string keys to string lists, with the
 * inherited success flag and message.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.ProductBundle;

import java.util.ArrayList;
import java.util.HashMap;

public class EventGsonTestPacks extends EventSuccessSimpleGson {
    public DataHolder data;

    public EventGsonTestPacks(boolean success,String message) {
        super(success,message);
    }

    public class DataHolder {

        public HashMap<String,ArrayList<String>> courseWiseExamOrder;
        public ArrayList<ProductBundle> products;

    }
}

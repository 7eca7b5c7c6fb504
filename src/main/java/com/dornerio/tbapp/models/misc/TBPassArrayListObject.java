/*
 * Bundles a mixed item list, typed as Object so entries of different classes can share it, with a
 * referrals response. Both are held by reference.
 */
package com.dornerio.tbapp.models.misc;

import com.dornerio.tbapp.models.events.EventGsonReferralsResponse;

import java.util.ArrayList;

public class TBPassArrayListObject {

    public ArrayList<Object> tbPassArrayList;

    public EventGsonReferralsResponse referralsResponse;

    public TBPassArrayListObject(ArrayList<Object> tbPassArrayList, EventGsonReferralsResponse referralsResponse) {
        this.tbPassArrayList = tbPassArrayList;
        this.referralsResponse = referralsResponse;
    }
}

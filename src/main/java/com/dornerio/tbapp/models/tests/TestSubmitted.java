/*
 * Carries one int activityAddress, defaulting to 0, with a getter and setter.
 */
package com.dornerio.tbapp.models.tests;

public class TestSubmitted {
    private int activityAddress;

    public int getActivityAddress() {
        return activityAddress;
    }

    public void setActivityAddress(int activityAddress) {
        this.activityAddress = activityAddress;
    }
}

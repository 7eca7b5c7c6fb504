/*
 * Holds one earning value as a String, with a getter and setter and no JSON annotations.
 */
package com.dornerio.tbapp.models.referral;

public class TotalEarning {
    String earning;

    public String getEarning() {
        return earning;
    }

    public void setEarning(String earning) {
        this.earning = earning;
    }
}

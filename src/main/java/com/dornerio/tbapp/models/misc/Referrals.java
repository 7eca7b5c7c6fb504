/*
 * Pairs a referral id with the ReferralConversion records made through it.
 */
package com.dornerio.tbapp.models.misc;

public class Referrals {
    public String id;
    public ReferralConversion[] conversions;
}

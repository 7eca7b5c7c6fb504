/*
 * Holds one referred person's record and maps its free-text stage to a ReferralStatus.
 * isSuccessful builds on that mapping.
 */
package com.dornerio.tbapp.models.misc;

public class ReferralConversion {
    public String email;
    public String name;
    public String stage;
    public String createdOn;
    public String sid;
    public String image;
    public double paytmAmount;

    /**
     * Matching ignores case. Any stage other than "success" or "account-confirmed" yields
     * SIGNED_UP, whether it is "sign-up" or something else: "Pending" gives SIGNED_UP.
     */
    public ReferralStatus getReferralStatus() {
        if (this.stage.equalsIgnoreCase("success")) {
            return ReferralStatus.SUCCESS;
        } else if (this.stage.equalsIgnoreCase("account-confirmed")) {
            return ReferralStatus.ACCOUNT_CONFIRMED;
        } else if (this.stage.equalsIgnoreCase("sign-up")) {
            return ReferralStatus.SIGNED_UP;
        }
        return ReferralStatus.SIGNED_UP;
    }

    public boolean isSuccessful() {
        return this.getReferralStatus() == ReferralStatus.SUCCESS;
    }

    public enum ReferralStatus {

        SUCCESS(1),
        SIGNED_UP(0),
        ACCOUNT_CONFIRMED(-1);

        private int value;

        ReferralStatus(int value) {
            this.value = value;
        }
    }
}

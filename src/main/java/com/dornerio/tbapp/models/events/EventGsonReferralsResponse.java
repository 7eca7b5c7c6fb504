/*
 * Holds referral and cashback details under DataHolder and implements Parcelable so the response
 * can travel between Android components. Only success and message are written to and read from the
 * parcel, so an instance rebuilt through CREATOR has data set to null.
 */
package com.dornerio.tbapp.models.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.dornerio.tbapp.models.misc.ReferralConversion;

public class EventGsonReferralsResponse implements Parcelable {
    public boolean success;
    public String message;
    public DataHolder data;

    /**
     * Reads fields in the same order that writeToParcel writes them, and changing one order
     * without the other misreads the stream.
     */
    protected EventGsonReferralsResponse(Parcel in) {
        success = in.readByte() != 0;
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as one byte, 1 for true and 0 for false, and the parcel
        // constructor treats any nonzero byte as true.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        // Returns 0 to report no special contents such as file descriptors.
        return 0;
    }

    public class DataHolder {

        public int cashbackAmount;
        public String largeImageUrl;
        public String smallImageUrl;
        public int cashbackRefereeAmount;
        public int cashbackReferrerAmount;
        public boolean isFirstReferredTransaction;
        public boolean isPaidUser;
        public String smallRefereeUrl;
        public String smallReferrerUrl;
        public int friend_coins;
        public Referrals referrals;
        public Referrer referrer;

        public class Referrer {

            public String image;
            public String name;
            public String sid;
            public int paytmAmount;
            public String stage;
            public String mode;

            /**
             * The parameter order puts mode before stage, which differs from the order in which
             * the fields are declared.
             */
            public Referrer(String image, String name, String sid, int paytmAmount, String mode,String stage) {
                this.image = image;
                this.name = name;
                this.sid = sid;
                this.paytmAmount = paytmAmount;
                this.mode = mode;
                this.stage = stage;
            }

        }

        public class Referrals {

            public String id;
            public ReferralConversion[] conversions;
            public int paytmAmount;

        }

        public Referrals getReferrals() {
            return referrals;
        }

        public Referrer getReferrer() {
            return referrer;
        }

    }



    /**
     * Used by the platform to rebuild instances from a parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<EventGsonReferralsResponse> CREATOR = new Creator<EventGsonReferralsResponse>() {
        @Override
        public EventGsonReferralsResponse createFromParcel(Parcel in) {
            return new EventGsonReferralsResponse(in);
        }

        @Override
        public EventGsonReferralsResponse[] newArray(int size) {
            return new EventGsonReferralsResponse[size];
        }
    };
}

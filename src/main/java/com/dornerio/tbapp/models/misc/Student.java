/*
 * Models the signed-in student as Gson fills it from JSON, with @SerializedName mapping JSON keys
 * that differ from field names. It adds derived reads for best streak, coin total, active and
 * inactive exams, referral presence and pass validity. The top-level helpers treat a missing
 * streaks, referral, enrollments or whatsAppOptOut object as empty, giving 0, an empty list, false
 * or true respectively. TBPassMeta and ValneTroMeta parse their expiry text through AppUtils
 * server-time helpers to tell whether a pass exists, is still valid, or how long it has left.
 */
package com.dornerio.tbapp.models.misc;

import android.os.Environment;
import android.text.TextUtils;

import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.models.events.EventGsonReferralsResponse;
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubData;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds Student Entity
 */
public class Student {
    public Referral referral;
    public StudentStreaks streaks;
    public Enrollment[] enrollments;
    public int coinsExpensedBackup;
    /**
     * Read through getTargetInfo and hasTargets; null until parsed or set.
     */
    @Expose
    @SerializedName("targetInfo")
    private List<TargetInfo> targetInfo = null;
    @Expose
    @SerializedName("currentGoal")
    private String currentGoal = null;
    @SerializedName("fbAppId")
    private String fbAppId = null;
    public String tbToken;
    public String tblang;
    public long tokenExpiry;
    public String _id;
    public String name;
    public String mobile;
    public String mobileVerified;
    public String email;
    public String password;
    public String image;
    public String dob;
    public EventGsonReferralsResponse.DataHolder.Referrer referrer;
    public String createdOn;
    public String preferredQuizLang = null;
    public int coinsExpensed;
    @SerializedName("isSampleUser")
    public boolean isSampleUser;
    @Expose
    @SerializedName("currentGroupTagId")
    private String currGroupTagID = null;
    @Expose
    @SerializedName("targetSuperGroupInfo")
    private List<TargetSuperGroupInfo> superGroupList = null;
    @Expose
    @SerializedName("android_version")
    public String androidVersion;
    @Expose
    @SerializedName("fcmid")
    public String fcmId;
    @SerializedName("goalSubs")
    public ArrayList<GoalSubData> goalSubsData;
    public StudentMeta meta;
    public boolean globalWeldeZo;
    public boolean forceSkipOnBoarding = false;
    public TBPassMeta talneVikExpiry;
    public TBPassMeta globalPassExpiry;

    public ArrayList<TBAllPasses> passes;
    public ArrayList<SubscribedItem> subscriptions;
    public List<String> tests = null;
    public Course currentCourse;
    public Confirmation confirm;
    public int cashbacks;
    /**
     * Boxed Boolean, so it stays null when the JSON omits it, unlike the primitive flags, which
     * default to false.
     */
    public Boolean isPaidUser;
    @SerializedName("whatsappOptOutStatus")
    public WhatsAppOptOut whatsAppOptOut;

    public Location location;

    /**
     * Points at the external storage root only when the state is exactly MEDIA_MOUNTED, otherwise
     * at the given app files directory. Either way the name is profile.png, and the file itself is
     * not created here.
     */
    public static File getPictureFile(File filesDir) {
        File pictureFile;
        String extStorageState = Environment.getExternalStorageState();
        // equals rejects MEDIA_MOUNTED_READ_ONLY, whose value only begins with the
        // MEDIA_MOUNTED text.
        if (extStorageState.equals(Environment.MEDIA_MOUNTED)) {
            pictureFile = new File(Environment.getExternalStorageDirectory(), "profile.png");
        } else {
            pictureFile = new File(filesDir, "profile.png");
        }
        return pictureFile;
    }

    /**
     * Scans the finished practise streaks for the largest count, so counts 3, 7 and 5 give 7. An
     * empty list or any missing level gives 0, and the current streak is not considered.
     */
    public int getBestStreak() {
        int best = 0;
        if (streaks == null ||
                streaks.practise == null ||
                streaks.practise.conversions == null) {
            return 0;
        }

        ArrayList<StudentStreaks.FinishedDailyStreak> streakHistory = streaks.practise.conversions;

        for (StudentStreaks.FinishedDailyStreak streak : streakHistory) {
            if (streak.count > best) {
                best = streak.count;
            }
        }

        return best;
    }

    /**
     * Sums streak coins from StudentStreaks.getTotalCoins and referral coins, with each missing
     * part counting as 0: 20 practise, 5 question and 50 referral coins give 75.
     */
    public int getTotalCoins() {
        int total = 0;
        if (streaks != null) {
            total += streaks.getTotalCoins();
        }
        if (referral != null) {
            total += referral.coins;
        }
        return total;
    }

    public String getCurrentExam() {
        if (this.currentCourse == null) return null;
        return this.currentCourse.id;
    }

    /**
     * Returns the ids of enrolled courses whose isInactive is false, in enrollment order. Each
     * enrollment's course must be non-null here.
     */
    public ArrayList<String> getRegisteredExams() {
        ArrayList<String> examList = new ArrayList<>();
        if (this.enrollments == null) return examList;
        for (int i = 0; i < this.enrollments.length; i++) {
            if (this.enrollments[i].course.isInactive) continue;
            examList.add(this.enrollments[i].course.id);
        }
        return examList;
    }

    /**
     * Complement of getRegisteredExams: returns the ids of enrollments whose course is inactive.
     */
    public ArrayList<String> getUnregisteredExams() {
        ArrayList<String> unRegisteredexamList = new ArrayList<>();
        if (this.enrollments == null) return unRegisteredexamList;
        for (int i = 0; i < this.enrollments.length; i++) {
            if (this.enrollments[i].course.isInactive) unRegisteredexamList.add(this.enrollments[i].course.id);
        }
        return unRegisteredexamList;
    }

    /**
     * Positive coins alone are enough. Otherwise at least one conversion is needed, so 0 coins
     * with a null or empty conversions array gives false.
     */
    public boolean hasReferral() {
        if (this.referral == null) return false;
        if (this.referral.coins > 0) return true;
        if (this.referral.conversions == null) return false;
        if (this.referral.conversions.length != 0) return true;
        return false;
    }

    /**
     * With no opt-out record the result is true; otherwise the record's status is returned as is.
     */
    public boolean getGlobalWhatsappOptOutStatus(){
        if(whatsAppOptOut!=null){
            return whatsAppOptOut.status;
        }else{
            return true;
        }
    }
    public void setCurrentGoal(String goal) {
        this.currentGoal = goal;
    }

    public boolean hasTargets() {
        List<TargetInfo> targetInfoList = getTargetInfo();
        return targetInfoList != null && !targetInfoList.isEmpty();
    }

    public String getCurrentGoal() {
        return currentGoal;
    }

    public void setSuperGroupList(List<TargetSuperGroupInfo> superGroupList) {
        this.superGroupList = superGroupList;
    }

    public List<TargetSuperGroupInfo> getSuperGroupList() {
        return superGroupList;
    }

    public void setTargetInfo(List<TargetInfo> targetInfo) {
        this.targetInfo = targetInfo;
    }

    public List<TargetInfo> getTargetInfo() {
        return targetInfo;
    }

    public String getFbAppId() {
        return fbAppId;
    }

    /**
     * True only when a global pass record is present and its exists check passes. The result is a
     * boxed Boolean but is never null.
     */
    public Boolean hasTestPass() {
        return globalPassExpiry != null && globalPassExpiry.exists();
    }

    public String getCurrentSelectedGroupTagID() {
        return currGroupTagID;
    }

    public void setSkipOnBoarding(boolean skipOnBoarding) {
        forceSkipOnBoarding = skipOnBoarding;
    }

    public static class Enrollment {
        public String updatedOn;
        public Course course;
    }

    public class Confirmation {
        public EmailConfirm email;

        public class EmailConfirm {
            public int status;
        }
    }

    public class Location {
        public String pincode;
        public String taluk;
        public String districtName;
        public String stateName;
    }


    public class StudentMeta {
        public Enrollment[] interestedExams;
        public String category;
        public String[] degrees;
    }

    public class Conversion {
        public String email;
        public String name;
        public String stage;
        public String createdOn;
        public String sid;
    }

    public class Referral {
        public int coins;
        public Conversion[] conversions;
        public String id;
    }

    public static class WhatsAppOptOut{
        public boolean status;
    }

    public class TBPassMeta {
        public String _id;
        public String addedOn;
        public String expiry;
        public int validity;

        public TBPassMeta() {

        }

        public String getId() {
            return this._id;
        }

        public void setId(String id) {
            this._id = id;
        }

        public String getExpiry() {
            return this.expiry;
        }

        public void setExpiry(String expiry) {
            this.expiry = expiry;
        }

        public int getValidity() {
            return this.validity;
        }

        public void setValidity(int validity) {
            this.validity = validity;
        }

        public String getAddedOn() {
            return this.addedOn;
        }

        public void setAddedOn(String addedOn) {
            this.addedOn = addedOn;
        }

        /**
         * Needs a non-empty expiry whose parsed Date differs from new Date(0), so an expiry that
         * parses to the epoch counts as no pass.
         */
        public boolean exists() {
            return !TextUtils.isEmpty(this.expiry) && !new Date(0).equals(AppUtils.parseServerTime(this.expiry));
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if ((obj instanceof TBPassMeta)) {
                TBPassMeta other = (TBPassMeta) obj;
                // Compares the same four fields that hashCode hashes, so equal objects get equal
                // hash codes.
                return (this.validity == other.validity && (this._id.equals(other._id)) && (this.addedOn.equals(other.addedOn) && (this.expiry.equals(other.expiry))));
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Objects.hash(_id, addedOn, expiry, validity);
        }

        public boolean expired(Date currentTime) {
            return !isUnderValidity();
        }

        /**
         * Same idea as exists, but it goes through parseServerTimeOrEpoch and compares the
         * milliseconds with 0.
         */
        public boolean isThere() {
            return !TextUtils.isEmpty(this.expiry)
                    && AppUtils.parseServerTimeOrEpoch(this.expiry).getTime() != 0;
        }

        /**
         * Valid up to and including the expiry instant, comparing the current time with it in
         * milliseconds.
         */
        public boolean isUnderValidity() {
            return new Date().getTime() <= getExpiryDate().getTime();
        }

        public Date getExpiryDate() {
            return AppUtils.parseServerTime(this.expiry);
        }
    }

    public class TBAllPasses {
        public String _id;
        public String expiry;
        public long validity;
        public String addedOn;
        public String txn_id;
    }

    public class ValneTroMeta {
        public String _id;
        public String addedOn;
        public String expiry;
        public int validity;

        public boolean isUnderValidity() {
            return new Date().getTime() <= getExpiryDate().getTime();
        }

        /**
         * Multiplying the millisecond delta by 24 before dividing by a day's milliseconds gives
         * whole hours, plus one. With 90 minutes left, 5,400,000 × 24 / 86,400,000 = 1.5, which
         * truncates to 1 and returns 2.
         */
        public int getHoursLeft() {
            Date d = getExpiryDate();
            long delta = d.getTime() - new Date().getTime();
            delta *= 24;
            return (int) (delta / (24 * 60 * 60 * 1000)) + 1;
        }

        /**
         * Gives whole days remaining plus one, with the division truncating toward zero: 36 hours
         * left gives 1 + 1 = 2.
         */
        public int getDaysLeft() {
            Date d = getExpiryDate();
            long delta = d.getTime() - new Date().getTime();
            return (int) (delta / (24 * 60 * 60 * 1000)) + 1;
        }

        public boolean isThere() {
            return !TextUtils.isEmpty(this.expiry)
                    && AppUtils.parseServerTimeOrEpoch(this.expiry).getTime() != 0;
        }

        public Date getExpiryDate() {
            return AppUtils.parseServerTime(this.expiry);
        }

        public String getExpiryDateReadable() {
            return AppUtils.formatWithPattern(getExpiryDate(), "MMM dd, yyyy");
        }

        public String getDetailedExpiryDateReadable() {
            return AppUtils.formatWithPattern(getExpiryDate(), "MMM dd, yyyy hh:mm a");
        }
    }
}

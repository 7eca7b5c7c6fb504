/*
 * Models a test item with its schedule strings, pattern, targets and attempt details, and carries
 * it between Android components as a Parcelable. Server time strings are kept raw and parsed on
 * demand through AppUtils.parseServerTime by the date getters, the availability and live checks
 * and the comparisons, most of which share compareDates for null handling. Total marks and
 * questions are cached lazily from the pattern sections. writeToParcel and the Parcel constructor
 * must keep the same field order, and equals and hashCode cover the same field set, so a field
 * added to one side of either pair needs adding to the other.
 */
package com.dornerio.tbapp.models.misc;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dornerio.tbapp.libs.AppUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class Test implements Parcelable, Comparable<Test> {
    /**
     * Goes between each token of the position string built by encodeCurrentQuestion; it is not
     * final, so reassigning it changes every later encoding.
     */
    public static String TEST_STATE_SEPERATOR = "~";
    public static String TYPE_TEST = "test";
    public static String TYPE_TEST_PACK = "test pack";
    public static String TYPE_PRODUCT = "product";
    public TestPattern pattern;
    public String id;
    public String type;
    public TestInfo info;
    public String title;
    public String stage;
    public String availFrom;
    public String availTill;
    public String category;
    public String servesOn;
    public String createdOn;
    public double pausedAt;
    public String selectedExam = "";
    public String selectedExamName = "";
    public boolean isSectionalTest;
    public String description;
    public Integer rvPosition = -1;
    public String targetId = "";
    public String targetName = "";
    public Target[] target;
    public TargetGroup[] targetGroup;
    public SuperGroup[] targetSuperGroup;
    public TestSpecificExam[] specificExams;
    public AdmitCardExam[] showAdmitCardExams;

    public TestCategory categoryObject;
    public boolean isSubscribed;
    public boolean liveIs;
    public boolean isHidden;
    public boolean resumable;
    public boolean isFree;
    public boolean isSChand;
    public boolean isAdded;
    public boolean isAttempted;
    public boolean noShow;

    public boolean isSaved;

    public String categoryName;
    public String parentProductName = "";
    public String parentProductCategory = "";
    public String courseId = "";
    public String courseName = "";
    public boolean isScholarship = false;

    public String parentProductId = "";
    public  String parentProductType = "";


    /**
     * Cached sums of the sections' maxM and qCount; zero means not yet computed, as getTotalMarks
     * and getTotalQuestions check.
     */
    private int totalMarks = 0;
    private int totalQuestions = 0;
    /**
     * Attempt details read by getAttemptedOnDate and compareTo; null until set through the setter
     * or read from a parcel.
     */
    protected MyTests.TestDetails details;
    public Date subscriptionExpiry;

    public Test() {
    }

    /**
     * Joins the tokens with the separator, so section 2 and question 5 give "s~2~q~5".
     */
    public static String encodeCurrentQuestion(int section, int question) {
        return "s" + TEST_STATE_SEPERATOR + section + TEST_STATE_SEPERATOR + "q" + TEST_STATE_SEPERATOR + question;
    }

    /**
     * Copies each test's id in list order; an empty list gives an empty array.
     */
    public static String[] getIdsArrayFromTestList(ArrayList<Test> tests) {
        String[] ids = new String[tests.size()];
        for (int i = 0; i < tests.size(); i++) {
            ids[i] = tests.get(i).id;
        }
        return ids;
    }

    /**
     * Adds each section's maxM and qCount onto the current totals without resetting them, which is
     * why the getters call it only while a total is still zero; a null pattern or section list
     * leaves both totals unchanged.
     */
    private void calculateTotalQuestionsAndMarks() {
        if (pattern != null && pattern.sections != null) {
            for (TestPattern.Section section : pattern.sections) {
                totalMarks += section.maxM;
                totalQuestions += section.qCount;
            }
        }
    }

    /**
     * Two nulls compare equal, and a non-null first date against a null second returns 1, so a
     * reference date counts as later than a missing one; callers read a result above zero as
     * "first date is after the second".
     */
    private int compareDates(Date date1, Date date2) {
        if (date1 == null) {
            if (date2 == null) {
                // both null
                return 0;
            }
            return 0 - date2.compareTo(date1);
        }
        if (date2 == null) {
            return 1;
        }
        return date1.compareTo(date2);
    }

    /**
     * For a live test the reference date must be after info.startTime; otherwise the availFrom
     * rule decides. Since a missing parsed time compares below any date, a non-null refDate with
     * an unparseable start time still yields true.
     */
    public boolean canStart(Date refDate) {
        if (isLiveTest()) {
            return compareDates(refDate, AppUtils.parseServerTime(info.startTime)) > 0;
        } else {
            return isAvailable(refDate);
        }
    }

    /**
     * Positive when this test's availFrom is later than the other's, both parsed and ordered by
     * compareDates.
     */
    public int compareOnReleaseDateTo(Test test) {
        Date date1 = AppUtils.parseServerTime(this.availFrom);
        Date date2 = AppUtils.parseServerTime(test.availFrom);
        return compareDates(date1, date2);
    }

    /**
     * Orders by info.startTime, so both tests need a non-null info.
     */
    public int compareOnStartDateTo(Test test) {
        Date date1 = AppUtils.parseServerTime(this.info.startTime);
        Date date2 = AppUtils.parseServerTime(test.info.startTime);
        return compareDates(date1, date2);
    }

    /**
     * Compares the scalar flags, strings, nested objects and the five arrays element by element;
     * rvPosition, targetId, targetName, courseId, courseName, isScholarship and the parentProduct
     * values take no part, so tests differing only there are equal.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Test test = (Test) o;
        return Double.compare(test.pausedAt, pausedAt) == 0 &&
                Double.compare(test.totalMarks, totalMarks) == 0 &&
                totalQuestions == test.totalQuestions &&
                liveIs == test.liveIs &&
                isHidden == test.isHidden &&
                resumable == test.resumable &&
                isSubscribed == test.isSubscribed &&
                isFree == test.isFree &&
                isSChand == test.isSChand &&
                isAdded == test.isAdded &&
                noShow == test.noShow &&
                isAttempted == test.isAttempted &&
                isSaved == test.isSaved &&
                Objects.equals(pattern, test.pattern) &&
                Objects.equals(id, test.id) &&
                Objects.equals(type, test.type) &&
                Objects.equals(info, test.info) &&
                Objects.equals(title, test.title) &&
                Objects.equals(stage, test.stage) &&
                Objects.equals(availFrom, test.availFrom) &&
                Objects.equals(availTill, test.availTill) &&
                Objects.equals(category, test.category) &&
                Objects.equals(servesOn, test.servesOn) &&
                Objects.equals(createdOn, test.createdOn) &&
                Arrays.equals(specificExams, test.specificExams) &&
                Arrays.equals(showAdmitCardExams, test.showAdmitCardExams) &&
                Arrays.equals(target, test.target) &&
                Arrays.equals(targetGroup, test.targetGroup) &&
                Arrays.equals(targetSuperGroup, test.targetSuperGroup) &&
                Objects.equals(description, test.description) &&
                Objects.equals(details, test.details) &&
                Objects.equals(categoryObject, test.categoryObject) &&
                Objects.equals(subscriptionExpiry, test.subscriptionExpiry) &&
                Objects.equals(categoryName, test.categoryName) &&
                Objects.equals(selectedExam, test.selectedExam) &&
                Objects.equals(selectedExamName, test.selectedExamName);

    }

    /**
     * Hashes the same fields equals compares, folding each array in by content with the usual 31
     * multiplier so that equal arrays give equal hashes.
     */
    public int hashCode() {
        int result = Objects.hash(pattern, id, type, info, title, stage, availFrom, availTill, category, servesOn, createdOn, pausedAt, isHidden, description,
                liveIs, totalMarks, totalQuestions, details, categoryObject, isSubscribed, subscriptionExpiry, isFree, isSChand, isAdded,
                isAttempted, noShow, isSaved, categoryName, selectedExam, selectedExamName, resumable
        );
        result = 31 * result + Arrays.hashCode(specificExams);
        result = 31 * result + Arrays.hashCode(showAdmitCardExams);
        result = 31 * result + Arrays.hashCode(target);
        result = 31 * result + Arrays.hashCode(targetGroup);
        result = 31 * result + Arrays.hashCode(targetSuperGroup);
        return result;
    }

    /**
     * Needs attempt details to be set; formats attemptedOn in US locale as two-digit day, short
     * month name and four-digit year, or returns "" when it does not parse.
     */
    public String getAttemptedOnDate() {
        DateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
        Date date = AppUtils.parseServerTime(getAttemptedTestDetails().attemptedOn);
        if (date == null)
            return "";
        return dateFormat.format(date);
    }

    public MyTests.TestDetails getAttemptedTestDetails() {
        return details;
    }

    public void setAttemptedTestDetails(MyTests.TestDetails details) {
        this.details = details;
    }

    /**
     * Same pattern as getAttemptedOnDate applied to availFrom; "" when availFrom is missing or
     * unparseable.
     */
    public String getAvailFromDate() {
        DateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
        Date date = AppUtils.parseServerTime(availFrom);
        if (date == null)
            return "";
        return dateFormat.format(date);
    }

    /**
     * Two-digit day and short month name only, with no year.
     */
    public String getAvailFromDateDDMMM() {
        DateFormat dateFormat = new SimpleDateFormat("dd MMM", Locale.US);
        Date date = AppUtils.parseServerTime(availFrom);
        if (date == null)
            return "";
        return dateFormat.format(date);
    }

    /**
     * Returns the parsed availFrom or null; compareTo needs this to be non-null for both tests.
     */
    public Date getAvailFromDateObject() {
        Date date = AppUtils.parseServerTime(availFrom);
        return date == null ? null : date;
    }

    public String getAvailTillDate() {
        DateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
        Date date = AppUtils.parseServerTime(availTill);
        if (date == null)
            return "";
        return dateFormat.format(date);
    }

    public Date getAvailTillDateObject() {
        Date date = AppUtils.parseServerTime(availTill);
        return date == null ? null : date;
    }

    /**
     * Sets isAdded to true before returning it, so this getter always returns true and replaces
     * any earlier setIsAdded(false).
     */
    public boolean getIsAdded() {
        isAdded = true;
        return isAdded;
    }

    /**
     * Needs a non-null info; returns null when endTime does not parse.
     */
    public Date getEndDate() {
        return AppUtils.parseServerTime(info.endTime);
    }

    /**
     * Needs a non-null info; this and the next three helpers each format info.startTime with their
     * own pattern and return "" when it does not parse, here the two-digit day of month.
     */
    public String getOnlyStartDate() {
        DateFormat dateFormat = new SimpleDateFormat("dd", Locale.US);
        Date date = AppUtils.parseServerTime(info.startTime);
        if (date == null)
            return "";
        return dateFormat.format(date);
    }

    /**
     * Full weekday name in US English.
     */
    public String getOnlyStartDay() {
        DateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.US);
        Date date = AppUtils.parseServerTime(info.startTime);
        if (date == null)
            return "";
        return dayFormat.format(date);
    }

    /**
     * Short month name with a two-digit year after a comma.
     */
    public String getOnlyStartMonth() {
        DateFormat monthFormat = new SimpleDateFormat("MMM, yy", Locale.US);
        Date date = AppUtils.parseServerTime(info.startTime);
        if (date == null)
            return "";
        return monthFormat.format(date);
    }

    /**
     * Twelve-hour clock with an AM/PM marker.
     */
    public String getOnlyStartTime() {
        DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        Date date = AppUtils.parseServerTime(info.startTime);
        if (date == null)
            return "";
        return timeFormat.format(date);
    }

    public String getParentProductCategory() {
        return parentProductCategory;
    }

    public void setParentProductCategory(String parentCategoryName) {
        this.parentProductCategory = parentCategoryName;
    }

    public Date getStartDate() {
        return AppUtils.parseServerTime(info.startTime);
    }

    /**
     * Twenty-four-hour pattern: day and short month run together, then short weekday and
     * hours:minutes, separated by " | ".
     */
    public String getStartDateAndTimeText() {
        DateFormat dateFormat = new SimpleDateFormat("ddMMM | EEE | HH:mm", Locale.US);
        Date date = AppUtils.parseServerTime(info.startTime);
        if (date == null)
            return "";
        return dateFormat.format(date);
    }

    /**
     * Joins super group ids with commas and no spaces, so ids 3 and 7 give "3,7"; a null or empty
     * array gives "". The title, target and target group joins below follow the same scheme.
     */
    public String getSuperGroupIDsString() {
        String ids = "";
        if (targetSuperGroup != null && targetSuperGroup.length > 0)
            for (int i = 0; i < targetSuperGroup.length; i++) {
                // Only the first element goes in without a leading comma.
                if (i > 0)
                    ids += "," + targetSuperGroup[i].getId();
                else
                    ids += targetSuperGroup[i].getId();
            }
        return ids;
    }

    public String getSuperGroupTitlesString() {
        String titles = "";
        if (targetSuperGroup != null && targetSuperGroup.length > 0) {

            for (int i = 0; i < targetSuperGroup.length; i++) {
                if (i > 0)
                    titles += "," + targetSuperGroup[i].getTitle();
                else
                    titles += targetSuperGroup[i].getTitle();
            }
        }
        return titles;
    }

    public String getTargetGroupIDssString() {
        String ids = "";
        if (targetGroup != null && targetGroup.length > 0)
            for (int i = 0; i < targetGroup.length; i++) {
                if (i > 0)
                    ids += "," + targetGroup[i].getId();
                else
                    ids += targetGroup[i].getId();
            }
        return ids;
    }

    public String getTargetGroupTitlessString() {
        String titles = "";
        if (targetGroup != null && targetGroup.length > 0) {

            for (int i = 0; i < targetGroup.length; i++) {
                if (i > 0)
                    titles += "," + targetGroup[i].getTitle();
                else
                    titles += targetGroup[i].getTitle();
            }
        }
        return titles;
    }

    public String getTargetIDsString() {
        String ids = "";
        if (target != null && target.length > 0)
            for (int i = 0; i < target.length; i++) {
                if (i > 0)
                    ids += "," + target[i].getId();
                else
                    ids += target[i].getId();
            }
        return ids;
    }

    public String getTargetTitlesString() {
        String titles = "";
        if (target != null && target.length > 0) {

            for (int i = 0; i < target.length; i++) {
                if (i > 0)
                    titles += "," + target[i].getTitle();
                else
                    titles += target[i].getTitle();
            }
        }
        return titles;
    }

    /**
     * Converts pattern.time from minutes to milliseconds, so 90 gives 5,400,000; pattern must be
     * non-null.
     */
    public long getTestDuration() {
        return TimeUnit.MILLISECONDS.convert(pattern.time, TimeUnit.MINUTES);
    }

    /**
     * Milliseconds from info.startTime to info.endTime, so a two-hour window gives 7,200,000; 0
     * when either time fails to parse, and negative when the end comes before the start.
     */
    public long getTestWindowDuration() {
        Date endDate = AppUtils.parseServerTime(info.endTime);
        Date startDate = AppUtils.parseServerTime(info.startTime);
        if (endDate == null || startDate == null)
            return 0;
        else
            return (endDate.getTime() - startDate.getTime());
    }

    /**
     * Zero means not cached, so the first call sums maxM over the pattern sections, with sections
     * of 50 and 100 giving 150; a value set through setTotalMarks or read from a parcel is
     * returned as it stands.
     */
    public int getTotalMarks() {
        if (this.totalMarks == 0) {
            calculateTotalQuestionsAndMarks();
        }
        return totalMarks;
    }

    /**
     * Same lazy scheme over each section's qCount; the shared helper adds onto both totals in one
     * pass.
     */
    public int getTotalQuestions() {
        if (this.totalQuestions == 0) {
            calculateTotalQuestionsAndMarks();
        }
        return totalQuestions;
    }

    /**
     * True when refDate is after availFrom; a missing or unparseable availFrom makes any non-null
     * refDate count as available.
     */
    public boolean isAvailable(Date refDate) {
        return compareDates(refDate, AppUtils.parseServerTime(availFrom)) > 0;
    }

    /**
     * Expired only when endTime parses to a moment after the epoch start that the device clock has
     * passed; a missing or unparseable end time never expires. Needs a non-null info.
     */
    public boolean isExpired() {
        Date endDate = AppUtils.parseServerTime(info.endTime);
        return endDate != null && endDate.getTime() > 0 && endDate.getTime() < System.currentTimeMillis();
    }

    /**
     * Live means info holds both time strings and startTime parses to a moment after the epoch
     * start; endTime need only be non-null here, not parseable.
     */
    public boolean isLiveTest() {
        if (info == null)
            return false;
        else if (info.startTime == null || info.endTime == null)
            return false;
        else {
            Date startDate = AppUtils.parseServerTime(info.startTime);
            if (startDate == null)
                return false;
            return startDate.getTime() > 0;
        }
    }

    /**
     * Any servesOn other than the timestamp "0001-01-01T00:00:00Z" counts as a quiz; servesOn must
     * be non-null.
     */
    public boolean isQuiz() {
        return !servesOn.equals("0001-01-01T00:00:00Z");
    }

    /**
     * A test that is not live never times out; a live one is over once refDate is after
     * info.endTime, and an unparseable end time counts as over for any non-null refDate.
     */
    public boolean isTimeOver(Date refDate) {
        if (!isLiveTest())
            return false;
        else
            return compareDates(refDate, AppUtils.parseServerTime(info.endTime)) > 0;
    }

    public void setIsAdded(boolean isAdded) {
        this.isAdded = isAdded;
    }

    /**
     * Setting 0 makes the next getTotalMarks call compute the value from the pattern again.
     */
    public void setTotalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
    }

    public void setTotalQuestions(int totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public String toString() {
        return "Test{" +
                "title='" + title + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the parcel format and must match the Parcel constructor. liveIs,
     * isSChand, isAdded, isAttempted, noShow, rvPosition, categoryObject, subscriptionExpiry,
     * isScholarship and the selected exam, target, course and parent product strings are not
     * written, so a rebuilt copy holds their defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.pattern, flags);
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeParcelable(this.info, flags);
        dest.writeString(this.title);
        dest.writeString(this.stage);
        dest.writeString(this.availFrom);
        dest.writeString(this.availTill);
        dest.writeString(this.category);
        dest.writeString(this.servesOn);
        dest.writeString(this.createdOn);
        dest.writeDouble(this.pausedAt);
        dest.writeTypedArray(this.specificExams, flags);
        dest.writeTypedArray(this.showAdmitCardExams, flags);
        dest.writeTypedArray(this.target, flags);
        dest.writeTypedArray(this.targetGroup, flags);
        dest.writeTypedArray(this.targetSuperGroup, flags);
        // Each boolean travels as one byte, 1 for true, and is read back as true when non-zero.
        dest.writeByte(this.isHidden ? (byte) 1 : (byte) 0);
        dest.writeString(this.description);
        dest.writeInt(this.totalMarks);
        dest.writeInt(this.totalQuestions);
        dest.writeParcelable(this.details, flags);
        dest.writeByte(this.isSubscribed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSaved ? (byte) 1 : (byte) 0);
        dest.writeString(this.categoryName);
        dest.writeByte(this.resumable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFree ? (byte) 1 : (byte) 0);
    }

    /**
     * When both tests have a non-empty attemptedOn, the more recent attempt sorts first; otherwise
     * tests sort by ascending availFrom, then by title. Both attempt dates and both availFrom
     * values must parse, and titles must be non-null on a date tie.
     */
    @Override
    public int compareTo(Test test) {

        if (getAttemptedTestDetails() != null && test.getAttemptedTestDetails() != null && !TextUtils.isEmpty(getAttemptedTestDetails().attemptedOn) && !TextUtils.isEmpty(test.getAttemptedTestDetails().attemptedOn)) {
            Date thisDate = AppUtils.parseServerTime(getAttemptedTestDetails().attemptedOn);
            Date testDate = AppUtils.parseServerTime(test.getAttemptedTestDetails().attemptedOn);
            // Negated so that later attempts come before earlier ones.
            return -thisDate.compareTo(testDate);
        }

        if (getAvailFromDateObject().equals(test.getAvailFromDateObject())) {
            return this.title.compareTo(test.title);
        } else {
            return getAvailFromDateObject().compareTo(test.getAvailFromDateObject());
        }
    }

    /**
     * Positive when this test's availFrom is later than the bundle's releaseDate.
     */
    public int compareOnReleaseDateTo(ProductBundle bundle) {
        Date date1 = AppUtils.parseServerTime(this.availFrom);
        Date date2 = AppUtils.parseServerTime(bundle.releaseDate);
        return compareDates(date1, date2);
    }

    /**
     * Takes the start time of the bundle's first item as the bundle's start, so the bundle needs
     * at least one item and that item a non-null info.
     */
    public int compareOnStartDateTo(ProductBundle bundle) {
        Date date1 = AppUtils.parseServerTime(this.info.startTime);
        Date date2 = AppUtils.parseServerTime(bundle.items[0].info.startTime);
        return compareDates(date1, date2);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; nested Parcelables use their
     * own class loader and each typed array its element CREATOR.
     */
    protected Test(Parcel in) {
        this.pattern = in.readParcelable(TestPattern.class.getClassLoader());
        this.id = in.readString();
        this.type = in.readString();
        this.info = in.readParcelable(TestInfo.class.getClassLoader());
        this.title = in.readString();
        this.stage = in.readString();
        this.availFrom = in.readString();
        this.availTill = in.readString();
        this.category = in.readString();
        this.servesOn = in.readString();
        this.createdOn = in.readString();
        this.pausedAt = in.readDouble();
        this.specificExams = in.createTypedArray(TestSpecificExam.CREATOR);
        this.showAdmitCardExams = in.createTypedArray(AdmitCardExam.CREATOR);
        this.target = in.createTypedArray(Target.CREATOR);
        this.targetGroup = in.createTypedArray(TargetGroup.CREATOR);
        this.targetSuperGroup = in.createTypedArray(SuperGroup.CREATOR);
        this.isHidden = in.readByte() != 0;
        this.description = in.readString();
        this.totalMarks = in.readInt();
        this.totalQuestions = in.readInt();
        this.details = in.readParcelable(MyTests.TestDetails.class.getClassLoader());
        this.isSubscribed = in.readByte() != 0;
        this.isSaved = in.readByte() != 0;
        this.categoryName = in.readString();
        this.resumable = in.readByte() != 0;
        this.isFree = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild Test instances and arrays from a Parcel through the protected
     * constructor.
     */
    public static final Creator<Test> CREATOR = new Creator<Test>() {
        @Override
        public Test createFromParcel(Parcel source) {
            return new Test(source);
        }

        @Override
        public Test[] newArray(int size) {
            return new Test[size];
        }
    };

    /**
     * Holds the raw server start and end time strings that the live, expiry and window checks
     * parse.
     */
    public static class TestInfo implements Parcelable {
        public String endTime;
        public String startTime;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // endTime is written before startTime, and the Parcel constructor reads them in that
            // same order.
            dest.writeString(this.endTime);
            dest.writeString(this.startTime);
        }

        public TestInfo() {
        }

        protected TestInfo(Parcel in) {
            this.endTime = in.readString();
            this.startTime = in.readString();
        }

        public static final Creator<TestInfo> CREATOR = new Creator<TestInfo>() {
            @Override
            public TestInfo createFromParcel(Parcel source) {
                return new TestInfo(source);
            }

            @Override
            public TestInfo[] newArray(int size) {
                return new TestInfo[size];
            }
        };
    }

    /**
     * Its only constructor reads name and then id from a Parcel, so in this code instances come
     * only from parcels.
     */
    public static class AdmitCardExam implements Parcelable {
        String name;
        String id;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.id);
        }

        protected AdmitCardExam(Parcel in) {
            this.name = in.readString();
            this.id = in.readString();
        }

        public static final Creator<AdmitCardExam> CREATOR = new Creator<AdmitCardExam>() {
            @Override
            public AdmitCardExam createFromParcel(Parcel source) {
                return new AdmitCardExam(source);
            }

            @Override
            public AdmitCardExam[] newArray(int size) {
                return new AdmitCardExam[size];
            }
        };
    }
}

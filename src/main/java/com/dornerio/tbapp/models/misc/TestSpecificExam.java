/*
 * Represents an exam entry with name, id, logo, display order and last-activity time, and can be
 * parcelled and sorted. Equality and hashing use only name, so two entries with the same name but
 * different ids count as equal in sets and maps. compareTo puts the most recent lastActivity
 * first. It falls back to ascending order when either side has the placeholder time or an empty
 * string.
 */
package com.dornerio.tbapp.models.misc;

import android.os.Parcel;
import android.os.Parcelable;

import com.dornerio.tbapp.libs.AppUtils;

public class TestSpecificExam implements Parcelable, Comparable<TestSpecificExam> {
    public int order;
    public String name;
    public String id;
    public String logo;


    /**
     * Server time string parsed by AppUtils.parseServerTime in compareTo; it must be non-null for
     * sorting.
     */
    public String lastActivity;

    /**
     * name, id, logo, order and lastActivity are all parcelled, so ordering survives a round trip.
     */
    protected TestSpecificExam(Parcel in) {
        name = in.readString();
        id = in.readString();
        logo = in.readString();
        order = in.readInt();
        lastActivity = in.readString();
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof TestSpecificExam)) {
            return false;
        }
        final TestSpecificExam that = (TestSpecificExam) obj;
        // name must be non-null on this object; a null name on the other side just makes equals
        // return false.
        return this.name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setLastActivity(String lastActivity) {
        this.lastActivity = lastActivity;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(logo);
        dest.writeInt(order);
        dest.writeString(lastActivity);
    }


    public static final Creator<TestSpecificExam> CREATOR = new Creator<TestSpecificExam>() {
        @Override
        public TestSpecificExam createFromParcel(Parcel in) {
            return new TestSpecificExam(in);
        }

        @Override
        public TestSpecificExam[] newArray(int size) {
            return new TestSpecificExam[size];
        }
    };

    @Override
    public int compareTo(TestSpecificExam other) {
        // if lastActivity = 0001-01-01T00:00:00Z or "" sort by order

        if (this.lastActivity.equalsIgnoreCase("0001-01-01T00:00:00Z")
                || other.lastActivity.equalsIgnoreCase("0001-01-01T00:00:00Z") || this.lastActivity.equalsIgnoreCase("") || other.lastActivity.equalsIgnoreCase("")) {
            // For example, orders 2 and 5 give a negative result, so the entry with order 2 sorts
            // first.
            return Integer.compare(this.order, other.order);
        }

        // comparing based on latest activity
        return -AppUtils.parseServerTime(this.lastActivity).compareTo(AppUtils.parseServerTime(other.lastActivity));
    }
}

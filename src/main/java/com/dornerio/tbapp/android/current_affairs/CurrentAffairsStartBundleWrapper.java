/*
 * Carries three launch options as one Parcelable so they travel in a single extra. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them: the tab as an int,
 * the quiz flag as a byte, then the date as a Serializable. CREATOR is what Android calls to
 * rebuild an instance from a parcel.
 */
package com.dornerio.tbapp.android.current_affairs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * What the current affairs screen opens on: the start tab, whether the quiz starts at once, and
 * the day to show. Read from the activity's extras and handed to its pages.
 */
public class CurrentAffairsStartBundleWrapper implements Parcelable {

    private int startTab;
    private boolean shouldStartQuiz;
    private Date date;

    /**
     * Left unset, startTab is 0, shouldStartQuiz is false and date is null.
     */
    public CurrentAffairsStartBundleWrapper() {
    }

    protected CurrentAffairsStartBundleWrapper(Parcel in) {
        startTab = in.readInt();
        // Any nonzero byte reads as true, and writeToParcel only ever writes 1 or 0.
        shouldStartQuiz = in.readByte() != 0;
        date = (Date) in.readSerializable();
    }

    public int getStartTab() {
        return startTab;
    }

    public void setStartTab(int startTab) {
        this.startTab = startTab;
    }

    public boolean getShouldStartQuiz() {
        return shouldStartQuiz;
    }

    public void setShouldStartQuiz(boolean shouldStartQuiz) {
        this.shouldStartQuiz = shouldStartQuiz;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to the order or types here needs the same change in the Parcel constructor,
        // or every field after the change is read wrong.
        dest.writeInt(startTab);
        dest.writeByte((byte) (shouldStartQuiz ? 1 : 0));
        dest.writeSerializable(date);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<CurrentAffairsStartBundleWrapper> CREATOR = new Creator<CurrentAffairsStartBundleWrapper>() {
        @Override
        public CurrentAffairsStartBundleWrapper createFromParcel(Parcel in) {
            return new CurrentAffairsStartBundleWrapper(in);
        }

        @Override
        public CurrentAffairsStartBundleWrapper[] newArray(int size) {
            return new CurrentAffairsStartBundleWrapper[size];
        }
    };
}

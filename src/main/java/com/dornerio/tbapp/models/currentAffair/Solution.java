/*
 * One solution text of a question, parcelled as a single string; stripAll trims trailing breaks
 * from it through AppUtils.
 */
package com.dornerio.tbapp.models.currentAffair;

import android.os.Parcel;
import android.os.Parcelable;

import com.dornerio.tbapp.libs.AppUtils;

public class Solution implements Parcelable {

    public String value;

    public void stripAll() {
        this.value = AppUtils.stripTrailingBreaks(this.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Creator<Solution> CREATOR = new Creator<Solution>() {
        @Override
        public Solution createFromParcel(Parcel in) {
            return new Solution(in);
        }

        @Override
        public Solution[] newArray(int size) {
            return new Solution[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One write is matched by the one read in the private constructor, so any new field needs
        // a matching write and read in the same position.
        dest.writeString(this.value);
    }

    /**
     * Leaves value null until it is assigned, so hasSolution on the owning content treats this
     * entry as having no text.
     */
    public Solution() {

    }

    private Solution(Parcel in) {
        this.value = in.readString();
    }
}

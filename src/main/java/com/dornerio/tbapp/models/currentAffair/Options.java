/*
 * One answer option, made of a prompt and a value, that travels between Android components as a
 * Parcelable; stripAll trims trailing breaks from the value through AppUtils.
 */
package com.dornerio.tbapp.models.currentAffair;

import android.os.Parcel;
import android.os.Parcelable;

import com.dornerio.tbapp.libs.AppUtils;

public class Options implements Parcelable {

    public String prompt;
    public String value;

    public void stripAll() {
        // Only the value is cleaned; the prompt is kept exactly as it was.
        this.value = AppUtils.stripTrailingBreaks(this.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Creator<Options> CREATOR = new Creator<Options>() {
        @Override
        public Options createFromParcel(Parcel in) {
            return new Options(in);
        }

        @Override
        public Options[] newArray(int size) {
            return new Options[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here, prompt and then value, must match the read order in the private
        // constructor, or the two fields swap after a round trip.
        dest.writeString(this.prompt);
        dest.writeString(this.value);
    }

    public Options(String prompt, String value) {
        this.prompt = prompt;
        this.value = value;
    }

    private Options(Parcel in) {
        this.prompt = in.readString();
        this.value = in.readString();
    }
}

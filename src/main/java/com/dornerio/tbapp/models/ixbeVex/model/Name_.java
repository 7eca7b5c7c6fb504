/*
 * Holds one language-tagged text value. Gson reads it from JSON through the "language" and "value"
 * keys, and it moves between Android components as a Parcelable. writeToParcel writes language and
 * then value, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.dornerio.tbapp.models.ixbeVex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Name_ implements Parcelable {

    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("value")
    private String value;
    private final static long serialVersionUID = -2319707913735397726L;

    /**
     * Reads the strings in the order writeToParcel writes them. Swapping either side would put the
     * value into language and the language into value.
     */
    protected Name_(Parcel in) {
        this.language = in.readString();
        this.value = in.readString();
    }

    public String getLanguage() {
        return language;
    }

    public String getValue() {
        return value;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(language);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Name_> CREATOR = new Creator<Name_>() {


        @Override
        public Name_ createFromParcel(Parcel in) {
            return new Name_(in);
        }

        @Override
        public Name_[] newArray(int size) {
            return (new Name_[size]);
        }

    };

}

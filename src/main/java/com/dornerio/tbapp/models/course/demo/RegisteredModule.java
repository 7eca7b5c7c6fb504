/*
 * Carries one module registration record as six public string fields, mapped from JSON by Gson
 * through the serialized names. Parcelable support lets it be flattened into a Parcel and rebuilt
 * through CREATOR. Its only constructor reads from a Parcel.
 */
package com.dornerio.tbapp.models.course.demo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisteredModule implements Parcelable {
    @SerializedName("_id")
    @Expose
    public String id;
    @SerializedName("createdOn")
    @Expose
    public String createdOn;
    @SerializedName("mType")
    @Expose
    public String mType;
    @SerializedName("mid")
    @Expose
    public String mid;
    @SerializedName("pid")
    @Expose
    public String pid;
    @SerializedName("sid")
    @Expose
    public String sid;

    /**
     * Reads the strings in the order id, sid, mid, mType, pid, createdOn. This differs from
     * declaration order but must stay identical to writeToParcel, because Parcel values carry no
     * names.
     */
    protected RegisteredModule(Parcel in) {
        id = in.readString();
        sid = in.readString();
        mid = in.readString();
        mType = in.readString();
        pid = in.readString();
        createdOn = in.readString();
    }

    /**
     * writeString accepts null, so any field the JSON left unset comes back as null after the
     * round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sid);
        dest.writeString(mid);
        dest.writeString(mType);
        dest.writeString(pid);
        dest.writeString(createdOn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RegisteredModule> CREATOR = new Creator<RegisteredModule>() {
        @Override
        public RegisteredModule createFromParcel(Parcel in) {
            return new RegisteredModule(in);
        }

        @Override
        public RegisteredModule[] newArray(int size) {
            return new RegisteredModule[size];
        }
    };
}

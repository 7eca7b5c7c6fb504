/*
 * Wraps a server reply: a success flag, a Data payload, a message and a curTime string, read by
 * Gson from JSON and passed between Android components as a Parcelable. The Parcel form stores
 * success as one tri-state byte, then the Data through its own Parcelable form, then the two
 * strings. The constructor reads them back in that order.
 */
package com.dornerio.tbapp.models.course.demo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CourseDemoResponse implements Parcelable {

    public final static Parcelable.Creator<CourseDemoResponse> CREATOR = new Creator<CourseDemoResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CourseDemoResponse createFromParcel(Parcel in) {
            return new CourseDemoResponse(in);
        }

        public CourseDemoResponse[] newArray(int size) {
            return (new CourseDemoResponse[size]);
        }

    };
    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("data")
    private Data data;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("curTime")
    private String curTime;

    protected CourseDemoResponse(Parcel in) {
        // 0: null, 1: true, 2: false
        byte tmpSuccess = in.readByte();
        // Trace: byte 0 gives null, 1 gives true, and 2 or any other value gives false.
        success = tmpSuccess == 0 ? null : tmpSuccess == 1;
        // Data's Parcel form keeps only its sectionModule list, so the data of an unparcelled
        // response has null classInfo, entities and other fields.
        data = (Data) in.readParcelable(Data.class.getClassLoader());
        message = in.readString();
        curTime = in.readString();
    }

    /**
     *
     * @return
     * The success
     */
    public Boolean getSuccess() {
        return success;
    }

    /**
     *
     * @param success
     * The success
     */
    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     *
     * @return
     * The data
     */
    public Data getData() {
        return data;
    }

    /**
     *
     * @param data
     * The data
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     *
     * @return
     * The message
     */
    public String getMessage() {
        return message;
    }

    /**
     *
     * @param message
     * The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A primitive boolean write could not tell null apart, hence a byte matching the
        // constructor's decoding.
        dest.writeByte((byte) (success == null ? 0 : success ? 1 : 2));
        // A null data is written as a null marker, and readParcelable returns null for it.
        dest.writeParcelable(data, flags);
        dest.writeString(message);
        dest.writeString(curTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Immutable answer record whose JSON keys Gson takes from the SerializedName annotations, and
 * which can be passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must stay symmetrical, handling the same five strings in the same
 * order.
 */
package com.dornerio.tbapp.models.misc

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Answers(
        @field:SerializedName("uid")
        val uid: String,
        @field:SerializedName("sid")
        val sid: String,
        @field:SerializedName("answerId")
        val answerId: String,
        @field:SerializedName("commentId")
        val commentId: String,
        @field:SerializedName("on")
        val on: String
) : Cloneable, Parcelable {

    /**
     * Object.clone makes a shallow copy; the result is typed Any, so callers must cast it back to
     * Answers.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel values are positional, so this write order must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        out.writeString(sid)
        out.writeString(answerId)
        out.writeString(commentId)
        out.writeString(on)
    }

    class Creator : Parcelable.Creator<Answers> {
        override fun createFromParcel(`in`: Parcel): Answers {
            // Arguments are read in the order they were written; !! throws if any read string
            // comes back null.
            return Answers(`in`.readString()!!, `in`.readString()!!, `in`.readString()!!, `in`.readString()!!,
                    `in`.readString()!!)
        }

        override fun newArray(size: Int): Array<Answers?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Answers> = Creator()
    }

}

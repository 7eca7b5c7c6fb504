/*
 * Holds one masterclass lesson item as Gson reads it from JSON, with the "url" key landing in
 * videoUrl, and passes it between Android components as a Parcelable. writeToParcel and CREATOR
 * must keep the same field order: three strings, the nullable isLive flag, then three strings.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.masterclassLessonItem

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming these fields, so Gson's name-based mapping to JSON keys still
 * matches.
 */
@Keep
data class MasterclassLessonItemModule(
        val id: String?,
        val name: String?,
        val type: String?,
        val isLive:Boolean? = false,
        val hostingMedium : String? = null,
        val streamStatus : String? = null,
        @SerializedName("url")
        val videoUrl : String? = null
): Parcelable {

    companion object {

        const val HOSTING_MEDIUM_YOUTUBE = "Youtube"

        @JvmField
        val CREATOR: Parcelable.Creator<MasterclassLessonItemModule> = object : Parcelable.Creator<MasterclassLessonItemModule> {
            // Reads in writeToParcel's order. A leading 0 gives a null isLive; otherwise the next
            // int decides it, so the pair 1, 0 gives false.
            override fun createFromParcel(source: Parcel): MasterclassLessonItemModule = MasterclassLessonItemModule(source.readString(), source.readString(), source.readString()
            , source.readInt().takeIf { it != 0 }?.run { source.readInt() != 0 }, source.readString(),
                    source.readString(),source.readString())
            override fun newArray(size: Int): Array<MasterclassLessonItemModule?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(type)
        // A null isLive is written as a single 0; otherwise a 1 marker followed by the value
        if (isLive == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (isLive) 1 else 0))
        }
        writeString(hostingMedium)
        writeString(streamStatus)
        writeString(videoUrl)
    }

}

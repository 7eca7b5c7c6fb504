/*
 * Gson fills the four colour strings from JSON, and each is left null when its key is absent. The
 * Parcelable methods write and read them in one fixed order, so the object can be passed between
 * Android components.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Colours of an activity tag for the light and dark themes (text and background).
 */
@Keep
data class ActivityTagColorTheme(
    @SerializedName("lightTheme")
    val lightTheme: String? = null,
    @SerializedName("darkTheme")
    val darkTheme: String? = null,
    @SerializedName("lightBgTheme")
    val lightBgTheme: String? = null,
    @SerializedName("darkBgTheme")
    val darkBgTheme: String? = null
) : Parcelable {

    /**
     * The order is light text, dark text, light background, dark background. Reordering here
     * without changing createFromParcel would swap colours between themes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lightTheme)
        parcel.writeString(darkTheme)
        parcel.writeString(lightBgTheme)
        parcel.writeString(darkBgTheme)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ActivityTagColorTheme> {
        // Reads the fields in the order writeToParcel writes them.
        override fun createFromParcel(parcel: Parcel): ActivityTagColorTheme = ActivityTagColorTheme(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ActivityTagColorTheme?> = arrayOfNulls(size)
    }
}

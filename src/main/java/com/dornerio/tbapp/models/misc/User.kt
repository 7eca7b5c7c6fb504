package com.dornerio.tbapp.models.misc

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The author of a doubt, answer or comment. query and queryEndPosition are set on the device when
 * the user is offered as a mention for what was typed; they are not sent by the server.
 */
@Keep
data class User(
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("image")
    var image: String? = null,
    var query: String? = null,
    var queryEndPosition: Int = 0
) : Parcelable {

    // Fields are read in the order writeToParcel writes them.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(query)
        parcel.writeInt(queryEndPosition)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User = User(parcel)
            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }
}

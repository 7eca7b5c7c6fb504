/*
 * Holds a description, a hint number and an optional list of users, and sends them through a
 * Parcel. Both directions share one layout: the description, the hint, a 0 or 1 flag, then the
 * size and each User in its own parcel format.
 */
package com.dornerio.tbapp.models.dnd

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dornerio.tbapp.models.misc.User

@Keep
class DoubtDescription(var description: String = "", var hint: Int, var users: ArrayList<User>? = null) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeInt(hint)
        // A 1 flag followed by the size lets the reader rebuild the list, while a lone 0 means
        // null, so an empty list (1, 0) stays distinct from null.
        if (users !== null) {
            out.writeInt(1)
            out.writeInt(users!!.size)
            users!!.forEach {
                it.writeToParcel(out, flags)
            }
        } else {
            out.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DoubtDescription> {
        override fun createFromParcel(parcel: Parcel): DoubtDescription {
            // Kotlin evaluates the arguments left to right, so the reads follow the written order.
            var doubtDescription = DoubtDescription(parcel.readString()!!, parcel.readInt(), if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<User>(size).apply {
                    for (i in 0 until size) {
                        this.add(User.CREATOR.createFromParcel(parcel))
                    }
                }
            })

            return doubtDescription
        }

        override fun newArray(size: Int): Array<DoubtDescription?> {
            return arrayOfNulls(size)
        }
    }
}

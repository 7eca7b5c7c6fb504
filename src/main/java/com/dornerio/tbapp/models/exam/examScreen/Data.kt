/*
 * Wraps a Details record and flattens it into a Parcel. Data adds no bytes of its own:
 * writeToParcel delegates straight to Details, and CREATOR reads through Details.CREATOR, so a
 * Data and a bare Details produce identical bytes. Details writes every field in a fixed order,
 * with lists as a size followed by elements and booleans as 1 or 0 ints. createFromParcel must
 * read in exactly that order. Nested AlertNotification and SuperGroup entries are parcelled
 * through their own code.
 */
package com.dornerio.tbapp.models.exam.examScreen

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dornerio.tbapp.models.misc.SuperGroup
import com.dornerio.tbapp.models.galveVan.response.GroupID
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@SuppressLint("ParcelCreator")
data class Data (
    val details: Details
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(
                (Details.CREATOR.createFromParcel(parcel))
            )
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No header or marker is written, so the reading side must call Details.CREATOR at the
        // same position in the parcel.
        details.writeToParcel(parcel, flags)
    }

    @SuppressLint("ParcelCreator")
    data class  Details(
        val id: String,
        var notifications: List<AlertNotification>,
        val infoAndUpadatesNewCount: Int,
        var isEnrolled: Boolean,
        val showDoubts: Boolean,
        val showInfoAndUpdates: Boolean,
        val showPrepStrategies: Boolean,
        val showPyp: Boolean,
        val slug: String,
        val studentImages: List<String>,
        val superGroupInfo: List<SuperGroup>,
        val studentCount: Long,
        var tabs:List<String> = ArrayList(),
        val galveVanGroupId: String?,
        val galveVanGroupTitle: String?,
        val title: String,
        val logo: String,
        val bgImage : String,
        @SerializedName("isPrivate")
        val isSkillCourse : Boolean = false
    ) : Parcelable {


        /**
         * Both arguments may be null, because galveVanGroupId and galveVanGroupTitle are nullable.
         */
        fun getGroup(): GroupID {
            return GroupID(galveVanGroupId, galveVanGroupTitle)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            // A count goes before the items so createFromParcel knows how many AlertNotification
            // records follow. For an empty list, only the 0 is written.
            dest.writeInt(notifications.size)
            notifications.forEach {
                it.writeToParcel(dest, flags)
            }
            dest.writeInt(infoAndUpadatesNewCount)
            // Booleans go out as ints, 1 for true and 0 for false. Reading treats any nonzero int
            // as true.
            dest.writeInt(if (isEnrolled) 1 else 0)
            dest.writeInt(if (showDoubts) 1 else 0)
            dest.writeInt(if (showInfoAndUpdates) 1 else 0)
            dest.writeInt(if (showPrepStrategies) 1 else 0)
            dest.writeInt(if (showPyp) 1 else 0)
            dest.writeString(slug)
            dest.writeStringList(studentImages)
            dest.writeInt(superGroupInfo.size)
            superGroupInfo.forEach {
                // writeParcelable also records each SuperGroup's class name, which readParcelable
                // resolves with a class loader on the way back.
                dest.writeParcelable(it, flags)
            }
            dest.writeLong(studentCount)
            dest.writeStringList(tabs)

            // These two may be null. writeString accepts null, and the matching readString calls
            // keep it without !!.
            dest.writeString(galveVanGroupId)
            dest.writeString(galveVanGroupTitle)
            dest.writeString(title)
            dest.writeString(logo)
            dest.writeString(bgImage)
            dest.writeInt(if (isSkillCourse) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Details> {
            /**
             * Silences the warning from casting the List<SuperGroup?> built below to
             * List<SuperGroup>.
             */
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Details {
                // Constructor arguments are evaluated left to right, so the reads below follow the
                // same sequence as writeToParcel. For example, notifications [a, b] are read as
                // the count 2 and then two AlertNotification records.
                return Details(
                    parcel.readString()!!,
                    mutableListOf<AlertNotification>().also {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            it.add(AlertNotification.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    // Entries are kept exactly as read, without null checks
                    mutableListOf<SuperGroup?>().also {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            // Uses Details' class loader to resolve the SuperGroup class name
                            // written by writeParcelable.
                            it.add(parcel.readParcelable(Details::class.java.classLoader))
                        }
                    } as List<SuperGroup>,
                    parcel.readLong(),
                    parcel.createStringArrayList()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Details?> {
                return arrayOfNulls(size)
            }
        }
    }
}

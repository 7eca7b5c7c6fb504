/*
 * Carries a masterclass series (id, enrollment flags, marketing details and properties) between
 * Android components as a Parcelable. Each class writes its fields in a fixed order in
 * writeToParcel, and its Parcel constructor reads them back in exactly that order, so the two must
 * always be changed together. The outer series hands off to the nested MarketingDetails and
 * Properties, which in turn hand off to the Target, TargetSuperGroup, schedule and instructor
 * parcel code. Nullable fields are framed with an int presence flag, and lists also carry their
 * size.
 */
package com.dornerio.tbapp.models.masterclassmodule.mcDetails

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.dornerio.tbapp.models.masterclassmodule.v2.common.MasterclassInstructorItem
import com.dornerio.tbapp.models.masterclassmodule.v2.common.MasterclassSeriesSchedule

@SuppressLint("ParcelCreator")
data class MasterclassSeries(
    val _id: String,
    val isEnrolled: Boolean,
    val isAutoEnrolled: Boolean? = false,
    val marketingDetails: MarketingDetails,
    val properties: Properties
) : Parcelable {
    /**
     * Reads in write order: the id, the enrollment int, then a presence flag with an optional
     * value for isAutoEnrolled, then the two nested objects. A null id in the parcel throws
     * NullPointerException because of the force-unwrap.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        MarketingDetails.CREATOR.createFromParcel(parcel),
        Properties.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeInt(if (isEnrolled) 1 else 0)
        // Null is written as a single 0, and a value as 1 followed by 0 or 1. For example, false
        // becomes 1,0, so the reader takes either one or two ints here.
        if (isAutoEnrolled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAutoEnrolled) 1 else 0)
        }
        marketingDetails.writeToParcel(parcel, flags)
        properties.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when the user is enrolled and isAutoEnrolled is explicitly false. For example,
     * isEnrolled=true with isAutoEnrolled=null gives false, and so does isAutoEnrolled=true.
     */
    val isSeriesEnrolledByUser: Boolean
        get() = isEnrolled && isAutoEnrolled == false

    @SuppressLint("ParcelCreator")
    data class MarketingDetails(
        val pitchImage: String,
        val seriesImage: String?,
        val pitchCids: Array<String>,
        val thumb: String,
        ) : Parcelable {
        /**
         * pitchImage, pitchCids and thumb are force-unwrapped, so a parcel holding null for any of
         * them throws. seriesImage may come back null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.createStringArray()!!,
            parcel.readString()!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(pitchImage)
            parcel.writeString(seriesImage)
            // writeStringArray stores the length before the elements, and createStringArray in the
            // constructor reads them back in the same way.
            parcel.writeStringArray(pitchCids)
            parcel.writeString(thumb)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MarketingDetails> {
            override fun createFromParcel(parcel: Parcel): MarketingDetails {
                return MarketingDetails(parcel)
            }

            override fun newArray(size: Int): Array<MarketingDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    data class Properties(
        val createdOn: String,
        val endTime: String,
        val startTime: String,
        val title: String,
        val target: List<Target>?,
        val servesFrom: List<Any?>?,
        val targetSuperGroup: List<TargetSuperGroup>?,
        val schedule: MasterclassSeriesSchedule?,
        val instructors: List<MasterclassInstructorItem>?,
        val features: String?,
    ) : Parcelable {
        // Each nullable value is preceded by a presence flag; lists then carry their size.
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { Target.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                // Each element is restored by readValue, which pairs with writeValue in the
                // writer. The elements must be types that Parcel.writeValue supports, or writing
                // fails at runtime.
                parcel.readValue(Properties::class.java.classLoader)
            },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                TargetSuperGroup.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) null else MasterclassSeriesSchedule.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                MasterclassInstructorItem.CREATOR.createFromParcel(parcel)
            },
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(createdOn)
            parcel.writeString(endTime)
            parcel.writeString(startTime)
            parcel.writeString(title)
            // An empty list writes 1,0 and reads back as an empty list, not as null. A missing
            // list writes only 0.
            if (target == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(target.size)
                for (tg in target) {
                    tg.writeToParcel(parcel, flags)
                }
            }
            if (servesFrom == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(servesFrom.size)
                for (sf in servesFrom) {
                    parcel.writeValue(sf)
                }
            }
            if (targetSuperGroup == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(targetSuperGroup.size)
                for (tsg in targetSuperGroup) {
                    tsg.writeToParcel(parcel, flags)
                }
            }
            // schedule is a single object, so it gets a presence flag but no size.
            if (schedule == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                schedule.writeToParcel(parcel, flags)
            }
            if (instructors == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(instructors.size)
                for (instructor in instructors) {
                    instructor.writeToParcel(parcel, flags)
                }
            }
            // This must stay the last write to match the final readString in the constructor.
            parcel.writeString(features)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Properties> {
            override fun createFromParcel(parcel: Parcel): Properties {
                return Properties(parcel)
            }

            override fun newArray(size: Int): Array<Properties?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Android uses this creator to rebuild a series through the Parcel constructor. newArray
     * returns an array of nulls of the requested size for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<MasterclassSeries> {
        override fun createFromParcel(parcel: Parcel): MasterclassSeries {
            return MasterclassSeries(parcel)
        }

        override fun newArray(size: Int): Array<MasterclassSeries?> {
            return arrayOfNulls(size)
        }
    }
}

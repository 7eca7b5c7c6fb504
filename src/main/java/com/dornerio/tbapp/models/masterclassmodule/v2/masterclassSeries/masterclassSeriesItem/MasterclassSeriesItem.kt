/*
 * Models one masterclass series entry and makes it Parcelable: nested properties, computed
 * properties and marketing details, plus enrollment and reminder flags. writeToParcel emits the id
 * first. Each nullable nested object and nullable Boolean follows behind a 0/1 presence flag, and
 * the reminder flag comes last. The Parcel constructor reads the fields in exactly that order, so
 * adding or reordering a field means editing both. Nested objects write themselves through their
 * own writeToParcel and are read back through each type's CREATOR.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.masterclassSeries.masterclassSeriesItem

import android.os.Parcel
import android.os.Parcelable

data class MasterclassSeriesItem(
        val _id: String?,
        val properties: MasterclassSeriesProperties?,
        val calcProperties: MasterclassSeriesCalcProperties?,
        val marketingDetails: MasterclassSeriesMarketingDetails?,
        val isEnrolled: Boolean?,
        val isAutoEnrolled: Boolean? = false,
        val reminderFlag: Boolean
) : Parcelable {

        /**
         * True only when isEnrolled is true and isAutoEnrolled is explicitly false. A null
         * isAutoEnrolled yields false, e.g. (true, null) gives false and (true, false) gives true.
         */
        val isSeriesEnrolledByUser :Boolean
        get() = isEnrolled == true && isAutoEnrolled == false

        // Nullable values are preceded by 0 for null or 1 for a value that follows
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() == 0) null else MasterclassSeriesProperties.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MasterclassSeriesCalcProperties.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MasterclassSeriesMarketingDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(_id)
                if (properties == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        properties.writeToParcel(parcel, flags)
                }
                if (calcProperties == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        calcProperties.writeToParcel(parcel, flags)
                }
                if (marketingDetails == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        marketingDetails.writeToParcel(parcel, flags)
                }
                if (isEnrolled == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // A nullable Boolean takes two ints: the presence flag, then 1 for true or
                        // 0 for false. For example, isEnrolled = false writes 1 then 0, while null
                        // writes only 0.
                        parcel.writeInt(if (isEnrolled) 1 else 0)
                }
                if (isAutoEnrolled == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (isAutoEnrolled) 1 else 0)
                }
                // reminderFlag is non-null, so it is written as a single int with no presence
                // flag, and it is read last.
                parcel.writeInt(if (reminderFlag) 1 else 0)
        }

        override fun describeContents(): Int {
                return 0
        }

        class Creator : Parcelable.Creator<MasterclassSeriesItem> {
                override fun createFromParcel(parcel: Parcel): MasterclassSeriesItem {
                        return MasterclassSeriesItem(parcel)
                }

                override fun newArray(size: Int): Array<MasterclassSeriesItem?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MasterclassSeriesItem> = Creator()
        }
}

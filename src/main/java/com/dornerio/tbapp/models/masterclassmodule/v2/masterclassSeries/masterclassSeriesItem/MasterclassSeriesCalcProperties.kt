/*
 * Carries an optional color theme for a masterclass series and lets Android pass it between
 * components inside a Parcel. writeToParcel writes a presence flag followed by the theme's own
 * fields. The Parcel constructor, reached through CREATOR, reads them back in the same order, so
 * the two must always change together.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.masterclassSeries.masterclassSeriesItem

import android.os.Parcel
import android.os.Parcelable
import com.dornerio.tbapp.models.masterclassmodule.v2.common.ActivityTagColorTheme

data class MasterclassSeriesCalcProperties(
        val colorTheme: ActivityTagColorTheme?
) : Parcelable {
        // A leading 0 marks a null theme, 1 a theme that follows
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else ActivityTagColorTheme.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (colorTheme == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // The theme is written inline with no class name, so the reader must call
                        // ActivityTagColorTheme.CREATOR directly at this exact point in the
                        // stream.
                        colorTheme.writeToParcel(parcel, flags)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        class Creator : Parcelable.Creator<MasterclassSeriesCalcProperties> {
                override fun createFromParcel(parcel: Parcel): MasterclassSeriesCalcProperties {
                        return MasterclassSeriesCalcProperties(parcel)
                }

                override fun newArray(size: Int): Array<MasterclassSeriesCalcProperties?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MasterclassSeriesCalcProperties> = Creator()
        }
}

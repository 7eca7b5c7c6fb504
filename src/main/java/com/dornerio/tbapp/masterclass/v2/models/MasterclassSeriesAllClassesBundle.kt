/*
 * Carries the identity of a masterclass series, with an optional group tag and goal, in two forms:
 * a Parcel or a key/value Bundle built from the companion's string keys. writeToParcel and
 * BundleCreator.createFromParcel must handle the same eight fields in the same order, with each
 * boolean stored as an int. getParamsAsBundle works on its own and does not use the parcel format.
 */
package com.dornerio.tbapp.masterclass.v2.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.core.os.bundleOf

@Keep
data class MasterclassSeriesAllClassesBundle(
    val masterclassSeriesID: String,
    val masterclassSeriesTitle: String?,
    val groupTagID: String? = null,
    val groupTagName: String? = null,
    val isSuper: Boolean,
    val goalID: String? = null,
    val goalTitle: String? = null,
    val isSkillCourse: Boolean,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in a fixed order that createFromParcel reads back by position. Reordering
     * or adding a field on only one side shifts every later value. Booleans are written as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(masterclassSeriesID)
        out.writeString(masterclassSeriesTitle)
        out.writeString(groupTagID)
        out.writeString(groupTagName)
        out.writeInt(if (isSuper) 1 else 0)
        out.writeString(goalID)
        out.writeString(goalTitle)
        out.writeInt(if (isSkillCourse) 1 else 0)
    }

    class BundleCreator : Parcelable.Creator<MasterclassSeriesAllClassesBundle> {
        /**
         * The first string must be non-null because masterclassSeriesID cannot be null, so a null
         * there throws. The other strings pass nulls through. Any nonzero int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel) = MasterclassSeriesAllClassesBundle(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<MasterclassSeriesAllClassesBundle?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Every key from the companion is always present in the result. An optional field left null
     * still gets its key, with a null value.
     */
    fun getParamsAsBundle() = bundleOf(
        MASTERCLASS_SERIES_ID to masterclassSeriesID,
        MASTERCLASS_SERIES_TITLE to masterclassSeriesTitle,
        GROUP_TAG_ID to groupTagID,
        GROUP_TAG_NAME to groupTagName,
        GOAL_ID to goalID,
        GOAL_TITLE to goalTitle,
        IS_SUPER to isSuper,
        IS_SKILL_COURSE to isSkillCourse
    )

    companion object {
        // @JvmField exposes CREATOR as a static field, which is the name Android looks up when it
        // rebuilds a Parcelable.
        @JvmField
        val CREATOR: Parcelable.Creator<MasterclassSeriesAllClassesBundle> = BundleCreator()

        const val MASTERCLASS_SERIES_ID = "mcSeriesID"
        const val MASTERCLASS_SERIES_TITLE = "mcSeriesTitle"
        const val GROUP_TAG_ID = "groupTagID"
        const val GROUP_TAG_NAME = "groupTagName"
        const val GOAL_ID = "goalID"
        const val GOAL_TITLE = "goalTitle"
        const val IS_SUPER = "isSuper"
        const val IS_SKILL_COURSE = "isSkillCourse"
    }
}

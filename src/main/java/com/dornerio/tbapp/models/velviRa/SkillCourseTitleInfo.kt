/*
 * Holds a skill course's title card data and parcels it by hand. writeToParcel emits courseId,
 * title, rating, sellingStatus, the tag list and courseLogo in that order. createFromParcel reads
 * them back in the same order, so both sides must change together.
 */
package com.dornerio.tbapp.models.velviRa

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dornerio.tbapp.models.testbookSelect.professionalSkills.MarketingTagDetails
import kotlinx.parcelize.parcelableCreator

@Keep
data class SkillCourseTitleInfo(
    val courseId: String?,
    val title: String,
    val rating: String?,
    val sellingStatus: String?,
    val extraTags: List<MarketingTagDetails>?,
    val courseLogo: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SkillCourseTitleInfo> {
        override fun createFromParcel(parcel: Parcel): SkillCourseTitleInfo {
            val courseId = parcel.readString()
            // Title is asserted non-null because writeToParcel always writes a non-null title
            // here.
            val title = parcel.readString()!!
            val rating = parcel.readString()
            val sellingStatus = parcel.readString()

            // A leading 0 marks a null list; otherwise the size follows
            val extraTags = if (parcel.readInt() == 0) {
                null
            } else {
                // For two tags the stream holds 1, then 2, then two tag records back to back.
                val extraTagsSize = parcel.readInt()
                val extraTags = ArrayList<MarketingTagDetails>(extraTagsSize)
                for (i in 0 until extraTagsSize) {
                    // Each tag is rebuilt with the creator that kotlinx.parcelize supplies for
                    // MarketingTagDetails.
                    extraTags.add(parcelableCreator<MarketingTagDetails>().createFromParcel(parcel))
                }
                extraTags
            }

            val courseLogo = parcel.readString()

            return SkillCourseTitleInfo(
                courseId,
                title,
                rating,
                sellingStatus,
                extraTags,
                courseLogo
            )
        }

        override fun newArray(size: Int): Array<SkillCourseTitleInfo?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courseId)
        parcel.writeString(title)
        parcel.writeString(rating)
        parcel.writeString(sellingStatus)

        if (extraTags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(extraTags.size)
            // Tags write themselves inline, matching the per-tag reads in createFromParcel.
            extraTags.forEach { it.writeToParcel(parcel, flags) }
        }
        // courseLogo comes last, after the tag records, so it is read only after the whole list.
        parcel.writeString(courseLogo)
    }

    override fun describeContents(): Int = 0
}

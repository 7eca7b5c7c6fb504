/*
 * Holds one masterclass series entry with derived getters that pick the first module typed "Live
 * Class" for its video id, stream status and YouTube link, plus checks for enrollment and
 * liveness. Parcelable is implemented by hand: writeToParcel writes the fields in declaration
 * order, and the nested Creator must read them back in exactly that order. A field added, removed
 * or reordered therefore has to change in both places. Nullable booleans, nested objects and lists
 * each carry a leading presence int, and lists also carry a size, before their content.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.masterclassLessonItem

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.dornerio.tbapp.models.masterclassmodule.v2.common.ActivityTagColorTheme
import com.dornerio.tbapp.models.masterclassmodule.v2.common.MasterclassInstructorItem
import com.dornerio.tbapp.models.masterclassmodule.v2.common.MasterclassSeriesActivityTag
import com.dornerio.tbapp.models.masterclassmodule.v2.common.MasterclassSeriesSchedule
import com.dornerio.tbapp.models.masterclassmodule.v2.getTagInfo.TagInfoResponseData
import kotlinx.parcelize.parcelableCreator

@Keep
data class MasterclassLessonItem(
    val _id: String?,
    val mcSeriesId: String?,
    val mcSeriesName: String?,
    var isEnrolled: Boolean?,
    val isAutoEnrolled: Boolean? = false,
    val isForYou: Boolean? = null,
    val reminderFlag: Boolean? = null,
    val instructors: List<MasterclassInstructorItem>?,
    val properties: MasterclassLessonItemProperties?,
    val schedule: MasterclassSeriesSchedule?,
    val activityTags: List<MasterclassSeriesActivityTag>?,
    val colorTheme: ActivityTagColorTheme?,
    val pitchCids: List<String>? = emptyList(),
    val modules: List<MasterclassLessonItemModule>? = null,
    val groupingTags: List<TagInfoResponseData>? = null,
    var searchId: String? = null,
    var searchPage: String? = null,
) : Parcelable {
    /**
     * First entry of pitchCids, or null when the list is null or empty.
     */
    val pitchCID: String?
        get() = pitchCids?.getOrNull(0)
    /**
     * Id of the first module whose type is exactly "Live Class" (case-sensitive), or null when
     * there is no such module or modules is null.
     */
    val videoID: String?
        get() = modules?.firstOrNull { it.type == "Live Class" }?.id
    /**
     * Reads the same first "Live Class" module as videoID, so both values come from one module.
     */
    val videoStreamStatus: String?
        get() = modules?.firstOrNull { it.type == "Live Class" }?.streamStatus
    /**
     * Unlike videoID, this looks for the first module that is both "Live Class" and hosted on
     * "Youtube", ignoring case. With two live modules it may return the link of a different module
     * than videoID.
     */
    val youtubeVideoLinkIfExists: String?
        get() = modules?.firstOrNull { it.type == "Live Class" && "Youtube".equals(it.hostingMedium, ignoreCase = true) }?.videoUrl

    /**
     * Mirror of writeToParcel. Parcel stores no field names, so one missed or extra int shifts
     * every later field.
     */
    class Creator : Parcelable.Creator<MasterclassLessonItem> {
        override fun createFromParcel(parcel: Parcel): MasterclassLessonItem {
            return MasterclassLessonItem(
                _id = parcel.readString(),
                mcSeriesId = parcel.readString(),
                mcSeriesName = parcel.readString(),
                isEnrolled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isAutoEnrolled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isForYou = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                reminderFlag = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                instructors = if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    ArrayList<MasterclassInstructorItem>(count).apply {
                        repeat(count) {
                            this.add(MasterclassInstructorItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                properties = if (parcel.readInt() == 0) null else MasterclassLessonItemProperties.CREATOR.createFromParcel(parcel),
                schedule = if (parcel.readInt() == 0) null else MasterclassSeriesSchedule.CREATOR.createFromParcel(parcel),
                activityTags = if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    ArrayList<MasterclassSeriesActivityTag>(count).apply {
                        repeat(count) {
                            this.add(MasterclassSeriesActivityTag.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                colorTheme = if (parcel.readInt() == 0) null else ActivityTagColorTheme.CREATOR.createFromParcel(parcel),
                pitchCids = parcel.createStringArrayList(),
                modules = if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    ArrayList<MasterclassLessonItemModule>(count).apply {
                        repeat(count) {
                            this.add(MasterclassLessonItemModule.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                groupingTags = if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    ArrayList<TagInfoResponseData>(count).apply {
                        repeat(count) {
                            // parcelableCreator from kotlinx.parcelize supplies the Creator for
                            // TagInfoResponseData, whereas the other nested types use their
                            // CREATOR field directly.
                            this.add(parcelableCreator<TagInfoResponseData>().createFromParcel(parcel))
                        }
                    }
                },
                searchId = parcel.readString(),
                searchPage = parcel.readString(),
            )
        }

        /**
         * Array factory required by Parcelable.Creator; every slot starts as null.
         */
        override fun newArray(size: Int): Array<MasterclassLessonItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * True only when isEnrolled is true and isAutoEnrolled is exactly false. For example,
     * true,false gives true, while true,null and true,true both give false.
     */
    fun isSeriesEnrolledByUser(): Boolean{
        return isEnrolled == true && isAutoEnrolled == false
    }

    /**
     * The == true comparison turns a null modules list into false. Any live-class module with
     * isLive true counts, not only the first one that videoID uses.
     */
    fun isVideoModuleLive(): Boolean = modules?.any { it.type == "Live Class" && it.isLive == true } == true

    /**
     * 0 means no file descriptors are written among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is passed through unchanged to every nested writeToParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag: 0 = null, 1 = present
        out.writeString(this._id)
        out.writeString(this.mcSeriesId)
        out.writeString(this.mcSeriesName)
        if (this.isEnrolled == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The value int follows the flag only in the non-null branch, matching the two reads
            // in Creator; true is written as 1 and false as 0.
            out.writeInt(if (this.isEnrolled!!) 1 else 0)
        }
        if (this.isAutoEnrolled == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.isAutoEnrolled!!) 1 else 0)
        }
        if (this.isForYou == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.isForYou!!) 1 else 0)
        }
        if (this.reminderFlag == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.reminderFlag!!) 1 else 0)
        }
        if (this.instructors == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size precedes the items so the reader loops exactly that many times. An empty
            // list writes 1 then 0 and reads back as an empty list, not null.
            out.writeInt(this.instructors.size)
            this.instructors.forEach {
                it.writeToParcel(out,flags)
            }
        }
        if (this.properties == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.properties.writeToParcel(out,flags)
        }
        if (this.schedule == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.schedule.writeToParcel(out,flags)
        }
        if (this.activityTags == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.activityTags.size)
            this.activityTags.forEach {
                it.writeToParcel(out,flags)
            }
        }
        if (this.colorTheme == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.colorTheme.writeToParcel(out,flags)
        }
        // writeStringList encodes a null list on its own, so no presence flag precedes it.
        out.writeStringList(this.pitchCids)
        if (this.modules == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.modules.size)
            this.modules.forEach {
                it.writeToParcel(out,flags)
            }
        }
        if (this.groupingTags == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.groupingTags.size)
            this.groupingTags.forEach {
                it.writeToParcel(out,flags)
            }
        }
        // searchId and searchPage are vars, so whatever values they hold when this runs are what
        // gets written.
        out.writeString(this.searchId)
        out.writeString(this.searchPage)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MasterclassLessonItem> = Creator()
    }
}

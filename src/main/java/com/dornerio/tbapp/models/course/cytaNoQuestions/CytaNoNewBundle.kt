/*
 * Carries the identifiers and flags for a course section screen across Android component
 * boundaries by flattening them into a Parcel. writeToParcel writes each property in declaration
 * order, and Creator.createFromParcel reads them back by position in that same order, so the two
 * lists must change together. The optional popup data is preceded by a presence flag so the reader
 * knows whether to decode it.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import android.os.Parcel
import android.os.Parcelable
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import kotlinx.parcelize.parcelableCreator

data class CytaNoNewBundle(
    var classId: String?,
    var moduleId: String?,
    var sectionId: String?,
    var sectionName: String?,
    var courseName: String?,
    var isModuleAvailable: Boolean = true,
    var courseId: String? = "",
    var isFromPremiumCourse: Boolean = false,
    var instanceFrom: String = "from_module_list",
    var isFromMasterclass: Boolean = false,
    var parentId: String = "",
    var parentType: String = "",
    var chapterName: String = "",
    var category: String = "",
    var examName: String = "",
    var isFromExamScreen: Boolean = false,
    var chapterId: String? = "",
    var isSuper: Boolean = false,
    var goalId: String? = null,
    var goalTitle: String? = null,
    var preventStartTestPopupData: PreventStartTestPopupData? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Values are written by position with no keys, so adding or moving a line here without the
     * same change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(classId)
        out.writeString(moduleId)
        out.writeString(sectionId)
        out.writeString(sectionName)
        out.writeString(courseName)
        // Booleans go out as 1 or 0 and come back as readInt() != 0, so true is read back as true
        // and false as false.
        out.writeInt(if (isModuleAvailable) 1 else 0)
        out.writeString(courseId)
        out.writeInt(if (isFromPremiumCourse) 1 else 0)
        out.writeString(instanceFrom)
        out.writeInt(if (isFromMasterclass) 1 else 0)
        out.writeString(parentId)
        out.writeString(parentType)
        out.writeString(chapterName)
        out.writeString(category)
        out.writeString(examName)
        out.writeInt(if (isFromExamScreen) 1 else 0)
        out.writeString(chapterId)
        out.writeInt(if(isSuper) 1 else 0)
        out.writeString(goalId)
        out.writeString(goalTitle)
        // A leading 0 means null. A 1 is followed by the nested object's own fields.
        if (preventStartTestPopupData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            preventStartTestPopupData?.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<CytaNoNewBundle> {
        /**
         * Arguments follow constructor order. The non-null String properties are read with !!,
         * which holds because writeToParcel wrote them from non-null values. The last argument
         * reads the presence flag before handing off to the popup data's generated creator.
         */
        override fun createFromParcel(parcel: Parcel): CytaNoNewBundle {
            return CytaNoNewBundle(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<PreventStartTestPopupData>().createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<CytaNoNewBundle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CytaNoNewBundle> = Creator()
    }
}

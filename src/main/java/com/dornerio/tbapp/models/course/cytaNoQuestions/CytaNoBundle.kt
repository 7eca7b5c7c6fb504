/*
 * Carries class, module, course, chapter and section identifiers plus flags between Android
 * components as a hand-written Parcelable. writeToParcel emits the constructor properties in
 * declaration order, and Creator.createFromParcel reads them back in exactly that order, so both
 * must change together. Properties declared in the class body are never written and come back at
 * their defaults after a round trip.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import android.os.Parcel
import android.os.Parcelable
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import kotlinx.parcelize.parcelableCreator

data class CytaNoBundle(
    val classId: String,
    val moduleId: String,
    var courseId: String = "",
    var chapterId: String = "",
    var isModuleAvailable: Boolean = true,
    var courseName: String = "",
    var isFromMasterclass: Boolean = false,

    var parentId: String = "",
    var parentType: String = "",
    var chapterName: String = "",
    var category: String = "",
    var sectionName: String = "",
    var examName: String = "",
    var isFromExamScreen: Boolean = false,
    var sectionId: String = "",

    var isSuper: Boolean = false,

    var goalId: String? = null,
    var goalTitle: String? = null,
    var preventStartTestPopupData: PreventStartTestPopupData? = null,

) :
    Parcelable {

    var reattemptMode = false

    /**
     * Where a study-page practice was opened from (the continue-practice cards set them); left out
     * of writeToParcel like reattemptMode.
     */
    var studyGoalEnabled = false
    /**
     * sourceTag and sourceId are not parcelled either, so they return null after unparcelling.
     */
    var sourceTag: String? = null
    var sourceId: String? = null
    /**
     * Zero means no file descriptors are placed in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(classId)
        out.writeString(moduleId)
        out.writeString(courseId)
        out.writeString(chapterId)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        out.writeInt(if (isModuleAvailable) 1 else 0)
        out.writeString(courseName)
        out.writeInt(if (isFromMasterclass) 1 else 0)
        out.writeString(parentId)
        out.writeString(parentType)
        out.writeString(chapterName)
        out.writeString(category)
        out.writeString(sectionName)
        out.writeString(examName)
        out.writeInt(if (isFromExamScreen) 1 else 0)
        out.writeString(sectionId)
        out.writeInt(if (isSuper) 1 else 0)
        // goalId and goalTitle may be null; writeString accepts null and readString returns it, so
        // the reader takes these without !!.
        out.writeString(goalId)
        out.writeString(goalTitle)
        // A leading 0/1 marks whether the popup data follows
        val preventStartTestPopupData = this.preventStartTestPopupData
        if (preventStartTestPopupData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            preventStartTestPopupData.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<CytaNoBundle> {
        override fun createFromParcel(parcel: Parcel): CytaNoBundle {
            // Arguments are positional and must follow the write order. The !! on each non-null
            // String throws NullPointerException if the parcel holds null there. The last argument
            // reads the 0/1 marker first and only then builds the popup data through the parcelize
            // creator.
            return CytaNoBundle(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<PreventStartTestPopupData>().createFromParcel(parcel),
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<CytaNoBundle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CytaNoBundle> = Creator()
    }
}

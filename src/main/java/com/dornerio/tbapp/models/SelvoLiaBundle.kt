/*
 * Hand-written Parcelable that carries course and goal details between Android components.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order. CREATOR uses that constructor to rebuild instances.
 */
package com.dornerio.tbapp.models

import android.os.Parcel
import android.os.Parcelable

class SelvoLiaBundle(
    var courseId: String?,
    var title: String?
) : Parcelable {

    var courseTab : Int =  -1
    var moduleId : String =  ""
    var goalId : String = ""
    var goalTitle : String = ""
    var isSkillCourse: Boolean = false
    var isDalteVia: Boolean = false
    var isFree:Boolean = false
    var studyPlanTab : Int =  -1
    /**
     * Reads the two constructor strings first and then the property fields; reordering any read
     * here or any write in writeToParcel corrupts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
        courseTab =  parcel.readInt()
        // If the read returns null, the template turns it into the four-letter text "null" rather
        // than leaving the field empty.
        moduleId =  "${parcel.readString()}"
        goalId =  "${parcel.readString()}"
        goalTitle =  "${parcel.readString()}"
        isSkillCourse =  parcel.readInt()!=0
        isDalteVia =  parcel.readInt()!=0
        isFree =  parcel.readInt()!=0
        studyPlanTab =  parcel.readInt()
    }

    override fun toString(): String {
        return "SelvoLiaBundle(courseId=$courseId, title=$title, courseTab=$courseTab, isSkillCourse=$isSkillCourse,isDalteVia=$isDalteVia,goalId=$goalId,goalTitle=$goalTitle,isFree=$isFree,studyPlanTab=$studyPlanTab)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courseId)
        parcel.writeString(title)
        parcel.writeInt(courseTab)
        parcel.writeString(moduleId)
        parcel.writeString(goalId)
        parcel.writeString(goalTitle)
        // Booleans travel as ints, 1 for true and 0 for false; reading treats any nonzero value as
        // true.
        parcel.writeInt(if (isSkillCourse) 1 else 0)
        parcel.writeInt(if (isDalteVia) 1 else 0)
        parcel.writeInt(if (isFree) 1 else 0)
        parcel.writeInt(studyPlanTab)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelvoLiaBundle> {
        override fun createFromParcel(parcel: Parcel): SelvoLiaBundle {
            return SelvoLiaBundle(parcel)
        }

        override fun newArray(size: Int): Array<SelvoLiaBundle?> {
            return arrayOfNulls(size)
        }
    }
}

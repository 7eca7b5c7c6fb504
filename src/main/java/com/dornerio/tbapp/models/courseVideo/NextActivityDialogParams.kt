package com.dornerio.tbapp.models.courseVideo

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel fields are positional: write and read order must match exactly when adding or moving a
 * property.
 */
data class NextActivityDialogParams(
    val courseId: String,
    val moduleId: String,
    val entityType: String,
    val maxQ: String,
    val moduleName: String,
    val courseName: String,
    val lessonId: String,
    var isDemoLesson: Boolean = false,
    var isFromNonCourseEntity: Boolean,
    var parentId: String,
    var parentType: String,
    var isSkillCourse: Boolean = false
) : Parcelable {
    /**
     * Describe the kinds of special objects contained in this Parcelable instance's marshaled
     * representation. For example, if the object will include file descriptors in the output of
     * "android.os.Parcelable.writeToParcel(Parcel)", the return value of this method must include the
     * "android.os.Parcelable#CONTENTS_FILE_DESCRIPTOR" bit.
     *
     * @return a bitmask indicating the set of special object types marshaled by this Parcelable
     * object instance.
     */
    override fun describeContents() = 0

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or
     *              android.os.Parcelable#PARCELABLE_WRITE_RETURN_VALUE.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // Strings are written in constructor order, seven before the first boolean.
        writeString(courseId)
        writeString(moduleId)
        writeString(entityType)
        writeString(maxQ)
        writeString(moduleName)
        writeString(courseName)
        writeString(lessonId)
        // Booleans travel as ints, 1 for true and 0 for false.
        writeInt(if (isDemoLesson) 1 else 0)
        writeInt(if (isFromNonCourseEntity) 1 else 0)
        writeString(parentId)
        writeString(parentType)
        writeInt(if (isSkillCourse) 1 else 0)
    }

    class Creator : Parcelable.Creator<NextActivityDialogParams> {
        /**
         * Create a new instance of the Parcelable class, instantiating it from the given Parcel
         * whose data had previously been written by android.os.Parcelable#writeToParcel.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        override fun createFromParcel(source: Parcel) = source.run {
            // Arguments are positional and mirror writeToParcel; a null string read here throws
            // because of the non-null assertion.
            NextActivityDialogParams(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readInt() != 0,
                readInt() != 0,
                readString()!!,
                readString()!!,
                readInt() != 0
            )
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry initialized to null.
         */
        override fun newArray(size: Int) = arrayOfNulls<NextActivityDialogParams?>(size)
    }

    /**
     * Android looks up a static CREATOR field to rebuild the object from a Parcel.
     */
    companion object {
        /**
         * Exposes CREATOR as a real static field rather than only through a companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NextActivityDialogParams> = Creator()
    }
}

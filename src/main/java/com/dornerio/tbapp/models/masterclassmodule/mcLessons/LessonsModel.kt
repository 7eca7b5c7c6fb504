/*
 * Carries a lessons response (time string, lesson list, message, success flag) and writes it to a
 * Parcel by hand. The outer writer puts curTime first, then the nested Data, then message, then
 * success as an int. The reader must consume the fields in exactly that order, because a Parcel
 * stores no field names. Data writes its lesson count before the lessons, so the reader knows how
 * many Lesson records to read back.
 */
package com.dornerio.tbapp.models.masterclassmodule.mcLessons

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class LessonsModel
    (
    val curTime: String,
    @SerializedName("data")
    val details: Data,
    val message: String,
    val success: Boolean
) : Parcelable {
    @SuppressLint("ParcelCreator")
    data class Data
        (
        var lessons: List<Lesson> = ArrayList()
    ) : Parcelable {
        // Overwrites curTime on each lesson currently in the list, in place; lessons added later
        // are not stamped.
        fun bindCurTimeInEachLesson(curTime: String) {
            lessons.forEach {
                it.curTime = curTime
            }
        }

        // Sets the same flag on every current lesson, in place, like the curTime binder above.
        fun bindSkillCourseFlagInEachLesson(flag: Boolean) {
            lessons.forEach {
                it.isSkillCourse = flag
            }
        }

        override fun describeContents() = 0

        // Written as the lesson count followed by each lesson.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(lessons.size)
            lessons.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // The count must be read first, matching writeToParcel; a stored 2, for example,
                // reads exactly two Lesson records.
                val size = parcel.readInt()
                val lessons = ArrayList<Lesson>(size)
                for (i in 0 until size) {
                    lessons.add(Lesson.CREATOR.createFromParcel(parcel))
                }
                return Data(lessons)
            }

            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }

    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(curTime)
        details.writeToParcel(parcel, flag)
        parcel.writeString(message)
        // The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LessonsModel> {
        override fun createFromParcel(parcel: Parcel): LessonsModel {
            return LessonsModel(
                parcel.readString()!!,
                Data.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<LessonsModel?> {
            return arrayOfNulls(size)
        }
    }
}

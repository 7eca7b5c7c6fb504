/*
 * Carries a course product with two flags and an optional goal id, and implements Parcelable by
 * hand.
 */
package com.dornerio.tbapp.models

import android.os.Parcel
import android.os.Parcelable
import com.dornerio.tbapp.models.course.Product

data class CourseDemoBundle(
    val product: Product,
    var isSkillCourse: Boolean = false,
    var isDalteVia: Boolean = false,
    var goalIdForSuper: String? = null
) : Parcelable {

    /**
     * The write order must match the reads in createFromParcel, and booleans are written as 1 or
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(product, flags)
        parcel.writeInt(if (isSkillCourse) 1 else 0)
        parcel.writeInt(if (isDalteVia) 1 else 0)
        parcel.writeString(goalIdForSuper)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so that Android finds it as the Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<CourseDemoBundle> {
        override fun createFromParcel(parcel: Parcel): CourseDemoBundle {
            // Reads fields back in write order, treats any nonzero int as true, and throws at !!
            // if the product is null.
            return CourseDemoBundle(
                parcel.readParcelable(CourseDemoBundle::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CourseDemoBundle?> {
            return arrayOfNulls(size)
        }
    }
}

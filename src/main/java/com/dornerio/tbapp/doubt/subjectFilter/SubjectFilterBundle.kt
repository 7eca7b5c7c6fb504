/*
 * Carries a product id and a selected filter as a Parcelable so they can travel in a fragment's
 * arguments Bundle; writeToParcel writes both strings and CREATOR reads them back into a new
 * instance.
 */
package com.dornerio.tbapp.doubt.subjectFilter

import android.os.Parcel
import android.os.Parcelable

data class SubjectFilterBundle(val productId: String, val selectedFilter: String):Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productId)
        out.writeString(selectedFilter)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubjectFilterBundle> {
            override fun createFromParcel(source: Parcel): SubjectFilterBundle = source.run {
                // Reads follow the write order, productId first and then selectedFilter; a null
                // string read here throws at the !! check.
                SubjectFilterBundle(readString()!!, readString()!!)
            }

            override fun newArray(size: Int): Array<SubjectFilterBundle?> = arrayOfNulls(size)
        }
    }
}

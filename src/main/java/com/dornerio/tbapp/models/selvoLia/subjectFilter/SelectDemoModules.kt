/*
 * Parcelable holder for a mutable list of modules whose parcel form carries only one constant
 * marker int, so moduleList itself is not transferred.
 */
package com.dornerio.tbapp.models.selvoLia.subjectFilter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class SelectDemoModules() : Parcelable {
    var moduleList: MutableList<Any> = ArrayList<Any>()

    private constructor(parcel: Parcel) : this() {
        // Consumes the marker that writeToParcel writes, keeping the stream aligned; the rebuilt
        // instance starts with an empty moduleList.
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectDemoModules> {
        override fun createFromParcel(parcel: Parcel): SelectDemoModules {
            return SelectDemoModules(parcel)
        }

        override fun newArray(size: Int): Array<SelectDemoModules?> {
            return arrayOfNulls(size)
        }
    }
}

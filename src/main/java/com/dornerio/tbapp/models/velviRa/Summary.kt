/*
 * Makes a course summary Parcelable so it can travel in a Bundle or Intent: writeToParcel stores
 * its one module field, and CREATOR reads it back with Module's class loader.
 */
package com.dornerio.tbapp.models.velviRa

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * What a course holds: its modules counted by kind (live classes, videos, notes, quizzes, ...).
 */
@Keep
data class Summary(
    @SerializedName("module")
    val module: Module?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(module, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Summary> {
            override fun createFromParcel(parcel: Parcel): Summary {
                // Reads the module in the same order writeToParcel wrote it; Module must itself be
                // Parcelable for both calls to compile.
                return Summary(parcel.readParcelable(Module::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<Summary?> {
                return arrayOfNulls(size)
            }
        }
    }
}

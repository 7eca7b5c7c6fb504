/*
 * Bundles a TBSelectUniqueFeatures list and a TBSkillUniqueFeatures list for a Parcel. Each list
 * is written as a count followed by its elements, data first and skillData second, and
 * createFromParcel reads both sections back in that order, handing each element to its class's
 * CREATOR.
 */
package com.dornerio.tbapp.models.testbookSelect.uniqueFeature

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class TBSelectUniqueFeaturesData(
    val data: ArrayList<TBSelectUniqueFeatures> = arrayListOf(),
    val skillData: ArrayList<TBSkillUniqueFeatures> = arrayListOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The skillData section starts right after the last data element, so the data section must
        // be fully consumed before this count is read.
        parcel.writeInt(skillData.size)
        skillData.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TBSelectUniqueFeaturesData> {
        override fun createFromParcel(parcel: Parcel): TBSelectUniqueFeaturesData {
            val dataSize = parcel.readInt()
            val data = ArrayList<TBSelectUniqueFeatures>(dataSize)
            var dataIndex = 0
            while (dataIndex != dataSize) {
                data.add(TBSelectUniqueFeatures.CREATOR.createFromParcel(parcel))
                dataIndex++
            }
            // For example, one data entry with no details takes four ints after the first count,
            // so this count is the sixth int read.
            val skillDataSize = parcel.readInt()
            val skillData = ArrayList<TBSkillUniqueFeatures>(skillDataSize)
            var skillIndex = 0
            while (skillIndex != skillDataSize) {
                skillData.add(TBSkillUniqueFeatures.CREATOR.createFromParcel(parcel))
                skillIndex++
            }
            return TBSelectUniqueFeaturesData(data, skillData)
        }

        override fun newArray(size: Int): Array<TBSelectUniqueFeaturesData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps the series-detail payload as one "masterclassSeries" JSON field, null when absent;
 * @Parcelize generates the Parcelable code.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.masterclassSeries.getSeriesDetail

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassSeries.masterclassSeriesItem.MasterclassSeriesItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class MasterclassSeriesData(
    @SerializedName("masterclassSeries")
    val masterclassSeries: MasterclassSeriesItem? = null
) : Parcelable

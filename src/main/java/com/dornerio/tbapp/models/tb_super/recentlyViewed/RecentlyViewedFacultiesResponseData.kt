/*
 * Response for recently viewed faculties; @Keep stops code shrinking from removing or renaming the
 * class, so Gson can still map success and data, and data defaults to null.
 */
package com.dornerio.tbapp.models.tb_super.recentlyViewed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecentlyViewedFacultiesResponseData(
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("data")
    var data: ResultsFacultyList? = null
)

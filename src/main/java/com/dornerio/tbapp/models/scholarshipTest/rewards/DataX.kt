/*
 * Gson model holding one flag read from the isOutlier key.
 */
package com.dornerio.tbapp.models.scholarshipTest.rewards

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DataX(
    @SerializedName("isOutlier")
    val isOutlier: Boolean
)

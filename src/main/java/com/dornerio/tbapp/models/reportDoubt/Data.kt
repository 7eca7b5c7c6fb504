/*
 * Wraps one DoubtReport under the JSON key doubtReport; @Keep stops shrinkers removing it.
 */
package com.dornerio.tbapp.models.reportDoubt

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
        @SerializedName("doubtReport")
        val doubtReport: DoubtReport
)

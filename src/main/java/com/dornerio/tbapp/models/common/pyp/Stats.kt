/*
 * Maps the popularity and studentCount JSON numbers to nullable Ints.
 */
package com.dornerio.tbapp.models.common.pyp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A missing number stays null rather than zero, so null and zero are distinct.
 */
@Keep
data class Stats(
    @SerializedName("popularity")
    var popularity: Int?,
    @SerializedName("studentCount")
    var studentCount: Int?
)

/*
 * Holds a JSON response body with an optional list of doubts and an optional student target.
 */
package com.dornerio.tbapp.models.misc

import androidx.annotation.Keep
import com.dornerio.tbapp.models.students.StudentTarget
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("doubts") val doubts: List<DoubtsItem>?,
    @SerializedName("target") val target: StudentTarget?
)

/*
 * Two nullable JSON counts, where a missing key leaves null; @Keep protects the class from
 * shrinking.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Overall(
    @SerializedName("co")
    val co: Int?,
    @SerializedName("attempts")
    val attempts: Int?
)

/*
 * Maps an exam's id and name; its key is plain id, while Offers reads _id.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SpecificExam(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)

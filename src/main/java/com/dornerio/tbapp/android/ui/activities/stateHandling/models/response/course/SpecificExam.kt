package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are nullable; id is read from key "id", not "_id".
 */
@Keep
data class SpecificExam(
    @c_2("id")
    val id: String?,
    @c_2("name")
    val name: String?
)

package com.dornerio.tbapp.android.ui.activities.stateHandling.response.quiz

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Kept so the serialized field names "_id", "isPrimary" and "title" still bind to these properties
 * after shrinking.
 */
@Keep
data class Target(
    @c_2("_id") val id: String,
    @c_2("isPrimary") val isPrimary: Boolean,
    @c_2("title") val title: String
)

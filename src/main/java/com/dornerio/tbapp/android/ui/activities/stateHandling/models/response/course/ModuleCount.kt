package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The serialized key contains a space, so the annotation carries the exact name.
 */
@Keep
data class ModuleCount(
    @c_2("Doubt Class")
    val doubtClass: Int?
)

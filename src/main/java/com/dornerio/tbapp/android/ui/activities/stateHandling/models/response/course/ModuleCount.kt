/*
 * Maps the JSON key "Doubt Class", which holds a space, onto the property doubtClass.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ModuleCount(
    @SerializedName("Doubt Class")
    val doubtClass: Int?
)

/*
 * Maps the spaced JSON key "Doubt Class" onto a legal Kotlin property, doubtClass.
 */
package com.dornerio.tbapp.models.stateHandling.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ModuleCount(
    @SerializedName("Doubt Class")
    val doubtClass: Int?
)

package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The wire key holds a space, so only this annotation links it to liveClass.
 */
@Keep
data class ModuleCount(
    @c_2("Live Class")
    val liveClass: Int?
)

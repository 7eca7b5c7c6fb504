package com.dornerio.tbapp.models.courses.allcourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A page of course cards.
 */
@Keep
data class Data(
    @SerializedName("classes")
    val classes: List<Class>?
)

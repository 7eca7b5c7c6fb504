/*
 * Gson maps the "certiTests" key into this wrapper, and the value is null when the key is absent.
 */
package com.dornerio.tbapp.models.selvoLia.schedule

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SkillCourseData(
    @SerializedName("certiTests")
    val certiTests: CertiTests?
)

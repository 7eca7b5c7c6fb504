package com.dornerio.tbapp.models.selvoLia.schedule

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class SkillCourseData(
    @c_2("certiTests")
    val certiTests: CertiTests?
)

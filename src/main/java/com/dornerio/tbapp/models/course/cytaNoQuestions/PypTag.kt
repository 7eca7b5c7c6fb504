package com.dornerio.tbapp.models.course.cytaNoQuestions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only examStage is nullable; examDate and targetInfo are declared as always present.
 */
@Keep
data class PypTag(
    @c_2("examDate")
    val examDate: String,
    @c_2("examStage")
    val examStage: String?,
    @c_2("targetInfo")
    val targetInfo: TargetInfo
)

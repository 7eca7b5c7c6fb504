package com.dornerio.tbapp.models.course.cytaNoQuestions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only id is required; title may be null.
 */
@Keep
data class TargetInfo(
    @c_2("_id")
    val id: String,
    @c_2("title")
    val title: String?
)

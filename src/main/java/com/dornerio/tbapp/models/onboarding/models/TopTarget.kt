package com.dornerio.tbapp.models.onboarding.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keys "id" and "title" must match the response; both are nullable.
 */
@Keep
data class TopTarget(
    @c_2("id")
    val id: String?,
    @c_2("title")
    val title: String?
)

package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * All three fields are nullable strings, so absent keys read as null.
 */
@Keep
data class Meta(
    @c_2("metaDescription")
    val metaDescription: String?,
    @c_2("metaKeywords")
    val metaKeywords: String?,
    @c_2("metaTitle")
    val metaTitle: String?
)

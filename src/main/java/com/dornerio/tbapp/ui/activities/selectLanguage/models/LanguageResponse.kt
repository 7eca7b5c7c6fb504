package com.dornerio.tbapp.ui.activities.selectLanguage.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * curTime and success may be null, but data is declared non-null.
 */
@Keep
data class LanguageResponse(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val data: Data,
    @c_2("success")
    val success: Boolean?
)

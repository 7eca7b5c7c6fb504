package com.dornerio.tbapp.ui.activities.selectLanguage.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class Data(
    @c_2("_id")
    val id: String,
    @c_2("languages")
    val languages: List<Language>,
    @c_2("type")
    val type: String?
)

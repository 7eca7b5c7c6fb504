package com.dornerio.tbapp.ui.activities.selectLanguage.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * isSelected has no c_2 key and starts false; it is mutable and is the only field changed after
 * creation.
 */
@Keep
data class Language(
    @c_2("alt_text")
    val altText: String,
    @c_2("code")
    val code: String,
    @c_2("id")
    val id: String,
    @c_2("img")
    val img: String,
    @c_2("name")
    val name: String,
    @c_2("versionCode")
    val versionCode: Int,
    var isSelected: Boolean = false
)

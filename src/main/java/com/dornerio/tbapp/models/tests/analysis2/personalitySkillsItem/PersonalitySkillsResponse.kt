/*
 * Gson reply envelope for personality skills; every field is nullable, and @SerializedName pins
 * each JSON key even if properties are renamed.
 */
package com.dornerio.tbapp.models.tests.analysis2.personalitySkillsItem

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PersonalitySkillsResponse(
    @SerializedName("curTime")
    var curTime: String?,
    @SerializedName("data")
    var data: ArrayList<SkillProperties>?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("success")
    var success: Boolean?
)

/*
 * Response object that Gson builds from JSON, holding a success flag, a message, the course data
 * and a server time string; every field is nullable.
 */
package com.dornerio.tbapp.models.testbookSelect.professionalSkills

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProfessionalSkillsResponse(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val dataSkills: ProfessionalSkillsClassesData?,
    @SerializedName("curTime")
    val curTime: String?
)

/*
 * Carries the Course list that Gson reads from the JSON key "classes"; it may be null.
 */
package com.dornerio.tbapp.models.testbookSelect.professionalSkills

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProfessionalSkillsClassesData(
    @SerializedName("classes")
    val suggestedCourse: List<Course>?
)

package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testbookSelect.response.ClassFeature
import com.google.gson.annotations.SerializedName

/**
 * The class details of a skill program or course card: its skill level, program features and the
 * expected salary line.
 */
@Keep
data class ClassInfo(
    @SerializedName("skillInfo")
    val skillInfo: SkillInfo?,
    @SerializedName("programFeatures")
    val programFeatures: ArrayList<ProgramFeature>?,
    @SerializedName("expectedSalary")
    val expectedSalary: String?,
    @SerializedName("classFeature")
    val classFeature: ClassFeature? = null,
    @SerializedName("facultiesImage")
    val facultiesImage: String? = null,
    @SerializedName("velviRaImage")
    val velviRaImage: String? = null
)

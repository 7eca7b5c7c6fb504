/*
 * Wraps an optional SkillLevel, null by default, without a SerializedName tag.
 */
package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep

@Keep
data class SkillInfo(
    val skillLevel: SkillLevel? = null
)

/*
 * Immutable title resource id plus a skill-course flag, false by default, kept by @Keep.
 */
package com.dornerio.tbapp.models.viewType

import androidx.annotation.Keep

@Keep
data class LiveSectionTitleView(val titleRes: Int, val isSkillCourse: Boolean = false)

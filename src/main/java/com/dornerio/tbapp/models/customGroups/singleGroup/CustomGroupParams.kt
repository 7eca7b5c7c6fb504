/*
 * Parcelable set of two string ids and a skill-course flag; every field has a default, so
 * no-argument construction works.
 */
package com.dornerio.tbapp.models.customGroups.singleGroup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomGroupParams(
    val supergroupId: String = "",
    val customGroupId: String = "",
    val isSkillCourse: Boolean = false
) : Parcelable

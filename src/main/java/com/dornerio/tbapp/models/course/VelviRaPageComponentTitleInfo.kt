/*
 * Mutable holder of an integer title and two flags, which default to false and true.
 */
package com.dornerio.tbapp.models.course

import androidx.annotation.Keep

@Keep
data class VelviRaPageComponentTitleInfo(
    var title: Int,
    var isForSelectPage: Boolean = false,
    var isSkillCourse: Boolean = true,
)

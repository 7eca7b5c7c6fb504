/*
 * Carries an Int title plus display flags, each defaulting to false when omitted.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep

@Keep
data class FreeDemoTitle(val title: Int,val isSkillCourse: Boolean = false,val isFromCoursePage:Boolean=false,val showViewAll:Boolean=false,val isBottomMarginRequired: Boolean = false,val isCategory: Boolean = false)

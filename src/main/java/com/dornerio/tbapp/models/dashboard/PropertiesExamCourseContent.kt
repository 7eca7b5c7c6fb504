/*
 * Groups a title, a logo and lists of group and super-group info, all nullable, so absent JSON
 * keys leave them null.
 */
package com.dornerio.tbapp.models.dashboard

import androidx.annotation.Keep
import com.dornerio.tbapp.models.passes.models.GroupInfoExamCourseContent
import com.dornerio.tbapp.models.passes.models.SuperGroupInfoExamCourseContent

/**
 * description and subTitle are typed Any?, so any JSON value type is accepted.
 */
@Keep
data class PropertiesExamCourseContent(
    val description: Any?,
    val groupInfo: List<GroupInfoExamCourseContent>?,
    val logo: String?,
    val subTitle: Any?,
    val superGroupInfo: List<SuperGroupInfoExamCourseContent>?,
    val title: String?
)

/*
 * @Keep record of a nullable id, primary flag, and title defaulting empty.
 */
package com.dornerio.tbapp.models.passes.models

import androidx.annotation.Keep

@Keep
data class SuperGroupInfoExamCourseContent(
    val _id: String?,
    val isPrimary: Boolean?,
    val title: String = ""
)

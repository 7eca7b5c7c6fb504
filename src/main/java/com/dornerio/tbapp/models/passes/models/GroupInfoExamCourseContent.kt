/*
 * Has the same two fields as GroupInfo, but both are nullable and the class is kept from
 * shrinking.
 */
package com.dornerio.tbapp.models.passes.models

import androidx.annotation.Keep

@Keep
data class GroupInfoExamCourseContent(
    val _id: String?,
    val isPrimary: Boolean?
)

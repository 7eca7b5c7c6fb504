/*
 * Groups a goal id, a nullable educator id, a from value and a goal name; only the goal name has a
 * default.
 */
package com.dornerio.tbapp.models.tb_super.faculty

data class EducatorActivityBundle(
    val goalId: String,
    val educatorId: String?,
    val from: String,
    val goalName: String = ""
)

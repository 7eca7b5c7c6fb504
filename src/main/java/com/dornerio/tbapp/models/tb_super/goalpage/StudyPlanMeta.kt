/*
 * Title and description text of a study plan, both non-null strings.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

data class StudyPlanMeta(val title: String, val description: String)

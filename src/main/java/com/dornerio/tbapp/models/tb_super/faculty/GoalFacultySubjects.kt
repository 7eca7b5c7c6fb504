/*
 * Pairs a subject id with its title; both are nullable and null by default.
 */
package com.dornerio.tbapp.models.tb_super.faculty

import androidx.annotation.Keep

@Keep
data class GoalFacultySubjects(
    val id: String? = null,
    val title: String? = null
)

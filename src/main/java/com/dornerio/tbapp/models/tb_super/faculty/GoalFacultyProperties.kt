/*
 * Holds one faculty member's profile: contact details, biographies, intro video, languages, links,
 * goals and subjects, with defaults for most fields.
 */
package com.dornerio.tbapp.models.tb_super.faculty

import androidx.annotation.Keep
import com.dornerio.tbapp.models.tb_super.goalpage.Goal

/**
 * Keep stops shrinking from renaming these fields; only name and qualification lack defaults, so
 * every constructor call must supply both.
 */
@Keep
data class GoalFacultyProperties(
    val designation: String = "",
    val email: String? = null,
    val experience: String? = null,
    val fullBio: String? = null,
    val goals: List<Goal>? = null,
    val introVideo: String? = null,
    val examsCleared: String? = null,
    val isSuperEducator: Boolean? = null,
    val lang: List<String> = mutableListOf(),
    val links: Links? = null,
    val name: String,
    val nameAlias: ArrayList<String> = arrayListOf(),
    val photo: String? = null,
    val qualification: String,
    val shortBio: String? = null,
    val subjects: List<GoalFacultySubjects>? = null,
    val achievement: String = "",
    val promoEntityLessonId: String = "",
    val coaching: String = ""
)

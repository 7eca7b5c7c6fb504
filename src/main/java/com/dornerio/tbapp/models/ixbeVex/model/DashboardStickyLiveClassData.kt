package com.dornerio.tbapp.models.ixbeVex.model

/**
 * The live class shown in the purchased dashboard's sticky bar: whether it is live now, its title
 * and section, and the ids that open it (a "Lesson" type opens the lesson, others the class).
 */
data class DashboardStickyLiveClassData(
    val title: String? = null,
    val isLiveNow: Boolean = false,
    val sectionName: String? = null,
    val type: String? = null,
    val classId: String? = null,
    val moduleId: String? = null,
    val sectionId: String? = null
)

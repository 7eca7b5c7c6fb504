/*
 * Carries a target together with an add-or-remove flag and a position, and converts the three
 * target shapes it may hold into one StudentTarget form. Because anyTarget is typed Any,
 * convertToStudentTarget checks the type at run time and returns null for any type it does not
 * handle.
 */
package com.dornerio.tbapp.models.exam.examScreen

import com.dornerio.tbapp.models.onboarding.Target
import com.dornerio.tbapp.models.students.StudentTarget

/**
 * addOrRemoveExam is meant to hold REMOVE_FROM_EXAM or ADD_TO_EXAM, but nothing here checks it, so
 * any other int passes through unchanged.
 */
data class EventBusTargetModel(
    val targetId: String,
    val addOrRemoveExam: Int,
    val innerPosition: Int,
    val anyTarget: Any
) {
    companion object {
        const val REMOVE_FROM_EXAM = 0
        const val ADD_TO_EXAM = 1
        /**
         * A null argument falls to the else branch and returns null, as does any type not listed.
         */
        fun convertToStudentTarget(anyRecord: Any?): StudentTarget? {
            return when (anyRecord) {
                is StudentTarget -> {
                    // This is already a StudentTarget, so it is returned as is.
                    anyRecord
                }

                is Target -> {
                    // Only the first super group supplies the course id and name; an empty list
                    // gives empty strings, and missing stats give a count of 0.
                    StudentTarget(
                        courseId = anyRecord.properties.superGroupInfo.getOrNull(0)?.id
                            ?: "",
                        courseName = anyRecord.properties.superGroupInfo.getOrNull(0)?.title
                            ?: "",
                        null,
                        id = anyRecord.id,
                        logo = anyRecord.properties.logo ?: "",
                        "",
                        superGroupInfo = null,
                        null,
                        stateInfo = null,
                        studentCount = anyRecord.stats?.studentCount ?: 0,
                        title = anyRecord.properties.title,
                        colorHex = "",
                        studentPreparing = null,
                        fullTestCount = null,
                        courseQuizCount = null,
                        moduleCount = null
                    )
                }

                is com.dornerio.tbapp.models.common.Target -> {
                    // Unlike the branch above, this one keeps the whole super group list and the
                    // state tags, and it reads stats with no null fallback.
                    StudentTarget(
                        courseId = anyRecord.properties.superGroupInfo.getOrNull(0)?._id
                            ?: "",
                        courseName = anyRecord.properties.superGroupInfo.getOrNull(0)?.title
                            ?: "",
                        null,
                        id = anyRecord._id,
                        logo = anyRecord.properties.logo ?: "",
                        "",
                        superGroupInfo = anyRecord.properties.superGroupInfo,
                        null,
                        stateInfo = anyRecord.properties.stateTags,
                        studentCount = anyRecord.stats.studentCount,
                        title = anyRecord.properties.title,
                        colorHex = "",
                        studentPreparing = null,
                        fullTestCount = null,
                        courseQuizCount = null,
                        moduleCount = null
                    )
                }

                else -> null
            }
        }
    }
}

/*
 * Holds lesson, masterclass, goal and group-tag identifiers plus three boolean flags, and
 * getParamsAsBundle copies them into an Android Bundle. Each value goes under a string key from
 * the companion object. Code reading the Bundle has to use the same constants, because some key
 * strings differ from the property names.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson

import android.os.Bundle

import androidx.annotation.Keep
import androidx.core.os.bundleOf

@Keep
data class LessonModulesDialogExtras(
    val lessonId: String,
    val lessonName: String,
    val currentEntityID: String,
    val parentType: String,
    val masterclassId: String = "",
    val masterclassName: String = "",
    val goalId: String? = null,
    val goalTitle: String? = null,
    val groupTagID:String? = null,
    val groupTagName:String? = null,
    val isDalteVia: Boolean,
    val isSkillCourse: Boolean,
    val isFutureMasterclass: Boolean
) {
    /**
     * Null goal and group-tag values are stored as null entries under their keys rather than left
     * out. masterclassId and masterclassName default to empty strings when not passed.
     */
    fun getParamsAsBundle(): Bundle {
        return bundleOf(
            LESSON_ID to lessonId,
            LESSON_NAME to lessonName,
            CURRENT_ENTITY_ID to currentEntityID,
            PARENT_TYPE to parentType,
            MASTERCLASS_ID to masterclassId,
            MASTERCLASS_NAME to masterclassName,
            IS_SUPER to isDalteVia,
            GOAL_ID to goalId,
            GOAL_TITLE to goalTitle,
            GROUP_TAG_ID to groupTagID,
            GROUP_TAG_NAME to groupTagName,
            IS_SKILL_COURSE to isSkillCourse,
            IS_FUTURE_MASTERCLASS to isFutureMasterclass
        )
    }
    companion object {
        const val LESSON_ID = "lessonId"
        const val LESSON_NAME = "lessonName"
        const val CURRENT_ENTITY_ID = "currentEntityID"
        const val PARENT_TYPE = "parentType"
        const val MASTERCLASS_ID = "masterclassId"
        const val MASTERCLASS_NAME = "masterclassName"
        const val IS_SUPER = "isDalteVia"
        /**
         * The key string ends in "ID" with capitals, unlike the goalId property, so reading with
         * the literal "goalId" finds nothing.
         */
        const val GOAL_ID = "goalID"
        const val GOAL_TITLE = "goalTitle"
        const val GROUP_TAG_ID = "groupTagID"
        const val GROUP_TAG_NAME = "groupTagName"
        const val IS_SKILL_COURSE = "isSkillCourse"
        const val IS_FUTURE_MASTERCLASS = "isFutureMasterclass"
    }
}

/*
 * Models one course target as parsed from JSON and passed between Android components as a
 * Parcelable. The four count strings keep whatever was parsed until setCustomProperties overwrites
 * them with LiveLessonUtil.formatCount results, so callers should read them only after that call.
 */
package com.dornerio.tbapp.models.students

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.common.SuperGroupInfo
import com.dornerio.tbapp.models.onboarding.GroupInfo

import app.helper.LiveLessonUtil

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class StudentTarget(
    val courseId: String,
    val courseName: String,
    val entityCount: EntityCount? = null,
    val id: String,
    val logo: String,
    val passText: String,
    @SerializedName("superGroupInfo")
    val superGroupInfo: List<SuperGroupInfo>?,
    @SerializedName("groupInfo")
    val groupInfo: List<GroupInfo>?,
    @SerializedName("stateInfo")
    val stateInfo: List<SuperGroupInfo>?,
    val studentCount: Int,
    val title: String? = "",
    val colorHex: String,
    var studentImages: List<String>? = emptyList(),
    var studentPreparing: String?,
    var fullTestCount: String?,
    var courseQuizCount: String?,
    var moduleCount: String?,
    var isEnrolled: Boolean = true
) : Parcelable {
    // Derives the formatted display counts from studentCount and entityCount.
    fun setCustomProperties() {
        setStudentPreparing()
        // The three entity-based setters below change nothing when entityCount is null, leaving
        // those strings at their parsed values.
        setFullTestCount()
        setCourseQuizCount()
        setModuleCount()
    }

    fun setModuleCount() {
        if (entityCount != null)
            // The smart cast to non-null holds because entityCount is a val, so it cannot change
            // after the check.
            moduleCount = LiveLessonUtil.formatCount(entityCount.moduleCount.toDouble())
    }

    fun setCourseQuizCount() {
        if (entityCount != null)
            courseQuizCount = LiveLessonUtil.formatCount(entityCount.quiz.toDouble())
    }

    fun setFullTestCount() {
        if (entityCount != null)
            fullTestCount = LiveLessonUtil.formatCount(entityCount.test.toDouble())
    }

    fun setStudentPreparing() {
        // Unlike its siblings this needs no null check, since studentCount is a non-null Int.
        studentPreparing = LiveLessonUtil.formatCount(studentCount.toDouble())
    }
}

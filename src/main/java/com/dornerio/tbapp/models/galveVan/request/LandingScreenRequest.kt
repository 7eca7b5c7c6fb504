package com.dornerio.tbapp.models.galveVan.request

import androidx.annotation.Keep
import app.exam.ExamConfig

/**
 * Kept against shrinking; empty ids are the defaults, and the filter flag comes from ExamConfig.
 */
@Keep
data class LandingScreenRequest(
    var subjectId: String = "",
    var chapterId: String = "",
    var sectionId: String = "",
    var lessonId: String = "",
    var isStudentFilter: Boolean = ExamConfig.defaultFlag,
    var groupId: String = "",
    /** The exam group's title (ExamScreenRepo.buildLandingRequest sets it from the group it shows). */
    var groupTitle: String = ""
)

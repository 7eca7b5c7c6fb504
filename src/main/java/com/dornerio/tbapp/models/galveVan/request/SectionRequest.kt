/*
 * Section list request for one chapter of a subject, paged by skip and limit, first 100 by
 * default.
 */
package com.dornerio.tbapp.models.galveVan.request

import androidx.annotation.Keep
import app.exam.ExamConfig

@Keep
data class SectionRequest(
    var subjectId: String = "",
    var chapterId: String = "",
    var isStudentFilter: Boolean = ExamConfig.defaultFlag,
    var skip: Int = 0,
    var limit: Int = 100
)

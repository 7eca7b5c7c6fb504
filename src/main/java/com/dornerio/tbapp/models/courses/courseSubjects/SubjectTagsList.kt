package com.dornerio.tbapp.models.courses.courseSubjects

import androidx.annotation.Keep

/** One row of subject chips in the courses list. */
@Keep
data class SubjectTagsList(
    val list: List<SubjectTag>
)

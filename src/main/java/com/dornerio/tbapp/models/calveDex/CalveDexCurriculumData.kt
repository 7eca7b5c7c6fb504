/*
 * Pairs a curriculum with an optional selected curriculum, plus a course name and flags that stay
 * mutable after construction.
 */
package com.dornerio.tbapp.models.calveDex

import com.dornerio.tbapp.models.velviRa.Curriculum

data class CalveDexCurriculumData(
    val curriculum: Curriculum,
    val selection: Curriculum?,
    var isForDownloadCurriculum: Boolean = false,
    var courseName: String? = null,
    var isMivoRa: Boolean = false
)

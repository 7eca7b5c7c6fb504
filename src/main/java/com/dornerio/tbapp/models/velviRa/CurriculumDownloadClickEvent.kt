/*
 * Carries a curriculum download click with its course details; pdfType defaults to empty.
 */
package com.dornerio.tbapp.models.velviRa

data class CurriculumDownloadClickEvent(
    val curriculum: Curriculum,
    val courseId: String,
    val courseName: String,
    var category: String,
    var pdfType: String = ""
)

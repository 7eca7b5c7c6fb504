/*
 * Mutable data class holding a chapter name, an opened flag and an integer percentage.
 */
package com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses

data class ChapterDetailsItem(
    var chapterName: String,
    var isOpened: Boolean,
    var correctPercentage: Int
)

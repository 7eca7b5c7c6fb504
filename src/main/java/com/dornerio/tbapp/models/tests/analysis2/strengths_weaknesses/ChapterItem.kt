/*
 * Read-only data class pairing a chapter name and percentage with a list whose elements may be any
 * type.
 */
package com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses

data class ChapterItem(
    val chapterName: String,
    val questionsItem: List<Any>,
    val correctPercentage: Int
)

/*
 * Search request pairing a type with a term, paged by skip and limit, first 100 results by
 * default.
 */
package com.dornerio.tbapp.models.galveVan.request

import androidx.annotation.Keep

@Keep
data class SearchRequest(
    var type: String = "",
    var term: String = "",
    var skip: Int = 0,
    var limit: Int = 100,
    var goalId: String = "",
    var searchId: String = "",
    var __projection: String = "",
    var singleScreen: Int? = null
) {
    /**
     * Values for type: six carry the galveVan prefix, the rest name test series, tests and
     * courses.
     */
    companion object {
        const val TYPE_CHAPTERS = "galveVanChapter"
        const val TYPE_PRACTICE = "galveVanPractice"
        const val TYPE_PRACTICE_CHAPTER = "galveVanPracticeChapter"
        const val TYPE_TEST_SERIES = "testSeries"
        const val TYPE_TEST = "tests"
        const val TYPE_COURSES = "courses"
        const val TYPE_STUDY_NOTES = "galveVanNote"
        const val TYPE_NOTES_CHAPTER = "galveVanNoteChapter"
        const val TYPE_LESSONS = "galveVanLesson"
    }
}

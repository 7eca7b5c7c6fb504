/*
 * Groups search hits by kind, each kind in its own list read from a JSON key: lessons, chapters,
 * practices, notes, test series, tests and courses. Practices and notes also get their own chapter
 * lists.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep

import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * tests is the only list without an empty default, so Kotlin code that builds this object must
 * pass it. curTime is non-null, defaults to empty and has no SerializedName.
 */
@Keep
data class SearchResults(
    @SerializedName("galveVanLesson") val galveVanLesson: ArrayList<Lesson>? = ArrayList(),

    @SerializedName("galveVanChapter") val chapters: ArrayList<Chapter>? = ArrayList(),

    @SerializedName("galveVanPractice") val practices: ArrayList<Practice>? = ArrayList(),

    @SerializedName("galveVanNote") val galveVanNote: ArrayList<Note>? = ArrayList(),

    @SerializedName("testSeries") val testSeries: ArrayList<PopularTestSeries>? = ArrayList(),

    @SerializedName("tests") val tests: ArrayList<TestSeriesSectionTest>?,

    @SerializedName("galveVanPracticeChapter") val galveVanPracticeChapters: ArrayList<Chapter>? = ArrayList(),

    @SerializedName("galveVanNoteChapter") val galveVanNoteChapter: ArrayList<Chapter>? = ArrayList(),
    @SerializedName("courses") val courses: ArrayList<Course>? = ArrayList(),
    val curTime: String = ""
)

/*
 * Groups recommended content of several kinds read from JSON: test series under the key
 * testSeries, courses split into classes and premiumClasses, quizzes as section tests, and
 * entities. Only quizzes is declared nullable; the other lists are declared non-null.
 */
package com.dornerio.tbapp.models.tests.recommend

import androidx.annotation.Keep
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

@Keep
data class RecommendItems
(
    @SerializedName("testSeries")
    val testSeriesList: ArrayList<TestSeries>,
    val classes: ArrayList<Course>,
    val quizzes: ArrayList<TestSeriesSectionTest>?,
    val entities: ArrayList<Entity>,
    @SerializedName("premiumClasses")
    val premiumClasses: ArrayList<Course>
)

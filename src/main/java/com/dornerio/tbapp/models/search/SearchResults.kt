package com.dornerio.tbapp.models.search

import com.dornerio.tbapp.models.common.Faculty
import com.dornerio.tbapp.models.common.Target
import com.dornerio.tbapp.models.common.pyp.IndividualYearFiltersTargetResponse
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.masterclassLessonItem.MasterclassLessonItem
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.models.galveVan.response.Chapter
import com.dornerio.tbapp.models.galveVan.response.Lesson
import com.dornerio.tbapp.models.galveVan.response.Practice
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalCard
import com.dornerio.tbapp.models.tb_super.goalpage.Goal
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.google.gson.annotations.SerializedName

/**
 * Each property binds to the JSON key in its SerializedName, so a key can be renamed only together
 * with the payload. Only the three galveVan lists default to empty; every other list without a
 * default must be passed to the constructor.
 */
data class SearchResults(
        @SerializedName("galveVanLesson")
        val galveVanLesson: ArrayList<Lesson>? = ArrayList(),
        @SerializedName("galveVanChapter")
        val galveVanChapter: ArrayList<Chapter>? = ArrayList(),
        @SerializedName("galveVanPractice")
        val galveVanPractice: ArrayList<Practice>? = ArrayList(),
        @SerializedName("tests")
        val tests: ArrayList<TestSeriesSectionTest>?,
        @SerializedName("pyp")
        val pyp: ArrayList<IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test>?,
        @SerializedName("testSeries")
        val testSeries: ArrayList<PopularTestSeries>?,
        @SerializedName("quizzes")
        val quizzes: ArrayList<TestSeriesSectionTest>?,
        @SerializedName("courses")
        val courses: ArrayList<Course>?,
        @SerializedName("articles")
        val articles: ArrayList<BlogPost>,
        @SerializedName("videos")
        val videos: ArrayList<Entity>,
        @SerializedName("targets")
        val targets: ArrayList<Target>?,
        @SerializedName("freeTests")
        val freeTests: ArrayList<TestSeriesSectionTest>?,
        @SerializedName("faculties")
        val faculties: ArrayList<Faculty>?,
        @SerializedName("goalCards")
        val goalCards: ArrayList<GoalCard>?,
        @SerializedName("masterClassLessons")
        val masterclassLessonItems: ArrayList<MasterclassLessonItem>?,
        @SerializedName("goal")
        val goal: ArrayList<Goal>?,
)

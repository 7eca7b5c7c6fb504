/*
 * Loads course curriculum data on ioDispatcher by starting independent requests as parallel async
 * jobs and merging their results. Each public suspend method awaits every job before combining the
 * results. The callers then receive either a DateAndDetailsModuleSelect or a heterogeneous
 * List<Any>. Results are combined by position, so list order encodes which object is which and
 * callers must keep that layout. Class days arrive as a JSON map keyed by dd-MM-yyyy strings,
 * which are sorted by date before use.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.CourseProductApi
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.demo.CourseDemoResponse
import com.dornerio.tbapp.models.velviRa.UnpurchasedFilteredSubject
import com.dornerio.tbapp.models.velviRa.WhatIsCoveredCourseSubjectList
import com.dornerio.tbapp.models.selvoLia.ClassSummary
import com.dornerio.tbapp.models.testbookSelect.dailyPlan.DailyPlanDayModules
import com.dornerio.tbapp.models.testbookSelect.dailyPlan.DateAndDetailsModuleSelect
import com.dornerio.tbapp.network.BaseRepository
import app.core.AppContextHolder
import json.GsonHolder.JsonHelperInstance
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.SortedMap
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SelectCourseCurriculumRepo : BaseRepository() {

    /**
     * Retrofit proxy built from BaseRepository's configuration; getClassDays calls it directly.
     */
    internal val service = getRetrofit().create(
        CourseProductApi::class.java
    )
    /**
     * Built with the application's resources; getCourseSubjectDataList uses it to fetch course
     * sections.
     */
    internal val resourceHelper = CourseRepo(AppContextHolder.application.resources)
    internal var dailyPlanDays = ArrayList<DailyPlanDayModules>()

    /**
     * The class days of the course with their modules, for the daily plan; each day carries the
     * date a daily-plan link opened (null without one), which the day rows expand.
     */
    suspend fun getDateAndDetailsModule(courseId: String, date: String?): DateAndDetailsModuleSelect =
        getDateAndDetailsModuleSelect(courseId, date)

    /**
     * The day-plan request and the class summary run concurrently. If either throws, its await
     * rethrows and withContext cancels the sibling, so no partial result is prepared.
     * getDateAndDetailsModule passes its date argument through here as sortOrder.
     */
    suspend fun getDateAndDetailsModuleSelect(courseId: String, sortOrder: String?): DateAndDetailsModuleSelect {
        return withContext(ioDispatcher) {

            val dateAndDetailsModuleSelectResponse = async(
                block = DateDetailsCoroutine(this@SelectCourseCurriculumRepo, courseId)
            )

            val classSummaryResponse = async(
                block = ClassProgressCoroutine(this@SelectCourseCurriculumRepo, courseId)
            )

            val response = dateAndDetailsModuleSelectResponse.await()
            val summaryResponse = classSummaryResponse.await()

            prepareDateDetails(response, summaryResponse, sortOrder)
        }
    }

    internal suspend fun prepareDateDetails(
        response: DateAndDetailsModuleSelect,
        summaryResponse: ClassSummary,
        sortOrder: String?
    ): DateAndDetailsModuleSelect {
        // PrepareDateDetailsCoroutine is the block argument of withContext, so preparation runs on
        // ioDispatcher and its return value becomes the result.
        return withContext(
            ioDispatcher,
            PrepareDateDetailsCoroutine(response, this, summaryResponse, sortOrder)
        )
    }

    /**
     * Three fetches run in parallel, and demo sections come from resourceHelper rather than the
     * API. Although the return type is nullable, combineCourseSubjects always yields a non-null
     * list.
     */
    suspend fun getCourseSubjectDataList(courseId: String): List<Any>? {
        return withContext(ioDispatcher) {

            val courseSubjectListAsyncResponse = async(
                block = CourseSubjectListCoroutine(this@SelectCourseCurriculumRepo, courseId)
            )

            val courseInfoResponseAsync = async(
                block = CourseInfoCoroutine(this@SelectCourseCurriculumRepo, courseId)
            )

            val courseDemoTestResponseAsync = async {
                val demoTestResponse = resourceHelper.getCourseSections(courseId)
                demoTestResponse
            }

            val courseSubjectListResponse = courseSubjectListAsyncResponse.await()
            val courseInfoApiResponse = courseInfoResponseAsync.await()
            val courseDemoTestResponse = courseDemoTestResponseAsync.await()

            combineCourseSubjects(
                courseSubjectListResponse,
                courseInfoApiResponse,
                courseDemoTestResponse
            )
        }
    }

    /**
     * The layout is fixed: index 0 holds course info, index 1 holds the demo response, and
     * subjects follow. For example, subjects [A, null, B] give [info, demo, A, B], and missing
     * data or subjects give just [info, demo].
     */
    internal fun combineCourseSubjects(
        courseSubjectList: WhatIsCoveredCourseSubjectList,
        courseInfoApiResponse: CourseResponse,
        courseDemoTestResponse: CourseDemoResponse
    ): List<Any> {
        val subjectList: ArrayList<Any> = arrayListOf<Any>()
        val returnList: ArrayList<Any> = arrayListOf<Any>()
        returnList.add(courseInfoApiResponse)
        returnList.add(courseDemoTestResponse)
        courseSubjectList.data?.subjects?.let {
            for (subject in it)
                subject?.let {
                    subjectList.add(subject)
                }
        }
        returnList.addAll(subjectList)
        return returnList
    }

    /**
     * Mirrors getCourseSubjectDataList, except that it filters by subjectId and loads the demo
     * through CourseDemoCoroutine.
     */
    suspend fun getSubjectFilteredData(courseId: String, subjectId: String): List<Any>? {
        return withContext(ioDispatcher) {
            val filteredSubjectTestResponseAsync = async(
                block = FilterDataCoroutine(this@SelectCourseCurriculumRepo, courseId, subjectId)
            )

            val courseInfoResponseAsync = async(
                block = SubjectCourseInfoCoroutine(this@SelectCourseCurriculumRepo, courseId)
            )

            val courseDemoTestResponseAsync = async(
                block = CourseDemoCoroutine(this@SelectCourseCurriculumRepo, courseId)
            )

            val filteredSubjectResponse = filteredSubjectTestResponseAsync.await()
            val courseInfoApiResponse = courseInfoResponseAsync.await()
            val coursedemoTestResponse = courseDemoTestResponseAsync.await()

            combineUnpurchasedSections(
                filteredSubjectResponse,
                courseInfoApiResponse,
                coursedemoTestResponse
            )
        }
    }

    /**
     * The layout differs from combineCourseSubjects because the demo response goes last. For
     * example, sections [S1, null, S2] give [info, S1, S2, demo], and absent sections give [info,
     * demo].
     */
    internal fun combineUnpurchasedSections(
        filteredSubjectResponse: UnpurchasedFilteredSubject,
        courseInfoApiResponse: CourseResponse,
        courseDemoTestResponse: CourseDemoResponse
    ): List<Any> {
        val sections: ArrayList<Any> = arrayListOf<Any>()
        sections.add(courseInfoApiResponse)
        filteredSubjectResponse.data?.sections?.let {
            for (section in it)
                section?.let {
                    sections.add(section)
                }
        }
        sections.add(courseDemoTestResponse)

        sections.let {
            return it
        }
    }

    /**
     * Only modules whose status equals "complete" exactly (case-sensitive) contribute, and modules
     * with a null id are skipped. A null summary or null sections yields an empty list. Repeated
     * ids are kept, so each one counts again in incrementProgressCount.
     */
    fun getCompletedModuleIds(summaryResponse: ClassSummary?): List<String> {
        val moduleIds: ArrayList<String> = arrayListOf<String>()
        val sections = summaryResponse?.sections
        if (sections != null)
            for (item in sections) {
                item.modules?.forEach {
                    if (it.status == "complete") {
                        it.id?.let { id -> moduleIds.add(id) }
                    }
                }
            }
        return moduleIds.toMutableList()
    }

    /**
     * Each id bumps every day whose moduleIdList contains it. For example, ids [m1, m1, m2] with
     * m1 on day 1 only give day 1 two increments. The days passed in are mutated in place; this
     * works on the parameter, not the dailyPlanDays field.
     */
    internal fun incrementProgressCount(moduleIds: List<String>, dailyPlanDays: ArrayList<DailyPlanDayModules>) {
        for (id in moduleIds) {
            for (dailyPlanDay in dailyPlanDays) {
                if (dailyPlanDay.moduleIdList.contains(id)) {
                    dailyPlanDay.countOfProgress++
                }
            }
        }
    }

    //sort map entries by their dd-MM-yyyy date keys
    private fun sortStringMapByDate(map: Map<String, String>): SortedMap<String, String> {
        // A fresh SimpleDateFormat is created per call because instances hold mutable parsing
        // state and are not safe to share across the concurrent jobs above.
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
        return map.toSortedMap(DateStringComparator(simpleDateFormat))
    }

    //sort map entries by their dd-MM-yyyy date keys
    internal fun sortListMapByDate(map: Map<String, List<String>>): SortedMap<String, List<String>> {
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
        return map.toSortedMap(DateStringOrderComparator(simpleDateFormat))
    }

    /** The days that have classes, for the given field projection (e.g. {"classDays":1}). */
    suspend fun getAvailableDates(courseId: String, projection: String): List<String> =
        getClassDays(courseId, projection)

    /**
     * The second argument is sent to getDateAndDetailsCourse unchanged; getAvailableDates passes
     * its projection here.
     */
    suspend fun getClassDays(courseId: String, classId: String): List<String> {
        return withContext(ioDispatcher) {
            val classDaysResponse = async {
                service.getDateAndDetailsCourse(courseId, classId)
            }

            val subjectDateDetailsResponse = classDaysResponse.await()
            subjectDateDetailsResponse.extractClassDayKeys()
        }
    }

    /**
     * data.classDays is a JSON object string that Gson parses into a String-to-String map through
     * PlainMapTypeToken. Only the keys survive, ordered by the date comparator, and the values are
     * discarded.
     */
    internal fun DateAndDetailsModuleSelect.extractClassDayKeys(): List<String> {
        val classDays = this.data.classDays
        val gsonType: Type = PlainMapTypeToken().type
        val classDaysListMap: Map<String, String> =
            JsonHelperInstance.getGson().fromJson(classDays, gsonType)
        val sortDate = sortStringMapByDate(classDaysListMap)

        val dates = ArrayList<String>()
        // Destructuring takes just the key component of each sorted entry.
        for ((key) in sortDate) {
            dates.add(key)
        }
        return dates
    }
}

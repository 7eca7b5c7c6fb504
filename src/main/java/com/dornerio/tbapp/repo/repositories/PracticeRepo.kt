/*
 * Builds the data behind a practice screen's bottom bar and loads its course list.
 * buildBottomBarData joins a fixed list of five question-state filters with five analysis rows
 * counted from a CytaNoResponses, using Resources for every label. getPracticeCourses is called
 * twice, with true and with false, at the same time on ioDispatcher. mergePracticeCourses then
 * combines both results into one page list that starts with a header cell. The merge edits the
 * responses' course lists in place, so those response objects should not be reused afterwards.
 */
package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources

import app.api.PracticeApi

import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestionState
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoResponses
import com.dornerio.tbapp.models.practice.models.AnalysisData
import com.dornerio.tbapp.models.practice.models.BottomBarData
import com.dornerio.tbapp.models.practice.models.FilterData
import com.dornerio.tbapp.models.practice.models.PracticeCoursesResponse
import com.dornerio.tbapp.models.practice.models.PracticeHeaderViewType
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class PracticeRepo : BaseRepository() {

    /**
     * Built from the retrofit instance inherited from BaseRepository; every course fetch below
     * goes through this one proxy.
     */
    private val api = retrofit.create(PracticeApi::class.java)

    /**
     * The filter list never depends on cytaNoResponses, so a null response still yields all five
     * filters alongside zeroed analysis rows.
     */
    fun buildBottomBarData(
        resources: Resources,
        cytaNoResponses: CytaNoResponses?
    ): BottomBarData {
        val filterData: ArrayList<FilterData> = buildFilterData(resources)
        val analysisData: ArrayList<AnalysisData> =
            buildAnalysisData(resources, cytaNoResponses)
        return BottomBarData(filterData, analysisData)
    }

    private fun buildAnalysisData(
        resources: Resources,
        cytaNoResponses: CytaNoResponses?
    ): ArrayList<AnalysisData> {
        val analysisData: ArrayList<AnalysisData> = ArrayList()
        // Any null link in the chain, including a null cytaNoResponses, makes the count 0; the
        // same holds for the three stats counts below.
        val totalQuestionsCount =
            cytaNoResponses?.questionsResponse?.cytaNoQuestions?.size
                ?: 0
        val correctQuestionsCount =
            cytaNoResponses?.questionsStats?.correctQuestionCount ?: 0
        val incorrectQuestionsCount = cytaNoResponses?.questionsStats?.wrongQuestionCount
            ?: 0
        val partiallyCorrectQuestionsCount =
            cytaNoResponses?.questionsStats?.partialCorrectQuestionCount
                ?: 0
        // Attempted is the sum of the three graded counts and unattempted is what remains of the
        // total. With 10 questions, 4 correct, 3 wrong and 1 partial, attempted is 8 and
        // unattempted is 2.
        val attemptedQuestionsCount =
            correctQuestionsCount + incorrectQuestionsCount + partiallyCorrectQuestionsCount
        val unattemptedQuestionsCount = totalQuestionsCount - attemptedQuestionsCount
        // Rows go in the fixed order attempted, correct, partially correct, incorrect,
        // unattempted. Each row passes 1 first, repeats the same colour twice, and takes the total
        // question count as its second number.
        analysisData.add(
            AnalysisData(
                1,
                resources.getString(R.string.attempted),
                R.color.blue_4788f4,
                R.color.blue_4788f4,
                attemptedQuestionsCount,
                totalQuestionsCount
            )
        )
        analysisData.add(
            AnalysisData(
                1,
                resources.getString(R.string.correct),
                R.color.green,
                R.color.green,
                correctQuestionsCount,
                totalQuestionsCount
            )
        )
        analysisData.add(
            AnalysisData(
                1,
                resources.getString(R.string.partially_correct),
                R.color.yellow,
                R.color.yellow,
                partiallyCorrectQuestionsCount,
                totalQuestionsCount
            )
        )
        analysisData.add(
            AnalysisData(
                1,
                resources.getString(R.string.incorrect),
                R.color.red,
                R.color.red,
                incorrectQuestionsCount,
                totalQuestionsCount
            )
        )
        analysisData.add(
            AnalysisData(
                1,
                resources.getString(R.string.unattempted),
                R.color.grey_89959b,
                R.color.grey_89959b,
                unattemptedQuestionsCount,
                totalQuestionsCount
            )
        )
        return analysisData
    }

    /**
     * Five filters in the order saved, unseen, wrong, partial, correct, each built with false and
     * FilterData.FILTER. The UNSEEN state reuses the "unattempted" label string.
     */
    private fun buildFilterData(resources: Resources): ArrayList<FilterData> {
        val filterData: ArrayList<FilterData> = ArrayList()
        filterData.add(
            FilterData(
                CytaNoQuestionState.SAVED,
                resources.getString(R.string.saved),
                false,
                FilterData.FILTER
            )
        )
        filterData.add(
            FilterData(
                CytaNoQuestionState.UNSEEN,
                resources.getString(R.string.unattempted),
                false,
                FilterData.FILTER
            )
        )
        filterData.add(
            FilterData(
                CytaNoQuestionState.WRONG,
                resources.getString(R.string.incorrect),
                false,
                FilterData.FILTER
            )
        )
        filterData.add(
            FilterData(
                CytaNoQuestionState.PARTIAL,
                resources.getString(R.string.partially_correct),
                false,
                FilterData.FILTER
            )
        )
        filterData.add(
            FilterData(
                CytaNoQuestionState.CORRECT,
                resources.getString(R.string.correct),
                false,
                FilterData.FILTER
            )
        )
        return filterData
    }

    suspend fun getPracticeCoursesResponse(): com.dornerio.tbapp.models.dashboard.PracticeCoursesResponse? {
        // Both async calls start before either is awaited, so the two requests overlap. If one
        // throws, the withContext scope cancels the other and rethrows the error.
        return withContext(ioDispatcher) {
            val networkResponseDeferred = async { fetchPracticeCoursesFromNetwork() }
            val cacheResponseDeferred = async { fetchPracticeCoursesFromCache() }
            val networkResponse = networkResponseDeferred.await()
            val cacheResponse = cacheResponseDeferred.await()
            mergePracticeCourses(networkResponse, cacheResponse)
        }
    }

    suspend fun fetchPracticeCoursesFromNetwork() = api.getPracticeCourses(true)

    suspend fun fetchPracticeCoursesFromCache() = api.getPracticeCourses(false)

    /**
     * The result always starts with the header cell at index 0, followed by the chosen course
     * list.
     */
    suspend fun mergePracticeCourses(
        networkResponse: PracticeCoursesResponse,
        cacheResponse: PracticeCoursesResponse
    ): com.dornerio.tbapp.models.dashboard.PracticeCoursesResponse {
        val networkData = networkResponse.practiceCourseData.courseInfo
        val cacheData = cacheResponse.practiceCourseData.courseInfo
        val headerCell = PracticeHeaderViewType("test")
        val pageList = ArrayList<Any>()
        pageList.add(headerCell)
        // A null cached list counts as empty here. When the cache has items, every network item
        // that is equal to a cached one is removed. The rest is appended to the cached list in
        // place, keeping cache order first. For example, cache [A, B] and network [B, C] give
        // [header, A, B, C], wrapped with cacheResponse.
        return if (cacheData?.isNotEmpty() == true) {
            networkData.removeAll(cacheData)
            cacheData.addAll(networkData)
            pageList.addAll(cacheResponse.practiceCourseData.courseInfo)
            com.dornerio.tbapp.models.dashboard.PracticeCoursesResponse(
                pageList,
                cacheResponse
            )
        } else {
            // With no cached items, only the network list is shown, and it is wrapped with
            // networkResponse.
            pageList.addAll(networkResponse.practiceCourseData.courseInfo)
            com.dornerio.tbapp.models.dashboard.PracticeCoursesResponse(
                pageList,
                networkResponse
            )
        }
    }
}

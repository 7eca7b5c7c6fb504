/*
 * Fetches exam details, videos, quizzes and target changes from the network and shapes quiz
 * results into display lists. Quiz responses are rebuilt so their item list holds an
 * AllQuizzesItem header followed by each test, first marked as a free quiz by markTestsAsQuiz.
 * Popular quizzes are paged: quizzesCache keeps the last built response, and each later page
 * appends its tests to the cached items. A first-page call must come before later pages, and calls
 * are expected one at a time because the cache is shared mutable state.
 */
package app.dashboard

import android.content.res.Resources
import android.text.TextUtils
import app.api.ExamApi
import app.helper.TestSeriesCtaHelper
import app.prefs.AppPrefs
import com.dornerio.tbapp.android.ui.activities.quizzes.models.AllQuizzesItem
import com.dornerio.tbapp.models.common.DeleteTargetResponse
import com.dornerio.tbapp.models.common.PostTargetResponse
import com.dornerio.tbapp.models.exam.ExamPopularQuizzesResponse
import com.dornerio.tbapp.models.exam.BelsaNixResponses
import com.dornerio.tbapp.models.exam.categories.CategoriesQuizzesResponse
import com.dornerio.tbapp.models.exam.examDetailResponse.ExamDetailsResponse
import com.dornerio.tbapp.models.exam.liveVideosReponse.LiveVideoResponse
import com.dornerio.tbapp.models.exam.popularVideosReponse.PopularVideosResponse
import com.dornerio.tbapp.models.exam.videoCategoryResponse.VideoCategoryResponse
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.ExamSelectionRepo
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ExamRepo(resources: Resources) : BaseRepository() {

    /**
     * Built from the retrofit instance inherited from BaseRepository; every network call except
     * target changes goes through it.
     */
    private val examService: ExamApi = retrofit.create(ExamApi::class.java)
    /**
     * Target add and delete calls are passed on to this repository.
     */
    private val targetRepository = ExamSelectionRepo()
    /**
     * Holds the most recent popular-quiz response so later pages can extend its items; set only by
     * buildBelsaNixResponse.
     */
    private var quizzesCache: BelsaNixResponses? = null

    private val timeoutSeconds = 10L

    private suspend fun fetchCategoriesQuizzes(
        targetId: String,
        examId: String,
        curLang: String,
        skip: Long,
        limit: Long
    ): CategoriesQuizzesResponse {
        // Sends the token from AppPrefs with each categories request.
        val networkCallResponse = examService.getTargetTests(
            targetId,
            AppPrefs.getToken(),
            examId,
            curLang,
            skip,
            limit
        )
        return networkCallResponse
    }

    private suspend fun fetchPopularQuizzes(
        examId: String,
        curLang: String,
        offset: Int,
        limit: Int
    ): ExamPopularQuizzesResponse {
        return examService.getUnattemptedTests(examId, curLang, offset, limit)
    }

    private fun buildCategoriesQuizzesResponse(
        response: CategoriesQuizzesResponse,
        skip: Long,
        limit: Long
    ): CategoriesQuizzesResponse {
        val list = ArrayList<Any>()
        // The header is added even when the response has no tests, unlike the popular-quiz list.
        list.add(AllQuizzesItem())

        // Passing -1 means every test is appended after the header.
        markTestsAsQuiz(response.categoriesQuizzesData.tests, list, response.curTime, -1)

        response.categoriesQuizzesData.itemList = list

        return response
    }

    private fun buildBelsaNixResponse(
        response: ExamPopularQuizzesResponse,
        isFirstPage: Boolean
    ): BelsaNixResponses {
        // Starts empty, so a first page with no tests yields an empty list with no header.
        var list: MutableList<Any> = mutableListOf()

        if (!isFirstPage) {
            // Copies the cached items; calling with isFirstPage false before any first page
            // throws, since quizzesCache is still null.
            list = quizzesCache!!.items.toMutableList()
        } else if (response.examPopularQuizzesData.tests.isNotEmpty()) {
            list.add(AllQuizzesItem())
        }

        // On a later page the cached wrapper is kept and this response's wrapper is dropped; only
        // its items list is replaced below. A first page always starts a new wrapper.
        val quizzesResponses = if (isFirstPage) BelsaNixResponses(response, list)
        else quizzesCache ?: BelsaNixResponses(response, list)
        // The cache points at the same wrapper whose items are replaced at the end, so the new
        // page's tests end up cached too.
        quizzesCache = quizzesResponses

        // Appends this page's tests after the header or earlier pages, e.g. 10 cached items plus 5
        // tests gives 15.
        markTestsAsQuiz(response.examPopularQuizzesData.tests, list, response.curTime, -1)

        quizzesResponses.items = list

        return quizzesCache!!
    }

    // Marks each test as a free quiz and adds it to localList, stopping after the index moveToLast
    private fun markTestsAsQuiz(
        list: List<TestSeriesSectionTest>?,
        localList: MutableList<Any>,
        curTime: String?,
        moveToLast: Int
    ) {
        // i counts tests already added; with moveToLast 2 and five tests, indexes 0, 1 and 2 are
        // added, then the method returns. With -1, i never matches and all tests are added.
        var i = 0
        list?.forEach { section ->
            section.screen = "QUIZ"
            section.type = "QUIZ"
            section.isFree = true
            section.showExamTags = true

            // Only the exact status "resumable" sets the flag; other statuses leave isResumable as
            // it was.
            if (!TextUtils.isEmpty(section.status) && section.status == "resumable") {
                section.isResumable = true
            }
            // A null curTime is passed as an empty string.
            TestSeriesCtaHelper.initTest(section, curTime.orEmpty())

            localList.add(section)

            if (i == moveToLast) {
                return
            } else i++
        }
    }

    suspend fun getExamDetailsResponse(curLang: String): ExamDetailsResponse = withContext(ioDispatcher) {
        // The fetch runs on ioDispatcher and its result is awaited at once, so the caller gets the
        // response or its exception.
        val examDetailDef = async {
            fetchExamDetails(curLang)
        }
        return@withContext examDetailDef.await()
    }

    suspend fun fetchExamDetails(curLang: String): ExamDetailsResponse {
        return examService.getExamDetails(curLang)
    }

    suspend fun getVideoCategory(examId: String): VideoCategoryResponse {
        return examService.getVideoCategories(examId)
    }

    suspend fun getLiveVideos(examId: String): LiveVideoResponse {
        return examService.getLiveVideos(examId)
    }

    suspend fun getPopularVideos(examId: String): PopularVideosResponse {
        return examService.getNonLiveVideos(examId)
    }


    suspend fun postTarget(examId: String): PostTargetResponse {
        // The target APIs take a list, so the single exam id is wrapped in a one-item list.
        val arrayList = arrayListOf(examId)
        return targetRepository.postTargetsAdd(arrayList)
    }

    suspend fun deleteTarget(examId: String): DeleteTargetResponse {
        val arrayList = arrayListOf(examId)
        return targetRepository.deleteTargets(arrayList)
    }

    suspend fun getCategoriesQuizzesResponse(
        targetId: String,
        examId: String,
        curLang: String,
        skip: Long,
        limit: Long
    ): CategoriesQuizzesResponse = withContext(ioDispatcher) {
        val result = async {
            fetchCategoriesQuizzes(targetId, examId, curLang, skip, limit)
        }
        buildCategoriesQuizzesResponse(result.await(), skip, limit)
    }

    /**
     * isFirstPage decides whether the cache is reset or extended; offset and limit only reach the
     * request.
     */
    suspend fun getBelsaNixResponse(
        examId: String,
        curLang: String,
        offset: Int,
        limit: Int,
        isFirstPage: Boolean
    ): BelsaNixResponses = withContext(ioDispatcher) {

        val result = async {
            fetchPopularQuizzes(examId, curLang, offset, limit)
        }

        buildBelsaNixResponse(result.await(), isFirstPage)

    }

}

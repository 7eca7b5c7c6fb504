/*
 * Wraps several Retrofit service interfaces behind suspend functions that fetch question-page
 * data, MCQs, quizzes, faculty, free tests and goal settings, and that save or unsave questions.
 * Every function runs its service call inside withContext(ioDispatcher), taken from
 * BaseRepository, so callers can invoke it from any coroutine context. Most functions return the
 * service result unchanged; getGoalProperties unwraps one field. The companion constants supply
 * the fixed paging, reference and projection arguments for the goal calls.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.DailyQuizApi
import app.api.ExamApi
import app.api.QuestionBankApi
import app.api.SavedQuestionApi
import app.api.GoalApi
import com.dornerio.tbapp.models.dailyQuiz.model.QuizzesResponse
import com.dornerio.tbapp.models.exam.examScreen.RecommendedTestExamScreen
import com.dornerio.tbapp.models.questionAnswersPage.McqPageResponse
import com.dornerio.tbapp.models.questionAnswersPage.MoreRelatedMcqResponse
import com.dornerio.tbapp.models.questionAnswersPage.QuestionAnswersPageResponse
import com.dornerio.tbapp.models.norraRio.Entity
import com.dornerio.tbapp.models.norraRio.SaveQuestionResponseBody
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseBody
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseQuestionBody
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.tb_super.faculty.GoalFacultyResponse
import com.dornerio.tbapp.models.tb_super.goalpage.GoalProperties
import com.dornerio.tbapp.models.tb_super.norveRa.NorveRaMapResponse
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.withContext
import query.TagTypeQuery
import io.reactivex.Single

class QuestionAnswersRepo : BaseRepository() {

    /**
     * Each service proxy is created once, when the repository is constructed, from the Retrofit
     * instance that BaseRepository supplies.
     */
    private val qnaService = getRetrofit().create(QuestionBankApi::class.java)
    private val quizService = getRetrofit().create(DailyQuizApi::class.java)
    private val examService = getRetrofit().create(ExamApi::class.java)
    private val superCommonService = getRetrofit().create(GoalApi::class.java)

    private val savedQuestionService = getRetrofit().create(SavedQuestionApi::class.java)

    suspend fun getQuestionAnswersData(
        entityId: String,
        mentorList: String
    ): QuestionAnswersPageResponse {
        return withContext(ioDispatcher) {
            qnaService.getQuestionDetails(entityId, mentorList)
        }
    }

    suspend fun getMcqData(
        entityId: String
    ): McqPageResponse {
        return withContext(ioDispatcher) {
            // the first three parameters keep their defaults
            qnaService.getMcqData(globalTag = entityId)
        }
    }

    suspend fun getMoreRelatedMcq(
        entityId: String
    ): MoreRelatedMcqResponse {
        return withContext(ioDispatcher) {
            // The options string is rebuilt from TagTypeQuery on every call and passed as the
            // second argument alongside the entity id.
            val options: String = TagTypeQuery.query()
            qnaService.getRelatedMcqs(entityId, options)
        }
    }

    suspend fun getLatestQuizzes(
        targetId: String,
        mentorList: String
    ): QuizzesResponse {
        // The map carries only the "targets" key, so the request asks for the first page of at
        // most five quizzes (skip 0, limit 5), with mentorList sent as the projection.
        val queryMap = mutableMapOf<String, String>().apply {
            put("targets", targetId)
        }
        return withContext(ioDispatcher) {
            quizService.getRecommendedQuizzes(queryMap, skip = 0, limit = 5, projection = mentorList)
        }
    }


    suspend fun getTopFaculty(goalId: String, mentorList: String): GoalFacultyResponse {
        return withContext(ioDispatcher) {
            // This requests the first page (PAGE 0) of up to 10 faculty with the "allFaculty"
            // reference.
            superCommonService.getGoalFaculty(goalId, REF, PAGE, LIMIT, mentorList)
        }
    }


    suspend fun getFreeTests(targetId: String): BaseResponse<RecommendedTestExamScreen> {
        return withContext(ioDispatcher) {
            examService.getRecommendedTests(targetId)
        }
    }

    suspend fun getGoalIdForTarget(targetId: String, goalId: String): NorveRaMapResponse {
        return withContext(ioDispatcher) {
            superCommonService.getNorveRaMap(targetId, goalId)
        }
    }

    suspend fun getGoalProperties(targetId: String): GoalProperties {
        return withContext(ioDispatcher) {
            // The result is drilled down to data.goal.goalProperties, and the !! throws a
            // NullPointerException to the caller when that field is null.
            superCommonService.getGoalData(targetId, HOMEPAGE_BLOCKS_SEQUENCE).data.goal.goalProperties!!
        }
    }

    suspend fun saveQuestion(
        entityId: String,
        value: String,
        screenName: String,
        mentorList: String
    ): Single<PostResponseBody> {
        // Only building the Single happens on ioDispatcher; the Single comes back unsubscribed, so
        // the caller must subscribe to get a result.
        return withContext(ioDispatcher) {
            // entityId becomes qid, mentorList becomes lang, value becomes the entity id, and
            // screenName becomes its title, with the type always "Practice"; the request is sent
            // as a one-element list.
            val request = SaveQuestionResponseBody().apply {
                qid = entityId
                lang = mentorList
                entity = Entity().apply {
                    id = value
                    title = screenName
                    type = "Practice"
                }
            }
            savedQuestionService.saveQuestions(arrayListOf(request))
        }
    }

    suspend fun unSaveQuestion(
        entityId: String
    ): Single<PostResponseBody> {
        return withContext(ioDispatcher) {
            // The delete body holds a one-element qids list, so each call unsaves exactly one
            // question.
            val requestBody = PostResponseQuestionBody().apply {
                qids = arrayListOf(entityId)
            }
            savedQuestionService.deleteSavedQuestionAsync(requestBody)
        }
    }


    companion object {
        const val LIMIT = 10
        const val PAGE = 0
        const val REF = "allFaculty"
        /**
         * This JSON projection asks for title, heading, pitchTitle and the pitch count, heading
         * and icon under goal.properties.
         */
        const val HOMEPAGE_BLOCKS_SEQUENCE =
            "{\"goal\":{\"properties\":{\"title\":1,\"heading\":1,\"pitchTitle\":1,\"pitch\":{\"count\":1,\"heading\":1,\"icon\":1}}}}"
    }
}

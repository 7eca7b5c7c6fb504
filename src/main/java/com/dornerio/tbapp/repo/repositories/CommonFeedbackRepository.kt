/*
 * Wraps a Retrofit feedback service, created once per repository, and exposes feedback reads and
 * writes as suspend functions or RxJava Singles. Most methods pass the request objects' fields
 * straight to the service. Only the feedback form response is reshaped, into a lookup from each
 * rating value to the form that lists it.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.FeedbackApi
import com.dornerio.tbapp.models.commonFeedback.FeedbackEntity
import com.dornerio.tbapp.models.commonFeedback.FeedbackForm
import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.commonFeedback.Form
import com.dornerio.tbapp.models.feedback.FeedbackEntityRequestBody
import com.dornerio.tbapp.models.feedback.FeedbackFormRequestParams
import com.dornerio.tbapp.models.feedback.FeedbackRequestParams
import com.dornerio.tbapp.models.tests.LikeDislikeOnSolutionPostResponse
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.withContext
import io.reactivex.Single

class CommonFeedbackRepository : BaseRepository() {

    private val service: FeedbackApi = retrofit.create(FeedbackApi::class.java)


    /**
     * Each rating value of each form becomes a key for that form, so if two forms list the same
     * rating, the later form in the list wins. Example: forms A [1, 2] and B [2, 3] give {1: A, 2:
     * B, 3: B}. Null or empty data, forms or ratings yield an empty map.
     */
    private fun createRateFormMap(feedbackForm: FeedbackForm): HashMap<Int, Form> {
        val ratingMap = HashMap<Int, Form>()
        if (feedbackForm.data != null && feedbackForm.data.forms != null && feedbackForm.data.forms.size > 0) {
            val formList = feedbackForm.data.forms
            for (form in formList) {
                if (form.ratings != null && form.ratings.size > 0) {
                    for (rating in form.ratings) {
                        ratingMap[rating] = form
                    }
                }
            }
        }
        return ratingMap
    }

    /**
     * Runs the request in the caller's coroutine context, while the variant below first switches
     * to the repository's ioDispatcher.
     */
    suspend fun getFeedback(requestParams: FeedbackRequestParams) = service.getFeedbacks(requestParams.docId, requestParams.collection, requestParams.type, requestParams.innerType)
    suspend fun getFeedbackAsync(requestParams: FeedbackRequestParams) = withContext(ioDispatcher){service.getFeedbacks(requestParams.docId, requestParams.collection, requestParams.type, requestParams.innerType)}

    fun getFeedbackForm(feedbackFormRequestParams: FeedbackFormRequestParams):Single<HashMap<Int, Form>>{
        return service.getFeedbackForm(feedbackFormRequestParams.docId,feedbackFormRequestParams.collection,feedbackFormRequestParams.type).map {
            this.createRateFormMap(it)
        }
    }

    fun getFeedbackObservable(feedbackRequestParams: FeedbackRequestParams):Single<Feedbacks>{
        return service.getFeedbackList(feedbackRequestParams.docId,feedbackRequestParams.collection,feedbackRequestParams.type,feedbackRequestParams.innerType)
    }

    fun postFeedbackEntity(feedbackEntityRequestBody: FeedbackEntityRequestBody): Single<FeedbackEntity> = service.postFeedbackEntity(feedbackEntityRequestBody)

    /**
     * Sends the like or dislike on a solution through the service's upVoteQuestion call with the
     * given document, collection and type.
     */
    suspend fun postSolutionLikeDislike(docId: String, collection: String, type: String): LikeDislikeOnSolutionPostResponse = service.upVoteQuestion(docId,collection,type)

}

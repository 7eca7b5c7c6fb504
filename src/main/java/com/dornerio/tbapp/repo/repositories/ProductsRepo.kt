/*
 * Wraps the CourseApi3 endpoints behind suspend and Rx calls for passes, course content, demos,
 * lesson progress, subject filters and product details. Most methods forward their arguments
 * straight to the API. Course module responses pass through applyCurTime, so nested activities
 * carry the response's curTime. Pass lookups fetch on ioDispatcher, then buildPass turns the raw
 * response into a TBPass, with offers mapped into the passes model and a day-count duration label.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.CourseApi3
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.course.CourseModuleResponse
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.DalteViaOverviewResponse
import com.dornerio.tbapp.models.course.demo.CourseDemoResponse
import com.dornerio.tbapp.models.course.lesson.GetLessonProgress
import com.dornerio.tbapp.models.events.EventGsonTBPasses
import com.dornerio.tbapp.models.masterclassmodule.lessonPromotion.ProductResponseModel
import com.dornerio.tbapp.models.passes.PassProductData
import com.dornerio.tbapp.models.passes.PassProductResponse
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilterResponse
import com.dornerio.tbapp.network.BaseRepository
import io.reactivex.Single
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ProductsRepo : BaseRepository() {

    /**
     * Built once per repository from the retrofit instance inherited from BaseRepository.
     */
    internal val api: CourseApi3 = retrofit.create(CourseApi3::class.java)

    /**
     * A dash-separated id becomes a comma-separated list, e.g. "a-b-c" gives "a,b,c". An id
     * without a dash, including the default empty string, is sent unchanged.
     */
    suspend fun getEventPasses(id: String = ""): EventGsonTBPasses {
        val passId = when {
            id.contains("-") -> {
                val ids = id.split("-")
                ids.joinToString(separator = ",")
            }
            else -> {
                id
            }
        }
        return api.getTbPasses(passId)
    }

    suspend fun getDalteViaOverview(id: String, dalteViaName: String, dalteViaType: String): DalteViaOverviewResponse =
        api.getClasses(id, dalteViaType, dalteViaName)

    suspend fun getCourseDemo(testId: String, subjectId: String = ""): CourseDemoResponse =
        api.getCourseDemo(testId, subjectId)

    suspend fun getCourseEntitySpecificResponse(
        id: String,
        testOrBatch: String,
        subject: String,
        chapterId: String,
    ):
        CourseModuleResponse =
        api.getClassEntity(id, testOrBatch, subject, chapterId).applyCurTime()

    suspend fun getCourseEntitySpecificResponseByProduct(
        id: String,
        testOrBatch: String,
        subject: String,
        chapterId: String
    ):
        CourseModuleResponse =
        api.getProductEntity(id, testOrBatch, subject, chapterId).applyCurTime()

    suspend fun getCourseEntitySpecificResponseForNonCourse(
        id: String,
        testOrBatch: String,
        subject: String,
        dalteViaId: String,
        productId: String
    ):
        CourseModuleResponse =
        api.getVideo(id, subject, dalteViaId, productId, testOrBatch).applyCurTime()

    /**
     * Any Exception from the class endpoint triggers one retry with the same arguments on the
     * product endpoint. A failure there propagates to the caller. curTime is applied to whichever
     * response succeeded.
     */
    suspend fun getCourseEntitySpecificResponseWithSafeProductAPI(
        id: String,
        testOrBatch: String,
        subject: String,
        chapterId: String,
    ): CourseModuleResponse = (
        try {
            api.getClassEntity(id, testOrBatch, subject, chapterId)
        } catch (e: Exception) {
            // fall back to the product based endpoint
            api.getProductEntity(id, testOrBatch, subject, chapterId)
        }
        ).applyCurTime()

    suspend fun getEntityDetails(
        id: String,
        testOrBatch: String,
        subject: String,
        chapterId: String,
    ): CourseModuleResponse =
        api.getClassEntity(id, testOrBatch, subject, chapterId).applyCurTime()

    suspend fun getLessonProgress(id: String): GetLessonProgress = api.getLessonProgress(id)

    /**
     * Runs on ioDispatcher and awaits the async fetch before building. The result is null whenever
     * buildPass finds no product.
     */
    suspend fun getPass(id: String): TBPass? = withContext(ioDispatcher) {
        val passResponse = async(block = PassProductResponseContinuation(this@ProductsRepo, id))
        buildPass(passResponse.await())
    }

    /**
     * Returns an Rx Single rather than suspending, and always sends the fixed projection from
     * getProductProjection.
     */
    fun getCourseByTestSeries(testSeriesId: String): Single<CourseResponse> =
        api.getProductCourse(testSeriesId, getProductProjection())

    /**
     * A fixed JSON projection naming the product's cost and oldCost fields.
     */
    private fun getProductProjection(): String {
        return "{\"product\":{\"cost\":1,\"oldCost\":1}}"
    }

    suspend fun getProductDetails(id: String): CourseResponse = withContext(ioDispatcher) {
        val response = async(block = ProductDetailsContinuation(this@ProductsRepo, id))
        response.await()
    }

    suspend fun getProductPromotion(id: String, deviceType: String): ProductResponseModel =
        api.getProductDetails(id, deviceType)

    /**
     * The block passed to withContext runs on ioDispatcher, and its result is returned directly.
     */
    suspend fun getPurchasedGoals(): List<String> = withContext(ioDispatcher, PurchasedGoalsContinuation())

    suspend fun getSubjectFilter(
        id: String,
        isFilter: Boolean = false,
        isSuper: String = "",
    ): SubjectFilterResponse =
        api.getProductSubjects(id, isFilter, isSuper)

    /**
     * Unlike getSubjectFilter, the caller supplies the projection, and the result comes back as a
     * Single.
     */
    fun getSubjectFilterRx(
        productId: String,
        isFilter: Boolean,
        projection: String,
    ): Single<SubjectFilterResponse> =
        api.getSubjectFilter(productId, isFilter, projection)

    /**
     * Returns null when data or its product is null. Offers and durationDesc are set only when
     * both offers and product exist; otherwise the product is returned as received. For example, a
     * validity that DateUtils2 turns into 30 yields "30 Days".
     */
    private fun buildPass(passData: PassProductResponse): TBPass? {
        var pass: TBPass? = null
        val passProductData: PassProductData? = passData.data
        if (passProductData != null) {
            pass = passProductData.product
            val resOffers = passProductData.offers
            if (resOffers != null) {
                val offers = buildOffers(resOffers)
                if (pass != null) {
                    pass.offers = offers

                    pass.durationDesc =
                        DateUtils2.getDurationInDays(pass.validity).toString() + " Days"
                }
            }
        }
        return pass
    }

    /**
     * Copies a stateHandling Offers into a new passes Offers. A null productName becomes "", and a
     * null isBestOffer defaults to true. Lightning and normal deals are copied only when present;
     * otherwise the fresh object's defaults are kept.
     */
    private fun buildOffers(offers: com.dornerio.tbapp.models.stateHandling.course.Offers): com.dornerio.tbapp.models.passes.Offers {
        val offers1 = com.dornerio.tbapp.models.passes.Offers()
        offers1.id = offers.id
        offers1.productId = offers.productId
        offers1.productName = offers.productName as String? ?: ""
        offers1.offerStartTime = offers.offerStartTime
        offers1.offerEndTime = offers.offerEndTime
        offers1.stage = offers.stage
        offers1.setIsBestOffer(offers.isBestOffer ?: true)
        offers.lightningDeal?.let {
            offers1.lightningDeal = com.dornerio.tbapp.models.passes.LightningDeal().apply {
                startTime = it.startTime
                endTime = it.endTime
            }
        }
        offers.normalDeal?.let {
            offers1.normalDeal = com.dornerio.tbapp.models.passes.NormalDeal().apply {
                startTime = it.startTime
                endTime = it.endTime
            }
        }
        return offers1
    }

    /**
     * Copies the response's top-level curTime into data and into each next activity, skipping
     * absent activities. The receiver is changed in place and then returned for chaining.
     */
    private fun CourseModuleResponse.applyCurTime(): CourseModuleResponse {
        data.nextActivity?.curTime = curTime
        data.nextScheduledActivity?.curTime = curTime
        data.curTime = curTime
        return this
    }
}

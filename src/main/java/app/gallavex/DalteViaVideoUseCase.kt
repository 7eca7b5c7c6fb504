/*
 * Builds a cold flow that, when collected, fetches an entity's name and first instructor, then
 * that instructor's educator profile, goal metadata, video feedbacks, purchase state, the
 * educator's courses and, for an inactive goal, a discount coupon. The instructor id from the
 * first fetch decides whether the profile and courses are requested at all. A null goalId skips
 * the goal-scoped fetches, leaving those fields null. The results go into one
 * DalteViaVideoUiState, emitted once as a success.
 */
package app.gallavex

import app.course.GetObreDexDiscountOfferCouponUseCase
import app.course.progress.GoalPassUtils
import app.course.state.DalteViaVideoUiState
import app.educator.model.EducatorPitchPoint
import app.educator.model.SubjectWiseEducatorModel
import app.educator.usecase.EducatorCoursesUseCase
import app.educator.usecase.PurchaseStateUseCase
import app.entity.EntityInfo
import app.feedback2.FeedbackRepositoryWrapper
import app.repo.educator.EducatorRepository
import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.dynamicCoupons.ObreDexDiscountOfferCouponModel
import com.dornerio.tbapp.models.feedback.FeedbackRequestParams
import com.dornerio.tbapp.models.tb_super.faculty.GoalFaculty
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.ProductsRepo
import goalinfo.GetGoalInfoUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Gathers the data for a video screen into one DalteViaVideoUiState. The fetches run one after
 * another inside a single flow, so a failure in any of them ends the flow with one
 * RequestResult.Error and no partial state.
 */
class DalteViaVideoUseCase(
    val purchaseStateUseCase: PurchaseStateUseCase,
    val goalInfoUseCase: GetGoalInfoUseCase,
    private val educatorRepository: EducatorRepository,
    private val coursesUseCase: EducatorCoursesUseCase,
    private val productsRepo: ProductsRepo,
    private val feedbackUseCase: FeedbackRepositoryWrapper,
    private val obreDexDiscountOfferCouponUseCase: GetObreDexDiscountOfferCouponUseCase,
) {
    /**
     * Calling this only builds the flow, so no request runs until it is collected, and each new
     * collection repeats every fetch.
     */
    suspend operator fun invoke(entityId:String,entityType : String,parentId:String,goalId:String?,entityString:String): Flow<RequestResult<Any>> {
        return flow<RequestResult<Any>> {
            // The projection string asks only for the entity's instructors and name, and
            // entityString is passed through unchanged.
            val info = productsRepo.getCourseEntitySpecificResponseForNonCourse(entityId, "{ \"entity\":{ \"instructors\":1, \"name\":1 }}", entityType, parentId,entityString)
            val entity = info.data.entity
            val entityInfo = EntityInfo(entity.name)

            // Only the first listed instructor counts; an empty or null list leaves insId null.
            val ins = entity.instructors?.firstOrNull()
            val insId = ins?.id

            val educator = if (ins != null && insId != null) {
                // A null goalId is sent as an empty string rather than skipping this lookup.
                val faculty: GoalFaculty? = educatorRepository.getIndividualEducator(goalId = goalId ?: "", educatorSlug = "", facultyId = insId)
                // If the repository finds no faculty, educator stays null instead of failing the
                // flow.
                faculty?.let {
                    SubjectWiseEducatorModel(
                        it.facultyId,
                        it.properties.name,
                        it.properties.photo,
                        it.properties.shortBio,
                        it.marketingProperties.pitch?.map { pitch -> EducatorPitchPoint(pitch.count, pitch.type) },
                        false,
                        it.properties.subjects,
                        it.properties.designation,
                        it.properties.coaching ?: "",
                    )
                }
            } else { null }

            // The projection limits the goal response to its id, title, pitch, icon, PDFs and
            // allowed payment partners.
            val goalInfo = goalId?.let { goalInfoUseCase.getGoalInfo(it, "{ \"goal\": { \"_id\": 1, \"properties\": { \"currPdf\": 1, \"title\": 1, \"pitch\": 1, \"icon\": 1, \"allowedPaymentPartners\":1 },\"currPdf\":1,\"brochurePdf\":1} }",) }

            // Feedbacks are requested for this entity id in the "entities" collection with type
            // and innerType both set to Video, whether or not a goal is given.
            val feedbacksResult = feedbackUseCase.fetchFeedbacks(FeedbackRequestParams(docId = entityId, collection = "entities", type = "Video", innerType = "Video"),)

            val purchaseState = goalId?.let { purchaseStateUseCase.getPurchaseState(it) }

            // Courses need both a goal and an instructor id; the projection keeps only card fields
            // such as title, logo, features and badges.
            val coursesResult = if (goalId != null && insId != null) { coursesUseCase.getEducatorCourses(insId, goalId, "0", "", "{\n  \"classes\": {\n    \"coachingName\": 1,\n    \"_id\": 1,\n    \"titles\": 1,\n    \"courseLogo\": 1,\n    \"classInfo\": {\n      \"classFeature\": {\n        \"features\": {\n          \"type\": 1,\n          \"count\": 1\n        }\n      }\n    },\n    \"classProperties\":{\n      \"courseBadge\":1,\n      \"courseCardBadgeDetails\":1,\n      \"languagesTags\":{\n        \"title\":1\n      }\n    }\n  }\n}",) } else { null }

            // The discount coupon is only fetched while the goal is not active
            var discountOfferCoupon: ObreDexDiscountOfferCouponModel? = null
            if(goalId!=null && !GoalPassUtils.isGoalActive(goalId)) discountOfferCoupon = obreDexDiscountOfferCouponUseCase(goalId)

            val feedbacks: Feedbacks = feedbacksResult
            var hideFeedback: Boolean = true

            // Both a null and an empty data list keep the feedback section hidden.
            if(!feedbacks.data.isNullOrEmpty() ){
                hideFeedback = false
            }
            // showFeedbackComponent is the inverse of hideFeedback, so it is true only when at
            // least one feedback came back.
            emit(RequestResult.Success(DalteViaVideoUiState(
                purchaseState = purchaseState,
                goalMeta = goalInfo,
                educatorProfile = educator,
                entityInfo = entityInfo,
                courses = coursesResult,
                showFeedbackComponent = hideFeedback != true,
                coupon = discountOfferCoupon
            )))
        }.catch { emit(RequestResult.Error(it)) }
    }
}

/*
 * Builds the data for one course detail page and emits it as a single result. Invoke calls the
 * injected use cases one after another: overview, free demo lessons, access state, goal info,
 * syllabus and coupon. It then assembles a DalteViaPageUiModel and adjusts it according to the
 * access state. An Exception thrown by any of these calls is caught and emitted as an error in
 * place of the model.
 */
package app.course

import app.educator.usecase.CheapestSubscriptionUseCase
import app.prefs.ComponentStateRepo
import app.ui.dalteVia.DalteViaState
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.tb_super.goalpage.PayIn3ComponentUIModel
import com.dornerio.tbapp.models.tb_super.payInEMI.PayInEMIComponentDetails
import com.dornerio.tbapp.network.RequestResult
import goalinfo.GetGoalInfoUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import daltevia.model.DalteViaPageUiModel

class GetDalteViaDetailsUseCase(
    private val superSyllabusUseCase: GetCourseSyllabusUseCase,
    private val freeDemoDetailsUseCase: FreeDemoLessonsUseCase,
    private val cheapestSubscriptionForGoalUseCase: CheapestSubscriptionUseCase,
    private val draveToUseCase: DraveToUseCase,
    private val dalteViaOverviewUseCase: GetDalteViaOverviewUseCase,
    private val accessInfoUseCase: GetCourseAccessInfoUseCase,
    private val goalInfoUseCase: GetGoalInfoUseCase,
    private val obreDexDiscountOfferCouponUseCase: GetObreDexDiscountOfferCouponUseCase
) {
    /**
     * The work runs inside the flow builder, so nothing is fetched until the flow is collected,
     * and each collection repeats every call.
     */
    suspend operator fun invoke(dalteviaId: String, goalSlug: String): Flow<RequestResult<Any>> = flow {
        val result: RequestResult<Any> = try {

            // The string is a JSON object listing the class fields to request, each marked with 1.
            val courseDetails = dalteViaOverviewUseCase(dalteviaId, goalSlug, "{ \"classes\":{ \"purchaseInfo\":1, \"titles\":1,\"coachingName\":1,\"promoEntityLessonId\":1, \"classInfo\":{ \"classFeature\":{ \"features\":{ \"type\":1, \"count\":1 } }, \"faqs\":1, \"promotedMedia\":1 }, \"classProperties\":{ \"languageInfo\":1, \"languagesTags\":1, \"materialLangInfo\":1, \"curriculum\":{ \"url\":1 } } } }")
            val freeDemoList = freeDemoDetailsUseCase.fetchFreeDemoLessons(dalteviaId)

            val dalteViaState = accessInfoUseCase.invoke(dalteviaId)
            val goalMetaInfo = goalInfoUseCase.getGoalInfo(goalSlug, "{ \"goal\": { \"_id\": 1, \"properties\": { \"currPdf\": 1, \"title\": 1, \"pitch\": 1, \"icon\": 1, \"allowedPaymentPartners\":1 },\"currPdf\":1,\"brochurePdf\":1} }")


            //check for supersyllabus api hit
            var syllabusUIList = superSyllabusUseCase.fetchSyllabus(dalteviaId, goalSlug, "")
            // The syllabus is first fetched with an empty goal id. When goal info has a non-empty
            // goal id it is fetched again with that id, and the first result is discarded.
            if (goalMetaInfo?.goalId?.isNotEmpty() == true) {
                syllabusUIList =
                    superSyllabusUseCase.fetchSyllabus(dalteviaId, goalSlug, goalMetaInfo.goalId)
            }
            // goalSlug is a non-null String, so this only checks for empty. An empty slug yields a
            // null coupon without calling the coupon use case.
            val bestCoupon =
                if (goalSlug.isNullOrEmpty()) null else obreDexDiscountOfferCouponUseCase(
                    goalSlug
                )

            var payIn3ComponentUIModel: PayIn3ComponentUIModel? = null
            val payInEMIComponentDetails: PayInEMIComponentDetails? =
                AppRemoteConfig.getInstance().payInEmiComponentDetails
            // The pay-in-3 model is built only when remote config marks the EMI component visible,
            // the goal id is non-empty, the partner list is non-empty and the slug is non-empty.
            // Otherwise it stays null.
            if (payInEMIComponentDetails?.isVisible == true && goalMetaInfo?.goalId?.isNotEmpty() == true) {
                if (goalMetaInfo.payIn3Partner != null && goalMetaInfo.payIn3Partner!!.isNotEmpty() && !goalSlug.isNullOrEmpty()
                ) {
                    payIn3ComponentUIModel =
                        PayIn3ComponentUIModel(
                            goalTitle = goalMetaInfo.goalTitle,
                            goalId = goalSlug,
                            paymentPartners = goalMetaInfo.payIn3Partner!!
                        )
                }
            }

            val dalteViaModel = DalteViaPageUiModel(
                syllabusList = syllabusUIList,
                lessonsList = freeDemoList,
                courseOverView = courseDetails,
                goalMeta = goalMetaInfo,
                faqModel = courseDetails?.faqItemModel,
                promoEntityLessonId = courseDetails?.promoEntityLessonId,
                bestCoupon = bestCoupon,
                curriculumPdfs = goalMetaInfo?.currPdf?.currPdf,
                payInEMIComponent = payIn3ComponentUIModel
            )

            // ShowSubscription attaches the cheapest subscription, GoToDashboard and EnrollNow
            // each set their flag, and any other state leaves the model as built. copy keeps all
            // other fields.
            val modifiedDalteViaModel: DalteViaPageUiModel = if (dalteViaState is DalteViaState.ShowSubscription) {
                // A missing urgency-strip component state counts as not visible.
                val isMRPCustomBatchEnabled =
                    ComponentStateRepo.findComponentState("goalPageUrgencyStrip")?.let {
                        it.isVisible
                    } ?: false
                // The flag and its negation are passed together, so exactly one is true. For
                // example, a visible strip gives (goalSlug, true, false).
                val cheapestSubscription =
                    cheapestSubscriptionForGoalUseCase.getCheapestSubscription(
                        goalSlug,
                        isMRPCustomBatchEnabled,
                        !isMRPCustomBatchEnabled
                    )
                dalteViaModel.copy(goalSubscription = cheapestSubscription)
            } else if (dalteViaState is DalteViaState.GoToDashboard) {
                dalteViaModel.copy(showGoToCourseDashBoard = true)
            } else if (dalteViaState is DalteViaState.EnrollNow) {
                dalteViaModel.copy(showEnrollNow = true)
            } else {
                dalteViaModel
            }

            RequestResult.Success(modifiedDalteViaModel)
        } catch (e: Exception) {
            RequestResult.Error(e)
        }
        // emit sits outside the try, so a failure while emitting is not turned into
        // RequestResult.Error.
        emit(result)
    }
}

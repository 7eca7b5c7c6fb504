/*
 * Hosts a Compose screen for one video entity under a parent item, with educator-profile,
 * goal-subscription and feedback flows. Its ids come only from the arguments bundle written by
 * newInstance, which setupCompose copies into fields. renderContent composes ZalteTiaEntry only
 * when parentId, entityId and parentType are all set. Callbacks from that composable come back
 * here to open a YouTube dialog, the feedback sheet or the goal subscription sheet. The two lazily
 * created, fragment-scoped view models receive goal-join, tab, orientation and page-visit events,
 * and the screen is kept on from view creation until the view is destroyed.
 */
package com.dornerio.tbapp.tb_super.ui.course.garviNor

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.coupon.ui.ZalteTiaEntry
import app.course.GetEducatorProfileBottomSheetUseCase
import app.course.GetObreDexDiscountOfferCouponUseCase
import app.educator.usecase.CheapestSubscriptionUseCase
import app.educator.usecase.EducatorCoursesUseCase
import app.educator.usecase.EducatorFollowStatusUseCase
import app.educator.usecase.FacultyProfileUseCase
import app.educator.usecase.PurchaseStateUseCase
import app.feedback2.FeedbackRepositoryWrapper
import app.goal.usecases.ClassFeatureCounter
import app.garvinor.viewmodels.DalteViaVideoViewModel
import app.repo.educator.EducatorRepository
import app.evmevio.GoalSubscriptionPageRepo
import app.gallavex.GetZalteTiaTabScreenUseCase
import app.gallavex.DalteViaVideoUseCase
import com.dornerio.tbapp.base_tb_super.goalsubscription.GoalSubscriptionBottomSheet
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetDialogFragment
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetExtras
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackExtras
import com.dornerio.tbapp.repo.repositories.CommonFeedbackRepository
import com.dornerio.tbapp.repo.repositories.ProductsRepo
import com.dornerio.tbapp.repo.repositories.CoursesRepository
import com.dornerio.ui_kit.base.BaseComposeFragment
import com.dornerio.video_module.youtube.YoutubePlayerDialogFragment
import educator.profile.EducatorProfileViewModel
import goalinfo.GetGoalInfoUseCase
import app.paging.ViewModelFactory

class DalteViaVideoFragment : BaseComposeFragment() {

    val goalTitle = ""
    /**
     * Filled from arguments in setupCompose and may stay null; then onResume posts no page visit,
     * but the screen still renders with a null goal id.
     */
    private var goalId: String? = null
    /**
     * Must be non-null, together with entityId and parentType, for renderContent to compose
     * anything; it is also sent as pid with feedback and as the dalteviaId of join-goal leads.
     */
    private var parentId: String? = null
    private var entityId: String? = null
    private var parentType: String? = null
    private var promoEntityId: String? = null
    /**
     * Holds the most recently shown subscription sheet; each showGoalSheet call replaces it with a
     * new instance.
     */
    private var goalSubscriptionBottomSheet: GoalSubscriptionBottomSheet? = null

    /**
     * Created on first access and scoped to this fragment's ViewModelStore, so it outlives
     * configuration changes; the factory builds its repository graph only when no stored instance
     * exists.
     */
    val educatorProfileViewModel by viewModels<EducatorProfileViewModel>(
        factoryProducer = {
            ViewModelFactory(EducatorProfileViewModel::class) {
                EducatorProfileViewModel(
                    GetEducatorProfileBottomSheetUseCase(
                        FacultyProfileUseCase(EducatorRepository()),
                        PurchaseStateUseCase(CheapestSubscriptionUseCase(GoalSubscriptionPageRepo())),
                        GetGoalInfoUseCase(GoalSubscriptionPageRepo())
                    ),
                    EducatorFollowStatusUseCase(EducatorRepository())
                )
            }
        }
    )

    /**
     * Same scoping as above; each use case gets its own GoalSubscriptionPageRepo, ProductsRepo and
     * EducatorCoursesUseCase instances, and none are shared.
     */
    val dalteViaVideoViewModel by viewModels<DalteViaVideoViewModel>(
        factoryProducer = {
            ViewModelFactory(DalteViaVideoViewModel::class) {
                DalteViaVideoViewModel(
                    DalteViaVideoUseCase(
                        PurchaseStateUseCase(CheapestSubscriptionUseCase(GoalSubscriptionPageRepo())),
                        GetGoalInfoUseCase(GoalSubscriptionPageRepo()),
                        EducatorRepository(),
                        EducatorCoursesUseCase(CoursesRepository(), ClassFeatureCounter()),
                        ProductsRepo(),
                        FeedbackRepositoryWrapper(CommonFeedbackRepository()),
                        GetObreDexDiscountOfferCouponUseCase(
                            GoalSubscriptionPageRepo()
                        )
                    ),
                    GetZalteTiaTabScreenUseCase(
                        PurchaseStateUseCase(CheapestSubscriptionUseCase(GoalSubscriptionPageRepo())),
                        GetGoalInfoUseCase(GoalSubscriptionPageRepo()),
                        ProductsRepo()
                    ),
                    EducatorCoursesUseCase(CoursesRepository(), ClassFeatureCounter())
                )
            }
        }
    )

    private fun setScreenSecure() {
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * Does nothing when goalId is null. Otherwise the sheet is shown only if an activity is
     * attached, but the join-goal lead is posted either way, with the parent id as dalteviaId.
     */
    private fun openGoalSubscription(
        goalId: String?,
        name: String,
        couponCode: String,
        dalteviaId: String
    ) {
        goalId?.let {
            activity?.let { activity -> showGoalSheet(activity, it, name, couponCode) }
            dalteViaVideoViewModel.postJoinGoalLead(goalId, dalteviaId)
        }
    }

    /**
     * entityId!! holds because this is reached only through the onGive callback in renderContent,
     * which composes ZalteTiaEntry only when entityId is non-null.
     */
    private fun openFeedback(selectedRating: Int, entityName: String?) {
        // The rating comes from the composable's onGive callback; the target is this entity in the
        // "entities" collection, parentId goes as pid, and a null entity name becomes an empty
        // string.
        val configurationExtra = CommonFeedbackBottomSheetExtras().apply {
            rating = selectedRating
            commonFeedbackExtras = CommonFeedbackExtras().apply {
                setDocId(entityId!!)
                setCollection("entities")
                setType("Video")
                setInnerType("Video")
                setScreen("Live Courses")
                setEntityName(entityName ?: "")
                setPid(parentId)
            }
        }
        val feedbackLayout =
            CommonFeedbackBottomSheetDialogFragment.create(configurationExtra)
        // Shown on the parent fragment manager under the tag "feedback_sheet", not on this
        // fragment's child manager.
        feedbackLayout.show(this@DalteViaVideoFragment.parentFragmentManager, "feedback_sheet")
    }

    companion object {

        /**
         * Null ids are stored as null entries. The keys must match those read in setupCompose;
         * otherwise the field stays null, and for PARENT_ID, ENTITY_ID or PARENT_TYPE nothing
         * renders.
         */
        fun newInstance(
            goalId: String?,
            parentId: String?,
            entityId: String?,
            promoEntityId: String?,
            parentType: String?
        ): DalteViaVideoFragment {
            val bundle = Bundle().apply {
                putString("GOAL_ID", goalId)
                putString("PARENT_ID", parentId)
                putString("ENTITY_ID", entityId)
                putString("PROMO_ENTITY_ID", promoEntityId)
                putString("PARENT_TYPE", parentType)
            }
            return DalteViaVideoFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * An empty couponCode gives a plain sheet, while a non-empty one adds attribution to this
     * free-lesson page, with entityId (or an empty string) as appliedFromId. Inside each branch
     * the couponCategory test is already settled: the first branch always passes "", the second
     * "onPageComponent". onGoalSelected always passes "" and so takes the first branch.
     */
    private fun showGoalSheet(
        activity: Context,
        goalId: String,
        name: String,
        couponCode: String
    ) {
        goalSubscriptionBottomSheet = if (couponCode.isEmpty()) {
            GoalSubscriptionBottomSheet.newInstance(
                goalId = goalId,
                goalTitle = name,
                screen = "ZalteTia Free Lesson",
                couponCode = couponCode,
                couponCategory = if (couponCode.isEmpty()) "" else "onPageComponent"
            )
        } else {
            GoalSubscriptionBottomSheet.newInstance(
                goalId = goalId,
                goalTitle = name,
                screen = "ZalteTia Free Lesson",
                couponCode = couponCode,
                couponCategory = if (couponCode.isEmpty()) "" else "onPageComponent",
                appliedFromId = entityId ?: "",
                appliedFromType = "freeLessonPage",
                appliedFromFor = "goal",
                appliedFromComponent = "coupon_component"
            )
        }
        goalSubscriptionBottomSheet?.show(parentFragmentManager, "GoalSubscriptionBottomSheet")
    }

    fun onGoalJoinedChanged(goalJoined: Boolean, configuration: Configuration) {
        dalteViaVideoViewModel.setGoalJoined(goalJoined)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes the raw orientation value, for example Configuration.ORIENTATION_LANDSCAPE, to
        // the view model, which picks the tab from it. This runs only for changes that don't
        // recreate the host.
        dalteViaVideoViewModel.setSecondTabSelected(newConfig.orientation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Receives results sent under this key on the parent fragment manager once this fragment
        // is at least STARTED. The int under SELECTED_RATING, which Bundle.getInt returns as 0
        // when absent, goes to setSelectedTab.
        setFragmentResultListener("CourseVideoFragmentListenerKey") { _, bundle ->
            val result = bundle.getInt("SELECTED_RATING")
            dalteViaVideoViewModel.setSelectedTab(result)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so each return to the foreground posts another visit; it is
        // skipped when goalId is null, and a missing entityId is sent as an empty string.
        goalId?.let {
            dalteViaVideoViewModel.postSuperPageVisitedApiCall(
                "ZalteTia Free Lesson",
                it,
                entityId ?: ""
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // build flavor compared against "prod"
        if ("hpatwariProd" == "prod") {
            setScreenSecure()
        }
        // The flag is added to the host activity's window and is cleared again when this
        // fragment's view is destroyed.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroyView() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
    }

    @Composable
    override fun renderContent() {
        // goalId is passed on as is and may be null, while the nested lets below leave the screen
        // empty whenever parentId, entityId or parentType is null.
        val safeGoalId = goalId
        // safeParentId is the dalteviaId for join-goal leads from both goal callbacks, and
        // onCouponGoalSelected turns a null name into an empty string. The unnamed url callback
        // plays a video in a YouTube dialog on the child fragment manager.
        parentId?.let { safeParentId ->
            entityId?.let { safeEntityId ->
                parentType?.let { safeParentType ->
                    ZalteTiaEntry(
                        dalteViaVideoViewModel,
                        educatorProfileViewModel,
                        safeGoalId,
                        safeParentId,
                        safeEntityId,
                        promoEntityId,
                        childFragmentManager,
                        safeParentType,
                        { url ->
                            YoutubePlayerDialogFragment.newInstance(url)
                                .show(childFragmentManager, "YoutubePlayerDialogFragment")
                        },
                        onGive = { entityName, rating ->
                            openFeedback(
                                selectedRating = rating,
                                entityName = entityName
                            )
                        },
                        onGoalSelected = { goalId, name ->
                            openGoalSubscription(
                                goalId = goalId,
                                name = name,
                                couponCode = "",
                                dalteviaId = safeParentId
                            )
                        },
                        onCouponGoalSelected = { goalId, name, couponCode ->
                            openGoalSubscription(
                                goalId = goalId,
                                name = name.orEmpty(),
                                couponCode = couponCode,
                                dalteviaId = safeParentId
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Copies the five ids from arguments into fields; fragment arguments are restored with the
     * fragment, so rereading them after recreation gives the same ids.
     */
    override fun setupCompose() {
        goalId = arguments?.getString("GOAL_ID")
        parentId = arguments?.getString("PARENT_ID")
        entityId = arguments?.getString("ENTITY_ID")
        parentType = arguments?.getString("PARENT_TYPE")
        promoEntityId = arguments?.getString("PROMO_ENTITY_ID")
    }
}

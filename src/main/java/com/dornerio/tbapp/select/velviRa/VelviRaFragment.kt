package com.dornerio.tbapp.select.velviRa

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseVideoScreenAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.draveTo.DraveToBottomSheet
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.course.Target
import com.dornerio.tbapp.models.course.demo.RegisterModuleBody
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.velviRa.Curriculum
import com.dornerio.tbapp.models.velviRa.Emi
import com.dornerio.tbapp.models.velviRa.remoteConfig.VelviRaConfiguration
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.velviRa.enrollNowPopUp.EnrollNowBottomSheet
import com.dornerio.tbapp.select.velviRa.viewHolders.RequestACallBack2Fragment
import com.dornerio.tbapp.ui.R as UiR
import com.dornerio.video_module.SimpleExoPlayerFragment
import com.dornerio.video_module.videoPlayer.SimpleExoBundle
import app.analytics.events.ViewItemEvent
import app.analytics.events.DemoModuleViewedEvent
import app.analytics.events.ViewItemListEvent
import app.analytics.PassCheckoutEventBuilder
import app.analytics.ItemViewEvent
import app.analytics.CurriculumSelectionListener
import eventattributes.DemoClickAttributes
import app.coupon3.CouponCodeViewModel
import coupon.CouponSharedViewModel
import app.prefs.AppPrefs
import app.course.unpurchased.CourseViewModel
import app.course.unpurchased.CourseDemoViewModel
import app.course.unpurchased.CourseDemoReminderViewModel
import velvira.VelviRaAdapter
import velvira.VelviRaViewModel
import viewmodels.EmiAccessViewModel
import tracker.AnalyticsTracker
import app.paging.ViewModelFactory
import app.analytics.ContactInfo
import app.analytics.CourseEventAttributes
import app.analytics.PaymentDetails
import app.analytics.PaymentTypeSelectedEventAttributes
import app.analytics.ProductDetails
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.coupon.CouponDetailsEvent
import com.dornerio.tbapp.models.velviRa.DownloadCurriculumPostEventResponse
import com.dornerio.tbapp.models.velviRa.DraveToList
import com.dornerio.tbapp.models.calveDex.PricingAndEmiDataModel
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import app.coupon3.CouponViewModel
import app.analytics.events.CouponUsedEvent
import app.analytics.events.PaymentTypeSelectedEvent
import app.analytics.events.SelectDemoStartedEvent
import app.analytics.events.SkillDemoViewedEvent
import app.lead.LeadData
import app.lead.LeadGenerator
import java.net.URLEncoder
import java.util.ArrayList
import android.graphics.Paint
import android.widget.Toast
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.bundles.DraveToBundle
import com.dornerio.tbapp.models.coupon.CouponData
import com.dornerio.tbapp.models.course.demo.RegisterModuleResponse
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.referral.ReferInformationItem
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedLessonItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedLiveClassItemViewType
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.select.R as SelectR
import com.dornerio.tbapp.select.selectCourseCurriculum.activity.SelectCourseCurriculumActivity
import app.ui3.Event
import com.dornerio.tbapp.repo.repositories.CouponRepo
import app.paging.toLiveData
import toast.ToastHelper
import android.content.pm.ActivityInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener
import com.dornerio.tbapp.analytics.IntercomUserUpdater
import com.dornerio.tbapp.base.FullScreenHelper
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.BlueButtonViewType
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.velviRa.FreeDemoTitle
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SelectDemoModules
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilter
import com.dornerio.tbapp.models.select.demo.SelectDemoViewAll
import com.dornerio.tbapp.models.viewType.TBSelectCourseCategoryTitle
import com.dornerio.tbapp.select.testbookSelect.views.fragments.NewBatchesRequestACallDialogFragment
import app.analytics.BaseEventAttributes
import app.analytics.ChatMessageDetails
import app.analytics.OrderDraft
import app.analytics.events.CourseCurriculumClickedEvent
import app.analytics.events.AddToWishlistEvent
import app.analytics.events.UserClickEvent
import io.intercom.android.sdk.UserAttributes
import app.masterclass.SectionLabelName
import app.analytics.EmiAvailabilityCheckedEventAttributes
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller
import com.dornerio.tbapp.analytics.analytics_events.attributes.VelviRaFeatureImagesAttributes
import com.dornerio.tbapp.models.course.VelviRaPageComponentTitleInfo
import com.dornerio.tbapp.models.velviRa.VelviRaInfo
import com.dornerio.tbapp.models.offers.Offer
import com.dornerio.tbapp.models.calveDex.CalveDexCourseTitleInfo
import app.analytics.events.VelviRaFeatureImagesViewedEvent
import app.analytics.events.EmiAvailabilityCheckedEvent
import app.course.progress.GoalPassUtils
import sellingcomponents.SellingPageComponent
import java.util.Date
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import app.course.unpurchased.CourseDemoViewModelFactory
import velvira.VelviRaPageItemDecoration
import android.widget.Button
import android.widget.LinearLayout
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectDemoDownloadCurriculumEventAttributes
import com.dornerio.tbapp.libs.DateUtils
import com.dornerio.tbapp.models.velviRa.CounsellingClickEvent
import com.dornerio.tbapp.models.velviRa.CurriculumDownloadClickEvent
import com.dornerio.tbapp.models.velviRa.SelectExploreEvent
import app.analytics.LiveLearnCourse
import app.analytics.LiveLearnCourseAttributes
import app.analytics.events.InterestedInLearnCourseEvent
import app.analytics.events.LearnCourseEnrollNowEvent
import app.analytics.events.PassEventInfo
import app.analytics.events.SelectDemoDownloadCurriculumEvent
import analytics.skill.placement.BookNowEvent
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener
import com.dornerio.tbapp.base.AspectRatioImageView
import com.dornerio.tbapp.models.viewType.ModuleListViewType
import com.dornerio.tbapp.network.NetworkUtils2
import app.analytics.QuadEventAttributes
import app.analytics.events.LearnCoursePageEvent
import app.analytics.events.ReportedQuestionsScreenEvent
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.params.DailyQuizAnalysisActivityParams
import com.dornerio.tbapp.models.params.DailyQuizAttemptActivityParams
import com.dornerio.tbapp.models.params.LessonExploreActivityParams
import com.dornerio.tbapp.models.params.SymeVanActivityParams
import com.dornerio.tbapp.models.params.IxbeVexVideosActivityParams
import com.dornerio.tbapp.models.params.TestAnalysisActivityParams
import com.dornerio.tbapp.models.params.TestQuestionsActivityParams
import kotlin.Pair
import app.course.holder.BaseCourseModule
import app.course.progress.ProgressTags
import androidx.lifecycle.Lifecycle
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectLiveCoachingVisitedAttributes
import com.dornerio.tbapp.masterclass.ui.allSeries.AllMasterclassSeriesActivity
import com.dornerio.tbapp.network.RetrofitErrorUtils
import eventattributes.AppBarBinding
import app.analytics.CourseFaqClickedEventAttributes
import app.analytics.CustomerRecord
import app.analytics.FormFields
import app.analytics.TimedMessage
import app.analytics.events.CourseFaqClickedEvent
import app.analytics.events.LearnCourseNewBatchRequestEvent
import app.analytics.events.LearnCourseOldBatchVisitedEvent
import events.SelectIndividualPageActivityEvent
import events.SelectLiveCoachingVisitedEvent
import app.analytics.events.SelectPageLongDurationVisitEvent
import app.search.SearchClickBody
import retrofit2.HttpException
import android.app.Activity
import android.content.Context
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.analytics.MetricEventAttributes
import app.analytics.ListingState
import com.dornerio.tbapp.analytics.analytics_events.attributes.SkillCourseVisitedEventAttributes
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.course.Data
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.params.DalteViaActivityParams
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment.CouponAppliedSuccessfulDialog as CouponAppliedDialog
import app.analytics.events.CustomPageViewEvent
import app.analytics.events.SkillCourseVisitedEvent
import app.analytics.events.ViewCartEvent
import app.analytics.events.ViewContentEvent
import app.analytics.events4.CourseEvent
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.youtube.player.YouTubeInitializationResult
import com.dornerio.tbapp.models.ViewClickedEvent
import com.dornerio.tbapp.models.course.FeaturesImageViewedModel
import com.dornerio.tbapp.models.course.Instructor
import com.dornerio.tbapp.models.velviRa.BuyCourseEvent
import com.dornerio.tbapp.models.velviRa.EnrollNowEvent
import com.dornerio.tbapp.models.velviRa.FeaturesClickModel
import com.dornerio.tbapp.select.velviRa.skillBottomCurtain.SkillMiniBottomCurtainBottomSheet
import com.dornerio.tbapp.selectAndPassPostPaymentScreen.activity.PostEnrollmentInfoActivity
import com.dornerio.video_module.SimpleExoPlayerDialogFragment
import coursedetails.CourseDetailsRepository
import de.greenrobot.event.EventBus
import app.course.holder.FaqClickEvent
import app.layouts.CourseDetailBindingBase

/**
 * Besides hosting the page, it implements YouTube's OnInitializedListener (onInitializationSuccess
 * and onInitializationFailure near the end). Its onEventMainThread overloads are the handlers that
 * EventBus, registered in onStart, calls on the main thread.
 */
open class VelviRaFragment : BaseFragment(), com.google.android.youtube.player.YouTubePlayer.OnInitializedListener {

    /**
     * Set by handleCourseSuccess on the first load only, and cleared again by
     * observeCouponLiveData. As a result, showBuyCourseViews registers the coupon observers once
     * after that first load and not again on later reloads from onResume. refreshItemList also
     * requires this flag.
     */
    private var isCourseLoaded = false
    private var curriculumSelectionListener: CurriculumSelectionListener? = null
    private var velviRaConfiguration: VelviRaConfiguration? = null
    private var exoPlayerFragment: SimpleExoPlayerFragment? = null
    /**
     * refreshItemList rebuilds the list only when this flag and isCourseLoaded are both true.
     */
    private var isCurriculumLoaded = false
    private var requestCallBackFragment: RequestACallBack2Fragment? = null
    private var isCallBackRequested = false
    private var enrollDialogFragment: VelviRaEnrollDialogFragment? = null
    private var selectedCurriculum: Curriculum? = null
    private var expandedCurriculum: Curriculum? = null
    /**
     * Passed as the isSkillCourse field of the pricing-FAQ titles that the scroll and tab
     * listeners compare rows against. The skill-course branches elsewhere in the class read
     * skillCourse instead, which the arguments and each loaded product set.
     */
    private var isSkillCourse: Boolean = false
    /**
     * The view model's course response as last read by clearCouponState. refreshEmis,
     * setupStartDemoButton and hideAppliedCouponViews read this copy instead of asking the view
     * model again.
     */
    private var courseResponse: CourseResponse? = null
    /**
     * Passed to the enroll dialog under the key pre_filled_coupon_code.
     */
    private var prefilledCouponCode: String? = null
    lateinit var couponCodeViewModel: CouponCodeViewModel
    /**
     * Assigned in clearCouponState from the view model's response. sendFeatureImageEvent,
     * sendDemoDownloadEvent, hideAppliedCouponViews and resetCourseViews check isInitialized
     * before reading it. The analytics helpers that read product.titles directly depend on a
     * course having loaded first.
     */
    lateinit var product: Product
    /**
     * targetTitle, targetId and the group and super-group fields below are written by
     * sendDemoModuleViewedEvent just before it logs the demo event. Each one is set to an empty
     * string when the product's matching list is null.
     */
    lateinit var targetTitle: String
    lateinit var demoReminderViewModel: CourseDemoReminderViewModel
    lateinit var targetId: String
    /**
     * Scoped to this fragment. Its bundle holds the module that was last clicked, which
     * onModuleClicked, the demo analytics builders and openDemoPractice read.
     */
    private lateinit var courseDemoViewModel: CourseDemoViewModel
    lateinit var targetGroupTitle: String
    /**
     * Activity-scoped and set in initViewModel7. It holds the applied coupon code and the coupon
     * LiveData that observeCouponLiveData watches, and the adapter receives the same instance.
     */
    private lateinit var couponSharedViewModel: CouponSharedViewModel
    lateinit var targetGroupId: String
    lateinit var superGroupTitle: String
    lateinit var superGroupId: String
    lateinit var productType: String
    private var isPageViewTracked = false
    private var isVideoStarted = false
    private var isTimerRunning = false
    /**
     * Built by startCountdown during init, with a length taken from remote config. onResume starts
     * it and onPause cancels it, so init must have run before the first onResume.
     */
    lateinit var countDownTimer: CountDownTimer
    private var isTimerFinished = false
    /**
     * Activity-scoped through CourseDemoViewModelFactory. It serves the module list, module
     * reminder registration and the share-link request.
     */
    lateinit var courseViewModel: CourseViewModel
    private var draveToBottomSheet: DraveToBottomSheet? = null
    private var isDraveToShown = false
    /**
     * Created by initAdapter, which needs couponSharedViewModel and the view models from
     * initViewModels to exist already.
     */
    private lateinit var adapter: VelviRaAdapter
    /**
     * The android-youtube-player instance that handlePlayerVideo receives once the inline intro
     * player is ready.
     */
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * The loaded page. It stays unassigned until handleCourseSuccess receives a VelviRaResponse on
     * the unpurchased path. Many helpers read it without an isInitialized check, so they may only
     * run after that first load.
     */
    lateinit var velviRaResponse: VelviRaResponse

    /**
     * Created on first access through createViewModelLazy, using the store and factory that the
     * two provider objects give for this fragment. It holds the loading, bottom-sheet, EMI and
     * pre-coupon price state that the pricing methods share.
     */
    val velviRaViewModel: VelviRaViewModel by createViewModelLazy(
        VelviRaViewModel::class,
        ActivityViewModelStoreProvider(this),
        factoryProducer = ActivityViewModelFactoryProvider(this)
    )

    /**
     * The demo modules from the last module-list response, minus its first entry. refreshItems
     * copies up to eight of them into the SelectDemoModules row, and onModuleRegistered flips
     * their registered flag.
     */
    private var items: ArrayList<Any> = ArrayList<Any>()
    private val isAnalyticsConfigEnabled: Boolean = AnalyticsConfig.isEnabled()
    private val isTrackerEnabled: Boolean = AnalyticsConfig.isTrackingEnabled()
    private var selectPageLongDuration: Long? = AppRemoteConfig.getInstance().selectPageLongDuration

    /**
     * Built lazily with the activity's ViewModelProvider, so every request for this class from the
     * same activity gets one shared instance. couponViewModel below is the same object.
     */
    private val emiAccessViewModel: EmiAccessViewModel by lazy {
        val activity = requireActivity()
        ViewModelProvider(
            activity,
            ViewModelFactory(EmiAccessViewModel::class, ResourceHelperFactory(this))
        ).get(EmiAccessViewModel::class.java)
    }

    /**
     * Holds the couponCode argument, not a course id. applyProductPricing applies it as a coupon
     * for an upfront-cost product and then sets it to null. The free-demo button passes it to the
     * curriculum screen as couponCode.
     */
    private var courseId: String? = ""
    private var fromScreen: String = ""
    /**
     * Cleared on the first VelviRaResponse, so isCourseLoaded is raised only once per fragment
     * instance.
     */
    private var isFirstLoad = true
    private var courseName: String = ""
    private var entityType: String = ""

    /**
     * Logs buy-now analytics, then opens the enroll dialog with the course response and flags. A
     * single dialog instance is kept and shown only when it is not already added, so repeated taps
     * do not stack dialogs.
     */
    private fun showEnrollDialog(source: String) {
        sendBuyNowAnalytics(velviRaResponse)
        if (isSkillCourse) {
            trackCalveDexEvent("EnrollNowClicked")
        }
        // Bundle keys read by VelviRaEnrollDialogFragment: the course response from the view
        // model, the prefilled coupon, the skill flag, the career-program flag from
        // hasPredefinedProducts, and the source screen.
        val bundle = Bundle()
        val response = velviRaViewModel.getVelviRaResponse()
        bundle.putParcelable("courseResponse", response?.courseResponse)
        bundle.putString("pre_filled_coupon_code", prefilledCouponCode)
        bundle.putBoolean("isSkilledCourse", isSkillCourse)
        bundle.putBoolean("isMivoRa", hasPredefinedProducts())
        bundle.putString("from_screen", fromScreen)
        if (enrollDialogFragment == null) {
            enrollDialogFragment = VelviRaEnrollDialogFragment.newInstance(bundle)
        }
        if (enrollDialogFragment?.isAdded == false) {
            enrollDialogFragment?.show(childFragmentManager, "VelviRaEnrollDialogFragment")
        }
    }

    /**
     * Logs a ViewItemEvent for the product with quantity 1 and currency INR. value carries the old
     * cost and price the current cost, both cut to Int first; for example, 4999 and 2999 become
     * 4999.0 and 2999.0.
     */
    private fun sendViewItemEvent(response: VelviRaResponse) {
        val passCheckoutEvent = PassCheckoutEventBuilder()
        val product = response.courseResponse.data.product
        passCheckoutEvent.itemId = product.id
        passCheckoutEvent.itemName = product.titles
        passCheckoutEvent.itemCategory = "SelectCourse"
        val location = AnalyticsRouter.getCurrentScreenName()
        passCheckoutEvent.itemCategory2 = location
        passCheckoutEvent.quantity = 1L
        passCheckoutEvent.value = product.oldCost.toInt().toDouble()
        passCheckoutEvent.price = product.cost.toInt().toDouble()
        passCheckoutEvent.currency = "INR"
        AnalyticsRouter.logEvent(ViewItemEvent(passCheckoutEvent), context)
    }

    /**
     * Shown only when the remote flag is on, AppPrefs reports a popup count of zero, and the
     * product is flagged isMivoRa.
     */
    private fun showEnrollNowBottomSheet(response: VelviRaResponse) {
        val product: Product = response.courseResponse.data.product
        // Comparing with true turns a null remote-config answer into false.
        val shouldShowEnrollNowPopup: Boolean =
            AppRemoteConfig.getInstance().shouldShowEnrollNowPopup() == true
            && AppPrefs.getEnrollNowPopupCount() == 0
        if (shouldShowEnrollNowPopup) {
            val mivoRa: Boolean? = product.isMivoRa
            // Only career programs get the popup. A null isMivoRa is treated like false.
            if (mivoRa != null && mivoRa) {
                val id = product.id
                val title = product.titles
                val source = "SkillVelviRaPage"
                val dialog = EnrollNowBottomSheet.newInstance(id, title, source)
                // Shown on the parent fragment manager under the sheet's TAG, with
                // SkillVelviRaPage as the source.
                dialog.show(parentFragmentManager, EnrollNowBottomSheet.TAG)
            }
        }
    }

    /**
     * Builds the analytics attributes kept in courseEventAttributes. For targets, target groups
     * and super groups, a null list leaves both the id and the title as empty strings; otherwise
     * the product's joined id and title strings are used.
     */
    private fun buildCourseAttributes(response: VelviRaResponse): CurriculumSelectionListener {
        val attributes = CurriculumSelectionListener()
        val product = response.courseResponse.data.product
        val productName: String = product.titles
        val productID: String = product.id
        val targets: List<Target>? = product.targets
        var superGroupTitleString = ""
        val targetIDString: String
        val targetTitleString: String
        if (targets != null) {
            targetIDString = product.targetIDString
            targetTitleString = product.targetTitleString
        } else {
            targetIDString = ""
            targetTitleString = ""
        }
        val targetGroupIDString: String
        val targetGroupTitleString: String
        if (product.targetGroups != null) {
            targetGroupIDString = product.targetGroupIDString
            targetGroupTitleString = product.targetGroupTitleString
        } else {
            targetGroupIDString = ""
            targetGroupTitleString = ""
        }
        val superGroupIDString: String
        if (product.superGroups != null) {
            superGroupIDString = product.superGroupIDString
            superGroupTitleString = product.superGroupTitleString
        } else {
            superGroupIDString = ""
        }
        // The screen is fixed as SelectVelviRa, whatever the router's current screen is.
        attributes.setProductId(productID)
        attributes.setProductName(productName)
        attributes.setScreen("SelectVelviRa")
        attributes.setTargetTitle(targetTitleString)
        attributes.setTargetId(targetIDString)
        attributes.setTargetGroupTitle(targetGroupTitleString)
        attributes.setTargetGroupId(targetGroupIDString)
        attributes.setSuperGroupTitle(superGroupTitleString)
        attributes.setSuperGroupId(superGroupIDString)
        return attributes
    }

    /**
     * Unselects every EMI of the view model's product in place; the label argument is not read.
     * onTitleUpdated calls this when the EMI message becomes null.
     */
    private fun clearEmiSelection(emiLabel: String?) {
        velviRaViewModel.getVelviRaResponse()?.courseResponse?.data?.product?.emis?.forEach { emi ->
            emi.isSelected = false
        }
    }

    /**
     * Logs a ViewItemListEvent whose list holds only the given item, named after the router's
     * current screen.
     */
    private fun sendViewItemListEvent(item: Any) {
        val itemViewEvent = ItemViewEvent()
        val itemList = ArrayList<Any>()
        itemList.add(item)
        itemViewEvent.items = itemList
        val screenName = AnalyticsRouter.getCurrentScreenName()
        itemViewEvent.listName = screenName
        AnalyticsRouter.logEvent(ViewItemListEvent(itemViewEvent), context)
    }

    // Shows the coupon-applied banner on the buy bar with the saved amount in bold.
    private fun showCouponAppliedHat(product: Product) {
        // The double-bang throws when the fragment has no view, so this may only run while the
        // view exists.
        val couponHatView = view?.findViewById<View>(UiR.id.buy_course_include)!!
            .findViewById<View>(UiR.id.coupon_applied_hat_include)
        view?.findViewById<View>(UiR.id.buy_course_include)
            ?.findViewById<View>(UiR.id.coupon_applied_hat_include)
            ?.visibility = View.VISIBLE
        val layoutParams: ViewGroup.LayoutParams = view?.findViewById<View>(UiR.id.buy_course_include)!!
            .findViewById<View>(R.id.include16).layoutParams
        (layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_BOTTOM, couponHatView.id)
        val successText = view?.findViewById<View>(UiR.id.buy_course_include)!!
            .findViewById<TextView>(UiR.id.success_tv)
        successText.visibility = View.VISIBLE
        val message = getString(com.dornerio.tbapp.resource_module.R.string.claim_coupon_success)
        // The saving is the old cost minus the current cost after Int truncation. For example,
        // oldCost 5000 and cost 3500 put 1500 into the {amount} placeholder.
        val text = message.replace("{amount}", (product.oldCost.toInt() - product.cost.toInt()).toString())
        val spannable = SpannableString(text)
        // Everything from the rupee sign to the end of the text is bolded, so the message must
        // contain that sign. indexOf returns -1 without it, and setSpan rejects that start.
        val start = text.indexOf("\u20b9")
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, spannable.length, 0)
        successText.text = spannable
    }

    /**
     * Handles couponCodeApplyViewModel.couponResult. A success hands the CouponCodeResponse to the
     * shared coupon view model; an error shows its message as a toast.
     */
    private fun handleCouponResult(result: RequestResult<out Any?>) {
        when (result) {
            // Nothing is shown while a coupon loads (as in the enroll dialog).
            is RequestResult.Loading -> {}
            is RequestResult.Success -> onCouponSuccess(result.data as CouponCodeResponse)
            is RequestResult.Error -> onCouponError(result.error)
        }
    }

    private fun onCouponError(error: Throwable) {
        ToastUtils.showToast(requireContext(), error.localizedMessage)
    }

    /**
     * Packs the two strings, courseId2 and the screen attributes into a SimpleExoBundle under
     * video_player_bundle_new, the same key the instructor video uses.
     */
    private fun getVideoPlayerBundle(videoTitle: String, videoUrl: String): Bundle {
        val attributes = CourseVideoScreenAttributes(
            courseId2, courseName, "", AnalyticsRouter.getCurrentScreenName(), courseName, "", videoTitle, ""
        )
        val exoBundle = SimpleExoBundle(
            courseId2, "promotionalEntity", videoUrl, videoTitle, attributes, false, false, true
        )
        val bundle = Bundle()
        bundle.putParcelable("video_player_bundle_new", exoBundle)
        return bundle
    }

    /**
     * Converts seconds to milliseconds, so 30 becomes 30000. The timer is only built here and
     * onResume starts it. Because CountDownTimer.start always begins from the full length, every
     * resume restarts the countdown.
     */
    private fun startCountdown(seconds: Long) {
        countDownTimer = CourseCountdownTimer(seconds * 1000, this, seconds)
    }

    /**
     * The shared view model then emits the response on couponResponse. That observer passes it to
     * onGetCouponCodeResponse, which applies it to this course.
     */
    private fun onCouponSuccess(response: CouponCodeResponse) {
        couponSharedViewModel.postCouponResponse(response)
    }

    private fun getCourseType(): String {
        return if (isSkillCourse) "SelectSkillCourse" else "SelectCourse"
    }

    /**
     * With a connection available, the failure is treated as a server error (error panel, toast
     * and error event). Without one, the no-network panel is shown.
     */
    private fun onVelviRaError(result: RequestResult.Error<*>) {
        val error = result.error
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            onServerError(error)
        } else {
            onNetworkError(error)
        }
    }

    /**
     * Replaces the product's EMIs with unselected copies. When clearCouponState has kept a course
     * response, that response is logged again through bindCourseResponse.
     */
    private fun refreshEmis() {
        val sellingResponse = velviRaViewModel.getVelviRaResponse()
        if (sellingResponse != null) {
            val response = sellingResponse.courseResponse
            if (response != null) {
                val emis = ArrayList<Emi>()
                response.data?.product?.emis?.forEach { emi ->
                    emis.add(emi.copy(isSelected = false))
                }
                response.data?.product?.emis = emis
                courseResponse?.let { bindCourseResponse(it) }
            }
        }
    }

    /**
     * Null module or course ids become empty strings. onModuleClicked passes Video as
     * registrationType for live classes and Lesson for lessons.
     */
    private fun getRegisterModuleBody(bundle: UnpurchasedCourseModuleListBundle, registrationType: String): RegisterModuleBody {
        return RegisterModuleBody(bundle.moduleId ?: "", registrationType, bundle.courseId ?: "")
    }

    private fun onVelviRaLoading() {
        showLoading()
    }

    /** The product's EMIs, unselected, kept in the view model before a coupon or an enrolment changes them. */
    private fun copyEmisAndSave() {
        // Returns without touching the stored list when there is no response or no EMI list.
        val emis = velviRaViewModel.getVelviRaResponse()?.courseResponse?.data?.product?.emis ?: return
        velviRaViewModel.setEmiList(emis.map { it.copy(isSelected = false) })
    }

    /** Hands the page's current rows to the list (a copy, so the adapter sees a new list). */
    private fun submitAdapterList() {
        adapter.submitList(ArrayList(velviRaResponse.itemList))
    }

    /**
     * getCourseResponseData and getProduct read the lateinit response directly and throw if no
     * page has loaded yet.
     */
    private fun getCourseResponseData() = velviRaResponse.courseResponse.data

    @JvmName("responseProduct")
    private fun getProduct() = velviRaResponse.courseResponse.data.product

    /** Scrolls the list so that the row at position comes to its top (the tabs' section jump). */
    private fun scrollToItem(recyclerView: RecyclerView, position: Int) =
        recyclerView.smoothScrollTo(position, LinearSmoothScroller.SNAP_TO_START)

    // Frame 1 of a new Throwable's trace is the caller of this method, as other screens build it.
    @JvmName("callerFileLineNo")
    private fun getFileLineNo(): String {
        // Only the text up to the first dot is dropped, so the class name com.a.B becomes a.B. The
        // fileLineNo getter below keeps only the part after the last dot.
        val className = Throwable().stackTrace[1].className
        return className.substring(className.indexOf(".") + 1) +
                "." + Throwable().stackTrace[1].methodName +
                "():" + Throwable().stackTrace[1].lineNumber
    }

    /**
     * For a course titled X this returns Specific Skill Course - X or Specific Select Course - X,
     * the screen name most events here use.
     */
    private fun getScreenName(courseName: String): String {
        return if (isSkillCourse) {
            "Specific Skill Course - {courseName}".replace("{courseName}", courseName)
        } else {
            "Specific Select Course - {courseName}".replace("{courseName}", courseName)
        }
    }

    /**
     * Every emission of the view model's page result lands here. Loading shows the spinner, a
     * success goes to handleCourseSuccess, and an error goes to onVelviRaError.
     */
    private fun onVelviRaResult(result: RequestResult<out Any>) {
        when (result) {
            is RequestResult.Loading -> onVelviRaLoading()
            is RequestResult.Success -> handleCourseSuccess(result)
            is RequestResult.Error -> onVelviRaError(result)
        }
    }

    /**
     * As a side effect, fills the fragment's target and productType fields. It then logs a demo
     * view for the module in courseDemoViewModel's bundle, with both prices cut to Int.
     */
    private fun sendDemoModuleViewedEvent() {
        val bundle = courseDemoViewModel.bundle
        val titles = velviRaResponse.courseResponse.data.product.titles ?: ""
        val screenName: String
        // The router's screen name is compared with the template text itself. Any other value,
        // including one with the course name filled in, takes the LearnCourse branch.
        if (AnalyticsRouter.getCurrentScreenName() == "Specific Select Course - {courseName}") {
            productType = "SelectCourse"
            screenName = "Specific Select Course - {courseName}".replace("{courseName}", titles, false)
        } else {
            productType = "LearnCourse"
            screenName = "Specific Course - {courseName}".replace("{courseName}", titles, false)
        }
        if (getCourseResponseData().product.targets != null) {
            targetTitle = getCourseResponseData().product.targetTitleString
            targetId = getCourseResponseData().product.targetIDString
        } else {
            targetTitle = ""
            targetId = ""
        }
        if (getCourseResponseData().product.targetGroups != null) {
            targetGroupTitle = getCourseResponseData().product.targetGroupTitleString
            targetGroupId = getCourseResponseData().product.targetGroupIDString
        } else {
            targetGroupTitle = ""
            targetGroupId = ""
        }
        if (getCourseResponseData().product.superGroups != null) {
            superGroupTitle = getCourseResponseData().product.superGroupTitleString
            superGroupId = getCourseResponseData().product.superGroupIDString
        } else {
            superGroupTitle = ""
            superGroupId = ""
        }
        val moduleName = bundle.moduleName
        val moduleId = bundle.moduleId
        val moduleType = bundle.moduleType
        val courseName = getCourseResponseData().product.titles
        val courseID = getCourseResponseData().product.id
        val type = productType
        val newPrice = getCourseResponseData().product.cost.toInt()
        val oldPrice = getCourseResponseData().product.oldCost.toInt()
        AnalyticsRouter.logEvent(
            DemoModuleViewedEvent(
                moduleName, moduleId, moduleType, courseName, courseID, type, screenName, true,
                newPrice, oldPrice, "FreeDemo", targetTitle, targetId, targetGroupTitle, targetGroupId,
                superGroupTitle, superGroupId
            ),
            context
        )
    }

    /**
     * Rebuilds the list only after both loaded flags are set. The free-live banner goes before the
     * first lesson group and the free demo title before the demo modules, and the result is
     * submitted to the adapter.
     */
    private fun refreshItemList() {
        if (isCourseLoaded && isCurriculumLoaded) {
            // Works on a copy, so the inserts below do not change the response's own itemList.
            val list = insertFreeDemoPlaceholder(ArrayList<Any>(velviRaResponse.itemList))
            addExtraItems(list)
            adapter.submitList(list as ArrayList<*>)
        }
    }

    /**
     * The row the page adds to the response's rows: the free demo title just before the demo
     * modules, unless the row before them already is that title (as refreshItems adds it).
     */
    private fun addExtraItems(list: MutableList<Any>) {
        val index = list.indexOfFirst { it is SelectDemoModules }
        // -1 means there is no demo row, and 0 means the demo row comes first with nothing before
        // it. Neither case gets a title.
        if (index <= 0) return
        val previous = list[index - 1]
        if (previous is FreeDemoTitle || (previous is TBSelectCourseCategoryTitle && previous.title == R.string.free_demo)) return
        // showViewAll is true when more than one demo module is loaded.
        list.add(
            index,
            FreeDemoTitle(
                title = R.string.free_demo,
                isBottomMarginRequired = true,
                isCategory = true,
                showViewAll = items.size > 1
            )
        )
    }

    /**
     * Label example: name Intro, action Click, an empty entityType and suffix Top give
     * Intro~Click~Demo~~Top, and the action becomes SelectVelviRa~Click.
     */
    private fun buildDemoClickAttributes(action: String, name: String, source: String, suffix: String): DemoClickAttributes {
        val attributes = DemoClickAttributes()
        attributes.category = "SelectVelviRa"
        attributes.action = "SelectVelviRa~$action"
        attributes.source = source
        attributes.name = name
        attributes.label = "$name~$action~Demo~$entityType~$suffix"
        return attributes
    }

    /**
     * These click helpers take the fragment explicitly and forward to its methods. Only the enroll
     * helpers pass the view on.
     */
    private fun onCallbackButtonClick(fragment: VelviRaFragment, view: View) {
        fragment.showCallbackDialog()
    }

    private fun onBackButtonClick(fragment: VelviRaFragment, view: View) {
        fragment.activity?.onBackPressed()
    }

    private fun onEnrollButtonClick(fragment: VelviRaFragment, view: View) {
        fragment.onEnrollNowClicked(fragment.getProduct(), fragment.getEnrollButtonText(), view)
    }

    private fun onStickyEnrollButtonClick(fragment: VelviRaFragment, view: View) {
        fragment.onEnrollNowClicked(fragment.getProduct(), fragment.getEnrollButtonText(), view)
    }

    private fun onDemoButtonClick(fragment: VelviRaFragment, view: View) {
        // Fires whatever listener the start demo button in the enroll bar has at that moment.
        fragment.binding.enrollBottomInclude.startDemoButton.performClick()
    }

    companion object {
        /**
         * Attach the arguments that readArguments reads later: courseId, isDeepLink, couponCode,
         * fromScreen and isSkilledCourse.
         */
        fun newInstance(bundle: Bundle): VelviRaFragment {
            val fragment = VelviRaFragment()
            fragment.setArguments(bundle)
            return fragment
        }

        /**
         * Called from the loading-state observer. A true value runs the automatic coupon for skill
         * courses again.
         */
        private fun onPurchaseStateChanged(
            velviRaFragment: VelviRaFragment,
            shouldApply: Boolean
        ) {
            if (shouldApply) {
                velviRaFragment.applyCouponFromResponse()
            }
        }

        /**
         * Called from the bottom-sheet-visible observer. A true value stores unselected copies of
         * the current EMIs in the view model.
         */
        private fun onCouponStateChanged(
            velviRaFragment: VelviRaFragment,
            shouldSave: Boolean
        ) {
            if (shouldSave) {
                velviRaFragment.copyEmisAndSave()
            }
        }

        private fun onResultReceived(
            velviRaFragment: VelviRaFragment,
            result: RequestResult<Any>
        ) {
            velviRaFragment.onVelviRaResult(result)
        }
    }

    /**
     * Gates sendViewContentEvent. It is read once, when the fragment is constructed.
     */
    private val analyticsEnabled = AnalyticsConfig.isEnabled()

    /**
     * The product title from the last load. A curriculum download click that carries another
     * course name overwrites it.
     */
    private var courseTitle: String = ""

    /**
     * Set from the product's curriculum on each load and by curriculum download clicks.
     * handleCurriculumDownload and showCallbackDialog check isInitialized before using it.
     */
    private lateinit var curriculum: Curriculum

    private var pendingCurriculum: Curriculum? = null

    private var contentReady: Boolean = false

    /**
     * The course id from the courseId argument. It keys the page, module, coupon, share and
     * download requests.
     */
    private var courseId2: String = ""

    private var courseLabel: String? = null

    /**
     * The fromScreen argument. It is reported as the source in several events and as the first
     * field of the page event.
     */
    private var category: String = ""

    /**
     * Starts from the isSkilledCourse argument; each loaded product's isSkillCourse then
     * overwrites it.
     */
    private var skillCourse = false

    /**
     * Attributes that buildCourseAttributes builds from the last loaded product.
     */
    private var courseEventAttributes: CurriculumSelectionListener? = null

    // The course's target titles, kept when a demo or course button is tracked.
    private var courseSubject: String = ""

    /**
     * Handles a successful course load. The course's demo modules are asked for first (they fill
     * the list through onModuleListEvent), and the loading flags are cleared so the spinners stop
     * on both the purchased and the unpurchased paths.
     */
    private fun handleCourseSuccess(result: RequestResult.Success<*>) {

        // The module list is requested on every successful page result, purchased or not, and
        // comes back through the getModuleList observer.
        courseViewModel.fetchModuleList(courseId2, false)
        velviRaViewModel.setLoadingState(false)
        velviRaViewModel.setLoadingState(false)
        // A purchased course goes to the purchase flow instead of the selling content. The
        // tracking and section setup below run on both paths once a page response is kept.
        if (isCoursePurchased()) {
            openPurchaseFlow()
        } else {
            hideLoading()
            val data = result.data

            if (data is VelviRaResponse) {
                contentReady = true
                skillCourse = data.courseResponse.data.product.isSkillCourse
                // Only the first load raises isCourseLoaded. Once observeCouponLiveData has
                // cleared it, reloads from onResume leave it false, so the coupon observers are
                // not added twice.
                if (isFirstLoad) {
                    isFirstLoad = false
                    isCourseLoaded = true
                }
                velviRaResponse = data
                // openGoalSubsActivity may finish the activity, but the rest of this method still
                // runs for the current result.
                if (AppRemoteConfig.getInstance().shouldNavigateCourseToDalteVia()) {
                    openGoalSubsActivity(velviRaResponse.courseResponse.data.product)
                }
                courseTitle = velviRaResponse.courseResponse.data.product.titles
                // The lateinit curriculum is assigned here; the callback dialog and the download
                // handler depend on it.
                curriculum = velviRaResponse.courseResponse.data.product.classProperties.curriculum
                pendingCurriculum = velviRaResponse.courseResponse.data.product.classProperties.selectionProof

                contentReady = true
                loadVideoThumbnail(velviRaResponse.courseResponse.data.product.courseLogo)
                // Null ids become empty strings. showExoPlayer treats those as missing and falls
                // back to the YouTube intro video.
                showExoPlayer(velviRaResponse.courseResponse.data.product.classInfo.introVideoEntityId ?: "", velviRaResponse.courseResponse.data.product.promoEntityLessonId ?: "")

                // buildPageEvent returns null on any failure, and then nothing is posted.
                buildPageEvent()?.let {
                    courseViewModel.postEventClick(it)
                }
            }
            // Runs for any successful result in the unpurchased branch, even when the data is not
            // a VelviRaResponse.
            clearCouponState()
        }
        // velviRaResponse is assigned only in the unpurchased branch, so a purchased course on the
        // first load stops here; after an earlier load, the earlier response is used below. Every
        // successful reload, including the one from each onResume, logs these events again.
        if (!this::velviRaResponse.isInitialized) return
        // setupTabs labels the tabs before updateTabVisibility hides those whose sections are
        // missing. refreshItems adds the tab listener itself.
        setupTabs()
        trackCourseDetails(velviRaResponse)
        trackSelectVelviRa(velviRaResponse)
        if (skillCourse) {
            sendSkillCourseVisitedEvent(velviRaResponse)
        } else {
            sendSelectCourseEvent(velviRaResponse)
        }
        postLiveCoachingVisitedEvent(velviRaResponse)
        sendViewItemEvent(velviRaResponse)
        updateTabVisibility(velviRaResponse.itemList)
        setUserAttributes(velviRaResponse)
        courseEventAttributes = buildCourseAttributes(velviRaResponse)
        if (analyticsEnabled) {
            sendViewContentEvent(velviRaResponse)
        }
        // Must come after courseTitle is assigned above, because the WhatsApp message fills
        // {courseName} from it.
        updateWhatsappVisibility(velviRaResponse)
        // Runs after clearCouponState has put the product back to its pre-coupon price. The coupon
        // outcome comes back through the couponResult observer.
        applyCouponFromResponse()
        showEnrollNowBottomSheet(velviRaResponse)
    }

    /**
     * Logs the chosen payment type. The discount field is the old cost minus the current cost, so
     * 5000 and 3500 give 1500.0. A null response logs nothing.
     */
    private fun trackCourseEvent(courseResponse: CourseResponse?, apiStatus: String, value: Double, actionString: String) {
        if (courseResponse == null)
            return

        val courseSelectedEventAttributes = PaymentTypeSelectedEventAttributes(courseResponse.data.product.titles,
            courseResponse.data.product.id, getScreenName(courseResponse.data.product.titles), apiStatus, courseResponse.couponCode, (courseResponse.data.product.oldCost - courseResponse.data.product.cost.toInt()).toDouble(), value, actionString)

        AnalyticsRouter.trackEvent(PaymentTypeSelectedEvent(courseSelectedEventAttributes), context)
    }

    /**
     * Reached through the CouponDetailsEvent handler. The event's success flag goes into quantity,
     * the coupon code into productCode, and the product id and title into the billing city and
     * country.
     */
    private fun trackCouponApplied(couponDetailsEvent: CouponDetailsEvent) {
        val paymentDetails = PaymentDetails()
        paymentDetails.quantity = couponDetailsEvent.isSuccess
        paymentDetails.paymentMethod = "INR"
        val product = getCourseResponseData().product
        paymentDetails.unitPrice = product.cost.toDouble()
        // The old cost minus the current cost; for example, 5000 and 3500 give 1500.0.
        paymentDetails.taxAmount = (product.oldCost - product.cost.toInt()).toDouble()
        paymentDetails.productCode = couponDetailsEvent.couponCode
        paymentDetails.billingCity = product.id
        paymentDetails.billingCountry = product.titles
        paymentDetails.billingState = AnalyticsRouter.getCurrentScreenName()
        paymentDetails.shippingMethod = "SelectCourse"
        paymentDetails.totalAmount = product.cost.toDouble()
        paymentDetails.discountAmount = product.oldCost.toDouble()
        paymentDetails.orderId = "Android"
        AnalyticsRouter.trackEvent(CouponUsedEvent(paymentDetails), context)
    }

    private fun showShareFailed() {
        ToastUtils.showToast(context, "Sharing Failed")
    }

    /**
     * Logs that a demo was started for the module in courseDemoViewModel's bundle. Null module
     * fields become the text null through toString. It also refreshes courseSubject.
     */
    private fun trackSelectCourseClick() {
        val moduleBundle: UnpurchasedCourseModuleListBundle = courseDemoViewModel.bundle

        val productDetails = ProductDetails()
        productDetails.model = getCourseResponseData().product.titles
        productDetails.brand = getCourseResponseData().product.id
        productDetails.size = moduleBundle.moduleName.toString()
        productDetails.origin = moduleBundle.moduleId.toString()
        productDetails.material = moduleBundle.moduleType.toString()

        courseSubject =
            if (getCourseResponseData().product.targets != null)
                getCourseResponseData().product.targetTitleString
            else
                ""

        val screenName = AnalyticsRouter.getCurrentScreenName()
        val courseName = velviRaResponse.courseResponse.data.product.titles ?: ""

        // As in sendDemoModuleViewedEvent, only a router screen name equal to the template itself
        // picks the Select wording.
        if (screenName == "Specific Select Course - {courseName}") {
            productDetails.notes =
                "Specific Select Course - {courseName}".replace(
                    "{courseName}",
                    courseName,
                    false
                )
        } else {
            productDetails.notes =
                "Specific Course - {courseName}".replace(
                    "{courseName}",
                    courseName,
                    false
                )
        }

        productDetails.warranty = category
        AnalyticsRouter.trackEvent(SelectDemoStartedEvent(productDetails), context)
    }

    /**
     * Posts a lead for skill courses only. prodType is career_program when hasPredefinedProducts
     * is true and mini_course otherwise, with courseId2 as the product.
     */
    private fun postSkillLead(
        action: String
    ) {
        if (skillCourse) {
            var prodType = "mini_course"
            if (hasPredefinedProducts()) {
                prodType = "career_program"
            }

            val postLeadBody = PostLeadBody()
            postLeadBody.action = action
            postLeadBody.prodId = courseId2
            postLeadBody.prodType = prodType
            postLeadBody.type = "CalveDex"
            postLeadBody.on = ""

            LeadGenerator.generate(LeadData.PostLeadData(postLeadBody))
        }
    }

    /**
     * The skill-course counterpart of trackSelectCourseClick, called for skill courses only. The
     * same module and product values fill a ContactInfo for SkillDemoViewedEvent.
     */
    private fun trackCourseButtonClick() {
        val moduleBundle: UnpurchasedCourseModuleListBundle = courseDemoViewModel.bundle
        val contactInfo = ContactInfo()
        contactInfo.name = getCourseResponseData().product.titles
        contactInfo.phone = getCourseResponseData().product.id
        contactInfo.address = moduleBundle.moduleName.toString()
        contactInfo.email = moduleBundle.moduleId.toString()
        contactInfo.state = moduleBundle.moduleType.toString()

        courseSubject =
            if (getCourseResponseData().product.targets != null)
                getCourseResponseData().product.targetTitleString
            else
                ""

        val screenName = AnalyticsRouter.getCurrentScreenName()
        val courseName = velviRaResponse.courseResponse.data.product.titles ?: ""

        if (screenName == "Specific Select Course - {courseName}") {
            contactInfo.city = (
                "Specific Select Course - {courseName}".replace(
                    "{courseName}",
                    courseName,
                    false
                )
            )
        } else {
            contactInfo.city = (
                "Specific Course - {courseName}".replace(
                    "{courseName}",
                    courseName,
                    false
                )
            )
        }

        contactInfo.country = category
        AnalyticsRouter.trackEvent(SkillDemoViewedEvent(contactInfo), context)
    }

    /**
     * Marks each coupon in DraveToList rows as applied exactly when its code equals the shared
     * view model's code. With codes A and B and B applied, A is unmarked and B is marked; an empty
     * shared code leaves none applied.
     */
    private fun markAppliedCoupons(coupons: ArrayList<*>) {
        coupons.forEach {
            if (it is DraveToList) {
                it.couponList.forEach { coupon ->
                    coupon.isApplied = coupon.code == couponSharedViewModel.code
                }
            }
        }
    }

    /**
     * Handles courseResultLiveData, the answer to the share icon's request. A success is a link
     * string passed to the share sheet, loading shows the common spinner, and an error shows a
     * Sharing Failed toast.
     */
    private fun handleRegisterResult(result: RequestResult<out Any?>) {
        when (result) {
            is RequestResult.Success -> {
                onShareLinkReady(result)
            }
            is RequestResult.Loading -> {
                showCommonLoading()
            }
            is RequestResult.Error -> {
                showShareFailed()
            }
        }
    }

    /**
     * Swaps the first PricingAndEmiDataModel row for a new one. With useProductEmis, the product's
     * current EMIs and cost are used, as after a coupon; otherwise it uses the EMIs and price
     * saved in the view model before the coupon.
     */
    private fun updatePricingItem(product: Product, useProductEmis: Boolean) {
        val items = velviRaResponse?.itemList ?: mutableListOf<Any>()

        for ((index, item) in items.withIndex()) {
            if (item is PricingAndEmiDataModel) {
                val emis = if (useProductEmis) product.emis else velviRaViewModel.getEmiList()
                val totalAmount = if (useProductEmis) product.cost else velviRaViewModel.getPriceWithoutCoupon()

                // An empty EMI list or a missing amount leaves the old row in place.
                if (!emis.isNullOrEmpty() && totalAmount != null) {
                    items.remove(item)
                    val updatedItem = PricingAndEmiDataModel(emis as MutableList<Emi>, totalAmount)
                    items.add(index, updatedItem)
                }
                // Only the first pricing row is considered. Stopping right after the remove and
                // add keeps the loop from continuing over a changed list.
                break
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * A success here carries the link as a String, which is cast directly.
     */
    private fun onShareLinkReady(result: RequestResult.Success<*>) {
        val branchLink = result.data as String

        context?.let {
            shareCourse(it, courseTitle, branchLink)
        }
    }

    /**
     * Drops any applied coupon and redraws the bottom bar from the view model's response. It runs
     * on each page load, when the applied-coupon label is tapped, and on a coupon reset.
     */
    private fun clearCouponState() {
        courseResponse = velviRaViewModel.getVelviRaResponse()?.courseResponse
        val isPurchased = courseResponse?.data?.isPurchased
        // The double-bang throws when the view model has no product, so callers depend on a
        // response being present.
        product = courseResponse?.data?.product!!

        // Both the response's code and the shared view model's code are cleared, so a later
        // markAppliedCoupons marks nothing as applied.
        if (!TextUtils.isEmpty(couponSharedViewModel.code)) {
            velviRaViewModel.getVelviRaResponse()?.courseResponse?.couponCode = ""
            couponSharedViewModel.code = ""
        }

        // The apply-coupon link is hidden only for a free skill course with cost 0.
        if (this::product.isInitialized && skillCourse && product.cost == 0
            && product.isFree()
        ) {
            view?.findViewById<TextView>(R.id.apply_coupon_tv)?.visibility = View.GONE
        } else {
            view?.findViewById<TextView>(R.id.apply_coupon_tv)?.visibility = View.VISIBLE

        }

        // A purchased course takes precedence over an expired one. Otherwise applyProductPricing
        // restores the pre-coupon price and picks the buy or the enroll bar.
        if (isPurchased != null && isPurchased) {
            resetCourseViews()
        } else if (velviRaViewModel.getVelviRaResponse()?.isEnrollmentOver!!) {
            showExpiredCourseState()
        } else {
            applyProductPricing(courseResponse?.data?.product, courseResponse?.data?.referInformationItem)
        }
    }

    /**
     * Wires the floating and bottom WhatsApp buttons with a number and prefilled message chosen by
     * the skill flag. A missing configuration gives empty strings.
     */
    private fun setupWhatsappButtons(response: VelviRaResponse) {
        velviRaConfiguration = response.velviRaConfiguration

        val contactNumber = if (skillCourse) {
            velviRaConfiguration?.skillWhatsappContactNumber ?: ""
        } else {
            velviRaConfiguration?.otherWhatsappContactNumber ?: ""
        }

        // Placeholders example: the template Hi {courseName}, id {studentId} with title Java and
        // student 42 becomes Hi Java, id 42.
        val message = (if (skillCourse) {
            velviRaConfiguration?.skillTextMessage ?: ""
        } else {
            velviRaConfiguration?.otherTextMessage ?: ""
        }).replace("{courseName}", courseTitle, false)
            .replace("{studentId}", response.studentId, false)

        // Both buttons open the same chat, but they post different lead actions. postSkillLead
        // sends nothing for non-skill courses.
        binding.fab?.setOnDebouncedClickListener {
            openWhatsapp(contactNumber, message)
            postSkillLead("whatsappSupportFABClicked")
        }

        binding.enrollBottomInclude.chatWhatsappButton.setOnDebouncedClickListener {
            openWhatsapp(contactNumber, message)
            postSkillLead("whatsappSupportButtonClicked")
        }
    }

    /**
     * Only a successful download-event result is acted on; loading and errors are ignored.
     */
    private fun dispatchDownloadResult(result: RequestResult<out Any?>) {
        when (result) {
            is RequestResult.Loading -> {
            }
            is RequestResult.Success -> {
                handleCurriculumDownload(result)
            }
            else -> {
            }
        }
    }

    /**
     * Labels the buy button Enroll for free when the cost is 0 and Buy course otherwise, and
     * routes its click through onEnrollClickTracked.
     */
    private fun bindProductViews(product: Product) {
        val buyNowButton =
            view?.findViewById<View>(R.id.buy_course_include)?.findViewById<TextView>(R.id.buy_course_tv)
        val cost = product.cost
        if (cost != null && cost == 0) {
            buyNowButton?.text = getString(com.dornerio.tbapp.resource_module.R.string.enroll_for_free)

        } else {
            buyNowButton?.text = getString(com.dornerio.tbapp.resource_module.R.string.buy_course)

        }

        buyNowButton?.setOnClickListener {
            onEnrollClickTracked(product, buyNowButton, it)

        }

    }

    private fun openWhatsapp(countryCodeMobileNumber: String, message: String) {
        val url = "https://wa.me/{countryCodeMobileNumber}?text={encodedMessage}"
        // The message is encoded with URLEncoder before it goes into the text query, so spaces
        // become + and other reserved characters are escaped.
        val whatsappUrl = url.replace(
            "{countryCodeMobileNumber}",
            countryCodeMobileNumber
        )
            .replace("{encodedMessage}", URLEncoder.encode(message, "utf-8"))
        val whatsappIntent = Intent(Intent.ACTION_VIEW, Uri.parse(whatsappUrl))
        startActivity(whatsappIntent)
    }

    /**
     * Starts the PDF download once the backend has accepted the download event. It needs the
     * curriculum to be set, a successful DownloadCurriculumPostEventResponse, and both a URL and a
     * file name on the curriculum. A non-null result from DownloadUtil.downloadFile counts as
     * started.
     */
    private fun handleCurriculumDownload(result: RequestResult.Success<*>) {
        val response = result.data
        if (this::curriculum.isInitialized) {
            var isDownloadStarted: Boolean? = null
            val fileName = curriculum.downloadFileName

            if (response is DownloadCurriculumPostEventResponse && response.success) {
                val fileUrl = curriculum.url
                if (fileUrl != null) {
                    val downloadManager = DownloadUtil

                    if (fileName != null) {
                        isDownloadStarted = null != downloadManager.downloadFile(
                            fileUrl,
                            fileName,
                            requireContext(),
                            downloadManager.config,
                            courseId2,
                            courseTitle
                        )
                    }
                    // A missing file name leaves the download unstarted
                    isDownloadStarted
                }
            }
        }
    }

    /**
     * True when this course id is in AppPrefs' success-dialog set. A curriculum download then
     * skips the callback prompt, even without a verified number.
     */
    private var isInCart: Boolean = false

    /**
     * Activity-scoped and built with a CouponRepo. It validates coupon codes and publishes the
     * result on couponResult.
     */
    lateinit var couponCodeApplyViewModel: CouponCodeViewModel

    /**
     * True when this course id is in AppPrefs' request-dialog set. showCallbackDialog then
     * finishes the activity instead of offering the callback.
     */
    private var isCallbackShown = false

    private var couponBottomSheet: DraveToBottomSheet? = null

    /**
     * Filled from the isDeepLink argument. isCoursePurchased needs it to be true before a
     * purchased course is sent to the purchase flow.
     */
    private var isPlayerReady = false

    /**
     * The buy button's path: logs buy-now and wishlist events, saves unselected EMIs in the view
     * model, and records the click with the button's text.
     */
    private fun onEnrollClickTracked(it: Product, textView: TextView, v: View?) {
        sendBuyNowAnalytics(velviRaResponse)
        bindCourseResponse(velviRaResponse.courseResponse)
        copyEmisAndSave()
        trackEnrollClick(it, "SelectVelviRa", textView.text.toString())
    }

    /**
     * Each value is read only when its key is present, so the defaults stay otherwise. This must
     * run before initViewModels, whose CourseViewModel factory receives courseId2.
     */
    private fun readArguments() {
        arguments?.let {
            if (it.containsKey("courseId")) {
                courseId2 = it.getString("courseId", "")
            }
            if (it.containsKey("isDeepLink")) {
                isPlayerReady = it.getBoolean("isDeepLink")
            }
            if (it.containsKey("couponCode")) {
                // The couponCode argument is kept in courseId; see that field.
                courseId = it.getString("couponCode", "")
            }
            if (it.containsKey("fromScreen")) {
                category = it.getString("fromScreen", "")
            }
            if (it.containsKey("isSkilledCourse")) {
                skillCourse = it.getBoolean("isSkilledCourse")
            }
        }
    }

    /**
     * Installment payment. Unless a coupon reset response is present, the first EMI is marked
     * selected; payment then starts, and the event reports the selected EMI. A selected EMI with 3
     * payment structures and total 6000 gives Installments-3 and 6000.0; with none selected, the
     * event reports Installments-1 and 0.0.
     */
    private fun setupInstallmentPricing() {
        val courseResponse = velviRaViewModel.getVelviRaResponse()?.courseResponse
        val isAppliedCoupon = couponSharedViewModel.resetResponse.value != null
        val emis = courseResponse?.data?.product?.emis?.firstOrNull()
        if (!isAppliedCoupon) {
            emis?.isSelected = true
        }
        // Payment starts before the event below is logged.
        startPaymentWithEmis(courseResponse)

        var amountPayable = 0.0
        var numberOfInstallments = 1
        // When several EMIs are selected, the last one in the list determines the reported values.
        courseResponse?.data?.product?.emis?.forEach { emi ->
            if (emi.isSelected) {
                amountPayable = emi.totalAmount.toDouble()
                numberOfInstallments = emi.emiPaymentStructures.size
            }
        }
        trackCourseEvent(
            courseResponse = courseResponse,
            apiStatus = "Installments-$numberOfInstallments",
            value = amountPayable.toDouble(),
            actionString = "Installment-1"
        )
    }

    /**
     * Shows the buy bar and hides the enroll bar and the coupon hat before binding prices, so a
     * coupon banner from an earlier state does not stay visible after a reload.
     */
    private fun showBuyCourseViews(product: Product, referInformationItem: ReferInformationItem?) {
        if (isCourseLoaded) {
            observeCouponLiveData()
        }
        view?.findViewById<View>(UiR.id.buy_course_include)!!.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.enroll_course_include)!!.visibility = View.GONE
        view?.findViewById<View>(UiR.id.buy_course_include)
            ?.findViewById<View>(UiR.id.coupon_applied_hat_include)?.visibility = View.GONE
        bindBuyCourseViews(
            product = product,
            referInformationItem = referInformationItem
        )
        // Logs whether an EMI position is selected for this product.
        sendProductViewEvent(product)
    }

    /**
     * Registers the three coupon observers. Clearing isCourseLoaded first keeps later
     * showBuyCourseViews calls from adding them again.
     */
    private fun observeCouponLiveData() {
        isCourseLoaded = false
        couponSharedViewModel.resetResponse?.observe(viewLifecycleOwner) {
            refreshCouponItems(it)
        }

        couponSharedViewModel.couponResponse?.toLiveData()?.observe(viewLifecycleOwner) {
            it?.let { response -> onCouponCodeObserved(response) }
        }

        // This observer is tied to the activity rather than viewLifecycleOwner, so it stays active
        // until the activity is destroyed.
        couponSharedViewModel.couponDataResult?.observe(requireActivity()) {
            handleCouponValidityResult(it)
        }
    }

    private fun setupFullPayment() {
        val courseResponse = velviRaViewModel.getVelviRaResponse()?.courseResponse
        // Every EMI is replaced with a copy marked unselected, so a full payment never carries a
        // leftover installment selection into startPaymentWithEmis.
        var emis = ArrayList<Emi>()
        courseResponse?.data?.product?.emis?.forEach {
            emis.add(it.copy(isSelected = false))
        }
        val collect = emis
        courseResponse?.data?.product?.emis = collect
        startPaymentWithEmis(courseResponse)
        // Reports the full cost, or 0.0 when no cost is known.
        trackCourseEvent(
            courseResponse = courseResponse,
            apiStatus = "FullPayment",
            value = courseResponse?.data?.product?.cost?.toDouble()
                ?: 0.0,
            actionString = "FullPayment"
        )
    }

    /**
     * Handles all cases of the buy course view.
     * 1. Extra days left
     * 2. EMI options is available or not
     * */
    private fun bindBuyCourseViews(product: Product, referInformationItem: ReferInformationItem?) {
        bindTitleViews(product)
        bindPriceViews(product)
        bindDaysLeft(product)
        bindCostViews(product)
        referInformationItem?.let {
            bindReferralItem(it)
        }

        // The EMI label is hidden when there are no EMIs or the course is free.
        if (product.emis.isNullOrEmpty() || product.cost == 0) {
            view?.findViewById<View>(UiR.id.buy_course_include)
                ?.findViewById<TextView>(UiR.id.emi_available_status_tv)?.visibility = View.GONE
        } else {
            val textView = view?.findViewById<View>(UiR.id.buy_course_include)
                ?.findViewById<TextView>(UiR.id.emi_available_status_tv)
            textView?.visibility = View.VISIBLE

            // No-cost wording is used when any EMI has a raisePercentage of 0 or below. Rates 0
            // and 5 give the no-cost text; rates 3 and 5 give the plain EMI text.
            val isNoCostEmi = product.emis.any { it.raisePercentage <= 0 }

            textView?.setText(
                if (isNoCostEmi) {
                    ResourceR.string.no_cost_emi_available
                } else {
                    ResourceR.string.emi_available
                }
            )
            // Tapping the label opens the EMI options sheet.
            textView?.setOnClickListener {
                onEmiOptionsClicked(product, textView, it)
            }
        }

    }

    /**
     * Runs on every resetResponse emission. It restores the not-applied coupon views, undoes the
     * coupon on the product through clearCouponState, unmarks coupons, and rebuilds the pricing
     * row from the EMIs saved before the coupon.
     */
    private fun refreshCouponItems(it: CouponCodeResponse?) {
        hideAppliedCouponViews()
        clearCouponState()

        val list = velviRaResponse.itemList
        markAppliedCoupons(list as ArrayList<*>)
        val velviRaResponse = velviRaViewModel.getVelviRaResponse()
        val courseResponse = velviRaResponse?.courseResponse
        courseResponse?.data?.product?.let {
            updatePricingItem(it, useProductEmis = false)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Opens the EMI options sheet with the whole course response. With no EMI list, nothing opens
     * and nothing is logged.
     */
    private fun onEmiOptionsClicked(product: Product, textView: TextView, view: View?) {
        val emis = velviRaViewModel.getVelviRaResponse()?.courseResponse?.data?.product?.emis
            ?: return
        val bundle = Bundle()
        bundle.putParcelable(
            "courseResponse",
            velviRaViewModel.getVelviRaResponse()?.courseResponse
        )
        EmiOptionsBottomSheetFragment.newInstance(bundle)
            .show(childFragmentManager, "EmiOptions")
        trackEnrollClick(product, "SelectVelviRa", textView.text.toString())
        sendProductViewEvent(product)
    }

    private fun onCouponCodeObserved(response: CouponCodeResponse) {
        onGetCouponCodeResponse(response)
    }

    /**
     * Handles the result of registering a reminder for a demo module. Errors go to handleError,
     * which ignores them.
     */
    private fun handleRegisterModuleResult(it: RequestResult<Any>) {
        when (it) {
            is RequestResult.Loading -> {
            }
            is RequestResult.Success -> {
                val response = it.data as RegisterModuleResponse
                onModuleRegistered(response)
            }
            is RequestResult.Error -> {
                handleError(it.error)
            }
        }
    }

    /**
     * Prices are shown with the rupee sign, and the old price is struck through only when it is
     * higher. For example, cost 3500 and oldCost 5000 give ₹3500 and a struck ₹ 5000; otherwise
     * the old price view is not updated.
     */
    private fun bindCostViews(product: Product) {
        val newPrice = view?.findViewById<View>(UiR.id.buy_course_include)!!
            .findViewById<TextView>(UiR.id.new_cost_tv)
        val oldPrice = view?.findViewById<View>(UiR.id.buy_course_include)!!
            .findViewById<TextView>(UiR.id.old_cost_tv)
        newPrice.text = "₹" + product.cost
        if (product.oldCost.toInt() > product.cost.toInt()) {
            oldPrice.text = "₹ " + product.oldCost
            oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * The event content is a Pair of a validity flag and an optional CouponData. True with data
     * applies the coupon to the page, false shows a Not valid toast, and a null pair is ignored.
     */
    private fun handleCouponValidityResult(it: Event<*>) {
        val response = it.content as Pair<*, *>?

        response?.let {
            if (it.first as Boolean) {
                val couponData = it.second as CouponData?
                couponData?.let {
                    onGetCheckCouponValidityResponse(it)
                }
            } else {
                Toast.makeText(
                    context?.applicationContext,
                    "Not valid", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Must run before initAdapter, which passes this shared view model to the adapter.
     */
    private fun initViewModel7() {
        couponSharedViewModel = ViewModelProvider(requireActivity()).get(CouponSharedViewModel::class.java)

    }

    /**
     * Marks the live class or lesson rows whose module id matches as registered, rebuilds the demo
     * rows and confirms with a toast. With no demo modules loaded, nothing happens.
     */
    private fun onModuleRegistered(response: RegisterModuleResponse) {
        val moduleId = response.moduleId
        if (items.size > 0) {
            items.forEach {
                if (it is UnpurchasedLiveClassItemViewType) {
                    if (it.selvoLiaModuleBundle.moduleId == moduleId) {
                        it.isRegistered = true
                    }
                }

                if (it is UnpurchasedLessonItemViewType) {
                    if (it.selvoLiaModuleBundle.moduleId == moduleId) {
                        it.isRegistered = true
                    }
                }
            }
            refreshItems()
            ToastUtils.showToast(requireContext(), "Reminder is ON")
        }
    }

    private fun onRetryClicked(it: View?) {
        retry()
    }

    private fun onRetryButtonClicked(it: View?) {
        retry()
    }

    /**
     * Updates the adapter with the lesson. A set reminderFlag also shows the join toast, and the
     * reminder is tracked with the course title.
     */
    private fun onLessonResult(it: Any?) {
        it?.let {
            adapter.setLesson(it as Lesson)

            if (it.reminderFlag) {
                val toastText =
                    requireContext().getString(ResourceR.string.masterclass_join_toast_msg)

                val toaster = ToastHelper()
                toaster.showToast(requireContext(), toastText, null)
            }

            courseDemoViewModel.trackReminder(requireContext(), it, courseTitle)
        }
    }

    /**
     * Refreshes isCallbackShown and isInCart from the two AppPrefs sets. A null set leaves its
     * flag as it was.
     */
    private fun loadCouponSets() {
        val coursesForRequestDialog: Set<String>? =
            AppPrefs.getCoursesForRequestDialog()
        if (coursesForRequestDialog != null)
            isCallbackShown = coursesForRequestDialog.contains(courseId2)

        val coursesForSuccessDialog: Set<String>? =
            AppPrefs.getCoursesForSuccessDialog()
        if (coursesForSuccessDialog != null)
            isInCart = coursesForSuccessDialog.contains(courseId2)
    }

    /**
     * Opens the curriculum screen at position 0, only when finishEvent reported true.
     */
    private fun openPreviewClasses(isEnrolled: Boolean) {
        if (isEnrolled) {
            SelectCourseCurriculumActivity.startWithCoupon(
                requireContext(),
                courseId2,
                0,
                courseTitle,
                skillCourse
            )
            trackCalveDexEvent("PreviewClassesViewAllClicked")
        }
    }

    /**
     * The days-left line shows the response's label. It is hidden for a free skill course with
     * cost 0.
     */
    private fun bindDaysLeft(product: Product) {
        val daysLeftText =
            view?.findViewById<View>(UiR.id.buy_course_include)
                ?.findViewById<TextView>(UiR.id.days_left_tv)

        AppUtils.parseServerTime(product.availTill)
        daysLeftText?.text = velviRaViewModel.getVelviRaResponse()?.label

        if (skillCourse && product.cost == 0 && product.isFree == true) {
            daysLeftText?.visibility = View.GONE
        } else {
            daysLeftText?.visibility = View.VISIBLE
        }
    }

    private fun handleModuleResult(it: RequestResult<Any>) {
        handleRegisterResult(it)
    }

    /**
     * true builds a new DraveToBottomSheet for this course and shows it. false dismisses the sheet
     * kept from the last show, if any. Nothing happens without a context.
     */
    private fun showCouponSheet(b: Boolean) {
        if (b && context != null) {
            val param = buildAnalyticsParams()

            val bundle = Bundle()
            // The three map lookups are non-null because buildAnalyticsParams always puts all
            // three keys.
            bundle.putParcelable(
                "bundle",
                DraveToBundle(
                    param["_for"]!!,
                    param["itemType"]!!,
                    param["itemId"]!!,
                    skillCourse, hasPredefinedProducts(), courseId2
                ).apply {
                    predefinedProductIds = courseId2
                })

            couponBottomSheet = DraveToBottomSheet.newInstanceWithCouponApplyVM(bundle, couponCodeApplyViewModel)
            couponBottomSheet!!.let {
                if (!it.isAdded)
                    it.show(parentFragmentManager, "")
            }

        } else {
            if (context != null) {
                couponBottomSheet?.let {
                    if (it.isAdded)
                        it.dismiss()
                }
            }
        }
    }

    /**
     * Labels the enroll button from remote config and routes its click to onEnrollNowClicked.
     */
    private fun bindEnrollView(product: Product) {
        val view = view?.findViewById<View>(UiR.id.enroll_course_include)
        val enrollNowTextView =
            view?.findViewById<TextView>(SelectR.id.enroll_now_tv)
        val enrollButtonText =
            getEnrollButtonText()
        enrollNowTextView?.text = enrollButtonText
        enrollNowTextView?.setOnClickListener {
            onEnrollNowClicked(product, enrollButtonText, it)
        }
    }

    /**
     * Handles download-event results from velviRaViewModel.getDownloadCurriculumResult.
     */
    private fun handleCourseResult(it: RequestResult<Any>) {
        dispatchDownloadResult(it)
    }

    private lateinit var videoPlayer: YouTubePlayer

    private val lazyDelegate: Lazy<Any?> = lazyOf(null)

    private var analyticsParams: CurriculumSelectionListener? = null

    /**
     * Only a SubjectFilter payload opens the curriculum, at the filter's position; other payloads
     * do nothing here.
     */
    private fun openCurriculum(type: BlueButtonViewType) {
        val data = type.any
        when (data) {
            is SubjectFilter -> {
                SelectCourseCurriculumActivity.startWithCoupon(
                    requireContext(),
                    data.courseId,
                    data.position,
                    data.name,
                    skillCourse
                )
            }
        }
    }

    // Shows the enroll-now sheet when it is enabled for this product, otherwise opens the enroll dialog
    private fun onEnrollNowClicked(product: Product, btnText: String, view: View) {
        // Comparing with false treats a null remote answer as enabled.
        if (AppRemoteConfig.getInstance().getEnrollNowPopUpEnabled() != false) {
            val isMivoRa: Boolean? = product.isMivoRa
            // The sheet is used for career programs or an unknown flag, unless AppPrefs' enroll
            // flow type is 1; otherwise the enroll dialog opens. A product with isMivoRa false
            // therefore always gets the dialog.
            if ((isMivoRa == null || isMivoRa) && AppPrefs.getEnrollFlowType() != 1) {
                EnrollNowBottomSheet.newInstance(product.id, product.titles)
                    .show(parentFragmentManager, EnrollNowBottomSheet.TAG)
                trackEnrollClick(product, "SelectVelviRa", btnText)
                if (this::videoPlayer.isInitialized) {
                    videoPlayer.pause()
                }
            } else {
                showEnrollDialog(btnText)
            }
        } else {
            showEnrollDialog(btnText)
        }
        // A lead is posted on every path; postSkillLead drops it for non-skill courses.
        postSkillLead("learn_course_enroll_now")
    }

    private fun onCouponResult(result: RequestResult<Any?>) {
        handleCouponResult(result)
    }

    /**
     * For a loaded product, hands the context and a SelvoLiaBundle with its id, title and free
     * flag to AnalyticsTracker.post, then finishes the activity. Without a product, it does
     * nothing.
     */
    private fun openPurchaseFlow() {
        val velviRaResponse = velviRaViewModel.getVelviRaResponse()
        val product =
            velviRaResponse?.courseResponse?.data?.product

        val isFree: Boolean? = product?.isFree

        if (product != null) {
            val selvoLiaBundle = SelvoLiaBundle(
                product.id,
                product.titles
            )
            if (isFree != null) {
                selvoLiaBundle.isFree = isFree
            }

            AnalyticsTracker.post(
                Pair(
                    requireContext(),
                    selvoLiaBundle
                )
            )

            requireActivity().finish()
        }
    }

    /**
     * Shows the enroll bar, with its enroll and start-demo buttons, in place of the buy bar. Used
     * when the product has no upfront cost.
     */
    private fun showEnrollCourseState(product: Product) {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.buy_course_include)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.enroll_course_include)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.buy_course_include)
            ?.findViewById<View>(com.dornerio.tbapp.ui.R.id.coupon_applied_hat_include)?.visibility =
            View.GONE
        bindEnrollView(product)
        setupStartDemoButton()
    }

    /**
     * Only a non-null content from contentIfNotHandled is passed on to the module-list handlers.
     */
    private fun onModuleListEvent(event: Event<RequestResult<Any>>?) {
        if (event != null) {
            val result = event.contentIfNotHandled
            if (result != null) {
                onGetModuleListResponse(result)
            }
        }
    }

    /**
     * Enrollment closed: both bars and the go-to-course button are hidden, the closing date is
     * shown when known, and the new-batch and explore actions are wired.
     */
    private fun showExpiredCourseState() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.buy_course_include)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.enroll_course_include)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(com.dornerio.tbapp.ui.R.id.expired_course_layout)?.visibility =
            View.VISIBLE
        view?.findViewById<MaterialButton>(com.dornerio.tbapp.ui.R.id.go_to_course_btn)?.isEnabled = false
        view?.findViewById<MaterialButton>(com.dornerio.tbapp.ui.R.id.go_to_course_btn)?.visibility = View.GONE

        val lastEnrollmentDate =
            velviRaViewModel.getVelviRaResponse()
                ?.courseResponse?.data?.product?.classProperties?.classType?.lastEnrollmentDate
        if (lastEnrollmentDate != null) {
            view?.findViewById<TextView>(com.dornerio.tbapp.ui.R.id.expired_course_tv)?.apply {
                val finalString = requireContext().getString(R.string.enrollment_closed_on)
                text = finalString.replace(
                    "{date}",
                    DateUtils2.formatDate(lastEnrollmentDate)!!,
                    false
                )
            }
        }

        // postSelectCourseEvent reads the lateinit product, which clearCouponState assigns just
        // before calling this method.
        postSelectCourseEvent()
        val productId =
            velviRaViewModel.getVelviRaResponse()?.courseResponse?.data?.product?.id

        productId?.run {
            // The new-batch button reloads the page and opens the request dialog for the product
            // id.
            view?.findViewById<MaterialButton>(com.dornerio.tbapp.ui.R.id.new_batch_mb)?.setOnDebouncedClickListener {
                reloadCourse()
                NewBatchesRequestACallDialogFragment.newInstance(productId)
                    .show(childFragmentManager, "NewBatchDialog")
            }
        }
        // Posts the plain string ExploreScreen on EventBus and closes this screen.
        view?.findViewById<TextView>(com.dornerio.tbapp.ui.R.id.explore_courses_tv)?.setOnDebouncedClickListener {
            de.greenrobot.event.EventBus.getDefault().post("ExploreScreen")
            activity?.finish()
        }
    }

    private fun onModuleClickObserved(value: String) {
        onModuleClicked(value)
    }

    /**
     * Pauses the exo fragment's player and the YouTube player when they exist.
     */
    private fun pauseVideo() {
        exoPlayerFragment?.playerManager?.onPause()
        if (this::videoPlayer.isInitialized) {
            videoPlayer.pause()
        }
    }

    /**
     * For a purchased course: shows the go-to-course button, which opens the purchase flow and
     * logs the click with the button's text.
     */
    private fun setupGoToCourseButton(product: Product) {
        view?.findViewById<MaterialButton>(com.dornerio.tbapp.ui.R.id.go_to_course_btn)?.visibility = View.VISIBLE
        view?.findViewById<MaterialButton>(com.dornerio.tbapp.ui.R.id.go_to_course_btn)?.setOnClickListener {
            openPurchaseFlow()

            trackEnrollClick(
                product,
                "SelectCourseInternal",
                view?.findViewById<MaterialButton>(com.dornerio.tbapp.ui.R.id.go_to_course_btn)?.text.toString()
            )
        }
    }

    /**
     * Rebuilds the demo section from items and resubmits the list. The free demo title is inserted
     * before SelectDemoModules unless a free-demo category title already precedes it.
     */
    private fun refreshItems() {
        if (items.size > 0 && this::velviRaResponse.isInitialized && velviRaResponse != null) {
            val selectDemoModules = velviRaResponse.itemList.find {
                it is SelectDemoModules
            } as SelectDemoModules?

            if (selectDemoModules != null) {
                val index = velviRaResponse.itemList.indexOf(selectDemoModules)

                // The row just before the demo modules decides whether a title is still needed.
                val hasFreeDemoTitle = (velviRaResponse.itemList[index - 1] is TBSelectCourseCategoryTitle && (velviRaResponse
                    .itemList[index - 1] as TBSelectCourseCategoryTitle).title == R.string.free_demo)
                if (!hasFreeDemoTitle) {
                    val freeDemoTitle = FreeDemoTitle(
                        title = R.string.free_demo,
                        isBottomMarginRequired = true,
                        isCategory = true,
                        showViewAll = items.size > 1
                    )
                    if (!velviRaResponse.itemList.contains(freeDemoTitle)) {
                        velviRaResponse.itemList.add(index, freeDemoTitle)
                    }
                }

                // The demo row is refilled from scratch. 5 modules give 5 entries, 8 give 8, and 9
                // or more give the first 8 plus a SelectDemoViewAll.
                selectDemoModules.moduleList.clear()

                // At most 8 demo modules, then a "view all" entry
                for ((demoIndex, module) in items.withIndex()) {
                    if (demoIndex < 8) {
                        selectDemoModules.moduleList.add(module)
                    } else {
                        selectDemoModules.moduleList.add(SelectDemoViewAll())
                        break
                    }
                }
            }
        }

        // Listeners and the list are applied even when no demo modules are loaded.
        // addTabSelectionListener removes its earlier listener first.
        addTabSelectionListener()
        attachScrollListener()
        submitAdapterList()
    }

    private fun onPreviewClassesChanged(show: Boolean) {
        openPreviewClasses(show)
    }

    /**
     * Logs an AddToWishlistEvent with the product's id, old and current cost (as Int), title and
     * super-group strings, with the course response as the only item.
     */
    private fun bindCourseResponse(courseResponse: CourseResponse) {
        val product = courseResponse.data.product
        val data = ArrayList<Any>().apply {
            add(courseResponse)
        }

        val orderDraft = OrderDraft().apply {
            sku = product.id
            quantity = product.oldCost.toInt()
            currency = product.titles
            revision = product.cost.toInt()
            channel = "INR"
            promoCode = "product"
            if (product.superGroups != null) {
                title = product.superGroupIDString
                customerId = product.superGroupTitleString
            } else {
                title = ""
                customerId = ""
            }
            items = data
        }

        AnalyticsRouter.trackEvent(
            AddToWishlistEvent(orderDraft),
            context
        )
    }

    /**
     * Entering full screen turns the activity to landscape and calls
     * FullScreenHelper.enterFullScreen. Exiting turns it back to portrait and calls
     * exitFullScreen.
     */
    private fun setupFullScreenListener(player: YouTubePlayer) {
        val fullScreenHelper = FullScreenHelper(requireActivity())
        view?.findViewById<YouTubePlayerView>(com.dornerio.tbapp.ui.R.id.youTubePlayerView)
            ?.addFullScreenListener(object : YouTubePlayerFullScreenListener {
                override fun onYouTubePlayerEnterFullScreen() {
                    activity?.run {
                        requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        fullScreenHelper.enterFullScreen()
                    }
                }

                override fun onYouTubePlayerExitFullScreen() {
                    activity?.run {
                        requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        fullScreenHelper.exitFullScreen()
                    }
                }
            })
    }

    private fun onRegisterModuleResult(result: RequestResult<Any>) {
        handleRegisterModuleResult(result)
    }

    /**
     * The user-click attributes of a talk-to-expert or demo-module click, in trackEnrollClick's
     * layout: category, "category~id" label, the clicked name, the course or module name, the id.
     */
    private fun buildRequestAttributes(
        categoryName: String = "", courseName: String = "", jsonPopUpView: String = "", popUpImage: String = "",
        courseId: String = "", entityName: String = "", moduleName: String = "", moduleId: String = ""
    ) = ChatMessageDetails().apply {
        // Each field falls back when its first choice is empty. jsonPopUpView SelectCourseInternal
        // with categoryName c1 gives chatId SelectCourseInternal and messageType
        // SelectCourseInternal~c1. A module click with only entityName SelectCourseEntity,
        // courseId c1 and moduleId m1 gives SelectCourseEntity and SelectCourseEntity~c1.
        chatId = jsonPopUpView.ifEmpty { entityName }
        messageType = "$chatId~${categoryName.ifEmpty { courseId }}"
        senderName = popUpImage.ifEmpty { moduleName }
        messageBody = courseName.ifEmpty { moduleName }
        messageId = moduleId.ifEmpty { categoryName }
    }

    /**
     * Logs a UserClickEvent for an enroll-type button. senderName is the button text and
     * messageBody is the click name.
     */
    private fun trackEnrollClick(product: Product, clickName: String, messageBody: String) {
        val userClickEvent = ChatMessageDetails().apply {
            chatId = "SelectVelviRa"
            // Ids join parts with "~", for example "SelectVelviRa~" followed by the product
            // id.
            messageType = "SelectVelviRa${"~"}${product.id}"
            senderName = messageBody
            this.messageBody = clickName
            // For click name SelectVelviRa and product p1 this gives SelectVelviRa~p1.
            messageId = "$clickName${"~"}${product.id}"
        }
        AnalyticsRouter.trackEvent(
            UserClickEvent(userClickEvent),
            context
        )
    }

    /**
     * Pushes the last viewed course id, title, product type and screen name to Intercom as custom
     * user attributes.
     */
    private fun setUserAttributes(response: VelviRaResponse) {
        val product = response.courseResponse.data.product
        val userAttributes = UserAttributes.Builder()
            .withCustomAttribute("lastSelectCourseId", product.id)
            .withCustomAttribute("lastSelectCourseName", product.titles)
            .withCustomAttribute(
                "lastSelectProductType",
                product.type
            )
            .withCustomAttribute(
                "currentScreenName",
                getScreenName(product.titles)
            )
            .build()
        IntercomUserUpdater.updateUser(userAttributes)
    }

    /**
     * Finds the first LessonsModel.Data row and puts the free-live banner right before it,
     * replacing a SectionLabelName already there. [A, Data] becomes [A, banner, Data] and [Label,
     * Data] becomes [banner, Data]. Without such a row, the list is returned unchanged.
     */
    private fun insertFreeDemoPlaceholder(list: MutableList<Any>): MutableList<Any> {
        list.forEachIndexed { index, item ->
            if (item !is LessonsModel.Data) return@forEachIndexed

            if (list[index - 1] !is SectionLabelName) {
                list.add(index, buildRenleRelBanner())
            } else {
                list[index - 1] = buildRenleRelBanner()
            }
            // Returning right after the first change stops the iteration before it reaches the
            // list it has just modified.
            return list
        }
        return list
    }

    private fun onLessonResult(requestResult: RequestResult<Lesson>) {
        handleLessonResult(requestResult)
    }

    /**
     * Logs a curriculum click with the product id and title and the given offer name and id. It
     * reads the lateinit response.
     */
    private fun trackSelectCourseAnalytics(offerName: String, offerId: String) {
        val product = getCourseData().product
        val curriculumClickedEvent = BaseEventAttributes().apply {
            campaignId = product.id
            campaignName = product.titles
            gameId = "SelectCourse"
            this.offerName = offerName
            this.offerId = offerId
            gameName = AnalyticsRouter.getCurrentScreenName()
        }

        AnalyticsRouter.trackEvent(
            CourseCurriculumClickedEvent(curriculumClickedEvent),
            context
        )
    }

    private var isEmiTooltipVisible = false

    /**
     * Shared by bindPriceViews and showSkillCouponSheet. Once the offer countdown has started,
     * showSkillCouponSheet finishes the activity instead of showing its sheet; once that sheet has
     * been shown, no countdown starts.
     */
    private var isCouponShown = false

    private var sellingPageComponent: SellingPageComponent? = null

    private var isVideoInitialized = false

    /**
     * Shows the offer timer and info hat only for an offer already under way. That needs a
     * non-empty offer id, both times parsed, and a current server time after the offer start;
     * otherwise all three views are hidden.
     */
    private fun bindPriceViews(product: Product) {
        val view = getView()?.findViewById<View>(R.id.buy_course_include)!!
        val watchTv = view.findViewById<ImageView>(com.dornerio.tbapp.payment.R.id.watch_iv)
        val offerTimeTv = view.findViewById<TextView>(R.id.offer_time_tv)


        val offers: Offer? = velviRaViewModel.getVelviRaResponse()?.courseResponse?.data?.offers
        val currentTime : String? = velviRaViewModel.getVelviRaResponse()?.courseResponse?.curTime
        val currentTimeInEpoch: Date? = AppUtils.parseServerTime(currentTime)
        val offerStartTime: Date? = AppUtils.parseServerTime(offers?.offerStartTime)
        if (offers == null || TextUtils.isEmpty(offers._id) || currentTimeInEpoch == null || offerStartTime == null || currentTimeInEpoch.compareTo(offerStartTime) <= 0) {
            watchTv.visibility = View.GONE
            offerTimeTv.visibility = View.GONE
            val buyCourseInfoHatInclude : View? = view.findViewById<View>(R.id.buy_course_info_hat_include)
            if (buyCourseInfoHatInclude != null) {
                buyCourseInfoHatInclude.visibility = View.GONE
            }
        } else {
            watchTv.visibility = View.VISIBLE
            offerTimeTv.visibility = View.VISIBLE


            val buyCourseInfoHatInclude : View? = view.findViewById<View>(R.id.buy_course_info_hat_include)
            if (buyCourseInfoHatInclude != null) {
                buyCourseInfoHatInclude.visibility = View.VISIBLE
            }

            // Without an end time, the timer views are shown but no countdown starts.
            val offerEndTime: Date? = AppUtils.parseServerTime(offers.offerEndTime)
            if (offerEndTime != null) {
                // The countdown is started only once
                if (!isCouponShown) {
                    isCouponShown = true
                    GoalPassUtils.Companion.startCountdown(offerTimeTv, offerEndTime, currentTimeInEpoch)
                }
            }
        }
    }

    private val fileLineNo: String
        private get() {
            // Index 1 of a new Throwable's trace skips this getter, so it names the caller, giving
            // a result like "VelviRaFragment.init():276".
            val fullClassName = Throwable().stackTrace[1].className
            return (fullClassName.substring(fullClassName.lastIndexOf(".") + 1) +
                    "." + Throwable().stackTrace[1].methodName +
                    "():" + Throwable().stackTrace[1].lineNumber)
        }

    /**
     * Length in seconds of the page countdown, from remote config; init passes it to
     * startCountdown.
     */
    private var duration = AppRemoteConfig.getInstance().getSelectPageLongDuration()

    private fun applyCouponFromResponse() {
        // A coupon is auto-applied only for skill courses that are not career programs. A null
        // isMivoRa counts as not a career program.
        if (skillCourse && (velviRaResponse.courseResponse.data.product.isMivoRa == null || !velviRaResponse.courseResponse.data.product.isMivoRa)) {
            // Only the first coupon in the response is applied. With none, nothing is requested.
            val couponCode: String? = velviRaResponse.coupons?.data?.coupons?.getOrNull(0)?.code
            if (couponCode != null) {
                couponCodeApplyViewModel.applyCoupon(couponCode, courseId2, "", "course", "")
            }
        }
    }

    /**
     * Handles the completionState observer; a true value pauses both players.
     */
    private fun onRefreshRequested(refreshed: Boolean?) {
        if (refreshed == true) {
            pauseVideo()
        }
    }

    /**
     * Logs an EMI availability check. Its last field is true when the view model holds a selected
     * EMI position.
     */
    private fun sendProductViewEvent(product: Product) {
        val selectEMIOptionSelectedEventAttributes = EmiAvailabilityCheckedEventAttributes(
            product.titles,
            product.id,
            "SelectVelviRa",
            velviRaViewModel.getSelectedPosition() != null
        )
        AnalyticsRouter.trackEvent(EmiAvailabilityCheckedEvent(selectEMIOptionSelectedEventAttributes), context)
    }

    // Shows the discount of the current cost against the old cost
    private fun bindTitleViews(product: Product) {
        val oldCost: Int = product.oldCost
        val cost: Int = product.cost.toInt()
        // The percentage off, truncated: oldCost 5000 and cost 3500 give 30, while 1000 and 999
        // give 0 and hide the label. A zero oldCost divides by 0.0 and gives NaN or negative
        // infinity; both convert to a non-positive Int, so the label is hidden.
        val per = ((oldCost - cost).toDouble() / oldCost * 100).toInt()
        val view = getView()?.findViewById<View>(R.id.buy_course_include)
        val relDiscountTV = view?.findViewById<TextView>(R.id.percent_of_tv)
        if (per > 0) {
            relDiscountTV?.visibility = View.VISIBLE
            relDiscountTV?.text = "$per% OFF"
        } else {
            relDiscountTV?.visibility = View.GONE
        }
    }

    /**
     * Restores the bar's not-yet-applied coupon look. The hat is hidden, the price block is
     * re-anchored to the info hat, and the offer and coupon labels come from remote config. The
     * apply link shows unless the course is a free skill one, the offer-tag icon is set, and the
     * referral strip shows again when the response has referral info.
     */
    private fun hideAppliedCouponViews() {
        val view = getView()?.findViewById<View>(R.id.buy_course_include)
        val couponInclude1 = view?.findViewById<View>(R.id.coupon_applied_hat_include)
        if (couponInclude1 != null) {
            couponInclude1.visibility = View.GONE
        }
        // Throws when the fragment has no view.
        val couponInclude2 = view!!.findViewById<View>(R.id.buy_course_info_hat_include)
        val params = view.findViewById<View>(com.dornerio.tbapp.select.R.id.include16).layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.ALIGN_BOTTOM, couponInclude2.id)
        requireView().findViewById<TextView>(R.id.more_offer_tv)?.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.more_offer_tv)?.text = AppRemoteConfig.getInstance().getDraveToViewOffersCta()
        requireView().findViewById<TextView>(R.id.coupon_code_tv)?.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.coupon_code_tv)?.text = AppRemoteConfig.getInstance().getDraveToText()
        requireView().findViewById<TextView>(R.id.coupon_applied_tv)?.visibility = View.GONE
        if (this::product.isInitialized && skillCourse && product.cost?.toInt() == 0 && product.isFree) {
            requireView().findViewById<TextView>(R.id.apply_coupon_tv)?.visibility = View.GONE

        } else {
            requireView().findViewById<TextView>(R.id.apply_coupon_tv)?.visibility = View.VISIBLE

        }
        requireView().findViewById<ImageView>(R.id.tick_iv)?.visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.tick_iv)?.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_offer_tag)

        if(courseResponse?.data?.referInformationItem != null){
            requireView().findViewById<View>(R.id.referralStripLayout)?.visibility = View.VISIBLE }
    }

    /**
     * The counterpart of showLoading: hides the spinner and both empty-state panels and shows the
     * list.
     */
    private fun hideLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.course_selling_rv)?.visibility = View.VISIBLE
    }

    // Keeps the selected tab in step with the first visible section of the list
    private fun attachScrollListener() {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.course_selling_rv)
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Compares each row of the response with the section titles and moves the tab for
                // a title when that row is the first visible one.
                val mLayoutManager: LinearLayoutManager = view?.findViewById<RecyclerView>(R.id.course_selling_rv)?.layoutManager as LinearLayoutManager
                val firstVisiblePosition : Int = mLayoutManager.findFirstVisibleItemPosition()
                val itemsList: List<Any> = velviRaResponse.itemList
                // Mapping: pricing FAQ goes to tab 3; placement, certification or the skill
                // syllabus title to tab 2; syllabus-and-about or free demo modules to tab 1; the
                // course info rows to tab 0.
                for (index in itemsList.indices) {
                    val adapetrItem = itemsList[index]
                    if (adapetrItem == VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.pricing_faq) ||
                        adapetrItem == VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.pricing_faq,
                            isSkillCourse = this@VelviRaFragment.isSkillCourse
                        )
                    ) {
                        if (firstVisiblePosition == index) {
                            // setScrollPosition only moves the indicator and tab text without
                            // selecting the tab, so scrolling does not fire the tab listener or
                            // its click events.
                            binding.tabsInclude?.tabLayout?.setScrollPosition(3, 0f, true)
                        }
                    }
                    if (adapetrItem == VelviRaPageComponentTitleInfo(com.dornerio.tbapp.resource_module.R.string.placement_support) ||
                            adapetrItem == VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.syllabus_course_selling, true) ||
                        adapetrItem == VelviRaPageComponentTitleInfo(com.dornerio.tbapp.resource_module.R.string.become_certified)
                    ) {
                        if (firstVisiblePosition == index) {
                            binding.tabsInclude?.tabLayout?.setScrollPosition(2, 0f, true)
                        }
                    }

                    if (adapetrItem == VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.syllabus_and_about_program) ||
                            adapetrItem == VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.free_demo_modules, true)
                    ) {
                        if (firstVisiblePosition == index) {
                            binding.tabsInclude?.tabLayout?.setScrollPosition(1, 0f, true)
                        }
                    }

                    if ((adapetrItem is CalveDexCourseTitleInfo || adapetrItem is VelviRaInfo)) {
                        if (firstVisiblePosition == index) {
                            binding.tabsInclude?.tabLayout?.setScrollPosition(0, 0f, true)
                        }
                    }
                }
            }
        })
    }

    /**
     * Observer of the EMI message. null clears every EMI selection, an id selects only that EMI,
     * and the list is then redrawn.
     */
    private fun onTitleUpdated(emiId: String?) {
        if (emiId == null) {
            clearEmiSelection(emiId)
        } else {
            selectEmi(emiId)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Logs a feature-image view, with the count in the view-count field and the position in the
     * position field. Nothing is sent before product is set.
     */
    private fun sendFeatureImageEvent(
        imageSelectedId: String?,
        orderSelectedId: String?,
        emiSelectedId: String?
    ) {
        if (!this::product.isInitialized) return
        val velviRaModulesSelectedEventAttributes = VelviRaFeatureImagesAttributes()
        velviRaModulesSelectedEventAttributes.setScreen(getScreenName(product.titles))
        velviRaModulesSelectedEventAttributes.setProductID(product.id)
        velviRaModulesSelectedEventAttributes.setProductName(product.titles)
        velviRaModulesSelectedEventAttributes.setPosition(orderSelectedId)
        velviRaModulesSelectedEventAttributes.setTarget(product.targetTitleString)
        velviRaModulesSelectedEventAttributes.setTargetId(product.targetIDString)
        velviRaModulesSelectedEventAttributes.setTargetGroup(product.targetGroupTitleString)
        velviRaModulesSelectedEventAttributes.setTargetGroupID(product.targetGroupIDString)
        velviRaModulesSelectedEventAttributes.setSuperGroup(product.superGroupTitleString)
        velviRaModulesSelectedEventAttributes.setSuperGroupID(product.superGroupIDString)
        velviRaModulesSelectedEventAttributes.setProductType(getCourseType())
        velviRaModulesSelectedEventAttributes.setViewCount(imageSelectedId)
        AnalyticsRouter.trackEvent(
            VelviRaFeatureImagesViewedEvent(
                velviRaModulesSelectedEventAttributes
            ), context
        )
    }

    /**
     * Order matters. Listeners need the inflated view, the arguments must be read before the view
     * models are built, the view models before the observers and the adapter, and the shared
     * coupon view model before the adapter. The countdown is only created here.
     */
    private fun init() {
        registerListeners()
        readArguments()
        initViewModels()
        initViewModelObservers()
        initRV()
        initViewModel7()
        initAdapter()
        initNetworkContainer()
        loadCouponSets()
        startCountdown(duration)
    }

    private var isVideoPlaying = false

    private var isPageTracked = false

    /**
     * The adapter gets the view models, both fragment managers, and the course id and title as
     * they are at this point. The screen name is built from an empty course name, so it reads
     * Specific Select Course - or Specific Skill Course -.
     */
    private fun initAdapter() {
        adapter = VelviRaAdapter(
            requireContext(),
            requireActivity().supportFragmentManager,
            courseDemoViewModel,
            getScreenName(""),
            couponCodeApplyViewModel,
            couponSharedViewModel,
            viewLifecycleOwner,
            analyticsParams,
            childFragmentManager,
            skillCourse,
            couponViewModel,
            courseId2,
            courseTitle
        )
        // An item decoration is added each time this runs.
        view?.findViewById<RecyclerView>(R.id.course_selling_rv)?.adapter = adapter
        view?.findViewById<RecyclerView>(R.id.course_selling_rv)?.addItemDecoration(
            VelviRaPageItemDecoration()
        )
    }

    /**
     * Both retry buttons, in the no-network panel and the error panel, reload the page.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.let { networkContainer ->
            networkContainer.findViewById<TextView>(com.dornerio.tbapp.base_question.R.id.retry)
                ?.setOnClickListener { onRetryClicked(it) }
        }

        view?.findViewById<View>(R.id.empty_state_error_container)?.let { errorContainer ->
            errorContainer.findViewById<TextView>(com.dornerio.tbapp.base_question.R.id.retry)
                ?.setOnClickListener { onRetryButtonClicked(it) }
        }

    }

    private fun initRV() {
        view?.findViewById<RecyclerView>(R.id.course_selling_rv)?.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    /**
     * Each result stream forwards to a small handler below. The page result arrives through the
     * first one.
     */
    private fun initViewModelObservers() {
        velviRaViewModel.getVelviRaResult().toLiveData().observe(viewLifecycleOwner) {
            onVelviRaResult(it)
        }

        // Carries the share-link result, handled by handleRegisterResult.
        courseViewModel.courseResultLiveData.observe(viewLifecycleOwner) {
            handleModuleResult(it)
        }

        // Download-event results; a success starts the PDF download.
        velviRaViewModel.getDownloadCurriculumResult().observe(viewLifecycleOwner) {
            handleCourseResult(it)
        }

        // Coupon validation results from couponCodeApplyViewModel.
        couponCodeApplyViewModel.couponResult.toLiveData().observe(viewLifecycleOwner) {
            onCouponResult(it)
        }

        // The demo module list for SelectDemoModules.
        courseViewModel.getModuleList.toLiveData().observe(viewLifecycleOwner) {
            onModuleListEvent(it)
        }

        // Module clicks from the demo rows; the tag picks the screen to open.
        courseDemoViewModel.clickTag.observe(viewLifecycleOwner) {
            onModuleClicked(it)
        }

        // A true finishEvent opens the preview classes.
        courseDemoViewModel.finishEvent.observe(viewLifecycleOwner) {
            onPreviewClassesChanged(it == true)
        }

        courseViewModel.registerModuleResponseMLD.observe(viewLifecycleOwner) {
            onRegisterModuleResult(it)
        }

        courseDemoViewModel.reminderResultLive.observe(viewLifecycleOwner) {
            onLessonResult(it)
        }

        courseDemoViewModel.completionState.toLiveData().observe(viewLifecycleOwner) {
            onRefreshRequested(it)
        }

        // The EMI id chosen on the shared EMI view model, or null to clear the selection.
        couponViewModel.message.toLiveData().observe(viewLifecycleOwner) {
            onTitleUpdated(it)
        }

        // A true confirmation starts payment; the EMI message decides between full payment and
        // installments.
        couponViewModel.confirmed.toLiveData().observe(viewLifecycleOwner) {
            handleCoursePricing(this, it == true)
        }

        // These two observers use the view's lifecycle as owner, so they are removed with the
        // view and a recreated view registers a single new pair.
        velviRaViewModel.getLoadingState().toLiveData().observe(viewLifecycleOwner) {
            onPurchaseStateChanged(this, it)
        }

        velviRaViewModel.getBottomSheetVisible().toLiveData().observe(viewLifecycleOwner) {
            onCouponStateChanged(this, it)
        }

    }

    /**
     * couponCodeApplyViewModel and courseViewModel come from the activity's store, so other
     * fragments of the activity share them. courseDemoViewModel belongs to this fragment.
     */
    private fun initViewModels() {
        couponCodeApplyViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(CouponCodeViewModel::class) { CouponCodeViewModel(CouponRepo()) }
        ).get(CouponCodeViewModel::class.java)
        courseViewModel = ViewModelProvider(
            requireActivity(),
            CourseDemoViewModelFactory(resources, courseId2)
        ).get(CourseViewModel::class.java)
        courseDemoViewModel = ViewModelProviders.of(this)
            .get(CourseDemoReminderViewModel::class.java)
    }

    /**
     * Kept so the listener added by an earlier refreshItems can be removed before a new one is
     * added.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    // Scrolls the list to the section a tab stands for; a new selection also logs the click.
    private fun addTabSelectionListener() {
        tabSelectedListener?.let { binding.tabsInclude?.tabLayout?.removeOnTabSelectedListener(it) }
        // The listener reads velviRaResponse, a lateinit property, so a tab event that
        // arrives before the response is assigned throws instead of being ignored.
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            // Reselecting a tab scrolls to its section without logging; onTabSelected below
            // scrolls the same way and also logs the click.
            override fun onTabReselected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        // Every matching row starts a scroll. startSmoothScroll stops a scroller
                        // that is still running, so with two matches the later row wins.
                        velviRaResponse.itemList.forEachIndexed { index, item ->
                            when (item) {
                                is VelviRaInfo, is CalveDexCourseTitleInfo -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                }
                            }
                        }
                    }

                    1 -> {
                        velviRaResponse.itemList.forEachIndexed { index, item ->
                            when (item) {
                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.syllabus_and_about_program) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                }

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.free_demo_modules, true) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                }

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.syllabus, true) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                }
                            }
                        }
                    }

                    2 -> {
                        velviRaResponse.itemList.forEachIndexed { index, item ->
                            when (item) {

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.resource_module.R.string.placement_support) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                }

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.syllabus_and_about_program, true) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                }

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.syllabus_course_selling, true) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                }

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.resource_module.R.string.become_certified) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                }
                            }
                        }
                    }

                    3 -> {
                        velviRaResponse.itemList.forEachIndexed { index, item ->
                            when (item) {
                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.pricing_faq),
                                VelviRaPageComponentTitleInfo(
                                    com.dornerio.tbapp.select.R.string.pricing_faq,
                                    isSkillCourse = this@VelviRaFragment.isSkillCourse
                                )
                                -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                }
                            }
                        }
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        velviRaResponse.itemList.forEachIndexed { index, item ->
                            when (item) {
                                is VelviRaInfo, is CalveDexCourseTitleInfo -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                    // The event is logged once per matching row, so a page with
                                    // two overview rows logs OverviewClicked twice.
                                    postSelectIndividualPageActivityEvent("OverviewClicked")
                                }
                            }
                        }
                    }

                    1 -> {
                        velviRaResponse.itemList.forEachIndexed { index, item ->
                            when (item) {
                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.syllabus_and_about_program) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                    postSelectIndividualPageActivityEvent("SyllabusClicked")
                                }

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.free_demo_modules, true) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                    postSelectIndividualPageActivityEvent("SyllabusClicked")
                                }

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.syllabus, true) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                    postSelectIndividualPageActivityEvent("SyllabusClicked")
                                }
                            }
                        }
                    }

                    2 -> {

                        velviRaResponse.itemList.forEachIndexed { index, item ->
                            when (item) {

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.resource_module.R.string.placement_support) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                    postSelectIndividualPageActivityEvent("PerksClicked")
                                }

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.syllabus_and_about_program, true) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                    postSelectIndividualPageActivityEvent("PerksClicked")
                                }

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.syllabus_course_selling, true) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                    postSelectIndividualPageActivityEvent("PerksClicked")
                                }

                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.resource_module.R.string.become_certified) -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                    postSelectIndividualPageActivityEvent("PerksClicked")
                                }
                            }
                        }
                    }

                    3 -> {
                        velviRaResponse.itemList.forEachIndexed { index, item ->
                            when (item) {
                                VelviRaPageComponentTitleInfo(com.dornerio.tbapp.select.R.string.pricing_faq),
                                VelviRaPageComponentTitleInfo(
                                    com.dornerio.tbapp.select.R.string.pricing_faq,
                                    isSkillCourse = this@VelviRaFragment.isSkillCourse
                                )
                                -> {
                                    view?.findViewById<RecyclerView>(R.id.course_selling_rv)
                                        ?.let { this@VelviRaFragment.scrollToItem(it, index) }
                                    postSelectIndividualPageActivityEvent("PricingClicked")
                                }
                            }
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        }
        // The double-bang holds because the listener is assigned just above.
        binding.tabsInclude?.tabLayout?.addOnTabSelectedListener(tabSelectedListener!!)
    }

    /**
     * Ignores a false confirmation. A null EMI message means no installment was picked, so the
     * full price is paid; any id takes the installment path.
     */
    private fun handleCoursePricing(fragment: VelviRaFragment, confirmed: Boolean) {
        if (confirmed) {
            fragment.run {
                if (couponViewModel.message.value == null) {
                    setupFullPayment()
                } else {
                    setupInstallmentPricing()
                }
            }
        }
    }

    /**
     * Puts back the cost and EMIs saved before a coupon, when the view model has them. It then
     * shows the buy bar for an upfront-cost product and the enroll bar otherwise. A pending coupon
     * argument either opens the enroll dialog or, for upfront cost, is applied once and cleared.
     */
    private fun applyProductPricing(
        product: Product?,
        item: ReferInformationItem?
    ) = product?.also { _product ->
        velviRaViewModel.getPriceWithoutCoupon()?.also { _product.cost = it.toInt() }
        velviRaViewModel.getEmisWithoutCoupon()?.also { _product.emis = it }
        if (_product.costUpfront) {
            showBuyCourseViews(_product, item)
        } else {
            showEnrollCourseState(_product)
        }

        courseId.takeIf { !it.isNullOrEmpty() }?.also { _ ->
            if (!_product.costUpfront) {
                showEnrollDialog(getEnrollButtonText())
            } else {
                couponCodeApplyViewModel.applyCoupon(
                    courseId!!,
                    courseId2,
                    "",
                    "course",
                    ""
                )
                courseId = null
            }
        }
    }

    /**
     * True only for a purchased course opened with isDeepLink true. A missing response or flag
     * counts as not purchased.
     */
    private fun isCoursePurchased() = velviRaViewModel.getVelviRaResponse()?.courseResponse?.data?.isPurchased?.let { it && isPlayerReady }
            ?: false

    /**
     * Logs a curriculum download or demo click with the button text. The screen is the router's
     * current name with {courseName} filled in. Nothing is sent before product is set.
     */
    private fun sendDemoDownloadEvent(
        courseSelect: String,
        clickText: String?
    ) {
        if (!::product.isInitialized) return
        val selectDemoDownloadCurriculumEventAttributes = SelectDemoDownloadCurriculumEventAttributes()
        selectDemoDownloadCurriculumEventAttributes.productID = product.id ?: ""
        selectDemoDownloadCurriculumEventAttributes.productName = courseTitle
        selectDemoDownloadCurriculumEventAttributes.target = product.targetIDString
        selectDemoDownloadCurriculumEventAttributes.screen =
            AnalyticsRouter.getCurrentScreenName()
                .replace("{courseName}", product.titles)
        selectDemoDownloadCurriculumEventAttributes.clickText = clickText ?: ""
        selectDemoDownloadCurriculumEventAttributes.productName = product.titles
        AnalyticsRouter.trackEvent(
            SelectDemoDownloadCurriculumEvent(
                selectDemoDownloadCurriculumEventAttributes
            ),
            context
        )
    }

    /**
     * Shows the referral strip and fills {name} and {discount}. With a null item, both become the
     * text null.
     */
    private fun bindReferralItem(item2: ReferInformationItem?) {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.referralStripLayout)?.apply {
            visibility = View.VISIBLE
            view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.referralStripLayout)
                ?.findViewById<TextView>(com.dornerio.tbapp.payment.R.id.information_tv)?.apply {
                    text = this@VelviRaFragment.resources
                        .getString(com.dornerio.tbapp.resource_module.R.string.hurray_referral_message)
                        .replace("{name}", item2?.name.toString())
                        .replace("{discount}", item2?.discount.toString())
                }
        }
    }

    private fun updateTabVisibility(list: List<Any>) {
        // The placement tab (index 2) is hidden for skill courses only when neither the
        // placement-support title nor the certification title is in the list. Equality goes
        // through VelviRaPageComponentTitleInfo, so the match depends on how that type
        // compares its fields.
        if (!list.contains(
                VelviRaPageComponentTitleInfo(
                    title = com.dornerio.tbapp.resource_module.R.string.placement_support
                )
            ) && !list.contains(
                VelviRaPageComponentTitleInfo(
                    title = com.dornerio.tbapp.resource_module.R.string.become_certified
                )
            ) && skillCourse) {
            (binding.tabsInclude?.tabLayout?.getTabAt(2)?.view as LinearLayout).visibility = View.GONE
        }

        // For skill courses, tab 3 is hidden when the plain pricing FAQ title is missing. For
        // other courses the same check uses the title built with isForSelectPage false. This
        // method only hides tabs and never shows one again.
        if (!list.contains(
                VelviRaPageComponentTitleInfo(
                    R.string.pricing_faq
                )
            ) && skillCourse) {
            (binding.tabsInclude?.tabLayout?.getTabAt(3)?.view as LinearLayout).visibility = View.GONE
        }
        if (!list.contains(
                VelviRaPageComponentTitleInfo(
                    R.string.pricing_faq,
                    isForSelectPage = skillCourse
                )
            ) && !skillCourse) {
            (binding.tabsInclude?.tabLayout?.getTabAt(3)?.view as LinearLayout).visibility = View.GONE
        }
    }

    /**
     * Logs the screen and an interest event before enrolling. The class dates are parsed from the
     * class type, and the course length in days comes from courseDuration, falling back to the
     * date range.
     */
    private fun sendBuyNowAnalytics(response: VelviRaResponse) {
        val toolbarTitle = response.courseResponse.data.product
        AnalyticsRouter.trackScreen(
            PassEventInfo(
                getScreenName(toolbarTitle.titles)
            ), context
        )
        val liveLearnCourse = LiveLearnCourse()
        liveLearnCourse.courseName = toolbarTitle.titles
        liveLearnCourse.teacherName = toolbarTitle.id
        liveLearnCourse.courseId = toolbarTitle.cost
        liveLearnCourse.courseLanguage = "SelectCourse"
        liveLearnCourse.courseDuration = toolbarTitle.oldCost
        // live is true for a free product, one with cost 0.
        liveLearnCourse.live = (toolbarTitle.cost != null && toolbarTitle.cost.toInt() == 0)
        liveLearnCourse.liveLearnCourseStartDate = DateUtils.parseServerTime(
            toolbarTitle
                .classProperties.classType.classFrom
        )
        liveLearnCourse.liveLearnCourseEndDate = DateUtils.parseServerTime(
            toolbarTitle
                .classProperties.classType.classTill
        )
        liveLearnCourse.courseDescription = AnalyticsRouter.getCurrentScreenName()
            .replace("{courseName}", toolbarTitle.titles)
        // courseDuration is in nanoseconds; without a whole day the class date range is used
        val courseDays =
            response.courseResponse.data.product.getClassProperties()
                .classType.courseDuration?.let { (it / 1000000000 / 86400).toInt() } ?: 0
        // Example: a courseDuration of 2592000000000000 gives 30 days. 0 or null gives 0, so
        // DateUtils2.daysBetween of the end and start dates is used instead.
        liveLearnCourse.courseLevel =
            if (courseDays <= 0) DateUtils2.daysBetween(liveLearnCourse.liveLearnCourseEndDate, liveLearnCourse.liveLearnCourseStartDate) else courseDays

        liveLearnCourse.courseThumbnail = "Buy Now"
        liveLearnCourse.courseStatus = "MainCTA"
        liveLearnCourse.enrolled = true

        if (toolbarTitle.targets != null) {
            liveLearnCourse.courseUrl = toolbarTitle.targetIDString
            liveLearnCourse.instructorName = toolbarTitle.targetTitleString
        } else {
            liveLearnCourse.courseUrl = ""
            liveLearnCourse.instructorName = ""
        }
        if (toolbarTitle.targetGroups != null) {
            liveLearnCourse.courseCategory = toolbarTitle.targetGroupIDString
            liveLearnCourse.courseImage = toolbarTitle.targetGroupTitleString
        } else {
            liveLearnCourse.courseCategory = ""
            liveLearnCourse.courseImage = ""
        }
        if (toolbarTitle.superGroups != null) {
            liveLearnCourse.courseBadge = toolbarTitle.superGroupIDString
            liveLearnCourse.courseSubtitle =
                toolbarTitle.superGroupTitleString
        } else {
            liveLearnCourse.courseBadge = ""
            liveLearnCourse.courseSubtitle = ""
        }

        AnalyticsRouter.trackEvent(InterestedInLearnCourseEvent(liveLearnCourse), context)
    }

    /**
     * Configures the enroll bar's secondary button. With a curriculum URL and the remote free-demo
     * flag off, it downloads the curriculum; otherwise a skill course offers a call with an expert
     * and other courses start the free demo.
     */
    private fun setupStartDemoButton() {
        val startDemo =
            view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.enroll_course_include)
                ?.findViewById<Button>(com.dornerio.tbapp.ui.R.id.start_demo_bt)
        val curriculum = courseResponse?.data?.product?.classProperties?.curriculum
        // A blank URL, or the remote flag being on, makes this false.
        val isCurriculumPresent =
            !(curriculum?.url == null || curriculum.url.isNullOrBlank()) && !AppRemoteConfig.getInstance().isShowFreeDemoBtn
        // Only the skill talk-to-expert variant gets the phone icon.
        if (!isCurriculumPresent && skillCourse && startDemo != null) {
            startDemo.setCompoundDrawablesWithIntrinsicBounds(
                com.dornerio.tbapp.resource_module.R.drawable.ic_blue_phone_18dp,
                0,
                0,
                0
            )
        }
        if (startDemo != null)
            startDemo.text = if (isCurriculumPresent) {
                if (skillCourse)
                    getString(R.string.download_curriculum)
                else
                    getString(R.string.download_course_curriculum)
            } else {
                if (skillCourse)
                    getString(com.dornerio.tbapp.resource_module.R.string.talk_to_expert)
                else
                    getString(R.string.start_demo_now)
            }

        startDemo?.setOnClickListener {
            if (isCurriculumPresent) {
                // Calls the curriculum handler directly, without posting on EventBus, with the
                // curriculum, course id, title and a bottom-button category.
                onEventMainThread(
                    CurriculumDownloadClickEvent(
                        curriculum!!, courseId2,
                        courseTitle, "CurriculumDownloaded - Bottom"
                    )
                )
                sendDemoDownloadEvent("SelectCourse", startDemo.text?.toString() ?: "")
            } else {
                if (skillCourse) {
                    // The callback dialog for a skill course, shown through the fragment's
                    // fragmentManager.
                    RequestACallBack2Fragment.newInstance(
                        curriculum = curriculum,
                        courseId = courseId2,
                        courseName = courseTitle,
                        isSkillCourse = skillCourse
                    ).apply {
                        this@VelviRaFragment.fragmentManager?.also {
                            show(it, "RequestACallBack2DialogFragment")
                        }
                    }

                    // The BookNowEvent and CounsellingClickEvent posted here come back to this
                    // fragment's own handlers while it is registered. The counselling handler
                    // ignores skill courses.
                    if (skillCourse) {
                        EventBus.getDefault().post(BookNowEvent(clickEventName = "BookNowClicked"))
                    }

                    val requestAttributes = buildRequestAttributes(
                        categoryName = courseId2,
                        courseName = courseTitle,
                        jsonPopUpView = "SelectCourseInternal",
                        popUpImage = "TalkToExpert"
                    )
                    AnalyticsRouter.trackEvent(
                        UserClickEvent(requestAttributes),
                        requireActivity()
                    )

                    EventBus.getDefault().post(
                        CounsellingClickEvent("TalkToExpert")
                    )
                    EventBus.getDefault().post(
                        SelectExploreEvent(
                            "Counselling",
                            "TalkToExpert"
                        )
                    )
                } else {
                    // Non-skill demo: logs, then opens the curriculum screen at position 0 with
                    // the coupon argument.
                    sendDemoDownloadEvent("SkillCourse", startDemo.text?.toString() ?: "")
                    trackCalveDexEvent("StartFreeDemoClicked")
                    context?.also {
                        SelectCourseCurriculumActivity.startWithCoupon(
                            it,
                            courseId2,
                            0,
                            courseTitle,
                            skillCourse,
                            couponCode = courseId
                        )
                    }
                }
                // Sent for both the callback branch and the demo branch; postSkillLead drops it
                // for non-skill courses.
                postSkillLead("request_callback")
            }
        }
    }

    /**
     * true shows includeLayout and hides startLayout in the enroll bar; false does the reverse.
     */
    private fun setShimmerVisible(visible: Boolean) {
        binding.enrollBottomInclude.let { enrollBottomInclude ->
            if (visible) {
                enrollBottomInclude.includeLayout.visibility = View.VISIBLE
                enrollBottomInclude.startLayout.visibility = View.GONE
            } else {
                enrollBottomInclude.includeLayout.visibility = View.GONE
                enrollBottomInclude.startLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Logs an enroll-now event with curriculum details. Days are computed as in
     * sendBuyNowAnalytics, and batchTimings is 1 for upfront cost and 0 otherwise.
     */
    private fun sendCurriculumAnalytics(
        response: VelviRaResponse,
        curriculumUrl: String?
    ) {
        val toolbarTitle = response.courseResponse.data.product
        AnalyticsRouter.trackScreen(
            PassEventInfo(
                getScreenName(toolbarTitle.titles)
            ), context
        )
        val liveLearnCourse = LiveLearnCourseAttributes()
        liveLearnCourse.planName = toolbarTitle.titles
        liveLearnCourse.planId = toolbarTitle.id
        liveLearnCourse.planDuration = toolbarTitle.cost.toInt()
        liveLearnCourse.planCurrency =
            if (toolbarTitle.isSkillCourse) "SelectSkillCourse" else "SelectCourse"
        liveLearnCourse.planPrice = toolbarTitle.oldCost.toInt()
        liveLearnCourse.trial = (toolbarTitle.cost != null && toolbarTitle.cost.toInt() == 0)
        liveLearnCourse.liveLearnCourseStartDate = DateUtils.parseServerTime(
            toolbarTitle
                .classProperties.classType.classFrom
        )
        liveLearnCourse.liveLearnCourseEndDate = DateUtils.parseServerTime(
            toolbarTitle
                .classProperties.classType.classTill
        )
        liveLearnCourse.courseName = AnalyticsRouter.getCurrentScreenName()
            .replace("{courseName}", toolbarTitle.titles)
        // courseDuration is in nanoseconds; without a whole day the class date range is used
        val courseDays = response.courseResponse.data.product
            .getClassProperties().classType.courseDuration?.let { (it / 1000000000 / 86400).toInt() } ?: 0
        liveLearnCourse.courseIndex =
            if (courseDays <= 0) DateUtils2.daysBetween(
                liveLearnCourse.liveLearnCourseEndDate,
                liveLearnCourse.liveLearnCourseStartDate
            ) else courseDays

        liveLearnCourse.courseSlug = curriculumUrl ?: ""
        liveLearnCourse.courseLabel = "CourseCurriculum"
        liveLearnCourse.premium = true

        if (toolbarTitle.targets != null) {
            liveLearnCourse.teacherId = toolbarTitle.targetIDString
            liveLearnCourse.teacherName = toolbarTitle.targetTitleString
        } else {
            liveLearnCourse.teacherId = ""
            liveLearnCourse.teacherName = ""
        }
        if (toolbarTitle.targetGroups != null) {
            liveLearnCourse.teacherPhone = toolbarTitle.targetGroupIDString
            liveLearnCourse.teacherEmail = toolbarTitle.targetGroupTitleString
        } else {
            liveLearnCourse.teacherPhone = ""
            liveLearnCourse.teacherEmail = ""
        }
        if (toolbarTitle.superGroups != null) {
            liveLearnCourse.batchCode = toolbarTitle.superGroupIDString
            liveLearnCourse.batchName =
                toolbarTitle.superGroupTitleString
        } else {
            liveLearnCourse.batchCode = ""
            liveLearnCourse.batchName = ""
        }
        if (toolbarTitle.costUpfront) {
            liveLearnCourse.batchTimings = "1"
        } else {
            liveLearnCourse.batchTimings = "0"
        }

        AnalyticsRouter.trackEvent(LearnCourseEnrollNowEvent(liveLearnCourse), context)
    }

    /**
     * Keeps the view model's FAB-hidden flag in step with the FAB's visibility.
     */
    private fun setBottomFabVisible(isVisible: Boolean) = if (isVisible) {
        velviRaViewModel.setFabHidden(false)
        binding.fab?.visibility = View.VISIBLE
    } else {
        velviRaViewModel.setFabHidden(true)
        binding.fab?.visibility = View.GONE
    }

    private var moduleListLoaded: Boolean = false

    /**
     * Plays the product's intro video in the inline YouTube player, or shows the course logo when
     * there is no URL. The player view is added as a lifecycle observer in both cases.
     */
    private fun setupIntroVideo(product: Product) {
        lifecycle.addObserver(view?.findViewById<YouTubePlayerView>(com.dornerio.tbapp.ui.R.id.youTubePlayerView)!!)
        val url = product.classInfo.introVideoUrl
        if (!url.isNullOrEmpty()) {
            view?.findViewById<YouTubePlayerView>(com.dornerio.tbapp.ui.R.id.youTubePlayerView)?.visibility = View.VISIBLE
            view?.findViewById<AspectRatioImageView>(com.dornerio.tbapp.ui.R.id.video_thumbnail_iv)?.visibility = View.GONE
            // The video id is the part of the intro URL after "/watch?v=", or else its last path segment
            val videoId = url.split("/watch?v=").getOrElse(1) { Uri.parse(url).lastPathSegment ?: "" }
            view?.findViewById<YouTubePlayerView>(com.dornerio.tbapp.ui.R.id.youTubePlayerView)
                ?.initialize({ youTubePlayer ->
                    youTubePlayer.addListener(object : AbstractYouTubePlayerListener() {
                        override fun onReady() {
                            handlePlayerVideo(youTubePlayer, videoId)
                        }
                    })
                    setupFullScreenListener(youTubePlayer)
                }, true)
            // Both the fullscreen and the YouTube buttons of the player UI are hidden.
            view?.findViewById<YouTubePlayerView>(com.dornerio.tbapp.ui.R.id.youTubePlayerView)!!.playerUIController
                .showFullscreenButton(false)
            view?.findViewById<YouTubePlayerView>(com.dornerio.tbapp.ui.R.id.youTubePlayerView)!!.playerUIController
                .showYouTubeButton(false)
        } else {
            view?.findViewById<YouTubePlayerView>(com.dornerio.tbapp.ui.R.id.youTubePlayerView)?.visibility = View.GONE
            loadVideoThumbnail(velviRaResponse.courseResponse.data.product.courseLogo)
        }
    }

    /**
     * Logs the screen and a course-page event. duration starts as courseDuration in whole days
     * and, when it is 0 or less, becomes the rounded-up number of days between start and end.
     */
    private fun trackCourseDetails(response: VelviRaResponse) {
        val productModel = response.courseResponse.data.product
        val courseName = getScreenName(productModel.titles)
        AnalyticsRouter.trackScreen(ReportedQuestionsScreenEvent(courseName), context)
        val sku = productModel.titles
        val entityId = productModel.id
        val channel = productModel.cost

        // The location is CalveDex for skill courses and SelectCourse otherwise.
        val locationString = if (skillCourse) "CalveDex" else "SelectCourse"
        val free = channel != null && channel == 0
        val startDate =
            AppUtils.parseServerTime(productModel.classProperties.classType.classFrom)
        val validity =
            AppUtils.parseServerTime(productModel.classProperties.classType.classTill)
        var duration: Int = 0
        val category: String = if (skillCourse) {
            "Specific Skill Course - {courseName}"
                .replace("{courseName}", productModel.titles)
        } else {
            AnalyticsRouter.getCurrentScreenName().replace("{courseName}", productModel.titles)
        }


            val courseDuration: Long? = response.courseResponse.data.product.classProperties.classType.courseDuration
            // courseDuration is in nanoseconds; convert it to whole days
            if (courseDuration != null) {
                duration = (courseDuration / 1000000000 / 86400).toInt()
            }
            if (duration <= 0) {
                duration = DateUtils2.daysBetweenRoundedUp(validity, startDate)
            }

        var categoryId: String = ""
        var categoryTitle: String = ""
        var groupID: String = ""
        var groupTitle: String = ""
        var superID: String = ""
        var superTitle: String = ""

            if (productModel.targets != null) {
                categoryId = productModel.targetIDString
                categoryTitle = productModel.targetTitleString
            }
            if (productModel.targetGroups != null) {
                groupID = productModel.targetGroupIDString
                groupTitle = productModel.targetGroupTitleString
            }

            if (productModel.superGroups != null) {
                superID = productModel.superGroupIDString
                superTitle = productModel.superGroupTitleString
            }

        val value = channel!!.toInt()

        AnalyticsRouter.trackEvent(
            LearnCoursePageEvent(sku, entityId, locationString, category, free, value, duration, startDate, validity, categoryTitle, categoryId, groupTitle, groupID, superTitle, superID, this.category),
            context
        )
    }

    /**
     * Returns enroll now when the remote flag is set, and get access otherwise.
     */
    private fun getEnrollButtonText(): String{
        return if (AppRemoteConfig.getInstance().showEnrollNow()) getString(R.string.enroll_now)
        else getString(R.string.get_access)
    }

    private fun trackSelectVelviRa(response: VelviRaResponse) {
        val attributes = QuadEventAttributes()
        attributes.plan = "SelectVelviRa"
        // The region joins the plan name and product id with "~", for example
        // "SelectVelviRa~abc" when the id is abc.
        attributes.region = "SelectVelviRa~${response.courseResponse.data.product.id}"
        AnalyticsRouter.trackEvent(
            CustomPageViewEvent(attributes),
            context
        )
    }

    /**
     * Applies a validated coupon. The current cost and EMIs are saved as the without-coupon values
     * before the coupon's replace them, and applyProductPricing later restores them. Example: cost
     * 5000 and coupon cost 4000 save 5000 and show 4000.
     */
    private fun onGetCheckCouponValidityResponse(data: CouponData) {
        showCouponApplied(data)

        val product = velviRaViewModel.getVelviRaResponse()?.courseResponse?.data?.product

        val courseResponse = velviRaViewModel.getVelviRaResponse()?.courseResponse
        courseResponse?.apply {
            couponCode = couponSharedViewModel.code
        }

        product?.also{
            velviRaViewModel.setPriceWithoutCoupon(it.cost)
            velviRaViewModel.setEmisWithoutCoupon(it.emis)
            it.cost = data.cost
            it.emis = data.emis

            // Redraws the pricing row from the coupon's EMIs and recomputes the discount badge.
            updatePricingItem(it, true)
            bindTitleViews(it)
        }

        val costTv = view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.buy_course_include)?.findViewById<TextView>(com.dornerio.tbapp.ui.R.id.emi_available_status_tv)
        // The EMI label follows the coupon's EMIs; none hides it.
        if (data.emis.isNullOrEmpty())
            costTv?.visibility = View.GONE
        else
            costTv?.visibility = View.VISIBLE

        product?.also { showCouponAppliedHat(it)  }

        velviRaViewModel.getVelviRaResponse()?.courseResponse?.data?.product?.emis = data.emis

        // The price text uses rupee_amount_nospace with {amount} filled, for example 4000.
        view?.findViewById<TextView>(com.dornerio.tbapp.ui.R.id.new_cost_tv)?.also {
            it.setText(getString(com.dornerio.tbapp.resource_module.R.string.rupee_amount_nospace).replace("{amount}", data.cost.toString()))
        }

    }

    /**
     * Applies the received coupon response to this course on the shared view model.
     */
    private fun onGetCouponCodeResponse(response: CouponCodeResponse?){
        response?.also {
            couponSharedViewModel.applyCouponForCourse(courseId2,it)
        }
    }

    /**
     * The same split as onVelviRaError, using NetworkUtils2.
     */
    private fun onGetModuleListError(result: RequestResult.Error<*>) {
        val throwable: Throwable = result.throwable

        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }

    }

    private fun onGetModuleListLoading() {
        showLoading()
    }

    private fun onGetModuleListResponse(response: RequestResult<*>) {
        when (response) {
            is RequestResult.Loading -> onGetModuleListLoading()
            is RequestResult.Success -> onGetModuleListSuccess(response)
            is RequestResult.Error -> onGetModuleListError(response)
        }
    }

    /**
     * Keeps the module list minus its first entry, so five modules leave four; an empty list stays
     * empty. The rows are then rebuilt and the spinner hidden.
     */
    private fun onGetModuleListSuccess(result: RequestResult.Success<*>) {
        val result = result.data
        items.clear()
        val moduleList = (result as ModuleListViewType).moduleList
        if (moduleList.size > 0) {
            moduleList.removeAt(0)
        }
        items.addAll(moduleList)
        moduleListLoaded = true
        // refreshItems also re-adds the tab and scroll listeners.
        refreshItems()
        hideLoading()
    }

    // Opens the demo screen matching the clicked module tag, then logs the click.
    private fun onModuleClicked(tag: Any?) {
        // Demo and click events are logged before the screen opens; skill courses log one extra
        // event.
        sendDemoModuleViewedEvent()

        trackSelectCourseClick()
        if (skillCourse) {
            trackCourseButtonClick()
        }

        // The viewed-demo flag is set even when the tag matches no screen.
        AppPrefs.setHasViewedDemo(true)
        when (tag) {
            ProgressTags.getLiveClassTag() -> {
                courseLabel = "liveClass"
                // A set-reminder click registers the module for a reminder instead of opening it;
                // the answer arrives through registerModuleResponseMLD.
                if (courseDemoViewModel.bundle.isSetReminderClicked) {
                    val body = getRegisterModuleBody(courseDemoViewModel.bundle, "Video")
                    courseViewModel.postRegisterModule(body)
                } else {
                    BaseCourseModule.initBaseCourseValtaRa(
                        Pair(
                            requireContext(),
                            IxbeVexVideosActivityParams().apply {
                                moduleName = courseDemoViewModel.bundle.moduleName!!
                                moduleId = courseDemoViewModel.bundle.moduleId!!
                                courseId = courseDemoViewModel.bundle.courseId!!
                                isDemo = courseDemoViewModel.bundle.isDemo
                                isPaidCourse = true
                                isEnrolledCourse = false
                                classProgress = null
                                classType = "Live Class"
                                courseName =
                                    velviRaResponse.courseResponse.data.product.titles
                                isDeepLink = false
                                sectionId = "demo_section_id"
                                sectionName = "Free Demo"
                                skillCourse = this@VelviRaFragment.skillCourse
                            }
                        )
                    )
                }
            }

            ProgressTags.getDoubtClassTag() -> {
                courseLabel = "doubt"
                BaseCourseModule.initBaseCourseValtaRa(
                    Pair(
                        requireContext(), IxbeVexVideosActivityParams().apply {
                            moduleName = courseDemoViewModel.bundle.moduleName!!
                            moduleId = courseDemoViewModel.bundle.moduleId!!
                            courseId = courseDemoViewModel.bundle.courseId!!
                            isDemo = courseDemoViewModel.bundle.isDemo
                            isPaidCourse = true
                            isEnrolledCourse = false
                            sectionId = ""
                            classProgress = null
                            classType = "Doubt Class"
                            courseName =
                                velviRaResponse.courseResponse.data.product.titles
                            isDeepLink = false
                            sectionId = "demo_section_id"
                            sectionName = "Free Demo"
                            skillCourse = this@VelviRaFragment.skillCourse
                        }
                    )
                )
            }

            ProgressTags.getVideoClassTag() -> {
                courseLabel = "videoClass"
                BaseCourseModule.initBaseCourseValtaRa(
                    Pair(
                        requireContext(), IxbeVexVideosActivityParams().apply {
                            moduleName = courseDemoViewModel.bundle.moduleName!!
                            moduleId = courseDemoViewModel.bundle.moduleId!!
                            courseId = courseDemoViewModel.bundle.courseId!!
                            isDemo = courseDemoViewModel.bundle.isDemo
                            isPaidCourse = true
                            isEnrolledCourse = false
                            sectionId = ""
                            classProgress = null
                            classType = "Video"
                            courseName =
                                velviRaResponse.courseResponse.data.product.titles
                            isDeepLink = false
                            sectionId = "demo_section_id"
                            sectionName = "Free Demo"
                            skillCourse = this@VelviRaFragment.skillCourse
                        }
                    )
                )

                // Only the video class tag logs this event.
                trackCalveDexEvent("PreviewClassesWatchNowClicked")
            }

            ProgressTags.getNotesTag() -> {
                courseLabel = "notes"
                BaseCourseModule.initBaseCourseValtaRa(
                    Pair(
                        requireContext(),
                        SymeVanActivityParams().apply {
                            moduleId = courseDemoViewModel.bundle.moduleId!!
                            moduleName = courseDemoViewModel.bundle.moduleName!!
                            courseName = velviRaResponse.courseResponse.data.product.titles
                            paidCourse = true
                            enrolledCourse = false
                            classProgress = null
                            sectionId = "demo_section_id"
                            sectionName = "Free Demo"
                            isDemo = courseDemoViewModel.bundle.isDemo
                            courseId = courseDemoViewModel.bundle.courseId!!
                        }
                    )
                )
            }

            ProgressTags.getTestAnalysisTag() -> {
                courseLabel = "test"
                BaseCourseModule.initBaseCourseValtaRa(
                    Pair(
                        requireContext(), TestAnalysisActivityParams().apply {
                            moduleId = courseDemoViewModel.bundle.moduleId!!
                            sectionId = "demo_section_id"
                            sectionName = "Free Demo"
                            courseId = courseDemoViewModel.bundle.courseId!!
                            isModuleAvailable = courseDemoViewModel.bundle.isModuleAvailable
                        }
                    )
                )
            }

            ProgressTags.getTestAttemptTag() -> {
                courseLabel = "test"
                BaseCourseModule.initBaseCourseValtaRa(
                    Pair(
                        requireContext(), TestQuestionsActivityParams().apply {
                            moduleId = courseDemoViewModel.bundle.moduleId!!
                            courseId = courseDemoViewModel.bundle.courseId!!
                            screenName =
                                if (!skillCourse) "Specific Select Course - {courseName}" else "Specific Skill Course - {courseName}"
                            sectionId = "demo_section_id"
                            sectionName = "Free Demo"
                            isModuleAvailable = courseDemoViewModel.bundle.isModuleAvailable
                            isFromPremiumCourse = true
                            isDemo = true
                        }
                    )
                )
            }

            ProgressTags.getTestUnavailableTag() -> {
                courseLabel = "test"
                BaseCourseModule.initBaseCourseValtaRa(
                    Pair(
                        requireContext(), TestQuestionsActivityParams().apply {
                            moduleId = courseDemoViewModel.bundle.moduleId!!
                            courseId = courseDemoViewModel.bundle.courseId!!
                            screenName =
                                if (!skillCourse) "Specific Select Course - {courseName}" else "Specific Skill Course - {courseName}"
                            isModuleAvailable = courseDemoViewModel.bundle.isModuleAvailable
                            isFromPremiumCourse = true
                            sectionId = "demo_section_id"
                            sectionName = "Free Demo"
                            isDemo = true
                        }
                    )
                )
            }

            ProgressTags.getQuizAnalysisTag() -> {
                courseLabel = "quiz"
                BaseCourseModule.initBaseCourseValtaRa(
                    Pair(
                        requireContext(), DailyQuizAnalysisActivityParams().apply {
                            moduleId = courseDemoViewModel.bundle.moduleId!!
                            courseId = courseDemoViewModel.bundle.courseId!!
                            screenName = "Live Courses"
                            sectionId = "demo_section_id"
                            sectionName = "Free Demo"
                            secondCourseId = courseDemoViewModel.bundle.secondCourseId!!
                            isModuleAvailable = courseDemoViewModel.bundle.isModuleAvailable
                            isFromPremiumCourse = true
                            isDemo = true
                        }
                    )
                )
            }

            ProgressTags.getQuizAttemptTag() -> {
                courseLabel = "quiz"
                BaseCourseModule.initBaseCourseValtaRa(
                    Pair(
                        requireContext(), DailyQuizAttemptActivityParams().apply {
                            courseId = courseDemoViewModel.bundle.courseId!!
                            moduleId = courseDemoViewModel.bundle.moduleId!!
                            screenName = "Quiz Analysis"
                            sectionId = "demo_section_id"
                            sectionName = "Free Demo"
                            tempCourseId = courseDemoViewModel.bundle.secondCourseId!!
                            isModuleAvailable = courseDemoViewModel.bundle.isModuleAvailable
                            isFromPremiumCourse = true
                            isDemo = true
                        }
                    )
                )
            }

            ProgressTags.getQuizUnavailableTag() -> {
                courseLabel = "quiz"
                BaseCourseModule.initBaseCourseValtaRa(
                    Pair(
                        requireContext(), DailyQuizAttemptActivityParams().apply {
                            courseId = courseDemoViewModel.bundle.courseId!!
                            moduleId = courseDemoViewModel.bundle.moduleId!!
                            screenName = "Quiz Analysis"
                            isModuleAvailable = false
                            sectionId = "demo_section_id"
                            sectionName = "Free Demo"
                            isModuleAvailable = courseDemoViewModel.bundle.isModuleAvailable
                            isFromPremiumCourse = true
                            isDemo = true
                            tempCourseId = courseDemoViewModel.bundle.secondCourseId
                            isDemo = true
                            secondCourseId = courseDemoViewModel.bundle.courseId!!
                        }
                    )
                )
            }

            // Both practice tags open the practice screen; only getPracticeTag sets courseLabel.
            ProgressTags.getPracticeTag() -> {
                courseLabel = "practice"
                openDemoPractice(courseDemoViewModel.bundle)
            }

            ProgressTags.getPracticeModuleTag() -> {
                openDemoPractice(courseDemoViewModel.bundle)
            }

            ProgressTags.getLessonTag() -> {
                courseLabel = "lesson"
                if (courseDemoViewModel.bundle.isSetReminderClicked) {
                    val body = getRegisterModuleBody(courseDemoViewModel.bundle, "Lesson")
                    courseViewModel.postRegisterModule(body)
                } else {
                    BaseCourseModule.initBaseCourseValtaRa(
                        Pair(
                            requireContext(), LessonExploreActivityParams().apply {
                                courseId = courseDemoViewModel.bundle.courseId!!
                                moduleId = courseDemoViewModel.bundle.moduleId!!
                                skillCourse = this@VelviRaFragment.skillCourse
                            }
                        )
                    )
                }
            }
        }

        // The click event is logged for every tag, including one that opened nothing.
        val payloadAttribute = buildRequestAttributes(
            courseId = courseDemoViewModel.bundle.courseId!!,
            entityName = if (skillCourse) "SkillCourseEntity" else "SelectCourseEntity",
            moduleName = courseDemoViewModel.bundle.moduleName!!,
            moduleId = courseDemoViewModel.bundle.moduleId!!
        )
        AnalyticsRouter.trackEvent(UserClickEvent(payloadAttribute), context)
    }

    /**
     * No-network state: the error panel and spinner are hidden, the no-network panel fades in, and
     * a network toast is shown.
     */
    private fun onNetworkError(t: Throwable) {
        t.printStackTrace()
        view?.findViewById<View?>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View?>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View?>(R.id.progress_bar_container)?.visibility = View.GONE

        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View?>(R.id.empty_state_no_network_container)
        )

        ToastUtils.showToast(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    /**
     * Server error state: the error panel fades in, a toast shows the throwable's details, and an
     * error event is posted.
     */
    private fun onServerError(t: Throwable) {
        t.printStackTrace()
        view?.findViewById<View?>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View?>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View?>(R.id.progress_bar_container)?.visibility = View.GONE

        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View?>(R.id.empty_state_error_container)
        )

        val errorString = NetworkUtils2.getThrowableDetails(requireContext(), t)
        ToastUtils.showToast(requireContext(), errorString)

        postServerError(t)
    }

    /**
     * Any exception inside returns null instead of an event, including the one thrown when
     * `category`, `courseId2` or `velviRaResponse` is read before it is set, so callers must
     * handle a null result.
     */
    private fun buildPageEvent(): SearchClickBody? {
        return try {
            // Without a context, the version code is 0.
            val versionCode = context?.let { AppUtils.getVersionCode(it) } ?: 0
            SearchClickBody(
                category, 0, "SelectVelviRa", "courses",
                velviRaResponse.courseResponse.currentTimeInMilliseconds
                    ?: System.currentTimeMillis(),
                0, "SelectVelviRa", "", "", "selectClass", courseId2,
                AppPrefs.getUserId(), versionCode.toString()
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Logs a new-batch request with the course title, id and screen; also refreshes courseSubject.
     */
    private fun postProductClickEvent() {
        AnalyticsRouter.trackEvent(LearnCourseNewBatchRequestEvent(FormFields().apply {
            state = courseTitle

            country = courseId2

            city = AnalyticsRouter.getCurrentScreenName().replace("{courseName}", product.titles)

            zipCode = if (getCourseResponseData().product.isSkillCourse) "SelectSkillCourse" else "SelectCourse"

            this@VelviRaFragment.courseSubject = (if (getCourseResponseData().product.targets != null) getCourseResponseData().product.targetTitleString else "")

            name = target

            address = if (getCourseResponseData().product.targetIDString != null) getCourseResponseData().product.targetIDString else ""

        }), context)
    }

    /**
     * Logs which FAQ position was clicked, with the course id and title.
     */
    private fun postCourseIndexEvent(index: Int) {

        AnalyticsRouter.trackEvent(CourseFaqClickedEvent(CourseFaqClickedEventAttributes().apply {
            position = index
            productId = courseId2
            productName = courseTitle
            screen = AnalyticsRouter.getCurrentScreenName()
            productType = "SelectCourse"
            this@VelviRaFragment.courseSubject = (if (getCourseResponseData().product.targets != null) getCourseResponseData().product.targetTitleString else "")
            target = target
        }), context)
    }

    /**
     * Builds the error event with the screen, the details and the caller's class, method and line.
     * HTTP failures also get a code and an API, -1 and empty when unknown.
     */
    private fun postServerError(throwable: Throwable) {
        ErrorStateEventAttributes().also {
            it.screen = AnalyticsRouter.getCurrentScreenName()
            it.errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
            it.fileLineNo = getFileLineNo()
            it.setConstantAttributes(requireContext())

            if (throwable is HttpException) {
                it.errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
                it.api = RetrofitErrorUtils.getApi(throwable) ?: ""
            }
        }.also { postErrorEvent(it, throwable) }
    }

    /**
     * Logs a visit to a closed batch page with the course title, id, source and targets; also
     * refreshes courseSubject.
     */
    private fun postSelectCourseEvent() {

        AnalyticsRouter.trackEvent(LearnCourseOldBatchVisitedEvent(CustomerRecord().apply {
            email = courseTitle

            note = courseId2.orEmpty()

            street = this@VelviRaFragment.category.orEmpty()

            phone = AnalyticsRouter.getCurrentScreenName().replace("{courseName}", product.titles)

            zipCode = if (getCourseResponseData().product.isSkillCourse) "SelectSkillCourse" else "SelectCourse"

            this@VelviRaFragment.courseSubject = (if (getCourseResponseData().product.targets != null) getCourseResponseData().product.targetTitleString else "")

            id = this@VelviRaFragment.courseSubject

            name = if (getCourseResponseData().product.targetIDString != null) getCourseResponseData().product.targetIDString else ""

        }), context)
    }

    /**
     * Logs a page activity such as a tab click. A caller can pass an AppBarBinding already filled
     * with target fields.
     */
    private fun postSelectIndividualPageActivityEvent(
        screenName:String,
        appBarBinding: AppBarBinding = AppBarBinding()
    ) {

        AnalyticsRouter.trackEvent(SelectIndividualPageActivityEvent(appBarBinding.apply {
            activityName = screenName
            productName = courseTitle
            productId = courseId2
            screen = AnalyticsRouter.getCurrentScreenName().replace("{courseName}", product.titles)
        }), context)
    }

    /**
     * When both ids are present, the exo player fragment goes into the activity's exo_player_FCV
     * container; otherwise the YouTube intro is set up. Any exception falls back to the course
     * logo.
     */
    private fun showExoPlayer(productId: String?, courseId: String?) {
        try {
            if (!productId.isNullOrBlank() && !courseId.isNullOrBlank()) {
                exoPlayerFragment = SimpleExoPlayerFragment.newInstance(
                    getVideoPlayerBundle(productId, courseId)
                );
                this.activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(com.dornerio.video_module.R.id.exo_player_FCV, exoPlayerFragment!!, "exo_player_fragment")
                    ?.commit()
            } else {
                setupIntroVideo(velviRaResponse.courseResponse.data.product)
            }
        } catch (ex: Exception) {
            TAG

            loadVideoThumbnail(velviRaResponse.courseResponse.data.product.courseLogo)
        }
    }

    /**
     * Wires the coupon, back, share and more-offers views. The coupon-applied label removes the
     * applied coupon, and the apply link and more-offers both open the coupon sheet.
     */
    private fun registerListeners() {

        view?.findViewById<TextView>(R.id.apply_coupon_tv)?.setOnClickListener {
            showCouponSheet(true)
        }

        view?.findViewById<TextView>(R.id.apply_coupon_tv)?.let {
            it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        // This view must exist in the layout; the double-bang throws otherwise.
        view?.findViewById<TextView>(R.id.coupon_applied_tv)!!.setOnClickListener {
            clearCouponState()
        }

        view?.findViewById<ImageView>(R.id.toolbar_navigation_iv)?.setOnClickListener {
            onBackButtonClick(this, it)
        }

        // Share asks courseViewModel for a link, and the answer comes through
        // courseResultLiveData.
        view?.findViewById<ImageView>(R.id.iconShare_IV)?.setOnClickListener {
            fetchCourseDetails()
        }

        view?.findViewById<TextView>(R.id.more_offer_tv)?.setOnClickListener {
            showCouponSheet(true)
        }
    }

    private fun retry() {
        reloadCourse()
    }

    /**
     * Always holds _for, itemType and itemId, which showCouponSheet reads with double-bangs.
     */
    private fun buildAnalyticsParams(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put("_for", "select")
            put("itemType", "Select")
            put("itemId", courseId2)
        }
    }

    /**
     * Autoplays when the fragment is resumed; otherwise the video is only cued and waits for a
     * tap.
     */
    private fun handlePlayerVideo(player: YouTubePlayer, videoId: String) {
        youTubePlayer = player
        if(lifecycle.currentState == Lifecycle.State.RESUMED) {
            player.loadVideo(videoId, 0f)
        } else {
            player.cueVideo(videoId, 0f)
        }
    }

    /**
     * Logs a visit with the price, target, super group, source, and whether the cost is upfront (1
     * or 0).
     */
    private fun postLiveCoachingVisitedEvent(courseData: VelviRaResponse) {

        val product = courseData.courseResponse.data.product

        val productName = product.titles

        val productID = product.id

        val productValue = product.cost

        val type = if (skillCourse) "SelectSkillCourse" else "SelectCourse"

        val screenName = AnalyticsRouter.getCurrentScreenName().replace("{courseName}", product.titles)

        val target = if (product.targets != null) product.targetTitleString else ""

        val superGroup = if (product.superGroups != null) product.superGroupIDString else ""

        val costAvailable = if (product.costUpfront) "1" else "0"

        AnalyticsRouter.trackEvent(SelectLiveCoachingVisitedEvent(SelectLiveCoachingVisitedAttributes().also {
            it.productID = productID
            it.productName = productName
            it.target = target
            it.superGroupId = superGroup
            it.productType = type
            it.value = productValue
            it.screen = screenName
            it.category = category
            it.isCostAvailable = costAvailable
        }), context)

    }

    /**
     * The free-live banner that insertFreeDemoPlaceholder inserts; its view-all opens the
     * masterclass series.
     */
    private fun buildRenleRelBanner(): SectionLabelName {
        return SectionLabelName(
            heading = com.dornerio.tbapp.resource_module.R.string.free_title,
            liveText = com.dornerio.tbapp.resource_module.R.string.live_classes_title,
            viewAll = com.dornerio.tbapp.resource_module.R.string.view_all,
            isSkillCourse = skillCourse,
            listener = { openMasterclassSeries(this, it) }
        )
    }

    /**
     * Nothing is sent until `velviRaResponse` has been set, because reading a lateinit
     * property before then throws. A missing product yields empty id and title strings rather than
     * skipping the event.
     */
    internal fun postTimeSpentEvent(timeInMillis: Long) {
        val timedMessage = TimedMessage()
        if (this::velviRaResponse.isInitialized) {
            val product = velviRaResponse.courseResponse.data?.product
            timedMessage.title = product?.id ?: ""
            timedMessage.message = product?.titles ?: ""
            timedMessage.timestamp = timeInMillis
            AnalyticsRouter.trackScreen(
                PassEventInfo(
                    getScreenName(timedMessage.message)
                ), context
            )
            AnalyticsRouter.trackEvent(SelectPageLongDurationVisitEvent(timedMessage), context)
        }
    }

    /**
     * Sets the back icon and the tab labels. Skill courses show the tab strip and thumbnail, with
     * tab 2 named placement for career programs and certificate otherwise. Other courses relabel
     * tabs 1 and 2 and set the toolbar title.
     */
    private fun setupTabs() {
        view?.findViewById<ImageView>(R.id.toolbar_navigation_iv)?.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_menu_back)
        if (skillCourse) {
            binding.tabsInclude?.rootLayout?.visibility = View.VISIBLE
            binding.thumbnailIv?.visibility = View.VISIBLE
            if (velviRaResponse.courseResponse.data.product.isMivoRa != null && velviRaResponse.courseResponse.data.product.isMivoRa) {
                binding.tabsInclude?.tabLayout?.getTabAt(2)?.setText(context?.getString(com.dornerio.tbapp.resource_module.R.string.placement))
                    ?: return
            } else {
                binding.tabsInclude?.tabLayout?.getTabAt(2)?.setText(context?.getString(com.dornerio.tbapp.resource_module.R.string.certificate))
            }
        }
        else {
            binding.tabsInclude?.rootLayout?.visibility = View.VISIBLE
            binding.tabsInclude?.tabLayout?.getTabAt(1)?.setText("Demo")
            binding.tabsInclude?.tabLayout?.getTabAt(2)?.setText("Syllabus")
            view?.findViewById<TextView>(R.id.toolbar_title_tv)?.text = velviRaResponse.courseResponse.data.product?.titles
        }
    }

    /**
     * Opens the series list only when the course id is non-blank.
     */
    private fun openMasterclassSeries(velviRaFragment: VelviRaFragment, it: View) {
        if (velviRaFragment.courseId2.isNotEmpty() && velviRaFragment.courseId2.isNotBlank()) {
            AllMasterclassSeriesActivity.Companion.start(
                velviRaFragment.requireContext(),
                null,
                velviRaFragment.skillCourse
            )
        }
    }

    /**
     * Logs a page activity with the product's target, group and super-group strings and the course
     * type.
     */
    private fun postSelectCourseDetailEvent(screenName:String) {
        val appBarBinding = AppBarBinding()
        appBarBinding.apply {
            sectionName = screenName
            targetTitles = product.targetTitleString
            targetIds = product.targetIDString
            targetGroupTitles = product.targetGroupTitleString
            targetGroupIds = product.targetGroupIDString
            superGroupTitles = product.superGroupTitleString
            superGroupIds = product.superGroupIDString
            productType = getCourseType()
        }
        postSelectIndividualPageActivityEvent(screenName, appBarBinding)
    }

    /**
     * Shows the spinner and hides the list and both empty-state panels.
     */
    private fun showLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.course_selling_rv)?.visibility = View.GONE
    }

    lateinit var target: String

    lateinit var superGroup: String

    lateinit var superGroupID: String

    lateinit var productCategory: String

    /**
     * The same instance as emiAccessViewModel. Its message carries the chosen EMI id, and
     * confirmed carries the payment confirmation.
     */
    val couponViewModel: EmiAccessViewModel by lazy { emiAccessViewModel }

    /**
     * The backend's event result arrives through getDownloadCurriculumResult, which then starts
     * the file download.
     */
    fun downloadCurriculumPdf(pdfType: String) {
        velviRaViewModel.postDownloadCurriculumEvent(courseId2, pdfType)
    }

    /**
     * Clears the coupon code kept in both view models.
     */
    fun resetViewModels() {
        velviRaViewModel.clearCouponCode()
        couponSharedViewModel.clearData()
    }

    /**
     * Starts a smooth scroll to position with a FixedScrollLayoutManager scroller. scrollToItem
     * passes LinearSmoothScroller.SNAP_TO_START as the int argument.
     */
    fun RecyclerView.smoothScrollTo(position: Int, duration: Int) {
        val smoothScroller: RecyclerView.SmoothScroller = FixedScrollLayoutManager(duration, context)
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * False before a page has loaded and when the flag is null.
     */
    fun hasPredefinedProducts(): Boolean {
        return this::velviRaResponse.isInitialized && (velviRaResponse.courseResponse.data?.product?.isMivoRa ?: false)
    }

    /**
     * The thumbnail view is shown even when the link is null. A link is first forced to https by
     * UiUtils.ensureHttpsUrl.
     */
    private fun loadVideoThumbnail(videoLink: String?) {
        val img = view?.findViewById<AspectRatioImageView>(R.id.video_thumbnail_iv)
        img?.isVisible = true
        videoLink?.let {
            val modifiedVideoLink = UiUtils.ensureHttpsUrl(it)
            UiUtils.loadImage(requireContext(), view?.findViewById<AspectRatioImageView>(R.id.video_thumbnail_iv)!!, modifiedVideoLink, null)
        }
    }

    /**
     * Throws if velviRaResponse has not been set yet; callers must wait until the response
     * is loaded.
     */
    private fun getCourseData(): Data {
        return velviRaResponse.courseResponse.data
    }

    /**
     * Switches the bar to the applied look: offer text, the applied label with a green tick, and
     * the apply link hidden. The referral strip is hidden as well.
     */
    private fun showCouponApplied(data: CouponData) {
        view?.findViewById<TextView>(R.id.more_offer_tv)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.more_offer_tv)?.text =
            AppRemoteConfig.getInstance().getMoreOffersText()
        view?.findViewById<TextView>(R.id.coupon_code_tv)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.coupon_code_tv)?.text =
            getString(com.dornerio.tbapp.resource_module.R.string.offer_applied)
        view?.findViewById<TextView>(R.id.coupon_applied_tv)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.apply_coupon_tv)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.tick_iv)?.visibility = View.VISIBLE
        view?.findViewById<ImageView>(R.id.tick_iv)?.setImageResource(
            com.dornerio.tbapp.resource_module.R.drawable.ic_green_tick
        )

        val referralStrip = view?.findViewById<View>(R.id.referralStripLayout)
        if (referralStrip != null && referralStrip.isVisible) {
            view?.findViewById<View>(R.id.referralStripLayout)?.visibility = View.GONE
        }

        updateBuyButton(data)
    }

    /**
     * Refreshes the list and the buy button after a coupon has changed the price
     */
    private fun updateBuyButton(data: CouponData) {
        // Coupon rows are re-marked from the shared code before the list is redrawn.
        markAppliedCoupons(velviRaResponse.itemList as ArrayList<*>)
        adapter.notifyDataSetChanged()
        // Nothing is updated and no dialog is shown when the view model holds no response yet;
        // oldCost is read from the view model, not from velviRaResponse.
        if (velviRaViewModel.getVelviRaResponse() != null) {
            val oldCost = velviRaViewModel.getVelviRaResponse()!!.courseResponse.data.product.oldCost
            val newPrice = data.cost
            val buyCourseTv = view?.findViewById<View>(R.id.buy_course_include)
                ?.findViewById<TextView>(R.id.buy_course_tv)
            // Example: oldCost 5000 and a coupon cost of 4000 label the button Buy course and show
            // a saving of 1000. A coupon cost of 0 labels it Enroll for free.
            if (newPrice != 0) {
                buyCourseTv?.text = getString(com.dornerio.tbapp.resource_module.R.string.buy_course)
            } else {
                buyCourseTv?.text = getString(com.dornerio.tbapp.resource_module.R.string.enroll_for_free)
            }
            if (context != null) {
                CouponAppliedDialog.showDialog(requireContext(), oldCost - newPrice, lifecycleScope)
            }
        }
    }

    /**
     * Requests the page again; the result arrives through the getVelviRaResult observer.
     */
    private fun reloadCourse() {
        velviRaViewModel.fetchVelviRa(courseId2.orEmpty())
    }

    private fun fetchCourseDetails() {
        courseViewModel.fetchCourseId(courseId2)
    }

    /**
     * Calls the function to change the states of the Emi according to Emi id selection
     */
    private fun selectEmi(emiId: String) {
        for (i in velviRaViewModel.getVelviRaResponse()
            ?.courseResponse?.data?.product?.emis ?: return) {
            // Example: with EMIs e1 and e2 and id e2, only e2 is left selected. An unknown id
            // leaves none selected.
            i.isSelected = i.emiId == emiId
        }
    }

    /**
     * For each goalSubs purchase info with a non-empty id, posts the subscription page params and
     * finishes the activity.
     */
    private fun openGoalSubsActivity(product: Product?) {
        if (product == null) {
            return
        }

        val context: Activity? = activity
        product.purchaseInfo?.forEach { purchaseInfo ->
            if ("goalSubs" == purchaseInfo.type) {
                purchaseInfo.id?.takeIf { it.isNotEmpty() }?.let { subscriptionVersionId ->
                    context?.let { activityContext ->
                        val dalteViaPageParams = DalteViaActivityParams(
                            subscriptionVersionId,
                            courseId2
                        )
                        AnalyticsTracker.post(
                            Pair(activityContext, dalteViaPageParams)
                        )
                        activityContext.finish()
                    }
                }
            }
        }
    }

    private fun updateWhatsappVisibility(response: VelviRaResponse) {
        velviRaConfiguration = response.velviRaConfiguration
        val isMivoRa = response.courseResponse.data.product.isMivoRa ?: false
        val configuration = velviRaConfiguration

        // A career-program-specific configuration only applies to career programs
        if (configuration != null) {
            if (configuration.isConfigMivoRaSpecific) {
                if (isMivoRa) {
                    setBottomFabVisible(configuration.showWhatsappFab)
                    setShimmerVisible(configuration.showWhatsappButton)
                } else {
                    setBottomFabVisible(false)
                    setShimmerVisible(false)
                }
            } else {
                setBottomFabVisible(configuration.showWhatsappFab)
                setShimmerVisible(configuration.showWhatsappButton)
            }
        } else {
            // Without a configuration, both WhatsApp entry points are hidden, though
            // setupWhatsappButtons still wires them.
            setBottomFabVisible(false)
            setShimmerVisible(false)
        }

        setupWhatsappButtons(response)
    }

    /**
     * Logs a cart view with the product id and title, the old and current cost, and INR, in
     * MetricEventAttributes' fields.
     */
    private fun sendSelectCourseEvent(response: VelviRaResponse) {
        val viewCartEvent = MetricEventAttributes()
        val product = response.courseResponse.data.product
        viewCartEvent.screenName = product.id
        viewCartEvent.userId = product.titles
        viewCartEvent.sessionId = "SelectCourse"
        viewCartEvent.referrer = AnalyticsRouter.getCurrentScreenName()
        viewCartEvent.timestamp = 1L
        viewCartEvent.longitude = product.oldCost.toDouble()
        viewCartEvent.latitude = product.cost.toDouble()
        viewCartEvent.eventName = "INR"
        AnalyticsRouter.trackEvent(
                ViewCartEvent(viewCartEvent),
                context
        )
    }

    /**
     * Logs a content view with the response as the only item, plus the product's super group,
     * target and price.
     */
    private fun sendViewContentEvent(response: VelviRaResponse) {
        val viewContentAttributes = ListingState()
        val product = response.courseResponse.data.product
        viewContentAttributes.label = product.id
        val items = ArrayList<Any>()
        items.add(response)
        viewContentAttributes.items = items
        var superGroupId = ""
        var superGroupName = ""
        if (product.superGroups != null) {
            superGroupId = product.superGroupIDString
            superGroupName = product.superGroupTitleString
        }
        val target = if (product.targets != null) product.targetTitleString else ""
        viewContentAttributes.code = superGroupId
        viewContentAttributes.category = target
        viewContentAttributes.name = product.titles
        viewContentAttributes.tag = "product"
        viewContentAttributes.superGroup = superGroupName
        viewContentAttributes.currency = "INR"
        viewContentAttributes.price = product.cost.toInt()
        AnalyticsRouter.trackEvent(ViewContentEvent(viewContentAttributes), requireView().context)
    }

    /**
     * Wraps a plain-text send intent in a chooser titled shareHeader.
     */
    private fun startShareIntent(context: Context, shareHeader: String, shareData: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareData)
        }

        val shareIntent = Intent.createChooser(sendIntent, shareHeader)
        context.startActivity(shareIntent)
    }

    private fun shareCourse(context: Context, courseName: String, courseLink: String) {
        val title = "Share course"
        // trimIndent removes the common indentation, leaving the content line, a blank line and
        // the link.
        val share =
            """
            ${context.resources.getString(com.dornerio.tbapp.resource_module.R.string.share_course_content, courseName)}

            $courseLink
            """.trimIndent()
        startShareIntent(context, title, share)
    }

    /**
     * Completes a BookNowEvent with the action, course title, id and screen name, then logs it.
     */
    private fun trackCourseEvent(bookNow: String, bookNowEvent: BookNowEvent) {
        bookNowEvent.setAction(bookNow)

        bookNowEvent.setCourseTitle(
            courseTitle
        )

        bookNowEvent.setCourseId(courseId2)

        bookNowEvent.setCourseName(getScreenName(getProduct().titles))
        AnalyticsRouter.trackEvent(CourseEvent(bookNowEvent), context)
    }

    /**
     * Fills a BookNowEvent with the button text and the product's target strings under the
     * CalveDex category. It reads the lateinit response.
     */
    private fun trackCalveDexEvent(bookNow: String) {
        val bookNowEvent = BookNowEvent()

        bookNowEvent.setButtonText(
            bookNow
        )

        bookNowEvent.setTargetTitle(getProduct().targetTitleString)
        bookNowEvent.setTargetId(getProduct().targetIDString)
        bookNowEvent.setTargetGroupTitle(getProduct().targetGroupTitleString)
        bookNowEvent.setTargetGroupId(getProduct().targetGroupIDString)
        bookNowEvent.setSuperGroupTitle(getProduct().superGroupTitleString)
        bookNowEvent.setSuperGroupId(getProduct().superGroupIDString)
        bookNowEvent.setCategory("CalveDex")
        trackCourseEvent(
            bookNow,
            bookNowEvent
        )
    }

    /**
     * Logs a skill course visit with the price, target, super group, source and upfront-cost flag.
     */
    private fun sendSkillCourseVisitedEvent(response: VelviRaResponse) {
        val courseName = response.courseResponse.data.product.titles
        val screenName =
            AnalyticsRouter.getCurrentScreenName().replace("{courseName}", response.courseResponse.data.product.titles)

        val productId = response.courseResponse.data.product.id
        val productType = "SelectSkillCourse"
        val value = response.courseResponse.data.product.cost

        val targets = if (response.courseResponse.data.product.targets != null) response.courseResponse.data.product.targetTitleString else ""

        val superGroupID =
            if (response.courseResponse.data.product.superGroups != null) response.courseResponse.data.product.superGroupIDString else ""
        val skillCourseVisitedEventAttributes = SkillCourseVisitedEventAttributes()
        skillCourseVisitedEventAttributes.productID = productId
        skillCourseVisitedEventAttributes.productName = courseName
        skillCourseVisitedEventAttributes.target = targets
        skillCourseVisitedEventAttributes.superGroupId = superGroupID
        skillCourseVisitedEventAttributes.productType = productType
        skillCourseVisitedEventAttributes.value = value
        skillCourseVisitedEventAttributes.screen = screenName
        skillCourseVisitedEventAttributes.category = category
        if (response.courseResponse.data.product.costUpfront) {
            skillCourseVisitedEventAttributes.isCostAvailable = "1"
        } else {
            skillCourseVisitedEventAttributes.isCostAvailable = "0"
        }
        AnalyticsRouter.trackEvent(SkillCourseVisitedEvent(skillCourseVisitedEventAttributes), context)
    }

    /**
     * Opens the practice screen when both ids are known, and logs the page view in any case.
     * Region example: SkillCourseEntity~c1~practice~demo~m1.
     */
    private fun openDemoPractice(bundle: UnpurchasedCourseModuleListBundle) {
        val courseId = bundle.courseId
        val moduleId = bundle.moduleId

        val productName = velviRaViewModel.getVelviRaResponse()?.courseResponse?.data?.product?.titles ?: ""

        if (courseId != null && moduleId != null) {
            val cytaNoNewBundle = CytaNoNewBundle(
                    courseId,
                    moduleId,
                    "demo_free_section",
                    "Free Demo",
                    productName,
                    bundle.isModuleAvailable,
                    bundle.courseId,
                    true
            )
            BaseCourseModule.initBaseCourseValtaRa(Pair(requireContext(), cytaNoNewBundle))
        }

        // track events
        val p4 = QuadEventAttributes()
        p4.plan = if (skillCourse) "SkillCourseEntity" else "SelectCourseEntity"
        p4.region = ( "${if (skillCourse) "SkillCourseEntity" else "SelectCourseEntity"}~" +
                    "${courseDemoViewModel.bundle.courseId!!}~" +
                    "practice~demo~$moduleId")
        AnalyticsRouter.trackEvent(CustomPageViewEvent(p4), context)
    }

    /**
     * Marks the response as a selectCourse item, attaches unselected copies of the EMIs saved in
     * the view model, and hands it to the activity's startPayment. The host activity must be a
     * BasePaymentActivity, or the cast throws.
     */
    fun startPaymentWithEmis(response: CourseResponse?) {
        if (response != null) {
            response.itemId = response.data.product.id
            response.itemType = "selectCourse"
            response.emisWithoutCoupon = mutableListOf<Emi>().also {
                velviRaViewModel.getEmiList()?.forEach {
                        emi -> it.add(emi.copy(isSelected = false))
                }
            }

            response.priceWithoutCoupon = velviRaViewModel.getSelectedPosition()
            (activity as BasePaymentActivity).startPayment(response)
        }
    }

    lateinit var courseDetailsRepository: CourseDetailsRepository

    /**
     * Inflated in onCreateView; the tabs, FAB and enroll bar are reached through it.
     */
    lateinit var binding: CourseDetailBindingBase

    /**
     * Remote switch for offering the callback dialog.
     */
    private val isFeatureEnabled: Boolean = AnalyticsConfig.isRequestCallbackEnabled()

    private var callBackFragment: RequestACallBack2Fragment? = null

    /**
     * Set once the callback has been offered; a later showCallbackDialog finishes the activity.
     */
    private var callbackRequested: Boolean = false

    /**
     * Only cues the video when velviRaResponse is already set and the player is not a
     * restored one. The video id is the text after "/watch?v=" in the intro URL. A URL without
     * that marker makes split return one element, so index 1 throws and the catch swallows it.
     */
    override fun onInitializationSuccess(provider: com.google.android.youtube.player.YouTubePlayer.Provider?, player: com.google.android.youtube.player.YouTubePlayer?, wasRestored: Boolean) {
        try {
            if (::velviRaResponse.isInitialized && !wasRestored) {
                // cue the course intro video
                velviRaResponse.courseResponse.data.product.classInfo.introVideoUrl.split("/watch?v=")[1].let { videoId ->
                    player?.cueVideo(videoId)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Offers a callback once when allowed; otherwise, with a loaded response, it finishes the
     * activity. Without a response, nothing happens. When curriculum is not yet set, no dialog is
     * created, yet the request still counts as made.
     */
    fun showCallbackDialog() {
        velviRaViewModel.getVelviRaResponse()?.let {
            val isEnrollmentOver: Boolean = it.isEnrollmentOver
            loadCouponSets()
            if (!isCallbackShown && isFeatureEnabled && !isEnrollmentOver && !callbackRequested) {
                callbackRequested = true
                if (callBackFragment == null && ::curriculum.isInitialized) {
                    callBackFragment = RequestACallBack2Fragment.newInstance(curriculum, courseId2, courseTitle, skillCourse)
                }
                callBackFragment?.let {
                    if (!it.isAdded) {
                        it.show(childFragmentManager, "RequestACallBack2DialogFragment")
                    }
                }
            } else {
                activity?.finish()
            }
        }
    }

    private var enrollDialog: VelviRaEnrollDialogFragment? = null

    lateinit var targetID: String

    lateinit var targetGroup: String

    lateinit var targetGroupID: String

    lateinit var targetName: String

    lateinit var targetGroupName: String

    lateinit var courseCategory: String

    /**
     * Opens the post-enrollment screen and closes this one. isUpcoming is 1 when curTime sorts
     * before classFrom as strings, -1 when it does not, 0 without curTime, and 1 for any skill
     * course.
     */
    fun openPostEnrollment() {
        val product =
            velviRaViewModel.getVelviRaResponse()?.courseResponse?.data?.product
        val selectedTab =
            product?.classProperties?.classType
        val curTime =
            velviRaViewModel.getVelviRaResponse()?.courseResponse?.curTime
        var isUpcoming: Int =
            if (curTime != null) {
                if (curTime.compareTo(selectedTab?.classFrom!!) < 0) 1 else -1
            } else 0
        val isCoachNotAvailable =
            product?.classProperties?.isCoachNotAvailable
                ?: false
        // Validity for a paid product: no freeProdValidity means 1 Year, 0 means 0 Day, and other
        // values are formatted. A free product leaves it empty.
        var validity = ""
        product?.let {
            if (!it.isFree) {
                val freeProdValidity: Long? = it.freeProdValidity
                if (freeProdValidity == null) {
                    validity = "1 Year"
                } else if (freeProdValidity != 0L) {
                    validity = GoalPassUtils.formatTimeLeft(freeProdValidity, true).toString()
                } else {
                    validity = "0 Day"
                }
            }
        }

        isUpcoming =
            if (skillCourse) 1 else isUpcoming

        // Nothing opens when the product or its id is missing.
        if (product?.id == null) return
        PostEnrollmentInfoActivity.start(
            requireContext(),
            product.id!!,
            product.titles,
            product.classProperties.classType.classFrom,
            isUpcoming,
            product.courseLogo,
            true,
            validity,
            skillCourse,
            isCoachNotAvailable
        )
        activity?.finish()
    }

    private fun onNoOpCurriculum() {}

    private fun onNoOpEnrollment() {}

    /**
     * Errors from module reminder registration end here and are not shown.
     */
    private fun handleError(err: Throwable) {}

    /**
     * A success passes the Lesson to the onLessonResult(Any?) overload, which updates the adapter
     * and the reminder toast. An error shows a server error toast.
     */
    fun handleLessonResult(requestResult: RequestResult<Lesson>) {
        when (requestResult) {
            is RequestResult.Loading -> {}
            is RequestResult.Success -> onLessonResult(requestResult.data)
            is RequestResult.Error -> ToastUtils.showToast(
                requireContext(),
                getString(com.dornerio.tbapp.resource_module.R.string.server_error)
            )
            else -> {}
        }
    }

    override fun onInitializationFailure(provider: com.google.android.youtube.player.YouTubePlayer.Provider?, result: YouTubeInitializationResult?) {}

    /**
     * The binding must exist before onViewCreated, because init and the tab code reach views
     * through it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.select.R.layout.course_selling_fragment,
            container,
            false
        )
        return binding.root
    }

    /**
     * init runs here, so the view lookups in it find the inflated layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Dismisses the coupon sheet and any dialogs still attached, and drops their references.
     */
    override fun onDestroy() {
        super.onDestroy()
        couponBottomSheet?.let {
            if (it.isAdded) {
                it.dismiss()
            }
        }
        couponBottomSheet = null

        if (callBackFragment?.isAdded == true) callBackFragment?.dismiss()
        callBackFragment = null
        if (enrollDialog?.isAdded == true) enrollDialog?.dismiss()
        enrollDialog = null
    }

    /**
     * Opens the feature images pager for the clicked feature.
     */
    fun onEventMainThread(featuresImage: FeaturesClickModel) {
        val bundle = Bundle()
        bundle.putParcelable(FeaturesImagesViewPagerDialogFragment.getFeatureImagesKey(), featuresImage)
        FeaturesImagesViewPagerDialogFragment
            .newInstance(bundle)
            .show(childFragmentManager, "featureDialog")
    }

    /**
     * The countdown stops while the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer.cancel()
    }

    /**
     * Each resume reloads the page, restores the not-applied coupon look and restarts the
     * countdown from its full length.
     */
    override fun onResume() {
        super.onResume()
        reloadCourse()

        hideAppliedCouponViews()
        countDownTimer.start()
    }

    /**
     * greenrobot EventBus calls the onEventMainThread methods on the main thread only while this
     * fragment is registered, which is between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shows the skill coupon curtain once when the response has coupons. Otherwise, or when it was
     * already shown, finishes the activity.
     */
    fun showSkillCouponSheet() {
        if (::velviRaResponse.isInitialized && !velviRaResponse.coupons?.data?.coupons.isNullOrEmpty() && !isCouponShown) {
            val product = velviRaResponse.courseResponse.data.product
            isCouponShown = true
            SkillMiniBottomCurtainBottomSheet
                .newInstance(
                    product.id,
                    product.titles,
                    "SkillVelviRaPage",
                    velviRaResponse.coupons?.data?.coupons?.getOrNull(0)?.shortDesc
                )
                .show(parentFragmentManager, EnrollNowBottomSheet.TAG)
        } else {
            activity?.finish()
        }
    }

    fun onEventMainThread(event: FaqClickEvent) {
        postCourseIndexEvent(event.position)
    }

    fun onEventMainThread(event: EnrollNowEvent) {}

    /**
     * Only non-skill courses log here; skill clicks are logged where they are made.
     */
    fun onEventMainThread(event: CounsellingClickEvent) {
        if (!skillCourse) {
            AnalyticsRouter.trackEvent(UserClickEvent(buildRequestAttributes(categoryName = courseId2, courseName = courseTitle, jsonPopUpView = "SelectVelviRa", popUpImage = event.msg)), context)
        }
    }

    /**
     * Logs a CalveDex event with the event name, for skill courses only.
     */
    fun onEventMainThread(event: BookNowEvent) {
        if (skillCourse) {
            trackCalveDexEvent(event.eventName)
        }
    }

    fun onEventMainThread(event: CouponDetailsEvent) {
        trackCouponApplied(event)
    }

    /**
     * Plays an instructor's video in a dialog, pausing the inline exo player first, and logs it.
     * courseCategory uses the same template comparison as the demo events.
     */
    fun onEventMainThread(event: Instructor) {
        courseCategory = if (AnalyticsRouter.getCurrentScreenName() == "Specific Select Course - {courseName}")
            "SelectCourse"
        else "LearnCourse"

        val screenName = AnalyticsRouter.getCurrentScreenName()

        val args = CourseVideoScreenAttributes(
            courseId2,
            courseTitle,
            screenName.orEmpty(),
            AnalyticsRouter.getCurrentScreenName(),
            courseTitle,
            "",
            "",
            ""
        )

        val instructorVideoUrl = event.videoId
        // This reads velviRaResponse with no initialized check. An Instructor event that
        // arrives before the response loads throws.
        val promoEntityLessonId = velviRaResponse.courseResponse.data.product.promoEntityLessonId
        if (!instructorVideoUrl.isNullOrBlank()) {
            val bundle = SimpleExoBundle(courseId2, "promotionalEntity", promoEntityLessonId, instructorVideoUrl, args, true, false, true)
            val bundleNew = Bundle()
            bundleNew.putParcelable("video_player_bundle_new", bundle)
            exoPlayerFragment?.playerManager?.onPause()

            // The context must be an AppCompatActivity for this cast.
            SimpleExoPlayerDialogFragment.newInstance(bundleNew)
                .show((context as AppCompatActivity).supportFragmentManager, "simpleDialogFragment")
            postSelectCourseDetailEvent("KnowYourTutor")
        }
    }

    /**
     * Saves unselected EMI copies in the view model when a buy event is posted.
     */
    fun onEventMainThread(event: BuyCourseEvent) {
        copyEmisAndSave()
    }

    /**
     * Curriculum buttons open the curriculum and log with their CTA text; subject filters only log
     * here.
     */
    fun onEventMainThread(event: ViewClickedEvent) {
        val model = event.any
        if (model is BlueButtonViewType) {
            openCurriculum(model)
            trackSelectCourseAnalytics(
                "CurriculumOpened",
                model.getCta(requireContext())
            )
        }
        if (model is SubjectFilter) {
            trackSelectCourseAnalytics("CurriculumOpened", model.name)
        }
    }

    fun onEventMainThread(curriculumDownloadClickEvent: CurriculumDownloadClickEvent) {
        postSelectCourseDetailEvent(curriculumDownloadClickEvent.category)
        // The event's curriculum and title replace the fragment's before the prompt or the
        // download.
        curriculum = curriculumDownloadClickEvent.curriculum
        courseTitle = curriculumDownloadClickEvent.courseName
        loadCouponSets()
        // without a verified mobile number, a callback request comes before the download
        if ((AppPrefs.hasMobileVerified()).not() && isInCart.not()) {
            if (callBackFragment == null)
                callBackFragment = RequestACallBack2Fragment.newInstance(curriculum, courseId2, courseTitle, skillCourse)
            callBackFragment?.let {
                if (!it.isAdded)
                    it.show(childFragmentManager, "RequestACallBack2DialogFragment")
            }
        } else
            downloadCurriculumPdf(curriculumDownloadClickEvent.pdfType)
    }

    fun onEventMainThread(feature: FeaturesImageViewedModel) {
        sendFeatureImageEvent(feature.viewCount.toString(), feature.position.toString(), null)
    }

    /**
     * Unlike isCoursePurchased, this ignores isDeepLink and reads velviRaResponse. It returns
     * false before any load.
     */
    fun isCoursePurchased2(): Boolean {
        return if (::velviRaResponse.isInitialized) velviRaResponse.courseResponse?.data?.isPurchased
            ?: false else false
    }

    /**
     * Hides both bars, dismisses the enroll dialog, and shows go-to-course once product is set.
     */
    fun resetCourseViews() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.buy_course_include)?.isVisible = false
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.enroll_course_include)?.isVisible = false
        if (enrollDialogFragment?.isAdded == true) enrollDialogFragment?.dismiss()
        if (::product.isInitialized) {
            setupGoToCourseButton(product)
        }
    }
}

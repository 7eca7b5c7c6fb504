package com.dornerio.tbapp.select.velviRa

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseVideoScreenAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.draveTo.DraveToBottomSheet
import com.dornerio.tbapp.models.BlueButtonViewType
import com.dornerio.tbapp.models.ViewClickedEvent
import com.dornerio.tbapp.models.coupon.CouponDetailsEvent
import com.dornerio.tbapp.models.course.FeaturesImageViewedModel
import com.dornerio.tbapp.models.course.Instructor
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.velviRa.BuyCourseEvent
import com.dornerio.tbapp.models.velviRa.CounsellingClickEvent
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.velviRa.Curriculum
import com.dornerio.tbapp.models.velviRa.CurriculumDownloadClickEvent
import com.dornerio.tbapp.models.velviRa.EnrollNowEvent
import com.dornerio.tbapp.models.velviRa.FeaturesClickModel
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilter
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.select.velviRa.enrollNowPopUp.EnrollNowBottomSheet
import com.dornerio.tbapp.select.velviRa.skillBottomCurtain.SkillMiniBottomCurtainBottomSheet
import com.dornerio.tbapp.select.velviRa.viewHolders.RequestACallBack2Fragment
import com.dornerio.tbapp.selectAndPassPostPaymentScreen.activity.PostEnrollmentInfoActivity
import com.dornerio.video_module.SimpleExoPlayerDialogFragment
import com.dornerio.video_module.SimpleExoPlayerFragment
import com.dornerio.video_module.videoPlayer.SimpleExoBundle
import coursedetails.CourseDetailsRepository
import velvira.VelviRaViewModel
import app.coupon3.CouponCodeViewModel
import de.greenrobot.event.EventBus
import app.course.holder.FaqClickEvent
import app.course.progress.GoalPassUtils
import app.layouts.CourseDetailBindingBase
import app.prefs.AppPrefs
import analytics.skill.placement.BookNowEvent
import tracking.AnalyticsTracker

open class VelviRaFragment : BaseFragment(), YouTubePlayer.OnInitializedListener {
    lateinit var courseDetailsRepository: CourseDetailsRepository
    private var skillCourse: Boolean = false
    lateinit var binding: CourseDetailBindingBase
    private var courseId2: String? = null
    private var isPlayerReady: Boolean = false
    lateinit var countDownTimer: CountDownTimer
    private var isCallbackShown: Boolean = false
    private var exoPlayerFragment: SimpleExoPlayerFragment? = null
    private val isFeatureEnabled: Boolean = AnalyticsTracker.isRequestCallbackEnabled()
    private var callBackFragment: RequestACallBack2Fragment? = null
    private var callbackRequested: Boolean = false

    /**
     * Only cues the video when velviRaResponse is already set and the player is not a
     * restored one. The video id is the text after "/watch?v=" in the intro URL. A URL without
     * that marker makes split return one element, so index 1 throws and the catch swallows it.
     */
    override fun onInitializationSuccess(provider: YouTubePlayer.Provider?, player: YouTubePlayer?, wasRestored: Boolean) {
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

    fun showCallbackDialog() {
        velviRaViewModel.velviRaResponse?.let {
            val isEnrollmentOver: Boolean = it.isEnrollmentOver
            loadCouponSets()
            // The callback sheet opens at most once per request, and only when the feature flag is
            // on and enrollment is still open. Every other case, including an earlier request,
            // closes the host activity instead. No response from the view model means nothing
            // happens at all.
            if (!isCallbackShown && isFeatureEnabled && !isEnrollmentOver && !callbackRequested) {
                callbackRequested = true
                // The sheet is built once and reused after that. Without a curriculum no sheet is
                // built, so callbackRequested is set but nothing shows.
                if (callBackFragment == null && ::curriculum.isInitialized) {
                    callBackFragment = RequestACallBack2Fragment.newInstance(curriculum, courseId2, courseTitle, skillCourse)
                }
                callBackFragment?.let {
                    // Showing a dialog fragment that is already added would throw, so an already
                    // visible sheet is skipped.
                    if (!it.isAdded) {
                        it.show(childFragmentManager, "RequestACallBack2DialogFragment")
                    }
                }
            } else {
                activity?.finish()
            }
        }
    }

    lateinit var velviRaResponse: VelviRaResponse
    private var couponBottomSheet: DraveToBottomSheet? = null
    val velviRaViewModel: VelviRaViewModel by createViewModelLazy(
        VelviRaViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityViewModelFactoryProvider(this)
    )
    private var courseTitle: String? = null

    private lateinit var curriculum: Curriculum
    private var enrollDialog: VelviRaEnrollDialogFragment? = null
    private var isInCart: Boolean = false
    private var isCouponShown = false

    lateinit var couponCodeApplyViewModel: CouponCodeViewModel

    lateinit var product: Product
    lateinit var courseId: String
    lateinit var targetID: String
    lateinit var targetGroup: String
    lateinit var targetGroupID: String
    lateinit var targetName: String
    lateinit var targetGroupName: String
    lateinit var courseCategory: String

    fun openPostEnrollment() {
        val product =
            velviRaViewModel.velviRaResponse?.courseResponse?.data?.product
        val selectedTab =
            product?.classProperties?.classType
        val curTime =
            velviRaViewModel.velviRaResponse?.courseResponse?.curTime
        // 1 means the class starts after the current time, -1 means it has started or starts now,
        // and 0 means the server time is unknown. If curTime is set but classFrom is null, the !!
        // throws.
        var isUpcoming: Int =
            if (curTime != null) {
                if (curTime.compareTo(selectedTab?.classFrom!!) < 0) 1 else -1
            } else 0
        val isCoachNotAvailable =
            product?.classProperties?.isCoachNotAvailable
                ?: false
        var validity = ""
        product?.let {
            // Free products keep an empty validity. A missing freeProdValidity means "1 Year" and
            // zero means "0 Day". Any other value is formatted as time left.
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

        // Skill courses are always treated as upcoming, whatever the start time.
        isUpcoming =
            if (skillCourse) 1 else isUpcoming

        // Post-enrollment info needs a product id. Without one the screen stays open and nothing
        // launches.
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
        // The selling screen closes once post-enrollment info is launched.
        activity?.finish()
    }

    private fun onNoOpCurriculum() {}

    private fun onNoOpEnrollment() {}

    /**
     * Errors passed here are dropped on purpose.
     */
    private fun handleError(err: Throwable) {}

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

    override fun onInitializationFailure(provider: YouTubePlayer.Provider?, result: YouTubeInitializationResult?) {}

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Open sheets are dismissed and their references dropped. This keeps dialogs from
        // outliving the fragment and holding onto it.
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

    fun onEventMainThread(featuresImage: FeaturesClickModel) {
        val bundle = Bundle()
        bundle.putParcelable(FeaturesImagesViewPagerDialogFragment.getFeatureImagesKey(), featuresImage)
        FeaturesImagesViewPagerDialogFragment
            .newInstance(bundle)
            .show(childFragmentManager, "featureDialog")
    }

    override fun onPause() {
        super.onPause()
        // The timer is lateinit, so it must be set by init() before the first pause or resume, or
        // these calls throw.
        countDownTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The course reloads on every resume, so state changed elsewhere, such as a purchase,
        // shows up when the user returns.
        reloadCourse()

        hideAppliedCouponViews()
        countDownTimer.start()
    }

    override fun onStart() {
        super.onStart()
        // The EventBus is registered only between start and stop, so the onEventMainThread
        // handlers get events only while the fragment is visible. Registering twice would throw,
        // so these two calls must stay paired.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    fun showSkillCouponSheet() {
        // The coupon curtain shows at most once, and only when the response has at least one
        // coupon. Otherwise the activity finishes. The first coupon's short description is the
        // teaser.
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

    fun onEventMainThread(event: CounsellingClickEvent) {
        if (!skillCourse) {
            postCounsellingEvent(event.msg)
        }
    }

    fun onEventMainThread(event: BookNowEvent) {
        if (skillCourse) {
            trackCalveDexEvent(event.eventName)
        }
    }

    fun onEventMainThread(event: CouponDetailsEvent) {
        trackCouponApplied(event)
    }

    fun onEventMainThread(event: Instructor) {
        // The course category comes from the screen-name template string, so it must match exactly
        // what AnalyticsRouter reports.
        courseCategory = if (AnalyticsRouter.getCurrentScreenName() == "Specific Select Course - {courseName}")
            "SelectCourse"
        else "LearnCourse"

        val screenName = getCurrentScreenName2()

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
        // A blank or missing video URL skips playback and its analytics event.
        if (!instructorVideoUrl.isNullOrBlank()) {
            val bundle = SimpleExoBundle(courseId2, "promotionalEntity", promoEntityLessonId, instructorVideoUrl, args, true, false, true)
            val bundleNew = Bundle()
            bundleNew.putParcelable("video_player_bundle_new", bundle)
            // The embedded player is paused first so two videos do not play at once.
            exoPlayerFragment?.playerManager?.onPause()

            SimpleExoPlayerDialogFragment.newInstance(bundleNew)
                .show((context as AppCompatActivity).supportFragmentManager, "simpleDialogFragment")
            postSelectCourseDetailEvent("KnowYourTutor")
        }
    }

    fun onEventMainThread(event: BuyCourseEvent) {
        copyEmisAndSave()
    }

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
        // The curriculum and title from the event replace the stored ones. A later callback dialog
        // uses these values.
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
        postFeatureImageViewed(feature.viewCount.toString(), feature.position.toString())
    }

    fun isCoursePurchased2(): Boolean {
        // Reports false until the response loads, and false if the purchase flag is missing.
        return if (::velviRaResponse.isInitialized) velviRaResponse.courseResponse?.data?.isPurchased
            ?: false else false
    }

    fun resetCourseViews() {
        // Hides both the buy and enroll bars. The go-to-course button appears only once product is
        // set.
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.buy_course_include)?.isVisible = false
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.enroll_course_include)?.isVisible = false
        enrollDialog?.dismiss()
        if (::product.isInitialized) {
            setupGoToCourseButton(product)
        }
    }

    companion object {
        /**
         * The bundle becomes the fragment arguments, so it survives fragment recreation.
         */
        fun newInstance(bundle: Bundle): VelviRaFragment {
            val frag = VelviRaFragment()
            frag.arguments = bundle
            return frag
        }
    }
}

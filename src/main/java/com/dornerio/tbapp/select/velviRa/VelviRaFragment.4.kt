package com.dornerio.tbapp.select.velviRa

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import com.google.android.material.button.MaterialButton
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.IntercomUserUpdater
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.FullScreenHelper
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.BlueButtonViewType
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.Lesson
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.velviRa.FreeDemoTitle
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SelectDemoModules
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilter
import com.dornerio.tbapp.models.select.demo.SelectDemoViewAll
import com.dornerio.tbapp.models.viewType.TBSelectCourseCategoryTitle
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.select.velviRa.enrollNowPopUp.EnrollNowBottomSheet
import com.dornerio.tbapp.select.selectCourseCurriculum.activity.SelectCourseCurriculumActivity
import com.dornerio.tbapp.select.testbookSelect.views.fragments.NewBatchesRequestACallDialogFragment
import com.dornerio.video_module.SimpleExoPlayerFragment
import app.coupon3.CouponCodeViewModel
import app.coupon3.CouponViewModel
import app.course.unpurchased.CourseDemoReminderViewModel
import velvira.VelviRaAdapter
import velvira.VelviRaViewModel
import app.analytics.BaseEventAttributes
import app.analytics.ChatMessageDetails
import app.analytics.CurriculumSelectionListener
import app.analytics.OrderDraft
import app.analytics.events.CourseCurriculumClickedEvent
import events.OrderDraftEvent
import app.analytics.events.UserClickEvent
import io.intercom.android.sdk.UserAttributes
import livedata.Event
import app.masterclass.SectionLabelName
import app.prefs.AppPrefs
import tracking.AnalyticsTracker

open class VelviRaFragment : BaseFragment(), com.google.android.youtube.player.a_2.a_3 {

    // Shared with the hosting activity
    val velviRaViewModel: VelviRaViewModel by createViewModelLazy(
        VelviRaViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityViewModelFactoryProvider(this)
    )

    private var items: ArrayList<Any> = ArrayList()

    private var adapter: VelviRaAdapter? = null

    private lateinit var videoPlayer: YouTubePlayer

    private var contentReady = false

    lateinit var velviRaResponse: VelviRaResponse

    private var courseResponse: CourseResponse? = null

    lateinit var couponCodeApplyViewModel: CouponCodeViewModel

    private var couponSharedViewModel: CouponViewModel? = null

    private var skillCourse: Boolean = false

    private var courseDemoViewModel: CourseDemoReminderViewModel? = null

    private val lazyDelegate: Lazy<Any?>

    private var exoPlayerFragment: SimpleExoPlayerFragment? = null

    private var courseId: String? = null

    private var analyticsParams: CurriculumSelectionListener? = null

    companion object {
        /**
         * Arguments are passed as a Bundle so they survive fragment recreation.
         */
        fun newInstance(bundle: Bundle): VelviRaFragment {
            val fragment = VelviRaFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun openCurriculum(type: BlueButtonViewType) {
        val data = type.any
        // Only SubjectFilter payloads open the curriculum. Other payload types are ignored.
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
        // A null config value counts as enabled, because only an explicit false skips the sheet.
        if (AppRemoteConfig.getInstance().getEnrollNowPopUpEnabled() != false) {
            val isMivoRa: Boolean? = product.isMivoRa
            // A null career-program flag is treated as a career program. Enroll flow type 1 always
            // falls through to the dialog.
            if ((isMivoRa == null || isMivoRa) && AppPrefs.getEnrollFlowType() != 1) {
                EnrollNowBottomSheet.newInstance(product.id, product.titles)
                    .show(parentFragmentManager, EnrollNowBottomSheet.TAG)
                trackEnrollClick(product, "SelectVelviRa", btnText)
                // The player is only assigned once a YouTube video has loaded, so it may not exist
                // yet.
                if (this::videoPlayer.isInitialized) {
                    videoPlayer.pause()
                }
            } else {
                openEnrollDialog(btnText)
            }
        } else {
            openEnrollDialog(btnText)
        }
        // The skill lead is posted on every path, whichever enroll UI is shown.
        postSkillLead("learn_course_enroll_now")
    }

    private fun onCouponResult(result: RequestResult<Any>) {
        handleCouponResult(result)
    }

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
            // The bundle keeps its own default for free unless the product states a value.
            if (isFree != null) {
                selvoLiaBundle.free = isFree
            }

            AnalyticsTracker.track(
                Pair(
                    requireContext(),
                    selvoLiaBundle
                )
            )

            // The activity only finishes when a product exists. Without one the click does
            // nothing.
            requireActivity().finish()
        }
    }

    private fun showEnrollCourseState(product: Product) {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.buy_course_include)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.enroll_course_include)?.visibility = View.VISIBLE
        // The coupon-applied hat lives inside the buy layout and is hidden along with it.
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.buy_course_include)
            ?.findViewById<View>(com.dornerio.tbapp.ui.R.id.coupon_applied_hat_include)?.visibility =
            View.GONE
        bindEnrollView(product)
        setupStartDemoButton()
    }

    private fun onModuleListEvent(event: Event<RequestResult<Any>>?) {
        if (event != null) {
            // Each event is delivered only once, so a re-observed event after a configuration
            // change does not reload the modules.
            val result = event.getContentIfNotHandled()
            if (result != null) {
                onGetModuleListResponse(result)
            }
        }
    }

    private fun showExpiredCourseState() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.buy_course_include)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.enroll_course_include)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(com.dornerio.tbapp.ui.R.id.expired_course_layout)?.visibility =
            View.VISIBLE
        // The go-to-course button is both disabled and hidden for expired courses.
        view?.findViewById<MaterialButton>(com.dornerio.tbapp.ui.R.id.go_to_course_btn)?.isEnabled = false
        view?.findViewById<MaterialButton>(com.dornerio.tbapp.ui.R.id.go_to_course_btn)?.visibility = View.GONE

        val lastEnrollmentDate =
            velviRaViewModel.getVelviRaResponse()
                ?.courseResponse?.data?.product?.classProperties?.classType?.lastEnrollmentDate
        if (lastEnrollmentDate != null) {
            view?.findViewById<TextView>(com.dornerio.tbapp.ui.R.id.expired_course_tv)?.apply {
                val finalString = requireContext().getString(R.string.enrollment_closed_on)
                // Replaces the literal "{date}" token, matching case exactly, with the formatted
                // last enrollment date.
                text = finalString.replace(
                    "{date}",
                    DateUtils2.formatDate(lastEnrollmentDate)!!,
                    false
                )
            }
        }

        postSelectCourseEvent()
        val productId =
            velviRaViewModel.getVelviRaResponse()?.courseResponse?.data?.product?.id

        // The new batch button only gets a listener when the product id is known.
        productId?.run {
            view?.findViewById<MaterialButton>(com.dornerio.tbapp.ui.R.id.new_batch_mb)?.setOnDebouncedClickListener {
                refreshPage()
                NewBatchesRequestACallDialogFragment.newInstance(productId)
                    .show(childFragmentManager, "NewBatchDialog")
            }
        }
        view?.findViewById<TextView>(com.dornerio.tbapp.ui.R.id.explore_courses_tv)?.setOnDebouncedClickListener {
            hn0.c_2.b().j("ExploreScreen")
            activity?.finish()
        }
    }

    private fun onModuleClickObserved(value: String) {
        onModuleClicked(value)
    }

    private fun pauseVideo() {
        // Both the ExoPlayer fragment and the YouTube player are paused, since either may be
        // showing.
        exoPlayerFragment?.playerManager?.onPause()
        if (this::videoPlayer.isInitialized) {
            videoPlayer.pause()
        }
    }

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

    private fun refreshItems() {
        // The demo section is only rebuilt when there are items and the response has been set.
        // Tab, scroll and adapter updates below still run either way.
        if (items.size > 0 && this::velviRaResponse.isInitialized && velviRaResponse != null) {
            val selectDemoModules = velviRaResponse.itemList.find {
                it is SelectDemoModules
            } as SelectDemoModules?

            if (selectDemoModules != null) {
                val index = velviRaResponse.itemList.indexOf(selectDemoModules)

                // Checks whether the entry directly before the demo modules is already the free
                // demo title, so the title is not inserted twice on repeated refreshes.
                val hasFreeDemoTitle = (velviRaResponse.itemList[index - 1] is TBSelectCourseCategoryTitle && (velviRaResponse
                    .itemList[index - 1] as TBSelectCourseCategoryTitle).title == R.string.free_demo)
                if (!hasFreeDemoTitle) {
                    val freeDemoTitle = FreeDemoTitle(
                        title = R.string.free_demo,
                        isBottomMarginRequired = true,
                        isCategory = true,
                        showButton = items.size > 1
                    )
                    // Relies on FreeDemoTitle equality, so an equal title elsewhere in the list
                    // also blocks the insert.
                    if (!velviRaResponse.itemList.contains(freeDemoTitle)) {
                        // Inserting at the demo modules' own index places the title immediately
                        // before them and shifts the modules one position down.
                        velviRaResponse.itemList.add(index, freeDemoTitle)
                    }
                }

                // The module list is rebuilt from items on every refresh rather than appended to.
                selectDemoModules.moduleList.clear()

                // At most 8 demo modules, then a "view all" entry
                for ((demoIndex, module) in items.withIndex()) {
                    // Items 0 to 7 are added as modules. The ninth item stops the loop and adds a
                    // single view-all entry instead, so 12 items give 8 modules plus 1 view-all.
                    if (demoIndex < 8) {
                        selectDemoModules.moduleList.add(module)
                    } else {
                        selectDemoModules.moduleList.add(SelectDemoViewAll())
                        break
                    }
                }
            }
        }

        addTabSelectionListener()
        attachScrollListener()
        submitAdapterList()
    }

    private fun onPreviewClassesChanged(show: Boolean) {
        openPreviewClasses(show)
    }

    private fun bindCourseResponse(courseResponse: CourseResponse) {
        val product = courseResponse.data.product
        val data = ArrayList<Any>().apply {
            add(courseResponse)
        }

        val orderDraft = OrderDraft().apply {
            sku = product.id
            // Costs are converted to Int before being sent.
            quantity = product.oldCost.toInt()
            currency = product.titles
            revision = product.cost.toInt()
            channel = "INR"
            promoCode = "product"
            // Without super groups, both fields are sent as empty strings rather than left unset.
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
            OrderDraftEvent(orderDraft),
            context
        )
    }

    private fun setupFullScreenListener(player: YouTubePlayer) {
        // One helper is shared by both the enter and exit callbacks.
        val fullScreenHelper = FullScreenHelper(requireActivity())
        view?.findViewById<YouTubePlayerView>(com.dornerio.tbapp.ui.R.id.youTubePlayerView)
            ?.addFullScreenListener(object : YouTubePlayerFullScreenListener {
                override fun onYouTubePlayerEnterFullScreen() {
                    activity?.run {
                        // Orientation is forced before the helper hides the system UI. Exiting
                        // restores portrait.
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

    private fun trackEnrollClick(product: Product, clickName: String, messageBody: String) {
        val userClickEvent = ChatMessageDetails().apply {
            chatId = "SelectVelviRa"
            // Ids join parts with "~", for example "SelectVelviRa~" followed by the product
            // id.
            messageType = "SelectVelviRa${"~"}${product.id}"
            // The button text goes into senderName and the click name into messageBody.
            senderName = messageBody
            this.messageBody = clickName
            messageId = "$clickName${"~"}${product.id}"
        }
        AnalyticsRouter.trackEvent(
            UserClickEvent(userClickEvent),
            context
        )
    }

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
                buildSpecificCourseName(product.titles)
            )
            .build()
        // Pushes the last viewed course id, name, type and screen name as custom user attributes.
        IntercomUserUpdater.updateUser(userAttributes)
    }

    private fun insertFreeDemoPlaceholder(list: MutableList<Any>): MutableList<Any> {
        // Only the first LessonsModel.Data entry is handled. The function returns right after
        // changing the list, so iteration never continues over the modified list. A list with no
        // such entry comes back unchanged.
        list.forEachIndexed { index, item ->
            if (item !is LessonsModel.Data) return@forEachIndexed

            // A section label just before the lessons is replaced by the banner. Otherwise the
            // banner is inserted in front of them.
            if (list[index - 1] !is SectionLabelName) {
                list.add(index, buildRenleRelBanner())
            } else {
                list[index - 1] = buildRenleRelBanner()
            }
            return list
        }
        return list
    }

    private fun onLessonResult(requestResult: RequestResult<Lesson>) {
        handleLessonResult(requestResult)
    }

    private fun trackSelectCourseAnalytics(offerName: String, offerId: String) {
        // getCourseData supplies the product whose id and title become the campaign fields.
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
}

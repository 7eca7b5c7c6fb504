package com.dornerio.tbapp.select.velviRa

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectLiveCoachingVisitedAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.masterclass.ui.allSeries.AllMasterclassSeriesActivity
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.ui.R
import com.dornerio.video_module.SimpleExoPlayerFragment
import eventattributes.AppBarBinding
import app.analytics.CourseFaqClickedEventAttributes
import app.analytics.CustomerRecord
import app.analytics.FormFields
import app.analytics.TimedMessage
import app.analytics.events.CourseFaqClickedEvent
import app.analytics.events.LearnCourseNewBatchRequestEvent
import app.analytics.events.LearnCourseOldBatchVisitedEvent
import app.analytics.events.PassEventInfo
import events.SelectIndividualPageActivityEvent
import events.SelectLiveCoachingVisitedEvent
import app.analytics.events.SelectPageLongDurationVisitEvent
import app.coupon3.CouponViewModel
import app.course.unpurchased.CourseDemoReminderViewModel
import app.masterclass.SectionLabelName
import app.prefs.AppPrefs
import app.search.SearchClickBody
import velvira.VelviRaAdapter
import retrofit2.HttpException

class VelviRaFragment : BaseFragment(), com.google.android.youtube.player.a_2.a_3 {

    private var adapter: VelviRaAdapter? = null
    private var courseResponse: CourseResponse? = null
    lateinit var velviRaResponse: VelviRaResponse
    private var items = ArrayList<Any>()
    private var skillCourse: Boolean = false
    private var youTubePlayer: YouTubePlayer? = null
    private var exoPlayerFragment: SimpleExoPlayerFragment? = null
    private var couponSharedViewModel: CouponViewModel? = null
    private var courseDemoViewModel: CourseDemoReminderViewModel? = null
    private lateinit var courseId2: String
    private lateinit var category: String
    private lateinit var courseTitle: String

    companion object {
        /**
         * The caller's bundle becomes the fragment arguments, so it survives fragment re-creation.
         */
        fun newInstance(bundle: Bundle) = VelviRaFragment().apply {
            arguments = bundle
        }
    }

    /**
     * Any exception inside returns null instead of an event, including the one thrown when
     * `category`, `courseId2` or `velviRaResponse` is read before it is set, so callers must
     * handle a null result.
     */
    private fun buildPageEvent(): SearchClickBody? {
        return try {
            // With no attached context the version code falls back to 0, so the event is still
            // built.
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

    private fun postProductClickEvent() {
        AnalyticsRouter.trackEvent(LearnCourseNewBatchRequestEvent(FormFields().apply {
            state = courseTitle

            country = courseId2

            city = AnalyticsRouter.getCurrentScreenName().replace("{courseName}", product.titles)

            // The product type is "SelectSkillCourse" or "SelectCourse" depending on the
            // response's skill flag.
            zipCode = if (getCourseResponseData().product.isSkillCourse) "SelectSkillCourse" else "SelectCourse"

            setCourseSubject(if (getCourseResponseData().product.targets != null) getCourseResponseData().product.targetTitleString else "")

            name = target

            // An empty string is sent in place of a null target id.
            address = if (getCourseResponseData().product.targetIDString != null) getCourseResponseData().product.targetIDString else ""

        }), context)
    }

    private fun postCourseIndexEvent(index: Int) {

        AnalyticsRouter.trackEvent(CourseFaqClickedEvent(CourseFaqClickedEventAttributes().apply {
            position = index
            productId = courseId2
            productName = courseTitle
            screen = AnalyticsRouter.getCurrentScreenName()
            productType = "SelectCourse"
            setCourseSubject(if (getCourseResponseData().product.targets != null) getCourseResponseData().product.targetTitleString else "")
            targetTitle = target
        }), context)
    }

    private fun postServerError(throwable: Throwable?) {
        ErrorStateEventAttributes().also {
            it.screen = AnalyticsRouter.getCurrentScreenName()
            it.errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
            it.fileLineNo = getFileLineNo()
            // This call uses `requireContext()`, so it throws if the fragment is detached when the
            // error is reported.
            it.setConstantAttributes(requireContext())

            if (throwable is HttpException) {
                // Only HTTP failures carry a code and an API; -1 and "" mark values that could not
                // be read from the response.
                it.errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
                it.api = RetrofitErrorUtils.getApi(throwable) ?: ""
            }
        }.also { postErrorEvent(it, throwable) }
    }

    private fun postSelectCourseEvent() {

        AnalyticsRouter.trackEvent(LearnCourseOldBatchVisitedEvent(CustomerRecord().apply {
            productName = courseTitle

            productID = courseId2

            category = this@VelviRaFragment.category

            productGroup = AnalyticsRouter.getCurrentScreenName().replace("{courseName}", product.titles)

            klass = if (getCourseResponseData().product.isSkillCourse) "SelectSkillCourse" else "SelectCourse"

            setCourseSubject(if (getCourseResponseData().product.targets != null) getCourseResponseData().product.targetTitleString else "")

            startDate = target

            endDate = if (getCourseResponseData().product.targetIDString != null) getCourseResponseData().product.targetIDString else ""

        }), context)
    }

    /**
     * A fresh `AppBarBinding` is used unless the caller passes one that is already filled in;
     * activity name, product and screen are written over it either way.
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
     * The player fragment is built only when both ids are non-blank. Otherwise the product's intro
     * video is used instead.
     */
    private fun showExoPlayer(productId: String?, courseId: String?) {
        try {
            if (!productId.isNullOrBlank() && !courseId.isNullOrBlank()) {
                exoPlayerFragment = SimpleExoPlayerFragment.factory.newInstance(
                    buildVideoBundle(productId, courseId)
                );
                // The player fragment is placed into `exo_player_FCV` under the tag
                // "exo_player_fragment" through the activity's fragment manager, not this
                // fragment's child manager.
                this.activity?.supportFragmentManager?.m()
                    ?.u(com.dornerio.video_module.R.id.exo_player_FCV, exoPlayerFragment!!, "exo_player_fragment")
                    ?.j()
            } else {
                setupIntroVideo(velviRaResponse.getCourseResponse().getData().getProduct())
            }
        } catch (ex: Exception) {
            TAG

            loadVideoThumbnail(velviRaResponse.courseResponse.data.product.courseLogo)
        }
    }

    private fun registerListeners() {

        view?.findViewById<TextView>(R.id.apply_coupon_tv)?.setOnClickListener {
            onClaimClick(this, it)
        }

        view?.findViewById<TextView>(R.id.apply_coupon_tv)?.let {
            // OR-ing the underline flag keeps any paint flags already set on the view.
            it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        view?.findViewById<TextView>(R.id.coupon_applied_tv)!!.setOnClickListener {
            onDemoClick(this, it)
        }

        view?.findViewById<ImageView>(R.id.toolbar_navigation_iv)?.setOnClickListener {
            onBackClick(this, it)
        }

        view?.findViewById<ImageView>(R.id.iconShare_IV)?.setOnClickListener {
            onRetryClick(this, it)
        }

        view?.findViewById<TextView>(R.id.more_offer_tv)?.setOnClickListener {
            onEnrollClick(this, it)
        }
    }

    /**
     * Retrying reloads the whole course rather than repeating only the failed step.
     */
    private fun retry() {
        reloadCourse()
    }

    /**
     * These fixed keys tag the item as a Select course identified by `courseId2`.
     */
    private fun buildAnalyticsParams(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put("_for", "select")
            put("itemType", "Select")
            put("itemId", courseId2)
        }
    }

    /**
     * The player is kept so later code can reach it. `loadVideo` starts playback at once and is
     * used only while the fragment is RESUMED; in any other state `cueVideo` only prepares the
     * video, so nothing plays on a screen the user cannot see.
     */
    private fun handlePlayerVideo(player: YouTubePlayer, videoId: String) {
        youTubePlayer = player
        if(lifecycle.currentState == Lifecycle.State.RESUMED) {
            player.loadVideo(videoId, 0f)
        } else {
            player.cueVideo(videoId, 0f)
        }
    }

    private fun postLiveCoachingVisitedEvent(courseData: VelviRaResponse) {

        val product = courseData.courseResponse.data.product

        val productName = product.titles

        val productID = product.id

        val productValue = product.cost

        // The type follows the `skillCourse` field, not `product.isSkillCourse` from the response.
        val type = if (skillCourse) "SelectSkillCourse" else "SelectCourse"

        // The "{courseName}" placeholder in the current screen name is replaced with the product
        // title, so events report the specific course screen.
        val screenName = AnalyticsRouter.getCurrentScreenName().replace("{courseName}", product.titles)

        val target = if (product.targets != null) product.targetTitleString else ""

        val superGroup = if (product.superGroups != null) product.superGroupIDString else ""

        // The flag is sent as the string "1" or "0" rather than a boolean.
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
            it.costAvailable = costAvailable
        }), context)

    }

    private fun buildRenleRelBanner(): SectionLabelName {
        return SectionLabelName(
            titleRes = com.dornerio.tbapp.resource_module.R.string.free_title,
            subtitleRes = com.dornerio.tbapp.resource_module.R.string.live_classes_title,
            actionBtnRes = com.dornerio.tbapp.resource_module.R.string.view_all,
            showAction = skillCourse,
            clickListener = { openMasterclassSeries(this, it) }
        )
    }

    /**
     * Nothing is sent until `velviRaResponse` has been set, because reading a lateinit
     * property before then throws. A missing product yields empty id and title strings rather than
     * skipping the event.
     */
    private fun postTimeSpentEvent(timeInMillis: Long) {
        val timedMessage = TimedMessage()
        if (this::velviRaResponse.isInitialized) {
            val product = velviRaResponse.courseResponse.data?.product
            timedMessage.title = product?.id ?: ""
            timedMessage.message = product?.titles ?: ""
            timedMessage.timestamp = timeInMillis
            AnalyticsRouter.trackScreen(
                PassEventInfo(
                    buildSpecificCourseName(timedMessage.message)
                ), context
            )
            AnalyticsRouter.trackEvent(SelectPageLongDurationVisitEvent(timedMessage), context)
        }
    }

    /**
     * Tab index 2 takes a different label per course kind. Skill courses show "placement" for
     * career programs and "certificate" otherwise. Other courses relabel tabs 1 and 2 and set the
     * toolbar title.
     */
    private fun setupTabs() {
        view?.findViewById<ImageView>(R.id.toolbar_navigation_iv)?.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_menu_back)
        if (skillCourse) {
            binding.tabsInclude?.tabContainer?.visibility = View.VISIBLE
            binding.thumbnailIv?.visibility = View.VISIBLE
            // Both the null check and the true check are needed, so a missing flag counts as
            // false.
            if (velviRaResponse.courseResponse.data.product.isMivoRa != null && velviRaResponse.courseResponse.data.product.isMivoRa) {
                // If the tab or its label is missing, the elvis `return` leaves the method early.
                binding.tabsInclude?.tabLayout?.getTabAt(2)?.s(context?.getString(com.dornerio.tbapp.resource_module.R.string.placement))
                    ?: return
            } else {
                binding.tabsInclude?.tabLayout?.getTabAt(2)?.s(context?.getString(com.dornerio.tbapp.resource_module.R.string.certificate))
            }
        }
        else {
            binding.tabsInclude?.tabContainer?.visibility = View.VISIBLE
            binding.tabsInclude?.tabLayout?.getTabAt(1)?.s("Demo")
            binding.tabsInclude?.tabLayout?.getTabAt(2)?.s("Syllabus")
            view?.findViewById<TextView>(R.id.toolbar_title_tv)?.text = velviRaResponse.courseResponse.data.product?.titles
        }
    }

    private fun openMasterclassSeries(velviRaFragment: VelviRaFragment, it: View) {
        // The series screen opens only when `courseId2` has a non-blank value; otherwise the click
        // does nothing.
        if (velviRaFragment.courseId2.isNotEmpty() && velviRaFragment.courseId2.isNotBlank()) {
            AllMasterclassSeriesActivity.Companion.start(
                velviRaFragment.requireContext(),
                null,
                velviRaFragment.skillCourse
            )
        }
    }

    /**
     * Target, target group and super group titles and ids are copied onto the binding before it is
     * passed to the page activity event.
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
            productType = getSkillOrSelectScreen()
        }
        postSelectIndividualPageActivityEvent(screenName, appBarBinding)
    }

    /**
     * Showing the progress bar hides the no-network, error and list views, so only one state is
     * visible at a time.
     */
    private fun showLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.course_selling_rv)?.visibility = View.GONE
    }

}

/*
 * Shows every class of one masterclass series as a Compose screen, and routes taps on those
 * classes to YouTube or to an in-app player. Arguments are copied into fields in setupCompose. The
 * view model is created in onAttach, and its LiveData is observed from onCreateView. Those streams
 * feed the share thumbnail, the opt-in pop-up, analytics events, error toasts and the join toast.
 * Lesson taps and the opt-in pop-up both go through MasterclassModule.initMasterclassModule,
 * passing a Pair of the context and a bundle object.
 */
package com.dornerio.tbapp.masterclass.v2.ui.seriesAllClasses

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterClassVideoStartedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterclassSeriesJoinedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterclassSeriesUnjoinedEventAttributes
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.masterclass.v2.models.MasterclassLandingBundle
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUISeriesDetailsModel
import com.dornerio.tbapp.masterclass.v2.ui.landingScreen.MasterclassLandingActivity
import com.dornerio.tbapp.models.weldeZo.OptInConfirmationFragmentBundle
import com.dornerio.tbapp.models.weldeZo.WhatsappTextTriple
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.resource_module.R
import com.dornerio.ui_kit.base.BaseComposeFragment
import composables.SeriesAllClassesScreen
import app.analytics.QuadEventAttributes
import app.analytics.events.AnalyticsEvent
import app.analytics.events.CustomPageViewEvent
import app.paging.ViewModelFactory as ViewModelProviderFactory
import app.masterclass.schedule.MasterclassScheduleHelper
import analytics.masterclass.MasterclassExploreActivityEventAttributes
import app.analytics.events3.MasterclassExploreActivityEvent
import app.analytics.events3.MasterclassSeriesJoinedEvent
import app.analytics.events3.MasterclassSeriesUnjoinedEvent
import app.analytics.events3.MasterclassVideoStartedEvent
import app.masterclass.MasterclassBundle
import app.masterclass.MasterclassBundleLiveClass
import app.masterclass.MasterclassModule
import app.masterclass.selection.MasterclassSeriesRepoImpl
import referral.ShareHelper
import app.masterclass.remind.GetMasterclassSeriesDetailsUseCase
import app.masterclass.remind.JoinUnjoinMasterclassSeriesUseCase
import app.masterclass.remind.MasterclassLessonsBySeriesUseCase
import app.masterclass.remind.RemindMeUseCase
import app.masterclass.remind.SeriesAllClassesLessonsUseCase
import masterclass.landing2.MasterclassSeriesAllClassesViewModel
import app.ui3.Event2

class MasterclassSeriesAllClassesFragment : BaseComposeFragment() {
    private lateinit var viewModel: MasterclassSeriesAllClassesViewModel
    /**
     * These string fields start empty and keep that value when the matching argument is missing.
     * The screen, analytics calls and bundles then receive "" rather than null.
     */
    private var seriesId: String = ""
    private var seriesTitle: String = ""
    private var groupTagId: String = ""
    private var groupTagName: String = ""
    private var isSuper: Boolean = false
    /**
     * Only a null arguments bundle leaves this null; otherwise setupCompose stores "" for a
     * missing key. Lesson bundles test it with isNullOrEmpty, so null and "" behave the same.
     */
    private var goalTitle: String? = null
    private var goalId: String? = null
    private var isSkillCourse: Boolean = false
    /**
     * Set only by handleSeriesDetails. Until series details with a thumbnail arrive, shareSeries
     * does nothing.
     */
    private var thumbImageUrl: String? = null
    /**
     * Created on the first successful share and reused after that, so it keeps the thumbnail URL
     * it was first built with.
     */
    private var shareHelper: ShareHelper? = null

    companion object {
        /**
         * The bundle should carry the keys read in setupCompose, such as "mcSeriesID" and
         * "groupTagID". Any missing key falls back to "" or false.
         */
        fun newInstance(bundle: Bundle): MasterclassSeriesAllClassesFragment {
            return MasterclassSeriesAllClassesFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created here so the view model exists before onCreateView registers observers and before
        // renderContent passes it to the screen.
        initViewModel()
    }

    private fun initViewModel() {
        // Scoped to this fragment's ViewModelStore, so a view recreated within the same fragment
        // reuses the existing instance. The ViewModelFactory object below supplies the constructor
        // wiring.
        viewModel = ViewModelProvider(
            this,
            ViewModelProviderFactory(MasterclassSeriesAllClassesViewModel::class, ViewModelFactory)
        )[MasterclassSeriesAllClassesViewModel::class.java]
    }

    private fun handleSeriesDetails(seriesDetails: MasterclassUISeriesDetailsModel?) {
        seriesDetails?.apply {
            // Null details leave the URL unchanged, but details with a null thumbImage reset it to
            // null, which disables sharing again.
            thumbImageUrl = thumbImage?.let { NetworkUtils.ensureHttps(it) }
        }
    }

    private fun handleWhatsappTriple(triple: WhatsappTextTriple?) {
        triple?.let { showWeldeZoPopUp(it) }
    }

    private fun showWeldeZoPopUp(triple: WhatsappTextTriple) {
        // A triple with neither flag set is ignored and also left in the view model, not cleared.
        if (triple.shouldShowPopUp || triple.directlySendText) {
            val optInBundle =
                OptInConfirmationFragmentBundle(
                    "MasterclassSeriesAllClassesFragment",
                    "master_class_v2",
                    triple.assetName,
                    triple.directlySendText
                )
            context?.let {
                MasterclassModule.initMasterclassModule(Pair(it, optInBundle))
            }
            // Cleared even when context is null, so the pop-up is attempted once. LiveData
            // redelivers its latest value to a new observer, so without this a recreated view
            // would open the pop-up again. The resulting null delivery is a no-op in
            // handleWhatsappTriple.
            viewModel.setWhatsappTriple(null)
        }
    }

    private fun sendAnalytics(event: AnalyticsEvent) {
        // Events arriving while the fragment is detached are dropped, not queued.
        context?.let {
            AnalyticsRouter.trackEvent(event, it)
        }
    }

    private fun handleTrackingEvent(event: Any?) {
        // Each attributes type is wrapped in its matching event class. Values of any other type,
        // including null, send nothing.
        when (event) {
            is MasterclassSeriesJoinedEventAttributes -> sendAnalytics(MasterclassSeriesJoinedEvent(event))
            is MasterclassSeriesUnjoinedEventAttributes -> sendAnalytics(MasterclassSeriesUnjoinedEvent(event))
            is QuadEventAttributes -> sendAnalytics(CustomPageViewEvent(event))
            is MasterclassExploreActivityEventAttributes -> sendAnalytics(MasterclassExploreActivityEvent(event))
            is MasterClassVideoStartedEventAttributes -> sendAnalytics(MasterclassVideoStartedEvent(event))
        }
    }

    private fun initViewModelObservers() {
        viewModel.apply {
            getSeriesDetails().observe(viewLifecycleOwner) {
                handleSeriesDetails(it)
            }
            getWhatsappTriple().observe(viewLifecycleOwner) {
                handleWhatsappTriple(it)
            }
            getEvents().observe(viewLifecycleOwner) {
                handleTrackingEvent(it)
            }
            errorType.observe(viewLifecycleOwner) {
                handleErrorType(it)
            }
            reminderSeriesId.observe(viewLifecycleOwner) {
                handleJoinToast(it)
            }
        }
    }

    private fun handleJoinToast(it: Event2<String>?) {
        // contentIfNotHandled on the Event2 wrapper is read once per delivery; an empty series id shows no
        // toast.
        it?.let { event ->
            event.contentIfNotHandled?.let {
                if (it.isNotEmpty()) {
                    ToastUtils.showLongToast(context, getString(R.string.masterclass_join_toast_msg))
                }
            }
        }
    }

    private fun handleErrorType(errorType: MasterclassScheduleHelper.ErrorKind?) {
        // Null and every other ErrorKind show no toast.
        when (errorType) {
            MasterclassScheduleHelper.ErrorKind.API_ERROR ->
                ToastUtils.showLongToast(
                    context,
                    getString(R.string.unexpected_error_occured)
                )

            MasterclassScheduleHelper.ErrorKind.NO_CONNECTION ->
                ToastUtils.showLongToast(
                    context,
                    getString(R.string.no_internet_connection)
                )

            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observers are tied to viewLifecycleOwner, so they detach when the view is destroyed
        // and are added again each time onCreateView runs.
        initViewModelObservers()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the fragment returns from the back stack.
        viewModel.openMasterclassLanding(groupTagId, groupTagName)
    }

    @Composable
    override fun renderContent() {
        SeriesAllClassesScreen(
            seriesId = seriesId,
            groupTagId = groupTagId,
            groupTagName = groupTagName,
            viewModel = viewModel,
            onBackTap = { activity?.onBackPressed() },
            onShareTap = { shareSeries() },
            onVideoClick = { lesson ->
                viewModel.trackSeriesPageEvent("cardClicked", groupTagId, groupTagName)
                // Started lessons with a link open on YouTube; anything else opens in the app
                val isVideo = (
                    lesson.isLiveAsPerLessonSchedule() || lesson.isVideoModuleLive ||
                        MasterclassScheduleHelper.isTimePast(lesson.startTime.orEmpty()) == true &&
                        !lesson.videoID.isNullOrEmpty()
                    )
                val videoLink = lesson.ytVideoLink?.let { NetworkUtils.ensureHttps(it) }
                val youtubeOpened = (
                    if (isVideo && !videoLink.isNullOrEmpty() && context != null) {
                        // Reached only when isVideo holds, the https link is non-empty and context
                        // is non-null, so the !! cannot fail here. The start event is tracked
                        // before YouTube is launched.
                        viewModel.trackVideoStarted(lesson, groupTagId, groupTagName)
                        // The check below uses != true, so a false or null result from
                        // openYoutubeVideo falls through to the in-app bundle.
                        MasterclassScheduleHelper.openYoutubeVideo(context!!, videoLink)
                    } else {
                        false
                    }
                    )
                if (youtubeOpened != true) {
                    // Typed Any because MasterclassModule receives either bundle type and routes by
                    // its class.
                    val targetActivity: Any = if (isVideo) {
                        // Because && binds tighter than ||, isVideo is true for a live lesson even
                        // with no videoID, while a past lesson also needs a videoID. For example,
                        // a past start time with an empty videoID takes the MasterclassBundle
                        // branch. Here isSuper comes from goalId being non-empty, not from the
                        // isSuper argument. isNotEnrolled is true only for an explicit false, so a
                        // null enrollment counts as enrolled.
                        MasterclassBundleLiveClass(
                            lessonId = lesson.lessonId.orEmpty(),
                            masterclassId = lesson.mcSeriesId.orEmpty(),
                            masterclassName = lesson.mcSeriesName.orEmpty(),
                            pitchCid = lesson.pitchCID,
                            videoId = lesson.videoID.orEmpty(),
                            isNotEnrolled = lesson.isSeriesEnrolledByUser == false,
                            isSuper = !goalId.isNullOrEmpty(),
                            goalId = goalId,
                            groupTagID = groupTagId,
                            groupTag = groupTagName,
                            openedFrom = "Series Page"
                        )
                    } else {
                        // isDalteVia uses the same goalId test. isEnrolled is passed through
                        // unchanged, including null.
                        MasterclassBundle(
                            lessonId = lesson.lessonId.orEmpty(),
                            videoId = lesson.videoID.orEmpty(),
                            masterclassId = lesson.mcSeriesId.orEmpty(),
                            masterclassName = lesson.mcSeriesName.orEmpty(),
                            pitchCid = lesson.pitchCID,
                            isDalteVia = !goalId.isNullOrEmpty(),
                            goalId = goalId,
                            groupTagID = groupTagId,
                            groupTag = groupTagName,
                            isEnrolled = lesson.isSeriesEnrolledByUser
                        )
                    }
                    // MasterclassModule picks the destination from the bundle's class. Nothing
                    // opens if the fragment is detached.
                    context?.let { MasterclassModule.initMasterclassModule(Pair(it, targetActivity)) }
                }
            },
            onCompleteClasses = {
                MasterclassLandingBundle(
                    selectedGroupTagId = if (isSuper) "" else groupTagId,
                    goalId = (if (isSuper) goalId else null) ?: "",
                    openedFrom = "Series Page"
                ).let { landingBundle ->
                    context?.let {
                        // With isSuper true the landing opens on the goal with no group tag, e.g.
                        // goalId "g1" gives selectedGroupTagId "" and goalId "g1". With isSuper
                        // false it opens on the group tag with goalId "".
                        MasterclassLandingActivity.start(it, landingBundle)
                    }
                }
            }
        )
    }

    override fun setupCompose() {
        arguments?.let {
            // Bundle.getString with a default already returns "" for a missing key. The elvis only
            // narrows Kotlin's platform type to non-null.
            seriesId = it.getString("mcSeriesID", "") ?: ""
            seriesTitle = it.getString("mcSeriesTitle", "") ?: ""
            groupTagId = it.getString("groupTagID", "") ?: ""
            groupTagName = it.getString("groupTagName", "") ?: ""
            isSuper = it.getBoolean("isSuper", false)
            goalId = it.getString("goalID", "") ?: ""
            goalTitle = it.getString("goalTitle", "") ?: ""
            isSkillCourse = it.getBoolean("isSkillCourse", false)
        }
    }

    private fun shareSeries() {
        // A tap before the series id and thumbnail are both known does nothing, with no message to
        // the user.
        if (seriesId.isNotEmpty() && !thumbImageUrl.isNullOrEmpty()) {
            if (shareHelper == null) {
                shareHelper = ShareHelper(
                    context,
                    thumbImageUrl,
                    true
                )
            }
            // The escaped \$ keeps deeplink_path as literal text in the link. Only seriesId is
            // interpolated into the deep-link path after the localized share message.
            val link =
                getString(R.string.masterclass_share) +
                    "\n\nhttps://link.sample.example/share?\$deeplink_path=sampleapp://app/masterseries/$seriesId"
            shareHelper?.share(link)
        }
    }

    /**
     * Builds the view model from one shared repository instance used by all four use cases. The
     * lessons use case wraps a by-series lessons use case over that same repository.
     */
    private object ViewModelFactory : Function0<MasterclassSeriesAllClassesViewModel> {
        override fun invoke(): MasterclassSeriesAllClassesViewModel {
            val masterClassRepository = MasterclassSeriesRepoImpl()
            return MasterclassSeriesAllClassesViewModel(
                GetMasterclassSeriesDetailsUseCase(masterClassRepository),
                SeriesAllClassesLessonsUseCase(MasterclassLessonsBySeriesUseCase(masterClassRepository)),
                JoinUnjoinMasterclassSeriesUseCase(masterClassRepository),
                RemindMeUseCase(masterClassRepository)
            )
        }
    }
}

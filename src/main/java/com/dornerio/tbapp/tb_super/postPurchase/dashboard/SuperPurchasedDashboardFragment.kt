/*
 * Shows the dashboard for one goal as a single RecyclerView list, with sticky cards for a live
 * class, a live series lesson and a "continue" module drawn over it. The goal id, title and source
 * screen are read from the arguments once, and every onResume asks the activity-scoped view models
 * to reload. Their LiveData results come back through the observers set up in observeViewModels,
 * which switch between shimmer, list and error views, patch lesson blocks into the item list, and
 * open sheets or other screens. Clicks on list rows reach this fragment as view-model events,
 * while heading and "view more" taps arrive as EventBus events. Every click also sends an
 * analytics event built from goalId and goalTitle.
 */
package com.dornerio.tbapp.tb_super.postPurchase.dashboard

import app.zaltetia.peltedor.SuperHelpViewModel
import app.zaltetia.peltedor.SuperHelpViewModelFactory
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paging.LiveDataUtils
import com.dornerio.tbapp.analytics.Analytics
import com.dornerio.tbapp.analytics.IntercomLauncher
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base_tb_super.goalsubscription.GoalSubscriptionBottomSheet
import com.dornerio.tbapp.base_tb_super.postPurchase.dashboard.component.gartaNex.bottomsheet.SuperAnnouncementBottomSheet
import com.dornerio.tbapp.feedback.nps.NPSBottomSheet
import com.dornerio.tbapp.masterclass.v2.models.MasterclassLandingBundle
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.bundles.UserLibraryBundle
import com.dornerio.tbapp.models.bundles.activities.DoubtGoalBundle
import com.dornerio.tbapp.models.bundles.activities.DoubtsBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoBundle
import com.dornerio.tbapp.models.doubts.DoubtsOnAnalysisResultInformation
import com.dornerio.tbapp.models.events.EventSelvoLia
import com.dornerio.tbapp.models.ixbeVex.model.DashboardStickyLiveClassData
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.DashboardStickyComponentData
import com.dornerio.tbapp.models.misc.DoubtTag
import com.dornerio.tbapp.models.params.CourseVideoActivityParams
import com.dornerio.tbapp.models.params.DailyQuizAnalysisActivityParams
import com.dornerio.tbapp.models.params.DailyQuizAttemptActivityParams
import com.dornerio.tbapp.models.params.DoubtsActivityParams
import com.dornerio.tbapp.models.params.LessonExploreActivityParams
import com.dornerio.tbapp.models.params.SymeVanActivityParams
import com.dornerio.tbapp.models.params.TestAnalysisActivityParams
import com.dornerio.tbapp.models.params.TestQuestionsActivityParams
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.AssignmentModuleViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.CodingDataItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.DoubtClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LessonItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.tb_super.postPurchase.AnnouncementItem
import com.dornerio.tbapp.models.tb_super.postPurchase.GoalRenewalUIState
import com.dornerio.tbapp.models.tb_super.postPurchase.QuickNavEnum
import com.dornerio.tbapp.models.tb_super.postPurchase.QuickNavUIComponent
import com.dornerio.tbapp.models.tb_super.postPurchase.SyriLinScreenHeading
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.models.viewType.TestItemViewType
import com.dornerio.tbapp.models.weldeZo.OptInConfirmationFragmentBundle
import com.dornerio.tbapp.models.weldeZo.WhatsappTextTriple
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.tb_super.R
import com.dornerio.tbapp.tb_super.postPurchase.SuperPurchasedActivity
import com.dornerio.tbapp.tb_super.postPurchase.caltaza.AllPostCaltaZaActivity
import com.dornerio.tbapp.tb_super.ui.fragments.educators.allEducators.EducatorsActivity
import dy.OnDataChanged
import app.analytics.events.MasterclassRemindMeClickedEvent
import app.analytics.events.SelectCourseEntityEvent
import app.analytics.events.ZalteTiaClickEvent
import app.analytics.events.ZalteTiaModuleClickedEvent
import app.analytics.events.ZalteTiaPageVisitedEvent
import app.analytics.events.ZalteTiaResumeActivityClickedEvent
import app.masterclass.dashboard.GoalLessonsUiState
import app.masterclass.dashboard.LessonsUiState
import app.analytics.DetailPageText
import app.analytics.ModuleClickAttributes
import app.analytics.PageVisitedAttributes
import app.analytics.ChatMessageDetails
import app.analytics.events.UserClickEvent
import app.analytics.SelectCourseEntityAttributes
import app.analytics.ZalteTiaClickAttributes
import de.greenrobot.event.EventBus
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import app.ui3.EventObserver
import analytics.masterclass.MasterclassExploreActivityEventAttributes
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.analytics.events3.MasterclassExploreActivityEvent
import app.paging.ViewModelFactory
import velrivio.SuperChannel
import masterclass.landing2.MasterclassDashboardViewModel
import masterclass.landing2.MasterclassDashboardViewModelFactory
import app.evmevio.SuperPurchasedRepo
import app.postpurchase.usecase.AccessInfoUseCase
import app.lorvelin.HomeBinding
import app.course.progress.ProgressTags
import garrirex.SuperPurchasedSharedViewModel
import app.masterclass.MasterclassBundleLiveClass
import app.masterclass.MasterclassModule
import app.prefs.FlagStore
import retrofit2.HttpException
import app.postpurchase.dashboard.SuperPurchasedDashboardViewModel
import toast.ToastHelper
import app.masterclass.ui3.ViewMoreFlag
import tracker.AnalyticsTracker
import app.evmevio.SuperPurchasedDashboardRepo
import app.weldafen.DashboardItemDecoration
import app.weldafen.WeldaFenAdapter
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.ui.R as UiR

/**
 * The view is inflated in onCreateView and wired in onViewCreated, data is fetched on each
 * onResume, and EventBus and view-model subscriptions are released in onDestroy.
 */
class SuperPurchasedDashboardFragment : BaseFragment(), OnDataChanged {

    /**
     * Passed as isSkillCourse into the video, lesson and live-class params built below; nothing in
     * this class sets it to true.
     */
    private var skillCourse = false
    /**
     * Assigned in onCreateView; reading it earlier throws, so every view access must happen from
     * onViewCreated on.
     */
    lateinit var binding: HomeBinding
    /**
     * Assigned in initViewModels, and only when the fragment is attached to an activity;
     * setupRecyclerView and observeViewModels read it, so they must run after that call.
     */
    lateinit var superHelpViewModel: SuperHelpViewModel
    /**
     * Set together with the adapter in setupRecyclerView and kept for the offset scroll in
     * scrollToAnalytics; it stays null until the list is set up.
     */
    var linearLayoutManager: LinearLayoutManager? = null
        private set
    /**
     * Null until setupRecyclerView runs; submitItems builds it on demand, so a result that arrives
     * before setup still has somewhere to go.
     */
    private var adapter: WeldaFenAdapter? = null

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance; the
     * factory lambda only runs when no instance exists yet.
     */
    private val dashboardViewModel by activityViewModels<SuperPurchasedSharedViewModel> {
        ViewModelFactory(SuperPurchasedSharedViewModel::class) {
            SuperPurchasedSharedViewModel(SuperPurchasedRepo(resources))
        }
    }
    /**
     * Also activity-scoped. It supplies the dashboard items, the click events and the sticky data,
     * and it receives the edited item list back through setDashboardItems.
     */
    private val landingViewModel by activityViewModels<SuperPurchasedDashboardViewModel> {
        ViewModelFactory(SuperPurchasedDashboardViewModel::class) {
            SuperPurchasedDashboardViewModel(
                SuperPurchasedDashboardRepo(resources), AccessInfoUseCase()
            )
        }
    }
    /**
     * Scoped to this fragment, unlike the two above. It loads the lessons for goalId and emits the
     * pop-up and analytics events observed below.
     */
    private val whatsappViewModel by viewModels<MasterclassDashboardViewModel> {
        MasterclassDashboardViewModelFactory()
    }

    /**
     * goalId, goalTitle and fromScreen come from the arguments in readArguments; they stay empty
     * strings when no arguments are set.
     */
    private var goalId = ""
    private var goalTitle = ""
    private var fromScreen = ""
    /**
     * The last non-empty dashboard list, plus lesson edits made by handleLessonsState and
     * removeLessonItems; the scroll and index helpers read it.
     */
    var items: List<Any> = emptyList()
        private set
    /**
     * Overwritten with the current module's second course id each time onModuleClicked runs.
     */
    private var secondCourseId: String? = ""

    companion object {
        /**
         * The bundle is expected to carry the "goal_id", "goal_title" and "from" strings that
         * readArguments reads.
         */
        fun newInstance(bundle: Bundle) = SuperPurchasedDashboardFragment().apply {
            arguments = bundle
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_super_purchased_dashboard,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All wiring waits until the view exists, because the observers use viewLifecycleOwner and
        // the helpers look up views by id.
        init()
    }

    private fun init() {
        // onViewCreated can run again for the same instance when its view is recreated, while
        // unregister only happens in onDestroy; without this check the second register would fail.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The order matters: the arguments must be read before the adapter captures goalId,
        // goalTitle and fromScreen, and superHelpViewModel must exist before the adapter and the
        // observers use it.
        readArguments()
        initViewModels()
        setupRecyclerView()
        observeViewModels()
        initNetworkContainer()
    }

    /**
     * Built with the activity as owner, so the help view model is shared with the rest of the
     * activity. When there is no activity the lateinit field stays unset.
     */
    fun initViewModels() {
        activity?.let {
            val repo = SuperPurchasedDashboardRepo(resources)
            val factory = SuperHelpViewModelFactory(repo)
            superHelpViewModel = ViewModelProvider(it, factory).get(SuperHelpViewModel::class.java)
        }
    }

    private fun initNetworkContainer() {
        // The no-network and server-error layouts each hold a retry button, and both run the same
        // full reload.
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.findViewById<TextView>(
            R.id.retry
        )
            ?.setOnClickListener { retry() }

        view?.findViewById<View>(UiR.id.empty_state_error_container)?.findViewById<TextView>(
            R.id.retry
        )
            ?.setOnClickListener { retry() }
    }

    private fun observeViewModels() {
        // Lesson results are merged into the current items by handleLessonsState rather than
        // replacing the list.
        whatsappViewModel.getLessonsUiState2().observe(viewLifecycleOwner) {
            handleLessonsState(it)
        }

        // The main list. Each emission drives the shimmer, list or error state through
        // handleResult.
        landingViewModel.dashboardItemsLiveData.observe(viewLifecycleOwner) {
            handleResult(it)
        }

        // distinct keeps the same value from showing the NPS sheet twice, and null values are
        // skipped.
        LiveDataUtils.distinct(landingViewModel.npsSuccess).observe(viewLifecycleOwner) {
            if (it != null) {
                NPSBottomSheet.newInstance(it)
                    .show(childFragmentManager, "NPSBottomSheet")
            }
        }
        // The tag of a clicked list row; onModuleClicked reads the rest of the module data from
        // landingViewModel.selvoLiaLiveData.
        landingViewModel.clickTag.observe(viewLifecycleOwner) {
            onModuleClicked(it)
        }

        landingViewModel.openQuickNavComponent.observe(viewLifecycleOwner) {
            handleQuickNavClick(it)
        }

        // The next three events scroll the list and differ only in their target: the rank and
        // score row, the end of the list, or the weekly leaderboard.
        landingViewModel.scrollToAnalysisAndReattempt.observe(viewLifecycleOwner) {
            scrollToAnalytics()
        }

        landingViewModel.showSwipeDialogEvent.observe(viewLifecycleOwner) {
            scrollToBottom()
        }

        landingViewModel.refreshLeaderboard.observe(viewLifecycleOwner) {
            scrollToTopOfWeeklyLeaderboardMLD(it)
        }

        // contentIfNotHandled returns the result only once, so a re-observed view does not handle
        // the same reminder result again.
        landingViewModel.reminderLiveData.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { it1 ->
                handleLessonRequestResult(it1)
            }
        }

        // "none" hides the Intercom launcher. "high" shows it with the HighSuperPurchasedExplore
        // screen name, and any other value shows it with LowSuperPurchasedExplore, 120 dp from the
        // bottom edge.
        LiveDataUtils.distinct(landingViewModel.intercomPriority).observe(viewLifecycleOwner) {
            if (it == "none") {
                IntercomLauncher.hideLauncher()
            } else {
                val screenName = if (it == "high")
                    "HighSuperPurchasedExplore" else "LowSuperPurchasedExplore"
                val userAttributes = buildUserAttributes(screenName)
                IntercomLauncher.showLauncher(
                    UiUtils.dpToPxStatic(120),
                    userAttributes
                )
            }
        }

        // EventObserver hands over each announcement only once, so the bottom sheet is not
        // reopened for an event it has already handled.
        LiveDataUtils.distinct(landingViewModel.announcementOnReadMoreClicked).observe(
            viewLifecycleOwner,
            EventObserver<AnnouncementItem> { announcement ->
                showAnnouncementBottomSheet(announcement)
            }
        )

        landingViewModel.navigationEvents.observe(viewLifecycleOwner) {
            showGoalRenewalSheet(it)
        }
        // The pop-up handler clears showPopUp back to null once shown, so the null it posts
        // arrives here again and is ignored.
        landingViewModel.showPopUp.observe(viewLifecycleOwner) {
            showWeldeZoPopUp(it)
        }
        // The two sticky results are handled separately because each has its own card in the
        // layout.
        landingViewModel.stickyLiveClassData.observe(viewLifecycleOwner) {
            handleStickyLiveResult(it)
        }

        landingViewModel.stickyModuleData.observe(viewLifecycleOwner) {
            handleStickyComponentResult(it)
        }

        landingViewModel.continueModuleData.observe(viewLifecycleOwner) {
            showContinueModuleSticky(it)
        }
        // The same pop-up flow as showPopUp above, but fed by the fragment-scoped view model and
        // sent with a different source tag.
        whatsappViewModel.whatsappPopUpEvent.observe(viewLifecycleOwner) {
            it?.contentIfNotHandled?.let { triple ->
                showMasterclassWeldeZoPopUp(triple)
            }
        }
        whatsappViewModel.getAnalyticsEvent().observe(viewLifecycleOwner) {
            trackPremiumEvent(it)
        }
        landingViewModel.overlaySignal.observe(viewLifecycleOwner) {
            openAllPostCaltaZa()
        }
        // Only a true dismiss scrolls the list; false is ignored.
        superHelpViewModel.dismissEvent.observe(viewLifecycleOwner) {
            if (it) {
                scrollToBottom()
            }
        }
    }

    /**
     * Error and Loading leave the sticky views exactly as they were, so a failed request never
     * hides a card that is already shown.
     */
    private fun handleStickyLiveResult(result: RequestResult<DashboardStickyLiveClassData>) {
        when (result) {
            is RequestResult.Error -> {}
            is RequestResult.Loading -> {}
            is RequestResult.Success -> showStickyLiveClass(result.data)
        }
    }

    private fun handleStickyComponentResult(result: RequestResult<DashboardStickyComponentData>) {
        when (result) {
            is RequestResult.Error -> {}
            is RequestResult.Loading -> {}
            is RequestResult.Success -> showStickyComponent(result.data)
        }
    }

    /**
     * Loading shows the shimmer, Error shows the matching error state, and Success shows the list
     * and then starts the lesson request.
     */
    private fun handleResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Error -> handleErrorResult(result)
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success -> {
                // The success data is cast without a check, so the view model must post a List for
                // this result.
                submitItems(result.data as List<Any>)
                // The lesson request only starts after a successful dashboard load, so
                // handleLessonsState always has a current items list to merge into.
                whatsappViewModel.getLessonsByMasterclassGoalID(goalId)
                hideLoading()
            }
        }
    }

    /**
     * Each handled tile first sends a ZalteTiaClickEvent with its own click text and then opens
     * its target. A null component and any other enum value do nothing.
     */
    private fun handleQuickNavClick(component: QuickNavUIComponent?) {
        if (component != null) {
            when (component.type) {
                QuickNavEnum.CaltaZa -> {
                    val attributes = ZalteTiaClickAttributes()
                    attributes.setGoalId(goalId)
                    attributes.setClickText("ZalteTiaCaltaZa")
                    attributes.setScreen(Analytics.getCurrentScreenName())
                    attributes.setGoalTitle(goalTitle)
                    Analytics.trackEvent(ZalteTiaClickEvent(attributes), context)
                    openCaltaZaPage()
                }
                QuickNavEnum.Doubts -> {
                    val attributes = ZalteTiaClickAttributes()
                    attributes.setGoalId(goalId)
                    attributes.setClickText("ZalteTiaDoubts")
                    attributes.setScreen(Analytics.getCurrentScreenName())
                    attributes.setGoalTitle(goalTitle)
                    Analytics.trackEvent(ZalteTiaClickEvent(attributes), context)
                    // Doubts open for the goal with an empty DoubtTag and empty text, and the last
                    // argument of DoubtsActivityParams is passed as true.
                    val doubtsBundle = DoubtsBundle(goalId, "goal")
                    val information = DoubtsOnAnalysisResultInformation(DoubtTag(), "")
                    val goalBundle = DoubtGoalBundle(goalId, goalTitle)
                    SuperChannel.publish(
                        Pair(
                            binding.root.context,
                            DoubtsActivityParams(doubtsBundle, information, goalBundle, true)
                        )
                    )
                }
                QuickNavEnum.Library -> {
                    val attributes = ZalteTiaClickAttributes()
                    attributes.setGoalId(goalId)
                    attributes.setClickText("ZalteTiaLibrary")
                    attributes.setScreen(Analytics.getCurrentScreenName())
                    attributes.setGoalTitle(goalTitle)
                    Analytics.trackEvent(ZalteTiaClickEvent(attributes), context)
                    // The library is published with an empty id in its bundle.
                    SuperChannel.publish(Pair(binding.root.context, UserLibraryBundle("")))
                }
                QuickNavEnum.Teachers -> {
                    val attributes = ZalteTiaClickAttributes()
                    attributes.setGoalId(goalId)
                    attributes.setClickText("ZalteTiaTeachers")
                    attributes.setScreen(Analytics.getCurrentScreenName())
                    attributes.setGoalTitle(goalTitle)
                    Analytics.trackEvent(ZalteTiaClickEvent(attributes), context)
                    val visitedAttributes = PageVisitedAttributes()
                    visitedAttributes.setGoalId(goalId)
                    visitedAttributes.setGoalTitle(goalTitle)
                    visitedAttributes.setZalteTia(true)
                    visitedAttributes.setScreen("SuperPurchasedExplore")
                    Analytics.trackEvent(
                        ZalteTiaPageVisitedEvent(
                            "zaltetia_all_teachers_page_visited",
                            visitedAttributes
                        ),
                        context
                    )
                    // Teachers also sends a page-visited event before EducatorsActivity starts,
                    // with goal id, title and source passed as intent extras.
                    val intent = Intent(context, EducatorsActivity::class.java)
                    intent.putExtra("goal_id", goalId)
                    intent.putExtra("goal_title", goalTitle)
                    intent.putExtra("from", "ZalteTia Landing Page")
                    startActivity(intent)
                }
                QuickNavEnum.Support -> {
                    val attributes = ZalteTiaClickAttributes()
                    attributes.setGoalId(goalId)
                    attributes.setClickText("ZalteTiaSupport")
                    attributes.setScreen(Analytics.getCurrentScreenName())
                    attributes.setGoalTitle(goalTitle)
                    Analytics.trackEvent(ZalteTiaClickEvent(attributes), context)
                    // Support opens the Intercom messenger directly, after logging the
                    // "showSuperChatBot" event.
                    Intercom.client().logEvent("showSuperChatBot")
                    Intercom.client().displayMessenger()
                }
                else -> {}
            }
        }
    }

    /**
     * Loading results are ignored. Success updates the lesson, and Error shows the server_error
     * toast.
     */
    fun handleLessonRequestResult(requestResult: RequestResult<Lesson>) {
        if (requestResult !is RequestResult.Loading) {
            if (requestResult is RequestResult.Success) {
                handleLessonSelected(requestResult.data)
            } else if (requestResult is RequestResult.Error) {
                ToastUtils.showShortToast(
                    requireContext(),
                    getString(ResourceR.string.server_error)
                )
            }
        }
    }

    /**
     * The value is typed Any?, so each use casts it with as?; when it is not a Lesson, null is
     * passed on to the adapter and the view model.
     */
    private fun handleLessonSelected(lsn: Any?) {
        if (lsn != null) {
            adapter?.updateLesson(lsn as? Lesson)
            // The join toast only shows when the returned lesson has reminderFlag set.
            if ((lsn as? Lesson)?.reminderFlag == true) {
                ToastHelper().showToast(
                    requireContext(),
                    requireContext().getString(ResourceR.string.masterclass_join_toast_msg),
                    null
                )
            }
            landingViewModel.postRemindMeEvent(requireContext(), lsn as? Lesson)
        }
    }

    /**
     * The target page needs a goal id; when goalId is empty a something_went_wrong toast shows
     * instead.
     */
    private fun openCaltaZaPage() {
        if (goalId.length > 0) {
            val bundle = MasterclassLandingBundle("", goalId = goalId, openedFrom = "ZalteTia")
            SuperChannel.publish(Pair(binding.root.context, bundle))
        } else {
            ToastUtils.showShortToast(context, getString(ResourceR.string.something_went_wrong))
        }
    }

    /**
     * Opens the whole course of the clicked module, marked with isDalteVia and the current goal,
     * after tracking an AllCourses click.
     */
    private fun openSelvoLia(moduleBundle: SelvoLiaModuleBundle) {
        val courseBundle = SelvoLiaBundle(moduleBundle.courseId, moduleBundle.courseName)
        courseBundle.isDalteVia = true
        courseBundle.goalId = goalId
        courseBundle.goalTitle = goalTitle
        val attributes = ZalteTiaClickAttributes()
        attributes.setGoalId(goalId)
        attributes.setClickText("ZalteTiaAllCourses")
        attributes.setScreen("SuperPurchasedExplore")
        attributes.setGoalTitle(goalTitle)
        Analytics.trackEvent(ZalteTiaClickEvent(attributes), context)
        SuperChannel.publish(Pair(binding.root.context, courseBundle))
    }

    /**
     * Null module or course fields are sent as empty strings, so the event always carries every
     * attribute.
     */
    private fun trackModuleClick(moduleBundle: SelvoLiaModuleBundle, type: String?) {
        val attributes = ModuleClickAttributes()
        attributes.setGoalId(goalId)
        attributes.setGoalTitle(goalTitle)
        attributes.setModuleId(moduleBundle.moduleId ?: "")
        attributes.setModuleName(moduleBundle.moduleName ?: "")
        attributes.setType(type ?: "")
        attributes.setCourseId(moduleBundle.courseId ?: "")
        attributes.setCourseName(moduleBundle.courseName ?: "")
        Analytics.trackEvent(ZalteTiaModuleClickedEvent(attributes), context)
    }

    private fun trackStudyStreakViewDetailsClicked() {
        val attributes = ZalteTiaClickAttributes()
        attributes.setGoalId(goalId)
        attributes.setClickText("studyStreakViewDetailsClicked")
        attributes.setScreen("SuperPurchasedExplore")
        attributes.setGoalTitle(goalTitle)
        Analytics.trackEvent(ZalteTiaClickEvent(attributes), context)
    }

    /**
     * Shown when either shouldShowPopUp or directlySendText is set. showPopUp is then reset to
     * null so the same triple is not shown again when the observer fires again.
     */
    private fun showWeldeZoPopUp(triple: WhatsappTextTriple?) {
        if (triple != null && (triple.shouldShowPopUp || triple.directlySendText)) {
            val bundle = OptInConfirmationFragmentBundle(
                "SuperPurchasedDashboardFragment",
                "master_class",
                triple.assetName,
                triple.directlySendText
            )
            context?.let { MasterclassModule.initMasterclassModule(Pair(it, bundle)) }
            landingViewModel.showPopUp.value = null
        }
    }

    /**
     * Same flow as showWeldeZoPopUp, but sent with the "master_class_v2" source tag and clearing
     * the fragment-scoped whatsappPopUpEvent.
     */
    private fun showMasterclassWeldeZoPopUp(triple: WhatsappTextTriple?) {
        if (triple != null && (triple.shouldShowPopUp || triple.directlySendText)) {
            val bundle = OptInConfirmationFragmentBundle(
                "SuperPurchasedDashboardFragment",
                "master_class_v2",
                triple.assetName,
                triple.directlySendText
            )
            context?.let { MasterclassModule.initMasterclassModule(Pair(it, bundle)) }
            whatsappViewModel.whatsappPopUpEvent.value = null
        }
    }

    /**
     * Only DetailPageText events are forwarded as remind-me analytics; any other value is dropped.
     */
    private fun trackPremiumEvent(event: Any?) {
        if (event is DetailPageText) {
            Analytics.trackEvent(MasterclassRemindMeClickedEvent(event), activity)
        }
    }

    private fun showAnnouncementBottomSheet(item: AnnouncementItem) {
        SuperAnnouncementBottomSheet.show(childFragmentManager, item)
    }

    /**
     * The sheet gets the goal, the coupon and the renewal state of the view model, with
     * SuperPurchasedExplore as its source screen.
     */
    private fun showGoalRenewalSheet(state: GoalRenewalUIState) {
        GoalSubscriptionBottomSheet.newInstance(
            state.goalId,
            state.goalName,
            "SuperPurchasedExplore",
            state.couponCode
        ).show(childFragmentManager, TAG)
    }

    /**
     * EventBus delivers onEventMainThread methods on the main thread. The isResumed and isVisible
     * checks mean only the fragment on screen reacts to a shared "view more" event.
     */
    fun onEventMainThread(viewMoreFlag: ViewMoreFlag) {
        if (viewMoreFlag.loadMore && isResumed && isVisible) {
            openCaltaZaPage()
        }
    }

    /**
     * title holds a string resource id. daily_live_class opens the CaltaZa page; my_courses either
     * starts a new SuperPurchasedActivity on the courses title when opened from "ZalteTia Pitch",
     * or switches the shared view model to course tab 1.
     */
    fun onEventMainThread(heading: SyriLinScreenHeading) {
        if (heading.title == ResourceR.string.daily_live_class) openCaltaZaPage()
        else if (heading.title == ResourceR.string.my_courses) {
            if (fromScreen == "ZalteTia Pitch") {
                context?.let {
                    SuperPurchasedActivity.start(
                        it,
                        goalId,
                        goalTitle,
                        getString(ResourceR.string.courses)
                    )
                }
            } else dashboardViewModel.setCourseTabCount(1)
        }
    }

    fun onEventMainThread(event: EventSelvoLia.OnRefreshList) {
    }

    /**
     * The practice bundle is only built and posted when both ids are present. The
     * SelectCourseEntity event below is sent either way.
     */
    private fun onCytaNoModuleClicked(moduleBundle: SelvoLiaModuleBundle) {
        val moduleId = moduleBundle.moduleId
        val courseId = moduleBundle.courseId
        if (moduleId != null && courseId != null) {
            val practiceBundle = CytaNoBundle(
                courseId,
                moduleId,
                isSuper = true,
                goalId = goalId,
                goalTitle = goalTitle
            )
            // An inactive module is still opened, but with isModuleAvailable set to false.
            if (!moduleBundle.isActive) {
                practiceBundle.isModuleAvailable = false
            }
            // The course name must be non-null here, or the !! throws.
            practiceBundle.courseName = landingViewModel.selvoLiaLiveData.courseName!!
            AnalyticsTracker.post(Pair(requireContext(), practiceBundle))
        }
        val attributes = SelectCourseEntityAttributes()
        attributes.setType("SelectCourseEntity")
        // For course c1 and module m1 the detail reads
        // "SelectCourseEntity~c1~practice~notDemo~m1".
        attributes.setTypeDetail(
            "SelectCourseEntity~" + landingViewModel.selvoLiaLiveData.courseId +
                "~practice~notDemo~" + landingViewModel.selvoLiaLiveData.moduleId
        )
        Analytics.trackEvent(SelectCourseEntityEvent(attributes), context)
    }

    /**
     * Rows emit only a tag; every id comes from landingViewModel.selvoLiaLiveData, which must
     * already hold the clicked module. The tags are compared by equality in a fixed order, so the
     * first match wins.
     */
    private fun onModuleClicked(clickTag: Any?) {
        val goalData = landingViewModel.selvoLiaLiveData
        // courseId must be non-null, or the click throws before any navigation or tracking.
        val courseId = goalData.courseId!!
        secondCourseId = goalData.secondCourseId
        // A course-card click also posts the course bundle first, and then still goes through the
        // tag branch below.
        if (goalData.isFromCourseCards) {
            val selvoLiaBundle = SelvoLiaBundle(goalData.courseId!!, goalData.courseName)
            AnalyticsTracker.post(Pair(requireContext(), selvoLiaBundle))
        }
        // The video, live class, doubt class and lesson tags all build the same
        // CourseVideoActivityParams; only the tag differs.
        if (clickTag == ProgressTags.getVideoClassTag()) {
            val videosActivityParams = CourseVideoActivityParams().apply {
                this.courseId = goalData.courseId!!
                moduleId = goalData.moduleId!!
                sectionId = goalData.sectionId
                isSkillCourse = skillCourse
                isDalteVia = true
            }
            AnalyticsTracker.post(Pair(requireContext(), videosActivityParams))
        } else if (clickTag == ProgressTags.getLiveClassTag()) {
            val videosActivityParams = CourseVideoActivityParams().apply {
                this.courseId = goalData.courseId!!
                moduleId = goalData.moduleId!!
                sectionId = goalData.sectionId
                isSkillCourse = skillCourse
                isDalteVia = true
            }
            AnalyticsTracker.post(Pair(requireContext(), videosActivityParams))
        } else if (clickTag == ProgressTags.getDoubtClassTag()) {
            val videosActivityParams = CourseVideoActivityParams().apply {
                this.courseId = goalData.courseId!!
                moduleId = goalData.moduleId!!
                sectionId = goalData.sectionId
                isSkillCourse = skillCourse
                isDalteVia = true
            }
            AnalyticsTracker.post(Pair(requireContext(), videosActivityParams))
        } else if (clickTag == ProgressTags.getLessonTag()) {
            val videosActivityParams = CourseVideoActivityParams().apply {
                this.courseId = goalData.courseId!!
                moduleId = goalData.moduleId!!
                sectionId = goalData.sectionId
                isSkillCourse = skillCourse
                isDalteVia = true
            }
            AnalyticsTracker.post(Pair(requireContext(), videosActivityParams))
        } else if (clickTag == ProgressTags.getNotesTag()) {
            val notesActivityParams = SymeVanActivityParams()
                .apply {
                    moduleName = goalData.moduleName!!
                    moduleId = goalData.moduleId!!
                    courseName = goalData.courseName!!
                    isModuleAvailable = goalData.isActive
                    this.courseId = goalData.courseId!!
                    isSuper = true
                }
            AnalyticsTracker.post(Pair(requireContext(), notesActivityParams))
        } else if (clickTag == ProgressTags.getTestAnalysisTag()) {
            val intentParams = TestAnalysisActivityParams()
                .apply {
                    moduleId = goalData.moduleId!!
                }
            AnalyticsTracker.post(Pair(requireContext(), intentParams))
        } else if (clickTag == ProgressTags.getTestAttemptTag()) {
            val testQuestionsActivityParams = TestQuestionsActivityParams().apply {
                this.courseId = goalData.courseId!!
                moduleId = goalData.moduleId!!
                screenName = "Live Courses Notes"
                isModuleAvailable = goalData.isActive
                isFromPremiumCourse = true
            }
            AnalyticsTracker.post(Pair(requireContext(), testQuestionsActivityParams))
        } else if (clickTag == ProgressTags.getAssignmentTag()) {
            val testQuestionsActivityParams = TestQuestionsActivityParams().apply {
                this.courseId = goalData.courseId!!
                moduleId = goalData.moduleId!!
                screenName = "Live Courses Notes"
                isModuleAvailable = goalData.isActive
                isFromPremiumCourse = true
            }
            AnalyticsTracker.post(Pair(requireContext(), testQuestionsActivityParams))
        } else if (clickTag == ProgressTags.getQuizAnalysisTag()) {
            val intentParams = DailyQuizAnalysisActivityParams()
                .apply {
                    this.courseId = goalData.courseId!!
                    moduleId = goalData.moduleId!!
                    screenName = "Live Courses"
                    isFromPremiumCourse = true
                    instanceFrom = "from_select_landing"
                    moduleName = goalData.moduleName ?: ""
                }
            AnalyticsTracker.post(Pair(requireContext(), intentParams))
        } else if (clickTag == ProgressTags.getQuizAttemptTag()) {
            val intentParams = DailyQuizAttemptActivityParams()
                .apply {
                    moduleId = goalData.moduleId!!
                    this.courseId = goalData.courseId!!
                    courseName = goalData.courseName!!
                    screenName = "Quiz Analysis"
                    isModuleAvailable = goalData.isActive
                    isFromPremiumCourse = true
                    instanceFrom = "from_select_landing"
                }
            AnalyticsTracker.post(Pair(requireContext(), intentParams))
        } else if (clickTag == ProgressTags.getQuizUnavailableTag()) {
            val intentParams = DailyQuizAttemptActivityParams()
                .apply {
                    moduleId = goalData.moduleId!!
                    this.courseId = goalData.courseId!!
                    screenName = "Quiz Analysis"
                    isModuleAvailable = goalData.isActive
                    secondCourseId = goalData.secondCourseId
                    isFromPremiumCourse = true
                }
            AnalyticsTracker.post(Pair(requireContext(), intentParams))
        } else if (clickTag == ProgressTags.getPracticeTag()) {
            // Both practice tags go to the same handler and pass it the current module data.
            onCytaNoModuleClicked(landingViewModel.selvoLiaLiveData)
        } else if (clickTag == ProgressTags.getPracticeModuleTag()) {
            onCytaNoModuleClicked(landingViewModel.selvoLiaLiveData)
        } else if (clickTag == ProgressTags.getEnrollTag()) {
        } else if (clickTag == ProgressTags.getPremiumLiveTag()) {
            val intentParams = LessonExploreActivityParams().apply {
                moduleId = goalData.moduleId!!
                this.courseId = goalData.courseId!!
                isSkillCourse = skillCourse
            }
            AnalyticsTracker.post(Pair(requireContext(), intentParams))
        }

        // Runs for every tag, including ones that matched no branch, so each row click is tracked
        // once.
        val properties = buildSelectCourseAttributes(
            courseId,
            landingViewModel.selvoLiaLiveData.courseName.toString(),
            "SelectCourseInternal",
            landingViewModel.selvoLiaLiveData.moduleName.toString()
        )
        Analytics.trackEvent(UserClickEvent(properties), context)
    }

    private fun buildSelectCourseAttributes(
        courseId: String,
        courseName: String,
        source: String,
        moduleName: String
    ): ChatMessageDetails {
        // The select course click, in the fields UserClickEvent sends as category, label,
        // clickText, action and entityID (as the select course rows fill them).
        val attributes = ChatMessageDetails()
        // For course c1 with source SelectCourseInternal this gives the type
        // "SelectCourseGlobal~c1" and the id "SelectCourseInternal~c1".
        attributes.chatId = "SelectCourseGlobal"
        attributes.messageType = "SelectCourseGlobal~$courseId"
        attributes.senderName = moduleName
        attributes.messageBody = source
        attributes.messageId = "$source~$courseId"
        return attributes
    }

    /**
     * The sticky card, the continue menu and the content layout are hidden first, so an error
     * screen never shows stale stickies. The current connection state then decides between the
     * no-network and the server-error layout.
     */
    private fun handleErrorResult(result: RequestResult.Error<out Any>) {
        val error = result.error

        binding.cardBinding.root.visibility = View.GONE
        binding.menuBinding.root.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        setShimmerVisible(false)

        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            onServerError(error)
        } else {
            onNetworkError(error)
        }
    }

    /**
     * Leaves only the list visible. The header, the progress bar and both error containers are
     * hidden.
     */
    private fun hideLoading() {
        setShimmerVisible(false)
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        binding.headerView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        binding.shimmerView.visibility = View.GONE
    }

    /**
     * Hides the list and every sticky or continue view while the shimmer runs, so nothing from the
     * previous load shows during a reload.
     */
    private fun showLoading() {
        setShimmerVisible(true)
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.shimmerView.visibility = View.VISIBLE
        binding.cardBinding.root.visibility = View.GONE
        binding.menuBinding.root.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.listBinding.root.visibility = View.GONE
    }

    /**
     * The shimmer animation is started and stopped together with its visibility, so it never keeps
     * running while hidden.
     */
    private fun setShimmerVisible(visible: Boolean) {
        if (visible) {
            binding.shimmerView.visibility = View.VISIBLE
            binding.shimmerView.startShimmer()
        } else {
            binding.shimmerView.visibility = View.GONE
            binding.shimmerView.stopShimmer()
        }
    }

    /**
     * true shows the header and hides the list, the progress bar and both error containers; false
     * reverses each of these.
     */
    private fun setEmptyStateVisible(visible: Boolean) {
        binding.headerView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (visible) View.GONE else View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility =
            if (visible) View.GONE else View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility =
            if (visible) View.GONE else View.VISIBLE
        val progressBarContainer = view?.findViewById<View>(UiR.id.progress_bar_container)
        progressBarContainer?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * Only the no-network container is shown and faded in; the error container and the progress
     * bar are hidden.
     */
    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeIn(
            view?.findViewById<View>(UiR.id.empty_state_no_network_container)
        )
    }

    /**
     * Besides showing and fading in the error container, a server error also shows a toast and
     * sends an error analytics event.
     */
    private fun onServerError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE

        ViewAnimationUtils.fadeIn(
            view?.findViewById<View>(UiR.id.empty_state_error_container)
        )

        showServerErrorToast(e)
        postServerError(e)
    }

    private fun showServerErrorToast(e: Throwable) {
        val message = NetworkUtils.getServerError(requireContext(), e)
        ToastUtils.showShortToast(requireContext(), message)
    }

    /**
     * The event carries the screen, the message and the caller location. For HTTP errors it also
     * carries the status code and the API, with -1 and "" when they cannot be read.
     */
    private fun postServerError(e: Throwable) {
        val attrs = ErrorStateEventAttributes()
        attrs.screen = Analytics.getCurrentScreenName()
        attrs.errorMsg = NetworkUtils.getServerError(context, e)
        attrs.fileLineNo = fileLineNo
        attrs.setConstantAttributes(requireContext())

        if (e is HttpException) {
            attrs.errorCode = RetrofitErrorUtils.getErrorCode(e) ?: -1
            attrs.api = RetrofitErrorUtils.getErrorApi(e) ?: ""
        }

        postErrorEvent(attrs, e)
    }

    /**
     * Reads the current thread's stack trace and takes the element at index 2, removing the
     * package from the class name.
     */
    private val fileLineNo: String
        get() {
            val stackTraceElements: Array<StackTraceElement> = Thread.currentThread().stackTrace
            var CLASS: String = stackTraceElements.get(2).getClassName()
            val index = CLASS.lastIndexOf(".")
            CLASS = CLASS.substring(index + 1)
            val methodName: String = stackTraceElements.get(2).getMethodName()
            val lineNumber: Int = stackTraceElements.get(2).getLineNumber()
            val fileLineNoString: String = "$CLASS.$methodName():$lineNumber"
            return fileLineNoString
        }

    /**
     * Retry runs the same full reload as onResume.
     */
    private fun retry() {
        refreshData()
    }

    /**
     * Four requests are sent in a row; their results come back through the LiveData observed in
     * observeViewModels, not as return values.
     */
    private fun refreshData() {
        superHelpViewModel.markPeltedorVisited(goalId)
        landingViewModel.getDashboardData(SuperRequestBundle(goalId, goalTitle))
        landingViewModel.getOnGoingLiveClass()
        landingViewModel.getOnGoingMasterClass()
    }

    /**
     * Builds the list first if it was never set up, so an early result is not lost.
     */
    private fun submitItems(items: List<Any>?) {
        if (adapter == null) setupRecyclerView()

        // items is only replaced by a non-empty list, so the lesson and scroll helpers keep the
        // last non-empty content, while the adapter still receives the empty or null list.
        if (!items.isNullOrEmpty()) items.also {
            this.items = it
        }

        adapter?.submitList(items)
        // PREVENT_WHEN_EMPTY holds back the saved scroll position until the adapter has items, so
        // a restored position is not lost on an empty list.
        adapter?.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        val currentAdapter = adapter
        // An adapter with no items turns on the empty state; a missing adapter counts as not
        // empty.
        setEmptyStateVisible(currentAdapter != null && currentAdapter.itemCount == 0)
    }

    /**
     * Also called from submitItems when the adapter is null. itemAnimator is null so that list
     * replacements are drawn without change animations.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
                .also { linearLayoutManager = it }
            addItemDecoration(DashboardItemDecoration(requireContext()))
            itemAnimator = null
            // The adapter takes goalId, goalTitle and fromScreen as they are at this moment, which
            // is why readArguments must run first.
            adapter = WeldaFenAdapter(
                landingViewModel, lifecycle, dashboardViewModel,
                true, goalId,
                goalTitle, fromScreen, superHelpViewModel, whatsappViewModel
            ).also { this@SuperPurchasedDashboardFragment.adapter = it }
        }
    }

    /**
     * A missing title or source becomes "". The goal id is converted with toString() rather than
     * defaulted.
     */
    private fun readArguments() {
        arguments?.let { bundle ->
            goalId = bundle.getString("goal_id").toString()
            goalTitle = bundle.getString("goal_title") ?: ""
            fromScreen = bundle.getString("from") ?: ""
        }
    }

    /**
     * Intercom receives the screen name chosen from intercomPriority, along with the goal id.
     */
    private fun buildUserAttributes(screenName: String): UserAttributes {
        return UserAttributes.Builder()
            .withCustomAttribute("currentScreenName", screenName)
            .withCustomAttribute("goalId", goalId)
            .build()
    }

    /**
     * A null item leaves the continue menu as it is. Any other item shows it, with an icon chosen
     * by the item's type and its title and section name.
     */
    private fun showContinueModuleSticky(item: Any?) {
        if (item != null) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.menuBinding.root.visibility = View.VISIBLE
            val entityLogo = binding.menuBinding.entityLogo
            val moduleNameTv = binding.menuBinding.moduleNameText
            val moduleDetails = binding.menuBinding.moduleDetailsText
            // An item that matches none of these types still makes the menu visible, but keeps the
            // icon and texts set before.
            when (item) {
                is VideoLessonItemViewType -> {
                    entityLogo.setImageResource(ResourceR.drawable.ic_video_outline)
                    moduleNameTv.text = item.title
                    moduleDetails.text = item.sectionName
                }
                is DoubtClassItemViewType -> {
                    entityLogo.setImageResource(ResourceR.drawable.ic_video_outline)
                    moduleNameTv.text = item.title
                    moduleDetails.text = item.sectionName
                }
                is LiveClassItemViewType -> {
                    entityLogo.setImageResource(ResourceR.drawable.ic_video_outline)
                    moduleNameTv.text = item.title
                    moduleDetails.text = item.sectionName
                }
                is PracticeModuleItemViewType -> {
                    entityLogo.setImageResource(ResourceR.drawable.ic_practice_outline)
                    moduleNameTv.text = item.title
                    moduleDetails.text = item.sectionName
                }
                is LessonItemViewType -> {
                    entityLogo.setImageResource(ResourceR.drawable.ic_lesson_item)
                    moduleNameTv.text = item.title
                    moduleDetails.text = item.sectionName
                }
                is NotesItemViewType -> {
                    entityLogo.setImageResource(ResourceR.drawable.ic_notes_outline)
                    moduleNameTv.text = item.title
                    moduleDetails.text = item.sectionName
                }
                is CodingDataItemViewType -> {
                    entityLogo.setImageResource(ResourceR.drawable.ic_coding_icon)
                    moduleNameTv.text = item.title
                    moduleDetails.text = item.sectionName
                }
                is QuizItemViewType -> {
                    entityLogo.setImageResource(ResourceR.drawable.ic_quiz_outline)
                    moduleNameTv.text = item.title
                    moduleDetails.text = item.sectionName
                }
                is TestItemViewType -> {
                    entityLogo.setImageResource(ResourceR.drawable.ic_test_outline)
                    moduleNameTv.text = item.title
                    moduleDetails.text = item.sectionName
                }
                is AssignmentModuleViewType -> {
                    entityLogo.setImageResource(ResourceR.drawable.assignment_module_icon)
                    moduleNameTv.text = item.title
                    moduleDetails.text = item.sectionName
                }
            }
            // A tap on the menu opens the whole course, while the resume button below opens the
            // module itself; items that are not ModuleItemViewType ignore both taps.
            binding.menuBinding.root.setOnClickListener {
                (item as? ModuleItemViewType)?.selvoLiaModuleBundle?.let {
                    openSelvoLia(it)
                }
            }
            binding.menuBinding.resumeButton.setOnClickListener {
                (item as? ModuleItemViewType)?.selvoLiaModuleBundle?.let {
                    // The resume click goes through the view model instead of navigating here, and
                    // is tracked with the item's type.
                    landingViewModel.onModuleClicked(it)
                    trackModuleClick(it, (item as ModuleItemViewType).type)
                }
            }
        }
    }

    /**
     * Shown only while the class is live and FlagStore.isGoalOpened(goalId) is true; the close
     * button calls markGoalOpened for the same goal.
     */
    private fun showStickyLiveClass(data: DashboardStickyLiveClassData?) {
        if (data != null && data.isLiveNow && FlagStore.isGoalOpened(goalId)) {
            binding.listBinding.root.visibility = View.VISIBLE
            binding.listBinding.titleTv.text = data.title
            binding.listBinding.sectionNameTv.text = data.sectionName
            val iconRes = ThemeUtils.getResIdFromAttr(
                binding.root.context,
                ResourceR.attr.vault_repo_lesson
            )
            binding.listBinding.entityIv.setImageResource(iconRes)
            // Closing also hides the live series card from showStickyComponent.
            binding.listBinding.closeIv.setOnClickListener {
                binding.listBinding.root.visibility = View.GONE
                binding.cardBinding.root.visibility = View.GONE
                FlagStore.markGoalOpened(goalId)
            }
            // The empty listener makes the card clickable, so taps on it do not reach the list
            // beneath.
            binding.listBinding.root.setOnClickListener { }
            binding.listBinding.joinBtn.setOnClickListener {
                // A "Lesson" type opens the lesson explore screen with classId used as the course
                // id; every other type opens the course video screen for the section, with
                // isSkillCourse set to false.
                if (data.type == "Lesson") {
                    val params = LessonExploreActivityParams()
                    params.moduleId = data.moduleId ?: ""
                    params.courseId = data.classId ?: ""
                    params.isSkillCourse = skillCourse
                    AnalyticsTracker.post(Pair(requireContext(), params))
                } else {
                    val params = CourseVideoActivityParams()
                    params.courseId = data.classId ?: ""
                    params.moduleId = data.moduleId ?: ""
                    params.isSkillCourse = false
                    params.isDalteVia = true
                    params.sectionId = data.sectionId ?: ""
                    AnalyticsTracker.post(Pair(requireContext(), params))
                }
            }
        }
    }

    /**
     * Shown only while live and FlagStore.isGoalClosed(goalId) is true. Closing hides the card,
     * tracks "closed" and calls markGoalClosed.
     */
    private fun showStickyComponent(data: DashboardStickyComponentData?) {
        if (data != null && data.isLiveNow && FlagStore.isGoalClosed(goalId)) {
            binding.cardBinding.root.visibility = View.VISIBLE
            binding.cardBinding.titleTv.text = data.title
            binding.cardBinding.closeIv.setOnClickListener {
                binding.cardBinding.root.visibility = View.GONE
                trackStickyComponentEvent(data, "closed")
                FlagStore.markGoalClosed(goalId)
            }
            binding.cardBinding.root.setOnClickListener { }
            // The teacher image is only loaded when a URL is present; otherwise the image view
            // keeps what it showed before.
            data.instructorImageUrl?.let {
                ImageUtils.loadImageWithOptions(
                    requireContext(),
                    binding.cardBinding.teacherIv,
                    it,
                    null
                )
            }
            // Join opens the lesson of the series through MasterclassModule with the goal and
            // group tag, then tracks "opened".
            binding.cardBinding.joinBtn.setOnClickListener {
                val bundle = MasterclassBundleLiveClass(
                    data.lessonId,
                    data.masterClassSeriesId,
                    data.masterClassSeriesName,
                    "",
                    data.videoId,
                    data.isEnrolled,
                    false,
                    true,
                    "",
                    goalId,
                    data.groupTagId,
                    data.groupTag
                )
                MasterclassModule.initMasterclassModule(Pair(requireContext(), bundle))
                trackStickyComponentEvent(data, "opened")
            }
        }
    }

    /**
     * A null data value still sends the event, with every entity and product field empty.
     */
    fun trackStickyComponentEvent(data: DashboardStickyComponentData?, category: String) {
        // The sticky card is a lesson of a live series: the lesson is the entity, the series the
        // product.
        val params = MasterclassExploreActivityEventAttributes(
            entityID = data?.lessonId ?: "",
            entityName = data?.lessonName ?: "",
            productID = data?.masterClassSeriesId ?: "",
            productName = data?.masterClassSeriesName ?: "",
            groupTagID = data?.groupTagId ?: "",
            groupTagName = data?.groupTag ?: "",
            screen = "SuperPurchasedExplore",
            category = category,
            goalId = goalId,
            goalName = goalTitle
        )
        Analytics.trackEvent(MasterclassExploreActivityEvent(params), context)
    }

    /**
     * The Intercom launcher is hidden whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        IntercomLauncher.hideLauncher()
    }

    /**
     * The reload runs on each resume, not only on first creation, so coming back to the screen
     * always fetches fresh dashboard, live class and series data.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
        dashboardViewModel.postSuperPageVisited("SuperPurchasedExplore", goalId)
    }

    /**
     * Unregisters from EventBus and clears the activity-scoped view model's subscriptions before
     * the fragment goes away.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        landingViewModel.clearSubscriptions()
        super.onDestroy()
    }

    /**
     * Returns the index of the last GoalLessonsUiState, found through indexOf, or -1 when there is
     * none.
     */
    private fun findLastGoalLessonsIndex(): Int {
        return items.lastOrNull { it is GoalLessonsUiState }?.let { items.indexOf(it) } ?: -1
    }

    // falls back to the last position when the list holds no lesson data
    private fun findLastLessonIndex(): Int {
        // With items [A, L, B] where L is lesson data this returns 1; with [A, B] it returns 1,
        // the last index; with an empty list it returns -1.
        return items.lastOrNull { it is LessonsModel.Data }?.let { items.indexOf(it) }
            ?: (items.size - 1)
    }

    // a non-empty error message drops the lesson items, otherwise the lessons block is inserted or replaced
    private fun handleLessonsState(state: LessonsUiState?) {
        if (state != null) {
            if (!state.errorMessage.isNullOrEmpty()) {
                removeLessonItems()
            } else {
                // The new block is wrapped with goalId so the adapter can draw it as a
                // GoalLessonsUiState row.
                val lessonsItem = GoalLessonsUiState(goalId, state)
                val existingIndex = findLastGoalLessonsIndex()
                if (existingIndex > -1) {
                    val updatedItems = ArrayList<Any>()
                    updatedItems.addAll(items)
                    // Inserting at the old index and removing the next slot swaps the block in
                    // place: [A, G, B] with G at 1 becomes [A, G', G, B], then [A, G', B].
                    updatedItems.add(existingIndex, lessonsItem)
                    updatedItems.removeAt(existingIndex + 1)
                    items = updatedItems
                    landingViewModel.setDashboardItems(updatedItems)
                    // The adapter gets its own copy, so later edits of items do not change the
                    // list it holds.
                    adapter?.submitList(ArrayList(updatedItems))
                } else {
                    val updatedItems = ArrayList<Any>()
                    val lastLessonIndex = findLastLessonIndex()
                    // lastLessonIndex is at most items.size - 1, so this check only fails when
                    // items is empty and the index is -1.
                    if (lastLessonIndex != -1 && items.size > lastLessonIndex) {
                        updatedItems.addAll(items)
                        updatedItems.add(lastLessonIndex, lessonsItem)
                        // With lesson data present, [A, L, B] becomes [A, G, L, B] after the
                        // insert, and removing the data leaves [A, G, B].
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) updatedItems.removeIf { it is LessonsModel.Data }
                        else updatedItems.removeAt(lastLessonIndex + 1)
                        items = updatedItems
                        landingViewModel.setDashboardItems(updatedItems)
                        adapter?.submitList(ArrayList(updatedItems))
                    }
                }
            }
        }
    }

    /**
     * Removes the raw lesson data after a lesson error: [A, L, B] with L at 1 becomes [A, B]. An
     * empty items list is left unchanged.
     */
    private fun removeLessonItems() {
        val updatedItems = ArrayList<Any>()
        val lastLessonIndex = findLastLessonIndex()
        if (lastLessonIndex != -1 && items.size > lastLessonIndex) {
            updatedItems.addAll(items)

            // removeIf is only available from API 24
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) updatedItems.removeIf { it is LessonsModel.Data }
            else if (updatedItems[lastLessonIndex] is LessonsModel.Data) updatedItems.removeAt(lastLessonIndex)

            items = updatedItems
            landingViewModel.setDashboardItems(updatedItems)
            adapter?.submitList(items)
        }
    }

    /**
     * Each scroll helper waits 200 ms inside lifecycleScope, so the scroll comes after list
     * updates posted just before it, and it is cancelled if the fragment is destroyed in between.
     * Here the rank row is placed 120 px below the top of the list.
     */
    private fun scrollToAnalytics() {
        lifecycleScope.launch {
            delay(200L)
            val position = landingViewModel.getRankAndScorePosition()
            linearLayoutManager?.scrollToPositionWithOffset(position, 120)
            trackStudyStreakViewDetailsClicked()
        }
    }

    private fun scrollToBottom() {
        lifecycleScope.launch {
            delay(200L)
            // Targets items.size, which is one position past the last row of the list.
            binding.recyclerView.smoothScrollToPosition(items.size)
        }
    }

    /**
     * smooth picks an animated scroll over a jump to the leaderboard position.
     */
    private fun scrollToTopOfWeeklyLeaderboardMLD(smooth: Boolean) {
        lifecycleScope.launch {
            delay(200L)
            val position = landingViewModel.getWeeklyLeaderboardPosition()
            if (smooth) {
                binding.recyclerView.smoothScrollToPosition(position)
            } else {
                binding.recyclerView.scrollToPosition(position)
            }
        }
    }

    /**
     * Opens the full CaltaZa list for the goal, with the last three arguments left empty.
     */
    private fun openAllPostCaltaZa() {
        AllPostCaltaZaActivity.start(requireContext(), goalId, goalTitle, "", "", "")
    }
}

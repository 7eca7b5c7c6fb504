/*
 * Drives the select-course dashboard screen. It builds a fragment-scoped TestBookSelectViewModel,
 * shares the activity-scoped UriViewModel and EmiAccessViewModel, and hands them with a
 * VideoDownloadViewModel to a CourseItemAdapter that renders a mixed feed in a vertical
 * RecyclerView. onViewCreated wires the view models, adapter, retry controls and LiveData
 * observers, then asks the view model to load the dashboard. RequestResult values coming back
 * switch the screen between loading, network-error, server-error and content states. Clicks
 * surfaced by the view model as tags become parameter objects posted through AnalyticsTracker, and
 * many handlers also send analytics events through AnalyticsRouter.
 */
package com.dornerio.tbapp.select.testbookSelect.views.fragments

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.IntercomUserUpdater
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.ReferralEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.VideoDownloadedEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils as ViewFadeUtils
import com.dornerio.tbapp.customviews.BadgeDrawable as CountBadgeDrawable
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.masterclass.ui.allSeries.AllMasterclassSeriesActivity
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.bundles.LessonSubModuleClickedBundle
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoBundle
import com.dornerio.tbapp.models.velviRa.SelectExploreEvent
import com.dornerio.tbapp.models.dashboard.SearchFragNumEvent
import com.dornerio.tbapp.models.masterclassmodule.GenericModel
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import com.dornerio.tbapp.models.notification.NotificationCountResponse
import com.dornerio.tbapp.models.params.CourseVideoActivityParams
import com.dornerio.tbapp.models.params.DailyQuizAnalysisActivityParams
import com.dornerio.tbapp.models.params.DailyQuizAttemptActivityParams
import com.dornerio.tbapp.models.params.EmptyActivityParams
import com.dornerio.tbapp.models.params.LessonExploreActivityParams
import com.dornerio.tbapp.models.params.SymeVanActivityParams
import com.dornerio.tbapp.models.params.SearchActivityParams
import com.dornerio.tbapp.models.params.TestAnalysisActivityParams
import com.dornerio.tbapp.models.params.TestQuestionsActivityParams
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoachingCardData
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.models.viewType.VideoDownloadDialogParams
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.repo.repositories.SelvoLiaDashboardRepo
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.select.testbookSelect.views.fragments.onBoarding.TBSelectOnBoardingDialogFragment

import events.GlobalPageEvent
import app.analytics.events.AnalyticsEvent7
import app.analytics.events.UserClickEvent
import app.analytics.events.CustomPageViewEvent
import app.analytics.events.DownloadEvent
import app.analytics.events.PassEventInfo
import app.analytics.events.SelectExploreActivityEvent
import events.ReferralEvent
import app.analytics.events.VideoDownloadedEvent
import app.course.holder.VideoDownloadViewModel
import viewmodels.EmiAccessViewModel
import app.analytics.ChatMessageDetails
import eventattributes.CommonEventAttributes
import app.analytics.HostEndpoint
import app.analytics.QuadEventAttributes
import de.greenrobot.event.EventBus
import app.analytics.SkillExploreActivityAttributes
import app.ui3.Event2
import app.masterclass.SectionLabelName
import app.course.progress.CoroutineUtils
import app.course.progress.ProgressTags
import tracker.AnalyticsTracker
import androidx.paging.PagingData
import app.prefs.AppPrefs
import app.category.CourseItemAdapter
import app.category.CourseItemDecoration
import app.databinding2.TbSelectBaseBinding
import app.viewmodels.TestBookSelectViewModel
import app.analytics.events4.SkillExploreActivityEvent
import mediauri.UriViewModel
import toast.ToastHelper
import app.ui3.EventObserver
import app.paging.ViewModelFactory

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes

import retrofit2.HttpException

/**
 * Instances are meant to come from createInstance or newInstance, which set the toolbar and skill
 * flags before the view exists. EventBus registration spans onStart to onStop, so the public
 * onEventMainThread handlers receive events only while the fragment is started.
 */
class TestBookSelectFragment : BaseFragment(){

    /**
     * Assigned in initViewModel during onViewCreated; as a lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: TestBookSelectViewModel
    private lateinit var peltedorViewModel: UriViewModel

    /**
     * Set in onCreateView from the data-binding inflate and read by every show/hide state method.
     */
    private lateinit var binding: TbSelectBaseBinding
    private lateinit var optionsMenu: Menu
    /**
     * Unseen notification count from the last successful notification fetch. It drives the badge
     * drawable in onCreateOptionsMenu and the count text in onPrepareOptionsMenu; a value of 0
     * hides the text.
     */
    private var unseenCount: Int = 0
    private lateinit var adapter: CourseItemAdapter
    /**
     * Becomes true once the first feed list is submitted. onResume only refetches scholarship, EMI
     * and feed after that, so the first resume does not repeat the initial load.
     */
    private var dataLoaded: Boolean = false
    /**
     * Records whether the display list already holds the view-all header for the coaching block.
     * It is recomputed in mergeCoachingItems and set back to false in onResume when the display
     * list is null or empty.
     */
    private var hasPlaceholder = false
    private var showToolbarTitle = false
    /**
     * Selects the skill-course variant for the repositories, adapter, item decoration, screen
     * names and navigation params. It must be set before onViewCreated, because initViewModel and
     * initViews read it there.
     */
    private var skillCourse = false
    /**
     * Read once when the fragment object is constructed; later changes to the config do not affect
     * this instance.
     */
    private val intercomEnabled = AnalyticsConfig.isIntercomEnabled()
    /**
     * Activity-scoped, so the same EmiAccessViewModel is shared with other fragments of the
     * activity. It is created on first access, which is when initLocalSharedPref builds the
     * adapter.
     */
    private val coachingViewModelLazy = lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory(EmiAccessViewModel::class) {
            EmiAccessViewModel(resources)
        }).get(EmiAccessViewModel::class.java)
    }
    /**
     * Fragment-scoped through viewModels with NewInstanceFactory, which builds the view model
     * through its no-argument constructor.
     */
    private val downloadViewModelLazy: Lazy<VideoDownloadViewModel> =
        viewModels(factoryProducer = { ViewModelProvider.NewInstanceFactory() })
    /**
     * Reading this property forces the lazy delegate, so the view model is created the first time
     * the adapter or an observer asks for it.
     */
    private val downloadViewModel: VideoDownloadViewModel
        get() = downloadViewModelLazy.value
    /**
     * Empty until a module click copies the view model's secondCourseId. While it is non-empty,
     * onResume passes it to the view model instead of refreshing, and updateLiveCoachingCard only
     * swaps a coaching entry whose id equals it.
     */
    private var secondCourseId: String = ""
    /**
     * Set to true by sendRef and not reset anywhere here, so the referral event goes out at most
     * once per fragment instance, even across swipe refreshes.
     */
    private var referralEventSent: Boolean = false
    /**
     * Adapter position of the first ReferralCardResponse in the last submitted feed. It stays 0
     * until such a feed arrives, and a later feed without a referral card leaves the old value in
     * place.
     */
    private var referralCardPosition: Int = 0


    /**
     * Called by createInstance before the fragment is attached; a later call does not rebuild
     * repositories already created in initViewModel.
     */
    fun setSkillCourse(isSkillCourse: Boolean) {
        skillCourse = isSkillCourse
    }

    /**
     * Fired by the scroll listener when the referral card becomes the last visible row. The sid
     * comes from the stored student, and the flag set at the end stops further sends.
     */
    private fun sendRef() {
        val constantAttributes = ReferralEventAttributes()
        constantAttributes.setSid(AppPrefs.getStudent()._id)
        constantAttributes.setPageType("select")
        constantAttributes.setClient("tbApp")
        AnalyticsRouter.trackEvent(ReferralEvent(constantAttributes), context)
        referralEventSent = true

    }

    /**
     * Builds the CourseItemAdapter and attaches it to the recycler. viewModel and
     * peltedorViewModel must already be assigned. Reading coachingViewModelLazy.value here creates
     * the activity-scoped EmiAccessViewModel if it does not exist yet.
     */
    private fun initLocalSharedPref() {
        setAdapter(
            CourseItemAdapter(
                requireContext(),
                parentFragmentManager,
                viewModel,
                peltedorViewModel,
                downloadViewModel,
                "Testbook Select",
                lifecycle,
                coachingViewModelLazy.value,
                skillCourse
            )
        )
        binding.selectRecycler.adapter = adapter
    }

    /**
     * Opens the private preferences file and stores it in the companion. Until this runs,
     * saveModuleId returns false and prefModuleId returns null.
     */
    private fun initLocalPrefs() {
        val settings: SharedPreferences = requireContext().getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        localSharedPref = settings
    }

    /**
     * Swaps the layer with id ic_badge in the notification icon for a CountBadgeDrawable showing
     * count. A layer that is already a CountBadgeDrawable is reused as is, so it keeps the colour
     * it was created with. Otherwise a new badge is red when initiatedByApi is true and grey when
     * it is false. If the icon has no such layer, nothing changes.
     */
    private fun updateNotificationBadge(context: Context, icon: LayerDrawable, count: Int, initiatedByApi: Boolean) {
        val id = R.id.ic_badge
        val badgeDrawable = icon.findDrawableByLayerId(id)
        if (badgeDrawable != null) {
            val reuse: CountBadgeDrawable
            if (badgeDrawable is CountBadgeDrawable) {
                reuse = badgeDrawable
            } else {
                reuse = if (initiatedByApi) {
                    CountBadgeDrawable(context, ContextCompat.getColor(context, R.color.red))
                } else {
                    CountBadgeDrawable(context, ContextCompat.getColor(context, R.color.button_grey))
                }
            }
            reuse.setCount(count)
            // mutate gives this icon its own drawable state, so swapping the layer does not change
            // other drawables loaded from the same resource.
            icon.mutate()
            icon.setDrawableByLayerId(id, reuse)
        }
    }

    /**
     * ViewModelProvider only runs the factory lambda when no TestBookSelectViewModel exists yet
     * for this fragment. On view recreation the existing instance and its repositories are reused,
     * and the repositories keep the skill flag they were created with.
     */
    private fun initViewModel() {
        val factory = ViewModelFactory(TestBookSelectViewModel::class) {
            val tbSelectRepository = TestBookSelectRepo(resources, isSkillCourse())
            val selvoLiaDashboardLiveDataRepo = SelvoLiaDashboardRepo(resources, isSkillCourse())
            TestBookSelectViewModel(tbSelectRepository, selvoLiaDashboardLiveDataRepo)
        }
        viewModel = ViewModelProvider(this, factory).get(TestBookSelectViewModel::class.java)
        // Runs on every view creation, including when an existing view model is reused, so the
        // view model always sees the current skill flag.
        viewModel.setSkillCourse(skillCourse)
        // The peltedor ViewModel is scoped to the activity, so it is shared with other fragments of
        // the same activity.
        peltedorViewModel = ViewModelProviders.of(requireActivity(), ViewModelFactory(UriViewModel::class) { UriViewModel(requireActivity().application) })
            .get(UriViewModel::class.java)
    }

    /**
     * Only fragNum 2 opens search; any other value is ignored by this fragment.
     */
    fun onEventMainThread(searchFragNumEvent: SearchFragNumEvent) {
        if (searchFragNumEvent.fragNum == 2) {
            openSearch()
        }
    }

    /**
     * Posts a CytaNoBundle only when both ids are present, and marks it unavailable for inactive
     * modules. The page-view event is sent either way. Both callers pass getSelvoLiaLiveData()
     * itself, so the ids match. The region joins course id, fixed practice and notDemo parts and
     * module id with a tilde, for example SelectCourseEntity~c1~practice~notDemo~m9.
     */
    private fun onCytaNoModuleClicked(selvoLiaModuleBundle: SelvoLiaModuleBundle) {
        val moduleId = selvoLiaModuleBundle.moduleId
        val courseId = selvoLiaModuleBundle.courseId
        if (moduleId != null && courseId != null) {
            val bundle = CytaNoBundle(courseId, moduleId)
            if (!selvoLiaModuleBundle.isActive) {
                bundle.isModuleAvailable = false
            }
            // Non-null assertion: a null course name throws here, before anything is posted.
            val courseName = viewModel.getSelvoLiaLiveData().courseName!!
            bundle.courseName = courseName
            AnalyticsTracker.post(requireContext() to bundle)
        }
        val attributes = QuadEventAttributes()
        attributes.plan = "SelectCourseEntity"
        attributes.region = "SelectCourseEntity~"+ viewModel.getSelvoLiaLiveData().courseId +"~"+"practice"+"~"+"notDemo"+"~"+ viewModel.getSelvoLiaLiveData().moduleId
        AnalyticsRouter.trackEvent(CustomPageViewEvent(attributes),context)
    }

    /**
     * Both the no-network and the server-error retry buttons end in retry, which reloads the
     * dashboard in the same way.
     */
    private fun initNetworkContainer() {
        binding.networkState.retryButton.setOnClickListener {
            onNetworkRetryClicked(this)
        }
        binding.errorState.retryButton.setOnClickListener {
            onServerRetryClicked(this)
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is dropped in onDestroyView and
     * registered again on the next onViewCreated. Several handlers touch adapter, so this must run
     * after initLocalSharedPref.
     */
    private fun observeViewModels() {
        viewModel.getNotificationResult().observe(viewLifecycleOwner, ::handleNotificationResult)
        viewModel.getDashboardResult().observe(viewLifecycleOwner, ::handleFeedListResult)
        viewModel.getRefreshLiveData().observe(viewLifecycleOwner, ::handleCoachingUpdate)
        viewModel.getSelectedGroupLiveData().observe(viewLifecycleOwner, ::updateSuperGroup)
        viewModel.getLessonResult().observe(viewLifecycleOwner) { requestResult ->
            handleRequestResult(requestResult)
        }
        viewModel.getShowDashboardFlag().observe(viewLifecycleOwner) {
            showOnboardingDialog(it)
        }
        // The emitted value is ignored; any play emission makes the view model recompute module
        // download states.
        downloadViewModel.playLiveData.observe(viewLifecycleOwner){
            viewModel.updateModuleDownloadState()
        }
        viewModel.getUpdatedModuleList().observe(viewLifecycleOwner){
            onUpdatedModuleListResponse(it)
        }
        downloadViewModel.addedLiveData.observe(viewLifecycleOwner) {
            handleModuleDownloadInitiated(it)
        }
        downloadViewModel.cancelledLiveData.observe(viewLifecycleOwner) {
            handleModuleDownloadPaused(it)
        }
        downloadViewModel.removedLiveData.observe(viewLifecycleOwner) {
            handleModuleDownloadStopped(it)
        }
        downloadViewModel.downloadLiveData.observe(viewLifecycleOwner) {
            handleDownloadComplete(it)
        }
        downloadViewModel.failedLiveData.observe(viewLifecycleOwner) {
            handleDownloadFailed(it)
        }
        // Dialog parameters arrive wrapped in Event2, and onEvent unwraps them before preparing
        // the download.
        downloadViewModel.dialogParamsLiveData.observe(viewLifecycleOwner) {
            onEvent(it)
        }
        viewModel.getShowComingSoonToast().observe(viewLifecycleOwner) {
            handleComingSoonToast(it)
        }
        viewModel.getRescheduleInfo().observe(viewLifecycleOwner) {
            handleRescheduleInfo(it)
        }

        // The emitted value is a tag that onModuleClicked compares against the ProgressTags values
        // to pick a destination.
        viewModel.getSelectedItemId().observe(viewLifecycleOwner) { type ->
            onModuleClicked(type)
        }

        viewModel.getLessonSubModuleClicked().observe(viewLifecycleOwner) {
            openLessonSubModule(it)
        }
        // Loading results are ignored here; only Success updates the card and only Error changes
        // the screen state.
        viewModel.getLiveCoachingResult().observe(viewLifecycleOwner) { result ->
            if(result is RequestResult.Success)
                updateLiveCoachingCard(result.data)
            else if(result is RequestResult.Error){
                handleError(result.throwable)
            }
        }
        // The instalment flow lives on the activity-scoped EmiAccessViewModel, but this observer
        // follows the fragment's view lifecycle.
        coachingViewModelLazy.value.instalmentState.observe(viewLifecycleOwner, EventObserver { result ->
            onStartInstalmentPaymentOfCourse(result)
        })
        viewModel.getAnalyticsEvent().observe(viewLifecycleOwner, ::handleEventAttributes)

    }

    /**
     * Sends two page events for the screen: a custom page view and a common global page event
     * tagged with the SelectCourse product type.
     */
    private fun sendScreenEvents() {
        val attributes = QuadEventAttributes()
        attributes.plan = "SelectCourseGlobal"
        attributes.region = "SelectCourseGlobal"
        AnalyticsRouter.trackEvent(CustomPageViewEvent(attributes),context)


        val constantAttributes = CommonEventAttributes()
        constantAttributes.setCommonEvent(true)
        constantAttributes.setContextId("SelectCoursesGlobal")
        constantAttributes.setProductType("SelectCourse")
        AnalyticsRouter.trackEvent(GlobalPageEvent(constantAttributes),requireContext())

    }

    /**
     * Reads the remote-config flag only when AnalyticsTracker reports the request callback as not
     * yet configured, so later views of this screen skip the lookup.
     */
    private fun initAnalytics() {
       if(!AnalyticsTracker.isRequestCallbackConfigured()){
           val isRequestCallBackEnabled = AppRemoteConfig.getInstance().isRequestACallbackEnabled()
           AnalyticsTracker.configureRequestCallback(isRequestCallBackEnabled)
       }
    }

    /**
     * The skill variant reports a different screen name and passes the activity; the other path
     * passes the fragment's context.
     */
    private fun trackScreenView() {
        if (skillCourse) {
            AnalyticsRouter.trackScreen(PassEventInfo("CalveDexExplore"), activity)
        } else {
            AnalyticsRouter.trackScreen(PassEventInfo("Testbook Select"), context)
        }
    }

    /**
     * Inflates the dashboard menu and draws the badge from the current unseenCount. If the
     * notifications item is missing, it returns before the badge and click listener are set. The
     * item's icon is expected to be a LayerDrawable so the badge layer can be replaced.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        optionsMenu = menu
        inflater.inflate(com.dornerio.tbapp.ui.R.menu.dashboard_menu_item, menu)
        val item = menu.findItem(com.dornerio.tbapp.ui.R.id.action_notifications) ?: return
        val icon = item.icon as LayerDrawable
        activity?.let {
            // initiatedByApi is true, so a badge created for the first time here is red.
            updateNotificationBadge(it, icon, unseenCount, true)
        }
        val actionView = item.actionView
        // The listener is attached to the item's action view, which only exists when the menu item
        // defines one.
        actionView?.setOnClickListener {
            onNotificationIconClicked(this)
        }
    }

    /**
     * Opening notifications is done by posting EmptyActivityParams paired with the context through
     * AnalyticsTracker.
     */
    private fun onNotificationIconClicked(fragment: TestBookSelectFragment) {
        val params = EmptyActivityParams()
        AnalyticsTracker.post(fragment.requireContext() to params)
    }

    /**
     * Also reached by the view-all header's click in non-skill mode, which posts
     * SelectExploreEvent on the default EventBus.
     */
    fun onEventMainThread(selectExploreEvent: SelectExploreEvent) {
        trackCategoryClick(selectExploreEvent.category, selectExploreEvent.clickText)
    }

    /**
     * Called both from EventBus and directly by createViewAllItem and handleEventAttributes.
     */
    fun onEventMainThread(eventAttributes: SkillExploreActivityAttributes) {
        AnalyticsRouter.trackEvent(SkillExploreActivityEvent(eventAttributes), context)

    }

    /**
     * The category goes into host and the click text into port of the HostEndpoint attributes
     * before the explore event is sent.
     */
    fun trackCategoryClick(category: String, clickText: String) {

        val attributes = HostEndpoint()
        attributes.port = clickText
        attributes.host = category

        AnalyticsRouter.trackEvent(SelectExploreActivityEvent(attributes),context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToRoot false; the framework adds the returned root to the container.
        binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.select.R.layout.testbook_select_fragment, container, false)
        // Without this the options-menu callbacks would not be invoked for this fragment.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onDestroyView() {
        // Clears the whole shared preferences file, including the saved module key, every time the
        // view is destroyed.
        clearLocalPrefs()
        super.onDestroyView()
    }

    /**
     * Pairs with showIntercomLauncher in onStart and onResume, so the launcher only shows while
     * this screen is in front.
     */
    override fun onPause() {
        super.onPause()
        hideIntercomLauncher()
    }

    /**
     * Runs after invalidateOptionsMenu, which showNotificationCount calls. With unseenCount 5 the
     * count view shows "5"; with 0 it is hidden. If the item or its action view is missing, the
     * safe calls skip everything.
     */
    override fun onPrepareOptionsMenu(menu1: Menu) {
        val item = menu1.findItem(com.dornerio.tbapp.ui.R.id.action_notifications)
        val badgeCounter = item?.actionView?.findViewById<TextView>(com.dornerio.tbapp.select.R.id.count_tv)
        if (unseenCount > 0) {
            badgeCounter?.apply {
                this.visibility = View.VISIBLE
                this.text = unseenCount.toString()
            }
        } else {
            badgeCounter?.visibility = View.GONE
        }
    }

    /**
     * After a module click has stored a secondCourseId, resume only forwards that id. Otherwise it
     * resets the session count and course state, and once a feed has loaded it also refetches
     * scholarship, EMI and the feed.
     */
    override fun onResume() {
        super.onResume()
        showIntercomLauncher()
        if (secondCourseId != "") {
            viewModel.setSecondCourseId(secondCourseId)
        } else {
            viewModel.resetSessionCount()
            viewModel.refreshCourseState()
            if (dataLoaded) {
                viewModel.fetchScholarshipTest()
                viewModel.fetchStudentEmi()
                // With nothing displayed, the header must be inserted again by the next coaching
                // merge, so the placeholder flag is reset.
                if (viewModel.getDisplayItems().isNullOrEmpty()) {
                    hasPlaceholder = false
                }
                // refreshFeed either re-emits the selected group or republishes the display list.
                refreshFeed()
            }
        }


    }

    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so registration stays balanced across
        // start/stop cycles.
        EventBus.getDefault().register(this)
        showIntercomLauncher()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)

    }

    /**
     * initViewModel must run before the adapter and observers are set up, because both read
     * viewModel and peltedorViewModel. initLocalSharedPref builds the adapter that the feed
     * observers submit into, so it comes before observeViewModels.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        trackScreenView()
        initViews()
        setupToolbar()
        initLocalSharedPref()
        initNetworkContainer()
        observeViewModels()
        // This call starts the dashboard load; results arrive through the observers registered
        // just above.
        sendReferralEvent()
        fetchInitialData()
        // Preferences are opened only at this point, after the observers; saveModuleId returns
        // false until then.
        initLocalPrefs()
        sendScreenEvents()
        initAnalytics()
        setupRetryButton()
    }

    /**
     * Index 1 of a new Throwable's stack trace is taken as the caller of this method: frame 0 is
     * this method. For a call from postServerError this gives
     * "TestBookSelectFragment.postServerError():<line>".
     */
    private fun getFileLineNo(): String {
        var fileName = Throwable().stackTrace[1].className
        // Drops the package part, for example com.x.TestBookSelectFragment becomes
        // TestBookSelectFragment.
        fileName = fileName.substring(fileName.lastIndexOf(".")+1)
        // Each Throwable is created on this line inside the same call, so index 1 names the same
        // caller frame for both the method name and the line number.
        return fileName + "." + Throwable().stackTrace[1].methodName + "():" + Throwable().stackTrace[1].lineNumber
    }


    /**
     * Loads the skill dashboard. For a CalveDex package it also passes "Home" and the package
     * name. If the context is detached the package name is null, and the let block skips the call.
     */
    private fun sendReferralEvent() {
        if(AppUtils.isCalveDexPackage(context?.applicationContext?.packageName)){
            context?.applicationContext?.packageName?.let {
                viewModel.loadSkillDashboard(skillCourse,"Home",it)
            }
        }else{
            viewModel.loadSkillDashboard(skillCourse)
        }
    }

    /**
     * Same loading logic as sendReferralEvent; used by both retry buttons.
     */
    fun retry() {
        if(AppUtils.isCalveDexPackage(context?.applicationContext?.packageName)){
            context?.applicationContext?.packageName?.let {
                viewModel.loadSkillDashboard(skillCourse,"Home",it)
            }
        }else{
            viewModel.loadSkillDashboard(skillCourse)
        }
    }

    /**
     * Null parameters are ignored. The download tracker gets childFragmentManager, so any dialog
     * it shows belongs to this fragment. If getDownloadTracker returns null, nothing happens.
     */
    private fun onVideoDownloadDialogParamsDataReceived(params: VideoDownloadDialogParams?) {
        params?.let {
            val fragmentManager: FragmentManager = childFragmentManager
            CoroutineUtils.getInstance(requireContext())
                .getDownloadTracker()?.prepareDownload(params.moduleId, params.duration, params.manifestUrl, fragmentManager, params.moduleItemViewType, params.downloadList)
        }
    }

    /**
     * Also records in AppPrefs that the chat launcher is no longer shown.
     */
    private fun hideIntercomLauncher() {
        if (intercomEnabled) {
            Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
            AppPrefs.setIntercomChatOpened(false)
        }
    }
    /**
     * commit writes synchronously and clears every key in the file, not just the module key.
     */
    private fun clearLocalPrefs() {
        localSharedPref.edit().clear().commit()
    }

    /**
     * Shows the launcher, records the opened state in AppPrefs and tags the Intercom user with the
     * current screen name.
     */
    private fun showIntercomLauncher() {
        if (intercomEnabled) {
            Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE)
            Intercom.client().setBottomPadding(180)
            AppPrefs.setIntercomChatOpened(true)
            val userAttributes = UserAttributes.Builder()
                .withCustomAttribute(
                    "currentScreenName",
                    "Testbook Select"
                )
                .build()
            IntercomUserUpdater.updateUser(userAttributes)
        }
    }

    /**
     * Without a network nothing happens, and no message is shown. The fade transition is applied
     * right after the search params are posted.
     */
    private fun openSearch() {
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            val params = SearchActivityParams()
            params.screenName = "select_page"
            AnalyticsTracker.post(requireContext() to params)
            requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * Builds the click payload. For courseId c1 and entityType SelectCourseInternal, threadId
     * becomes SelectCourseGlobal~c1 and messageId SelectCourseInternal~c1; the entity name goes
     * into recipientName.
     */
    private fun createCourseSelectEvent(courseId: String, courseName: String, entityType: String, entityName: String):
        ChatMessageDetails {
        val event = ChatMessageDetails()
        event.chatId = "SelectCourseGlobal"
        event.threadId = "SelectCourseGlobal~" + courseId
        event.recipientName = entityName
        event.attachmentUrl = entityType
        event.messageId = entityType + "~" + courseId
        return event
    }

    private fun initViews() {
        // handleRVScroll casts this layout manager to LinearLayoutManager, so it must be set
        // before scrolling starts.
        binding.selectRecycler.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.selectRecycler.addItemDecoration(CourseItemDecoration(requireContext(), skillCourse))
        handleRVScroll()
    }

    // Sends the referral event once the referral card becomes the last visible item.
    private fun handleRVScroll(){
        binding.selectRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Checks on every scroll callback, but sendRef flips referralEventSent, so at most
                // one event is sent.
                val lastVisibleItemPosition = (binding.selectRecycler.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if(lastVisibleItemPosition == referralCardPosition && !referralEventSent){
                    sendRef()
                }
            }
        })
    }

    /**
     * Only when the toolbar title is enabled: sets the title and removes any click listener from
     * the toolbar text block. The host activity is cast to BaseActivity.
     */
    private fun setupToolbar() {
        if (showToolbarTitle) {
            (activity as BaseActivity).setToolBarTitle(this.getString(R.string.testbook_select), "")
            (activity as BaseActivity).findViewById<LinearLayout>(com.dornerio.tbapp.ui.R.id.toolbar_texts)
                .setOnClickListener(null)
        }
    }

    /**
     * The notification count is fetched only for the non-skill variant, so the skill screen never
     * shows the loading state from that request.
     */
    private fun fetchInitialData() {
        if(!skillCourse){
            viewModel.fetchNotificationCount()
        }
    }

    private fun setupRetryButton() {
        // Wires swipe-to-refresh; the pull gesture reaches onSwipeRefresh.
        binding.refreshLayout.setOnRefreshListener {
            onSwipeRefresh(this)
        }
    }

    /**
     * Empties the adapter, reloads the dashboard and stops the spinner at once. Progress for the
     * reload comes from the feed's Loading result through showLoading, not from the refresh
     * spinner.
     */
    private fun onSwipeRefresh(fragment: TestBookSelectFragment) {
        val adapter = fragment.adapter
        adapter.submitList(null)
        fragment.sendReferralEvent()
        fragment.binding.refreshLayout.isRefreshing = false
    }

    /**
     * courseId and moduleCategory only overwrite their fields when non-null. The screen string
     * uses productName after that step; with category Maths it reads "Specific Select Course
     * Internal - Maths".
     */
    private fun trackVideoDownloaded(
        moduleId: String,
        moduleName: String,
        courseId: String?,
        moduleCategory: String?
    ) {
        val eventAttributes = VideoDownloadedEventAttributes()
        courseId?.let { eventAttributes.productId = it }
        eventAttributes.type = "Paid"
        eventAttributes.entityId = moduleId
        moduleCategory?.let { eventAttributes.productName = it }
        eventAttributes.screen = "Specific Select Course Internal - ${eventAttributes.productName}"
        eventAttributes.productType = "SelectCourse"
        eventAttributes.clickText = moduleName
        eventAttributes.entityName = moduleName
        AnalyticsRouter.trackEvent(VideoDownloadedEvent(eventAttributes),context)
    }

    /**
     * Sets the skill flag on the incoming bundle before posting it, so the bundle object itself is
     * changed.
     */
    private fun openLessonSubModule(lessonSubModuleClickedBundle: LessonSubModuleClickedBundle) {
        lessonSubModuleClickedBundle.isSkillCourse = skillCourse
        AnalyticsTracker.post(requireContext() to lessonSubModuleClickedBundle)
    }

    /**
     * Every branch reads ids from getSelvoLiaLiveData() with !!, so a click with a null
     * courseId or moduleId throws before any navigation. The composite key is saved as
     * "courseId_moduleId", for example "c1_m9".
     */
    private fun onModuleClicked(it: Any?) {
        val courseId = viewModel.getSelvoLiaLiveData().courseId!!
        // Kept so the next onResume forwards it to the view model instead of doing a full refresh.
        secondCourseId = viewModel.getSelvoLiaLiveData().secondCourseId
        val moduleId = viewModel.getSelvoLiaLiveData().moduleId!!
        TestBookSelectFragment.saveModuleId("${courseId}_${moduleId}")

        // Course-card clicks post a SelvoLiaBundle first. The tag-specific navigation below still
        // runs, so a single click can post two items.
        if(viewModel.getSelvoLiaLiveData().isFromCourseCards){
            val bundle = SelvoLiaBundle(
                viewModel.getSelvoLiaLiveData().courseId!!,
                viewModel.getSelvoLiaLiveData().courseName
            )
            bundle.isSkillCourse = skillCourse
            AnalyticsTracker.post(this.requireContext() to bundle)
        }
        // Tags are compared with ==. A tag that matches no branch opens nothing, but the click
        // event at the end is still sent.
        val tags = ProgressTags
        // The premium live, live class, doubt class and video class branches build identical
        // CourseVideoActivityParams; only the tag differs.
        if (it == tags.getPremiumLiveTag()) {
            val params = CourseVideoActivityParams()
            params.courseId = viewModel.getSelvoLiaLiveData().courseId!!
            params.moduleId = viewModel.getSelvoLiaLiveData().moduleId!!
            params.sectionId = viewModel.getSelvoLiaLiveData().sectionId
            params.isSkillCourse = skillCourse
            AnalyticsTracker.post(requireContext() to params)
        }else if(it == tags.getLiveClassTag()){
            val params = CourseVideoActivityParams()
            params.courseId = viewModel.getSelvoLiaLiveData().courseId!!
            params.moduleId = viewModel.getSelvoLiaLiveData().moduleId!!
            params.sectionId = viewModel.getSelvoLiaLiveData().sectionId
            params.isSkillCourse = skillCourse
            AnalyticsTracker.post(requireContext() to params)
        }else if(it == tags.getDoubtClassTag()){
            val params = CourseVideoActivityParams()
            params.courseId = viewModel.getSelvoLiaLiveData().courseId!!
            params.moduleId = viewModel.getSelvoLiaLiveData().moduleId!!
            params.sectionId = viewModel.getSelvoLiaLiveData().sectionId
            params.isSkillCourse = skillCourse
            AnalyticsTracker.post(requireContext() to params)
        }else if(it == tags.getVideoClassTag()){
            val params = CourseVideoActivityParams()
            params.courseId = viewModel.getSelvoLiaLiveData().courseId!!
            params.moduleId = viewModel.getSelvoLiaLiveData().moduleId!!
            params.sectionId = viewModel.getSelvoLiaLiveData().sectionId
            params.isSkillCourse = skillCourse
            AnalyticsTracker.post(requireContext() to params)
        }else if (it == tags.getNotesTag()) {
            val params = SymeVanActivityParams()
            params.moduleName = viewModel.getSelvoLiaLiveData().moduleName!!
            params.moduleId = viewModel.getSelvoLiaLiveData().moduleId!!
            params.courseName = viewModel.getSelvoLiaLiveData().courseName!!
            params.isModuleAvailable = viewModel.getSelvoLiaLiveData().isActive
            params.courseId = viewModel.getSelvoLiaLiveData().courseId!!
            AnalyticsTracker.post(this.requireContext() to params)
        } else if (it == tags.getTestAnalysisTag()) {
            val params = TestAnalysisActivityParams()
            params.moduleId = viewModel.getSelvoLiaLiveData().moduleId!!
            AnalyticsTracker.post(requireContext() to params)

        } else if (it == tags.getTestAttemptTag()) {
            val params = TestQuestionsActivityParams()
            params.courseId = viewModel.getSelvoLiaLiveData().courseId!!
            params.moduleId = viewModel.getSelvoLiaLiveData().moduleId!!
            params.screenName = "Live Courses Notes"
            params.isModuleAvailable = viewModel.getSelvoLiaLiveData().isActive
            params.isFromPremiumCourse = true
            AnalyticsTracker.post(requireContext() to params)
        } else if (it == tags.getTestUnavailableTag()) {
            val params = TestQuestionsActivityParams()
            params.courseId = viewModel.getSelvoLiaLiveData().courseId!!
            params.moduleId = viewModel.getSelvoLiaLiveData().moduleId!!
            params.screenName = "Live Courses Notes"
            params.isModuleAvailable = viewModel.getSelvoLiaLiveData().isActive
            params.isFromPremiumCourse = true
            AnalyticsTracker.post(requireContext() to params)
        } else if (it == tags.getQuizAnalysisTag()) {
            val params = DailyQuizAnalysisActivityParams()
            params.courseId = viewModel.getSelvoLiaLiveData().courseId!!
            params.moduleId = viewModel.getSelvoLiaLiveData().moduleId!!
            params.screenName = "Live Courses"
            params.isFromPremiumCourse = true
            params.instanceFrom = "from_select_landing"
            // Here a missing module name becomes an empty string instead of throwing.
            params.moduleName = viewModel.getSelvoLiaLiveData().moduleName ?: ""
            AnalyticsTracker.post(requireContext() to params)
        } else if (it == tags.getQuizAttemptTag()) {
            val params = DailyQuizAttemptActivityParams()
            params.moduleId = viewModel.getSelvoLiaLiveData().moduleId!!
            params.courseId = viewModel.getSelvoLiaLiveData().courseId!!
            params.courseName = viewModel.getSelvoLiaLiveData().courseName!!
            params.screenName = "Quiz Analysis"
            params.isModuleAvailable = viewModel.getSelvoLiaLiveData().isActive
            params.isFromPremiumCourse = true
            params.instanceFrom = "from_select_landing"
            AnalyticsTracker.post(requireContext() to params)
        } else if (it == tags.getQuizUnavailableTag()) {
            val params = DailyQuizAttemptActivityParams()
            params.moduleId = viewModel.getSelvoLiaLiveData().moduleId!!
            params.courseId = viewModel.getSelvoLiaLiveData().courseId!!
            params.screenName = "Quiz Analysis"
            params.isModuleAvailable = viewModel.getSelvoLiaLiveData().isActive
            params.secondCourseId = viewModel.getSelvoLiaLiveData().secondCourseId
            params.isFromPremiumCourse = true
            AnalyticsTracker.post(requireContext() to params)
        } else if (it == tags.getPracticeTag()) {
            onCytaNoModuleClicked(viewModel.getSelvoLiaLiveData())
        } else if (it == tags.getPracticeModuleTag() ) {
            onCytaNoModuleClicked(viewModel.getSelvoLiaLiveData())
        } else if (it == tags.getEnrollTag()) {
            // Enroll modules open nothing from here.
        } else if (it == tags.getLessonTag()) {
            //lessons
            val params =LessonExploreActivityParams()
            params.moduleId = viewModel.getSelvoLiaLiveData().moduleId!!
            params.courseId = viewModel.getSelvoLiaLiveData().courseId!!
            params.isSkillCourse = skillCourse
            AnalyticsTracker.post(requireContext() to params)

        }
        // toString on a null course or module name yields the text "null" in the event.
        val event2 = createCourseSelectEvent(courseId,viewModel.getSelvoLiaLiveData().courseName.toString(),"SelectCourseInternal",viewModel.getSelvoLiaLiveData().moduleName.toString())
        AnalyticsRouter.trackEvent(UserClickEvent(event2),context)
    }

    /**
     * Loading is ignored, and an error only shows a short toast; the error layouts are not used
     * for lesson results.
     */
    fun handleRequestResult(requestResult: RequestResult<Lesson>) {
        when (requestResult) {
            is RequestResult.Loading -> {
            }
            is RequestResult.Success -> {
                onLessonSelected(requestResult.data)
            }
            is RequestResult.Error -> {
                ToastUtils.showShortToast(requireContext(), getString(R.string.server_error))
            }
        }
    }

    /**
     * Refreshes the lesson's row and shows the join toast when reminderFlag is set. setReminder is
     * called whether or not the flag is set.
     */
    private fun onLessonSelected(lesson: Any?) {
        lesson?.let {
            adapter.refreshLesson(lesson as Lesson)
            if (lesson.reminderFlag) {
                ToastHelper().showToast(
                    requireContext(),
                    requireContext().getString(R.string.masterclass_join_toast_msg),
                    null
                )
            }
            viewModel.setReminder(this.requireContext(), lesson)
        }
    }
    /**
     * Loading shows the full-screen progress state and hides the recycler. A null result falls
     * through every branch and changes nothing.
     */
    private fun handleNotificationResult(result: RequestResult<*>?) {
        if (result is RequestResult.Loading) {
            showLoading()
        } else if (result is RequestResult.Success) {
            val unseenNotifications = result.data
            showNotificationCount(unseenNotifications as NotificationCountResponse)
        } else if (result is RequestResult.Error) {
            handleError(result.throwable)
        }
    }

    /**
     * Hides the progress state even when data is null; in that case the count keeps its old value.
     * invalidateOptionsMenu leads to onPrepareOptionsMenu; exceptions, such as requireActivity on
     * a detached fragment, are only printed.
     */
    private fun showNotificationCount(response: NotificationCountResponse) {
        hideLoading()
        response.data?.let {
            unseenCount = it.unseen
            try {
                requireActivity().invalidateOptionsMenu()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Network availability when the error is handled decides the layout: with a network it is
     * treated as a server error, without one as a network error.
     */
    private fun handleError(throwable: Throwable) {
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    /**
     * Content state: hides progress and both error layouts and shows the list.
     */
    private fun hideLoading() {
        binding.progressState.rootLayout.visibility = View.GONE
        binding.networkState.emptyStateRoot.visibility = View.GONE
        binding.errorState.retryLayout.visibility = View.GONE
        binding.selectRecycler.visibility = View.VISIBLE
    }

    /**
     * No-network state: shows only the network layout with a fade and a toast. The recycler
     * visibility is left as it was.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        binding.networkState.emptyStateRoot.visibility = View.VISIBLE
        binding.errorState.retryLayout.visibility = View.GONE
        binding.progressState.rootLayout.visibility = View.GONE
        ViewFadeUtils.fadeInIfPresent(binding.networkState.emptyStateRoot)
        ToastUtils.showToast(requireContext(), getString(R.string.network_not_found))
    }

    /**
     * Loading state: hides the list and both error layouts.
     */
    private fun showLoading() {
        binding.selectRecycler.visibility = View.GONE
        binding.progressState.rootLayout.visibility = View.VISIBLE
        binding.networkState.emptyStateRoot.visibility = View.GONE
        binding.errorState.retryLayout.visibility = View.GONE
    }

    /**
     * Server-error state: shows only the retry layout, toasts the error text and reports it
     * through postServerError.
     */
    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        binding.errorState.retryLayout.visibility = View.VISIBLE
        binding.networkState.emptyStateRoot.visibility = View.GONE
        binding.progressState.rootLayout.visibility = View.GONE
        ViewFadeUtils.fadeInIfPresent(binding.errorState.retryLayout)
        val serverErrorMessage = NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        ToastUtils.showToast(requireContext(), serverErrorMessage)
        postServerError(throwable)
    }

    /**
     * errorCode and api are only set for Retrofit HttpException, falling back to -1 and an empty
     * string when they cannot be read. fileLineNo names this method as the caller.
     */
    private fun postServerError(throwable: Throwable) {
        val attributes = ErrorStateEventAttributes()
        attributes.screen = AnalyticsRouter.getCurrentScreenName()
        attributes.errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
        attributes.fileLineNo = getFileLineNo()
        attributes.setConstantAttributes(requireContext())
        if (throwable is HttpException) {
            attributes.errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
            attributes.api = RetrofitErrorUtils.getApi(throwable) ?: ""
        }
        postErrorEvent(attributes, throwable)
    }

    /**
     * A Success payload is cast to List<Any>, and submitFeedItems then casts it to ArrayList.
     */
    private fun handleFeedListResult(result: RequestResult<*>?) {
        if (result is RequestResult.Success) {
            submitFeedItems(result.data as List<Any>)
        } else if (result is RequestResult.Loading) {
            onFeedLoading()
        } else if (result is RequestResult.Error) {
            handleError(result.throwable)
        }
    }

    /**
     * Clears the recycled view pool so holders from the previous list are not reused.
     * insertViewAllHeader edits the list in place, so the referral scan sees the header too. From
     * [A, lesson, referral] the list becomes [A, header, lesson, referral], and
     * referralCardPosition becomes 3.
     */
    private fun submitFeedItems(items: List<Any>) {
        hideLoading()
        binding.selectRecycler.recycledViewPool.clear()

        dataLoaded = true
        setFeedItems(items as ArrayList<Any>)
        adapter.notifyDataSetChanged()

        // Republishes the view model's own display list after the adapter has received the feed.
        viewModel.publishDisplayItems(viewModel.getDisplayItems())

        for ((index, item) in items.withIndex()) {
            if(item is ReferralCardResponse){
                referralCardPosition = index
                break
            }
        }

    }

	/**
	 * Shows the same full-screen progress state as the notification fetch.
	 */
	private fun onFeedLoading() {
        showLoading()
    }

    private fun setFeedItems(items: ArrayList<Any>) {
        //add header
        val updatedItems = insertViewAllHeader(items)
        // The header-adjusted list is the one handed to the adapter.
        adapter.submitList(updatedItems)
    }

    // Places the "view all" header and the coaching list before the first GenericModel item.
    private fun mergeCoachingItems(items: List<Any>, coachingDataLiveData: PagingData<Any>): List<Any> {
        val updatedItems = items.toMutableList()
        // The placeholder check scans the whole display list, so any SectionLabelName anywhere
        // counts as an existing header.
        hasPlaceholder = viewModel.getDisplayItems().any { it is SectionLabelName }
        // Traced from [X, G, Y] with G the first GenericModel at 1: the header goes to index 1,
        // giving [X, H, G, Y], and the paging data to 3, giving [X, H, G, P, Y]. On the next call
        // the header exists, G is found at 2, and index 3, the old paging data, is overwritten.
        for ((index, feed) in viewModel.getDisplayItems().withIndex()) {
            if (feed is GenericModel<*>) {

                if (!hasPlaceholder) {
                    viewModel.getDisplayItems().add(index, createViewAllItem())
                    viewModel.getDisplayItems().add(index + 2, coachingDataLiveData)
                    hasPlaceholder = true
                } else {
                    viewModel.getDisplayItems()[index+1] = coachingDataLiveData
                }
                break
            }
        }

        // The whole display list is resubmitted, which also runs the view-all header insertion and
        // the referral scan again.
        submitFeedItems(viewModel.getDisplayItems())

        return updatedItems
    }

    /**
     * For each LiveCoachingCardData in the adapter, each entry whose id equals secondCourseId is
     * compared with the entry at the same index in the new data. On a difference the whole card is
     * replaced, resubmitted and redrawn. A null argument changes nothing.
     */
    private fun updateLiveCoachingCard(liveCoaching: LiveCoachingCardData?){
        adapter.items?.forEachIndexed { index, item ->
            if (item is LiveCoachingCardData && liveCoaching != null) {
                item.liveCoaching.forEachIndexed { coachingIndex, coaching ->
                    if (coaching.id == secondCourseId && coaching != liveCoaching.liveCoaching[coachingIndex]) {
                        adapter.items!![index] = liveCoaching
                        adapter.submitList(adapter.items)
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Builds the view-all header. Its click opens all masterclass series for the selected group,
     * or with a null id when none is selected. The skill variant tracks directly. Otherwise it
     * posts SelectExploreEvent, which this fragment handles only while registered with EventBus.
     */
    private fun createViewAllItem(): SectionLabelName {
        return SectionLabelName(
            R.string.free_title,
            R.string.live_classes_title,
            R.string.view_all,
            skillCourse
        ) {
            val context = requireContext()
            val seriesId = viewModel.getSelectedGroupLiveData().value?.id
            AllMasterclassSeriesActivity.start(context, seriesId, skillCourse)
            if (skillCourse) onEventMainThread(SkillExploreActivityAttributes("ViewAll","LiveMasterclases-ViewAllClicked"))
            else EventBus.getDefault().post(SelectExploreEvent("MasterclassViewAll", "ViewAll"))
        }
    }

    /**
     * Acts only when contentIfNotHandled returns non-null parameters.
     */
    private fun onEvent(event: Event2<VideoDownloadDialogParams>) {
        val params = event.contentIfNotHandled
        if (params != null) {
            onVideoDownloadDialogParamsDataReceived(params)
        }
    }

    private fun updateSuperGroup(group: MCSuperGroup?) {
        // A null group, such as the one refreshFeed sets briefly, is ignored.
        if (group != null) adapter.setCategory(group)
    }

    /**
     * Puts a fresh "view all" header right before the first LessonsModel.Data. If a header is
     * already there it is replaced, not doubled. A LessonsModel.Data at index 0 gets a header
     * before it.
     */
    private fun insertViewAllHeader(items: MutableList<Any>): List<Any> {
        for ((index, any) in items.withIndex()) {
            if (any is LessonsModel.Data) {
                if(index == 0 || items[index-1] !is SectionLabelName) items.add(index, createViewAllItem())
                else items[index-1] = createViewAllItem()
                break
            }

        }
        return items
    }

    /**
     * hasActiveObservers is true only while the dashboard observer's lifecycle is at least
     * started, so coaching updates arriving while the view is stopped or destroyed are not merged.
     */
    private fun handleCoachingUpdate(coachingData: PagingData<Any>) {
        if(viewModel.getDashboardResult().hasActiveObservers()) mergeCoachingItems(viewModel.getDisplayItems(), coachingData)
    }

    /**
     * Network retry and server retry both call retry on the given fragment.
     */
    private fun onNetworkRetryClicked(fragment: TestBookSelectFragment) {
        fragment.retry()
    }

    private fun onServerRetryClicked(fragment: TestBookSelectFragment) {
        fragment.retry()
    }


    /**
     * Only Success has an effect; the Loading and Error handlers do nothing.
     */
    private fun onStartInstalmentPaymentOfCourse (responseWrapper: RequestResult<*>) {
        when (responseWrapper) {
            is RequestResult.Loading -> {
                onStartInstalmentPaymentOfCourseLoading()
            }
            is RequestResult.Success -> {
                onStartInstalmentPaymentOfCourseSuccess(responseWrapper)
            }
            is RequestResult.Error -> {
                onStartInstalmentPaymentOfCourseError()
            }
        }
    }
    private fun onStartInstalmentPaymentOfCourseLoading() {
    }
    private fun onStartInstalmentPaymentOfCourseError() {
    }

    /**
     * Only a CourseResponse starts payment. The item id comes from the product id, the type is
     * fixed to selectCourse, and the host activity is cast to BasePaymentActivity.
     */
    private fun onStartInstalmentPaymentOfCourseSuccess(responseWrapper: RequestResult.Success<*>) {
        val productDataResponse = responseWrapper.data
        if(productDataResponse is CourseResponse){
            val  response = productDataResponse
            response.itemId = response.data.product.id
            response.itemType = "selectCourse"
            (activity as BasePaymentActivity).startPayment(response)

        }
    }

    /**
     * Results other than Success are ignored.
     */
    private fun onUpdatedModuleListResponse (result: RequestResult<*>) {
        if (result is RequestResult.Success) {
            onUpdatedModuleListSuccess(result)
        }
    }


    private fun onUpdatedModuleListSuccess(result: RequestResult.Success<*>) {
        result.data
    }

    /**
     * Sends the download-initiated event. The video-downloaded event goes out only when the module
     * bundle has both id and name, and the bundle's course name is passed as the category.
     */
    private fun handleModuleDownloadInitiated(it: ModuleItemViewType) {
        val analyticsEvent = DownloadEvent(
            "Testbook Select",
            it.courseName,
            "Module Download Initiated - " + it.type,
            it.selvoLiaModuleBundle?.moduleId,
            it.selvoLiaModuleBundle?.moduleName
        )
        AnalyticsRouter.trackEvent(analyticsEvent,context)
    it.selvoLiaModuleBundle?.let {
        if (null != it.moduleId && null != it.moduleName) trackVideoDownloaded(
            it.moduleId!!,
            it.moduleName!!,
            it.courseId,
            it.courseName
        )
    }
    }

    /**
     * A null item still sends an event; the label then reads "Module Download Paused - null" and
     * the other fields are null.
     */
    private fun handleModuleDownloadPaused(it: ModuleItemViewType?) {
        val analyticsEvent = DownloadEvent(
            "Testbook Select",
            it?.courseName,
            "Module Download Paused - " + it?.type,
            it?.selvoLiaModuleBundle?.moduleId,
            it?.selvoLiaModuleBundle?.moduleName
        )
        AnalyticsRouter.trackEvent(analyticsEvent,context)
    }

    /**
     * Same shape as the pause event, with the stopped label.
     */
    private fun handleModuleDownloadStopped(it: ModuleItemViewType?) {
        val analyticsEvent = DownloadEvent(
            "Testbook Select",
            it?.courseName,
            "Module Download Stopped - " + it?.type,
            it?.selvoLiaModuleBundle?.moduleId,
            it?.selvoLiaModuleBundle?.moduleName
        )
        AnalyticsRouter.trackEvent(analyticsEvent,context)
    }

    /**
     * Same shape as the other download events, labelled as complete.
     */
    private fun handleDownloadComplete(it: ModuleItemViewType?) {
        val analyticsEvent = DownloadEvent(
            "Testbook Select",
            it?.courseName,
            "Download Complete - " + it?.type,
            it?.selvoLiaModuleBundle?.moduleId,
            it?.selvoLiaModuleBundle?.moduleName
        )
        AnalyticsRouter.trackEvent(analyticsEvent, context)


    }

    /**
     * Same shape again, labelled as failed.
     */
    private fun handleDownloadFailed(it: ModuleItemViewType?) {
        val analyticsEvent = DownloadEvent(
            "Testbook Select",
            it?.courseName,
            "Download Failed  - " + it?.type,
            it?.selvoLiaModuleBundle?.moduleId,
            it?.selvoLiaModuleBundle?.moduleName
        )
        AnalyticsRouter.trackEvent(analyticsEvent, context)


    }

    private fun handleComingSoonToast(it: Boolean?) {
        // Only true shows the toast; false and null do nothing.
        if (it == true) ToastUtils.showShortToast(context,  getString(R.string.coming_soon))
    }

    private fun handleRescheduleInfo(it: String?) {
        // Shows whatever text the view model emits.
        ToastUtils.showShortToast(context, it)
    }

    private fun handleEventAttributes(it: Event2<SkillExploreActivityAttributes>?) {
        // Handles the attributes once, through the same path as an EventBus
        // SkillExploreActivityAttributes event.
        it?.let {
            val markerEvent = it.contentIfNotHandled
            if (markerEvent != null) {
                onEventMainThread(markerEvent)
            }
        }
    }

    private fun showOnboardingDialog(show: Boolean) {
        // The onboarding dialog is shown on the child fragment manager, so it belongs to this
        // fragment.
        if (show) TBSelectOnBoardingDialogFragment.show(childFragmentManager)
    }

    /**
     * Companion state is shared by every instance in the process, so the last instance to run
     * initLocalPrefs owns localSharedPref.
     */
    companion object {
        private val CLASS_NAME: String = TestBookSelectFragment::class.java.name
        /**
         * Assigned in initLocalPrefs. Readers check isInitialized first, and clearLocalPrefs wipes
         * the file when a view is destroyed.
         */
        lateinit var localSharedPref: SharedPreferences
        private val SHARED_PREF_NAME: String = "tbselect_local_shared_pref"
        private val PREF_MODULE_KEY = "pref_module_id"
        val prefKey: String get() = PREF_MODULE_KEY

        /**
         * Null before preferences are opened, an empty string when no key is stored, and for
         * example c1_m9 after a click on module m9 of course c1.
         */
        val prefModuleId: String?
            get() {
                return if (this::localSharedPref.isInitialized) localSharedPref.getString(
                    prefKey,
                    ""
                ) else null
            }

        /**
         * Always builds the non-skill variant.
         */
        fun newInstance(isToolbarTitleEnabled: Boolean) = createInstance(isToolbarTitleEnabled, false)

        /**
         * Both flags are written to fields of the new instance before it is returned.
         */
        fun createInstance(isToolbarTitleEnabled: Boolean = false, isSkillCourse: Boolean = false): TestBookSelectFragment {
            val fragment = TestBookSelectFragment()
            fragment.setToolbarTitleEnabled(isToolbarTitleEnabled)
            fragment.setSkillCourse(isSkillCourse)
            return fragment
        }

        /**
         * Returns false without writing when preferences are not open yet; otherwise returns the
         * result of the synchronous commit.
         */
        fun saveModuleId(moduleId: String): Boolean {
            if (this::localSharedPref.isInitialized) {
                val editor = localSharedPref.edit()
                editor.putString(prefKey, moduleId)
                return editor.commit()
            } else {
                return false
            }
        }
    }

    /**
     * These setters replace the lateinit fields that onViewCreated normally fills.
     */
    fun setBinding(binding: TbSelectBaseBinding) {
        this.binding = binding
    }

    fun setViewModel(viewModel: TestBookSelectViewModel) {
        this.viewModel = viewModel
    }

    fun setToolbarTitleEnabled(isEnabled: Boolean) {
        this.showToolbarTitle = isEnabled
    }

    fun getBinding() = binding
    fun getViewModel() = viewModel
    fun getCoachingViewModel() = coachingViewModelLazy.value

    fun getAdapter(): CourseItemAdapter {
        return adapter
    }

    fun setAdapter(adapter: CourseItemAdapter) {
        this.adapter = adapter
    }

    fun getPeltedorViewModel(): UriViewModel {
        return peltedorViewModel
    }

    fun setPeltedorViewModel(peltedorViewModel: UriViewModel) {
        this.peltedorViewModel = peltedorViewModel
    }

    /**
     * With a selected group it sets null and then the same group again, so observers get a fresh
     * emission; updateSuperGroup skips the null. Without one, a non-empty display list is
     * republished. If neither holds, nothing is emitted.
     */
    fun refreshFeed() {
        if (viewModel == null) return

        if (viewModel.getSelectedGroupLiveData().value != null) {
            val superGroup = viewModel.getSelectedGroupLiveData().value
            viewModel.getSelectedGroupLiveData().value = null
            viewModel.getSelectedGroupLiveData().value = superGroup
        } else if (!viewModel.getDisplayItems().isNullOrEmpty()) {
            viewModel.publishDisplayItems(viewModel.getDisplayItems())
        }
    }

    /**
     * Read by initViewModel when the repositories are created.
     */
    fun isSkillCourse() = skillCourse
}

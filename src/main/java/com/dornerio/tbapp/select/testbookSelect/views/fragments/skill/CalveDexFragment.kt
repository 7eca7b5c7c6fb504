/*
 * Drives a paged, scrolling landing screen of course components, shown by CourseItemAdapter from
 * data that TestBookSelectViewModel loads. onCreateView inflates the binding. onViewCreated then
 * builds the view models, the recycler and the adapter, attaches every LiveData observer, and only
 * after that asks for the first batch of components. Each successful display result goes through
 * publishItems, which inserts a live-classes section label, submits the list and asks for the next
 * batch while pageLimit is positive. Clicks surface as LiveData or EventBus events; they turn into
 * analytics events and parameter objects posted to AnalyticsTracker. Two pieces of state shape
 * later refreshes: secondCourseId, set when a module is clicked, and the companion's shared
 * preferences, which exist only between view creation and view destruction.
 */
package com.dornerio.tbapp.select.testbookSelect.views.fragments.skill

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.ReferralEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.VideoDownloadedEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.IntercomUserUpdater
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.customviews.BadgeDrawable
import com.dornerio.tbapp.feedback.nps.NPSBottomSheet
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.masterclass.ui.allSeries.AllMasterclassSeriesActivity
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.bundles.LessonSubModuleClickedBundle
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoBundle
import com.dornerio.tbapp.models.velviRa.SelectExploreEvent
import com.dornerio.tbapp.models.dashboard.SearchFragNumEvent
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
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
import com.dornerio.tbapp.models.viewType.VideoDownloadDialogParams
import com.dornerio.tbapp.models.weldeZo.OptInConfirmationFragmentBundle
import com.dornerio.tbapp.models.weldeZo.WhatsappTextTriple
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.repo.repositories.SelvoLiaDashboardRepo
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.select.velviRa.enrollNowPopUp.EnrollNowBottomSheet
import com.dornerio.tbapp.select.velviRa.programBottomSheet.MivoRaBottomSheet
import com.dornerio.tbapp.select.testbookSelect.views.fragments.onBoarding.TBSelectOnBoardingDialogFragment

import app.category.CourseItemAdapter
import app.category.CourseItemDecoration

import app.analytics.SkillExploreActivityAttributes

import app.analytics.events4.SkillExploreActivityEvent

import app.databinding2.TbSelectBaseBinding

import de.greenrobot.event.EventBus

import app.course.holder.VideoDownloadViewModel

import viewmodels.EmiAccessViewModel

import app.analytics.ChatMessageDetails
import eventattributes.CommonEventAttributes
import app.analytics.HostEndpoint
import app.analytics.QuadEventAttributes

import app.analytics.events.CustomPageViewEvent
import app.analytics.events.DownloadEvent
import app.analytics.events.PassEventInfo
import events.GlobalPageEvent
import events.ReferralEvent
import app.analytics.events.SelectExploreActivityEvent
import app.analytics.events.UserClickEvent
import app.analytics.events.VideoDownloadedEvent

import androidx.lifecycle.distinctUntilChanged

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes

import app.viewmodels.TestBookSelectViewModel

import app.masterclass.ui3.ViewMoreFlag

import app.masterclass.MasterclassModule
import app.masterclass.SectionLabelName

import androidx.paging.PagingData

import app.prefs.AppPrefs

import app.course.progress.ProgressTags
import app.course.progress.CoroutineUtils as VideoDownloadHelper

import retrofit2.HttpException

import mediauri.UriViewModel


import toast.ToastHelper

import tracker.AnalyticsTracker

import app.ui3.UnhandledContentObserver

import app.paging.ViewModelFactory

/**
 * Two flags are plain fields, not arguments: toolbarEnabled and isSkillCourse. They must be set
 * before onViewCreated, because the view model repositories, the item decoration and the adapter
 * all read isSkillCourse while they are being built. newInstance sets both.
 */
class CalveDexFragment : BaseFragment(){
    /**
     * Scoped to the activity, so every user of the same activity and view model class shares one
     * instance. It is built lazily on first access, which is the adapter construction or the
     * instalment observer, whichever runs first.
     */
    val emiAccessViewModel by lazy { ViewModelProvider(requireActivity(), ViewModelFactory(EmiAccessViewModel::class) { EmiAccessViewModel(resources) }).get(EmiAccessViewModel::class.java) }
    /**
     * Read once when the fragment is constructed. It gates every Intercom call in
     * setupIntercomForSkill and onPauseCleanup, so a config change only takes effect in a new
     * instance.
     */
    private val analyticsEnabled = AnalyticsConfig.isEnabled()

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TbSelectBaseBinding
    /**
     * Assigned in initViewModel, which onViewCreated calls before setupAdapter and
     * observeViewModels, since both of those read it.
     */
    lateinit var viewModel: TestBookSelectViewModel
    lateinit var peltedorViewModel: UriViewModel
    /**
     * Assigned in setupAdapter; the display and live-coaching handlers mutate its items list
     * directly.
     */
    lateinit var adapter: CourseItemAdapter
    private var toolbarEnabled = false
    /**
     * True once the display items hold a SectionLabelName. addVelviRaSection recomputes it from
     * the items, and onResume resets it when the items are empty, so the next merge inserts a
     * label again.
     */
    private var hasSectionLabel = false
    /**
     * Fragment-scoped, unlike the URI and EMI view models, so its download LiveData lives and dies
     * with this fragment.
     */
    private val videoDownloadViewModel by viewModels<VideoDownloadViewModel>()
    /**
     * Becomes true after the first publish. onResume refreshes lessons and the super group only
     * after this, so a resume before any data has arrived does not trigger those refreshes.
     */
    private var listLoaded: Boolean = false
    /**
     * Written by updateUnseenCount. It is read by the badge in onCreateOptionsMenu and by the
     * count text in onPrepareOptionsMenu.
     */
    private var unseenCount = 0
    /**
     * Stays empty until a module is clicked. Once set, every onResume refreshes only the
     * live-coaching card for this id instead of courses, notifications and lessons.
     */
    private var secondCourseId = ""
    /**
     * The default of 3 is replaced with the remote-config value on every initial load and retry.
     * publishItems keeps requesting further batches of this size while it is greater than zero.
     */
    private var pageLimit = 3
    private var menu: Menu? = null

    var isSkillCourse = false
    /**
     * Companion members are shared by every instance of the fragment, so one instance's view
     * teardown clears the preferences another instance may still use.
     */
    companion object {
        private val TAG = CalveDexFragment::class.java.name
        /**
         * Reassigned by initSharedPref each time a view is created and cleared, not released, in
         * onDestroyView.
         */
        lateinit var localSharedPref: SharedPreferences
        /**
         * Returns false when no instance has created a view yet. Otherwise it writes synchronously
         * with commit and returns commit's result. By the Android SharedPreferences contract, a
         * null moduleId removes the key instead of storing a value.
         */
        fun saveModuleId(moduleId: String?): Boolean {
            if (::localSharedPref.isInitialized) {
                val edit = localSharedPref.edit()
                edit.putString("pref_module_id", moduleId)
                return edit.commit()
            }
            return false
        }

        /**
         * Sets the flags on the new instance before it is attached, which is the precondition the
         * view setup relies on.
         */
        fun newInstance(
            toolbarEnabled: Boolean,
            skillCourse: Boolean
        ): CalveDexFragment {
            val instance = CalveDexFragment()
            instance.setToolbarEnabled(toolbarEnabled)
            instance.isSkillCourse = skillCourse
            return instance
        }
    }

    fun setToolbarEnabled(toolbarEnabled: Boolean) {
        this.toolbarEnabled = toolbarEnabled
    }

    /**
     * The order matters. The view models must exist before the adapter, the observers and the
     * first load. The adapter must exist before the observers, because the handlers call it. The
     * observers are attached before loadInitialPage, so the handlers are in place when the load
     * starts posting results. The preferences are initialised only after loading has been
     * requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        trackExploreScreen()
        initViews()
        setupToolbar()
        setupAdapter()
        initNetworkContainer()
        observeViewModels()
        loadInitialPage()
        initSharedPref()
        trackPageView()
        setupAnalyticsTracker()
        setupSwipeRefresh()
    }
    /**
     * Both error panels retry the same way: retry reloads from the first batch, it does not resume
     * a partial load.
     */
    private fun initNetworkContainer() {
        binding.errorState.retryButton.setOnClickListener { this@CalveDexFragment.retry() }
        binding.networkState.retryButton.setOnClickListener { this@CalveDexFragment.retry() }
    }
    /**
     * Initialises the tracker SDK with the remote-config key only when it reports not ready, so
     * repeated view creation does not re-initialise it.
     */
    private fun setupAnalyticsTracker() {
        if (!AnalyticsTracker.isSdkReady()) {
            AnalyticsTracker.initWithApiKey(AppRemoteConfig.getInstance().getTrackerApiKey())
        }
    }
    /**
     * Called from both onStart and onResume, so on a normal start it runs twice. It shows the
     * Intercom launcher, marks the chat as opened and tags the user's current screen.
     * onPauseCleanup reverses the visibility and the opened flag.
     */
    private fun setupIntercomForSkill() {
        if (analyticsEnabled) {
            Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE)
            Intercom.client().setBottomPadding(180)
            AppPrefs.setIntercomChatOpened(true)
            val userAttributes: UserAttributes = UserAttributes.Builder()
                .withCustomAttribute("currentScreenName", "Testbook Skill Academy")
                .build()
            IntercomUserUpdater.updateUser(userAttributes)
        }
    }
    /**
     * Applies only when toolbarEnabled is true. It then requires the host to be a BaseActivity
     * whose layout has the toolbar_texts LinearLayout; otherwise the casts throw. It clears the
     * title and removes the click listener from the toolbar text area.
     */
    private fun setupToolbar() {
        if (toolbarEnabled) {
            (activity as BaseActivity).setToolBarTitle("", "")
            ((activity as BaseActivity).findViewById<View>(com.dornerio.tbapp.ui.R.id.toolbar_texts) as LinearLayout)
                .setOnClickListener(null)
        }
    }

    /**
     * The factory lambda runs only when this fragment has no TestBookSelectViewModel yet; both
     * repositories get the same isSkillCourse. setSkillCourse is applied on every call, so a
     * reused view model is also brought in line with the current flag. The UriViewModel, unlike
     * this one, is scoped to the activity.
     */
    fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(TestBookSelectViewModel::class) {
                TestBookSelectViewModel(TestBookSelectRepo(resources,isSkillCourse),
                    SelvoLiaDashboardRepo(resources, isSkillCourse))
            }).get(TestBookSelectViewModel::class.java)
        viewModel.setSkillCourse(isSkillCourse)
        peltedorViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(UriViewModel::class) { UriViewModel(requireActivity().application) }
        ).get(UriViewModel::class.java)
    }
    private fun trackExploreScreen() {
        AnalyticsRouter.trackScreen(PassEventInfo("CalveDexExplore"), activity)
    }
    /**
     * handleRVScroll casts the layout manager back to LinearLayoutManager, so it must be installed
     * first.
     */
    private fun initViews() {
        binding.selectRecycler.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.selectRecycler.addItemDecoration(CourseItemDecoration(requireContext(),isSkillCourse))
        handleRVScroll()
    }

    /**
     * Reads the batch size from remote config. When the app's package is the CalveDex package, it
     * loads skill-app components for the Home page with that package name; otherwise it uses the
     * generic component load. With no context, the package-name let is skipped, so no skill load
     * is issued.
     */
    private fun loadInitialPage() {
         pageLimit = AppRemoteConfig.getInstance()
            .getCalveDexLandingComponentBufferLimit().toInt()
        if (AppUtils.isCalveDexPackage(context?.applicationContext?.packageName ?: "")) {
            context?.applicationContext?.packageName?.let { viewModel.loadSkillAppComponents(
                pageLimit,"Home",
                it) }
        } else {
            viewModel.loadComponents(pageLimit)
        }
    }
    /**
     * The adapter receives the fragment's view models. Clicks inside items therefore reach those
     * view models, which answer through the LiveData observed in observeViewModels.
     */
    private fun setupAdapter() {
        adapter = CourseItemAdapter(
            requireContext(),
            parentFragmentManager,
            viewModel,
            peltedorViewModel,
            videoDownloadViewModel,
            "Testbook Skill Academy",
            lifecycle,
            emiAccessViewModel,
            isSkillCourse
        )
        binding.selectRecycler.adapter = adapter
    }
    /**
     * Every observer is bound to viewLifecycleOwner, so all of them are removed when the view is
     * destroyed and attached afresh for the next view.
     */
    private fun observeViewModels() {
        viewModel.getNotificationCount().observe(viewLifecycleOwner, Observer { handleNotificationCountResult(it) })

        viewModel.getDisplayResult().observe(viewLifecycleOwner, Observer { handleDisplayResult(it) })
        viewModel.getFeedResult().observe(viewLifecycleOwner, Observer { handleFeedResult(it) })

        // This data is merged only while the display result has an active observer, that is, while
        // this fragment's view is at least started. Before that, emissions are dropped rather than
        // queued.
        viewModel.getRenleRelData().observe(viewLifecycleOwner, Observer {
            if (viewModel.getDisplayResult().hasActiveObservers()) {
                addVelviRaSection(viewModel.getDisplayItems(), it)
            }
        })

        // refreshSuperGroup re-emits this value to force the adapter's category to be reapplied.
        viewModel.selectedSuperGroup.observe(viewLifecycleOwner, Observer { setSuperGroupCategory(it) })

        viewModel.getLessonReminderResult()
            .observe(viewLifecycleOwner) { handleLessonReminderResult(it) }

        viewModel.getShowOnboarding().observe(viewLifecycleOwner, Observer {
            showOnboardingDialog(it) })
        // Any play event makes the view model recompute download states; the emitted value itself
        // is not used.
        videoDownloadViewModel.playLiveData
            .observe(viewLifecycleOwner, Observer { viewModel.updateModuleDownloadState() })

        viewModel.getUpdatedModuleList()
            .observe(viewLifecycleOwner, Observer { onUpdatedModuleListResponse(it) })

        // Two analytics events fire for an initiated download. The generic download event is
        // always sent. The video-downloaded event is sent only when the bundle has both a module
        // id and a module name.
        videoDownloadViewModel.addedLiveData.observe(viewLifecycleOwner, Observer {
            AnalyticsRouter.trackEvent(DownloadEvent("Testbook Skill Academy", it.courseName,"Module Download Initiated - ${it.type}",it.selvoLiaModuleBundle?.moduleId,it.selvoLiaModuleBundle?.moduleName), context)
            it.selvoLiaModuleBundle?.moduleId?.let { it1 -> it.selvoLiaModuleBundle?.moduleName?.let { it2 -> trackDownloadEvent(it1, it2,it.selvoLiaModuleBundle?.courseId,it.selvoLiaModuleBundle?.courseName) } }
        })

        // Paused, stopped, completed and failed downloads each send one download event whose label
        // ends with the download type; null values pass through as nulls.
        videoDownloadViewModel.cancelledLiveData.observe(viewLifecycleOwner, Observer {
            AnalyticsRouter.trackEvent(DownloadEvent("Testbook Skill Academy",it?.courseName,"Module Download Paused - ${it?.type}",it?.selvoLiaModuleBundle?.moduleId,it?.selvoLiaModuleBundle?.moduleName), context)
        })

        videoDownloadViewModel.removedLiveData.observe(viewLifecycleOwner, Observer {
            AnalyticsRouter.trackEvent(DownloadEvent("Testbook Skill Academy",it?.courseName,"Module Download Stopped - ${it?.type}",it?.selvoLiaModuleBundle?.moduleId,it?.selvoLiaModuleBundle?.moduleName), context)
        })

        videoDownloadViewModel.downloadLiveData.observe(viewLifecycleOwner, Observer {
            AnalyticsRouter.trackEvent(DownloadEvent("Testbook Skill Academy",it?.courseName,"Download Complete - ${it?.type}",it?.selvoLiaModuleBundle?.moduleId,it?.selvoLiaModuleBundle?.moduleName), context)
        })

        videoDownloadViewModel.failedLiveData.observe(viewLifecycleOwner, Observer {
            AnalyticsRouter.trackEvent(DownloadEvent("Testbook Skill Academy",it?.courseName,"Download Failed  - ${it?.type}",it?.selvoLiaModuleBundle?.moduleId,it?.selvoLiaModuleBundle?.moduleName), context)
        })

        // The value is read through contentIfNotHandled and only a non-null result prepares a
        // download.
        videoDownloadViewModel.dialogParamsLiveData.observe(
            viewLifecycleOwner,
            Observer {
                val data = it.contentIfNotHandled
                if (data != null) {
                    onVideoDownloadDialogParamsDataReceived(data)
                }
            }
        )

        // Only an explicit true shows the toast; false and null are ignored.
        viewModel.getShowComingSoonToast()
            .observe(
                viewLifecycleOwner,
                Observer {
                    if (it == true) {
                        ToastUtils.showToast(context, getString(R.string.coming_soon))
                    }
                }
            )

        viewModel.getRescheduleInfo()
            .observe(
                viewLifecycleOwner,
                Observer
                {
                    ToastUtils.showToast(context, it)
                }
            )

        viewModel.getModuleClicked()
            .observe(viewLifecycleOwner, Observer { onModuleClicked(it) })

        viewModel.getLessonSubModuleClicked()
            .observe(viewLifecycleOwner, Observer { openLessonSubModule(it) })

        viewModel.getLiveCoachingResult()
            .observe(viewLifecycleOwner, Observer { handleLiveCoachingResult(it) })

        // The observer hands every state to onStartInstalmentPaymentOfCourse, which only acts on
        // Success with a CourseResponse.
        emiAccessViewModel.instalmentState
            .observe(viewLifecycleOwner, UnhandledContentObserver {
                onStartInstalmentPaymentOfCourse(
                    it
                )
            })

        // A null wrapper and a null content are both skipped; otherwise the content goes to an
        // onEventMainThread overload, just as if it had arrived through EventBus.
        viewModel.getAnalyticsEvent()
            .observe(
                viewLifecycleOwner,
                Observer { event ->
                    if (event != null) {
                        event.contentIfNotHandled?.let { onEventMainThread(it) }
                    }
                }
            )

        // showWeldeZoPopUp sets this LiveData back to null after use. The observer then runs again
        // with null and returns early, so the pop-up is not reopened when the view is recreated.
        viewModel.getShowPopUp()
            .observe(
                viewLifecycleOwner,
                Observer
                {
                    showWeldeZoPopUp(it)
                }
            )
        // distinctUntilChanged opens the NPS sheet only once when equal parameters arrive back to
        // back. Null values never open it.
        viewModel.getNpsParams().distinctUntilChanged()
            .observe(
                viewLifecycleOwner,
                Observer {
                    if (it != null) {
                        NPSBottomSheet.newInstance(it).show(childFragmentManager, "NPSBottomSheet")
                    }
                }
            )
    }

    // Puts the live classes block right after the first GenericModel, adding the section label once.
    private fun addVelviRaSection(list: List<Any>, item: PagingData<Any>): List<Any> {
        // A copy of the incoming list is taken before anything changes and returned unchanged. The
        // observer that calls this method ignores the return value.
        val currentVisibleList = list.toMutableList()
        // Recomputed from the current items instead of trusting the field, because items may have
        // been replaced since the last merge.
        hasSectionLabel = viewModel.getDisplayItems().any { it is SectionLabelName }
        // Example with no label: items [A, G, B], where G is the first GenericModel at index 1.
        // The label goes in at index 1, giving [A, L, G, B], and the paging data at index 3,
        // giving [A, L, G, P, B]. With a label already present, the first GenericModel G is at
        // index 2 and the slot after it, index 3, is overwritten with the new paging data.
        for ((index, any) in viewModel.getDisplayItems().withIndex()) {
            if (any is GenericModel<*>) {
                if (!hasSectionLabel) {
                    viewModel.getDisplayItems().add(index, createSectionLabel())
                    viewModel.getDisplayItems().add(index + 2, item)
                    hasSectionLabel = true
                } else {
                    viewModel.getDisplayItems()[index + 1] = item
                }
                // Leaving the loop right after the list changes stops the iteration from advancing
                // over a list that has just grown.
                break
            }
        }

        // Passes false so the loading state is left as it is. publishItems still submits the list
        // and, while pageLimit is positive, asks the view model for another batch.
        publishItems(viewModel.getDisplayItems(), false)
        return currentVisibleList
    }
    /**
     * Each call builds a fresh label whose click lambda reads the selected super group at click
     * time. It passes that group's id, or null if none is selected, to
     * AllMasterclassSeriesActivity.start, then sends the view-all analytics event through the
     * local handler.
     */
    private fun createSectionLabel() =
        SectionLabelName(
            R.string.free_title,
            R.string.live_classes_title,
            R.string.view_all,
            isSkillCourse,
        ) {
            AllMasterclassSeriesActivity.start(
                requireContext(),
                (viewModel.selectedSuperGroup.value as MCSuperGroup?)?.id, isSkillCourse
            )
            onEventMainThread(
                SkillExploreActivityAttributes(
                    "ViewAll",
                    "LiveMasterclases-ViewAllClicked",
                )
            )
        }
    /**
     * A null group, such as the one refreshSuperGroup emits in between, leaves the adapter's
     * category unchanged.
     */
    private fun setSuperGroupCategory(group: MCSuperGroup?) {
        group?.let { adapter.setCategory(it) }
    }

    /**
     * Sends two page-view events: a custom page view tagged CalveDexGlobal, and a global page
     * event with the common flag, context id and product type set.
     */
    private fun trackPageView() {
        AnalyticsRouter.trackEvent(CustomPageViewEvent(QuadEventAttributes().apply {
            plan = "CalveDexGlobal"
            region = "CalveDexGlobal"
        }
        ), context)
        val commonAttributes = CommonEventAttributes()
        commonAttributes.setCommonEvent(true)
        commonAttributes.setContextId("CalveDexGlobal")
        commonAttributes.setProductType("CalveDex")
        AnalyticsRouter.trackEvent(GlobalPageEvent(commonAttributes), requireContext())
    }

    /**
     * Only Success is forwarded; loading and error states of the module list produce no UI change
     * here.
     */
    private fun onUpdatedModuleListResponse(it: RequestResult<out Any>) {
        when (it) {
            is RequestResult.Success -> {
                onUpdatedModuleListSuccess(it)
            }
            else -> {
            }
        }
    }

    private fun showOnboardingDialog(showOnboarding: Boolean) {
        if (showOnboarding) {
            TBSelectOnBoardingDialogFragment.show(childFragmentManager)
        }
    }

    /**
     * An error goes through handleError, so a failed card refresh can replace the screen with an
     * error panel. Success data is passed on as a nullable card.
     */
    private fun handleLiveCoachingResult(it: RequestResult<LiveCoachingCardData>) {
        when (it) {
            is RequestResult.Success -> {
                updateLiveCoachingCard(it.data as LiveCoachingCardData?)
            }
            is RequestResult.Error -> handleError(it.error)
            else -> {
            }
        }
    }

    // Swaps in the fresh card when the coaching opened from this screen has changed.
    private fun updateLiveCoachingCard(data: LiveCoachingCardData?) {
        // Replaces the whole card when a coaching entry whose id matches secondCourseId differs
        // from the new data at the same position; a position missing from the new card counts as
        // different.
        adapter.items?.forEachIndexed { index, any ->
            if (any is LiveCoachingCardData && data != null) {
                // Example: secondCourseId is c1, the old card holds [c1 v1, c2] and the new card
                // holds [c1 v2]. At index 0 the ids match and the entries are unequal, so the
                // adapter position holding the old card is replaced.
                any.liveCoaching.forEachIndexed { coachingIndex, coaching ->
                    if (coaching.id == secondCourseId && coaching != data.liveCoaching.getOrNull(coachingIndex)) {
                        // The adapter's own items list is modified in place, resubmitted, and
                        // notifyItemChanged forces a rebind of that position.
                        adapter.items!![index] = data
                        adapter.submitList(adapter.items)
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }


    /**
     * Success data is cast to List<Any>, so a Success with any other payload throws a
     * ClassCastException. Other states are ignored.
     */
    private fun handleFeedResult(it: RequestResult<out Any>?) {
        when (it) {
            is RequestResult.Success -> {
                publishFeedItems(it.data as List<Any>)
            }
            else -> {
            }
        }
    }

    /**
     * Clears every key, not only the module id, and commits synchronously. Because the preferences
     * object is shared by all instances, this affects them all.
     */
    private fun clearSessionPref() {
        localSharedPref.edit().clear().commit()
    }

    /**
     * Loading hides the list and shows the spinner. Success publishes the list and hides the
     * loading state. Error picks a network or server panel in handleError.
     */
    private fun handleDisplayResult(it: RequestResult<out Any>?) {
        when (it) {
           is RequestResult.Success -> {
                publishItems(it.data as List<Any>)
            }
            is RequestResult.Loading -> {
                showLoading()
            }
            is RequestResult.Error -> {
                handleError(it.error)
            }
            else -> {
            }
        }
    }

    /**
     * The notification count reuses the full-screen states: its Loading hides the list, and its
     * Error shows an error panel just like a failed component load.
     */
    private fun handleNotificationCountResult(it: RequestResult<out Any>?) {
        when (it) {
            is RequestResult.Loading -> {
                showLoading()
            }
            is RequestResult.Success -> {
                updateUnseenCount(it.data as NotificationCountResponse)
            }
            is RequestResult.Error -> {
                handleError(it.error)
            }
            else -> {
            }
        }

    }

    /**
     * Loading is deliberately inert here, so the list stays visible while a reminder update is in
     * flight. Errors show only a toast.
     */
    fun handleLessonReminderResult(requestResult: RequestResult<Lesson>) {
        when (requestResult) {
            is RequestResult.Loading -> {

            }
            is RequestResult.Success -> {
                handleLessonClicked(requestResult.data)
            }
            is RequestResult.Error -> {
                ToastUtils.showToast(requireContext(), getString(R.string.server_error))
            }
            else -> {
            }
        }
    }

    /**
     * The adapter is refreshed before the view model is updated. The join toast appears only when
     * the lesson's reminder flag is true. A null lesson does nothing.
     */
    private fun handleLessonClicked(lesson: Lesson?) {
        if (lesson != null) {
            adapter.refreshLesson(lesson)
            if (lesson.reminderFlag) {
                ToastHelper().showToast(requireContext(),
                    requireContext().getString(R.string.masterclass_join_toast_msg),
                    null
                )
            }
            viewModel.updateLessonReminder(requireContext(), lesson)
        }
    }

    /**
     * The loading and error handlers are no-ops, so only a successful course response has any
     * visible effect.
     */
    private fun onStartInstalmentPaymentOfCourse(it: RequestResult<out Any>) {
        when (it) {
            is RequestResult.Loading -> {
                onStartInstalmentPaymentOfCourseLoading()
            }
            is RequestResult.Success -> {
                onStartInstalmentPaymentOfCourseSuccess(it)
            }
            is RequestResult.Error -> {
                onStartInstalmentPaymentOfCourseError()
            }
            else -> {

            }
        }
    }

    private fun onStartInstalmentPaymentOfCourseLoading() {
    }

    /**
     * Only a CourseResponse is acted on. It is stamped with the product id and the CalveDex item
     * type, then handed to the host activity, which must be a BasePaymentActivity or the cast
     * throws.
     */
    private fun onStartInstalmentPaymentOfCourseSuccess(it: RequestResult.Success<out Any>) {
        when (val response = it.data) {
            is CourseResponse -> {
                response.itemId = response.data.product.id
                response.itemType = "CalveDex"
                (activity as BasePaymentActivity).startPayment(response)
            }
        }
    }

    private fun onStartInstalmentPaymentOfCourseError() {

    }

    private fun onUpdatedModuleListSuccess(it: RequestResult.Success<*>) {
    }

    /**
     * A response without data is ignored. invalidateOptionsMenu makes the menu call
     * onPrepareOptionsMenu, which reads the new unseenCount. The try/catch absorbs the exception
     * requireActivity throws when the fragment is detached.
     */
    private fun updateUnseenCount(res: NotificationCountResponse) {
        res.data?.let {
            unseenCount = it.unseen
            try {
                requireActivity().invalidateOptionsMenu()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Adds the live classes label before the first lesson item, or replaces the label already there.
    private fun insertSectionLabel(list: MutableList<Any>): MutableList<Any> {
        // Example: [Card, Lesson] becomes [Card, Label, Lesson]. [Card, OldLabel, Lesson] keeps
        // its size and has OldLabel replaced by a fresh label. Only the first lesson item is
        // considered, and the same list object is modified and returned.
        for ((index, any) in list.withIndex()) {
            if (any is LessonsModel.Data) {
                if (list[index - 1] !is SectionLabelName) {
                    list.add(index, createSectionLabel())
                } else {
                    list[index - 1] = createSectionLabel()
                }
                break
            }
        }
        return list
    }
    /**
     * The list passed in is the one submitted, so later changes to that list object also change
     * what the adapter holds.
     */
    private fun submitWithSectionLabel(currentSection: ArrayList<Any>) {
        adapter.submitList(insertSectionLabel(currentSection))
    }


    /**
     * Unlike publishItems, this path calls notifyDataSetChanged and does not request more batches
     * or show any bottom sheet.
     */
    private fun publishFeedItems(list: List<Any>) {
        hideLoading()
        // Clearing the recycled pool stops view holders built for the previous list from being
        // reused for the new one.
        binding.selectRecycler.recycledViewPool.clear()
        listLoaded = true
        (list as? ArrayList<Any>)?.let {
            submitWithSectionLabel(it)
        }
        adapter.notifyDataSetChanged()
        viewModel.publishDisplayItems(viewModel.getDisplayItems())
        // The loop runs over the same list object that submitWithSectionLabel may have modified,
        // so the referral index counts an inserted label. With no referral card, the previous
        // position is kept.
        for ((index, item) in list.withIndex()) {
            if (item is ReferralCardResponse) {
                referralPosition = index
                break
            }
        }
    }

    /**
     * shouldHideLoading is false only when addVelviRaSection republishes, so the merge does not
     * change the progress or error views.
     */
    private fun publishItems(list: List<Any>, shouldHideLoading: Boolean = true) {

        if (shouldHideLoading) {
            hideLoading()
        }
        binding.selectRecycler.recycledViewPool.clear()
        listLoaded = true
        (list as? ArrayList<Any>)?.let { submitWithSectionLabel(it) }
        viewModel.publishDisplayItems(viewModel.getDisplayItems())
        for ((index, item) in list.withIndex()) {
            if (item is ReferralCardResponse) {
                referralPosition = index
                break
            }
        }

        // Example, assuming each increment adds one to a counter that starts at 0: the sheet shows
        // on publishes with counts 0, 1 and 2, then never again. Because every batch publishes,
        // several of those showings can happen during one visit.
        val showMivoRaCard =
            AppRemoteConfig.getInstance().showMivoRaCard
        if (showMivoRaCard && AppPrefs.getSkillGlobalFormPageVisits() <= 2) {
            showMivoRaSheet()
            AppPrefs.incrementSkillGlobalFormPageVisits()
        }
        // Checked on every publish. The sheet shows only while the remote flag is true and the
        // global-form visit count is 0.
        showEnrollNowSheet()
        // Each successful publish requests the next batch of pageLimit components. This fragment
        // never changes pageLimit after a load, so the view model decides when results stop
        // arriving.
        if (pageLimit > 0) {
            if (AppUtils.isCalveDexPackage(context?.applicationContext?.packageName)) {
                context?.applicationContext?.packageName?.let { viewModel.loadMoreSkillAppComponents(pageLimit,"Home", it) }
            } else {
                viewModel.loadMoreComponents(pageLimit)
            }
        }
    }

    private fun showEnrollNowSheet() {
        if (AppRemoteConfig.getInstance().shouldShowSkillGlobalForm() == true && AppPrefs.getGlobalFormPageVisited() == 0) {
            EnrollNowBottomSheet.newInstance("", "","CalveDexGlobalPage")
                .show(
                    parentFragmentManager,
                    EnrollNowBottomSheet.getTag()
                )
        }
    }

    private fun showMivoRaSheet() {
        MivoRaBottomSheet.newInstance().show(
            parentFragmentManager,
            MivoRaBottomSheet.tag
        )
    }
    /**
     * Same as loadInitialPage, except that the package name is passed to isCalveDexPackage without
     * an empty-string fallback.
     */
    fun retry() {
         pageLimit = AppRemoteConfig.getInstance()
            .getCalveDexLandingComponentBufferLimit().toInt()
        if (AppUtils.isCalveDexPackage(context?.applicationContext?.packageName)) {
            context?.applicationContext?.packageName?.let { viewModel.loadSkillAppComponents(
                pageLimit,"Home",
                it) }
        } else {
            viewModel.loadComponents(pageLimit)
        }


    }
    /**
     * A connectivity check picks the panel: connected means the server-error panel with a toast
     * and an analytics event, disconnected means the retry panel with a network toast.
     */
    private fun handleError(error: Throwable) {
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(error)
        } else {
            onNetworkError(error)
        }
    }

    /**
     * When the download tracker is unavailable, the safe call skips the request. The dialog uses
     * the child fragment manager, so it belongs to this fragment.
     */
    private fun onVideoDownloadDialogParamsDataReceived(data: VideoDownloadDialogParams?) {
        data?.let {
            val fm = childFragmentManager
            VideoDownloadHelper.getInstance(requireContext()).getDownloadTracker()?.prepareDownload(
                it.moduleId,
                it.duration,
                it.manifestUrl,
                fm,
                it.moduleItemViewType,
                it.downloadList
            )
        }
    }

    /**
     * The product name is assigned before screen is built, so screen picks it up. For example,
     * course name Excel gives "Specific Skill Course Internal - Excel". A null course name leaves
     * productName at the attributes' own default.
     */
    private fun trackDownloadEvent(
        moduleId: String,
        moduleName: String,
        courseId: String?,
        course_name: String?
    ) {

        val selectAttr = VideoDownloadedEventAttributes().apply {
            courseId?.let { this.productId = it }
            type = "Paid"
            entityId = moduleId
            course_name?.let { this.productName = it }
            screen="Specific Skill Course Internal - " + this.productName
            productType= "CalveDex"
            clickText = moduleName
            entityName = moduleName
        }
        AnalyticsRouter.trackEvent(VideoDownloadedEvent(selectAttr), context)
    }

    /**
     * Runs on every view creation and overwrites the companion's shared reference for all
     * instances.
     */
    private fun initSharedPref() {
        val local =
            requireContext().getSharedPreferences("tbselect_local_shared_pref", Context.MODE_PRIVATE)
        localSharedPref = local
    }
    /**
     * Shows only the spinner. Both error panels and the list are hidden, so a Loading from any
     * observed source blanks the list.
     */
    private fun showLoading() {
        binding.selectRecycler.visibility = View.GONE
        binding.progressState.rootLayout.visibility = View.VISIBLE
        binding.errorState.retryLayout.visibility = View.GONE
        binding.networkState.emptyStateRoot.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.progressState.rootLayout.visibility = View.GONE
        binding.errorState.retryLayout.visibility = View.GONE
        binding.networkState.emptyStateRoot.visibility = View.GONE
        binding.selectRecycler.visibility = View.VISIBLE
    }
    /**
     * Shows the errorState retry layout and hides the other two panels, but leaves the list's
     * visibility as it was.
     */
    private fun onNetworkError(error: Throwable) {
        error.printStackTrace()
        binding.errorState.retryLayout.visibility = View.VISIBLE
        binding.networkState.emptyStateRoot.visibility = View.GONE
        binding.progressState.rootLayout.visibility = View.GONE
        ViewUtils.animateErrorView(binding.errorState.retryLayout)
        ToastUtils.show(
            requireContext(),
            getString(R.string.network_not_found)
        )
    }
    /**
     * Shows the networkState panel with the message NetworkUtils2 derives from the error. It then
     * reports the error through postServerError.
     */
    private fun onServerError(error: Throwable) {
        error.printStackTrace()
        binding.networkState.emptyStateRoot.visibility = View.VISIBLE
        binding.errorState.retryLayout.visibility = View.GONE
        binding.progressState.rootLayout.visibility = View.GONE
        ViewUtils.animateErrorView(binding.networkState.emptyStateRoot)
        val message: String = NetworkUtils2.getErrorMessage(requireContext(), error)
        ToastUtils.show(requireContext(), message)
        postServerError(error)
    }

    /**
     * Does nothing unless the pop-up should show or the text should be sent directly. The module
     * is started only when a context is available. In every path past the guard, the LiveData is
     * cleared so the request is consumed once.
     */
    private fun showWeldeZoPopUp(whatsappTextTriple: WhatsappTextTriple?) {
        if (whatsappTextTriple == null || !(whatsappTextTriple.shouldShowPopUp || whatsappTextTriple.directlySendText)) {
            return
        }
        val bundle = OptInConfirmationFragmentBundle(
            this::class.java.simpleName,
            "master_class",
            whatsappTextTriple.assetName,
            whatsappTextTriple.directlySendText
        )

        context?.let {
            MasterclassModule.initMasterclassModule(Pair(it, bundle))
        }
        viewModel.getShowPopUp().value = null
    }
    /**
     * For HTTP errors, it adds the status code (-1 when none can be parsed) and the API name.
     * fileLineNo names postServerError as the caller, not the place that threw.
     */
    private fun postServerError(error: Throwable) {
        val errorAttr = ErrorStateEventAttributes().apply {
            screen = AnalyticsRouter.getCurrentScreenName()
            errorMsg = NetworkUtils2.getErrorMessage(context, error)
            fileLineNo = getFileLineNo()
            setConstantAttributes(requireContext())
            if (error is HttpException) {
                val errorCode = RetrofitErrorUtils.getErrorCode(error)?.toInt() ?: -1
                this.errorCode = errorCode
                this.api = RetrofitErrorUtils.getApi(error) ?: ""
            }
        }
        postErrorEvent(errorAttr, error)
    }

    // Reports "ClassName.method():line" of the caller.
    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method, so it names whoever called
        // getFileLineNo; here that is postServerError, not the site that threw.
        val fullClassName = Throwable().stackTrace[1].className
        // The class name is cut after the last dot, so com.example.CalveDexFragment becomes
        // CalveDexFragment. The result reads CalveDexFragment.postServerError():n, where n is the
        // runtime line of that call.
        val className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)
        val methodName = Throwable().stackTrace[1].methodName
        val lineNumber = Throwable().stackTrace[1].lineNumber
        return "$className.$methodName():$lineNumber"
    }

    /**
     * Sets referralShown, so the referral view is tracked at most once per fragment instance.
     */
    private fun trackReferralView() {
        val referralAttr = ReferralEventAttributes().apply {
            sid = AppPrefs.getStudent()._id
            pageType = "skill"
            client = "tbApp"
        }

        AnalyticsRouter.trackEvent(ReferralEvent(referralAttr), context)
        referralShown = true
    }
    /**
     * Stays 0 until a ReferralCardResponse is found, so before that a scroll whose last visible
     * item is position 0 also counts as a referral view.
     */
    private var referralPosition = 0
    private var referralShown = false
    private fun handleRVScroll() {
        binding.selectRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager =
                    binding.selectRecycler.layoutManager as LinearLayoutManager
                val referralLastView: Int = linearLayoutManager.findLastVisibleItemPosition()
                // Only exact equality counts. If the referral is at 5 and the last visible
                // position jumps from 4 to 6 in one callback, no event fires for that scroll.
                if (referralLastView == referralPosition && !referralShown) {
                    trackReferralView()
                }
            }
        })
    }
    /**
     * Does nothing when offline. It tags the params with skill_page or select_page according to
     * the flag, posts them, and applies a fade transition to the activity.
     */
    private fun openSearch() {
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            val params = SearchActivityParams()
            params.screenName = if (isSkillCourse) "skill_page" else "select_page"
            AnalyticsTracker.post(Pair(requireContext(), params))
            requireActivity().overridePendingTransition(
                R.anim.fade_in,
                R.anim.fade_out
            )
        }
    }

    /**
     * Only a load-more flag of type MiniCourses expands the list; every other flag is ignored.
     */
    fun onEventMainThread(viewMoreFlag: ViewMoreFlag) {
        if (viewMoreFlag.loadMore && viewMoreFlag.type == "MiniCourses") {
            viewModel.showMoreMiniCourses()
        }
    }

    /**
     * Reacts only to fragment number 3; every other number is ignored.
     */
    fun onEventMainThread(searchFragNumEvent: SearchFragNumEvent) {
        if (searchFragNumEvent.fragNum == 3) {
            openSearch()
        }
    }

    fun onEventMainThread(selectExploreEvent: SelectExploreEvent) {
        trackCategoryClick(selectExploreEvent.category, selectExploreEvent.clickText)
    }

    /**
     * Reloads only when the event targets SELECT_FRAGMENT.
     */
    fun onEventMainThread(refreshFragment: RefreshFragment) {
        if (refreshFragment.enum == ClassToReload.SELECT_FRAGMENT) {
            viewModel.reloadComponents()
        }
    }

    /**
     * The event's host field carries the click text and its port field carries the category.
     */
    fun trackCategoryClick(category: String, clickText: String) {
        val host = HostEndpoint().apply {
            host = clickText
            port = category
        }
        AnalyticsRouter.trackEvent(SelectExploreActivityEvent(host), context)
    }
    /**
     * Does nothing unless the icon has an ic_badge layer. An existing BadgeDrawable is reused;
     * otherwise a new one is made, red when reset is true and grey when it is false. mutate is
     * called before the layer is swapped, so the change does not spread to other users of the same
     * drawable state.
     */
    private fun setBadgeCount(context: Context, icon: LayerDrawable, count: Int, reset: Boolean) {
        val reuse = icon.findDrawableByLayerId(R.id.ic_badge)
        if (reuse != null) {
            val badge: BadgeDrawable
            if (reuse is BadgeDrawable) {
                badge = reuse
            } else if(reset) {
                badge = BadgeDrawable(
                    context,
                    ContextCompat.getColor(
                        context,
                        R.color.red
                    )
                )
            } else {
                badge = BadgeDrawable(
                    context,
                    ContextCompat.getColor(
                        context,
                        R.color.button_grey
                    )
                )
            }
            badge.setCount(count)
            icon.mutate()
            icon.setDrawableByLayerId(R.id.ic_badge, badge)
        }
    }
    /**
     * The practice bundle is posted only when both ids exist, and courseName must be non-null or
     * !! throws. The page-view event is sent either way. Its region reads, for example,
     * SkillCourseEntity~c1~practice~notDemo~m1.
     */
    private fun onCytaNoModuleClicked(selvoLiaModuleBundle: SelvoLiaModuleBundle) {
        val moduleId = selvoLiaModuleBundle.moduleId
        val courseIdNew = selvoLiaModuleBundle.courseId
        if (moduleId != null && courseIdNew != null) {
            val cytaNoBundle = CytaNoBundle(classId = courseIdNew, moduleId = moduleId)
            if (!selvoLiaModuleBundle.isActive) {
                cytaNoBundle.isModuleAvailable = false
            }
            val courseName = viewModel.selvoLiaLiveData.courseName!!
            cytaNoBundle.courseName = courseName
            AnalyticsTracker.post(Pair(requireContext(), cytaNoBundle))
        }
        AnalyticsRouter.trackEvent(CustomPageViewEvent(QuadEventAttributes().apply {
            plan= "SkillCourseEntity"
            region ="SkillCourseEntity~${viewModel.selvoLiaLiveData.courseId}~practice~notDemo~${viewModel.selvoLiaLiveData.moduleId}"
        }), context)
    }


    /**
     * The course and module ids must be non-null here, or the !! throws. They are joined into the
     * saved key, so course c1 and module m1 give c1_m1. Recording secondCourseId changes what the
     * next onResume refreshes.
     */
    private fun onModuleClicked(any: Any?) {
        val courseIdNew: String = viewModel.selvoLiaLiveData.courseId!!
        secondCourseId= viewModel.selvoLiaLiveData.secondCourseId
        val moduleIdNew: String = viewModel.selvoLiaLiveData.moduleId!!
        val moduleIdPref: String = "${courseIdNew}_${moduleIdNew}"
        saveModuleId(moduleIdPref)
        if (viewModel.selvoLiaLiveData.isFromCourseCards) {
            // courseId was already required to be non-null, so the fallback to secondCourseId
            // applies only when it is empty.
            val courseId =
                if (!viewModel.selvoLiaLiveData.courseId.isNullOrEmpty()) viewModel.selvoLiaLiveData.courseId!! else viewModel.selvoLiaLiveData.secondCourseId
            val courseName = viewModel.selvoLiaLiveData.courseName
            val selvoLia = SelvoLiaBundle(courseId, courseName).apply { this.isSkillCourse = this@CalveDexFragment.isSkillCourse }
            AnalyticsTracker.post(Pair(requireContext(), selvoLia))
        }

        // The click value is compared by equality with each tag, and the first match wins. There
        // is no else branch, and the enroll branch is empty, so those clicks only produce the
        // click analytics below.
        when (any) {
            // The premium-live, live-class, doubt-class and video-class tags each build the same
            // video params: course, module, section and the skill flag.
            ProgressTags.getPremiumLiveTag() -> {
                val bundle: CourseVideoActivityParams = CourseVideoActivityParams()
                bundle.courseId = viewModel.selvoLiaLiveData.courseId!!
                bundle.moduleId = viewModel.selvoLiaLiveData.moduleId!!
                bundle.sectionId = viewModel.selvoLiaLiveData.sectionId
                bundle.isSkillCourse = isSkillCourse
                AnalyticsTracker.post(Pair(requireContext(), bundle))
            }
            ProgressTags.getLiveClassTag() -> {
                val bundle: CourseVideoActivityParams = CourseVideoActivityParams()
                bundle.courseId = viewModel.selvoLiaLiveData.courseId!!
                bundle.moduleId = viewModel.selvoLiaLiveData.moduleId!!
                bundle.sectionId = viewModel.selvoLiaLiveData.sectionId
                bundle.isSkillCourse = isSkillCourse
                AnalyticsTracker.post(Pair(requireContext(), bundle))
            }
            ProgressTags.getDoubtClassTag() -> {
                val bundle: CourseVideoActivityParams = CourseVideoActivityParams()
                bundle.courseId = viewModel.selvoLiaLiveData.courseId!!
                bundle.moduleId = viewModel.selvoLiaLiveData.moduleId!!
                bundle.sectionId = viewModel.selvoLiaLiveData.sectionId
                bundle.isSkillCourse = isSkillCourse
                AnalyticsTracker.post(Pair(requireContext(), bundle))
            }
            ProgressTags.getVideoClassTag() -> {
                val bundle: CourseVideoActivityParams = CourseVideoActivityParams()
                bundle.courseId = viewModel.selvoLiaLiveData.courseId!!
                bundle.moduleId = viewModel.selvoLiaLiveData.moduleId!!
                bundle.sectionId = viewModel.selvoLiaLiveData.sectionId
                bundle.isSkillCourse = isSkillCourse
                AnalyticsTracker.post(Pair(requireContext(), bundle))
            }
            // The notes bundle requires module name, module id, course name and course id to be
            // non-null. It also carries the module's active state.
            ProgressTags.getNotesTag() -> {
                val bundle = SymeVanActivityParams()
                bundle.moduleName = viewModel.selvoLiaLiveData.moduleName!!
                bundle.moduleId = viewModel.selvoLiaLiveData.moduleId!!
                bundle.courseName = viewModel.selvoLiaLiveData.courseName!!
                bundle.isModuleAvailable = viewModel.selvoLiaLiveData.isActive
                bundle.courseId = viewModel.selvoLiaLiveData.courseId!!
                AnalyticsTracker.post(Pair(requireContext(), bundle))
            }
            ProgressTags.getTestAnalysisTag() -> {
                val bundle = TestAnalysisActivityParams()
                bundle.moduleId = viewModel.selvoLiaLiveData.moduleId!!
                AnalyticsTracker.post(Pair(requireContext(), bundle))
            }
            // Attempt and unavailable tests post identical params; the module's active state is
            // what distinguishes them downstream.
            ProgressTags.getTestAttemptTag() -> {
                val bundle: TestQuestionsActivityParams = TestQuestionsActivityParams()
                bundle.courseId = viewModel.selvoLiaLiveData.courseId!!
                bundle.moduleId = viewModel.selvoLiaLiveData.moduleId!!
                bundle.screenName = "Live Courses Notes"
                bundle.isModuleAvailable = viewModel.selvoLiaLiveData.isActive
                bundle.isFromPremiumCourse = true
                AnalyticsTracker.post(Pair(requireContext(), bundle))
            }
            ProgressTags.getTestUnavailableTag() -> {
                val bundle: TestQuestionsActivityParams = TestQuestionsActivityParams()
                bundle.courseId = viewModel.selvoLiaLiveData.courseId!!
                bundle.moduleId = viewModel.selvoLiaLiveData.moduleId!!
                bundle.screenName = "Live Courses Notes"
                bundle.isModuleAvailable = viewModel.selvoLiaLiveData.isActive
                bundle.isFromPremiumCourse = true
                AnalyticsTracker.post(Pair(requireContext(), bundle))
            }
            // Only the analysis bundle defaults a missing module name to an empty string; the
            // others use !!.
            ProgressTags.getQuizAnalysisTag() -> {
                val bundle: DailyQuizAnalysisActivityParams = DailyQuizAnalysisActivityParams()
                bundle.courseId = viewModel.selvoLiaLiveData.courseId!!
                bundle.moduleId = viewModel.selvoLiaLiveData.moduleId!!
                bundle.screenName = "Live Courses"
                bundle.isFromPremiumCourse = true
                bundle.instanceFrom = "from_select_landing"
                bundle.moduleName = viewModel.selvoLiaLiveData.moduleName ?: ""
                AnalyticsTracker.post(Pair(requireContext(), bundle))
            }
            ProgressTags.getQuizAttemptTag() -> {
                val bundle = DailyQuizAttemptActivityParams()
                bundle.moduleId = viewModel.selvoLiaLiveData.moduleId!!
                bundle.courseId = viewModel.selvoLiaLiveData.courseId!!
                bundle.courseName = viewModel.selvoLiaLiveData.courseName!!
                bundle.screenName = "Quiz Analysis"
                bundle.isModuleAvailable = viewModel.selvoLiaLiveData.isActive
                bundle.isFromPremiumCourse = true
                bundle.instanceFrom = "from_select_landing"
                AnalyticsTracker.post(Pair(requireContext(), bundle))
            }
            // Unlike the attempt branch, this one carries secondCourseId and no course name.
            ProgressTags.getQuizUnavailableTag() -> {
                val bundle: DailyQuizAttemptActivityParams = DailyQuizAttemptActivityParams()
                bundle.moduleId = viewModel.selvoLiaLiveData.moduleId!!
                bundle.courseId = viewModel.selvoLiaLiveData.courseId!!
                bundle.screenName = "Quiz Analysis"
                bundle.isModuleAvailable = viewModel.selvoLiaLiveData.isActive
                bundle.secondCourseId = viewModel.selvoLiaLiveData.secondCourseId
                bundle.isFromPremiumCourse = true
                AnalyticsTracker.post(Pair(requireContext(), bundle))
            }
            // The practice and practice-module tags both take the same practice path.
            ProgressTags.getPracticeTag() -> {
                onCytaNoModuleClicked(viewModel.selvoLiaLiveData)
            }
            ProgressTags.getPracticeModuleTag() -> {
                onCytaNoModuleClicked(viewModel.selvoLiaLiveData)
            }
            ProgressTags.getEnrollTag() -> {
            }
            ProgressTags.getLessonTag() -> {
                val bundle: LessonExploreActivityParams = LessonExploreActivityParams()
                bundle.moduleId = viewModel.selvoLiaLiveData.moduleId!!
                bundle.courseId = viewModel.selvoLiaLiveData.courseId!!
                bundle.isSkillCourse = isSkillCourse
                AnalyticsTracker.post(Pair(requireContext(), bundle))
            }
        }
        // Sent for every click, whatever the tag. toString turns a null course or module name into
        // the text "null".
        val clickDetails = createChatMessageDetails(
        courseIdNew,
        viewModel.selvoLiaLiveData.courseName.toString(),
            "SkillCourseInternal",
            viewModel.selvoLiaLiveData.moduleName.toString()
        )
        AnalyticsRouter.trackEvent(UserClickEvent(clickDetails), context)
    }

    /**
     * Example: course c1 and screen SkillCourseInternal give the thread id SelectCourseGlobal~c1
     * and the message id SkillCourseInternal~c1. The screen name is placed in attachmentUrl.
     */
    private fun createChatMessageDetails(
        courseId: String,
        courseName: String,
        screen: String,
        moduleName: String
    ): ChatMessageDetails {
        val details = ChatMessageDetails()
        details.chatId = "SelectCourseGlobal"
        details.threadId = "SelectCourseGlobal~$courseId"
        details.recipientName = moduleName
        details.attachmentUrl = screen
        details.messageId = "$screen~$courseId"
        return details
    }


    /**
     * Changes the received bundle in place to set the skill flag before posting it.
     */
    private fun openLessonSubModule(bundle: LessonSubModuleClickedBundle) {
        bundle.isSkillCourse = isSkillCourse
        AnalyticsTracker.post(Pair(requireContext(), bundle))
    }

    /**
     * The opposite of setupIntercomForSkill: hides the launcher and clears the opened flag, but
     * only when analytics were enabled at construction.
     */
    private fun onPauseCleanup() {
        if (analyticsEnabled) {
            Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
            AppPrefs.setIntercomChatOpened(false)
        }
    }
    override fun onPause() {
        super.onPause()
        onPauseCleanup()
    }
    /**
     * Inflates without attaching to the container. setHasOptionsMenu makes the menu callbacks
     * below run.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.select.R.layout.testbook_select_fragment,
            container,
            false
        )
        setHasOptionsMenu(true)
        return binding.root
    }
    /**
     * After a module click, only the live-coaching card for that course is refreshed. Otherwise
     * courses and notifications are refreshed, and once a list has loaded, lessons and the super
     * group are too.
     */
    override fun onResume() {
        super.onResume()
        setupIntercomForSkill()
        if (secondCourseId != "") {
            viewModel.refreshLiveCoaching(secondCourseId)
        } else {
            viewModel.refreshCourses()
            viewModel.fetchNotificationCount()
            if (listLoaded) {
                viewModel.refreshLessons()
                // With empty display items, the flag is reset so the next merge inserts the
                // section label again.
                if (viewModel.getDisplayItems().isNullOrEmpty()) {
                    hasSectionLabel = false
                }
                refreshSuperGroup()
            }
        }

    }
    /**
     * Setting null and then the previous value makes LiveData dispatch twice. The null is ignored
     * by setSuperGroupCategory and the second dispatch reapplies the category. With no group
     * selected, non-empty display items are republished instead.
     */
    fun refreshSuperGroup() {
        if (viewModel == null) return

        if (viewModel.selectedSuperGroup.value != null) {
            val previousSuperGroup = viewModel.selectedSuperGroup.value
            viewModel.selectedSuperGroup.setValue(null)
            viewModel.selectedSuperGroup.setValue(previousSuperGroup)
        } else {
            if (!viewModel.getDisplayItems().isNullOrEmpty()) {
                viewModel.publishDisplayItems(viewModel.getDisplayItems())
            }
        }
    }

    /**
     * The shared preferences are cleared before the view goes away, so a saved module id survives
     * only while a view exists.
     */
    override fun onDestroyView() {
        clearSessionPref()
        super.onDestroyView()
    }

    /**
     * EventBus finds the onEventMainThread methods by name and calls them on the main thread.
     * Registering in onStart and unregistering in onStop keeps each registration balanced.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        setupIntercomForSkill()
    }

    fun onEventMainThread(eventAttributes: SkillExploreActivityAttributes) {
        AnalyticsRouter.trackEvent(SkillExploreActivityEvent(eventAttributes), context)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Clears the adapter and reloads from the first batch. The spinner is stopped right away
     * instead of waiting for the load to finish.
     */
    private fun setupSwipeRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            adapter.submitList(null)
            loadInitialPage()
            binding.refreshLayout.isRefreshing = false
        }
    }

    /**
     * The notification icon must be a LayerDrawable or the cast throws. The badge is always built
     * with reset true, and tapping the action view posts empty params.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        this.menu = menu
        inflater.inflate(
            com.dornerio.tbapp.ui.R.menu.dashboard_menu_item,
            menu
        )
        val item = menu.findItem(com.dornerio.tbapp.ui.R.id.action_notifications)
        if (item != null) {
            val myCount = item.icon as LayerDrawable
            activity?.let { setBadgeCount(it, myCount, unseenCount, true) }
            item.actionView?.setOnClickListener {
                val params = EmptyActivityParams()
                AnalyticsTracker.post(Pair(requireContext(), params))
            }
        }
    }

    /**
     * Runs after invalidateOptionsMenu. For example, unseenCount 0 hides the count text, and 4
     * shows it as "4".
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val item: MenuItem? = menu.findItem(com.dornerio.tbapp.ui.R.id.action_notifications)
        if (item != null) {
            val countTv: TextView? =
                item.actionView?.findViewById(com.dornerio.tbapp.select.R.id.count_tv)
            if (unseenCount > 0) {
                countTv?.visibility = View.VISIBLE
                countTv?.text = unseenCount.toString()
            } else {
                countTv?.visibility = View.GONE
            }
        }
    }
}

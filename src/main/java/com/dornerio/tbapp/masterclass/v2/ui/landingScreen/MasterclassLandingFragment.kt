/*
 * Hosts the masterclass landing Compose screen and links it to two view models: a fragment-scoped
 * one for lessons, group tags, enrollment and analytics, and an activity-scoped shared one for the
 * list of groupings and the tag picked in the selection sheet. View models are created in
 * onAttach. onCreateView reads the date, seeds the shared groupings from the arguments and
 * registers LiveData observers, and setupCompose copies the arguments into fields. Observers turn
 * loaded tags, tag choices, enrollment results, analytics attribute objects, errors and toasts
 * into handler calls. A lesson tap either opens a YouTube link in an external app or starts the
 * masterclass module with a bundle built from the lesson.
 */
package com.dornerio.tbapp.masterclass.v2.ui.landingScreen

import app.analytics.AccountRecord
import app.analytics.QuadEventAttributes
import app.analytics.events.BannerTrackingEvent
import app.analytics.events.AnalyticsEvent
import app.analytics.events.CustomPageViewEvent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterClassVideoStartedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterclassSeriesJoinedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterclassSeriesUnjoinedEventAttributes
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.masterclass.v2.ui.selectionBottomSheet.MasterclassGroupingTagSelectionBottomSheet
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.GroupingTagSelectionBundle
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.resource_module.R
import com.dornerio.ui_kit.base.BaseComposeFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import masterclass.landing.MasterclassLandingScreen
import masterclass.landing2.MasterclassLandingSharedViewModel
import masterclass.landing2.MasterclassLandingViewModel
import livedata.nonNull
import app.ui3.Event
import analytics.masterclass.MasterclassExploreActivityEventAttributes
import analytics.masterclass.MasterclassGroupingChangedEventAttributes
import analytics.masterclass.MasterclassLandingEvent
import app.analytics.events3.MasterclassExploreActivityEvent
import app.analytics.events3.MasterclassGroupTagChangedEvent
import masterclassevents.MasterclassLandingEventAttributes
import app.analytics.events3.MasterclassSeriesJoinedEvent
import app.analytics.events3.MasterclassSeriesUnjoinedEvent
import app.analytics.events3.MasterclassVideoStartedEvent
import app.masterclass.MasterclassBundle
import app.masterclass.MasterclassBundleLiveClass
import app.masterclass.MasterclassModule
import app.masterclass.schedule.MasterclassScheduleHelper
import app.ui3.PackageChecker
import app.prefs.AppPrefs
import app.paging.ViewModelFactory
import java.util.Date

class MasterclassLandingFragment : BaseComposeFragment() {

    /**
     * Assigned in onAttach, so it is ready before onCreateView registers observers.
     */
    private lateinit var viewModel: MasterclassLandingViewModel
    /**
     * Only assigned when the fragment has an activity at attach time; any access before that
     * throws because the property is lateinit.
     */
    private lateinit var masterclassLandingSharedViewModel: MasterclassLandingSharedViewModel
    /**
     * Kept so that a sheet that is already added or visible is not shown a second time.
     */
    private var groupingTagBottomSheet: MasterclassGroupingTagSelectionBottomSheet? = null

    private var withMySeries: Boolean = false
    private var selectedDate: String? = null
    private var selectedDateValue: Date? = null
    private var groupList: ArrayList<MasterclassGroupingTag>? = null
    /**
     * Stays null until setupCompose runs; renderContent treats null as false.
     */
    private var isFromDashboard: Boolean? = null
    /**
     * Makes sure trackGroupTagClick fires only for the first non-empty tag list.
     */
    private var initialLoadDone: Boolean = false
    /**
     * Lets onResume skip the refetch on the first resume, when the screen is loading anyway.
     */
    private var resumedOnce: Boolean = false
    /**
     * Set once the For You refresh has run, so later enrollment events do not repeat it.
     */
    private var mySeriesForYouHandled: Boolean = false
    /**
     * Set in onViewCreated when opened from search and cleared by the first non-empty tag load,
     * which then opens the tag sheet.
     */
    private var isSearchFlow: Boolean = false

    /**
     * An empty string means unset; an empty goalId selects the onViewCreated setup and sets
     * isSuper and isDalteVia to false in lesson bundles.
     */
    private var goalId: String = ""
    private var groupTagId: String = ""
    private var openedFrom: String = ""

    // function to return newInstance of fragment with bundle
    companion object {
        /**
         * Writes isFromDashboard into the caller's bundle itself and uses that same bundle as the
         * arguments.
         */
        fun newInstance(
            bundle: Bundle,
            isFromDashboard: Boolean = false,
        ): MasterclassLandingFragment {
            val fragment = MasterclassLandingFragment()
            fragment.arguments = bundle.apply {
                putBoolean("isFromDashboard", isFromDashboard)
            }
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModels()
    }

    /**
     * The lesson view model is tied to this fragment, while the shared one is tied to the
     * activity, so other fragments in the same activity get the same groupings and selection.
     */
    private fun initViewModels() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                MasterclassLandingViewModel::class,
                LandingPresenterInitializer,
            ),
        ).get(MasterclassLandingViewModel::class.java)

        activity?.let {
            masterclassLandingSharedViewModel = ViewModelProvider(
                it,
                ViewModelFactory(
                    MasterclassLandingSharedViewModel::class,
                    LandingFragmentViewModelInitializer,
                ),
            ).get(MasterclassLandingSharedViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This runs before setupCompose has read the arguments, so the date is taken from the
        // arguments directly; when it is missing or empty renderContent falls back to today's date.
        selectedDateValue = arguments?.getString("selectedDate", "")?.takeIf { it.isNotEmpty() }?.let {
            // Only a non-empty date string is parsed; otherwise selectedDateValue stays null.
            MasterclassScheduleHelper.parseScheduleDate(it)
        }
        configureToolbar()
        // Runs before setupCompose fills groupTagId, so the selection passed to setGroupings here
        // may still be empty.
        restoreGroupList()
        observeViewModels()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun setupCompose() {
        arguments?.let {
            goalId = it.getString("goalID", "")
            groupTagId = it.getString("groupTagID", "")
            withMySeries = it.getBoolean("withMySeries", false)
            selectedDate = it.getString("selectedDate", "")
            openedFrom = it.getString("openedFrom", "")
            isFromDashboard = it.getBoolean("isFromDashboard", false)
            groupList = it.getParcelableArrayList("groupList")
        }

        updateGroupTagId()
    }

    /**
     * Seeds the shared groupings only when the shared view model has none, so a list it already
     * holds is not overwritten by the copy in the arguments.
     */
    private fun restoreGroupList() {
        arguments?.getParcelableArrayList<MasterclassGroupingTag>("groupList")?.let { restoredList ->
            if (restoredList.isNotEmpty() && masterclassLandingSharedViewModel.groupings.isNullOrEmpty()) {
                masterclassLandingSharedViewModel.setGroupings(restoredList, groupTagId)
            }
        }
    }

    private fun configureToolbar() {
        (activity as? BaseActivity)?.setToolBarTitle("", "")
    }

    /**
     * Observers are bound to the view lifecycle; nonNull drops null emissions for tag selection
     * and enrollment before the handlers see them.
     */
    private fun observeViewModels() {
        viewModel.groupTags.observe(viewLifecycleOwner, ::onGroupingTagsLoaded)
        masterclassLandingSharedViewModel.tagSelection.nonNull().observe(viewLifecycleOwner, ::onGroupingTagSelected)
        viewModel.enrollEvent.nonNull().observe(viewLifecycleOwner, ::onForYouSessionChanged)
        viewModel.getAttributesEvent().observe(viewLifecycleOwner, ::onEventAttributes)
        viewModel.errorType.observe(viewLifecycleOwner, ::showErrorToast)
        viewModel.toastMessage.observe(viewLifecycleOwner, ::showJoinToast)
    }

    /**
     * Lessons are reloaded only on later resumes, using the selected tag id or, when that is
     * missing or empty, the view model's current id; a page visit is posted on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (resumedOnce) {
            viewModel.fetchLessonsByDateAndGroupTag(
                viewModel.getSelectedGroupTag().value?.id?.takeIf { it.isNotEmpty() }
                    ?: viewModel.getCurrentGroupTagId(), goalId,
            )
        }
        resumedOnce = true
        viewModel.postPageVisited("Daily Timeline Page", "", groupTagId)
    }

    /**
     * Null or empty lists are ignored. The selection passed to the shared view model is the
     * currently selected tag, falling back to groupTagId. If groupTagId is still empty, the first
     * tag's id becomes the fragment's tag.
     */
    private fun onGroupingTagsLoaded(list: List<MasterclassGroupingTag>?) {
        if (!list.isNullOrEmpty()) {
            masterclassLandingSharedViewModel.setGroupings(
                list,
                viewModel.getSelectedGroupTag().value?.id ?: groupTagId,
            )
            updateGroupTagId(list.getOrNull(0)?.id)
            if (isSearchFlow) {
                isSearchFlow = false
                // false preselects groupTagId in the sheet instead of the view model's selected
                // tag.
                showGroupingTagBottomSheet(false)
            }
            if (!initialLoadDone) {
                initialLoadDone = true
                viewModel.trackGroupTagClick(groupTagId, openedFrom)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only without a goal: the shared groupings are copied into the lesson view model,
        // the user is enrolled in the primary goal of the tag whose id equals groupTagId, and that
        // tag is selected.
        if (goalId.isEmpty()) {
            masterclassLandingSharedViewModel.groupings?.let {
                viewModel.setGroupTagsAndSelection(it, groupTagId)
            }
            viewModel.groupTagId = groupTagId
            masterclassLandingSharedViewModel.groupings
                ?.find { it.id == groupTagId }
                ?.let { viewModel.enrollUserInGoal(it.primaryGoal?._id) }
            viewModel.selectGroupTag(groupTagId, false)
            updateSearchFlow()
        }
    }

    @Composable
    override fun renderContent() {
        // With no parsed date argument the screen opens on the current date.
        MasterclassLandingScreen(
            viewModel = viewModel,
            masterclassLandingSharedViewModel = masterclassLandingSharedViewModel,
            isFromDashboard = isFromDashboard ?: false,
            groupId = groupTagId,
            goalId = goalId,
            withMySeries = withMySeries,
            selectedDate = selectedDateValue ?: Date(),
            onCloseButtonClicked = {
                activity?.onBackPressed()
            },
            showGroupingTagSelection = {
                showGroupingTagBottomSheet()
            },
            onDeeplink = { deeplinkParams ->
                context?.apply {
                    MasterclassModule.initMasterclassModule(this to deeplinkParams)
                }
            },
            onLessonClick = { lessonItem ->
                viewModel.trackCategoryClick("cardClicked", groupTagId)

                var openYoutubeVideoResult: Boolean? = null
                val liveClassStatus = lessonItem.isLiveAsPerLessonSchedule() ||
                        (lessonItem.isVideoModuleLive) ||
                        (MasterclassScheduleHelper.isTimePast(lessonItem.startTime ?: "") == true && !lessonItem.videoID.isNullOrEmpty())

                if (liveClassStatus && lessonItem.isYoutubeVideo) {
                    // Only live YouTube lessons with a link try the external player; every other
                    // tap falls through to the masterclass module below.
                    if (!lessonItem.ytVideoLink.isNullOrEmpty()) {
                        try {
                            viewModel.trackLessonStarted(lessonItem)

                            val link = NetworkUtils2.ensureHttps(lessonItem.ytVideoLink)
                            // The intent is pinned to the YouTube app only when that package is
                            // enabled; otherwise any handler of the link can open it.
                            val isPackageAvailable = activity?.let { PackageChecker.isPackageEnabled(it, "com.google.android.youtube") } ?: false
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                            if (isPackageAvailable) {
                                intent.setPackage("com.google.android.youtube")
                            }
                            // Set before startActivity, so a throw from startActivity is caught
                            // and sets false, which lets the module fallback below run.
                            openYoutubeVideoResult = true
                            startActivity(intent)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            openYoutubeVideoResult = false
                        }
                    }
                }

                val args = if (liveClassStatus) {
                    MasterclassBundleLiveClass(
                        lessonId = lessonItem.lessonId ?: "",
                        videoId = lessonItem.videoID ?: "",
                        masterclassId = lessonItem.mcSeriesId ?: "",
                        masterclassName = lessonItem.mcSeriesName ?: "",
                        pitchCid = lessonItem.pitchCID,
                        isNotEnrolled = lessonItem.isSeriesEnrolledByUser == false,
                        isSuper = goalId.isNotEmpty(),
                        goalId = goalId,
                        groupTagID = viewModel.getSelectedGroupTag().value?.id,
                        groupTag = viewModel.getSelectedGroupTag().value?.title,
                        openedFrom = "Daily Timeline",
                    )
                } else {
                    MasterclassBundle(
                        lessonId = lessonItem.lessonId ?: "",
                        videoId = lessonItem.videoID ?: "",
                        masterclassId = lessonItem.mcSeriesId ?: "",
                        masterclassName = lessonItem.mcSeriesName ?: "",
                        pitchCid = lessonItem.pitchCID,
                        goalId = goalId,
                        isDalteVia = goalId.isNotEmpty(),
                        groupTagID = viewModel.getSelectedGroupTag().value?.id,
                        groupTag = viewModel.getSelectedGroupTag().value?.title,
                        isEnrolled = lessonItem.isSeriesEnrolledByUser,
                    )
                }

                if (openYoutubeVideoResult != true) {
                    context?.apply {
                        MasterclassModule.initMasterclassModule(this to args)
                    }
                }
            },
            onGroupTagSelected = { selectedGroupingTag ->
                masterclassLandingSharedViewModel.selectGroupingTag(selectedGroupingTag)
            },
        )
    }

    /**
     * Does nothing while a sheet is already added or visible. With shouldSelectTagId the sheet
     * preselects the view model's selected tag, otherwise groupTagId; the groupings are copied
     * into a new mutable list.
     */
    private fun showGroupingTagBottomSheet(shouldSelectTagId: Boolean = true) {
        if (groupingTagBottomSheet?.isAdded == true || groupingTagBottomSheet?.isVisible == true) return
        groupingTagBottomSheet = null
        groupingTagBottomSheet = MasterclassGroupingTagSelectionBottomSheet
            .newInstance(
                groupingTagSelectionBundle =
                GroupingTagSelectionBundle(
                    listOfGroupingTags = masterclassLandingSharedViewModel.groupings?.toMutableList(),
                    selectedSuperGroupID =
                    if (shouldSelectTagId) {
                        viewModel.getSelectedGroupTag().value?.id ?: ""
                    } else {
                        groupTagId
                    },
                ),
            )
        groupingTagBottomSheet?.show(childFragmentManager, "MasterclassGroupingTagSelectionBottomSheet")
    }

    /**
     * Re-selecting the current super group is ignored. Otherwise lessons and banners are loaded
     * for the new tag, the user is enrolled in that tag's primary goal when it has one, and the
     * super group id is stored last so a repeated emission of the same tag is ignored.
     */
    private fun onGroupingTagSelected(tag: MasterclassGroupingTag) {
        if (tag.id != masterclassLandingSharedViewModel.selectedSuperGroupId) {
            viewModel.updateLessonCount(true)
            viewModel.trackGroupTagSelected(tag.id)
            // This is the fragment's goalId field; the local goalId below only shadows it from the
            // next line on.
            viewModel.fetchLessonsByDateAndGroupTag(tag.id, goalId, null)
            viewModel.loadAppBanners(tag.id)
            val goalId = tag.primaryGoal?._id
            if (goalId.isNullOrEmpty().not()) {
                viewModel.enrollUserInGoal(tag.primaryGoal?._id)
            }

            viewModel.selectGroupTag(tag.id)
            masterclassLandingSharedViewModel.setSuperGroupId(tag.id)
        }
    }

    private fun updateSearchFlow() {
        isSearchFlow = openedFrom == "Search Fragment"
    }

    // Falls back to the view model's tag, then the passed group list, then the shared groupings
    private fun updateGroupTagId(topDashBoardGroupTagId: String? = null) {
        if (groupTagId.isEmpty()) {
            // The first non-empty value wins, for example an empty argument with current id "" and
            // groupList [A, B] gives A's id. Once groupTagId is non-empty it is never replaced
            // here.
            groupTagId =
                topDashBoardGroupTagId.takeUnless { it.isNullOrEmpty() }
                    ?: viewModel.getCurrentGroupTagId().ifEmpty {
                        if (!groupList.isNullOrEmpty()) {
                            groupList?.getOrNull(0)?.id.orEmpty()
                        } else if (!masterclassLandingSharedViewModel.groupings.isNullOrEmpty()) {
                            masterclassLandingSharedViewModel.groupings?.getOrNull(0)?.id.orEmpty()
                        } else {
                            ""
                        }
                    }
        }
    }

    /**
     * The refresh runs only when the value read through contentIfNotHandled is true, it has not
     * run before, and the selected tag's title contains "For You".
     */
    private fun onForYouSessionChanged(event: Event<Boolean>?) {
        if (event != null) {
            val isEnrolled = event.contentIfNotHandled
            if (isEnrolled == true && !mySeriesForYouHandled && masterclassLandingSharedViewModel.selectedGroupingTag.value?.title?.contains("For You") == true) {
                setMySeriesOnForYou()
            }
        }
    }

    /**
     * Returns early, leaving the handled flag false, when enrolled series are below the remote
     * minimum. With a session threshold of 3 and a session count of 2, it waits one second,
     * refreshes, and moves the page to 2. With a count of 5, it only refreshes.
     */
    private fun setMySeriesOnForYou() {
        lifecycleScope.launch {
            val fbMySeriesForYouSessionCount = AppRemoteConfig.getInstance().fbMySeriesForYouSessionCount
            val fbForYouMinEnrolledSeriesCount = AppRemoteConfig.getInstance().fbForYouMinEnrolledSeriesCount
            val dlcForYouSessionCount = AppPrefs.getDlcForYouSessionCount()
            val enrolledCount = viewModel.getEnrolledCount().value ?: 0

            if (enrolledCount < fbForYouMinEnrolledSeriesCount) {
                return@launch
            }

            if (dlcForYouSessionCount <= fbMySeriesForYouSessionCount) {
                delay(1000)
            }
            viewModel.setLoading(true)
            viewModel.refreshLessonLists()
            mySeriesForYouHandled = true
            if (dlcForYouSessionCount <= fbMySeriesForYouSessionCount) {
                viewModel.onPageChanged(dlcForYouSessionCount)
            }
        }
    }

    /**
     * Maps each attribute type to its analytics event; AccountRecord is sent as a banner
     * impression, and types not listed are dropped.
     */
    private fun onEventAttributes(event: Any?) {
        when (event) {
            is MasterclassSeriesJoinedEventAttributes -> trackEvent(MasterclassSeriesJoinedEvent(event))
            is MasterclassSeriesUnjoinedEventAttributes -> trackEvent(MasterclassSeriesUnjoinedEvent(event))
            is QuadEventAttributes -> trackEvent(CustomPageViewEvent(event))
            is MasterclassGroupingChangedEventAttributes -> trackEvent(MasterclassGroupTagChangedEvent(event))
            is AccountRecord -> trackEvent(BannerTrackingEvent(event, "banner_impression"))
            is MasterClassVideoStartedEventAttributes -> trackEvent(MasterclassVideoStartedEvent(event))
            is MasterclassLandingEventAttributes -> trackEvent(MasterclassLandingEvent(event))
            is MasterclassExploreActivityEventAttributes -> trackEvent(MasterclassExploreActivityEvent(event))
        }
    }

    /**
     * Null and any other error kind show nothing.
     */
    private fun showErrorToast(errorType: MasterclassScheduleHelper.ErrorKind?) {
        when (errorType) {
            MasterclassScheduleHelper.ErrorKind.NO_CONNECTION -> {
                ToastUtils.showLongToast(
                    context,
                    getString(R.string.no_internet_connection),
                )
            }
            MasterclassScheduleHelper.ErrorKind.API_ERROR -> {
                ToastUtils.showLongToast(
                    context,
                    getString(R.string.unexpected_error_occured),
                )
            }
            else -> {}
        }
    }

    /**
     * An empty or missing message shows nothing; otherwise the fixed join text is shown, not the
     * message itself.
     */
    private fun showJoinToast(event: Event<String>?) {
        val message = event?.contentIfNotHandled?.takeIf { it.isNotEmpty() }
        if (message != null) {
            ToastUtils.showShortToast(
                context,
                getString(R.string.masterclass_join_toast_msg),
            )
        }
    }

    /**
     * Events are dropped while the fragment has no context.
     */
    private fun trackEvent(event: AnalyticsEvent) {
        context?.let { AnalyticsRouter.trackEvent(event, it) }
    }
}

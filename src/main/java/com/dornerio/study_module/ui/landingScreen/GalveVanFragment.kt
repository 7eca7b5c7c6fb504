/*
 * Drives the study and practice landing screen. Groups are requested on every resume. Each value
 * of the selected group resets the list state and requests that group's landing data. A successful
 * landing result fills the StudyLandingAdapter and may schedule a TalneVik intro popup three
 * seconds later. Group lesson paging data arrives separately and is spliced around the first
 * GenericModel in viewModel.lessons. Between onStart and onStop, EventBus handlers let other
 * screens pick a group, refresh the category or retry. Loading, server error and no-network states
 * share one shimmer and two error containers, and their retry buttons request the groups again.
 */
package com.dornerio.study_module.ui.landingScreen

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.study_module.ui.group.GroupBottomSheetDialog
import com.dornerio.study_module.ui.group.allPractice.AllPracticeGroupsActivity
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.masterclass.ui.allSeries.AllMasterclassSeriesActivity
import com.dornerio.tbapp.models.velviRa.SelectExploreEvent
import com.dornerio.tbapp.models.events.EventExamSelection
import com.dornerio.tbapp.models.events.EventLessonExplore
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.masterclassmodule.GenericModel
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.galveVan.allPracticePage.RalraLioClickedEvent
import com.dornerio.tbapp.models.galveVan.bundle.OpenTalneVikSubscriptionActivityBundle
import com.dornerio.tbapp.models.galveVan.bundle.TalneVikIntroPopupBundle
import com.dornerio.tbapp.models.galveVan.request.LandingScreenRequest
import com.dornerio.tbapp.models.galveVan.request.SelectGroupRequest
import com.dornerio.tbapp.models.galveVan.response.Group
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.ui.R
import com.dornerio.study_module.R as StudyR
import com.dornerio.tbapp.resource_module.R as ResourceR
import study.databinding.GalveVanBinding
import app.analytics.events.CustomPageViewEvent
import app.analytics.events.PassEventInfo
import events.TitledEvent
import app.analytics.QuadEventAttributes
import app.analytics.TalneVikPopupActivityEventAttributes
import app.analytics.TitledEventAttributes
import app.bradelin.StudyLandingAdapter
import app.bradelin.SpacingItemDecoration
import app.bradelin.GalveVanViewModel
import androidx.paging.PagingData
import app.prefs.AppPrefs
import app.galvevan.search.GalveVanRepository
import app.paging.ViewModelFactory
import app.masterclass.SectionLabelName
import toast.ToastHelper
import de.greenrobot.event.EventBus
import dispatcher.AnalyticsDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException

class GalveVanFragment : BaseFragment() {

    /**
     * Set in onCreateView. Because it is lateinit, reading it before then throws.
     */
    lateinit var binding: GalveVanBinding

    lateinit var viewModel: GalveVanViewModel
    lateinit var adapter: StudyLandingAdapter

    /**
     * True once the explore header and the group-lessons item are in viewModel.lessons, so later
     * group-lessons emissions replace that item instead of inserting again. resetState clears it
     * for each new group.
     */
    private var hasInsertedHeader = false

    /* ============================ GROUP STATE ============================ */
    private var selectedGroup: Group? = null
    private var groupDialog: GroupBottomSheetDialog? = null
    private var introShown = false

    /**
     * Per fragment instance: once the intro popup has been dispatched, later landing results in
     * this instance do not schedule it again.
     */
    private var introPopupShown = false

    /**
     * Stays empty until a group is chosen, and an empty id is still sent as-is in the landing
     * request.
     */
    private var groupId: String = ""
    private var groupTitle: String = ""

    /**
     * Set only by newInstance or newPracticeOnlyInstance. When either flag is true, bindToolbar
     * writes the practice title and the group title into the activity toolbar.
     */
    var practiceMode = false
    var practiceOnly = false

    /**
     * Holds the latest group list from groupsResult, replaced whole on each success.
     */
    private var items = mutableListOf<Any>()

    companion object {
        private val CLASS_NAME: String = GalveVanFragment::class.java.name
        fun newInstance(practiceMode: Boolean): GalveVanFragment {
            return GalveVanFragment().also {
                it.practiceMode = practiceMode
            }
        }

        fun newPracticeOnlyInstance(): GalveVanFragment {
            return GalveVanFragment().also {
                it.practiceOnly = true
            }
        }

    }

    /* ======================================================
       LIFECYCLE
       ====================================================== */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root itself.
        binding =
            DataBindingUtil.inflate(inflater, StudyR.layout.study_tab_fragment, container, false)

        setHasOptionsMenu(true)
        return binding.root
    }

    /**
     * EventBus calls this on the main thread only while registered, between onStart and onStop. It
     * closes the group dialog if one is held and requests the groups again.
     */
    fun onEventMainThread(event: EventExamSelection.OnClose) {
        groupDialog?.dismiss()
        retry()
    }

    /**
     * Runs on every resume, not only the first, so the group list is requested again each time the
     * screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        bindToolbar()
        fetchStudyData()
        AnalyticsRouter.trackScreen(PassEventInfo("StudyPracticeExplore"), activity)
    }

    override fun onStart() {
        super.onStart()
        // registerSticky also delivers the latest sticky event of each subscribed type at once, so
        // such an event posted as sticky while stopped is still handled on start.
        EventBus.getDefault().registerSticky(this)

    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart, so no onEventMainThread handler runs while the fragment is stopped.
        EventBus.getDefault().unregister(this)

    }

    /**
     * Order matters: initViewModel must come before observeViewModel and setupRecyclerAdapter,
     * which read the lateinit viewModel. initNetworkContainer needs the root view, which getView
     * returns once onCreateView has returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindToolbar()
        initViewModel()
        observeViewModel()
        initViews()
        // The adapter is created after the observers are registered. LiveData delivers nothing
        // until the view lifecycle reaches STARTED, so the observers that touch the adapter never
        // run before it exists.
        setupRecyclerAdapter()
        initNetworkContainer()
    }

    /* ======================================================
       INIT
       ====================================================== */

    private fun initViewModel() {
        // ViewModelProvider asks the factory only when no GalveVanViewModel exists in this
        // fragment's store. After a configuration change the existing instance is returned and the
        // lambda does not run.
        val factory = ViewModelFactory(GalveVanViewModel::class) {
            GalveVanViewModel(
                GalveVanRepository(resources)
            )
        }

        viewModel = ViewModelProvider(this, factory)
            .get(GalveVanViewModel::class.java)
    }

    private fun initViews() {
        binding.tabRecyclerView.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

        binding.tabRecyclerView.addItemDecoration(
            SpacingItemDecoration(requireContext())
        )

        // With animations off, replacing the list or swapping the paging item redraws without
        // change animations.
        binding.tabRecyclerView.itemAnimator = null
    }


    private fun setupRecyclerAdapter() {

        adapter = StudyLandingAdapter(
            requireContext(),
            parentFragmentManager,
            viewModel,
            activity = requireActivity(),
            lifecycle,
            viewModel
        )

        binding.tabRecyclerView.adapter = adapter
    }

    /* ======================================================
       OBSERVERS
       ====================================================== */

    private fun observeViewModel() {

        viewModel.landingScreenResult.observe(viewLifecycleOwner) {
            TAG.plus("galveVanLandingScreenData: ${it}")

            handleLandingResult(it)
        }

        // A successful group list only replaces items. The loading and error states reuse the
        // landing screen's shimmer and error views.
        viewModel.groupsResult.observe(viewLifecycleOwner) {
            TAG.plus("groupDialogList: $it")
            handleGroupDialogResult(it)
        }

        // An error from selecting a group hides the shimmer and shows the error view with retry.
        viewModel.selectGroupResult.observe(viewLifecycleOwner) {
            when (it) {
                is RequestResult.Success -> {
                    // A successful selection requests the group list again, by the same path as
                    // onResume and retry.
                    fetchStudyData()
                }

                is RequestResult.Loading -> {
                    showLoading()
                }

                is RequestResult.Error -> {
                    handleError(it)
                }
            }
        }

        // Runs for each emitted value. A null value skips the field updates but still reloads the
        // landing screen for the previous groupId and title.
        viewModel.selectedGroupLiveData.observe(viewLifecycleOwner) {
            it?.let { group ->
                selectedGroup = group
                groupId = group.id ?: ""
                groupTitle = group.properties?.title ?: ""
                viewModel.setSelectedGroup(group)
                viewModel.setCurrentGroup(group)
            }


            // This must run before AppPrefs.setGalveVanGroup below, because it compares against
            // the previously stored title. For example, stored "A" and new title "B" tracks
            // subtitle "A" with title "B", then stores "B". Nothing is tracked while the stored
            // title is empty.
            if (groupTitle != AppPrefs.getGalveVanGroup() && AppPrefs.getGalveVanGroup() != "")
                trackGroupClick(AppPrefs.getGalveVanGroup())

            if (introShown.not()) {
                bindToolbar()
                introShown = false
            }
            // resetState must come before loadLandingScreen, so the new landing data starts from
            // an empty lessons list and the header is inserted again.
            resetState()
            loadLandingScreen()
            AppPrefs.setGalveVanGroup(groupTitle)
            AppPrefs.setGalveVanGroupId(groupId)
            trackLessonClick(groupTitle)

        }

        // Paging data for the group's lessons is spliced into viewModel.lessons only while
        // landingScreenResult has an active observer, that is, one whose owner is at least
        // STARTED. The returned list is not used.
        viewModel.groupLessons.observe(viewLifecycleOwner) { exploreHeader ->

            if (!viewModel.landingScreenResult.hasActiveObservers()) return@observe

            val currentList = viewModel.lessons
            insertAfterFirstGeneric(currentList, exploreHeader)
        }

        // resetState sets this to null, and bindSuperGroup ignores null, so only a real category
        // reaches the adapter.
        viewModel.mcSelectedCategory.observe(viewLifecycleOwner) { category ->
            bindSuperGroup(category)
        }
        viewModel.reminderResult.observe(viewLifecycleOwner) { result ->
            handleLessonResult(result)
        }

        // Every emission opens the practice groups screen, whatever its value.
        viewModel.popupShown.observe(viewLifecycleOwner) {
            openAllPracticeGroups()
        }
        viewModel.referrer.observe(viewLifecycleOwner) {
            openTalneVikSubscription(it)
        }
    }

    /* ======================================================
       STATE
       ====================================================== */

    private fun resetState() {
        viewModel.mcSelectedCategory.value = null
        // A fresh list replaces the old one. Together with the cleared flag below, this lets
        // insertAfterFirstGeneric insert its two items afresh for the new group.
        viewModel.lessons = mutableListOf<Any>()
        hasInsertedHeader = false
    }

    /* ======================================================
       HELPERS
       ====================================================== */


    private fun createExploreHeader(): SectionLabelName =
        SectionLabelName(
            heading = ResourceR.string.free_title,
            liveText = ResourceR.string.live_classes_title,
            viewAll = ResourceR.string.view_all,
            listener = {
                AllMasterclassSeriesActivity.start(requireContext(), viewModel.mcSelectedCategory.value?.id)
                EventBus.getDefault().post(SelectExploreEvent("MasterclassViewAll", "ViewAll"))
            }
        )

    /**
     * Edits viewModel.lessons in place, and the returned list is the copy of currentList made
     * before any edit. Example: [X, G, Y] with G the first GenericModel becomes [X, H, G, P, Y] on
     * the first call. The header goes at 1 and the paging data at 1+2, because the header pushed G
     * to 2. A later call finds G at 2 and replaces P at 3. With no GenericModel nothing changes
     * and the flag stays false.
     */
    private fun insertAfterFirstGeneric(
            currentList: List<Any>,
            exploreHeader: PagingData<Any>
        ): MutableList<Any> {

            val finalList = currentList.toMutableList()

            // Find index of first Generic
            val firstGenericIndex = viewModel.lessons.indexOfFirst {
                it is GenericModel<*>
            }

            if (firstGenericIndex == -1) {
                return finalList
            }

            if (!hasInsertedHeader) {

                // Insert header BEFORE Generic
                viewModel.lessons.add(firstGenericIndex, createExploreHeader())

                // Insert lesson AFTER Generic
                viewModel.lessons.add(firstGenericIndex+2, exploreHeader)

                hasInsertedHeader = true

            } else {

                // Replace the item after Generic
                viewModel.lessons[firstGenericIndex+1] = exploreHeader
            }

            return finalList
        }

    private fun loadLandingScreen() {
        // The list stays hidden until a landing result succeeds and hideLoading shows it again. An
        // error leaves it hidden.
        binding.tabRecyclerView.visibility = View.GONE
        val request = LandingScreenRequest(
            groupId = groupId
        )
        viewModel.getLandingScreenData(request)
    }

    /**
     * Example: groupTitle "Algebra" gives "Algebra", then a space and the drop-down string. An
     * empty title uses the group_dialog_title string instead.
     */
    private fun buildToolbarTitle(): String {
        val downChar = getString(ResourceR.string.unicode_drop_down)
        return if (groupTitle.isNullOrEmpty()) {
            "${getString(ResourceR.string.group_dialog_title)} $downChar"
        } else {
            "$groupTitle $downChar"
        }
    }

    private fun bindSuperGroup(superGroup: MCSuperGroup?) {
        if (superGroup != null)
            adapter.setCategory(superGroup)
    }

    /**
     * The host must be a BaseActivity, otherwise the cast throws ClassCastException. The titles
     * are written only in practice modes, but the click listeners are attached in every mode.
     * Views the activity lacks simply get no listener.
     */
    private fun bindToolbar() {
        if (activity == null) return
        if (practiceMode || practiceOnly)
            (activity as BaseActivity).setToolBarTitle(
                getString(ResourceR.string.practice),
                buildToolbarTitle()
            )

        (activity as BaseActivity).findViewById<TextView>(StudyR.id.toolbar_sub_title)
        val toolbartexts = (activity as BaseActivity).findViewById<LinearLayout>(StudyR.id.toolbar_texts)
        val linkView =
            (activity as BaseActivity).findViewById<TextView>(StudyR.id.toolbar_explore_all)

        linkView?.setOnClickListener {
            openAllPracticeGroups()
        }
        toolbartexts?.setOnClickListener {
            openAllPracticeGroups()
        }
    }

    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace is the caller of this method, so the reported class,
        // method and line are where getFileLineNo was invoked, here postServerError.
        val className = Throwable().stackTrace[1].className
        // Keeps only the part after the last dot, so "com.example.Foo" becomes "Foo".
        val classNameClear = className.substring(className.lastIndexOf(".") + 1)
        return classNameClear + "." + Throwable().stackTrace[1].methodName + "():" + Throwable()
            .stackTrace[1].lineNumber
    }

    /**
     * Requests only the group list. In this class the landing request is issued only from the
     * selectedGroupLiveData observer.
     */
    private fun fetchStudyData() {
        viewModel.loadGroups()
    }

    /**
     * The view is chosen by whether a network is available right now, not by the kind of
     * throwable. A timeout while online therefore shows the server error view and posts an error
     * event.
     */
    private fun handleError(result: RequestResult.Error<out Any>) {
        val throwable = result.throwable
        setShimmerVisible(false)
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    /**
     * Only this path posts an error event. onNetworkError shows its container without one.
     */
    private fun onServerError(throwable: Throwable) {
        binding.includeView.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.animateView(view?.findViewById<View>(R.id.empty_state_error_container))
        NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        ViewAnimationUtils.animateView(view?.findViewById<View>(R.id.empty_state_error_container))
        postServerError(throwable)
    }

    private fun postServerError(throwable: Throwable) {
        val errorEventAttributes = ErrorStateEventAttributes()
        errorEventAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        errorEventAttributes.errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
        errorEventAttributes.fileLineNo = getFileLineNo()
        errorEventAttributes.setConstantAttributes(requireContext())
        // The code and API are filled only for an HttpException. A null from either helper falls
        // back to -1 or an empty string.
        if (throwable is HttpException) {
            errorEventAttributes.errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
            errorEventAttributes.api = RetrofitErrorUtils.getApiUrl(throwable) ?: ""
        }
        postErrorEvent(errorEventAttributes, throwable)
    }

    private fun onNetworkError(throwable: Throwable) {
        binding.includeView.visibility = View.VISIBLE
        getView().let { view ->
            view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility =
                View.VISIBLE
            view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
            view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
            ViewAnimationUtils.animateView(view?.findViewById<View>(R.id.empty_state_no_network_container))
        }
    }

    /**
     * Both the no-network and error containers hold a view with id retry. Each one that is present
     * requests the group list again when clicked.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.findViewById<TextView?>(
            R.id.retry
        )?.setOnClickListener {
            retry()
        }
        view?.findViewById<View>(R.id.empty_state_error_container)?.findViewById<TextView?>(R.id.retry)
            ?.setOnClickListener {
                retry()
            }
    }

    private fun retry() {
        fetchStudyData()
    }

    /**
     * Swaps the list for the shimmer and hides both error containers. hideLoading does the reverse
     * and is called only after a successful landing load.
     */
    private fun showLoading() {
        binding.tabRecyclerView.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        setShimmerVisible(true)
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
    }

    private fun hideLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        setShimmerVisible(false)
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        binding.tabRecyclerView.visibility = View.VISIBLE
    }

    /**
     * Visibility and animation change together, so the shimmer animates only while it is visible.
     */
    private fun setShimmerVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.shimmerLayout.startShimmer()
        } else {
            binding.shimmerLayout.visibility = View.GONE
            binding.shimmerLayout.stopShimmer()
        }
    }

    private fun onLoadDataSuccess(list: List<Any>) {

        hideLoading()

        // The list is copied twice, so the adapter and selectCategoryFromData each get their own
        // list.
        adapter.submitList(list.toMutableList())
        viewModel.selectCategoryFromData(list.toMutableList())
        // If selectCategoryFromData has set a category, it is pushed to the adapter here directly
        // as well.
        viewModel.mcSelectedCategory.value?.let { adapter.setCategory(it) }

        // The TalneVik intro shows only when the user has no valid TalneVik, it has not shown in
        // this fragment instance, and the stored count is below the remote-config limit per
        // screen.
        val shouldShowTalneVikIntro =
            AppPrefs.isTalneVikValid()
                    .not() && introPopupShown.not() && AppPrefs.getTalneVikRalraLioIntroCount() < AppRemoteConfig.getInstance()
                .getTalneVikIntroPopupScreenWiseShowCount()
        // Example: TalneVik not valid, popup not yet shown, stored count 2 and remote limit 3, so
        // the popup is scheduled. With a stored count of 3 it is not.
        if (shouldShowTalneVikIntro) {
            // The coroutine is bound to the view lifecycle, so destroying the view during the
            // three-second delay cancels it and nothing is dispatched.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(3000)
                // Exceptions after the delay, such as requireContext on a detached fragment, are
                // logged instead of rethrown.
                try {
                    introPopupShown = true
                    viewModel.increaseTalneVikIntroPopupShownCountForRalraLio()
                    AnalyticsDispatcher.dispatch(
                        Pair(
                            requireContext(),
                            TalneVikIntroPopupBundle(
                                TalneVikPopupActivityEventAttributes.EventNames.ScreenNames().ralraLio
                            )
                        )
                    )
                } catch (e: Exception) {
                    Log.e("PasProIntroPopup", "WasCrashingPrevented")
                }
            }
        }
    }


    private fun onLessonSelected(it: Any?) {
        // A null result does nothing. A non-null result that is not a Lesson throws
        // ClassCastException at this cast.
        val lesson = it as Lesson?
        lesson?.let { response ->
            adapter.setLesson(response)
            // The toast shows only when reminderFlag is set, but the reminder event is tracked
            // either way.
            if (response.reminderFlag)
                ToastHelper().showToast(
                    requireContext(),
                    requireContext().getString(ResourceR.string.masterclass_join_toast_msg),
                    null
                )

            viewModel.trackReminderEvent(requireContext(), response)
        }
    }

    private fun openAllPracticeGroups() {
        AllPracticeGroupsActivity.start(requireContext())
    }

    private fun openTalneVikSubscription(referrer: String) {
        // An empty referrer defaults the destination to "ValnoVex", while the referrer sent
        // on is always "PracticeHome".
        val navigateTo =
            if (TextUtils.isEmpty(referrer)) "ValnoVex" else referrer
        AnalyticsDispatcher.dispatch(
            Pair(
                requireContext(),
                OpenTalneVikSubscriptionActivityBundle(
                    true,
                    referrer = "PracticeHome",
                    from = navigateTo
                )
            )
        )
    }

    /**
     * Passes false and no referrer, whereas openTalneVikSubscription passes true with a referrer.
     */
    fun openTalneVikPlans() {
        AnalyticsDispatcher.dispatch(
            Pair(
                requireContext(),
                OpenTalneVikSubscriptionActivityBundle(false)
            )
        )
    }

    private fun trackLessonClick(wName: String) {
        val event = QuadEventAttributes()
        event.plan = "StudyLessonGlobal"
        // Example: name "Physics" gives region "StudyLessonGlobal~Physics". An empty title still
        // tracks, with nothing after the tilde.
        event.region = "StudyLessonGlobal~$wName"
        AnalyticsRouter.trackEvent(CustomPageViewEvent(event), context)
    }

    private fun trackGroupClick(actionName: String) {
        val event = TitledEventAttributes()
        // The title is the newly chosen group, and the subtitle is the previously stored group
        // passed in.
        event.title = groupTitle
        event.subtitle = actionName
        AnalyticsRouter.trackEvent(TitledEvent(event), context)
    }

    private fun handleGroupDialogResult(it: RequestResult<out Any>) {
        if (it is RequestResult.Success) {
            // Success data must be a List, because the cast throws otherwise.
            replaceItems(it.data as List<Any>)
        } else if (it is RequestResult.Loading) {
            showLoading()
        } else if (it is RequestResult.Error) {
            handleError(it)
        }
    }

    /**
     * Loading shows nothing, and Error shows only a short toast, leaving the list as it is.
     */
    fun handleLessonResult(requestResult: RequestResult<Lesson>) {
        when (requestResult) {
            is RequestResult.Loading -> {
                // nothing to show while the reminder request runs
            }

            is RequestResult.Success -> {
                onLessonSelected(requestResult.data)
            }

            is RequestResult.Error -> {
                ToastUtils.showShortToast(
                    requireContext(),
                    getString(ResourceR.string.server_error)
                )
            }
        }
    }

    /**
     * Errors from the landing load hide the shimmer and show the error view with retry.
     */
    private fun handleLandingResult(it: RequestResult<out Any>) {
        if (it is RequestResult.Success) {
            // Success data must be a List, because the cast throws otherwise.
            onLoadDataSuccess(it.data as List<Any>)
        } else if (it is RequestResult.Loading) {
            showLoading()
        } else if (it is RequestResult.Error) {
            handleError(it)
        }
    }

    private fun replaceItems(data: List<Any>) {
        items.clear()
        items.addAll(data)
    }


    /* ======================================================
       EVENTS
       ====================================================== */
    fun onEventMainThread(event: EventLessonExplore.OnClose) {
        // Requests the groups again when the lesson explore flow reports closing.
        retry()
    }

    fun onEventMainThread(event: RalraLioClickedEvent) {
        // Both id and title must be non-blank, otherwise the event is ignored and no request is
        // sent. The toolbar updates at once, before the server answers. selectGroupResult then
        // shows loading and, on success, requests the groups again.
        if (!event.groupId.isBlank() && !event.groupTitle.isBlank()) {
            groupId = event.groupId
            groupTitle = event.groupTitle
            bindToolbar()
            viewModel.postUserSelectedGroup(SelectGroupRequest(groupId))
            groupDialog?.dismiss()
        }
    }

    fun onEventMainThread(refreshFragment: RefreshFragment) {
        // Setting null and then the old value runs the category observer twice. The null is
        // ignored and the old category is bound to the adapter again. If the value was already
        // null, nothing is bound.
        if (refreshFragment.enum == ClassToReload.SELECT_FRAGMENT) {
            val value = viewModel.mcSelectedCategory.value
            viewModel.mcSelectedCategory.apply {
                this.value = null
            }.value = value // will trigger observer
        }
    }
}

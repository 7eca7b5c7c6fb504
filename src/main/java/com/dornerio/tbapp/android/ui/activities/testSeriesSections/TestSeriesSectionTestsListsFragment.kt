/*
 * Shows one test series as a tabbed pager of section lists, with enroll and pass-purchase buttons.
 * Data comes from activity-scoped view models: the responses LiveData drives loading, error and
 * content states, and enrollResult drives the enroll flow. The first Success builds the title,
 * buttons and pager. Later Success values only re-evaluate the buttons for the current page.
 * testSeriesResponses tells the two cases apart. Payment events from EventBus and calls from
 * outside are forwarded to every SectionFragment page.
 */
package com.dornerio.tbapp.android.ui.activities.testSeriesSections

import com.dornerio.tbapp.base.utils.AppInfoUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.IntercomUserUpdater
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.TestSeriesExploreActivityEventAttributes
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.UiUtils.setThrottledClickListener
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base_pass.talnevik.TalneVikBottomSheet
import com.dornerio.tbapp.base_test_series.testSeriesSections.TestSeriesSectionsBundle
import com.dornerio.tbapp.base_test_series.testSeriesSections.sections.SectionFragment
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.testSeriesSections.TestSeriesSectionsResponses
import com.dornerio.tbapp.models.testSeriesSections.models.Section
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeriesEnrollResponse
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.payment.PaymentCompletion
import app.analytics.events.TestSeriesEnrolledEvent
import app.analytics.events.TestSeriesExploreActivityEvent
import app.analytics.PracticeSessionState
import app.databinding3.TabPagerBinding4
import app.testseries.binding.ProTagBaseBinding
import app.testseries.sections.ActivityViewModel
import app.testseries.sections.SectionsViewModelFactory
import app.testseries.sections.TestSeriesSectionsViewModel
import app.prefs.AppPrefs
import app.obredex.ui.BaseObreDexModule
import app.obredex.ui.FeatureToggle
import app.ui3.ToastUtils as TbToast
import ui.pager.FragmentManagerPagerAdapter
import io.intercom.android.sdk.UserAttributes
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import de.greenrobot.event.EventBus
import retrofit2.HttpException

/**
 * Must be built through newInstance, or be given arguments holding TEST_SERIES_BUNDLE_KEY, because
 * readArguments finishes the activity when that key is missing.
 */
class TestSeriesSectionTestsListsFragment : BaseFragment() {
    private val analyticsListener = BaseObreDexModule.application as? FeatureToggle
    /**
     * Read once when the fragment is constructed, so changes to the analytics setting later on do
     * not affect trackUserAttributes for this instance.
     */
    private val analyticsEnabled = AnalyticsConfig.isAnalyticsEnabled()

    private lateinit var binding: TabPagerBinding4
    private lateinit var testSeriesSectionsBundle: TestSeriesSectionsBundle
    /**
     * Tab to open once the pager is built. It defaults to 0 and is replaced only when the
     * arguments carry an Int under the section index key.
     */
    private var selectedTabPosition: Int = 0
    private var viewModel: TestSeriesSectionsViewModel? = null
    private var activityViewModel: ActivityViewModel? = null
    /**
     * Set by onEnrollClicked and cleared by handleEnrollSuccess. Enroll results are acted on only
     * while it is true, so a replayed LiveData value does not repeat the toast and analytics.
     */
    private var enrollPending: Boolean = false
    lateinit var pagerAdapter: FragmentManagerPagerAdapter
    /**
     * Assigned only when setupViewPager finds at least one test, so users check isInitialized
     * before iterating.
     */
    private lateinit var fragments: ArrayList<Fragment>
    private var sectionNames = ArrayList<String>()
    /**
     * Null means nothing has been shown yet in this view. handleSuccess uses that to choose
     * between the initial build and a refresh.
     */
    private var testSeriesResponses: TestSeriesSectionsResponses? = null
    private var talneVikBottomSheet: TalneVikBottomSheet? = null
    private var tbPassBottomSheet: TBPassBottomSheet? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.test_series_section_tests_lists_fragment,
            container,
            false
        )
        // Clearing on every view creation makes the next Success rebuild the pager, title and
        // buttons for the new view, even if the fragment instance survived.
        testSeriesResponses = null
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onCreateView, so binding and view exist when the network containers and click
        // listeners are wired.
        init()
    }

    private fun init() {
        // Arguments must be read first, because loadTestSeries and setupViewPager use
        // testSeriesSectionsBundle.
        readArguments()
        initViewModel()
        initViewModelObservers()
        initClickListeners()
        initNetworkContainer()
    }

    private fun initClickListeners() {
        binding.backImage.setThrottledClickListener { activity?.onBackPressed() }
    }

    private fun initNetworkContainer() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.apply {
            findViewById<TextView>(R.id.retry)?.setOnClickListener { refreshTestSeries() }
        }
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.apply {
            findViewById<TextView>(R.id.retry)?.setOnClickListener { refreshTestSeries() }
        }
    }

    private fun initViewModel() {
        // Both view models are scoped to the host activity, so other fragments in the same
        // activity share them. If activity is null both stay null, and every later viewModel?.
        // call does nothing.
        viewModel = activity?.let {
            ViewModelProvider(
                it,
                SectionsViewModelFactory(
                    requireActivity()
                )
            ).get(TestSeriesSectionsViewModel::class.java)
        }
        activityViewModel =
            activity?.let { ViewModelProviders.of(it).get(ActivityViewModel::class.java) }
    }

    private fun initViewModelObservers() {
        // Observers are tied to viewLifecycleOwner, so they stop with the view. LiveData delivers
        // its latest value when observed, so a recreated view gets the current result at once.
        viewModel?.responses?.observe(
            viewLifecycleOwner,
            { result ->
                if (result != null) handleResult(result)
            }
        )
        viewModel?.enrollResult?.observe(
            viewLifecycleOwner,
            { result ->
                if (result != null) handleEnrollResult(result)
            }
        )
    }

    private fun handleResult(result: RequestResult<Any>) {
        // Every result, including Loading and Error, is mirrored to the activity view model before
        // it is dispatched here, so activity-level observers see the same state.
        activityViewModel?.unlock?.value = result
        when (result) {
            is RequestResult.Loading -> showLoadingState()
            is RequestResult.Success -> handleSuccess(result)
            is RequestResult.Error -> handleError(result)
        }
    }

    private fun handleEnrollResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> onEnrollLoading()
            is RequestResult.Success -> handleEnrollSuccess(result)
            is RequestResult.Error -> showEnrollFailed()
        }
    }

    private fun handleSuccess(success: RequestResult.Success<*>) {
        // Example: the first Success after onCreateView finds testSeriesResponses null and builds
        // the pager. A Success replayed by reloadIfNeeded then finds it set and only refreshes the
        // buttons.
        if (testSeriesResponses == null) handleInitialSuccess(success) else handleRefreshSuccess(success)
    }

    /**
     * If the data is not a TestSeriesSectionsResponses, nothing is stored and the screen still
     * leaves the loading state through hideLoading.
     */
    private fun handleInitialSuccess(success: RequestResult.Success<*>) {
        (success.data as? TestSeriesSectionsResponses)?.let { data ->
            testSeriesResponses = data
            setupButtons()
            // Runs before setupViewPager assigns sections, so on a first build the pro check sees
            // whatever sections held before (null for a new instance) and falls to the non-pro
            // buttons.
            updateSectionUi()
            setTitleText()
            showLoading()
            setupViewPager(data)
            trackUserAttributes(data)
        }
        // Runs last whether or not the cast succeeded. It hides the progress and empty-state
        // containers and makes the pager visible.
        hideLoading()
    }

    private fun handleRefreshSuccess(success: RequestResult.Success<*>) {
        (success.data as? TestSeriesSectionsResponses)?.let {
            testSeriesResponses = it
            // Keeps the user on the current page and chooses buttons for that section. The pager,
            // tabs and title are not rebuilt on refresh.
            updateSectionUi(binding.pager.currentItem)
            showLoading()
        }
        hideLoading()
    }

    private fun showInvalidIdAndExit() {
        TbToast.showShortToast(requireContext(), "Invalid test series id")
        // Ends the host activity, because the screen cannot load anything without a test series
        // bundle.
        requireActivity().finish()
    }

    private fun handleError(error: RequestResult.Error<*>) {
        // With no data yet, the error takes over the screen as an empty state. Once content
        // exists, the error goes to onRefreshError and the shown sections stay in place.
        if (isDataMissing()) {
            handleErrorWithNetworkCheck(error)
        } else {
            onRefreshError(error)
        }
    }

    private fun onRefreshError(error: RequestResult.Error<*>) {
    }

    private fun handleErrorWithNetworkCheck(error: RequestResult.Error<*>) {
        val throwable = error.throwable
        // Connectivity is checked when the error arrives. With a network the failure is treated as
        // a server error, which is also reported to analytics. Without one only the no-network
        // state and toast are shown.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    private fun onEnrollLoading() {
    }

    /**
     * Shown for every enroll Error, whether or not enrollPending is set. enrollPending is not
     * cleared here.
     */
    private fun showEnrollFailed() {
        ToastUtils.showLongToast(
            context,
            getString(com.dornerio.tbapp.resource_module.R.string.enrollment_failed)
        )
    }

    private fun handleEnrollSuccess(success: RequestResult.Success<*>) {
        (success.data as? TestSeriesEnrollResponse)?.let {
            // Both conditions are needed. A response with success false is ignored, and so is a
            // stale success delivered when no enroll was started from this screen.
            if (it.success && enrollPending) {
                // Forced so the view model requests again instead of replaying the cached Success,
                // which would still show the user as not enrolled.
                refreshTestSeries(true)
                ToastUtils.showLongToast(
                    context,
                    getString(com.dornerio.tbapp.resource_module.R.string.enrollment_success)
                )
                // Tells the test series list screen, through EventBus, to reload so it shows the
                // new enrollment.
                EventBus.getDefault().post(RefreshFragment(ClassToReload.TEST_SERIES_FRAGMENT))
                sendPurchaseEvent()
                // Cleared last, so any later delivery of the same enroll result is ignored.
                enrollPending = false
            }
        }
    }

    private fun onServerError(throwable: Throwable) {
        // The error container is shown and the no-network and progress containers are hidden, so
        // only one state is visible. onNetworkError mirrors this with the two containers swapped.
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
        )
        TbToast.showToast(
            requireContext(),
            NetworkUtils2.getThrowableDetails(
                requireContext(),
                throwable
            )
        )
        // Only server errors reach analytics. onNetworkError shows a toast and does not post an
        // event.
        postServerError(throwable)
    }

    private fun onNetworkError(throwable: Throwable) {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
        )
        TbToast.showToast(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    private fun postServerError(throwable: Throwable) {
        ErrorStateEventAttributes().apply {
            screen = AnalyticsRouter.getCurrentScreenName()
            errorMsg =
                NetworkUtils2.getThrowableDetails(context, throwable)
            fileLineNo = getFileLineNo()
            setConstantAttributes(requireContext())
            // Only Retrofit HttpException carries an HTTP code and endpoint. Example: if
            // RetrofitErrorUtils finds no code, errorCode becomes -1 and api becomes an empty
            // string. Other throwables leave both unset.
            if (throwable is HttpException) {
                errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
                api = RetrofitErrorUtils.getApi(throwable) ?: ""
            }
        }.also { postErrorEvent(it, throwable) }
    }

    private fun sendPurchaseEvent() {
        // Does nothing when no data has been loaded. Otherwise it sends one
        // TestSeriesEnrolledEvent built from the test series details, pricing and pass flags in
        // AppPrefs.
        testSeriesResponses?.let { responses ->
            val testSeries = responses.testSeriesResponse.testSeries
            PracticeSessionState().apply {
                title = testSeries.details.name
                sourceId = testSeries.details.id
                attemptCount = testSeries.pricing.cost.toInt()
                sourceName = AppPrefs.getSelectedExam()
                subtitle = AppPrefs.getSelectedExam()
                description = AnalyticsRouter.getCurrentScreenName()
                isRefreshing = AppPrefs.isGlobalPassActive()
                isLoaded = AppPrefs.isGlobalPassValid()
                mode = "purchaseCard"
                isVisible = AppPrefs.isGlobalPassActive()
                isEnabled = AppPrefs.isGlobalPassValid()
                // True exactly when the cost converts to 0, so a free series is flagged separately
                // from a paid one.
                isSelected = testSeries.pricing.cost.toInt() == 0
                // When target, targetGroup or superGroup is present, the matching getters are
                // assumed to return non-null. A null there throws NullPointerException through the
                // !!. When a group is absent, both of its fields are sent as empty strings.
                if (testSeries.details.target != null) {
                    toScreen = testSeries.details.gettTargetIDString()!!
                    fromScreen = testSeries.details.gettTargetTitleString()!!
                } else {
                    toScreen = ""
                    fromScreen = ""
                }
                if (testSeries.details.targetGroup != null) {
                    buttonText = testSeries.details.gettTargetGroupIDString()!!
                    ctaText = testSeries.details.gettTargetGroupTitleString()!!
                } else {
                    buttonText = ""
                    ctaText = ""
                }
                if (testSeries.details.superGroup != null) {
                    topicName = testSeries.details.gettSuperGroupIDString()!!
                    sectionName = testSeries.details.gettSuperGroupTitleString()!!
                } else {
                    topicName = ""
                    sectionName = ""
                }
            }.also {
                AnalyticsRouter.trackEvent(TestSeriesEnrolledEvent(it), context)
            }
        }
    }

    private fun getFileLineNo(): String {
        // Index 0 of a new Throwable's trace is this method on any runtime, so index 1 is the
        // caller. When called from postServerError this yields
        // "TestSeriesSectionTestsListsFragment.postServerError():" followed by that caller's line
        // number.
        val fullClassName = Throwable().stackTrace[1].className
        // Keeps only the simple class name. Example: "a.b.FooFragment" becomes "FooFragment",
        // because lastIndexOf finds the final dot.
        val newLogTag = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)
        // Each Throwable is created inside this method, so index 1 refers to the same caller frame
        // in all three lookups.
        return newLogTag + "." + Throwable().stackTrace[1].methodName + "():" + Throwable()
            .stackTrace[1]
            .lineNumber
    }

    private fun showTalneVikBottomSheet(degreeBlock: String, testBlock: String, pageRef: String) {
        // Any earlier sheet is dismissed first, so at most one TalneVik sheet is held and shown at
        // a time.
        dismissTalneVikBottomSheet()
        // Arguments are remapped by name: degreeBlock becomes previousPageName, testBlock becomes
        // appliedFromComponent, and pageRef selects the UI type.
        talneVikBottomSheet = TalneVikBottomSheet.newInstance(
            talneVikUIType = pageRef, previousPageName = degreeBlock, appliedFromComponent = testBlock
        )
        talneVikBottomSheet?.show(childFragmentManager, "TalneVikBottomSheetFragment")
    }

    private fun dismissTalneVikBottomSheet() {
        if (talneVikBottomSheet != null && talneVikBottomSheet!!.isAdded) {
            // dismissAllowingStateLoss is used because this also runs from onStop, after state may
            // be saved, where a plain dismiss could throw.
            talneVikBottomSheet!!.dismissAllowingStateLoss()
        }
        talneVikBottomSheet = null
    }

    private fun handleGoalSubscription() {
        val details = viewModel?.getTestSeries()?.details
        // Nothing happens when the series has no purchaseInfo list. A null entry fails the type
        // check and is skipped by find.
        details?.purchaseInfo?.let { purchaseInfos ->
            val purchaseInfo = purchaseInfos.find { purchaseInfo ->
                purchaseInfo?.type == "goalSubs" && purchaseInfo.showInPitch == true
            }
            // A matching goalSubs entry without an id shows nothing. With no matching entry at
            // all, navigation to goal selection is published instead.
            if (purchaseInfo != null) {
                purchaseInfo.id?.let {
                    showTBPassBottomSheet(
                        it,
                        details.id,
                        details.name
                    )
                }
            } else {
                context?.let {
                    // The Triple carries the context, an empty extra string and the navigation
                    // target for BaseObreDexModule to route.
                    BaseObreDexModule.publishTriple(
                        Triple(
                            it,
                            "",
                            BaseObreDexModule.ObreDexNavTarget.START_GOAL_SELECTION_ACTIVITY
                        )
                    )
                }
            }
        }
    }

    private fun showTBPassBottomSheet(purchaseId: String, itemId: String?, itemName: String?) {
        // Positional bundle fields. Missing item id or name become empty strings, while purchaseId
        // is always the id from the matched purchase info.
        val bundle = TBPassBottomSheetBundle(
            "testSeriesPage",
            "Unlock All Testseries",
            false,
            "testPass",
            "",
            "",
            itemId ?: "",
            purchaseId,
            itemName ?: ""
        )
        val args = Bundle().apply {
            putParcelable(TBPassBottomSheet.getBundleKey(), bundle)
            // Passed as false, so the sheet is created without its open-dialog flag set.
            putBoolean(TBPassBottomSheet.getOpenDialogKey(), false)
        }
        tbPassBottomSheet = TBPassBottomSheet.newInstance(args)
        tbPassBottomSheet?.show(childFragmentManager, "TBPassBottomSheet")
    }

    private fun showInitialLoading() {
        showLoading()
    }

    private fun showLoadingWithData() {
        showLoading()
    }

    private fun showLoadingState() {
        // Both branches end in showLoading, so the pager is hidden and the progress container
        // shown for a refresh as well as the first load.
        if (isDataMissing()) showInitialLoading()
        else showLoadingWithData()
    }

    private fun refreshTestSeries(forcedRefresh: Boolean = false) {
        // Retry buttons call this with the default false, so a result the view model already holds
        // is replayed rather than requested again. Only the enroll success path forces a new
        // request.
        loadTestSeries(forcedRefresh)
    }

    private fun trackUserAttributes(data: TestSeriesSectionsResponses) {
        if (analyticsEnabled) {
            // Example: for a series named "Physics Mock", Intercom receives currentScreenName
            // "Test Series Individual - Physics Mock".
            UserAttributes.Builder()
                .withCustomAttribute(
                    "currentScreenName",
                    "Test Series Individual - {testSeriesName}".replace(
                        "{testSeriesName}",
                        data.testSeriesResponse.testSeries.details.name
                    )
                )
                .build().also {
                    IntercomUserUpdater.updateUser(it)
                }
        }
    }

    private fun loadTestSeries(forcedRefresh: Boolean = false) {
        // When not forced and the view model already holds any result, including Loading or Error,
        // that result is replayed through handleResult instead of starting a new request.
        if (forcedRefresh || viewModel?.responses?.value == null) {
            val bundle = testSeriesSectionsBundle
            viewModel?.loadTestSeries(bundle)
        } else viewModel?.responses?.value?.let(this::handleResult)
    }

    /**
     * Called from onResume. With no data shown it loads or replays. While a request is in flight
     * it waits. With a held Success it replays it, so handleRefreshSuccess re-evaluates buttons
     * against pass state that may have changed while paused. Any other case does nothing.
     */
    fun reloadIfNeeded() {
        val existingValue = viewModel?.responses?.value
        if (testSeriesResponses == null) loadTestSeries(false)
        else if (existingValue is RequestResult.Loading) return
        else if (existingValue is RequestResult.Success) loadTestSeries(false)
    }

    private fun setupEnrollButton() {
        // Missing data at any level counts as not enrolled.
        val enrolled =
            testSeriesResponses?.testSeriesResponse?.testSeries?.studentStats?.accessDetails?.enrolled ?: false
        // Not enrolled shows the action button with its click listener and hides logoImage.
        // Enrolled hides the button and shows logoImage.
        if (!enrolled) {
            binding.actionButton.setOnClickListener { onEnrollClicked() }
            binding.actionButton.visibility = View.VISIBLE
            setProgressVisible(false)
        } else {
            binding.actionButton.visibility = View.GONE
            setProgressVisible(true)
        }
    }

    private fun onEnrollClicked() {
        // Must be set before the request starts so that handleEnrollSuccess accepts the result.
        enrollPending = true
        // An empty id is sent when details are missing. The outcome arrives through the
        // enrollResult observer.
        enrollTestSeries(testSeriesResponses?.testSeriesResponse?.testSeries?.details?.id ?: "")
        // Positional attributes. The fixed "0", the empty string and the page name are sent as
        // they stand for every click.
        val attributes = TestSeriesExploreActivityEventAttributes(
            TestSeriesExploreActivityEventAttributes.Constants.EventNames.enrollInTestSeriesClickedEvent,
            testSeriesSectionsBundle.testSeriesId,
            testSeriesResponses?.testSeriesResponse?.testSeries?.details?.name ?: "",
            TestSeriesExploreActivityEventAttributes.Constants.PageNames.testSeriesPageName,
            "0",
            "",
            AppInfoUtils.getUserType()
        )
        AnalyticsRouter.trackEvent(TestSeriesExploreActivityEvent(attributes), context)
    }

    /**
     * Sections of the built pager, indexed like the tabs. updateSectionUi reads it to decide
     * whether the current section is pro, and it stays null until the first pager build.
     */
    private var sections: List<Section>? = null
    private fun setupViewPager(data: TestSeriesSectionsResponses) {
        val details = data.testSeriesResponse.testSeries.details
        // Pages are built only when the series has at least one free or paid test. Otherwise pager
        // and tabs are hidden and the divider is shown.
        if (details.freeTestCount + details.paidTestCount > 0) {
            binding.divider.visibility = View.GONE
            fragments = ArrayList()
            // Each section page receives the same flag: true once the student has attempted at
            // least one test.
            val progressTracking =
                data.testSeriesResponse.testSeries.studentStats.testsAttempted > 0
            sectionNames = ArrayList()

            val sectionList = data.testSeriesResponse.testSeries.details.sections
            sections = sectionList
            // sectionNames and fragments are filled in the same loop, so tab position n, page n
            // and sectionList[n] always refer to the same section.
            sectionList.forEachIndexed { index, section ->
                sectionNames.add(section.name)
                // Each page starts with filter "all", offset 0 and page size 20, plus the
                // student's selected branch or an empty string.
                val sectionBundle = SectionFragment.createBundle(
                    index,
                    testSeriesSectionsBundle.testSeriesId,
                    "all",
                    progressTracking,
                    0,
                    20,
                    data.testSeriesResponse.testSeries.studentStats.selectedBranch ?: ""
                )
                fragments.add(
                    SectionFragment.newInstance(
                        sectionBundle,
                        testSeriesSectionsBundle.isSuper,
                        testSeriesSectionsBundle.goalId,
                        testSeriesSectionsBundle.goalTitle
                    )
                )
            }
            // Keeps every other page alive. Example: 5 sections give a limit of 4. With one
            // section, 1 - 1 = 0 is not allowed by ViewPager2, so -1 (its default) is used.
            binding.pager.offscreenPageLimit =
                if (fragments.size - 1 <= 0) -1 else fragments.size - 1
            pagerAdapter = FragmentManagerPagerAdapter(childFragmentManager, this@TestSeriesSectionTestsListsFragment.lifecycle, fragments)
            binding.pager.adapter = pagerAdapter

            // Called once per tab when attached. Each tab gets a custom view carrying the section
            // name and a pro tag.
            TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
                val tabBinding = DataBindingUtil.inflate<ProTagBaseBinding>(
                    LayoutInflater.from(
                        context
                    ), com.dornerio.tbapp.test.R.layout.item_tab_with_pro_tag, null, false
                )
                // The pager starts on page 0, so only that tab starts with the heading colour. The
                // selection listener recolours tabs afterwards.
                val textColor = when {
                    position == 0 -> ThemeUtils.resolveAttributeValue(
                        context,
                        com.dornerio.tbapp.resource_module.R.attr.heading
                    )
                    else -> ThemeUtils.resolveAttributeValue(context, com.dornerio.tbapp.resource_module.R.attr.subtext)
                }
                tabBinding.titleText.text = sectionNames[position]
                tabBinding.titleText.setTextColor(textColor)
                tabBinding.titleText.text = sectionNames[position]
                // The pro tag container is shown only for sections flagged isPro true. Null or
                // false hides it.
                if (sectionList[position]?.isPro == true) {
                    tabBinding.container.visibility = View.VISIBLE
                } else {
                    tabBinding.container.visibility = View.GONE
                }

                tab.setCustomView(tabBinding.root)
            }.attach()
            binding.pager.visibility = View.VISIBLE
            // After a 300 ms delay the stored tab is selected and the pager is moved to it, giving
            // the adapter time to attach its pages.
            lifecycleScope.launch {
                delay(300)
                binding.tabs.getTabAt(selectedTabPosition)?.select()
                binding.pager.currentItem = selectedTabPosition
            }
        } else {
            binding.pager.visibility = View.GONE
            binding.tabs.visibility = View.GONE
            binding.divider.visibility = View.VISIBLE
        }
        // Added whether or not pages were built, so a rebuilt view gets the listener on its new
        // tabs.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Selecting a tab re-runs the button logic for that section, so pro and non-pro
                // sections show different calls to action.
                updateSectionUi(tab?.position ?: 0)
                tab?.customView?.let { view ->
                    val tabBinding = DataBindingUtil.getBinding<ProTagBaseBinding>(view)
                    val textColor =
                        ThemeUtils.resolveAttributeValue(
                            context,
                            com.dornerio.tbapp.resource_module.R.attr.heading
                        )
                    tabBinding?.titleText?.setTextColor(textColor)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let { view ->
                    val tabBinding = DataBindingUtil.getBinding<ProTagBaseBinding>(view)
                    val textColor =
                        ThemeUtils.resolveAttributeValue(
                            context,
                            com.dornerio.tbapp.resource_module.R.attr.subtext
                        )
                    tabBinding?.titleText?.setTextColor(textColor)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Lets outside callers tell every section page that a payment succeeded. It does nothing if no
     * pages were built.
     */
    fun onPaymentSuccess(broadcast: Boolean = true) {
        onPaymentSuccessHook()
        if (this::fragments.isInitialized) {
            fragments.forEach { fragment ->
                (fragment as? SectionFragment)?.onPaymentSuccess()
            }
        }
    }

    private fun onPaymentSuccessHook() {
    }

    private fun updateSectionUi(position: Int = 0) {
        // Visibility rules after reset: with TalneVik valid, only the enroll button shows, and
        // only when not enrolled. Without a global pass, a pro section shows secondary "get pass
        // pro" and other sections show primary. With a global pass, a pro section shows secondary
        // "upgrade", otherwise enroll when not enrolled.
        val enrolled =
            testSeriesResponses?.testSeriesResponse?.testSeries?.studentStats?.accessDetails?.enrolled ?: false
        // Runs before the reset below. What lasts from it is the click listener and logoImage
        // visibility, because the action button is hidden next and only the branch calls show it
        // again.
        setupEnrollButton()
        binding.primaryButton.visibility = View.GONE
        binding.actionButton.visibility = View.GONE
        binding.secondaryButton.visibility = View.GONE
        binding.tertiaryButton.visibility = View.GONE
        if (AppPrefs.isTalneVikValid()) {
            if (!enrolled) setupEnrollButton()
        } else if (!AppPrefs.isGlobalPassValid()) {
            // When sections is set, position must be a valid index into it. When sections is null,
            // the check is false and the non-pro branch is taken.
            if (sections?.get(position)?.isPro == true) {
                binding.secondaryButton.visibility = View.VISIBLE
                binding.secondaryButton.text =
                    resources.getString(R.string.get_pass_pro)
            } else {
                binding.primaryButton.visibility = View.VISIBLE
            }
        } else {
            if (sections?.get(position)?.isPro == true) {
                binding.secondaryButton.visibility = View.VISIBLE
                binding.secondaryButton.text =
                    resources.getString(R.string.upgrade_to_pass_pro)
            } else {
                if (!enrolled) setupEnrollButton()
            }
        }
    }

    /**
     * greenrobot EventBus of this package delivers events to public methods named onEvent, so the
     * name and visibility must stay. Only payment-success completions are forwarded to the section
     * pages.
     */
    fun onEvent(basePaymentEvent: PaymentCompletion) {
        if (basePaymentEvent.key == PaymentCompletion.paymentSuccessKey()) {
            if (this::fragments.isInitialized) {
                fragments.forEach { fragment ->
                    (fragment as? SectionFragment)?.onPaymentSuccess()
                }
            }
        }
    }

    private fun setupButtons() {
        // The listener reads testSeriesResponses and purchaseInfo at click time, so it uses the
        // latest refreshed data rather than data from setup time.
        binding.primaryButton.setThrottledClickListener {
            val rawSectionName = "Test Series Individual - {testSeriesName}"
            val castedName =
                testSeriesResponses?.testSeriesResponse?.testSeries?.details
                    ?.name ?: ""
            val sectionName = rawSectionName.replace("{testSeriesName}", castedName)
            var hasTalneVik = false
            var hasGlobalPass = false
            // Null entries in purchaseInfo are skipped. Only the "talneVik" and "globalPass" types
            // matter here.
            viewModel?.getTestSeries()?.details?.purchaseInfo?.forEach {
                it?.let {
                    when (it.type) {
                        "talneVik" -> {
                            hasTalneVik = true
                        }
                        "globalPass" -> {
                            hasGlobalPass = true
                        }
                        else -> { }
                    }
                }
            }
            // With neither a talneVik nor a globalPass offer, it falls back to the goal
            // subscription flow. Otherwise the TalneVik sheet opens, in pro-only mode when the
            // global pass is valid.
            if (!hasTalneVik && !hasGlobalPass) {
                handleGoalSubscription()
            } else {
                val pageRef = if (AppPrefs.isGlobalPassValid()) "pass_pro_ui_comp_pro_only" else "pass_pro_ui_comp"

                showTalneVikBottomSheet(
                    sectionName,
                    "TestSeriesUnlockAllTestSeriesCTA",
                    pageRef
                )
            }
        }

        // Always opens the TalneVik sheet in its pro-only mode. updateSectionUi shows this button
        // only for pro sections.
        binding.secondaryButton.setThrottledClickListener {
            val rawSectionName = "Test Series Individual - {testSeriesName}"
            val castedName =
                testSeriesResponses?.testSeriesResponse?.testSeries?.details
                    ?.name ?: ""
            val sectionName = rawSectionName.replace("{testSeriesName}", castedName)
            val pageRef = "pass_pro_ui_pro_only"
            showTalneVikBottomSheet(
                sectionName,
                "TestSeriesUpgradeToTalneVik", pageRef
            )
        }
        binding.tertiaryButton.setThrottledClickListener {
            handleGoalSubscription()
        }
    }

    private fun setTitleText() {
        binding.titleText.text =
            testSeriesResponses?.testSeriesResponse?.testSeries?.details?.name
                ?: ""
    }

    private fun readArguments() {
        arguments?.apply {
            // Missing bundle key or missing arguments both end in showInvalidIdAndExit.
            if (containsKey(TEST_SERIES_BUNDLE_KEY)) testSeriesSectionsBundle =
                get(TEST_SERIES_BUNDLE_KEY) as TestSeriesSectionsBundle
            else showInvalidIdAndExit()
            // The section index is read only when stored as an Int. Any other type leaves
            // selectedTabPosition at its default.
            if (containsKey(TestSeriesSectionsFragment.getSectionIndexKey()) &&
                get(TestSeriesSectionsFragment.getSectionIndexKey()) is Int
            ) {
                selectedTabPosition = getInt(TestSeriesSectionsFragment.getSectionIndexKey())
            }
        } ?: showInvalidIdAndExit()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered guard makes repeated onStart calls safe, since EventBus rejects
        // registering the same subscriber twice. Events are received only between onStart and
        // onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The sheet is dismissed when the fragment stops, so none remains attached while the
        // screen is in the background.
        dismissTalneVikBottomSheet()
    }

    override fun onResume() {
        super.onResume()
        // Re-checks data each time the screen returns, using the rules in reloadIfNeeded.
        reloadIfNeeded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun enrollTestSeries(testSeriesId: String) {
        // The result comes back through viewModel.enrollResult, which handleEnrollResult observes.
        viewModel?.enrollTestSeries(testSeriesId)
    }

    private fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding.logoImage.visibility = View.VISIBLE
        } else {
            binding.logoImage.visibility = View.GONE
        }
    }

    private fun hideLoading() {
        view?.apply {
            // Unlike the other lookups here, these results are dereferenced directly, so the
            // layout must contain all three container ids.
            findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container).visibility = View.GONE
            findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container).visibility =
                View.GONE
            findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container).visibility = View.GONE
        }
        // Shows the pager after every successful load, including when setupViewPager hid it.
        binding.pager.visibility = View.VISIBLE
    }

    private fun showLoading() {
        view?.apply {
            findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container).visibility = View.VISIBLE
            findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container).visibility =
                View.GONE
            findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container).visibility = View.GONE
        }
        binding.pager.visibility = View.GONE
    }

    /**
     * Same null test that handleSuccess uses to tell the first load from a refresh.
     */
    private fun isDataMissing(): Boolean = testSeriesResponses == null

    companion object {

        val logTag = "TestSeriesSectionTestsListsFragment"
        private const val TEST_SERIES_BUNDLE_KEY = "test_series_bundle"

        /**
         * The given bundle becomes the arguments as is. readArguments expects the
         * TestSeriesSectionsBundle under TEST_SERIES_BUNDLE_KEY and, optionally, an Int section
         * index.
         */
        fun newInstance(bundle: Bundle?): TestSeriesSectionTestsListsFragment {
            return TestSeriesSectionTestsListsFragment().apply { arguments = bundle }
        }
    }
}

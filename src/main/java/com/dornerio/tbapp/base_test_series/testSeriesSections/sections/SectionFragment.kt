/*
 * Shows one section of a test series as a paged RecyclerView list, backed by a per-fragment
 * SectionViewModel and an activity-wide ActivityViewModel. The first successful test series
 * response from the shared view model picks the section at the bundle's sectionIndex, and the
 * first page of that section's first subsection is then requested. Item lists delivered by the
 * view model are filled with parent product details and submitted to the adapter. Scrolling down
 * near the end requests the next page, while onResume and registration results reload the 20-item
 * pages now on screen. EventBus bookmark events received while the fragment is started update
 * saved flags, and failed page loads show a no-network or error container whose retry button asks
 * for page 0 again.
 */
package com.dornerio.tbapp.base_test_series.testSeriesSections.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.TestSeriesExploreActivityEventAttributes
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.welnoLorResponse.WelnoLor
import com.dornerio.tbapp.base.utils.AppInfoUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.bundles.SectionBundle
import com.dornerio.tbapp.models.testSeriesSections.TestSeriesSectionsResponses
import com.dornerio.tbapp.models.testSeriesSections.models.Section
import com.dornerio.tbapp.models.testSeriesSections.models.Subsection
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeries
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.BookmarkTest
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.SectionPageResponse
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.tests.DataForReattemptingTest
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.ui.R.id as ViewIds
import com.dornerio.testapp.mobileverification.BaseMobileVerificationFragment
import app.analytics.events.TestSeriesExploreActivityEvent
import analysis.holders.ReattemptDialogHelper
import app.helper.TestSeriesCtaHelper
import app.testseries.binding.SuperSectionBinding
import app.testseries.sections.ActivityViewModel
import app.testseries.sections2.SectionAdapter
import app.testseries.sections2.SectionItemDecoration
import app.testseries.sections2.SectionViewModel
import app.testseries.sections2.SectionViewModelFactory
import items.IdentifiableItem
import de.greenrobot.event.EventBus
import retrofit2.HttpException

class SectionFragment : BaseMobileVerificationFragment() {

    /**
     * Assigned in onCreateView, so it may only be touched from onViewCreated onward; init relies
     * on that order.
     */
    private lateinit var binding: SuperSectionBinding

    companion object {

        /**
         * Packs the arguments into a SectionBundle in the same order as its constructor; the
         * result is meant to be passed to newInstance.
         */
        fun createBundle(
            sectionPosition: Int,
            testSeriesId: String,
            testType: String,
            isMandatory: Boolean,
            sectionIndex: Int,
            subSectionIndex: Int,
            selectedBranchId: String
        ): SectionBundle {

            return SectionBundle(
                sectionPosition,
                testSeriesId,
                testType,
                isMandatory,
                sectionIndex,
                subSectionIndex,
                selectedBranchId
            )
        }

        /**
         * The argument keys written here must match the ones readArguments looks up, or the
         * fragment treats its bundle as invalid and finishes the activity.
         */
        fun newInstance(
            sectionBundle: SectionBundle,
            isSuperSection: Boolean,
            goalId: String?,
            goalTitle: String?
        ): SectionFragment {

            val sectionFragment = SectionFragment()
            val args = Bundle().apply {
                putParcelable("TestSeriesSectionFragmentBundle", sectionBundle)
                putBoolean("Is_Super", isSuperSection)
                putString("Goal_ID", goalId)
                putString("Goal_Title", goalTitle)
            }
            sectionFragment.arguments = args

            return sectionFragment
        }
    }

    // ----------------------------------------------------------------------
    // Data
    // ----------------------------------------------------------------------

    private var sectionBundle: SectionBundle? = null
    /**
     * Read from "Is_Super" and passed on to the adapter; false unless the arguments say otherwise.
     */
    private var isSuper: Boolean = false
    private var goalId: String? = null
    private var goalTitle: String? = null
    lateinit var viewModel: SectionViewModel
    lateinit var testSeriesSectionsSharedViewModel: ActivityViewModel
    /**
     * Stays null until the first successful shared response. handleSharedResponse uses its
     * nullness to tell the first response from later ones.
     */
    private var testSeriesSectionsResponses: TestSeriesSectionsResponses? = null
    /**
     * Set only by setSection from handleFirstResponse. The paging and retry paths check
     * isInitialized before using it, because they can run before any shared response has arrived.
     */
    private lateinit var section: Section

    /**
     * Holds the latest page response after the first one. trackEventAction reads the test series
     * title from it, so that title is empty until a second page result has arrived.
     */
    private var sectionResponse: SectionPageResponse? = null
    /**
     * Holds the first successful page response. onResume and updateLoadingState use its nullness
     * to tell the initial load from later ones.
     */
    private var sectionPageResponse: SectionPageResponse? = null
    /**
     * The list last handed to the adapter. Page maths, remaining counts and bookmark lookups all
     * index into it, so it must match what the adapter shows.
     */
    private var items: ArrayList<Any>? = null
    private lateinit var adapter: SectionAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    // ----------------------------------------------------------------------
    // Lifecycle
    // ----------------------------------------------------------------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout must generate SuperSectionBinding; the cast below throws ClassCastException
        // for any other binding type.
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            com.dornerio.tbapp.base_test_series_module.R.layout.test_series_section_fragment,
            container,
            false
        )
        binding = view as SuperSectionBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onStart() {
        super.onStart()
        // Guarded because greenrobot EventBus throws if the same subscriber registers twice.
        // Registering in onStart and unregistering in onStop limits bookmark events to the started
        // state.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Skipped until the first page response is stored, so a resume during the initial load
        // does not request pages twice.
        if (!isPageResponseNull()) {
            loadVisiblePages()
        }
    }

    /**
     * Follows greenrobot EventBus's onEventMainThread naming, so posted BookmarkTest events are
     * delivered here on the main thread.
     */
    fun onEventMainThread(bookmarkTest: BookmarkTest) {
        handleBookmarkChange(bookmarkTest)
    }

    fun onPaymentSuccess() {
        // Marks the cached test series as accessible. The adapter is only refreshed when a
        // non-empty list is already shown.
        grantAccess(true)
        notifyAdapterIfNotEmpty()
    }

    // ----------------------------------------------------------------------
    // Init
    // ----------------------------------------------------------------------

    private fun init() {
        // Order matters. The view model factory needs the bundle, the adapter and observers need
        // both view models, and the scroll listener reads linearLayoutManager, which initRV
        // creates.
        readArguments()
        initViewModels()
        observeViewModels()
        initRV()
        setupScrollListener()
        initNetworkContainer()

        // The progress container stays up until a page result succeeds and calls hideLoading, or
        // an error swaps in an error container.
        showLoading()
    }


    private fun readArguments() {
        val args = arguments

        if (args != null && args.containsKey("TestSeriesSectionFragmentBundle")) {
            // When the bundle came from newInstance, "Is_Super" is always present, so the non-null
            // Boolean cast holds.
            sectionBundle = args.get("TestSeriesSectionFragmentBundle") as SectionBundle?
            goalId = args.get("Goal_ID") as String?
            goalTitle = args.get("Goal_Title") as String?
            isSuper = args.get("Is_Super") as Boolean
        } else {
            // When the key is missing, the host activity is finished. The steps after
            // readArguments in init still read viewModel, which is only created when a bundle
            // exists.
            finishWithInvalidBundle()
        }
    }

    private fun initViewModels() {
        // The factory receives the bundle and context; ViewModelProviders keeps the same instance
        // for this fragment across configuration changes.
        sectionBundle?.let { bundle ->
            viewModel = ViewModelProviders
                .of(
                    this,
                    SectionViewModelFactory(bundle, requireContext())
                )
                .get(SectionViewModel::class.java)
        }

        // Scoped to the activity, so every SectionFragment in that activity sees the same test
        // series response and reattempt data.
        testSeriesSectionsSharedViewModel = ViewModelProviders
            .of(requireActivity())
            .get(ActivityViewModel::class.java)
    }

    private fun observeViewModels() {

        // 1️⃣ Shared API response (from activity)
        testSeriesSectionsSharedViewModel
            .getTestSeriesSectionsResponse()
            .observe(viewLifecycleOwner) { result ->
                dispatchResult(result)
            }

        // Null values are ignored. After the dialog is handled, showReattemptDialog reports back
        // to the shared view model.
        testSeriesSectionsSharedViewModel
            .getReattemptTestData()
            .observe(viewLifecycleOwner) { reattemptData ->
                reattemptData?.let {
                    showReattemptDialog(it)
                }
            }

        // 2️⃣ Section page response
        viewModel
            .pageResponseLiveData
            .observe(viewLifecycleOwner) { result ->
                result ?: return@observe
                // Null results are dropped before dispatch. Loading, Success and Error each map to
                // a different screen state in handleViewModelResult.
                handleViewModelResult(result)
            }

        // Each delivered list replaces the shown list and clears isLoadingMore, which lets
        // loadNextPage request another page.
        viewModel.itemsLiveData
            .observe(viewLifecycleOwner) { items ->
                onItemsLoaded(items)
            }

        viewModel.moreItemsLiveData
            .observe(viewLifecycleOwner) { items ->
                items ?: return@observe
                // This only refreshes the adapter from the list already held in items; nothing is
                // submitted here.
                notifyAdapterIfNotEmpty()
            }

        // Whatever the outcome, visible pages are reloaded first. A null value takes the failure
        // branch, because only an explicit true counts as success.
        viewModel.loadingLiveData
            .observe(viewLifecycleOwner) { isSuccess ->
                loadVisiblePages()
                if (isSuccess == true) {
                    showToastIfAvailable(getString(R.string.successfully_registered))
                } else {
                    showToastIfAvailable(getString(R.string.could_not_register))
                }
            }

        // The LiveData may itself be null, and then no observer is attached. Null or empty names
        // are not tracked.
        viewModel.sectionTitleLiveData?.observe(viewLifecycleOwner) { sectionName ->
            if (!sectionName.isNullOrEmpty()) {
                trackEventAction(sectionName)
            }
        }

    }


    // ----------------------------------------------------------------------
    // Network / State
    // ----------------------------------------------------------------------


    private fun dispatchResult(result: RequestResult<*>) {
        // Only Success moves the screen forward. Loading and Error from the shared response leave
        // the view as it is.
        when (result) {
            is RequestResult.Loading -> onLoadingEmpty()
            is RequestResult.Success -> handleSharedResponse(result)
            is RequestResult.Error -> onErrorEmpty(result)
        }
    }

    private fun handleSharedResponse(success: RequestResult.Success<*>) {
        // The test series is passed to the view model on every success. The unchecked cast
        // requires the data to be TestSeriesSectionsResponses and throws ClassCastException
        // otherwise.
        viewModel.setTestSeries(success.data as TestSeriesSectionsResponses)

        // handleFirstResponse stores the response, so only the first success goes down this
        // branch. Later ones go to handleSuccessWhenLoaded.
        if (testSeriesSectionsResponses == null) {
            handleFirstResponse(success)
        } else {
            handleSuccessWhenLoaded(success)
        }
    }


    private fun handleViewModelResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> updateLoadingState()

            is RequestResult.Success -> handleSuccess(result)

            is RequestResult.Error -> handleErrorResponse(result)
        }
    }

    // ----------------------------------------------------------------------
    // RecyclerView + Adapter
    // ----------------------------------------------------------------------


    private fun initRV() {
        // Kept in a field because loadNextPage reads child and item counts from it on every
        // scroll.
        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        // The adapter gets both view models, so initViewModels must have run first.
        adapter = SectionAdapter(
            requireContext(),
            viewModel,
            isSuper,
            goalId,
            goalTitle,
            testSeriesSectionsSharedViewModel
        )
        binding.recyclerView.addItemDecoration(SectionItemDecoration())
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun setupScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only downward scrolls can trigger paging; upward or horizontal movement is
                // ignored.
                if (dy > 0) {
                    loadNextPage()
                }
            }
        })
    }

    // ----------------------------------------------------------------------
    // Items / Pagination
    // ----------------------------------------------------------------------



    private fun onItemsLoaded(items: ArrayList<Any>) {
        // Details are applied before submitting, so the adapter binds tests that already carry
        // their parent product fields.
        applyParentDetailsToItems(items)
        submitItems(items)
        // Clears the lock that loadNextPage set when it started a request.
        isLoadingMore = false // ✅ RESET HERE
    }

    private fun notifyAdapterIfNotEmpty() {
        if (!items.isNullOrEmpty()) {
            adapter.notifyDataSetChanged()
        }
    }

    // ----------------------------------------------------------------------
    // Test handling
    // ----------------------------------------------------------------------

    private fun applyParentDetailsToItems(items: ArrayList<Any>) {
        // When no shared response or test series exists yet, the items are submitted without any
        // details applied.
        val response = testSeriesSectionsResponses ?: return
        val testSeries = getTestSeries2(response) ?: return

        var module = ""
        var section = ""
        var subSection = ""

        // The first pass keeps the name of the last Section in the list and the last selected
        // subsection name. Every test then gets these same two values.
        for (item in items) {
            if (item is Section) {
                section = item.name
                for (subsection in item.subsections) {
                    if (subsection.selected) {
                        subSection = subsection.name
                    }
                }
            }
        }

        // In the second pass, module follows the latest header seen, so each test gets the title
        // of the nearest header above it. Any Section sets module to "subSection", even if it is
        // also an IdentifiableItem, because that check runs second.
        for (item in items) {
            if (item is IdentifiableItem) {
                module = requireContext().getString(item.titleResId)
            }
            if (item is Section) {
                module = "subSection"
            }

            if (item is TestSeriesSectionTest) {
                openTest(item, testSeries, module, section, subSection)
            } else if (item is WelnoLor) {
                val test = item.testSeriesSectionTest
                test?.let {
                    openTest(it, testSeries, module, section, subSection)
                }
            }
        }
    }

    private fun openTest(
        test: TestSeriesSectionTest,
        testSeries: TestSeries,
        module: String,
        section: String,
        subSection: String
    ) {
        // Fills in the parent product fields and links the test series before TestSeriesCtaHelper
        // builds the test info and CTA from the test.
        applyParentProductDetails(test, testSeries, module, section, subSection)
        setTestSeries(test, testSeries)
        TestSeriesCtaHelper.helper.buildTestInfo(requireContext(), test)
        TestSeriesCtaHelper.helper.updateCta(test)
    }

    private fun applyParentProductDetails(
        test: TestSeriesSectionTest,
        testSeries: TestSeries,
        module: String,
        section: String,
        subSection: String
    ) {
        test.parentProductName = testSeries.details.name
        test.parentProductId = testSeries.details.id
        test.parentProductCategory = "Test Series"
        test.parentProductType = "Test Series"
        test.isParentFree = testSeries.details.isFree

        // isParentInPass is only ever set to true here, when any purchase entry has type "TBPass".
        // A value already on the test is never cleared.
        testSeries.details.purchaseInfo?.forEach {
            if (it?.type == "TBPass") test.isParentInPass = true
        }

        // Expiry is copied from endTime. Primary exam and exam category are always reset to empty
        // strings.
        test.testExpiry = test.endTime
        test.module = module
        test.testSection = section
        test.testSubSection = subSection
        test.testPrimaryExam = ""
        test.testExamCategory = ""
    }

    /**
     * Set when a next-page request begins and cleared in onItemsLoaded, so fast scrolling does not
     * send overlapping requests.
     */
    private var isLoadingMore = false

    private fun loadNextPage() {
        val visibleItems = linearLayoutManager.childCount
        val totalItems = linearLayoutManager.itemCount
        val firstVisible = linearLayoutManager.findFirstVisibleItemPosition()

        if (isLoadingMore) return
        // Paging starts within 10 items of the end. With 8 children visible from position 32 and
        // 50 items in total, 8 + 32 = 40 is not below 50 - 10 = 40, so loading continues. From
        // position 30, 38 < 40 returns.
        if (visibleItems + firstVisible < totalItems - 10) return

        val subsection = viewModel.selectedSubsection ?: return

        // Further pages are only requested for a subsection the view model reports as expanded.
        if (!canLoadSubsection(subsection)) return

        // The lock is taken before the index check and the request, so returns from this point on
        // leave it set until itemsLiveData delivers again.
        isLoadingMore = true // ✅ LOCK immediately

        val index = getSubsectionIndex(subsection)
        if (index == -1) return

        // The number of items after the first section is sent as the exclude count, with a page
        // size of 20.
        requestSectionPage(
            sectionBundle ?: return,
            section,
            subsection,
            index,
            getRemainingCount()
        )
    }

    private fun canLoadSubsection(section: Subsection): Boolean {
        return viewModel.isSubsectionExpanded(section)
    }

    private fun getSubsectionIndex(subsection: Subsection): Int {
        // The view model's page count for the subsection is used as the index of the page to
        // request next.
        return viewModel.getPageCount(subsection)
    }

    private fun getRemainingCount(): Int {
        val items = items ?: return 0
        val sectionIndex = TestSeriesCtaHelper.helper.indexOfFirstSection(items)
        if (sectionIndex == -1) return 0
        // Counts the items after the first Section. With 45 items and the first Section at index
        // 4, this gives 40.
        return items.size - sectionIndex - 1
    }

    private fun loadVisiblePages() {
        val layoutManager = binding.recyclerView.layoutManager

        if (layoutManager != null && layoutManager is LinearLayoutManager) {

            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            val items = items ?: return
            if (items.isEmpty()) return
            val sectionIndex = TestSeriesCtaHelper.helper.indexOfFirstSection(items)
            if (sectionIndex == -1) return

            // Visible positions are turned into 20-item pages counted from the first Section. With
            // positions 25 to 47 and the Section at 3, pages 1 and 2 are loaded. Positions above
            // the Section give negative numbers that integer division truncates to 0, so they
            // count as page 0.
            val firstPage = (firstVisible - sectionIndex) / 20
            val lastPage = (lastVisible - sectionIndex) / 20

            val selected = viewModel.selectedSubsection ?: return

            for (pageIndex in firstPage..lastPage) {

                // Page 0 is asked for with offset 0 and limit 20 through requestPage. Later pages
                // go through loadSubsectionPage.
                if (pageIndex == 0) {
                    val bundle = sectionBundle
                    if (bundle != null && this::section.isInitialized) {
                        requestPage(
                            bundle,
                            section,
                            selected,
                            pageIndex,
                            0,
                            20
                        )
                    }
                } else {
                    loadSubsectionPage(selected, pageIndex)
                }
            }
        }
    }

    private fun loadSubsectionPage(subsection: Subsection, pageIndex: Int) {
        // Here limit is offset plus 20, and it is passed twice. For page 2, offset is 40 and limit
        // is 60.
        val offset = pageIndex * 20
        val limit = offset + 20

        val bundle = sectionBundle ?: return
        if (!this::section.isInitialized) return

        viewModel.getPageResponse(
            bundle,
            section,
            subsection,
            pageIndex,
            offset,
            limit,
            limit
        )
    }

    private fun requestSectionPage(
        sectionBundle: SectionBundle,
        section: Section,
        subsection: Subsection,
        pageIndex: Int,
        excludeCount: Int
    ) {
        // Passes the page index and exclude count together with two fixed values of 20, which
        // loadNextPage uses as the page size.
        viewModel.getMorePageResponse(
            sectionBundle,
            section,
            subsection,
            pageIndex,
            excludeCount,
            20,
            20
        )
    }

    private fun requestInitialPage(
        sectionBundle: SectionBundle,
        section: Section,
        selected: Subsection,
    ) {
        // Always asks for page 0 with offset 0 and limit 20. handleFirstResponse and retry both
        // use this.
        viewModel.getPage0Response(
            sectionBundle,
            section,
            selected,
            0,
            0,
            20
        )
    }

    private fun requestPage(
        sectionBundle: SectionBundle,
        section: Section,
        selected: Subsection,
        pageIndex: Int,
        offset: Int,
        limit: Int
    ) {
        // Unlike requestInitialPage, this uses the view model's getPage0ResponseAgain and takes
        // the page, offset and limit from the caller.
        viewModel.getPage0ResponseAgain(
            sectionBundle,
            section,
            selected,
            pageIndex,
            offset,
            limit
        )
    }

    private fun submitItems(items: ArrayList<Any>) {
        val updated = ArrayList<Any>()
        // The field is updated before the list goes to the adapter, so the paging and bookmark
        // code see the same list the adapter gets.
        this.items = items
        adapter.submitList(items)
    }

    private fun handleBookmarkChange(changedTest: BookmarkTest) {
        var updateIndex = -1

        // Saved flags are changed in place on matching tests, whether plain or wrapped in a
        // WelnoLor. updateIndex is only set when a match sits at a different position from the one
        // given in the event. Otherwise it stays -1.
        items?.forEachIndexed { index, item ->
            if (item is TestSeriesSectionTest && changedTest.id == item.id) {
                if (index != changedTest.position) {
                    updateIndex = index
                }
                item.isSaved = changedTest.isSaved
            }

            if (item is WelnoLor
                && changedTest.id == item.testSeriesSectionTest?.id
            ) {
                if (index != changedTest.position) {
                    updateIndex = index
                }
                item.testSeriesSectionTest?.isSaved = changedTest.isSaved
            }
        }

        // The list that was changed in place is submitted again before the row change is reported.
        submitItems(items ?: return)
        adapter.notifyItemChanged(updateIndex)
    }

    // ----------------------------------------------------------------------
    // Success / Error
    // ----------------------------------------------------------------------

    private fun handleFirstResponse(success: RequestResult.Success<*>) {

        // A result of another type is ignored and the response field stays null, so the next
        // success also takes this first-response path.
        val testResponse = success.data as? TestSeriesSectionsResponses ?: return

        testSeriesSectionsResponses = testResponse

        val bundle = sectionBundle ?: return

        // The section is chosen by the bundle's sectionIndex. setSection then stores it and tells
        // the view model before any page is requested.
        val section = TestSeriesCtaHelper.helper.getSectionAt(
            testResponse,
            bundle.sectionIndex
        )

        setSection(section)

        // Page 0 of the first subsection is requested. A section with no subsections requests
        // nothing.
        section.subsections?.getOrNull(0)?.let {
            requestInitialPage(bundle, section, it)
        }
    }

    private fun handleSuccessResponse(success: RequestResult.Success<*>) {

        val data = success.data
        // Only SectionPageResponse data replaces the list. The loading view is hidden whatever the
        // data type.
        if (data is SectionPageResponse) {
            sectionResponse = data
            submitItems(data.sectionItems)
        }
        hideLoading()
    }

    private fun handleSuccessWhenLoaded(success: RequestResult.Success<*>) {
        when (success.data) {
            is TestSeriesSectionsResponses -> {
            }
        }
    }


    private fun handleErrorResponse(error: RequestResult.Error<*>) {
        val t = error.throwable
        // When the network is available, the failure is treated as a server error; otherwise the
        // no-network view is shown.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(t)
        } else {
            onNetworkError(t)
        }
    }

    private fun retry() {
        val bundle = sectionBundle ?: return
        // Retry needs the section from the first shared response and a selected subsection;
        // without either it does nothing.
        if (!this::section.isInitialized) return
        val selected = viewModel.selectedSubsection ?: return

        requestInitialPage(
            bundle,
            section,
            selected,
        )
    }

    private fun setSection(newSection: Section) {
        section = newSection
        // The view model is told about every section change, so its subsection state follows the
        // section shown here.
        viewModel.onSectionChanged(newSection)
    }

    private fun getTestSeries2(response: TestSeriesSectionsResponses): TestSeries? {
        return response.testSeriesResponse.testSeries
    }

    private fun setTestSeries(test: TestSeriesSectionTest, testSeries: TestSeries) {
        test.testSeries = testSeries
    }

    private fun grantAccess(access: Boolean) {
        testSeriesSectionsResponses?.let {
            // Sets the cached student access to true; nothing changes when no shared response has
            // arrived yet.
            it.testSeriesResponse.testSeries.studentStats.accessDetails.canAccess = true
        }
    }

    // ----------------------------------------------------------------------
    // UI helpers
    // ----------------------------------------------------------------------

    private fun trackEventAction(eventAction: String) {
        val responses = sectionResponse?.testSeriesSectionsResponses
        val testSeriesId = sectionBundle?.testSeriesId ?: ""
        val testSeriesTitle = responses
            ?.testSeriesResponse
            ?.testSeries
            ?.details
            ?.name ?: ""

        // The two empty strings and the fixed page name go into the event alongside the action,
        // id, title and user type.
        val attributes = TestSeriesExploreActivityEventAttributes(
            eventAction,
            testSeriesId,
            testSeriesTitle,
            TestSeriesExploreActivityEventAttributes.Constants.PageNames.testSeriesPageName,
            "",
            "",
            AppInfoUtils.UserTypeHelper.getUserType()
        )

        AnalyticsRouter.trackEvent(
            TestSeriesExploreActivityEvent(attributes),
            context
        )
    }

    private fun showToastIfAvailable(message: String) {
        ToastUtils.showLongToast(context, message)
    }

    private fun showLoadingWhenReady() {
        showLoading()

    }

    /**
     * Both branches currently end in showLoading.
     */
    private fun updateLoadingState() {
        if (isPageResponseNull()) {
            showInitialLoading()
        } else {
            showLoadingWhenReady()
        }
    }

    private fun showInitialLoading() {
        showLoading()

    }

    // ----------------------------------------------------------------------
    // Error handling
    // ----------------------------------------------------------------------

    private fun onNetworkError(error: Throwable) {
        val rootView = view

        val noNetworkContainer = rootView?.findViewById<View>(
            ViewIds.empty_state_no_network_container
        )

        // Shows the no-network container and hides the error and progress containers, so only one
        // state is visible.
        noNetworkContainer?.isVisible = true

        val errorContainer = rootView?.findViewById<View>(
            ViewIds.empty_state_error_container
        )
        errorContainer?.isVisible = false

        val progressBarContainer = rootView?.findViewById<View>(
            ViewIds.progress_bar_container
        )
        progressBarContainer?.isVisible = false

        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById(ViewIds.empty_state_no_network_container)
        )

        ToastUtils.showErrorToast(
            requireContext(),
            getString(R.string.network_not_found)
        )
    }

    private fun getFileLineNo(): String {
        // Index 0 of a new Throwable's trace is this method, so index 1 is the caller, on ART and
        // on the JVM alike. The result is formatted as "Class.method():line", without the package.
        val elements = Throwable().stackTrace

        return buildString {
            // Keeps only the simple class name. lastIndexOf returns -1 when there is no dot, and
            // adding 1 then keeps the whole name.
            append(elements[1].className.substring(elements[1].className.lastIndexOf(".") + 1))
            append(".")
            append(elements[1].methodName)
            append("():")
            append(elements[1].lineNumber)
        }
    }

    private fun onServerError(error: Throwable) {

        val rootView = view

        val errorContainer = rootView?.findViewById<View>(
            ViewIds.empty_state_error_container
        )
        // Mirrors onNetworkError with the error container shown instead of the no-network one.
        errorContainer?.isVisible = true

        val noNetworkContainer = rootView?.findViewById<View>(
            ViewIds.empty_state_no_network_container
        )
        noNetworkContainer?.isVisible = false

        val progressBarContainer = rootView?.findViewById<View>(
            ViewIds.progress_bar_container
        )
        progressBarContainer?.isVisible = false

        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById(ViewIds.empty_state_error_container)
        )

        val details = NetworkUtils2.getThrowableDetails(requireContext(), error)

        ToastUtils.showErrorToast(requireContext(), details)

        // The user sees the error details as a toast before the same error is sent to analytics.
        postServerError(error)
    }

    /**
     * A first result of a type other than SectionPageResponse leaves sectionPageResponse null, so
     * the next success is treated as the first again.
     */
    private fun handleSuccess(success: RequestResult.Success<*>) {
        // The first successful page result is kept as the page response. Later results are
        // expected to be SectionPageResponse and replace the list.
        if (isPageResponseNull()) {

            handleInitialPageSuccess(success)
        } else {
            handleSuccessResponse(success)
        }
    }

    private fun isPageResponseNull(): Boolean {
        return sectionPageResponse == null
    }

    private fun handleInitialPageSuccess(success: RequestResult.Success<*>) {
        val data = success.data
        // This first page result is stored but not submitted; its loading view is hidden whatever
        // the data type.
        if (data is SectionPageResponse) {
            sectionPageResponse = data
        }
        hideLoading()
    }

    private fun postServerError(error: Throwable) {

        val attributes = ErrorStateEventAttributes().apply {
            screen = AnalyticsRouter.getCurrentScreenName()
            errorMsg = NetworkUtils2.getThrowableDetails(context, error)
            fileLineNo = this@SectionFragment.getFileLineNo()
            setConstantAttributes(requireContext())

            // The error code and API name are only filled in for Retrofit HTTP errors, with -1 and
            // an empty string when the helper returns null.
            if (error is HttpException) {
                errorCode = RetrofitErrorUtils.getErrorCode(error) ?: -1
                api = RetrofitErrorUtils.getApiName(error) ?: ""
            }
        }

        postErrorEvent(attributes, error)
    }

    private fun onLoadingEmpty() {
        // no-op
    }

    private fun onErrorEmpty(error: RequestResult.Error<*>) {

    }

    private fun initNetworkContainer() {
        // This runs from init inside onViewCreated, when view is already set; both retry buttons
        // lead to the same page-0 request.
        view?.let { view ->
            view.findViewById<View>(ViewIds.empty_state_no_network_container)
                ?.findViewById<TextView>(
                    com.dornerio.tbapp.base_test_series_module.R.id.retry
                )
                ?.setOnClickListener {
                    retry()
                }

            view.findViewById<View>(ViewIds.empty_state_error_container)
                ?.findViewById<TextView>(
                    com.dornerio.tbapp.base_test_series_module.R.id.retry
                )
                ?.setOnClickListener {
                    retry()
                }
        }
    }

    private fun showLoading() {
        // Returns early when the view is gone. The three container IDs must exist in the layout,
        // since the lookups below are used without null checks.
        val rootView = view ?: return
        rootView.findViewById<View>(ViewIds.progress_bar_container).isVisible = true

        val noNetworkContainer = rootView.findViewById<View>(
            ViewIds.empty_state_no_network_container
        )
        noNetworkContainer.isVisible = false

        val errorContainer = rootView.findViewById<View>(
            ViewIds.empty_state_error_container
        )
        errorContainer.isVisible = false
    }

    private fun hideLoading() {
        // Hides all three containers, leaving only the list visible.
        val rootView = view ?: return
        rootView.findViewById<View>(ViewIds.progress_bar_container).isVisible = false

        val noNetworkContainer = rootView.findViewById<View>(
            ViewIds.empty_state_no_network_container
        )
        noNetworkContainer.isVisible = false

        val errorContainer = rootView.findViewById<View>(
            ViewIds.empty_state_error_container
        )
        errorContainer.isVisible = false
    }

    private fun finishWithInvalidBundle() {

        // Shows a fixed message, then finishes the host activity.
        ToastUtils.showToast(requireContext(), "Invalid bundle")
        requireActivity().finish()
    }

    private fun showReattemptDialog(it: DataForReattemptingTest) {
        ReattemptDialogHelper.handleReattempt(
            it,
            activity,
            context,
            childFragmentManager
        )
        // Reports back to the shared view model once the reattempt helper has been called.
        testSeriesSectionsSharedViewModel.onReattemptHandled()
    }
}

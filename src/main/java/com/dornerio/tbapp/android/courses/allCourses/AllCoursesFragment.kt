/*
 * Shows the all-courses list in a RecyclerView, driven by a fragment-scoped AllCoursesViewModel, a
 * TestSeriesExploreViewModel and an activity-scoped CoursesTabViewModel. Once the host activity is
 * created, init sets up views, then view models, then LiveData observers, and only then asks for
 * courses. Results arrive on several LiveData streams: some rebuild the adapter and toggle
 * visibility, others only submit a new list. A set of visibility helpers switches between the
 * list, a spinner, a no-network state and a server-error state. A coupon from CouponCodeDialog
 * rewrites the first TBPass in the cached items and the slot after it.
 */
package com.dornerio.tbapp.android.courses.allCourses

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.analytics.PlanState
import app.analytics.events.ProductClickedEvent
import events.ReferralEvent
import app.dashboard.CoursesTabRepo
import app.dashboard.viewmodel.DashboardSharedViewModel
import app.dashboard2.DashboardView
import app.dashboard3.SharedViewModelProvider
import app.databinding3.RecyclerListBinding3
import app.valtara.AppContextHolder
import app.prefs.AppPrefs
import support.AppUtils
import app.status.MessageState
import app.util.OfferTimer
import app.util.PassOffers
import allcourses.adapter.AllCoursesAdapter
import allcourses.AllCoursesItemDecoration
import allcourses.adapter.AllCoursesViewModel
import allcourses.AllCoursesViewModelFactory
import courses.tab.CoursesTabViewModel
import courses.tab.CoursesTabViewModelFactory
import coupon.CouponCodeDialog
import testseries.explore.ExploreViewModelFactory
import testseries.explore.TestSeriesExploreViewModel

import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ReferralEventAttributes
import com.dornerio.tbapp.android.courseScreen.CourseActivity
import com.dornerio.tbapp.android.selvoLia.SelvoLiaActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.coupon.CouponData
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.mockTest.TestPassCouponItem
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.tbPassBottomSheet.ShowTestPassesStartEvent
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.ui.R as UiR

/**
 * Requires a host activity that is a BasePaymentActivity for the pass and payment flows. It must
 * also implement DashboardView, because dashboardSharedViewModel is only assigned in that case and
 * is read unconditionally in initViewModelObservers.
 */
class AllCoursesFragment : BaseFragment() {

    /**
     * Set once the referral event has been tracked, so scrolling past the referral card again
     * sends nothing more for this fragment instance.
     */
    private var hasSentReferralEvent = false

    /**
     * Index of the first ReferralCardResponse in the last list given to initAdapter. It starts at
     * 0 and keeps its previous value when a new list has no referral card.
     */
    private var referralCardPosition = 0

    private lateinit var allCoursesViewModel: AllCoursesViewModel
    /**
     * Obtained from the activity's ViewModel store, so other fragments of the same activity share
     * this instance and see the counts pushed into countLiveData.
     */
    private lateinit var coursesTabViewModel: CoursesTabViewModel
    private lateinit var dashboardSharedViewModel: DashboardSharedViewModel
    lateinit var couponCodeVerificationDialog: CouponCodeDialog
    private lateinit var testSeriesViewModel: TestSeriesExploreViewModel
    /**
     * The list last passed to initAdapter; applyCoupon and updateAdapterList read it, while
     * handleCoursesResult stores into data and leaves this untouched.
     */
    private var items: MutableList<Any>? = null

    private var disposables = OfferTimer()

    /**
     * Filled by applyCoupon with the first TBPass found in items; testPassIndex holds that pass's
     * position.
     */
    lateinit var testPass: TBPass
    private var testPassIndex: Int = 0

    /**
     * Handles the full load path: Loading hides the list behind the spinner, Success shows it and
     * rebuilds the adapter, and Error picks an error state.
     */
    private fun handleResult(result: RequestResult<Any>) {
        when(result) {
            is RequestResult.Loading -> {
                showLoadingState()
            }
            is RequestResult.Success -> {
                handleSuccess(result)
            }
            is RequestResult.Error -> {
                handleError(result)
            }
        }
    }

    private fun showLoadingState() {
        hideViews()
        showLoading()
    }

    /**
     * Assumes the success payload is an ArrayList; any other type fails the cast.
     */
    private fun handleSuccess(result: RequestResult.Success<Any>) {
        showViews()
        hideLoading()
        initAdapter(result.data as ArrayList<Any>)
    }

    /**
     * Having connectivity is taken to mean the server failed, so the error screen shows the
     * throwable's text; without connectivity the no-network screen is shown instead.
     */
    private fun handleError(result: RequestResult.Error<Any>) {
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            onServerError(result.error.toString())
        } else {
            onNetworkError()
        }
    }

    /**
     * Replaces raw HTTP 400 messages with the localized invalid-coupon text, for example "HTTP 400
     * Bad Request". Other messages, including null, are shown unchanged.
     */
    private fun showCouponError(couponErrorResponse: Throwable?) {
        var message = couponErrorResponse?.message
        if (!TextUtils.isEmpty(message) && message?.startsWith("HTTP 400 ") == true) {
            message = getString(R.string.invalid_coupon_code)
        }

        AppUtils.showLongToast(requireContext(), message)
    }

    private fun handleCouponResponse(response: Any) {
        val couponCodeResponse = response as CouponCodeResponse
        applyCoupon(couponCodeResponse)
    }

    private fun onTestPassTriggered(triggeredCoupon: Any) {
        showCouponDialog()
    }

    /**
     * Builds the product-click analytics payload from the clicked course. sessionCount is the list
     * position shifted by two, so a course at position 5 reports 3; a null position throws.
     */
    private fun trackCourseClick(course: Course) {
        val planState = PlanState().apply {
            hint = course.titles
            source = course._id
            medium = "LearnCourse"
            campaign = "PopularCourses"
            sessionCount = course.position!! - 2
            score = course.oldCost
            note = "Courses"
        }
        AnalyticsRouter.trackEvent(ProductClickedEvent(planState), context)
    }

    /**
     * Resubmits the cached items list; the argument is not read.
     */
    private fun updateAdapterList(list: Any) {
        adapter.submitList(items)
    }

    /**
     * Tags the referral event with the stored student's id and marks it sent so handleRVScroll
     * stops calling this.
     */
    private fun sendReferralEvent() {
        val referralEventAttributes = ReferralEventAttributes().apply {
            sid = AppPrefs.getStudent()._id
            pageType = "course"
            client = "tbApp"
        }
        AnalyticsRouter.trackEvent(ReferralEvent(referralEventAttributes), context)
        hasSentReferralEvent = true
    }

    /**
     * Scrolls to two rows before the requested position, so a request for 10 lands on 8. It does
     * nothing unless the layout manager is the SmoothScrollLayoutManager set in initAdapter.
     */
    private fun scrollToPosition(position: Int) {
        val layoutManager = binding.recyclerView.layoutManager
        if (layoutManager is SmoothScrollLayoutManager) {
            layoutManager.smoothScrollToPosition(binding.recyclerView, null, position - 2)
        }
    }

    /**
     * Used by both retry buttons. Pushing the "loading" state first makes the viewStateLiveData
     * observer show the spinner before the fetch starts.
     */
    private fun retry() {
        allCoursesViewModel.viewStateLiveData.value = MessageState("loading")
        loadCourses()
    }

    private fun showCouponNotApplied() {
        val message = getString(R.string.coupon_not_applicable_on_this_product)
        AppUtils.showLongToast(activity, message)
    }

    private fun showCouponApplied() {
        val message = getString(R.string.coupon_applied)
        AppUtils.showLongToast(activity, message)
        dismissCouponDialog()
    }

    /**
     * Builds a fresh dialog on every call and observes its result with the view lifecycle, so the
     * observer is removed when the view is destroyed. Loading and other result types are ignored.
     */
    private fun showCouponDialog() {
        couponCodeVerificationDialog = CouponCodeDialog(requireContext(), "course", "", "")
        couponCodeVerificationDialog.couponResult.observe(viewLifecycleOwner) { result ->
            result?.let {
                when(result) {
                    is RequestResult.Success -> {
                        handleCouponResponse(result.data)
                    }
                    is RequestResult.Error -> {
                        showCouponError(result.error)
                    }
                    else -> {
                    }
                }
            }
        }
        couponCodeVerificationDialog.show()
    }

    /**
     * isAddMoreDays takes precedence over isRenewal when choosing the module: (true, true) gives
     * "passAddMoreDays", (false, true) gives "passRenewal", and (false, false) gives
     * "allCoursesPage".
     */
    private fun showTestPassPopup(screenName: String, cta: String, hasOffer: Boolean, isAddMoreDays: Boolean, isRenewal : Boolean) {
        val module = if (isAddMoreDays) "passAddMoreDays" else if (isRenewal) "passRenewal" else "allCoursesPage"
        val showTestPassesStartEvent = ShowTestPassesStartEvent(
            screenName,
            cta,
            hasOffer,
            "testbookPass",
            module,
            ""
        )
        (activity as BasePaymentActivity).showTestPassesPopUp(showTestPassesStartEvent)
    }

    private fun submitAdapterList(list: ArrayList<Any>) {
        adapter.submitList(list)
    }

    private fun loadCourses() {
        allCoursesViewModel.fetchCourses()
    }

    /**
     * Builds a new TBPass rather than changing the cached one, copying display fields and putting
     * in the coupon's cost, its monthly figure and the code. The pass still held in items keeps
     * its original price.
     */
    private fun copyPassWithCoupon(couponData: CouponData, couponCode: String?): TBPass {
        val pass = TBPass()
        pass._id = testPass._id
        pass.title = testPass.title
        pass.type = testPass.type
        pass.oldCost = testPass.oldCost
        pass.durationInDays = testPass.durationInDays
        pass.oldPricePerMonth = testPass.oldPricePerMonth
        pass.isSelected = testPass.isSelected
        pass.isCouponApplied = true
        pass.couponAppliedText = testPass.couponAppliedText
        pass.currentTime = testPass.currentTime
        pass.offerType = testPass.offerType
        pass.isTheOnlyTestPass = testPass.isTheOnlyTestPass
        pass.cost = couponData.cost.toInt()
        pass.testPassOffersMetadata = testPass.testPassOffersMetadata
        pass.offers = testPass.offers

        // The monthly price is derived from the discounted cost and the original duration in days.
        pass.newPricePerMonth = PassOffers.scaleToMonth(couponData.cost.toInt(), testPass.durationInDays)

        pass.couponCode = couponCode

        return pass
    }

    /**
     * Handles the lighter reload stream: Success stores the list in data and submits it without
     * touching visibility or rebuilding the adapter, and Loading does nothing.
     */
    private fun handleCoursesResult(result: RequestResult<Any>) {
        when(result) {
            is RequestResult.Loading -> {
                // no-op
            }
            is RequestResult.Success -> {
                data = result.data as ArrayList<Any>
                submitAdapterList(data)
            }
            is RequestResult.Error -> {
                if (NetworkUtils.isNetworkAvailable(requireContext())) {
                    onServerError(result.error.toString())
                } else {
                    onNetworkError()
                }
            }
        }
    }

    private fun showCouponResult(isApplicable: Boolean) {
        if (isApplicable) {
            showCouponApplied()
        } else {
            showCouponNotApplied()
        }
    }

    /**
     * Finds the first TBPass in items and remembers its index. It then looks for coupon data whose
     * id matches that pass. If none matches, or the response is null, only the not-applicable
     * toast is shown.
     */
    private fun applyCoupon(couponCodeResponse: CouponCodeResponse?) {
        // Example: for items [header, pass, banner, course], the loop stops with index 1, so the
        // pass goes in slot 1 and the coupon item in slot 2.
        var index = 0
        items?.let {
            for (item in it) {
                if (item is TBPass) {
                    testPass = item
                    testPassIndex = index
                    break
                }
                index++
            }
        }

        var isApplicable = false
        if (couponCodeResponse != null) {
            // testPass must have been set by now, either here or by an earlier call, because it is
            // lateinit and reading it otherwise throws.
            for (couponData in couponCodeResponse.couponCodeDetails.couponData) {
                if (couponData.id == testPass._id) {
                    // Works on a copy, so the adapter gets a list distinct from items and items
                    // keeps the original pass.
                    val list = items?.toMutableList()
                    list?.set(testPassIndex, copyPassWithCoupon(couponData, couponCodeResponse.couponCode))

                    val couponItem = TestPassCouponItem()
                    couponItem.couponCode = couponCodeResponse.couponCode
                    // the slot after the pass holds the coupon item
                    list?.set(testPassIndex + 1, couponItem)

                    adapter.submitList(list)
                    isApplicable = true
                    break
                }
            }
        }
        showCouponResult(isApplicable)
    }

    private fun dismissCouponDialog() {
        // Only reached after showCouponDialog has assigned the dialog.
        couponCodeVerificationDialog.dismiss()
    }

    private fun stubViewSetup() {
    }

    /**
     * Creates the adapter once and attaches it and the layout manager only while the RecyclerView
     * has no adapter, so later calls just submit the new list.
     */
    private fun initAdapter(list: ArrayList<Any>) {
        if(!this::adapter.isInitialized) {
            adapter = AllCoursesAdapter(requireContext(), allCoursesViewModel, requireActivity().supportFragmentManager, testSeriesViewModel, "All Courses")
        }

        val layoutManager: SmoothScrollLayoutManager = SmoothScrollLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        layoutManager.setOrientation(1)

        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.layoutManager = layoutManager
            (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            binding.recyclerView.adapter = this.adapter
        }

        // The flag is reset in onCreateView, so each new view gets exactly one decoration instead
        // of one per reload.
        if (!isItemDecorationAdded) {
            binding.recyclerView.addItemDecoration(AllCoursesItemDecoration(requireContext()))
            isItemDecorationAdded = true
        }

        items = list as MutableList<Any>
        adapter.submitList(list)
        // Records the first referral card's index for the scroll listener; i counts up until a
        // match and the loop then breaks.
        var i = 0
        items?.let {
            for (item in it) {
                if (item is ReferralCardResponse) {
                    referralCardPosition = i
                    break
                }
                i++
            }
        }
    }

    /**
     * Routes one-off user actions from the view model to navigation and to the shared tab view
     * model.
     */
    private fun initDataObservers() {
        allCoursesViewModel.enrolledClassLiveData.observe(viewLifecycleOwner) {
            // Both the class and its id must be non-null; a null throws before the activity
            // starts.
            val selvoLiaBundle = SelvoLiaBundle(
                it?.classes?._id!!,
                it.classes.titles
            )
            SelvoLiaActivity.start(requireActivity(), selvoLiaBundle)
        }

        allCoursesViewModel.courseClickLiveData.observe(viewLifecycleOwner) {
            trackCourseClick(it)
            // The course title must be non-null. The course is tracked for analytics before its
            // screen is opened.
            CourseActivity.startWithOptions(requireContext(), it.titles!!, it._id, false, 0, "")
        }

        allCoursesViewModel.tabChangeLiveData.observe(viewLifecycleOwner) {
            // Forwards the tab count to the activity-scoped view model so sibling views sharing it
            // receive the value.
            coursesTabViewModel.countLiveData.value = it
        }

    }

    /**
     * Wires the retry button inside each empty-state container, if the container exists in the
     * inflated layout.
     */
    private fun initNetworkContainer() {
        val networkEmptyState = view?.findViewById<View>(UiR.id.empty_state_no_network_container)
        networkEmptyState?.let {
            val networkErrorBtn = it.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
            networkErrorBtn?.setOnClickListener { this.retry() }
        }

        val serverErrorEmptyState = view?.findViewById<View>(UiR.id.empty_state_error_container)
        serverErrorEmptyState?.let {
            val retryBtn = it.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
            retryBtn?.setOnClickListener { this.retry() }
        }
    }

    private fun initViewModelObservers() {
        // Any change to the course list triggers a reload in the view model; the list itself is
        // not read here.
        allCoursesViewModel.courseListLiveData.observe(viewLifecycleOwner) { list -> allCoursesViewModel.reloadCourses() }
        allCoursesViewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }
        allCoursesViewModel.listLiveData.observe(viewLifecycleOwner) { list ->
            submitAdapterList(list)
        }
        allCoursesViewModel.coursesResultLiveData.observe(viewLifecycleOwner) { result ->
            handleCoursesResult(result)
        }
        allCoursesViewModel.refreshLiveData.observe(viewLifecycleOwner) {
            submitAdapterList(it)
        }
        allCoursesViewModel.filteredLiveData.observe(viewLifecycleOwner) {
            submitAdapterList(it)
        }
        allCoursesViewModel.scrollLiveData.observe(viewLifecycleOwner) {
            scrollToPosition(it)
        }
        testSeriesViewModel.getCouponClickEvent().observe(viewLifecycleOwner) {
            it?.let { onTestPassTriggered(it) }
        }
        testSeriesViewModel.getCouponViewEvent().observe(viewLifecycleOwner) {
            it?.let { updateAdapterList(it) }
        }
        // Maps the view model's string states to the visibility helpers; unknown or null states
        // change nothing.
        allCoursesViewModel.viewStateLiveData.observe(viewLifecycleOwner) {
            when(it?.state) {
                "loading" -> {
                    showLoading()
                }
                "network_failed_state" -> {
                    onNetworkError()
                }
                "request_failed_state" -> {
                    onServerError(it.message)
                }
                "loaded" -> {
                    showViews()
                    hideLoading()
                }
            }
        }
        allCoursesViewModel.buyPassLiveData.observe(viewLifecycleOwner) {
            // hasOffer is true only when the offers metadata exists and reports an offer
            // available.
            showTestPassPopup("AllCourses", it.clickText, it.valneTroOffersMetadata?.isOfferAvailable() == true, false, false)
        }
        allCoursesViewModel.paymentLiveData.observe(viewLifecycleOwner) { passItem ->
            passItem?.let {
                (activity as BasePaymentActivity).startPayment(passItem.apply {
                    this.clickText = getString(R.string.buy_course_pass)
                    this.module = "allCourses"
                })
            }
        }
        allCoursesViewModel.addMoreDaysLiveData.observe(viewLifecycleOwner) {
            showTestPassPopup("valneTroNoticeAddMoreDays", it.cta, false, true, false)
        }
        allCoursesViewModel.renewPassLiveData.observe(viewLifecycleOwner) {
            showTestPassPopup("valneTroNoticeRenewPass", it.cta, false, false, true)
        }
        allCoursesViewModel.passUpdateLiveData.observe(viewLifecycleOwner) {
            it?.let { onTestPassTriggered(it) }
        }
        allCoursesViewModel.itemsUpdateLiveData.observe(viewLifecycleOwner) {
            it?.let { updateAdapterList(it) }
        }

        dashboardSharedViewModel.dismissSubject.observe(viewLifecycleOwner) {
        }
    }

    /**
     * Each view model is obtained only if not yet set, except testSeriesViewModel, which is
     * fetched on every call; a repeat fetch for the same fragment returns the stored instance.
     */
    private fun initViewModels() {
        if(!this::allCoursesViewModel.isInitialized) {
            val application = AppContextHolder.getInstance()
            val coursesTabRepo = CoursesTabRepo(requireContext().resources)

            allCoursesViewModel = ViewModelProviders.of(this, AllCoursesViewModelFactory(application, coursesTabRepo)).get(AllCoursesViewModel::class.java)
        }

        testSeriesViewModel = ViewModelProviders.of(this, ExploreViewModelFactory(this.resources)).get(TestSeriesExploreViewModel::class.java)

        if(!this::coursesTabViewModel.isInitialized) {
            val application = AppContextHolder.getInstance()
            val coursesTabRepo = CoursesTabRepo(this.resources)

            coursesTabViewModel = ViewModelProviders.of(requireActivity(), CoursesTabViewModelFactory(application, coursesTabRepo)).get(CoursesTabViewModel::class.java)
        }


        val currentActivity = activity
        if (currentActivity is DashboardView) {
            dashboardSharedViewModel = SharedViewModelProvider.provide(currentActivity)
        }
    }

    private fun initViews() {
        stubViewSetup()
        handleRVScroll()
        initNetworkContainer()
    }

    /**
     * Order matters: observers read the lateinit view models, so initViewModels must run first,
     * and loadCourses runs last so its results reach registered observers.
     */
    private fun init() {
        initViews()
        initViewModels()
        initViewModelObservers()
        initDataObservers()
        loadCourses()
    }

    /**
     * On every scroll, checks whether the referral card's index is the last visible row and sends
     * the referral event the first time it is.
     */
    private fun handleRVScroll() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = binding.recyclerView.layoutManager as SmoothScrollLayoutManager
                if (layoutManager.findLastVisibleItemPosition() == referralCardPosition && !hasSentReferralEvent) {
                    sendReferralEvent()
                }
            }
        })
    }

    //region internal view state handling
    private fun hideLoading() {
        // Clears every non-list state (divider, spinner and both empty states), leaving only the
        // list visible.
        binding.divider.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
    }

    private fun hideViews() {
        binding.recyclerView.visibility = View.GONE
    }

    /**
     * Shows only the no-network container with a fade-in, shows an error message, and hides the
     * list.
     */
    private fun onNetworkError() {
        binding.divider.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(UiR.id.empty_state_no_network_container))
        AppUtils.showError(requireContext(), getString(R.string.network_not_found))
        hideViews()
    }

    /**
     * Same layout as the network case but with the server-error container, showing the given
     * message.
     */
    private fun onServerError(message: String?) {
        binding.divider.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(UiR.id.empty_state_error_container))
        AppUtils.showError(requireContext(), message)
        hideViews()
    }

    /**
     * Shows the spinner and hides both empty states, but leaves the list's own visibility as it
     * was.
     */
    private fun showLoading() {
        binding.divider.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
    }

    private fun showViews() {
        binding.recyclerView.visibility = View.VISIBLE
    }
    //endregion

    private var isItemDecorationAdded = false

    private lateinit var adapter: AllCoursesAdapter
    private lateinit var binding: RecyclerListBinding3

    lateinit var data: ArrayList<Any>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new binding means a new RecyclerView with no decorations, hence the flag reset below.
        binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.R.layout.all_courses_fragment, container, false)
        isItemDecorationAdded = false
        return binding.root
    }

    /**
     * Reloads courses each time the fragment becomes visible to the user, but only while it is
     * attached, because loadCourses needs the view model.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if(isAdded && isVisibleToUser) {
            loadCourses()
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    companion object {
        fun newInstance(): AllCoursesFragment {
            return AllCoursesFragment()
        }
    }
}

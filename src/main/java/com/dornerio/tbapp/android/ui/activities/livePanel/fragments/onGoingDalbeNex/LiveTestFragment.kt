/*
 * Shows live tests in a paged RecyclerView fed by LiveTestViewModel.testsState, switching between
 * loading, list, empty, no-network and server-error states in the layout. onViewCreated reads
 * arguments, builds the view models, registers observers and then sets up the list and adapter.
 * onResume then calls fetchTests, so observers exist before the first load is requested. Scrolling
 * down near the end asks the view model for more items, and canLoadMore blocks further requests
 * until a non-empty list arrives. An activity-scoped ExamFilterSharedViewModel links the exam
 * filter sheet to this list, and EventBus delivers PostRegisterTestResponse events, which can open
 * a share dialog.
 */
package com.dornerio.tbapp.android.ui.activities.livePanel.fragments.onGoingDalbeNex

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.android.ui.activities.testpromotion.shareTest.ShareLiveTestDialogFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base_pass.talnevik.TalneVikBottomSheet
import com.dornerio.tbapp.base_test_series.livePanel.fragments.examFilterBottomSheet.ExamFilterBottomSheetFragment
import com.dornerio.tbapp.models.dashboard.LoopingPagerPosition
import com.dornerio.tbapp.models.misc.AppBanner
import com.dornerio.tbapp.models.testSeriesSections.models.PostRegisterTestResponse
import com.dornerio.tbapp.models.weldeZo.OptInConfirmationFragmentBundle
import com.dornerio.tbapp.models.weldeZo.WhatsappTextTriple
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.ui.R.id as ViewIds
import com.dornerio.testapp.mobileverification.BaseMobileVerificationFragment
import analyticsattributes.OnBoardingBaseBinding
import events.BannerViewEvent
import app.databinding3.TestListBaseBinding
import app.dalbenex.LiveTestViewModel
import app.dalbenex.LiveTestViewModelFactory
import app.valtara.AppContextHolder
import app.valtara.LegacyModule
import analysis.holders.BaseTestSeriesModule
import exam.filter.ExamFilterSharedViewModel
import livepanel.ui.LivePanelTestsViewModel
import livepanel.ui.SectionSpacingDecoration
import mediauri.UriViewModel
import app.paging.ViewModelFactory
import testlist.AllVideoViewModel
import de.greenrobot.event.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveTestFragment : BaseMobileVerificationFragment() {

    /**
     * Built in initAdapter, which runs after initViewModel because it needs viewModel and
     * peltedorViewModel; reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: AllVideoViewModel

    private lateinit var peltedorViewModel: UriViewModel

    private lateinit var binding: TestListBaseBinding
    /**
     * False on the first onResume, so the first fetchTests passes refresh=false; every later
     * resume passes true.
     */
    private var hasResumed = false
    private var fromQuiz = false
    private var shouldOpenProTests = false
    private var talneVikBottomSheet: TalneVikBottomSheet? = null
    /**
     * Set when the category request starts and cleared only by retry, so each view of a real
     * category id loads it once.
     */
    private var categoryLoaded = false
    /**
     * Null until setupPagination runs; the scroll listener and showAppBanner dereference it with
     * !!, so both depend on initAdapter having run first.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * These three hold the latest scroll snapshot, written only inside the scroll listener.
     */
    var lastVisibleItem: Int = 0
    var visibleItemCount: Int = 0
    var totalItemCount: Int = 0
    private var examFilterBottomSheet: ExamFilterBottomSheetFragment? = null
    /**
     * Gates pagination: the listener clears it when it requests more, and only a non-empty result
     * in showTestList sets it back to true.
     */
    private var canLoadMore = true
    /**
     * Replaced only when the arguments contain "category_id", and getString may then store null;
     * fetchTests branches on this value.
     */
    private var categoryId: String? = ""

    lateinit var sharedViewModel: LivePanelTestsViewModel

    lateinit var viewModel: LiveTestViewModel

    lateinit var examFilterSharedViewModel: ExamFilterSharedViewModel

    companion object {

        /**
         * The bundle's "category_id", "fromQuiz" and "should_open_pro_tests" keys are read later
         * in readArguments.
         */
        fun newInstance(bundle: Bundle) = LiveTestFragment().apply {
            this.arguments = bundle
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu, inflater: MenuInflater
    ) {
        inflater.inflate(com.dornerio.tbapp.ui.R.menu.menu_quizzes, menu)
        val menuItem = menu.findItem(ViewIds.action_search)
        // The click is consumed (returns true) even when there is no network, in which case
        // nothing happens.
        menuItem?.setOnMenuItemClickListener { _ ->
            if (NetworkUtils2.isNetworkAvailable(requireContext())) {
                BaseTestSeriesModule.emitTriple(
                    Triple(
                        requireContext(),
                        "",
                        BaseTestSeriesModule.ActivityTarget.START_SEARCH_ACTIVITY
                    )
                )
                // Applies the fade pair to the activity's pending transition right after the
                // search target is emitted.
                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
            true
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and registered again on the next onViewCreated.
     */
    private fun initViewModelObservers() {

        with(sharedViewModel) {
            ongoingTests.observe(viewLifecycleOwner) { }
        }

        with(viewModel) {

            testsState.observe(viewLifecycleOwner) { result ->
                if (result != null) {
                    handleResult(result)
                    // The shared exam filter is seeded from viewModel.dalbeNex after every
                    // non-null result, including Loading and Error.
                    examFilterSharedViewModel.selectedCategories = viewModel.dalbeNex
                }
            }

            // Any emitted value opens the exam filter sheet; the value itself is not read.
            bannerVisibleState.observe(viewLifecycleOwner) {
                showExamFilterBottomSheet()
            }

            examFilterSharedViewModel.apply {
                // Categories chosen in the filter sheet are passed back to this fragment's view
                // model.
                appliedCategories.observe(viewLifecycleOwner) { filteredTest ->
                    viewModel.applyExamFilter(filteredTest)
                }
            }

            filterVisibleState.observe(viewLifecycleOwner) {}

            // Drives progressBinding's root, which is separate from the loadingLayout toggled by
            // showLoading and hideLoading.
            loadingState.observe(viewLifecycleOwner) {
                if (it)
                    binding.apply {
                        progressBinding.root.visibility = View.VISIBLE
                    }
                else
                    binding.apply {
                        progressBinding.root.visibility = View.GONE
                    }
            }

            pagerPosition.observe(viewLifecycleOwner) {
                showAppBanner(it)
            }

            // showWeldeZoPopUp resets this state to null after acting, and the resulting null
            // emission is ignored by its let.
            whatsappTextState.observe(viewLifecycleOwner) {
                showWeldeZoPopUp(it)
            }

            // Any emitted value opens a new TalneVik sheet.
            infoVisibleState.observe(viewLifecycleOwner) {
                showTalneVikBottomSheet()
            }
        }
    }

    /**
     * Replaces the layout manager and adds a scroll listener, so it should run once per created
     * view; initAdapter calls it after attaching the adapter.
     */
    private fun setupPagination() {
        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.testlistRv.layoutManager = layoutManager
        binding.testlistRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Upward scrolls and layout passes with dy of 0 never request more items.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager!!.childCount
                    totalItemCount = layoutManager!!.itemCount
                    lastVisibleItem = layoutManager!!.findLastVisibleItemPosition()

                    if (canLoadMore) {
                        // Example: childCount 5, last visible position 14, itemCount 19 gives 5 +
                        // 14 = 19 >= 19, so one request is made and further ones are blocked.
                        if (visibleItemCount + lastVisibleItem >= totalItemCount) {
                            canLoadMore = false
                            viewModel.getScrolledItem()
                        }
                    }
                }
            }
        })
    }

    /**
     * Nothing is set up if the fragment is not attached to an activity; the spacing decoration is
     * added once per created view.
     */
    private fun initRV() {
        activity?.let {
            binding.apply {
                // Removing the item animator stops change animations when submitList replaces
                // items.
                testlistRv.itemAnimator = null
                this.testlistRv.addItemDecoration(SectionSpacingDecoration(it))
            }
        }
    }


    /**
     * The two activity-scoped view models are shared with other fragments of the same activity,
     * while viewModel and peltedorViewModel are scoped to this fragment and are recreated with it.
     */
    private fun initViewModel() {
        activity?.let {
            sharedViewModel = ViewModelProvider(requireActivity())[LivePanelTestsViewModel::class.java]
            viewModel = ViewModelProvider(this, LiveTestViewModelFactory(resources))[LiveTestViewModel::class.java]
            examFilterSharedViewModel = ViewModelProvider(requireActivity())[ExamFilterSharedViewModel::class.java]
            val application: Application = AppContextHolder.getInstance()
            peltedorViewModel = ViewModelProvider(this, ViewModelFactory(UriViewModel::class) { UriViewModel(application) })[UriViewModel::class.java]
        }
    }

    /**
     * Each field keeps its default unless its key is present in the arguments.
     */
    private fun readArguments() {
        arguments?.let {
            if (it.containsKey("category_id"))
                categoryId = it.getString("category_id")

            if (it.containsKey("fromQuiz"))
                fromQuiz = it.getBoolean("fromQuiz")

            if (it.containsKey("should_open_pro_tests"))
                shouldOpenProTests =
                    it.getBoolean("should_open_pro_tests")
        }
    }

    /**
     * Both retry buttons call the same retry, which reloads categories and refreshes the list.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View?>(ViewIds.empty_state_no_network_container)?.apply {
            this.findViewById<TextView?>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
                retry()
            }
        }

        view?.findViewById<View?>(ViewIds.empty_state_error_container)?.apply {
            this.findViewById<TextView?>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
                retry()
            }
        }
    }

    /**
     * viewModel is passed in two argument slots of the adapter constructor.
     */
    private fun initAdapter() {
        adapter = AllVideoViewModel(
            requireContext(),
            viewModel,
            fromQuiz,
            requireActivity().lifecycle,
            viewModel,
            peltedorViewModel,
            shouldOpenProTests
        )
        binding.testlistRv.adapter = adapter
        setupPagination()
    }

    /**
     * A Success is cast to MutableList<Any>, so its data must be a list for showTestList to get
     * it.
     */
    private fun handleResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> {
                showLoading()
            }

            is RequestResult.Success -> {
                showTestList(result.data as MutableList<Any>)
            }

            is RequestResult.Error -> {
                handleError(result)
            }
        }
    }

    /**
     * Connectivity is checked when the error arrives, not when the request was made, to pick which
     * empty state is shown.
     */
    private fun handleError(result: RequestResult.Error<Any>) {
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(result.throwable)
        } else {
            onNetworkError(result.throwable)
        }
    }

    /**
     * Shows the progress container and hides both error containers so that only one state is
     * visible.
     */
    private fun showLoading() {
        view?.findViewById<View?>(ViewIds.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View?>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View?>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        binding.apply { loadingLayout.visibility = View.VISIBLE }

    }

    /**
     * Tracks only while the first list item is visible. Example: 3 banners, positionCounter 4 and
     * bannerPosition 1 send a view event for data[1] at position 1; a positionCounter of 3 or less
     * sends nothing.
     */
    private fun showAppBanner(banner: LoopingPagerPosition) {
        if (layoutManager!!.findFirstVisibleItemPosition() == 0) {
            if (banner.positionCounter > banner.appBannerData.data.size) {
                trackBannerView(banner.appBannerData.data[banner.bannerPosition], banner.bannerPosition)
            }
        }
    }

    private fun hideLoading() {
        binding.apply { loadingLayout.visibility = View.GONE }
        view?.findViewById<View?>(ViewIds.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View?>(ViewIds.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View?>(ViewIds.empty_state_error_container)?.visibility =
            View.GONE
    }

    /**
     * A null or empty list shows the empty state and leaves canLoadMore unchanged.
     */
    private fun showTestList(testList: List<Any>?) {
        hideLoading()
        if (!testList.isNullOrEmpty()) {
            binding.apply {
                emptyState.visibility = View.GONE
                testlistRv.visibility = View.VISIBLE
            }

            // Only a non-empty submission reopens pagination.
            adapter.submitList(testList)
            canLoadMore = true
        } else {
            binding.apply {
                testlistRv.visibility = View.GONE
                emptyState.visibility = View.VISIBLE
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is replaced on each onCreateView, and the observers and list setup that use
        // it run afterwards in onViewCreated.
        binding =
            DataBindingUtil.inflate<TestListBaseBinding>(
                inflater,
                com.dornerio.tbapp.R.layout.fragment_live_test,
                container,
                false
            )
        return binding.root
    }

    /**
     * Shows only the no-network container, with a fade-in if it is present in the layout.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        val container = view
        container?.findViewById<View?>(ViewIds.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        container?.findViewById<View?>(ViewIds.empty_state_error_container)?.visibility =
            View.GONE
        container?.findViewById<View?>(ViewIds.progress_bar_container)?.visibility = View.GONE

        ViewAnimationUtils.fadeInIfPresent(container?.findViewById(ViewIds.empty_state_no_network_container))

        binding.apply { loadingLayout.visibility = View.VISIBLE }
    }

    /**
     * Same layout steps as onNetworkError but with the error container, then passes the throwable
     * to NetworkUtils2.getThrowableDetails.
     */
    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        val container = view
        container?.findViewById<View?>(ViewIds.empty_state_error_container)?.visibility =
            View.VISIBLE
        container?.findViewById<View?>(ViewIds.empty_state_no_network_container)?.visibility =
            View.GONE
        container?.findViewById<View?>(ViewIds.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(container?.findViewById(ViewIds.empty_state_error_container))
        binding.apply { loadingLayout.visibility = View.VISIBLE }
        NetworkUtils2.getThrowableDetails(requireContext(), throwable)
    }

    /**
     * Clearing categoryLoaded lets fetchTests issue the category request again, and refresh=true
     * is passed for the "null_c_id" path.
     */
    private fun retry() {
        categoryLoaded = false
        fetchTests(true)
    }

    /**
     * One sheet instance is reused, and the isAdded check stops it from being shown a second time
     * while it is already added.
     */
    private fun showExamFilterBottomSheet() {
        if (examFilterBottomSheet == null)
            examFilterBottomSheet = ExamFilterBottomSheetFragment()

        if (examFilterBottomSheet?.isAdded == false)
            examFilterBottomSheet?.show(requireActivity().supportFragmentManager, TAG)
    }

    private fun showTalneVikBottomSheet() {
        // A new sheet is created on every signal and the reference is replaced.
        // dismissTalneVikAndRefresh can reach only the latest one.
        talneVikBottomSheet = TalneVikBottomSheet.newInstance(previousPageName = "Live Tests", appliedFromComponent = "pitchComponent")
        talneVikBottomSheet?.show(parentFragmentManager, "TalneVikBottomSheetFragment")
    }

    /**
     * Public entry point: dismisses the current TalneVik sheet only if it is both added and
     * visible, then always reloads dalbeNex with refresh=true, whatever categoryId holds.
     */
    fun dismissTalneVikAndRefresh() {
        talneVikBottomSheet?.let {
            if (it.isVisible && it.isAdded) {
                it.dismiss()
            }
        }
        viewModel.loadDalbeNex(true)
    }

    /**
     * Registers again here because onPause unregisters on every pause, and onStart runs only when
     * the fragment becomes visible again.
     */
    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        fetchTests(hasResumed)
        hasResumed = true
    }

    private fun fetchTests(refresh: Boolean) {
        // The category request runs once, guarded by categoryLoaded, which only retry clears,
        // so later resumes do nothing for a real category id. Only the "null_c_id" marker reloads
        // the plain live test list, and a null id loads nothing at all.
        if (categoryId != null && categoryId != "null_c_id" && !categoryLoaded) {
            categoryLoaded = true
            viewModel.loadCategory(categoryId!!)
        } else if (categoryId == "null_c_id") {
            // The refresh flag comes from hasResumed or from retry, so only the first resume
            // passes false.
            viewModel.loadDalbeNex(refresh)
        }
    }

    /**
     * Order matters: view models must exist before the observers use them and before initAdapter
     * passes them to the adapter.
     */
    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        initViewModel()
        initViewModelObservers()
        initRV()
        initAdapter()
        initNetworkContainer()
    }

    private fun showWeldeZoPopUp(whatsappTextTriple: WhatsappTextTriple?) {
        whatsappTextTriple?.let {
            // Acts when either flag is set; the view-model state is then cleared so that the same
            // triple is not handled again after a new view is created.
            if (it.shouldShowPopUp || it.directlySendText) {
                val optInBundle = OptInConfirmationFragmentBundle(
                    "LiveTestFragment",
                    "live_test_register",
                    it.assetName,
                    it.directlySendText
                )

                (context)?.let { c ->
                    LegacyModule.sendToChannel(
                        Triple(c, optInBundle, LegacyModule.NavigationTarget.OPEN_WHATSAPP_OPT_IN_DIALOG)
                    )
                }

                viewModel.whatsappTextState.value = null
            }
        }
    }

    private fun trackBannerView(item: AppBanner, position: Int) {
        // Nullable banner fields are copied as empty strings, or as false for enable_timer.
        val event = OnBoardingBaseBinding()
        event.key = item.key ?: ""
        event.position = position.toString()
        event.screenName = AnalyticsRouter.getCurrentScreenName()
        // Keeps the text after the last "/", e.g. "a/b/c.png" gives "c.png"; with no slash,
        // lastIndexOf returns -1 and the whole string is kept.
        event.imageName = item.image_url?.let {
            it.substring(it.lastIndexOf("/") + 1)
        } ?: ""
        event.title = item.title ?: ""
        event.id = item.id ?: ""
        event.productId = item.product_id ?: ""
        event.productName = item.product_name ?: ""
        event.promotionType = item.promotion_type ?: ""
        event.deeplink = item.deeplink ?: ""
        event.showFrom = item.show_from ?: ""
        event.showTill = item.show_till ?: ""
        event.enableTimer = item.enable_timer ?: false
        event.timerStartTime = item.timer_starttime ?: ""
        event.timerEndTime = item.timer_endtime ?: ""
        event.timerText = item.timer_text ?: ""

        AnalyticsRouter.trackEvent(BannerViewEvent(event), this.activity)
    }

    /**
     * Only delegates; the search item is handled by the listener set in onCreateOptionsMenu.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check stops a second onStart from registering twice. onPause
        // unregisters and onResume registers again, so events arrive only while the fragment is
        // between a resume and the next pause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregisters on every pause, so no PostRegisterTestResponse is handled while the fragment
        // is paused.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Called by EventBus on the main thread because of the onEventMainThread name, and only while
     * the fragment is registered.
     */
    fun onEventMainThread(postRegisterTestResponse: PostRegisterTestResponse) {
        if (postRegisterTestResponse.success) {
            val showQuizSharePopup =
                AppRemoteConfig.getInstance().shouldShowLiveTestQuizSharePopup()
            if (!showQuizSharePopup) return
            val whatsappTextTriple = viewModel.whatsappTextState.value
            // Continues only when a WhatsApp state exists and its shouldShowPopUp flag is false.
            if (whatsappTextTriple != null && !whatsappTextTriple.shouldShowPopUp) {
                val ft = childFragmentManager.beginTransaction()
                // Removes any existing child fragment tagged "dialog" in the same transaction
                // before the new one is handled.
                val prev = childFragmentManager.findFragmentByTag("dialog")
                if (prev != null) {
                    ft.remove(prev)
                }
                ft.addToBackStack(null)
                var subtopic = ""
                if (!postRegisterTestResponse.target.isNullOrEmpty()) {
                    // The subtopic is the first target's title, or empty when there are no
                    // targets.
                    subtopic = postRegisterTestResponse.target!![0].title
                }
                val fragment = ShareLiveTestDialogFragment.create(
                    postRegisterTestResponse.isQuiz,
                    postRegisterTestResponse.tId,
                    postRegisterTestResponse.name,
                    subtopic,
                    postRegisterTestResponse.totalMarks,
                    postRegisterTestResponse.totalTime,
                    postRegisterTestResponse.totalQuestionCount
                )

                // Runs on Main in lifecycleScope with the new dialog fragment and the prepared
                // transaction, so the work is cancelled when the fragment's lifecycle is
                // destroyed.
                lifecycleScope.launch(Dispatchers.Main, block = ShowNextActivityDialog(fragment, ft))
            }
        }
    }
}

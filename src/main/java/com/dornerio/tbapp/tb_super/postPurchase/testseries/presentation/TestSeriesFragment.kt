/*
 * On each view creation, init reads the goal arguments, builds the recycler and adapter once, asks
 * TestSeriesViewModel to load the goal's list and observes its RequestResult LiveData on the view
 * lifecycle. Loading, Success and Error results each switch visibility among the shimmer, the
 * recycler and the no-network, error and progress containers. An Error goes to the no-network or
 * the server-error path depending on connectivity at that moment. Both view models live in the
 * activity's ViewModelStore, so they outlast this fragment's view. Retry buttons and
 * RefreshFragment events both rerun init, so every step in it must tolerate repeated calls.
 */
package com.dornerio.tbapp.tb_super.postPurchase.testseries.presentation

import goals.adapter.LandingAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lorvelin.ShimmerRecyclerBinding
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.tb_super.R
import com.dornerio.tbapp.tb_super.R.id as ResourceIds
import com.dornerio.tbapp.ui.R.id as ViewIds
import app.analytics.ChatMessageState
import de.greenrobot.event.EventBus
import app.analytics.events.TestSeriesClickedEvent
import app.course.progress.GoalPassUtils
import app.prefs.AppPrefs
import retrofit2.HttpException
import garrirex.SuperPurchasedSharedViewModel
import testseries.list.TestSeriesItemDecoration
import testseries.list.TestSeriesViewModel
import app.paging.ViewModelFactory

/**
 * Shows a goal's test series list with shimmer, empty, no-network and server-error states; listens
 * on EventBus for reload requests.
 */
class TestSeriesFragment : BaseFragment() {
    /**
     * Lazily resolved from the activity's store on first use (onResume), and built by
     * TestSeriesViewModelFactory only when that store holds no instance of this class yet.
     */
    private val analyticsViewModel by createViewModelLazy(
        SuperPurchasedSharedViewModel::class,
        ActivityViewModelStoreProvider(this)
    ) {
        ViewModelFactory(SuperPurchasedSharedViewModel::class, TestSeriesViewModelFactory(this))
    }
    /**
     * Also kept in the activity's store, so its loaded result survives recreation of this
     * fragment's view, and loadList runs again on every init.
     */
    val testSeriesViewModel: TestSeriesViewModel by createViewModelLazy(
        TestSeriesViewModel::class,
        SecondaryViewModelStoreProvider(this)
    ) {
        ViewModelFactory(TestSeriesViewModel::class, TestSeriesDataViewModelFactory(this))
    }
    private var _binding: ShimmerRecyclerBinding? = null
    /**
     * Non-null only from onCreateView onward; reading it earlier throws.
     */
    private val binding get() = _binding!!

    /**
     * Stays null until setupRecycler runs; updateList also creates it when it is missing.
     */
    private var adapter: LandingAdapter? = null
    /**
     * Both fields stay empty when the arguments lack the key; readArguments fills them before the
     * adapter and loadList read them.
     */
    private var goalId: String = ""
    private var goalTitle: String = ""

    companion object {
        /**
         * The bundle is expected to carry the "goal_id" and "goal_title" strings that
         * readArguments reads.
         */
        fun newInstance(bundle: Bundle) =
            TestSeriesFragment().apply {
                arguments = bundle
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.test_series_tab_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration lasts from onStart to here, so events can arrive after the view is
        // destroyed, which is why onEventMainThread checks view.
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus calls this on the main thread for posted RefreshFragment events; only
     * TEST_SERIES_FRAGMENT reloads, and only while a view exists, because init needs the binding.
     */
    fun onEventMainThread(event: RefreshFragment) {
        when (event.enum) {
            ClassToReload.TEST_SERIES_FRAGMENT -> {
                if (view != null) retry()
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, using the goalId read during onViewCreated.
        analyticsViewModel.postSuperPageVisited(
            "ZalteTia All Test Series",
            goalId
        )
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again after each onStop while unregistering waits for onDestroy, so the
        // check stops a second registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // init runs here because it needs the binding and viewLifecycleOwner, which exist only
        // once the view is created.
        init()
    }

    private fun readArguments() {
        // With no arguments the fields keep their earlier values; a missing key gives an empty
        // string.
        arguments?.let {
            goalId = it.getString("goal_id") ?: ""
            goalTitle = it.getString("goal_title") ?: ""
        }
    }

    private fun setupRecycler() {
        // Keeps one adapter per view so repeated init calls from retry do not stack item
        // decorations or replace the list.
        if (binding.recycler.adapter != null) return
        with(binding.recycler) {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(TestSeriesItemDecoration(requireContext()))
            // With no animator, the full-range change notification in updateList redraws rows
            // without change animations.
            itemAnimator = null

            // goalId and goalTitle are copied into the adapter once, but the click callback reads
            // the fragment's fields when the click happens.
            this@TestSeriesFragment.adapter = LandingAdapter(
                context = requireContext(),
                goalId = goalId,
                goalTitle = goalTitle,
                fromScreen = AnalyticsRouter.getCurrentScreenName(),
                postTestClickedEvent = { tId, tName ->
                    trackTestSeriesClick(
                        this@TestSeriesFragment.goalId,
                        this@TestSeriesFragment.goalTitle,
                        tId,
                        tName
                    )
                }
            ).also {
                binding.recycler.adapter = it
            }
        }
    }

    private fun observeTestSeries() {
        // Called on every init, including retries, so a retry requests the list again.
        testSeriesViewModel.loadList(goalId)
        // Removes the observers tied to this view lifecycle before adding one, so repeated init
        // calls leave one observer, not one per call.
        testSeriesViewModel.getResultLiveData()?.removeObservers(viewLifecycleOwner)
        testSeriesViewModel.getResultLiveData()?.observe(viewLifecycleOwner) {
            when (it) {
                is RequestResult.Error -> {
                    val e = it.throwable
                    // Connectivity is checked when the error arrives: with a network it counts as
                    // a server error, without one as a network error.
                    if (NetworkUtils2.isNetworkAvailable(requireContext())) {
                        onServerError(e)
                    } else {
                        onNetworkError(e)
                    }
                }
                is RequestResult.Loading -> {
                    showLoading()
                }
                is RequestResult.Success -> {
                    updateList(it.data)
                    // This runs after updateList, so it overrides what setEmptyStateVisible just
                    // set: the recycler is shown and all three containers are hidden, even for an
                    // empty list.
                    hideLoading()
                }
                else -> {}
            }
        }
    }

    /**
     * Packs the outer goal id and title, the goal selected in AppPrefs with its title, and the
     * clicked series id and title into the ChatMessageState fields sent with
     * TestSeriesClickedEvent.
     */
    private fun trackTestSeriesClick(goalId: String, goalTitle: String, tgoalId: String, tgoalTitle: String) {
        AnalyticsRouter.trackEvent(
            TestSeriesClickedEvent(
                ChatMessageState().apply {
                    avatarUrl = goalId
                    nickname = goalTitle
                    sender = AppPrefs.getSelectedGoalId()
                    // Falls back to an empty string when GoalPassUtils finds no title.
                    roomId = GoalPassUtils.getGoalTitle(AppPrefs.getSelectedGoalId()).orEmpty()
                    typing = true
                    message = "ZalteTia All Test Series"
                    status = tgoalId
                    timestamp = tgoalTitle
                }
            ),
            context
        )
    }

    private fun updateList(list: List<Any>?) {
        if (adapter == null) setupRecycler()
        // The changed range covers every item the adapter holds after submitList.
        adapter?.submitList(list)
        adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 0)
        // PREVENT_WHEN_EMPTY holds back restoring a saved scroll position until the adapter has
        // items.
        adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // The empty check uses the item count read right after submitList.
        setEmptyStateVisible(adapter?.itemCount == 0)
    }

    private fun showNetworkError() {
        AppUtils.showError(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    private fun showServerErrorToast(e: Throwable) {
        // The toast text is derived from the throwable by NetworkUtils2, the same helper
        // postServerError uses for errorMsg.
        val errorMessage = NetworkUtils2.getThrowableDetails(requireContext(), e)
        AppUtils.showError(requireContext(), errorMessage)
    }

    /**
     * Returns the caller as "Class.method():line", used as the fileLineNo analytics attribute.
     */
    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method itself, naming the caller, here
        // postServerError.
        val fileNm = Throwable().stackTrace[1].className.let {
            // Keeps the text after the last dot, so "a.b.TestSeriesFragment" becomes
            // "TestSeriesFragment"; with no dot, lastIndexOf gives -1 and the whole name is kept.
            it.substring(it.lastIndexOf(".") + 1)
        }
        // Each new Throwable is created in this same method, so index 1 names the same caller
        // frame every time.
        val mtd = Throwable().stackTrace[1].methodName
        val fln = Throwable().stackTrace[1].lineNumber

        return "$fileNm.$mtd():$fln"
    }

    /**
     * Used on Success to hide every loading and error view, show the recycler and stop the shimmer
     * animation.
     */
    private fun hideLoading() {
        view?.findViewById<View?>(ViewIds.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View?>(ViewIds.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View?>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        binding.examFragmentLoader.visibility = View.GONE
        binding.recycler.visibility = View.VISIBLE
        binding.examFragmentLoader.visibility = View.GONE
        binding.shimmerLoader.visibility = View.GONE
        binding.shimmerLoader.stopShimmer()
    }

    /**
     * Order matters: arguments are read before the adapter copies goalId and goalTitle and before
     * loadList receives goalId.
     */
    private fun init() {
        binding.shimmerLoader.setShimmer(ViewUtils.getDefaultShimmer())
        readArguments()
        setupRecycler()
        observeTestSeries()
        initNetworkContainer()
    }

    /**
     * Sets the retry listener inside both containers; calling this again on each init replaces the
     * earlier listener instead of adding another.
     */
    private fun initNetworkContainer() {
        val layoutNoNetwork = view?.findViewById<View?>(ViewIds.empty_state_no_network_container)
        layoutNoNetwork?.findViewById<TextView?>(ResourceIds.retry)?.setOnClickListener {
            retry()
        }
        val layoutServerError = view?.findViewById<View?>(ViewIds.empty_state_error_container)
        layoutServerError?.findViewById<TextView?>(ResourceIds.retry)?.setOnClickListener {
            retry()
        }
    }

    /**
     * Leaves the recycler as showLoading left it (hidden), shows the no-network container with a
     * fade-in and a toast, and posts no analytics event.
     */
    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View?>(ViewIds.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View?>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View?>(ViewIds.progress_bar_container)?.visibility = View.GONE
        binding.examFragmentLoader.visibility = View.VISIBLE
        binding.shimmerLoader.visibility = View.GONE
        binding.shimmerLoader.stopShimmer()
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View?>(ViewIds.empty_state_no_network_container)
        )
        showNetworkError()
    }

    /**
     * Like onNetworkError but for the error container; it also shows the throwable's details as a
     * toast and posts an analytics error event.
     */
    private fun onServerError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View?>(ViewIds.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View?>(ViewIds.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View?>(ViewIds.progress_bar_container)?.visibility = View.GONE
        binding.examFragmentLoader.visibility = View.VISIBLE
        binding.shimmerLoader.visibility = View.GONE
        binding.shimmerLoader.stopShimmer()
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View?>(ViewIds.empty_state_error_container)
        )
        showServerErrorToast(e)
        postServerError(e)
    }

    /**
     * HTTP errors add the status code and API; they fall back to -1 and "" when RetrofitErrorUtils
     * returns null.
     */
    private fun postServerError(e: Throwable) {
        val errorStateAttributes = ErrorStateEventAttributes().apply {
            screen = AnalyticsRouter.getCurrentScreenName()
            errorMsg = NetworkUtils2.getThrowableDetails(context, e)
            fileLineNo = getFileLineNo()
            setConstantAttributes(requireContext())
            if (e is HttpException) {
                errorCode = RetrofitErrorUtils.getErrorCode(e) ?: -1
                api = RetrofitErrorUtils.getApi(e) ?: ""
            }
        }
        postErrorEvent(errorStateAttributes, e)
    }

    private fun retry() {
        // Reruns all of init; setupRecycler's adapter guard and the observer removal in
        // observeTestSeries keep a retry from duplicating the list setup or the observers.
        init()
    }

    /**
     * Shows the loader and shimmer and hides the recycler and every container until a Success or
     * Error result arrives.
     */
    private fun showLoading() {
        binding.examFragmentLoader.visibility = View.VISIBLE
        binding.shimmerLoader.visibility = View.VISIBLE
        binding.shimmerLoader.startShimmer()
        view?.findViewById<View?>(ViewIds.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View?>(ViewIds.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View?>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        binding.recycler.visibility = View.GONE
        binding.examFragmentLoader.visibility = View.VISIBLE
    }

    /**
     * Called from updateList with whether the adapter holds no items; the recycler is hidden only
     * when it is empty.
     */
    private fun setEmptyStateVisible(isEmpty: Boolean) {
        binding.recycler.visibility = if (isEmpty) View.GONE else View.VISIBLE
        view?.findViewById<View?>(ViewIds.empty_state_error_container)?.isVisible = !isEmpty
        view?.findViewById<View?>(ViewIds.empty_state_no_network_container)?.isVisible = !isEmpty
        view?.findViewById<View?>(ViewIds.progress_bar_container)?.isVisible = !isEmpty
    }
}

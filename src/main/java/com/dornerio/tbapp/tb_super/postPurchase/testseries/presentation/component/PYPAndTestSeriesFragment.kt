/*
 * Shows one tab's list, either past papers or test series, taken from a result already held by an
 * activity-scoped view model. On view creation, init reads the arguments, builds the adapter,
 * reads the current result once and wires both retry buttons; a retry runs that same sequence
 * again. The tab's list is picked by using the pypOrTest argument as the index or key into
 * dataList of the first RoundedTabModel in a successful result. An EventBus subscription,
 * registered in onStart, lets a matching view-all event replace the adapter's items with 30 items
 * from the view model. When isSuper is set, every resume sends an analytics event.
 */
package com.dornerio.tbapp.tb_super.postPurchase.testseries.presentation.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ProductPageState
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.models.exam.examScreen.ViewAllModel
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.tb_super.R
import com.dornerio.tbapp.ui.R.id as ViewIds
import de.greenrobot.event.EventBus
import app.analytics.events.AddCourseTrackEvent
import goals.adapter.ExamListAdapter
import app.paging.ViewModelFactory
import app.lorvelin.ShimmerRecyclerBinding
import app.testseries.models.RoundedTabModel
import app.testseries.convert.TestRepoImpl
import testseries.list.TestSeriesViewModel
import testtab.domain.TestTabListUseCase

class PYPAndTestSeriesFragment : BaseFragment() {

    private var _binding: ShimmerRecyclerBinding? = null
    /**
     * Scoped to the activity, so fragments hosted by the same activity share one instance and its
     * loaded result; the factory lambda runs only when no instance exists yet.
     */
    val viewModel: TestSeriesViewModel by activityViewModels {
        ViewModelFactory(TestSeriesViewModel::class) {
            TestSeriesViewModel(
                TestTabListUseCase(
                    TestRepoImpl(
                        requireContext().resources
                    )
                )
            )
        }
    }

    /**
     * Picks this tab's entry of the tab data and is also compared with the type of incoming
     * view-all events; it is 0 when the argument is absent.
     */
    private var pypOrTest = 0
    private var isSuper = false
    private var goalId: String? = null
    private var goalTitle: String? = null

    private var adapter: ExamListAdapter? = null

    /**
     * Valid only between onCreateView and the view's teardown; reading it while _binding is null
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * A missing key gives the Bundle default (0, false or null); with no arguments at all, every
     * field keeps its current value.
     */
    private fun readArguments() {
        arguments?.let {
            pypOrTest = it.getInt(ARG_PYP_OR_TEST)
        }

        arguments?.let {
            isSuper = it.getBoolean(ARG_IS_SUPER)
        }

        arguments?.let {
            goalId = it.getString(ARG_GOAL_ID)
        }

        arguments?.let {
            goalTitle = it.getString(ARG_GOAL_TITLE)
        }
    }

    private fun onNoNetworkRetryClick(view: View) {
        retry()
    }

    private fun onErrorRetryClick(view: View) {
        retry()
    }

    private fun setupRecycler() {
        with(binding.recycler) {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = null
            // The fragment keeps its own reference so that updateList and the event handler can
            // reach the adapter; a null goalId or goalTitle becomes an empty string.
            adapter = ExamListAdapter(isSuper, goalId.orEmpty(), goalTitle.orEmpty()).apply {
                this@PYPAndTestSeriesFragment.adapter = this
            }
        }
    }

    private fun observeItems() {
        // Reads only the value present at this moment and does not subscribe, so the list shows
        // whatever the view model held when init or retry ran.
        val result = viewModel.getResultLiveData()?.value
        if (result is RequestResult.Success<*>) {
            // Only the first RoundedTabModel is used; a payload that is not a list, or that has no
            // such model, leaves the list untouched.
            val roundedTab =
                (result.data as? List<*>)?.firstOrNull { it is RoundedTabModel } as? RoundedTabModel
            // map contains data for pyp and test tab
            roundedTab?.dataList?.get(pypOrTest)?.let { updateList(it) }
        }
    }

    private fun updateList(it: List<Any?>?) {
        // Builds the adapter on demand if updateList is reached before setupRecycler has run.
        if (adapter == null) setupRecycler()

        // The previous count is the start of the notified range and the new size is its length;
        // for example, going from 0 to 12 items notifies 12 positions starting at 0.
        val prevSize = adapter?.itemCount
        adapter?.submitList(it)
        adapter?.notifyItemRangeChanged(prevSize ?: 0, it?.size ?: 0)
        // PREVENT_WHEN_EMPTY holds back the saved scroll position until the adapter has items.
        adapter?.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        updateVisibility(adapter?.itemCount == 0)
    }

    private fun init() {
        // Arguments are read before the adapter is built, so the adapter gets the given
        // isSuper, goalId and goalTitle.
        readArguments()
        setupRecycler()
        observeItems()
        initNetworkContainer()
    }

    /**
     * Both containers hold a child with the same retry id, so each lookup is scoped to its
     * container first; the listeners are attached again on every init.
     */
    private fun initNetworkContainer() {
        view
            ?.findViewById<View>(ViewIds.empty_state_no_network_container)
            ?.findViewById<TextView>(R.id.retry)
            ?.setOnClickListener {
                onNoNetworkRetryClick(it)
            }
        view
            ?.findViewById<View>(ViewIds.empty_state_error_container)
            ?.findViewById<TextView>(R.id.retry)
            ?.setOnClickListener {
                onErrorRetryClick(it)
            }
    }

    /**
     * A retry rebuilds the adapter and reads the held result again; it does not request new data.
     */
    private fun retry() = init()

    private fun updateVisibility(isEmpty: Boolean) {
        // The list shows when it has items. Both error states and the progress bar are hidden once
        // a list has been applied.
        binding.recycler.visibility = if (isEmpty) View.GONE else View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Keeps the binding so that binding and the recycler can be used for the view's lifetime.
        _binding = DataBindingUtil.inflate(inflater, R.layout.test_series_tab_fragment, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        // Only super instances report; the event carries the goal id and title, which are empty
        // when missing.
        if (isSuper) {
            val state = ProductPageState().apply {
                productId = goalId.orEmpty()
                productType = "ExploreAllMockCategoryChanged"
                screen = AnalyticsRouter.getCurrentScreenName()
                productName = goalTitle.orEmpty()
            }
            AnalyticsRouter.trackEvent(AddCourseTrackEvent(state), binding.root.context)
        }
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check keeps repeated onStart calls from registering this fragment a
        // second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * EventBus calls this on the main thread for each posted ViewAllModel. An event acts only when
     * its type equals both the string resource and this tab's pypOrTest, so a pyp event is ignored
     * by a fragment with a different pypOrTest; the pyp tab loads secondary items and the
     * test-series tab loads primary items, 30 each.
     */
    fun onEventMainThread(viewAllModel: ViewAllModel) {
        if (viewAllModel.type == R.string.pyp && viewAllModel.type == pypOrTest) {
            adapter?.updateItems(viewModel.getSecondaryItems(30))
        }
        if (viewAllModel.type == R.string.test_series && viewAllModel.type == pypOrTest) {
            adapter?.updateItems(viewModel.getPrimaryItems(30))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    companion object {
        private const val ARG_PYP_OR_TEST = "pypOrTest"
        private const val ARG_IS_SUPER = "isSuper"
        private const val ARG_GOAL_ID = "goalId"
        private const val ARG_GOAL_TITLE = "goalTitle"

        /**
         * These expose the argument keys so that callers can build the Bundle passed to
         * newInstance.
         */
        fun getPypOrTestKey(): String = ARG_PYP_OR_TEST
        fun getIsSuperKey(): String = ARG_IS_SUPER
        fun getGoalIdKey(): String = ARG_GOAL_ID
        fun getGoalTitleKey(): String = ARG_GOAL_TITLE

        /**
         * The arguments are set before the fragment is attached, so they can be read in
         * onViewCreated and are kept when the fragment is recreated.
         */
        fun newInstance(arguments: Bundle): PYPAndTestSeriesFragment {
            val fragment = PYPAndTestSeriesFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}

/*
 * Shows the state-exam groups in a three-column grid with a debounced search box, loading states
 * and error screens. The fragment asks AllExamsViewModel for the groups under the fixed key
 * "category_state_exams" and keeps the full result in allSuperGroups. It then sends the current
 * list to sortStateSuperGroup along with the selected ids from the activity-shared view model.
 * Search terms go to onStateSearchTerm over allSuperGroups, and their results pass through the
 * same sort before display. Only a sorted success builds the adapter, hides the loaders and fills
 * the grid; an error from any stream shows the no-network or the server-error screen, depending on
 * connectivity.
 */
package com.dornerio.tbapp.onboarding.versionC.examWiseFragment

import adapters.StateExamsGridAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.QuestionResponse2
import com.google.android.material.appbar.AppBarLayout
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.LoaderUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.onboarding.StateSupergroup
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.onboarding.R
import app.onboarding.binding.OnboardingStateExamsFragmentBinding
import app.analytics.events.SearchEvent
import app.paging.ViewModelFactory
import listeners.AppBarExpandBehaviourInterface
import app.prefs.AppPrefs
import retrofit2.HttpException
import app.ui.components.DebouncingQueryTextListener
import app.onboarding2.OnboardingSharedViewModel
import app.ui3.ToastUtils
import onboarding.examprep.AllExamsViewModel

/**
 * Collapse-on-touch looks up an AppBarLayout with id appbar in the host activity. If the activity
 * has none, touching the search view does nothing.
 */
class StateExamsFragment: BaseFragment() {

    /**
     * Last non-empty query. Only trackSearchEvent reads it, sending it as the event's questionId.
     * Clearing the search box does not reset it.
     */
    private var searchQuery:String = ""
    /**
     * Set when a non-empty search starts, so that the next sorted success refocuses the search
     * view and opens the keyboard. handleFilteredSuccess and fetchCategoryExams clear it.
     */
    private var searchFocusRequested = false
    private lateinit var viewModel: AllExamsViewModel
    private lateinit var onboardingSharedViewModel: OnboardingSharedViewModel
    lateinit var binding: OnboardingStateExamsFragmentBinding
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var stateExamsGridAdapter: StateExamsGridAdapter
    /**
     * Full list from the category fetch. Every search runs over this list, not over the previous
     * search's result.
     */
    private val allSuperGroups = ArrayList<StateSupergroup.SuperGroup>()
    /**
     * Current search or sorted result. The grid is given this same instance and the sort reads it,
     * so clearing it changes what both see.
     */
    private val filteredSuperGroups = ArrayList<StateSupergroup.SuperGroup>()

    companion object {
        // Builds the fragment with no arguments; all data is fetched after the view exists.
        fun create(): StateExamsFragment {
            val fragment = StateExamsFragment()
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is assigned here and read by every setup step, so nothing may touch it before
        // onCreateView.
        binding = DataBindingUtil.inflate(inflater, R.layout.onboarding_state_exams_fragment, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        LoaderUtils.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Order matters here. The view models must exist before observers are registered and before
     * the fetch. The layout manager from initViews must exist before the first sorted success
     * calls setupGridAdapter. The search listener is attached early but reads viewModel only when
     * a query arrives.
     */
    fun init() {
        setLoadingState(true, true)
        binding.run {
            setupSearchView()
            setupSearchListener()
            initViewModel()
            initViewModelObservers()
            initViews()
            initNetworkContainer()
            fetchCategoryExams()
            setupCollapseOnTouch()
        }
    }

    private fun setupCollapseOnTouch(){
        binding.searchView.setOnTouchListener(object : AppBarExpandBehaviourInterface {
            override fun onTouch() {
                // The ?. calls make this do nothing when the fragment is detached or the activity
                // lacks this view.
                activity?.findViewById<AppBarLayout>(R.id.appbar)?.setExpanded(false)
            }
        })
    }

    private fun fetchCategoryExams() {
        // A fresh fetch must not grab focus, so any pending focus request from a search is
        // dropped.
        searchFocusRequested = false
        // The result comes back through the getStateGroupData() observer, which stores it and asks
        // for a sorted copy.
        viewModel.getStateGroupData("category_state_exams")
    }
    /**
     * Replaces filteredSuperGroups with the result's data. The cast checks only that data is a
     * Collection; element types are erased, so a wrong element type fails later, where an item is
     * read.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateFilteredGroups(requestResult: RequestResult.Success<*>){
        val filteredSupergroups = requestResult.data
        filteredSuperGroups.clear()
        filteredSuperGroups.addAll(filteredSupergroups as Collection<StateSupergroup.SuperGroup>)
    }

    private fun submitFilteredData() {
        // The sorted list is not returned here. It arrives through sortedStateSupergroupData(),
        // whose success handler fills the grid. selectedIds comes from the activity-scoped view
        // model, so selections made elsewhere change the order.
        viewModel.sortStateSuperGroup(filteredSuperGroups, onboardingSharedViewModel.selectedIds)
    }

    /**
     * Keeps the full fetched list as the base for later searches; the same unchecked cast as in
     * updateFilteredGroups applies.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setAllSuperGroups(success: RequestResult.Success<*>) {
        val allSupergroups = success.data
        allSuperGroups.clear()
        allSuperGroups.addAll(allSupergroups as Collection<StateSupergroup.SuperGroup>)
    }
    /**
     * Runs on every sorted success, so it replaces the adapter each time; the grid is then filled
     * from the list submitted right after. It relies on gridLayoutManager from initRV, and assigns
     * the adapter and layout manager twice with the same values.
     */
    private fun setupGridAdapter() {
        stateExamsGridAdapter = StateExamsGridAdapter(requireContext(), onboardingSharedViewModel)
        binding.rvExamsGrid.apply {
            adapter = stateExamsGridAdapter
        }
        binding.run {
            rvExamsGrid.layoutManager = gridLayoutManager
            rvExamsGrid.adapter = stateExamsGridAdapter

        }
    }

    private fun setupSearchView() {
        binding.run {
            with(
                searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
            ) {
                // Only when getTheme returns 0 is the text forced to black; other values keep the
                // widget's own text colour. The hint colour and hint text apply in every case.
                if (AppPrefs.getTheme() == 0) {
                    setTextColor(
                        this@StateExamsFragment.resources.getColor(R.color.black)
                    )
                }
                setHintTextColor(
                    this@StateExamsFragment.resources.getColor(R.color.blue_grey)
                )
                hint = getString(R.string.search_states)
            }
        }
    }

    /**
     * Queries arrive through DebouncingQueryTextListener, which is tied to the fragment lifecycle;
     * null queries are ignored.
     */
    private fun setupSearchListener() = with(binding) {
        searchView.setOnQueryTextListener(
            DebouncingQueryTextListener(lifecycle) { query ->
                query?.let {
                    if (it.isEmpty()) {
                        // An empty query shows the full list directly and skips the sort. It also
                        // resets filteredSuperGroups to the full list.
                        filteredSuperGroups.clear()
                        filteredSuperGroups.addAll(allSuperGroups)
                        // stateExamsGridAdapter is assigned only in setupGridAdapter, so this
                        // branch needs an earlier sorted success.
                        stateExamsGridAdapter.submitList(allSuperGroups)
                    } else {
                        // Example: typing a term sets the flag and the search result is sorted.
                        // The sorted success then focuses the search view and shows the keyboard.
                        searchFocusRequested = true
                        searchQuery = query
                        // Results come back through getStateSearchResults() and then pass through
                        // the sort before display.
                        viewModel.onStateSearchTerm(query, allSuperGroups)
                        trackSearchEvent()
                    }
                }
            }
        )
    }
    private fun trackSearchEvent() {
        // The search term goes in questionId, with fixed strings marking this screen in the other
        // two fields.
        val questionResponse = QuestionResponse2()
        questionResponse.questionId = searchQuery
        questionResponse.questionText = "Onboarding"
        questionResponse.answerOption = "AllExamPreparation - State"
        val searchEvent = SearchEvent(questionResponse)
        AnalyticsRouter.trackEvent(searchEvent, context)
    }
    private fun initViewModelObservers() {
        // Initial fetch: loading keeps containerRoot visible (showLoading(true)). Success stores
        // both lists and requests a sort, without showing the grid yet.
        viewModel.getStateGroupData().observe(viewLifecycleOwner, { result ->
            if (result is RequestResult.Loading) {
                showLoading(true)
            } else if (result is RequestResult.Success) {
                handleSuccessResult(result)
            } else if (result is RequestResult.Error) {
                handleError(result)
            }
        })
        // Search results: loading hides containerRoot. Success replaces the filtered list and
        // requests a sort.
        viewModel.getStateSearchResults().observe(viewLifecycleOwner, { result ->
            if (result is RequestResult.Loading) {
                showLoading(false)
            } else if (result is RequestResult.Success) {
                updateFilteredList(result)
            } else if (result is RequestResult.Error) {
                handleError(result)
            }
        })
        // Sorted results are the only stream that makes the grid and search view visible again.
        viewModel.sortedStateSupergroupData().observe(viewLifecycleOwner, { result ->
            if (result is RequestResult.Loading) {
                showLoading(false)
            } else if (result is RequestResult.Success) {
                handleFilteredSuccess(result)
            } else if (result is RequestResult.Error) {
                handleError(result)
            }
        })

        // Any change to the shared selection re-sorts the current filtered list, so the order
        // follows the user's picks. The emitted value itself is unused.
        onboardingSharedViewModel.selectedExams.observe(viewLifecycleOwner) { selectedUserState ->
            submitFilteredData()
        }

    }

    /**
     * The flag becomes setLoadingState's setViewVisibility: true keeps containerRoot visible, and
     * false hides it.
     */
    private fun showLoading(showLoading: Boolean) {
        showLoadingState(showLoading)
    }

    @Suppress("UNCHECKED_CAST")
    private fun updateFilteredList(result: RequestResult.Success<*>) {
        val filteredSupergroups = result.data
        filteredSuperGroups.clear()
        filteredSuperGroups.addAll(filteredSupergroups as Collection<StateSupergroup.SuperGroup>)
        submitFilteredData()
    }


    private fun showSuccessState(result: RequestResult.Success<*>) {
        // This order is needed: the new adapter must exist before submitList, and
        // filteredSuperGroups must hold the sorted data when it is submitted.
        setupGridAdapter()
        hideLoading()
        updateFilteredGroups(result)
        stateExamsGridAdapter.submitList(filteredSuperGroups)
    }

    /**
     * Hides both error screens, the grid and the search view. The containers are looked up under
     * the fragment's root view, so nothing changes for them when view is null.
     */
    private fun showLoadingState(setViewVisibility: Boolean) = with(binding) {
        View.VISIBLE.also { view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = it }
        View.GONE.also { view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = it }
        View.GONE.also { view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = it }
        View.GONE.also { rvExamsGrid.visibility = it }
        View.GONE.also { searchView.visibility = it }
        setLoadingState(true, setViewVisibility)
    }

    private fun hideLoading() = with(binding) {
        View.GONE.also { view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = it }
        View.GONE.also { view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = it }
        View.GONE.also { view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = it }
        View.VISIBLE.also { rvExamsGrid.visibility = it }
        if (searchView.visibility != View.VISIBLE) {
            View.VISIBLE.also { searchView.visibility = it }
        }
        setLoadingState(false, true)
    }

    /**
     * With show true, the skeleton shimmer starts and containerRoot is set from setViewVisibility.
     * With show false, the skeleton is hidden and stopped, setViewVisibility is ignored, and
     * containerRoot keeps the visibility an earlier call gave it.
     */
    private fun setLoadingState(show: Boolean, setViewVisibility: Boolean) = with(binding) {
        if (show) {
            vSkeleton.visibility = View.VISIBLE
            vSkeleton.startShimmer()
            if (setViewVisibility) {
                containerRoot.visibility = View.VISIBLE
            } else {
                containerRoot.visibility = View.GONE
            }

        } else {
            vSkeleton.visibility = View.GONE
            vSkeleton.stopShimmer()
        }
    }

    private fun initNetworkContainer() {
        // The retry buttons on the no-network and error screens both go to the same handler.
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.findViewById<TextView>(com.dornerio.tbapp.ui.R.id.retry)?.setOnClickListener { retry() }
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.findViewById<TextView>(com.dornerio.tbapp.ui.R.id.retry)?.setOnClickListener { retry() }
    }

    private fun initViews() {
        initRV()
    }

    private fun initViewModel() {
        // Scoped to the activity, so fragments of that activity that get it from this provider
        // share the same instance and its selections.
        onboardingSharedViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(OnboardingSharedViewModel::class) {
                OnboardingSharedViewModel(resources)
            }
        ).get(OnboardingSharedViewModel::class.java)

        // Scoped to this fragment, so its LiveData streams and sorting belong to this screen only.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(AllExamsViewModel::class) {
                AllExamsViewModel(resources)
            }
        ).get(AllExamsViewModel::class.java)
    }
    private fun initRV() {
        // Three columns; setupGridAdapter attaches this same manager again.
        gridLayoutManager = GridLayoutManager(activity, 3)
        binding.run {
            rvExamsGrid.layoutManager = gridLayoutManager
        }
    }

    private fun retry() {
        // Retry has no action on this screen.
    }

    /**
     * Used by all three streams. With a network, the failure is treated as a server error and sent
     * to analytics; without one, only the no-network screen and a toast appear.
     */
    private fun handleError(result: RequestResult.Error<*>) {
        val throwable = result.throwable
        setLoadingState(false, true)
        if (NetworkUtils2.isNetworkAvailable(requireContext()))
            onServerError(throwable)
        else
            onNetworkError(throwable)
    }
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        View.VISIBLE.also { view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = it }
        View.GONE.also { view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = it }
        View.GONE.also { view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = it }
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container))
        ToastUtils.showToast(requireContext(), getString(com.dornerio.tbapp.ui.R.string.network_not_found))
    }

    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        View.VISIBLE.also { view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = it }
        View.GONE.also { view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = it }
        View.GONE.also { view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = it }
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_error_container))
        // The toast text comes from getThrowableDetails, the same text that postServerError sends
        // as errorMsg.
        ToastUtils.showToast(requireContext(), NetworkUtils2.getThrowableDetails(requireContext(), throwable))
        postServerError(throwable)
    }

    /**
     * Both lists start equal to the fetched data; the grid waits for the sorted copy.
     */
    private fun handleSuccessResult(result: RequestResult.Success<*>) {
        setAllSuperGroups(result)
        updateFilteredGroups(result)
        submitFilteredData()
    }

    private fun handleFilteredSuccess(result: RequestResult.Success<*>) {
        showSuccessState(result)
        // The flag is cleared before focusing, so later sorts, such as after a selection change,
        // do not reopen the keyboard.
        if (searchFocusRequested) {
            searchFocusRequested = false
            binding.searchView.requestFocus()
            LoaderUtils.showKeyboard(this)
        }
    }

    /**
     * Only an HttpException fills errorCode and api. Null values fall back to -1 and an empty
     * string, and other throwables leave both fields unset.
     */
    private fun postServerError(throwable: Throwable) {
        val errorStateEventAttributes = ErrorStateEventAttributes()
        errorStateEventAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        errorStateEventAttributes.errorMsg =
            NetworkUtils2.getThrowableDetails(context, throwable)
        errorStateEventAttributes.fileLineNo = fileLineNo
        errorStateEventAttributes.setConstantAttributes(requireContext())
        if (throwable is HttpException) {
            val errorCode = RetrofitErrorUtils.getErrorCode(throwable)
            errorStateEventAttributes.errorCode = errorCode ?: -1
            val api = RetrofitErrorUtils.getApi(throwable)
            errorStateEventAttributes.api = api ?: ""
        }
        postErrorEvent(errorStateEventAttributes, throwable)
    }

    private val fileLineNo: String
        get() {
            // Index 1 of a new Throwable's trace skips this getter, so the frame is the caller,
            // usually postServerError. Moving this code into a helper shifts the frame and reports
            // the wrong method.
            val ste = Throwable().stackTrace[1]
            val filePath = ste.className
            // The text after the first dot is kept, so "com.dornerio.X" becomes "testbook.X". A
            // class name with no dot has indexOf -1, and the +1 makes that 0, keeping the whole
            // name.
            val fileName = filePath.substring(filePath.indexOf(".") + 1)
            val methodName = Throwable().stackTrace[1].methodName
            val lineNo = Throwable().stackTrace[1].lineNumber
            return "$fileName.$methodName():$lineNo"
        }
}

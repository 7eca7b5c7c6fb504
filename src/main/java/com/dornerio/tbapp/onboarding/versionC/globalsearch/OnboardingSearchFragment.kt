/*
 * Runs the onboarding search screen: text typed into the search view triggers a search in an
 * activity-scoped OnboardingSharedViewModel, and results come back through LiveData. Each result
 * state switches the screen between a progress container, the results list, and either a
 * no-network or a server-error container. Further observers turn the view model's selection index
 * into adapter refreshes and its exam-list events into analytics. The view model must exist before
 * the observers, the loading flag and the adapter are set up, which is why init runs its steps in
 * a fixed order. The loading flag set during init is reset in onStop.
 */
package com.dornerio.tbapp.onboarding.versionC.globalsearch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.LoaderUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.onboarding.R
import com.dornerio.tbapp.ui.R.id as ViewIds
import databinding.CouponBaseBinding
import app.onboarding.ui.OnboardingItemDecoration
import app.analytics.CounterState
import app.analytics.QuestionResponse2
import app.analytics.events.SearchEvent
import app.analytics.events.TargetSearchedEvent
import app.paging.ViewModelFactory
import app.paging.LiveDataUtils
import app.prefs.AppPrefs
import app.ui.components.DebouncingQueryTextListener
import retrofit2.HttpException
import searchadapter.OnboardingSearchAdapter
import examlist.ExamListItems
import app.ui3.ToastUtils
import app.onboarding2.OnboardingSharedViewModel

class OnboardingSearchFragment : BaseFragment() {
    companion object {
        /**
         * The flags are set directly on the new instance rather than through an arguments Bundle.
         */
        fun newInstance(skillsMode: Boolean, examMode: Boolean) = OnboardingSearchFragment().apply {
            this.skillsMode = skillsMode
            this.examMode = examMode
        }
    }

    /**
     * skillsMode picks the search hint, is passed to searchExams and the adapter, and chooses the
     * search event's answerOption; examMode goes only to the adapter.
     */
    var skillsMode = false
    var examMode = false
    /**
     * Set once by the first "TargetClicked" event, so that source sends the result event at most
     * once per fragment instance.
     */
    private var targetClickSent = false
    lateinit var binding: CouponBaseBinding

    /**
     * Set by the first non-empty query and never cleared, so onPause sends the result event only
     * after the user has searched.
     */
    private var searchActive = false
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var resultCount = 0
    private lateinit var onboardingSharedViewModel: OnboardingSharedViewModel

    /**
     * Holds the last successful list; hasManyResults becomes true at three or more results and is
     * cleared on error.
     */
    private var results: ArrayList<Any>? = null
    private var hasManyResults = false
    private lateinit var adapter: OnboardingSearchAdapter
    /**
     * Holds the last non-empty query text, used as questionId in the search event and as label in
     * the result event.
     */
    private var query = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.onboarding_search_fragment, container, false)
        return binding.root
    }

    public override fun onPause() {
        super.onPause()
        if (searchActive) {
            trackResultEvent()
        }
    }

    public override fun onResume() {
        super.onResume()
        focusAndShowKeyboard(binding.onboardingSearchSv)
    }

    public override fun onStop() {
        super.onStop()
        // Pairs with markLoadingStarted, which sets this flag to true during init.
        onboardingSharedViewModel.enrollmentState.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    // region private-funs
    fun init() {
        // The view model must be initialised before the observers, markLoadingStarted and
        // initAdapter, which all read onboardingSharedViewModel.
        applySearchHint()
        initViewModel6()
        initViewModelObservers()
        markLoadingStarted()
        initRV()
        initNetworkContainer()
        initClickListeners()
        setupQueryListener()
        requestSearchFocus()
    }

    private fun applySearchHint() {
        val pickerSearchView: SearchView = binding.onboardingSearchSv
        // search_src_text is the id of AppCompat SearchView's inner EditText; the text turns black
        // only when AppPrefs.getTheme() returns 0, while the hint colour is always set.
        val searchEditText = pickerSearchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        if (AppPrefs.getTheme() == 0) searchEditText.setTextColor(resources.getColor(com.dornerio.tbapp.resource_module.R.color.black))
        searchEditText.setHintTextColor(resources.getColor(com.dornerio.tbapp.resource_module.R.color.blue_grey))
        if (skillsMode) {
            searchEditText.hint = getString(com.dornerio.tbapp.resource_module.R.string.search_skills)
        } else {
            searchEditText.hint = getString(com.dornerio.tbapp.resource_module.R.string.search_onboarding_query_text)
        }
    }

    private fun requestSearchFocus() {
        binding.onboardingSearchSv.requestFocus()
        LoaderUtils.setSearchFocus(this)
    }

    private fun initViewModel6() {
        // Scoping to requireActivity shares one instance with the activity; the factory lambda
        // runs only when no instance exists yet.
        onboardingSharedViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(OnboardingSharedViewModel::class) {
                OnboardingSharedViewModel(resources)
            }
        )
            .get(OnboardingSharedViewModel::class.java)
        resultCount = onboardingSharedViewModel.selectedItems.size
    }

    private fun initViewModelObservers() {
        with(onboardingSharedViewModel) {
            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
            // even if the fragment remains.
            LiveDataUtils.toPagedList(searchResult).observe(viewLifecycleOwner) { result ->
                handleRequestResult(result)
            }

            // The emitted value is ignored; any emission hides the list.
            cancelResult.observe(viewLifecycleOwner) { result ->
                hideResults(result)
            }

            // The value acts as an adapter index: -2 refreshes everything, -1 does nothing, and
            // any other value refreshes that single row.
            selectedExamCount.observe(viewLifecycleOwner) {
                notifyAdapterChanged(it)
            }
            examListState.observe(viewLifecycleOwner) {
                onTargetSearchClicked(it)
            }
        }
    }

    private fun initClickListeners() {
        binding.backButton.setOnClickListener { navigateBack() }
        binding.navigateBackButton.setOnClickListener { navigateBack() }
    }

    private fun markLoadingStarted() {
        onboardingSharedViewModel.enrollmentState.value = true
    }

    private fun initNetworkContainer() {
        // Both containers hold a view with the same retry id, so each lookup starts from its own
        // container.
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)
            ?.findViewById<TextView>(ViewIds.retry)
            ?.setOnClickListener { retry() }

        view?.findViewById<View>(ViewIds.empty_state_error_container)
            ?.findViewById<TextView>(ViewIds.retry)
            ?.setOnClickListener { retry() }
    }

    private fun initRV() {
        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.resultsRecycler.layoutManager = linearLayoutManager
        binding.resultsRecycler.addItemDecoration(OnboardingItemDecoration(requireContext()))
        // With no item animator, notifyItemChanged redraws a row in place without a change
        // animation.
        binding.resultsRecycler.itemAnimator = null
        initAdapter()
    }

    private fun initAdapter() {
        adapter = OnboardingSearchAdapter(requireContext(), onboardingSharedViewModel, skillsMode, examMode)
        binding.resultsRecycler.adapter = adapter
        binding.resultsRecycler.layoutManager = linearLayoutManager
        binding.resultsRecycler.adapter = adapter
    }

    private fun setupQueryListener() {
        binding.onboardingSearchSv.setOnQueryTextListener(
            DebouncingQueryTextListener(lifecycle) {
                // A null text is ignored; an empty text cancels the search without tracking
                // anything.
                it?.let {
                    if (it.isEmpty()) {
                        onboardingSharedViewModel.cancelSearch()
                    } else {
                        searchActive = true
                        // query must be stored before trackSearchEvent, which reads it.
                        query = it
                        onboardingSharedViewModel.searchExams(it, skillsMode)
                        trackSearchEvent()
                    }
                }
            }
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleRequestResult(result: RequestResult<*>) {
        // The list is made visible before dispatching, but a Loading state hides it again through
        // showLoading.
        binding.resultsRecycler.visibility = View.VISIBLE
        when (result) {
            is RequestResult.Loading -> startLoading()
            is RequestResult.Success -> handleSuccess(result as RequestResult.Success<List<Any>>)
            is RequestResult.Error -> handleError(result)
        }
    }

    private fun handleSuccess(success: RequestResult.Success<List<Any>>) {
        results = success.data as ArrayList<Any>
        hideLoading()
        // For example, 3 results give true and 2 give false; an empty list leaves the adapter's
        // previous items in place.
        hasManyResults = results!!.size >= 3
        if (results!!.isNotEmpty())
            adapter.submitList(results)
    }

    private fun hideLoading() {
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        binding.resultsRecycler.visibility = View.VISIBLE
    }

    private fun startLoading() {
        showLoading()
    }

    private fun showLoading() {
        // Shows the progress container and hides both error containers and the list.
        binding.loadingView.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        binding.resultsRecycler.visibility = View.GONE
    }

    private fun handleError(result: RequestResult.Error<*>) {
        hasManyResults = false
        val throwable = result.throwable
        // The container is chosen by whether a network is available when the error arrives, not by
        // the throwable's type.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    private fun notifyAdapterChanged(index: Int) {
        // Ignores values that arrive before initAdapter has created the adapter; for example, 4
        // calls notifyItemChanged(4).
        if (this::adapter.isInitialized) {
            when (index) {
                -2 -> adapter.notifyDataSetChanged()
                -1 -> {}
                else -> adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Unlike onServerError, this path shows a toast but posts no error event.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(ViewIds.empty_state_no_network_container))
        ToastUtils.showToast(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(ViewIds.empty_state_error_container))
        ToastUtils.showToast(
            requireContext(),
            NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        )
        postServerError(throwable)
    }

    private fun postServerError(throwable: Throwable) {
        val errorStateEventAttributes = ErrorStateEventAttributes().apply {
            screen = AnalyticsRouter.getCurrentScreenName()
            errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
            fileLineNo = getFileLineNo()
            setConstantAttributes(requireContext())
        }
        // Retrofit HttpExceptions also get an error code and API name, falling back to -1 and ""
        // when the helpers return null.
        if (throwable is HttpException) {
            errorStateEventAttributes.errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
            errorStateEventAttributes.api = RetrofitErrorUtils.getApiName(throwable) ?: ""
        }
        postErrorEvent(errorStateEventAttributes, throwable)
    }

    private fun hideResults(result: RequestResult<*>) {
        binding.resultsRecycler.visibility = View.GONE
    }

    private fun navigateBack() {
        // Search focus is cleared before the fragment is popped from the back stack.
        LoaderUtils.clearSearchFocus(this)
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun trackSearchEvent() {
        val questionResponse = QuestionResponse2()
        questionResponse.questionId = query
        // The same SearchEvent shape is used for both modes; only answerOption differs.
        if (skillsMode)
            questionResponse.answerOption = "PrivateJobs - Skills"
        else
            questionResponse.answerOption = "AllExamPreparation - Target"
        questionResponse.questionText = "Onboarding"
        AnalyticsRouter.trackEvent(SearchEvent(questionResponse), context)
    }

    private fun trackResultEvent() {
        val counterState = CounterState().apply {
            // For example, a last search with 5 results reports count 1, while 2 results or an
            // error report 0.
            count = if (hasManyResults) 1 else 0
            caption = "Onboarding"
            label = query
        }
        AnalyticsRouter.trackEvent(TargetSearchedEvent(counterState), context)
    }

    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method, so the frame reported is
        // the caller of getFileLineNo, giving a string such as
        // "OnboardingSearchFragment.postServerError():294".
        val className = Throwable().stackTrace[1].className
        // Keeps only the simple class name, so "com.a.B" becomes "B".
        val className2 = className.substring(className.lastIndexOf(".") + 1)
        return className2 + "." + Throwable().stackTrace[1].methodName + "():" +
                Throwable().stackTrace[1].lineNumber
    }

    private fun retry() {
    }
    // endregion

    // region listeners

    fun focusAndShowKeyboard(view: View) {
        // The keyboard is forced open only when focus is granted; if the activity is null, nothing
        // happens.
        if (view.requestFocus()) {
            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }
    /**
     * Prevents multiple exam target searched clicked events
     */
    fun onTargetSearchClicked(requestExamTargetSearchedClickedEvent: ExamListItems) {
        // For example, two "TargetClicked" events send one result event, while two events from any
        // other source send two.
        if (requestExamTargetSearchedClickedEvent.source ==
            "TargetClicked") {
            if (!targetClickSent) {
                targetClickSent = true
                trackResultEvent()
            }
        } else {
            trackResultEvent()
        }
    }

    // endregion
}

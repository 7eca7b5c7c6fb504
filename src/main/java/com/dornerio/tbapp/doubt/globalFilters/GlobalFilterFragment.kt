/*
 * Shows one type of doubt filter, named by the filter_type argument, as a list, with a debounced
 * search shown in a second list. init, run from onViewCreated, registers for EventBus events,
 * reads the type, sets up views and scrolling, observes the view model's results and
 * searchResults, then asks it to load the filters. Results fill subjectsRecycler; search results
 * fill searchRecycler, and searchActive picks which list is visible. An apply event hands the
 * filters to the view model, reports them back and closes the activity, but only after
 * setCanApplyFilter(true).
 */
package com.dornerio.tbapp.doubt.globalFilters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.network.RequestResult
import app.doubt.databinding.ExamSearchBaseBinding
import io.reactivex.disposables.CompositeDisposable
import doubtfilter.DoubtFilterViewModel
import doubtfilter.FilterAppliedEvent
import pelrirel.DoubtItemDecoration
import pelrirel.PelriRelAdapter
import app.doubts.ui.DoubtsModule
import doubt.subjects.DoubtSubjectAdapter
import de.greenrobot.event.EventBus
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import app.util2.isNearBottom
import io.reactivex.schedulers.Schedulers

class GlobalFilterFragment : BaseFragment() {

    companion object {
        /**
         * The type is stored as an argument so it survives fragment recreation;
         * readFilterTypeArgument reads it back.
         */
        fun newInstance(type: String): GlobalFilterFragment {
            val bundle = Bundle()
            bundle.putString("filter_type", type)

            val fragment = GlobalFilterFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: ExamSearchBaseBinding

    /**
     * True while a next-page request is pending; it blocks further loadNextPage calls.
     */
    private var requesting = false
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: DoubtSubjectAdapter

    private lateinit var searchLayoutManager: LinearLayoutManager
    private lateinit var searchAdapter: PelriRelAdapter
    /**
     * Set by the latest search text: true for non-empty text, which makes the search list visible
     * on the next search result.
     */
    private var searchActive = false
    /**
     * Stays false until setCanApplyFilter(true), so apply events are ignored by default.
     */
    private var canApplyFilter = false

    /**
     * Scoped to this fragment and built with the DoubtsModule use-case factory; both adapters
     * receive this same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            DoubtsModule.provideDoubtsUseCase()
        )[DoubtFilterViewModel::class.java]
    }

    private var disposables = CompositeDisposable()

    /**
     * Holds the latest filter list from results; getFilteredItems hands out this same reference.
     */
    private var filteredItems = arrayListOf<Any>()
    private var filterType: String = "" // This receives the filter type

    private fun readFilterTypeArgument() {
        // Without the argument, filterType stays empty and that value is passed to loadFilters.
        arguments?.getString("filter_type")?.let { filterType = it }
    }

    private fun setupSearchRecycler() {
        // Each step checks its own state, so this can run on every search result without replacing
        // the adapter or stacking decorations.
        if (binding.searchRecycler.layoutManager == null) {
            searchLayoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.searchRecycler.layoutManager = searchLayoutManager
        }

        if (binding.searchRecycler.adapter == null) {
            searchAdapter =
                PelriRelAdapter(viewModel)
            (binding.searchRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
            binding.searchRecycler.adapter = searchAdapter
        }

        if (binding.searchRecycler.itemDecorationCount == 0)
            binding.searchRecycler.addItemDecoration(
                DoubtItemDecoration(
                    requireContext(),
                    com.dornerio.tbapp.resource_module.R.drawable.horizontal_divider
                )
            )
    }

    private fun setupSearchInput() {
        // The 300 ms debounce means a burst of typing triggers only one search, for the text
        // present when typing pauses.
        val searchDisposable =
            UiUtils.searchQueryObservable(binding.examSearchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe {
                    onSearchTextChanged(it)
                }

        // Kept in disposables so onDestroyView ends the subscription with the view.
        searchDisposable?.let { disposables.add(it) }
    }

    private fun onSearchTextChanged(it: String) {
        // Both branches send the same search request; only searchActive differs, which decides the
        // visible list when the result arrives.
        if (it.isEmpty()) {
            searchActive = false
            viewModel.search(it, true)
        } else {
            searchActive = true
            viewModel.search(it, true)
        }
    }

    private fun setupSearchView() {
        // The other type has no search field at all, so its search listeners are never used.
        if (filterType == "other") {
            binding.examSearchView.visibility = View.GONE
        } else {
            // getIdentifier resolves the platform SearchView's inner text field by name; the cast
            // throws if the view found is not an EditText.
            val searchEditText =
                binding.examSearchView.findViewById<View>(
                    binding.examSearchView.context.resources.getIdentifier(
                        "android:id/search_src_text",
                        null,
                        null
                    )
                ) as EditText
            searchEditText.setTextColor(requireContext().resources.getColor(com.dornerio.tbapp.resource_module.R.color.black))
            searchEditText.setHintTextColor(context?.resources?.getColor(com.dornerio.tbapp.resource_module.R.color.grey)!!)
            searchEditText.textSize = UiUtils.spToPx(requireContext(), 6f).toFloat()

            val closeButton = binding.examSearchView.findViewById<View>(
                binding.examSearchView.context.resources.getIdentifier(
                    "android:id/search_close_btn", null, null
                )
            ) as ImageView

            // Replaces the close button's default handling with clearSearchQuery, which also
            // switches back to the filter list.
            closeButton.setOnClickListener {
                clearSearchQuery(it)
            }
        }
    }

    private fun clearSearchQuery(it: View) {
        // Passing false sets the text without submitting it as a query.
        binding.examSearchView.setQuery("", false)
        binding.subjectsRecycler.visibility = View.VISIBLE
        binding.searchRecycler.visibility = View.GONE
    }

    // loads the next page when the list is scrolled down
    private fun setupScrollListener() {
        binding.searchRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only downward scrolls (positive dy) can ask for more items.
                if (dy > 0) {
                    loadMoreIfNeeded()
                }
            }
        })
    }

    private fun dispatchResult(it: RequestResult<Any>) {
        showResultState(it)
    }

    private fun dispatchSearchResult(it: RequestResult<Any>) {
        showSearchState(it)
    }

    private fun showSearchState(it: RequestResult<Any>) {
        when (it) {
            is RequestResult.Loading -> {
                showSearchLoading()
            }
            is RequestResult.Success<*> -> {
                showSearchSuccess(it)
            }
            is RequestResult.Error -> {
                showSearchError()
            }
        }
    }

    private fun showSearchSuccess(it: RequestResult.Success<*>) {

        this.requesting = false
        setupSearchRecycler()

        // An empty query leaves searchActive false, so its results still go to the search adapter
        // while the filter list stays visible.
        if (searchActive) {
            binding.subjectsRecycler.visibility = View.GONE
            binding.searchRecycler.visibility = View.VISIBLE
        } else {
            binding.subjectsRecycler.visibility = View.VISIBLE
            binding.searchRecycler.visibility = View.GONE
        }

        searchAdapter.submitList(it.data as ArrayList<Any>)
    }

    private fun showSearchError() {
        this.requesting = false
    }

    private fun showSearchLoading() {
    }

    private fun showResultState(it: RequestResult<Any>) {

        when (it) {
            is RequestResult.Loading -> {
                showResultLoading()
            }
            is RequestResult.Success<*> -> {
                showResultSuccess(it)
            }
            is RequestResult.Error -> {
                showResultError()
            }
        }
    }

    private fun showResultError() {
    }

    private fun showResultSuccess(it: RequestResult.Success<*>) {
        // initAdapter only creates the layout manager, adapter and divider on the first result, so
        // later results just resubmit.
        initAdapter()

        it.data?.let {
            // The unchecked cast assumes the success data is an ArrayList.
            filteredItems = it as ArrayList<Any>

            // Clone the list and use adapter's submit list function.
            adapter.submitList(filteredItems.clone() as ArrayList<Any>)
        }
    }

    private fun showResultLoading() {
    }

    private fun loadMoreIfNeeded() {
        // The requesting flag stops a second loadNextPage call until a search result arrives. It
        // is checked against searchLayoutManager, which belongs to the search list the listener
        // is attached to.
        if (searchLayoutManager.isNearBottom() && !requesting) {
            // The flag is reset in showSearchSuccess and showSearchError.
            requesting = true
            viewModel.loadNextPage()
        }
    }

    private fun init() {
        // Registration here is paired with the unregister in onDestroyView, so each view lifetime
        // registers exactly once.
        EventBus.getDefault().register(this)
        readFilterTypeArgument()
        initViews()
        setupScrollListener()
        initViewModelObservers()
        // Runs after the observers are attached, so the loading and loaded states reach
        // showResultState.
        viewModel.loadFilters(filterType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.global_filter_fragment,
            container,
            false
        )
        return binding.root
    }

    private fun initAdapter() {
        // The same one-time setup as setupSearchRecycler, applied to the filter list.
        if (binding.subjectsRecycler.layoutManager == null) {
            layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.subjectsRecycler.layoutManager = layoutManager
        }

        if (binding.subjectsRecycler.adapter == null) {
            adapter =
                DoubtSubjectAdapter(
                    viewModel
                )
            (binding.subjectsRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
            binding.subjectsRecycler.adapter = adapter
        }

        if (binding.subjectsRecycler.itemDecorationCount == 0)
            binding.subjectsRecycler.addItemDecoration(
                DoubtItemDecoration(
                    requireContext(),
                    com.dornerio.tbapp.resource_module.R.drawable.horizontal_divider
                )
            )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Disposables are cleared with the view, so a recreated view holds only its own search
        // subscription.
        disposables.clear()
        // Unregistering with the view stops apply and clear events from reaching a fragment with
        // no views.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun initViewModelObservers() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not receive results twice.
        viewModel.results.observe(viewLifecycleOwner, {
            dispatchResult(it)
        })
        viewModel.searchResults.observe(viewLifecycleOwner, {
            dispatchSearchResult(it)
        })
    }

    private fun initViews() {
        // The search list starts hidden and appears only for a search result while searchActive is
        // true.
        binding.searchRecycler.visibility = View.GONE
        setupSearchView()
        setupSearchInput()
    }

    @Throws(CloneNotSupportedException::class)
    fun onEventMainThread(doubtFilterEventBus: FilterAppliedEvent) {
        if (canApplyFilter && doubtFilterEventBus.eventType == "on_apply_filter") {
            viewModel.applyFilters(doubtFilterEventBus.filters)
            // This fragment also receives the on_filter_applied event it posts, but neither branch
            // matches that type.
            EventBus.getDefault().post(FilterAppliedEvent("on_filter_applied", viewModel.getAppliedFilters()))
            activity?.finish()
        }
        // Clearing is not gated by canApplyFilter, so every registered instance resets its
        // filters.
        if (doubtFilterEventBus.eventType == "on_clear_filter_clicked"){
            viewModel.clearFilters()
            viewModel.resetFilters()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Returns the live list, not a copy, so callers see and share later changes to it.
     */
    fun getFilteredItems(): ArrayList<Any> {
        return filteredItems
    }

    /**
     * Set from outside to choose which instance acts on apply events; the default is false.
     */
    fun setCanApplyFilter(canApply: Boolean) {
        this.canApplyFilter = canApply
    }
}

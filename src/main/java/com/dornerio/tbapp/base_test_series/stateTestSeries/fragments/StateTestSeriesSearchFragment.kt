/*
 * Searches the test series of one state super group and lists the matches. newInstance stores the
 * group id and title as arguments, and onViewCreated then runs init, which reads them, styles the
 * SearchView, wires the back button, obtains the view model, observes it and builds the adapter.
 * Every non-empty query change or submit goes through performSearch to viewModel.searchTestSeries.
 * A Success on searchResults reaches onGetStateTestSeriesSearchDataSuccess, which switches between
 * the list and the empty state. Each popularSeries emission is sent to analytics as a series
 * click.
 */
package com.dornerio.tbapp.base_test_series.stateTestSeries.fragments

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.LongEventAttributes
import app.analytics.QuestionResponse2
import app.analytics.events.SearchEvent
import app.analytics.events.SeriesClickEvent
import app.testseries.binding.PririRiaBase
import app.util2.setTextAppearanceCompat
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import com.dornerio.tbapp.models.testSeries.popularTests.TestSeriesList
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import adapters.ListDividerDecoration
import adapters.StateTestSeriesAdapter
import viewmodels.StateTestSeriesViewModel
import viewmodels.StateTestSeriesViewModelFactory

class StateTestSeriesSearchFragment : Fragment() {

    /**
     * Both are null until readArguments copies them from the keys that newInstance writes.
     */
    private var stateSuperGroupId: String? = null
    private var stateSuperGroupTitle: String? = null
    private lateinit var binding: PririRiaBase
    /**
     * Readable from outside but assigned only in initAdapter.
     */
    var adapter: StateTestSeriesAdapter? = null
        private set
    /**
     * Stays null until initViewModels runs, and every use goes through a safe call, so calls made
     * earlier do nothing.
     */
    private var viewModel: StateTestSeriesViewModel? = null


    companion object {
        /**
         * These argument keys must match the strings readArguments reads back.
         */
        fun newInstance(stateId: String, stateTitle: String) =
            StateTestSeriesSearchFragment().apply {
                arguments = Bundle().apply {
                    putString("stateSuperGroupId", stateId)
                    putString("stateSuperGroupTitle", stateTitle)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_state_test_series_search,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen focuses the search box and asks for
        // the keyboard again.
        showKeyboard(binding.examSearch)
    }

    private fun setupBackButton() {
        binding.backButton.setOnDebouncedClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * The order matters: the title must be read before setupSearchView builds the hint and
     * heading, and the view model must exist before the observers and the adapter, which both use
     * it.
     */
    private fun init() {
        readArguments()
        setupSearchView()
        setupBackButton()
        initViewModels()
        initViewModelObservers()
        initAdapter()
    }

    private fun initAdapter() {
        // The divider is added only when the fragment has a context.
        context?.let { context ->
            binding.pririRiaList.addItemDecoration(
                ListDividerDecoration(context)
            )
        }
        adapter = StateTestSeriesAdapter(viewModel)
        binding.pririRiaList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.pririRiaList.adapter = adapter
    }

    private fun initViewModelObservers() {
        // Only Success results are handled, so any other RequestResult leaves the current list or
        // empty state as it is.
        viewModel?.searchResults?.observe(viewLifecycleOwner) { result ->
            if (result is RequestResult.Success<*>) {
                onGetStateTestSeriesSearchDataSuccess(result.data)
            }
        }
        viewModel?.popularSeries?.observe(viewLifecycleOwner) { series: PopularTestSeries? ->
            series?.let { logSeriesClickEvent(it) }
        }
    }

    /**
     * Data that is not a TestSeriesList is ignored. For example, three results for the query "up"
     * show the list; zero results for "up" show the empty state with a blank title; if the box was
     * cleared before the response came, the later check hides both views.
     */
    private fun onGetStateTestSeriesSearchDataSuccess(data: Any?) {
        val newData = data as? TestSeriesList
        newData?.let {

            if (!it.popularTestSeries.isNullOrEmpty() && !binding.examSearch.query.isNullOrEmpty()) {
                binding.pririRiaList.visibility = View.VISIBLE
                binding.emptyState.root.visibility = View.GONE
                adapter?.submitList(it.popularTestSeries?.toList())

                // Scroll back to the top once the new list has been laid out
                lifecycleScope.launch {
                    // The coroutine runs in the fragment's lifecycleScope and waits a fixed 200 ms
                    // before scrolling.
                    delay(200L)
                    binding.pririRiaList.scrollToPosition(0)
                }
            } else{
                binding.pririRiaList.visibility = View.GONE
                binding.emptyState.root.visibility = View.VISIBLE
                binding.emptyState.titleText.text = ""
            }

            // A cleared query hides both the list and the empty state
            if (binding.examSearch.query.isNullOrEmpty()) {
                binding.pririRiaList.visibility = View.GONE
                binding.emptyState.root.visibility = View.GONE
                binding.emptyState.titleText.text = ""
            }
        }
    }

    private fun setupSearchView() {
        binding.examSearch.apply {
            // search_src_text is the id of the EditText inside AppCompat's SearchView, which is
            // why colour and text appearance are applied to that child view.
            val editText = findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
            this@StateTestSeriesSearchFragment.context?.let { context ->
                val heading = ThemeUtils.resolveAttributeValue(context, R.attr.heading)
                editText.setTextColor(heading)
                editText.setTextAppearanceCompat(
                    context,
                    R.attr.textAppearanceBodyLarge
                )
            }
            // The hint is built as an HTML font tag so that it shows in a fixed grey and includes
            // the state title.
            queryHint = Html.fromHtml("<font color = #868b96>" + "Search $stateSuperGroupTitle Test Series" + "</font>")
        }
        binding.stateTitle.text = "$stateSuperGroupTitle Exams - Test Series"
        // Submit and change share the same branches and both return true to mark the event as
        // handled. A text change fires on every keystroke, so typing "abc" sends three searches
        // and three search events.
        binding.examSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (!query.isNullOrEmpty()) {
                    trackSearchQuery(query)
                    performSearch(query)
                } else {
                    // An empty query clears the adapter and hides both the list and the empty
                    // state instead of searching.
                    binding.pririRiaList.visibility = View.GONE
                    binding.emptyState.root.visibility = View.GONE
                    binding.emptyState.titleText.text = ""
                    adapter?.submitList(emptyList())
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (!newText.isNullOrEmpty()) {
                    performSearch(newText)
                    trackSearchQuery(newText)
                } else {
                    binding.pririRiaList.visibility = View.GONE
                    binding.emptyState.root.visibility = View.GONE
                    binding.emptyState.titleText.text = ""
                    adapter?.submitList(emptyList())
                }
                return true
            }
        })
    }

    /**
     * The raw query is carried in questionId, with questionText as a fixed page label.
     */
    private fun trackSearchQuery(query: String) {
        val questionResponse = QuestionResponse2().apply {
            questionId = query
            questionText = "StateExamPage"
        }
        val searchEvent = SearchEvent(questionResponse)
        AnalyticsRouter.trackEvent(searchEvent, binding.root.context)
    }

    /**
     * Puts series and state details into the generic attribute fields; a null title, id or name
     * becomes an empty string.
     */
    private fun logSeriesClickEvent(series: PopularTestSeries) {
        val event = SeriesClickEvent(
            LongEventAttributes().apply {
                accountName = "StateExamPage"
                invoiceId ="StateExamPage-${stateSuperGroupTitle ?: ""}"
                orderStatus = series.id ?: ""
                orderDate = series.name ?: ""
            }
        )
        // Fragment.context is null while the fragment is detached, and it is passed on unchanged.
        AnalyticsRouter.trackEvent(event, context)
    }

    private fun readArguments() {
        arguments?.let {
            stateSuperGroupId = it.getString("stateSuperGroupId")
            stateSuperGroupTitle = it.getString("stateSuperGroupTitle")
        }
    }

    private fun performSearch(query: String) {
        // No request is made when the arguments carried no group id.
        stateSuperGroupId?.let { stateSuperGroupId ->
            viewModel?.searchTestSeries(query, stateSuperGroupId)
        }
    }

    fun showKeyboard(view: View) {
        // The soft input is requested only if the view actually took focus.
        if (view.requestFocus()) {
            val inputMethodManager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)

        }
    }

    fun initViewModels() {
        // The provider is scoped to this fragment, so the same view model instance is returned
        // across configuration changes; the factory receives the fragment's resources.
        val factory = StateTestSeriesViewModelFactory(resources = resources)
        viewModel = ViewModelProvider(
            this,
            factory
        ).get(StateTestSeriesViewModel::class.java)
    }
}

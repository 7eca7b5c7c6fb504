/*
 * Runs a search screen: a SearchView query fetches two lists from the view model, target results
 * shown in the horizontal primaryList under title and test results in the vertical secondaryList
 * under footer. Both result streams go to one handler, which switches on the RequestResult state
 * and, on success, on the type of the first item. While the box is empty, a list of search terms
 * is loaded and shown instead of the result sections. The flags hasExamResults and
 * hasQuestionResults are shared state: they decide which sections stay visible, whether the
 * no-results text appears, and which adapters take placeholder lists. A SearchTermClickedEvent
 * from EventBus, received only between onStart and onStop, is applied as a submitted query.
 */
package com.dornerio.tbapp.pyp_submodule.pyp_search

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.paging.EndlessScrollListener
import app.paging.toLiveData
import app.pyp.decoration.ItemOffsetDecoration
import app.search.ui.SearchTermAdapter
import app.search.ui.SpacingItemDecoration
import app.test.TestModule
import app.test.databinding.ZenraLinBinding
import app.ui3.ToastUtils
import app.prefs.AppPrefs
import ralbedor.RalbeDorViewModel
import pyp.search.SearchResultsAdapter
import app.search.events.SearchTermClickedEvent
import app.paging.ViewModelFactory

import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.bundles.PDFViewerActivityBundle
import com.dornerio.tbapp.models.common.pyp.IndividualYearFiltersTargetResponse
import com.dornerio.tbapp.models.search.ZenraLinTerm
import com.dornerio.tbapp.models.tests.pypSubmodule.SearchQuery
import com.dornerio.tbapp.models.tests.pypSubmodule.Target.Target
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils

import java.util.ArrayList
import java.util.Locale

import retrofit2.HttpException

import de.greenrobot.event.EventBus

import io.reactivex.disposables.CompositeDisposable

/**
 * View lookups go through binding or view, so most methods are only usable between onCreateView
 * and view destruction.
 */
class RalbeDorSearchFragment : BaseFragment() {
    /**
     * Inflated in onCreateView; init runs from onViewCreated, so binding is set before any setup
     * method touches it.
     */
    lateinit var binding: ZenraLinBinding
    private lateinit var searchTermListAdapter: SearchTermAdapter
    private lateinit var searchTermListLayoutManager: LinearLayoutManager
    private lateinit var linearVerticalLayoutManager: LinearLayoutManager
    private lateinit var linearHorizontalLayoutManager: LinearLayoutManager
    private lateinit var adapterExam: SearchResultsAdapter
    private lateinit var adapterQues: SearchResultsAdapter
    /**
     * Offset passed to fetchTestList rather than a page number: 0 on a new query and 10 more on
     * each load-more, so after two loads it is 20.
     */
    private var questionPage: Int = 0
    /**
     * Same scheme for fetchTargetList, advanced by the horizontal list's scroll listener
     * independently of questionPage.
     */
    private var examPage: Int = 0
    /**
     * Created lazily on first access through ViewModelFactory and is scoped to this fragment.
     */
    private val viewModel: RalbeDorViewModel by viewModels {
        ViewModelFactory(RalbeDorViewModel::class, PypViewModelInitializer(this))
    }
    private var isSearchSubmitted = false
    /**
     * Holds the list from the latest success, cast without checking element types.
     */
    private lateinit var data: ArrayList<Any>
    /**
     * Recomputed on every success and set to false on every error.
     */
    private var hasMoreResults = false // Track if more results are available
    /**
     * Set once a non-empty target list arrives and reset on a new query; it gates showNoResults
     * and whether placeholder lists reach adapterExam.
     */
    private var hasExamResults = false // Track if exam section has results
    /**
     * Counterpart of hasExamResults for the test list and adapterQues.
     */
    private var hasQuestionResults = false // Track if question section has results
    private var disposables = CompositeDisposable()

    // Current search query
    private var searchQuery: String = ""


    companion object {
        fun newInstance(): RalbeDorSearchFragment {
            return RalbeDorSearchFragment()
        }
    }

    /**
     * Reads the text straight from the SearchView's inner EditText and refetches both lists at the
     * current offsets without resetting them, so a retry reloads the request that failed.
     */
    private fun performSearch() {
        isSearchSubmitted = true
        searchQuery = binding.searchView.findViewById<EditText>(com.dornerio.tbapp.test.R.id.search_src_text).text.toString()
        viewModel.fetchTargetList(searchQuery, examPage)
        viewModel.fetchTestList(searchQuery, questionPage)
    }

    private fun loadSearchTerms() {
        viewModel.fetchTerms()
    }

    /**
     * Also rewrites both section headers, so every path that hides the message restores the header
     * text.
     */
    private fun hideNoResults() {
        binding.noResultInclude.apply {
            firstText.visibility = View.GONE
            secondText.visibility = View.GONE
        }
        setHeaderTexts()
    }

    /**
     * Only hides sections whose flag is false and never shows any; showing happens in
     * showExamSection and showQuestionSection, so a section stays visible while its flag is true.
     */
    private fun updateSectionVisibility() {
        binding.resultCardInclude.apply {
            if (!hasExamResults) {
                primaryList.visibility = View.GONE
                title.visibility = View.GONE
            }
            if (!hasQuestionResults) {
                footer.visibility = View.GONE
                secondaryList.visibility = View.GONE
            }
        }
    }

    /**
     * Ignores both flags; used when the term list takes over the screen.
     */
    private fun hideAllSections() {
        binding.resultCardInclude.apply {
            primaryList.visibility = View.GONE
            title.visibility = View.GONE
            footer.visibility = View.GONE
            secondaryList.visibility = View.GONE
        }
    }
    private fun hideSearchTermList() {
        binding.searchTermList.visibility = View.GONE
    }

    /**
     * Called once from init, while the recyclers are reconfigured on each new query, so the offset
     * decoration is added only once per list.
     */
    private fun addItemDecorations() {
        binding.resultCardInclude.primaryList.addItemDecoration(ItemOffsetDecoration())
        binding.resultCardInclude.secondaryList.addItemDecoration(ItemOffsetDecoration())
    }

    /**
     * Builds a new adapter on every call, so items from an earlier query are not carried into the
     * new list.
     */
    private fun setupExamAdapter() {
        adapterExam = SearchResultsAdapter(requireContext(), viewModel, viewLifecycleOwner, AnalyticsRouter.getCurrentScreenName())
        binding.resultCardInclude.primaryList.apply {
            adapter = adapterExam
            layoutManager = linearHorizontalLayoutManager
            adapter = adapterExam
        }
    }

    /**
     * The layout manager must exist before the scroll listener is added, because the listener is
     * built around linearHorizontalLayoutManager.
     */
    private fun setupExamRecycler() {
        linearHorizontalLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.resultCardInclude.primaryList.layoutManager = linearHorizontalLayoutManager
        addExamScrollListener()
        setupExamAdapter()
    }

    private fun setupQuestionAdapter() {
        adapterQues = SearchResultsAdapter(requireContext(), viewModel, viewLifecycleOwner, AnalyticsRouter.getCurrentScreenName())
        binding.resultCardInclude.secondaryList.apply {
            adapter = adapterQues
            layoutManager = linearVerticalLayoutManager
            adapter = adapterQues
        }
    }

    /**
     * Same order as setupExamRecycler, using the vertical layout manager for the secondary list.
     */
    private fun setupQuestionRecycler() {
        linearVerticalLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.resultCardInclude.secondaryList.layoutManager = linearVerticalLayoutManager
        addQuestionScrollListener()
        setupQuestionAdapter()
    }

    private fun focusSearchBox() {
        binding.searchView.requestFocus()
    }

    private fun setupSearchTermList() {
        // Runs once per term list view, so the item decoration and animator setting are not
        // added again when search terms reload.
        if (!this::searchTermListAdapter.isInitialized || binding.searchTermList.adapter == null) {
            // Keeps the existing layout manager only while it is still attached to the list;
            // otherwise a new one is made.
            if (!this::searchTermListLayoutManager.isInitialized || binding.searchTermList.layoutManager == null) {
                searchTermListLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            }
            binding.searchTermList.layoutManager = searchTermListLayoutManager
            searchTermListAdapter = SearchTermAdapter()
            (binding.searchTermList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            binding.searchTermList.adapter = searchTermListAdapter
            val spacingItemDecoration = SpacingItemDecoration()
            binding.searchTermList.addItemDecoration(spacingItemDecoration)
        }
    }

    /**
     * The term adapter must exist before the fetch because handleSearchTermSuccess submits into
     * searchTermListAdapter.
     */
    private fun initSearchTerms() {
        setupSearchTermList()
        loadSearchTerms()
    }

    /**
     * search_src_text is the id of the EditText inside SearchView, which lets the hint, size and
     * font be set directly.
     */
    private fun styleSearchBox() {
        val searchEditText = binding.searchView.findViewById<EditText>(com.dornerio.tbapp.test.R.id.search_src_text)

        // Text is forced to black only when the theme preference is 0; any other value keeps the
        // default text color.
        if (AppPrefs.getTheme() == 0) searchEditText.setTextColor(
            resources.getColor(
                com.dornerio.tbapp.resource_module.R.color.black
            )
        )

        searchEditText.textSize = 14f
        searchEditText.setHintTextColor(resources.getColor(com.dornerio.tbapp.resource_module.R.color.grey_89959b))
        searchEditText.typeface = Typeface.SANS_SERIF
        searchEditText.setLineSpacing(6f, 1f)
        searchEditText.hint = getString(com.dornerio.tbapp.resource_module.R.string.search_pyp_text)
    }

    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace is the caller of this method, here postServerError, so
        // the reported location is that caller's class, method and line.
        val sClassName = Throwable().stackTrace[1].className
        val sClassName1 = sClassName.substring(sClassName.lastIndexOf(".") + 1)
        // Result looks like "RalbeDorSearchFragment.postServerError():406".
        return sClassName1 + "." + Throwable().stackTrace[1].methodName + "():" + Throwable().stackTrace[1].lineNumber
    }

    /**
     * The page argument from EndlessScrollListener is not used; the offset steps by 10 instead, so
     * the first load-more asks for 10, the next for 20, always with the stored searchQuery.
     */
    private fun addExamScrollListener() {
        binding.resultCardInclude.primaryList.addOnScrollListener(object : EndlessScrollListener(linearHorizontalLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                examPage += 10
                viewModel.fetchTargetList(searchQuery, examPage)
            }
        })
    }

    /**
     * Hides the progress bar and both empty states but leaves loadingInclude as it is;
     * showSearchTerms hides that one.
     */
    private fun hideLoading() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
    }

    /**
     * Mirrors the exam listener on the vertical list, advancing questionPage by 10 per load.
     */
    private fun addQuestionScrollListener() {
        binding.resultCardInclude.secondaryList.addOnScrollListener(object : EndlessScrollListener(linearVerticalLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                questionPage += 10
                viewModel.fetchTestList(searchQuery, questionPage)
            }
        })
    }

    /**
     * The result recyclers and adapters are not created here; they are first built in
     * onQueryTextSubmit for a new query.
     */
    private fun init() {
        styleSearchBox()
        observeResults()
        addItemDecorations()
        initNetworkContainer()
        initClickListeners()
        setupSearchListener()
        focusSearchBox()
        observePdfLink()
        initSearchTerms()
    }
    /**
     * The retry button in each empty-state container reruns performSearch with the text currently
     * in the box.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.findViewById<TextView>(com.dornerio.tbapp.ui.R.id.retry)
                ?.setOnClickListener { retry() }
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.findViewById<TextView>(com.dornerio.tbapp.ui.R.id.retry)
                ?.setOnClickListener { retry() }
    }

    private fun setupSearchListener() {
        binding.searchView.let { searchView ->
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // A null query or one equal to searchQuery changes nothing, so submitting "gate"
                // twice fetches once; returning false leaves the SearchView's default submit
                // handling in place.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    isSearchSubmitted = true

                    if (query != null && query != searchQuery) {
                        // Offsets reset before any fetch, so the first page of the new query
                        // starts at 0.
                        questionPage = 0
                        examPage = 0
                        // Update the current search query
                        searchQuery = query

                        showLoading()

                        // Recyclers and adapters are rebuilt before fetching, so the new results
                        // land in fresh adapters.
                        setupExamRecycler()
                        setupQuestionRecycler()

                        adapterExam.submitList(null)
                        adapterQues.submitList(null)

                        binding.resultCardInclude.secondaryList.removeAllViews()
                        binding.resultCardInclude.primaryList.removeAllViews()

                        viewModel.fetchTargetList(query, examPage)
                        viewModel.fetchTestList(query, questionPage)

                        // Both flags are cleared so the sections stay hidden and placeholder lists
                        // can reach both adapters until real results arrive.
                        hasExamResults = false
                        hasQuestionResults = false
                        binding.searchView.clearFocus()
                    }

                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Clearing the box resets the stored query, drops reattempt data and reloads
                    // the term list; nonempty text does not search until submit.
                    if (newText.isEmpty()) {
                        searchQuery = ""
                        viewModel.clearReattemptData()
                        loadSearchTerms()
                    }
                    // Returning true marks the change as handled by this listener.
                    return true
                }
            })
        }
    }

    /**
     * Each emitted link is sent to TestModule's channel as a Pair of the context and a
     * PDFViewerActivityBundle that carries only the link and empty defaults.
     */
    private fun observePdfLink() {
        viewModel.getPdfLinkLiveData().observe(viewLifecycleOwner) { link ->
            TestModule.postTestChannelData(
                    Pair(context,
                            PDFViewerActivityBundle(
                                    link,
                                    Uri.EMPTY, "", false, "",
                                    ""))
            )
        }
    }

    private fun observeResults() {
        // Target (exam) and test-list (question paper) results share one handler, which tells them
        // apart by the first item's type.
        viewModel.getTargetListLiveData().toLiveData().observe(viewLifecycleOwner) { result ->
            onRequestResult(result)
        }

        viewModel.getTestListLiveData().toLiveData().observe(viewLifecycleOwner) { result ->
            onRequestResult(result)
        }

        // The loading value itself is ignored; each emission only reapplies section visibility
        // from the flags.
        viewModel.getLoadingLiveData().observe(viewLifecycleOwner) { result ->
            onExamRequestResult(result)
        }
        viewModel.getTermsLiveData().observe(viewLifecycleOwner) { requestResult ->
            onSearchTermResult(requestResult)
        }
    }

    private fun onExamRequestResult(result: RequestResult<*>) {
        updateSectionVisibility()
    }

    /**
     * Chooses between network and server handling by checking connectivity at the moment the error
     * arrives, not by the exception type.
     */
    private fun handleRequestError(result: RequestResult.Error<*>) {
        hasMoreResults = false

        updateSectionVisibility()
        hideNoResults()

        val e = result.error
        if (!NetworkUtils2.isNetworkAvailable(requireContext())) {
            onNetworkError(e)
        } else {
            onServerError(e)
        }
    }

    private fun handleRequestLoading() {
        updateSectionVisibility()

        hideNoResults()

        showLoading()
    }

    /**
     * Shows the no-network state with an animation and a toast; unlike server errors, nothing is
     * sent to analytics.
     */
    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.animateView(view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container))
        ToastUtils.showToast(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )

        hideNoResults()
        updateSectionVisibility()
    }

    /**
     * Shows the error state, toasts the throwable details and then records the failure through
     * postServerError.
     */
    private fun onServerError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.animateView(view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container))
        ToastUtils.showToast(
            requireContext(),
            NetworkUtils2.getThrowableDetails(requireContext(), e)
        )
        postServerError(e)
    }

    /**
     * Used for both the target and test streams, so either stream's state can drive the shared
     * loading and error views.
     */
    private fun onRequestResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> {
                handleRequestLoading()
            }

            is RequestResult.Success<*> -> {
                handleSuccessResult(result)
            }

            is RequestResult.Error -> {
                handleRequestError(result)
            }
        }
    }

    /**
     * HttpException failures also record the error code, -1 when none is found, and the API, empty
     * when none is found; other throwables keep the default values.
     */
    private fun postServerError(throwable: Throwable) {
        val errorEventAttributes = ErrorStateEventAttributes()
        errorEventAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        errorEventAttributes.errorMsg = NetworkUtils2.getThrowableDetails(context,throwable)
        errorEventAttributes.fileLineNo = getFileLineNo()
        errorEventAttributes.setConstantAttributes(requireContext())

        if(throwable is HttpException){
            val httpException = throwable
            val errorCode = RetrofitErrorUtils.getErrorCode(httpException)
            errorEventAttributes.errorCode = errorCode?: -1
            val api = RetrofitErrorUtils.getApi(httpException)
            errorEventAttributes.api = api ?: ""
        }

        postErrorEvent(errorEventAttributes, throwable)
    }

    /**
     * An empty list only hides loading; for a non-empty list only the first element's type picks
     * the branch.
     */
    private fun handleSuccessResult(result: RequestResult.Success<*>) {
        data = result.data as ArrayList<Any>

        hideLoading()

        // Update hasMoreResults based on the size of the data received
        hasMoreResults = data.size >= 3
        if (data.isNotEmpty()) {

            data.toString()
            val firstItemObj = data[0]

            // A list led by a SearchQuery means no results for that term; the message replaces the
            // {term} placeholder in the string with the item's query.
            if (firstItemObj is SearchQuery) {
                // data is of Search Term type

                if(!hasQuestionResults) {
                    // Placeholder lists go only into adapters whose section has no results, so
                    // results already shown are not replaced.
                    adapterQues.submitList(data)
                }

                if(!hasExamResults) {
                    adapterExam.submitList(data)
                }

                binding.noResultInclude.secondText.text = getString(com.dornerio.tbapp.resource_module.R.string.try_searching_another_keyword)
                binding.noResultInclude.firstText.text =
                    getString(com.dornerio.tbapp.resource_module.R.string.no_results_found_for_term)
                        .replace(
                            "{term}", firstItemObj.query
                        )

                // The message shows only when neither section has results; otherwise the sections
                // that have results stay on screen.
                showNoResults()
                updateSectionVisibility()
                hideSearchTermList()
            } else if (firstItemObj is Target) {
                // data is of Exam type

                hasExamResults = true          // this is set to check if exam section has results or no.
                hideSearchTermList()

                adapterExam.submitList(data)
                adapterExam.notifyDataSetChanged()
                hideNoResults()
                showExamSection()
            } else if(firstItemObj is IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test) {
                // data is of year wise paper type

                hasQuestionResults = true     // this is set to check if ques. section has results or no
                hideSearchTermList()

                adapterQues.submitList(data)
                adapterQues.notifyDataSetChanged()
                hideNoResults()
                showQuestionSection()
            }
        }
    }

    /**
     * Loading and error states of the term request are ignored; only a success updates the list.
     */
    private fun onSearchTermResult(requestResult: RequestResult<*>) {
        if (requestResult is RequestResult.Success) {
            val successResult: RequestResult.Success<*> = requestResult
            handleSearchTermSuccess(successResult)
        }
    }

    private fun retry() {
        performSearch()
    }

    /**
     * A null payload does nothing; otherwise the terms replace the list, result views are hidden,
     * and the list scrolls back to position 0.
     */
    private fun handleSearchTermSuccess(result: RequestResult.Success<*>) {
        result.data?.let {
            val searchTerms = it as List<ZenraLinTerm>
            searchTermListAdapter.submitList(searchTerms)
            showSearchTerms()
            searchTermListLayoutManager.smoothScrollToPosition(binding.searchTermList, null, 0)
        }
    }

    /**
     * Shows both loadingInclude and the shared progress container, clears the empty states and
     * reapplies the section flags.
     */
    private fun showLoading() {
        binding.loadingInclude.visibility = View.VISIBLE

        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        updateSectionVisibility()
    }

    /**
     * The exam header is uppercased with the default locale; the question paper string is used as
     * it is.
     */
    private fun setHeaderTexts() {
        binding.resultCardInclude.apply {
            title.text = getString(com.dornerio.tbapp.resource_module.R.string.exam).uppercase(Locale.getDefault())
            footer.text = getString(com.dornerio.tbapp.resource_module.R.string.question_paper_caps)
        }
    }

    /**
     * Called from onCreate, before the view exists, so it goes through the activity's input method
     * service.
     */
    private fun showKeyboard() {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
            InputMethodManager.SHOW_FORCED, 1
        )
    }


    /**
     * Depends on both flags, so one section with results is enough to keep the message hidden.
     */
    private fun showNoResults() {
        if (!hasExamResults && !hasQuestionResults) {
            binding.noResultInclude.apply {
                firstText.visibility = View.VISIBLE
                secondText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Term list and result sections are exclusive; showing terms hides both sections whatever the
     * flags are.
     */
    private fun showSearchTerms() {
        binding.loadingInclude.visibility = View.GONE
        hideNoResults()
        hideAllSections()
        binding.searchTermList.visibility = View.VISIBLE
    }

    private fun showExamSection() {
        binding.resultCardInclude.apply {
            primaryList.visibility = View.VISIBLE
            title.visibility = View.VISIBLE
        }
    }

    private fun showQuestionSection() {
        binding.resultCardInclude.apply {
            footer.visibility = View.VISIBLE
            secondaryList.visibility = View.VISIBLE
        }
    }

    /**
     * Passing true to setQuery submits, so the term goes through onQueryTextSubmit and is ignored
     * there if it equals the current query.
     */
    fun applySearchTerm(searchTerm: ZenraLinTerm) {
        binding.searchView.setQuery(searchTerm.term, true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A retained instance keeps searchQuery, the offsets and the flags across configuration
        // changes.
        retainInstance = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showKeyboard()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Sets binding before any other view setup; init reads it from onViewCreated.
        binding = DataBindingUtil
                .inflate(
                        inflater,
                        com.dornerio.tbapp.test.R.layout.fragment_previous_year_paper_search,
                        container,
                        false
                )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * EventBus calls methods with this name on the main thread; showLoading runs before the submit
     * that starts the fetch.
     */
    fun onEventMainThread(event: SearchTermClickedEvent) {
        val searchTerm = event.searchTerm
        hideSearchTermList()
        showLoading()
        applySearchTerm(searchTerm)
    }

    /**
     * Runs on every resume, so the view model receives the current query each time the screen
     * returns.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setTestId(searchQuery)
        viewModel.increaseTalneVikIntroCount()
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop, so term click events are only handled while
        // the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init runs here because the binding and the view returned from onCreateView both exist at
        // this point.
        init()
    }

    private fun initClickListeners() {

    }
}

/*
 * Shows a screen for picking targets within one super group, with a top list of categories, a
 * lower list of targets and a search box that filters the loaded targets by title. The group to
 * show is read from the "pageBundle" argument, and init() runs setup in a fixed order: arguments,
 * search, view models, observers, lists, then the first loads. The fragment then only reacts to
 * LiveData: header, all-target and by-group results each pass through a Loading/Success/Error
 * handler that swaps shimmers, lists and empty states. Category taps flow from the view model back
 * into handleCategoryClick, which picks which load to start.
 */
package com.dornerio.tbapp.onboarding.versionC.cylaTixFragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.ui.CylaTixViewModel
import app.onboarding.ui.OnboardingAdapter
import app.onboarding.ui.OnboardingItemDecoration
import app.onboarding.ui.TargetCategoryItemDecoration
import app.onboarding.ui.TargetGroupAdapter
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.LoaderUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.exam.examSelection.ExamSelectionResponse
import com.dornerio.tbapp.models.onboarding.Target
import com.dornerio.tbapp.models.onboarding.models.OnboardingCategoryClickedEvent
import com.dornerio.tbapp.models.onboarding.models.TargetCategoryItem
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.onboarding.R
import com.dornerio.tbapp.ui.R as UiR
import app.analytics.QuestionResponse2
import app.analytics.events.SearchEvent
import app.paging.ImageLoader
import app.onboarding.binding.CategoryListBaseBinding
import onboarding.models.RequestNewExamItem
import onboarding.models.OnboardingSubtitle
import app.onboarding2.OnboardingSharedViewModel
import app.prefs.AppPrefs
import retrofit2.HttpException
import app.ui.components.DebouncingQueryTextListener
import app.ui3.ToastUtils
import app.paging.ViewModelFactory

class CylaTixFragment : BaseFragment() {
    /**
     * Data-bound views from fragment_exam_categories; assigned in onCreateView, so view access is
     * only valid after that.
     */
    lateinit var binding: CategoryListBaseBinding

    private lateinit var viewModel: CylaTixViewModel

    private lateinit var onboardingSharedViewModel: OnboardingSharedViewModel

    /**
     * Last all-targets response; kept so search can filter its targets and restoreDefaultItems can
     * rebuild the default list after a search.
     */
    private var examSelectionResponse: ExamSelectionResponse? = null

    private var examItems: ArrayList<Any>? = null

    private var adapter: OnboardingAdapter? = null

    private var horizontalAdapter: TargetGroupAdapter? = null

    /**
     * Super group that was tapped, read from arguments; null when the bundle lacks "pageBundle",
     * in which case loadSuperGroup starts no load. applySuperGroupDetails later overwrites its
     * name, logo and subtitle with the header data.
     */
    private var clickedEvent: OnboardingCategoryClickedEvent? = null

    private lateinit var linearLayoutManager: LinearLayoutManager

    private lateinit var horizontalLinearLayoutManager: LinearLayoutManager

    private var searching = false

    /**
     * Last list given to the adapter by submitItems; unset until the first submitItems call, and
     * not updated by onTargetSuccess.
     */
    private lateinit var items: List<Any>

    /**
     * Starts as an instance that has never been shown, so the isVisible check in onTargetSelected
     * is false until handleCategoryClick opens a real sheet.
     */
    private var moreCategoriesSheet: MoreCategoriesBottomSheetFragment = MoreCategoriesBottomSheetFragment()

    private var searchQuery: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_exam_categories, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        // Both shimmers run from the start and are stopped per list by showContent or handleError.
        toggleTopShimmer(true)
        toggleBottomShimmer(true)

        // Must run before configureSearchView, which picks the hint from clickedEvent's type, and
        // before initViews, which reads its colour and IDs.
        readArguments()
        configureSearchView()
        setupSearchListener()
        initClickListeners()
        onSetupComplete()
        // The view models are lateinit, so they must be created before the observers are attached
        // and before any load starts.
        initViewModel()
        initViewModelObservers()
        // initViews calls initRV, which sets linearLayoutManager; initAdapter reads it, so no
        // result may be handled before this line has run.
        initViews()
        initNetworkContainer()
    }

    private fun retry() {}

    private fun onSetupComplete() {}

    // Shows the loader for the target list.
    private fun hideLoading() {
        setLoadingVisible(false)
    }

    private fun showLoading() {
        setLoadingVisible(true)
    }

    /**
     * The progress container is shown and both empty states hidden for either value; the flag only
     * picks which list gives way to its shimmer: true stops showing the category list, false stops
     * showing the target list.
     */
    private fun setLoadingVisible(visible: Boolean = false) {
        val progressContainer = view?.findViewById<View>(UiR.id.progress_bar_container)
        progressContainer?.setVisibility(View.VISIBLE)
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.setVisibility(View.GONE)
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.setVisibility(View.GONE)

        if (visible) {
            toggleTopShimmer(true)
            binding.targetCategoryList.setVisibility(View.GONE)
        } else {
            toggleBottomShimmer(true)
            binding.targetList.setVisibility(View.GONE)
        }
    }

    /**
     * Drives the top category list from the header request: Loading shows its shimmer, Success
     * fills it, Error goes to the shared error path.
     */
    private fun handleSuperGroupResult(result: RequestResult<*>) {
        if (result is RequestResult.Loading) {
            showLoading()
        } else if (result is RequestResult.Success<*>) {
            onSuperGroupSuccess(result)
        } else if (result is RequestResult.Error<*>) {
            handleError(result)
        }
    }

    /**
     * A new TargetGroupAdapter is built on every success; the data is cast without a check to
     * List<Target>.
     */
    private fun onSuperGroupSuccess(result: RequestResult.Success<*>) {
        val superGroups = result.data

        setupHorizontalAdapter()
        showContent(isMainCategory = true)
        horizontalAdapter?.submitList(superGroups as List<Target>)
        applySuperGroupDetails()
    }

    private fun setupHorizontalAdapter() {
        horizontalAdapter = TargetGroupAdapter(requireContext(), viewModel)
        val recyclerView = binding.targetCategoryList
        recyclerView.adapter = horizontalAdapter
        recyclerView.layoutManager = horizontalLinearLayoutManager
        recyclerView.adapter = horizontalAdapter
    }

    /**
     * Each property is stringified, so when the category or a property is null the event stores
     * the text "null" rather than null.
     */
    private fun applySuperGroupDetails() {
        val targetCategory = viewModel.targetCategory
        clickedEvent?.let {
            it.superGroupName = targetCategory?.properties?.title.toString()
        }

        clickedEvent?.let {
            it.superGroupLogo = targetCategory?.properties?.logo.toString()
        }

        clickedEvent?.let {
            it.superGroupSubtitle = targetCategory?.properties?.description.toString()
        }

        bindSuperGroupHeader()
    }

    private fun bindSuperGroupHeader() {
        val imgView = binding.imageView3

        // A failed load shows default_logo_exam through the error drawable, the same image used
        // when there is no logo.
        if (clickedEvent?.superGroupLogo != null) {
            ImageLoader.load(
                imageView = imgView,
                url = clickedEvent?.superGroupLogo!!,
                placeHolder = R.color.grey10,
                error = R.drawable.default_logo_exam
            )
        } else {
            imgView.setImageResource(R.drawable.default_logo_exam)
        }

        binding.supergroupName.text = clickedEvent?.superGroupName
    }

    private fun initViewModelObservers() {
        viewModel.allTargetsResult.observe(
            viewLifecycleOwner,
            Observer { result ->
                handleExamSelectionResult(result)
            }
        )

        viewModel.targetsByGroupResult.observe(
            viewLifecycleOwner,
            Observer { result ->
                handleTargetResult(result)
            }
        )

        // The posted value is used as an adapter position; notifyAdapterItemChanged gives -2 and
        // -1 their special meanings.
        onboardingSharedViewModel.selectedExamCount.observe(
            viewLifecycleOwner,
            Observer { position ->
                notifyAdapterItemChanged(position)
            }
        )

        viewModel.headerResult.observe(
            viewLifecycleOwner,
            Observer { result ->
                handleSuperGroupResult(result)
            }
        )

        viewModel.selectedCategoryItem.observe(
            viewLifecycleOwner,
            Observer { item ->
                handleCategoryClick(item)
            }
        )

        // A tap coming back from the category list or the more-categories sheet; onTargetSelected
        // turns it into a selection, which the observer above then handles.
        viewModel.clickedCategoryItem.observe(
            viewLifecycleOwner,
            Observer { item ->
                onTargetSelected(item)
            }
        )
    }

    /**
     * Moves the item from the "more" set into the main categories, closes the sheet if it is open,
     * and then sets selectedCategoryItem so the load for that category starts through
     * handleCategoryClick.
     */
    private fun onTargetSelected(item: TargetCategoryItem?) {
        item?.let {
            viewModel.addCategoryToMain(it)
            viewModel.removeMoreCategory(it)
            if (moreCategoriesSheet.isVisible) {
                moreCategoriesSheet.dismiss()
            }
            viewModel.selectedCategoryItem.value = it
        }
    }

    private fun onTargetSuccess(result: RequestResult.Success<*>) {
        val data = result.data
        initAdapter()
        showContent(isMainCategory = false)
        adapter?.submitList(data as ArrayList<Any>)
    }

    /**
     * Drives the lower target list from the all-targets request; Loading shows the target shimmer
     * and hides the list.
     */
    private fun handleExamSelectionResult(result: RequestResult<*>) {
        if (result is RequestResult.Loading) {
            hideLoading()
        } else if (result is RequestResult.Success<*>) {
            onExamSelectionSuccess(result)
        } else if (result is RequestResult.Error<*>) {
            handleError(result)
        }
    }

    /**
     * Keeps the response for search and restore, then shows its items in a new adapter. For
     * example, a response with five items shows five rows, and a later empty query brings back
     * those same five.
     */
    private fun onExamSelectionSuccess(result: RequestResult.Success<*>) {
        val response = result.data as ExamSelectionResponse
        examSelectionResponse = response
        examItems = response.items
        initAdapter()
        showContent(isMainCategory = false)
        submitItems(examItems!!)
    }

    private fun initRV() {
        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.targetList?.layoutManager = linearLayoutManager
        binding?.targetList?.addItemDecoration(OnboardingItemDecoration(requireContext()))
        binding?.targetList?.itemAnimator = null

        // Despite its name this manager is also vertical, the same orientation as the target list.
        horizontalLinearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.targetCategoryList?.layoutManager = horizontalLinearLayoutManager
        binding?.targetCategoryList?.addItemDecoration(TargetCategoryItemDecoration(requireContext()))
    }

    /**
     * Built anew for each result; compact layout is used only when isFromAddMoreExams is true, so
     * a null event or a null flag gives the full layout.
     */
    private fun initAdapter() {
        adapter = OnboardingAdapter(
            requireContext(),
            onboardingSharedViewModel = onboardingSharedViewModel,
            examType = clickedEvent?.type,
            isCompact = clickedEvent?.isFromAddMoreExams == true
        )
        binding?.targetList?.adapter = adapter
        binding?.targetList?.layoutManager = linearLayoutManager
        binding?.targetList?.adapter = adapter
    }

    /**
     * Sentinel values: -2 rebinds every row and -1 changes nothing; any other value refreshes just
     * that row, e.g. 3 rebinds the fourth row.
     */
    private fun notifyAdapterItemChanged(position: Int) {
        adapter?.let {
            if (position == -2) it.notifyDataSetChanged()
            else if (position != -1) it.notifyItemChanged(position)
        }
    }

    /**
     * Hides the progress container and both empty states, then stops the shimmer for the chosen
     * list and makes that list visible: the category list when isMainCategory is true, the target
     * list otherwise.
     */
    private fun showContent(isMainCategory: Boolean = false) {
        view?.findViewById<View>(UiR.id.progress_bar_container)?.setVisibility(View.GONE)
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.setVisibility(View.GONE)
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.setVisibility(View.GONE)

        if (isMainCategory) {
            toggleTopShimmer(false)
            binding.targetCategoryList.setVisibility(View.VISIBLE)
        } else {
            toggleBottomShimmer(false)
            binding.targetList.setVisibility(View.VISIBLE)
        }
    }

    private fun handleTargetResult(result: RequestResult<*>) {
        if (result is RequestResult.Loading) {
            hideLoading()
        } else if (result is RequestResult.Success<*>) {
            onTargetSuccess(result)
        } else if (result is RequestResult.Error<*>) {
            handleError(result)
        }
    }

    /**
     * INVISIBLE keeps the shimmer's layout space, unlike GONE, so the surrounding layout does not
     * move.
     */
    private fun toggleTopShimmer(show: Boolean) {
        if (show) {
            binding.categoryShimmer.setVisibility(View.VISIBLE)
            binding.categoryShimmer.startShimmer()
        } else {
            binding.categoryShimmer.setVisibility(View.INVISIBLE)
            binding.categoryShimmer.stopShimmer()
        }
    }

    private fun toggleBottomShimmer(show: Boolean) {
        if (show) {
            binding.targetShimmer.setVisibility(View.VISIBLE)
            binding.targetShimmer.startShimmer()
        } else {
            binding.targetShimmer.setVisibility(View.INVISIBLE)
            binding.targetShimmer.stopShimmer()
        }
    }

    private fun hideHorizontalRecycler() {
        binding.targetCategoryList.setVisibility(View.GONE)
    }

    private fun readArguments() {
        arguments?.let { bundle ->
            bundle.getParcelable<OnboardingCategoryClickedEvent>("pageBundle")
                ?.let { clickedEvent = it }
        }
    }

    private fun configureSearchView() {
        val searchView = binding.examCategorySearchSv

        val searchHint = searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        // The black text colour is applied only when the theme value is 0; the hint colour is set
        // for any theme.
        if (AppPrefs.theme == 0) {
            searchHint.setTextColor(resources.getColor(R.color.black))
        }
        searchHint.setHintTextColor(resources.getColor(R.color.blue_grey))

        if (clickedEvent?.type == OnboardingCategoryClickedEvent.Companion.ExamType.TYPE_SKILL) {
            searchHint.hint = getString(R.string.search_skills)
        } else {
            searchHint.hint = getString(R.string.search_target_exams)
        }
    }

    private fun setupSearchListener() {
        val searchView = binding.examCategorySearchSv
        // Empty text restores the default list and category row; any other text hides the category
        // row and runs a search; null text is ignored.
        val listener: (String?) -> Unit = { text ->
            text?.let { query ->
                if (query.isEmpty()) restoreDefaultItems() else {
                    hideHorizontalRecycler()
                    onSearchActive(query)
                }
            }
        }
        // The debouncing listener is given the fragment lifecycle, and each query text that
        // reaches this lambda starts a local search with no network call.
        searchView.setOnQueryTextListener(DebouncingQueryTextListener(lifecycle, listener))
    }

    private fun onSearchActive(query: String) {
        searching = true
        // Must be set before performSearch, since trackSearchEvent reads searchQuery rather than
        // the argument.
        searchQuery = query
        performSearch(query)
    }

    private fun restoreDefaultItems() {
        // The category row comes back only if the view model still has main categories.
        ensureHorizontalVisible()
        val defaultItems = arrayListOf<Any>()
        examSelectionResponse?.let { defaultItems.addAll(it.items) }
        submitItems(defaultItems)
        // Reselects the first category so the target list returns to a category's contents, not
        // the all-exams list just submitted.
        viewModel.selectFirstCategory()
    }

    private fun trackSearchEvent() {
        val response = QuestionResponse2()
        response.apply {
            questionId = searchQuery
            questionText = "Onboarding"
            // Tags the search with the group and kind, e.g. superGroupName "Banking" and type
            // TYPE_SKILL give "Banking - Skills"; a null name yields "null - Skills" from the
            // string template, and other types give "".
            answerOption = (
                when (clickedEvent?.type) {
                    OnboardingCategoryClickedEvent.Companion.ExamType.TYPE_STATE -> "${clickedEvent?.superGroupName} - State"
                    OnboardingCategoryClickedEvent.Companion.ExamType.TYPE_NORMAL_TARGET -> "${clickedEvent?.superGroupName} - Target"
                    OnboardingCategoryClickedEvent.Companion.ExamType.TYPE_SKILL -> "${clickedEvent?.superGroupName} - Skills"
                    else -> ""
                }
            )
        }
        val event = SearchEvent(response)
        AnalyticsRouter.trackEvent(event, context)
    }

    private fun performSearch(query: String) {
        trackSearchEvent()
        val searchItems = buildSearchItems(query)
        // Size 1 means only the no-results subtitle is present, since any match adds a subtitle
        // plus at least one target. For example, query "zz" with no title match gives [no-results
        // subtitle, RequestNewExamItem].
        if (searchItems.size == 1) {
            searchItems.add(RequestNewExamItem("No Exam Found"))
        }
        val allItems = arrayListOf<Any>()
        allItems.addAll(searchItems)
        // Submitting an empty list first clears the adapter before the results go in.
        submitItems(arrayListOf())
        submitItems(searchItems)
    }

    private fun buildSearchItems(query: String): ArrayList<Any> {
        val searchItems = arrayListOf<Any>()
        searchItems.addAll(buildSearchResults(query))
        return searchItems
    }

    private fun buildSearchResults(query: String): ArrayList<Any> {
        val searchResults = arrayListOf<Any>()
        val targets = filterTargets(query)
        // Runs before any item is added and leaves the list unchanged; performSearch's size-1
        // check depends on it adding nothing.
        onBeforeSearchFilter(searchResults)

        if (targets.size > 0) {
            searchResults.add(OnboardingSubtitle(R.string.search_results))
            searchResults.addAll(targets)
        } else searchResults.add(OnboardingSubtitle(R.string.no_search_results))

        return searchResults
    }

    private fun onBeforeSearchFilter(searchResults: ArrayList<Any>) {
    }

    /**
     * Case-insensitive match on title: prefix matches come first, then titles that only contain
     * the query, each group in source order and each target at most once. For query "ba" and
     * titles "Bank PO", "Cuba Test", "Base" the result is Bank PO, Base, Cuba Test. A missing
     * response or target list gives an empty result, and null targets are skipped.
     */
    private fun filterTargets(query: String): ArrayList<Target> {
        val filteredList = arrayListOf<Target>()
        val startsWithTargets = arrayListOf<Target>()
        val containsTargets = arrayListOf<Target>()
        examSelectionResponse?.targetResponse?.data?.targets?.filterNotNull()?.forEach { target ->
            val targetTitle = target.properties.title.lowercase()
            val matchQuery = query.lowercase()
            if (targetTitle.startsWith(matchQuery)) {
                startsWithTargets.add(target)
            } else if (targetTitle.contains(matchQuery)) {
                containsTargets.add(target)
            }
        }
        filteredList.addAll(startsWithTargets)
        filteredList.addAll(containsTargets)
        return filteredList
    }

    private fun ensureHorizontalVisible() {
        val mainCategoryItems = viewModel.targetGroupItems.mainCategory
        if (mainCategoryItems.size > 0) {
            binding.targetCategoryList.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Both shimmers stop whichever request failed; connectivity at this moment, not the error
     * type, picks between the no-network and the server-error state.
     */
    private fun handleError(errorResult: RequestResult.Error<*>) {
        val error = errorResult.throwable
        toggleTopShimmer(false)
        toggleBottomShimmer(false)
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(error)
        } else {
            onNetworkError(error)
        }
    }

    private fun onNetworkError(error: Throwable) {
        error.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.setVisibility(View.VISIBLE)
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.setVisibility(View.GONE)
        view?.findViewById<View>(UiR.id.progress_bar_container)?.setVisibility(View.GONE)

        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(UiR.id.empty_state_no_network_container))

        ToastUtils.show(requireContext(), getString(UiR.string.network_not_found))
    }

    /**
     * Shows the error state, toasts the error details and reports the failure to analytics.
     */
    private fun onServerError(error: Throwable) {
        error.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.setVisibility(View.VISIBLE)
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.setVisibility(View.GONE)
        view?.findViewById<View>(UiR.id.progress_bar_container)?.setVisibility(View.GONE)

        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(UiR.id.empty_state_error_container))

        val message = NetworkUtils2.getThrowableDetails(requireContext(), error)
        ToastUtils.show(requireContext(), message)
        postServerError(error)
    }

    /**
     * Error code and API name are filled only for HttpException, falling back to -1 and "" when
     * RetrofitErrorUtils returns null.
     */
    private fun postServerError(e: Throwable) {
        val errorState = ErrorStateEventAttributes()
        val screenName = AnalyticsRouter.getCurrentScreenName()

        errorState.let {
            it.screen = screenName
            it.errorMsg = NetworkUtils2.getThrowableDetails(context, e)
            // let is inline, so the frame that getFileLineNo sees as its caller is postServerError
            // itself.
            it.fileLineNo = getFileLineNo()
            it.setConstantAttributes(requireContext())

            if (e is HttpException) {
                val retrofitException = e
                val errorCode = RetrofitErrorUtils.getErrorCode(retrofitException)
                it.errorCode = errorCode ?: -1
                it.api = RetrofitErrorUtils.getApi(retrofitException) ?: ""
            }

            postErrorEvent(errorState, e)
        }
    }

    override fun onStart() {
        super.onStart()
        // toggle is called once here and once in onStop, so the two calls stay paired for each
        // start/stop cycle.
        LoaderUtils.loader.toggle(this)
    }

    override fun onStop() {
        LoaderUtils.loader.toggle(this)
        super.onStop()
    }

    /**
     * Starts the all-targets load and the header load for the tapped group; the fragment handles
     * only what the view model posts to the observed LiveData, and nothing starts when
     * clickedEvent is null.
     */
    private fun loadSuperGroup() {
        clickedEvent?.let {
            viewModel.getAllTargets(it)
            viewModel.getHeaderData(it.superGroupID, it.type)
        }
    }

    /**
     * The list is recorded even when no adapter exists yet, but is shown only once an adapter is
     * there; notifyDataSetChanged then rebinds every row.
     */
    private fun submitItems(items: ArrayList<Any>) {
        this.items = items
        adapter?.let {
            it.submitList(this.items)
            it.notifyDataSetChanged()
        }
    }

    private fun initViews() {
        initRV()
        applyTopBarColors()
        loadSuperGroup()
    }

    private fun applyTopBarColors() {
        val backgroundImg = binding.topBar.background
        // The top bar background must be a LayerDrawable whose first layer is a GradientDrawable,
        // or these casts throw ClassCastException.
        val backShape = (backgroundImg as LayerDrawable).getDrawable(0) as GradientDrawable

        // Gradient goes from a fixed translucent colour chosen by theme to the group's startColor;
        // parseColor throws IllegalArgumentException for text that is not a colour.
        if (AppPrefs.theme == 1) {
            backShape.colors = intArrayOf(
                Color.parseColor("#60070809"),
                Color.parseColor(clickedEvent?.startColor)
            )
        } else {
            backShape.colors = intArrayOf(
                Color.parseColor("#60e1e6f0"),
                Color.parseColor(clickedEvent?.startColor)
            )
        }
    }

    fun initClickListeners() {
        binding.backArrow.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    private fun getFileLineNo(): String {
        // Index 0 of a new Throwable's trace is this method, so index 1 is the caller. For
        // example, called from postServerError it returns
        // "CylaTixFragment.postServerError():<line>".
        val className = Throwable().stackTrace[1].className
        // Keeps only the simple class name, e.g. "com.dornerio.tbapp.X" becomes "X".
        val cName = className.substring(className.lastIndexOf(".") + 1)
        // Each Throwable() builds its own trace, and every one is read at index 1 from the same
        // method, so they all name the same caller.
        return cName + "." + Throwable().stackTrace[1].methodName + "():" + Throwable().stackTrace[1].lineNumber
    }

    private fun initNetworkContainer() {
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.let {
            // The retry views are looked up inside each empty-state container, since both
            // containers use the same retry ID.
            it.findViewById<TextView?>(UiR.id.retry)?.setOnClickListener {
                retry()
            }
        }

        view?.findViewById<View>(UiR.id.empty_state_error_container)?.let {
            it.findViewById<TextView?>(UiR.id.retry)?.setOnClickListener {
                retry()
            }
        }
    }

    private fun initViewModel() {
        // Scoped to the activity, so other fragments of the same activity get this instance; the
        // factory lambda runs only when none exists yet.
        onboardingSharedViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(OnboardingSharedViewModel::class) { OnboardingSharedViewModel(resources) }
        )[OnboardingSharedViewModel::class.java]

        // Scoped to this fragment, so its data outlives view recreation but not the fragment
        // itself.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(CylaTixViewModel::class) { CylaTixViewModel(resources) }
        )[CylaTixViewModel::class.java]
    }

    private fun handleCategoryClick(item: TargetCategoryItem?) {
        // Rebinds every category row on each selection before the matching load starts.
        horizontalAdapter?.notifyDataSetChanged()
        item?.let {
            when (it.type) {
                "named_groups" -> {
                    val superGroupId = clickedEvent?.superGroupID ?: ""
                    val superGroupName = clickedEvent?.superGroupName ?: ""
                    viewModel.getTargetsByGroup(it, superGroupId, superGroupName, clickedEvent?.type)
                }
                "all_exams" -> {
                    clickedEvent?.let { viewModel.getAllTargets(it) }
                }
                "more_categories" -> {
                    // A fresh sheet replaces the field each time, so onTargetSelected can dismiss
                    // the one now on screen.
                    moreCategoriesSheet = MoreCategoriesBottomSheetFragment.newInstance(clickedEvent)
                    moreCategoriesSheet.show(childFragmentManager, null)
                }
                "other_exams" -> {
                    val superGroupId = clickedEvent?.superGroupID ?: ""
                    viewModel.getTargetsByGroup(it, superGroupId, clickedEvent?.superGroupName ?: "", clickedEvent?.type)
                }
            }
        }
    }

    companion object {
        /**
         * The bundle must hold the event under "pageBundle", or the screen starts with no group
         * and loads nothing.
         */
        fun newInstance(bundle: Bundle): CylaTixFragment =
            CylaTixFragment().apply {
                arguments = bundle
            }
    }
}

/*
 * Shows one goal's courses in three lists: a vertical course list, an enrolled-course list and a
 * horizontal tag filter strip. init runs once the view exists. It reads the arguments first,
 * because the adapters and the language preference use them, and then wires every list to the same
 * filterViewModel. Each onResume calls loadData, which starts three fetches. Their results return
 * as Loading, Error or Success through LiveData observers, which switch between the shimmer, the
 * lists and the error containers. Between onStart and onStop the fragment is also subscribed to
 * EventBus, so ViewMoreFlag events can ask the view model for more items.
 */
package com.dornerio.tbapp.tb_super.postPurchase.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paging.LiveDataUtils
import app.prefs.AppPrefs
import app.masterclass.ui3.ViewMoreFlag
import app.syrilin.SyriLinSharedViewModel
import app.lorvelin.CourseListBinding
import app.decoration2.ListItemSpacingDecoration
import app.decoration2.SimpleItemSpacingDecoration
import app.decoration2.SuperSelvoLiaViewModel
import garrirex.SuperPurchasedSharedViewModel
import galvevan.horizontal.HorizontalItemDecoration as FilterSpacingDecoration
import daltevia.CourseListAdapter
import daltevia.DalteViaAdapter
import daltevia.TagStatsAdapter2
import app.paging.ViewModelFactory
import de.greenrobot.event.EventBus
import retrofit2.HttpException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base_tb_super.languageDialog.CourseLanguagesBottomSheetDialogFragment
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinResponse
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import com.dornerio.tbapp.models.testbookSelect.response.AllCoursesWithTags
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.tb_super.R
import com.dornerio.tbapp.tb_super.postPurchase.SuperPurchasedActivity
import com.dornerio.tbapp.ui.R as UiR
import com.dornerio.tbapp.resource_module.R as ResourceR

class SuperSelvoLiaFragment : BaseFragment() {
    companion object {
        /**
         * The bundle becomes the fragment's arguments, which readArguments reads through the keys
         * goal_id, goal_title, from and courseTagId.
         */
        fun newInstance(bundle: Bundle): SuperSelvoLiaFragment {
            return SuperSelvoLiaFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Stays null until setupRecyclerViews runs, so every render call goes through ?. and does
     * nothing before that.
     */
    private var mainAdapter: CourseListAdapter? = null
    private var layoutManager: SmoothScrollLayoutManager? = null
    /**
     * -1 means no tag position has been chosen yet; renderFilters scrolls the filter strip to this
     * index only when it is 0 or more.
     */
    private var selectedIndex: Int = -1
    private var courseTagId: String = ""
    /**
     * Created once and reused when the view is rebuilt. applyTagStats and renderFilters use it
     * directly, so they throw if called before setupRecyclerViews.
     */
    lateinit var filtersAdapter: TagStatsAdapter2
    private var goalTitle: String = ""
    /**
     * Assigned in onCreateView; every view access in this class goes through it.
     */
    lateinit var binding: CourseListBinding
    private var goalId: String = ""
    private var courseAdapter: DalteViaAdapter? = null
    /**
     * Used only to report the page visit in onResume.
     */
    private val courseViewModel: SuperPurchasedSharedViewModel by createViewModelLazy(
        viewModelClass = SuperPurchasedSharedViewModel::class,
        storeProducer = CourseActivityStore(this),
        factoryProducer = {
            ViewModelFactory(SuperPurchasedSharedViewModel::class, CourseResourcesFactory(this))
        }
    )
    /**
     * The one instance passed to all three adapters and whose LiveData observeViewModels watches,
     * so actions in the adapters and the fragment's observers share state.
     */
    private val filterViewModel: SuperSelvoLiaViewModel by createViewModelLazy(
        viewModelClass = SuperSelvoLiaViewModel::class,
        storeProducer = CourseFragmentStore(this),
        factoryProducer = {
            ViewModelFactory(SuperSelvoLiaViewModel::class, CourseUiFactory(this))
        }
    )
    /**
     * Supplies the refresh, course-language and retry events observed in observeViewModels.
     */
    val tagsViewModel: SyriLinSharedViewModel by createViewModelLazy(
        viewModelClass = SyriLinSharedViewModel::class,
        storeProducer = CourseOwnerStore { requireActivity() },
        factoryProducer = CourseDataViewModelFactory
    )
    /**
     * Compared with "ZalteTia Pitch" when the scroll-to-last event fires, to choose between
     * opening SuperPurchasedActivity and scrolling in place.
     */
    private var from: String = ""
    /**
     * The same list instance is cleared, refilled and submitted on every render, and each submit
     * is followed by notifyDataSetChanged.
     */
    private val landingItems = mutableListOf<Any>()
    private val tagItems = mutableListOf<Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil
            .inflate(
                inflater,
                R.layout.fragment_super_purchased_course,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView because initNetworkContainer looks buttons up
        // through view, which is only set once onCreateView has returned.
        init()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so ViewMoreFlag events arrive only while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // Every resume fetches tags, enrolled courses and courses again, so returning to the
        // screen reloads all three.
        loadData()
        courseViewModel.postSuperPageVisited("ZalteTia All Courses", goalId)
    }

    override fun onStop() {
        super.onStop()
        val eventBus = EventBus.getDefault()
        if (eventBus.isRegistered(this)) eventBus.unregister(this)
    }

    /**
     * Called by EventBus on the main thread for each posted ViewMoreFlag. A loadMore of false is
     * ignored; type "all" fetches the next page, and any other type inserts more items.
     */
    fun onEventMainThread(viewMoreFlag: ViewMoreFlag) {
        if (viewMoreFlag.loadMore) {
            if (viewMoreFlag.type == "all") filterViewModel.fetchNextItemList()
            else filterViewModel.insertMoreItems()
        }
    }

    /**
     * Waits until enrollCourseList has run its pending layout, then scrolls courseList to five
     * items before its end; for example, 12 items gives position 7.
     */
    fun scrollToLastItem() {
        binding.enrollCourseList.post {
            mainAdapter?.let {
                val index = it.itemCount - 5
                binding.courseList.scrollToPosition(index)
            }
        }
    }

    private fun setSelectedIndex(int: Int) {
        selectedIndex = int
    }

    /**
     * Order matters: setupCourseLanguage needs courseTagId, and the adapters built in
     * setupRecyclerViews need goalId and goalTitle, so readArguments comes first.
     */
    private fun init() {
        readArguments()
        setupCourseLanguage()
        setupRecyclerViews()
        observeViewModels()
        initNetworkContainer()
        filterViewModel.setLoading(false)
    }

    /**
     * A missing goal_id, goal_title or from becomes the text "null" through toString on a null
     * String, while a missing courseTagId becomes "".
     */
    private fun readArguments() {
        arguments?.apply {
            goalId = getString("goal_id").toString()
            goalTitle = getString("goal_title").toString()
            from = getString("from").toString()
            courseTagId = getString("courseTagId", "")
        }
    }

    /**
     * Every fetch uses the same goalId. Results come back only through the LiveData watched in
     * observeViewModels. Called from onResume, the refresh and reload events and retry.
     */
    private fun loadData() {
        filterViewModel.fetchTags(goalId)
        filterViewModel.fetchEnrollCourseData(SuperRequestBundle(goalId))
        filterViewModel.fetchCourseData(SuperRequestBundle(goalId))
    }

    private fun setupRecyclerViews() {
        binding.courseList.apply {
            // Inside apply, layoutManager is the RecyclerView's own property, not the fragment
            // field of the same name.
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SimpleItemSpacingDecoration(requireContext()))
            // With no item animator, the full reloads done through notifyDataSetChanged redraw
            // without change animations.
            itemAnimator = null
            mainAdapter = CourseListAdapter(
                filterViewModel,
                viewLifecycleOwner,
                goalId,
                childFragmentManager,
                goalTitle
            )
            mainAdapter?.also { adapter = it }
        }

        binding.enrollCourseList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(ListItemSpacingDecoration(requireContext()))
            itemAnimator = null
            courseAdapter =
                DalteViaAdapter(filterViewModel, goalId, goalTitle)
            courseAdapter?.also { adapter = it }
        }

        // The filtersAdapter is created only on the first view creation. When the view is rebuilt,
        // the existing filtersAdapter is kept, so tag selection state survives.
        val oldAdapter = binding.filterList.adapter
        if (!this::filtersAdapter.isInitialized) {
            filtersAdapter = TagStatsAdapter2(filterViewModel, "classes")
        }
        // This line sets the fragment field, which holds the filter strip's horizontal layout
        // manager.
        layoutManager = SmoothScrollLayoutManager(binding.filterList.context, LinearLayoutManager.HORIZONTAL, false)
        layoutManager!!.orientation = LinearLayoutManager.HORIZONTAL
        binding.filterList.layoutManager = layoutManager
        binding.filterList.adapter = oldAdapter
        binding.filterList.adapter = filtersAdapter
        binding.filterList.addItemDecoration(
            FilterSpacingDecoration(
                binding.filterList.context
            )
        )
    }

    /**
     * with(filterViewModel) makes the bare state names its members. Every observer is tied to
     * viewLifecycleOwner, so observers are dropped when the view is destroyed and added again by
     * init on the next view. LiveDataUtils.nonNull keeps null emissions from reaching the
     * handlers.
     */
    private fun observeViewModels() = with(filterViewModel) {
        LiveDataUtils.nonNull(courseDataState).observe(viewLifecycleOwner) { courseResult ->
            handleCoursesResult(courseResult)
        }

        LiveDataUtils.nonNull(enrollCourseState).observe(viewLifecycleOwner) { tagsResult ->
            handleTagsResult(tagsResult)
        }

        // Coming from the pitch screen, this opens SuperPurchasedActivity with the courses title
        // instead of scrolling this list.
        LiveDataUtils.nonNull(getScrollToLastItem()).observe(viewLifecycleOwner) {
            if (from == "ZalteTia Pitch") {
                context?.let {
                    SuperPurchasedActivity.start(
                        it,
                        goalId,
                        goalTitle,
                        getString(ResourceR.string.courses)
                    )
                }
            } else {
                scrollToLastItem()
            }
        }

        LiveDataUtils.nonNull(tagsViewModel.getRefreshEvent()).observe(viewLifecycleOwner) {
            if (it) loadData()
        }

        LiveDataUtils.nonNull(tagsState).observe(viewLifecycleOwner) { filtersResult ->
            handleFiltersResult(filtersResult)
        }

        // content can be null or false; only true triggers a reload.
        LiveDataUtils.nonNull(getReloadEvent()).observe(viewLifecycleOwner) { event ->
            if (event.content == true) {
                loadData()
            }
        }

        LiveDataUtils.nonNull(getLandingData()).observe(viewLifecycleOwner) { landingResult ->
            handleLandingResult(landingResult)
        }

        LiveDataUtils.nonNull(tagStatsState).observe(viewLifecycleOwner) { tagList ->
            applyTagStats(tagList)
        }

        // Negative positions are ignored, so selectedIndex keeps the last valid one.
        selectedTagPosition.observe(viewLifecycleOwner) { index ->
            if (index >= 0) setSelectedIndex(index)
        }

        // The event LiveData may be null, in which case no observer is added and no language
        // dialog is shown from here.
        tagsViewModel.getCourseLanguagesEvent()?.observe(viewLifecycleOwner) { selectedLanguage ->
            showLanguageDialog(selectedLanguage)
        }

        // Any non-null retry event reloads, whatever its value.
        tagsViewModel.getRetryEvent().observe(viewLifecycleOwner) {
            if (it != null) retry()
        }

    }

    /**
     * A Success whose data is null skips renderCourses, so the empty view and the loading views
     * stay as they were.
     */
    private fun handleCoursesResult(result: RequestResult<out Any>) {
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Error -> handleError(result)
            is RequestResult.Success -> result.data?.apply {
                renderCourses(this)
            }
        }
    }

    /**
     * Success data is cast to a list without a check. renderTags hides loading once the list is
     * shown.
     */
    private fun handleTagsResult(result: RequestResult<out Any>) {
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Error -> handleError(result)
            is RequestResult.Success -> renderTags(result.data as MutableList<Any>)
        }
    }

    /**
     * hideLoading runs after renderLandingResponse, so the visibility it sets for both lists comes
     * last.
     */
    fun handleLandingResult(requestResult: RequestResult<out Any>) {
        when (requestResult) {
            is RequestResult.Error -> handleError(requestResult)
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success -> {
                // The response is cast without a check, so Success data must be a
                // SyriLinResponse.
                renderLandingResponse(requestResult.data as SyriLinResponse)
                hideLoading()
            }
        }
    }

    /**
     * A Success whose data is null is skipped, so the filter strip and its scroll listener keep
     * their previous values.
     */
    private fun handleFiltersResult(result: RequestResult<out Any>) {
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Error -> handleError(result)
            is RequestResult.Success -> result.data?.also {
                renderFilters(it as MutableList<Any>)
            }
        }
    }

    /**
     * data.index is a position in the filter strip, which is scrolled to first. If itemsList holds
     * several AllCoursesWithTags, the last one decides courseList's visibility; for example, [with
     * classes, empty] leaves it GONE.
     */
    private fun renderLandingResponse(data: SyriLinResponse) {
        data.index?.also {
            binding.filterList.smoothScrollToPosition(it.toInt())
        }
        // Submitting null first means the next submit starts from an empty list rather than from
        // the old contents.
        courseAdapter?.submitList(null)
        // toList passes the adapter a separate copy of the enrolled items instead of the
        // response's own list.
        courseAdapter?.submitList(data.enrolledCourseItemsList?.toList())
        courseAdapter?.notifyDataSetChanged()
        data.itemsList?.forEach {
            if (it is AllCoursesWithTags) {
                if (it.classes.isNullOrEmpty()) {
                    binding.courseList.visibility = View.GONE
                } else {
                    binding.courseList.visibility = View.VISIBLE
                }
            }
        }
        binding.courseList.itemAnimator = null
        mainAdapter?.submitList(null)
        mainAdapter?.submitList(data.itemsList)
        mainAdapter?.notifyDataSetChanged()
    }

    private fun renderCourses(data: Any?) {
        // A null result shows the empty view and any non-null result hides it. Only a
        // SyriLinResponse fills the list.
        data ?: toggleEmptyView(true)

        data?.also {
            toggleEmptyView(false)
        }

        if (data is SyriLinResponse) {
            // landingItems is reused: it is cleared and refilled rather than replaced, then handed
            // to mainAdapter.
            landingItems.clear()
            landingItems.addAll(data.itemsList)
            mainAdapter?.submitList(landingItems)
            mainAdapter?.notifyDataSetChanged()
        }
    }

    private fun toggleEmptyView(show: Boolean) {
        binding.emptyView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Every call hides the empty view, puts data into tagItems and shows it in the enrolled-course
     * list, then hides loading.
     */
    private fun renderTags(data: List<Any>) {
        data ?: toggleEmptyView(true)

        data.also {
            toggleEmptyView(false)
        }

        tagItems.clear()
        tagItems.addAll(data)
        courseAdapter?.submitList(tagItems as List<Any?>)
        courseAdapter?.notifyDataSetChanged()
        hideLoading()
    }

    /**
     * Replaces the filter strip's contents outright: null, then the new stats, then a full redraw.
     */
    fun applyTagStats(it: List<TagStats>) {
        binding.filterList.itemAnimator = null
        filtersAdapter.submitList(null)
        filtersAdapter.submitList(it)
        filtersAdapter.notifyDataSetChanged()
    }

    /**
     * The 500 ms delay gives the strip time to lay out the new filters before scrolling back to
     * selectedIndex; -1 skips that scroll. The coroutine belongs to the fragment's lifecycleScope.
     */
    private fun renderFilters(filters: List<Any>) {
        filtersAdapter.submitList(filters)
        filtersAdapter.notifyDataSetChanged()
        setupScrollListener(filters)
        hideLoading()
        lifecycleScope.launch {
            delay(500)
            if (selectedIndex >= 0) binding.filterList.scrollToPosition(selectedIndex)
        }
    }

    /**
     * filters is captured by the listener, which compares the last visible position with its last
     * index. For example, with 8 filters filterBlur is hidden once position 7 is visible; nothing
     * here shows it again.
     */
    private fun setupScrollListener(filters: List<Any>) {
        // The previous listener is removed on every renderFilters call, so only the one with the
        // current filters list stays.
        binding.filterList.clearOnScrollListeners()
        binding.filterList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val lastVisibleItemPosition =
                    (binding.filterList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (filters.size > 0 && lastVisibleItemPosition == filters.size - 1) {
                    binding.filterBlur.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Network availability is checked when the error arrives: with a network the error is treated
     * as a server error, which shows a toast and posts analytics; without one only the no-network
     * container shows.
     */
    private fun handleError(e: RequestResult.Error<out Any>) {
        val error = e.error
        if (NetworkUtils2.isNetworkAvailable(requireContext())) onServerError(error)
        else onNetworkError(error)
    }

    /**
     * Both containers' retry buttons call retry. Each lookup uses ?., so a layout missing a
     * container or button simply gets no listener.
     */
    private fun initNetworkContainer() {
        view?.apply {
            findViewById<View>(UiR.id.empty_state_no_network_container)?.also {
                it.findViewById<TextView>(R.id.retry)?.setOnClickListener {
                    retry()
                }
            }
        }
        view?.apply {
            findViewById<View>(UiR.id.empty_state_error_container)?.also {
                it.findViewById<TextView>(R.id.retry)?.setOnClickListener {
                    retry()
                }
            }
        }
    }

    /**
     * Retrying only repeats loadData; error containers are hidden later by showLoading and
     * hideLoading only as far as those methods touch them.
     */
    private fun retry() {
        loadData()
    }

    /**
     * Hides both lists, the loader and the progress container and starts the shimmer; cardView
     * stays visible.
     */
    private fun showLoading() {
        binding.cardView.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        binding.courseList.visibility = View.GONE
        binding.enrollCourseList.visibility = View.GONE
        binding.includeLoader.visibility = View.GONE
        toggleShimmer(true)
    }

    /**
     * The reverse of showLoading: stops the shimmer and shows both lists, while cardView, the
     * loader and the progress container end as in showLoading.
     */
    private fun hideLoading() {
        toggleShimmer(false)
        binding.cardView.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        binding.courseList.visibility = View.VISIBLE
        binding.enrollCourseList.visibility = View.VISIBLE
        binding.includeLoader.visibility = View.GONE
    }

    /**
     * Visibility and animation change together, so a hidden shimmer is never left animating.
     */
    private fun toggleShimmer(toggle: Boolean) {
        if (toggle) {
            binding.shimmerView.visibility = View.VISIBLE
            binding.shimmerView.startShimmer()
        } else {
            binding.shimmerView.visibility = View.GONE
            binding.shimmerView.stopShimmer()
        }
    }

    /**
     * Shows the no-network container and hides the error container; unlike onServerError, it shows
     * no toast and posts no analytics.
     */
    private fun onNetworkError(error: Throwable) {
        error.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(UiR.id.empty_state_no_network_container))
    }

    /**
     * Shows the error container with a fade, then shows a toast and posts an analytics event, both
     * built from the same throwable.
     */
    private fun onServerError(error: Throwable) {
        error.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(UiR.id.empty_state_error_container))
        showErrorToast(error)
        postServerError(error)
    }

    /**
     * With no courseTagId the stored filter is cleared and the selected label is reset to "All
     * Courses"; otherwise only the filter is stored and the selected label is left as it was.
     */
    private fun setupCourseLanguage() {
        if (courseTagId.isEmpty()) {
            AppPrefs.setFilterInSuper("")
            AppPrefs.setSelectedFilterInSuper("All Courses")
        } else {
            AppPrefs.setFilterInSuper(courseTagId)
        }

    }

    /**
     * The language chosen in the event, the goal title and "1" are passed to the sheet, which is
     * shown with parentFragmentManager.
     */
    private fun showLanguageDialog(selectedLanguage: String) {
        val fragment = CourseLanguagesBottomSheetDialogFragment
            .newInstance(
                selectedLanguage,
                goalTitle,
                "1"
            )
        fragment.show(parentFragmentManager, "CourseLanguagesBottomSheetDialogFragment")
    }

    private fun showErrorToast(throwable: Throwable) {
        val message = NetworkUtils2.getErrorMessage(requireContext(), throwable)
        ToastUtils.showShortToast(requireContext(), message)
    }

    /**
     * Each error event carries the screen, message and caller location. An HttpException also adds
     * the error code and API: a missing code becomes -1 and a missing API becomes an empty string.
     */
    private fun postServerError(throwable: Throwable) {
        val errorStateEventAttributes = ErrorStateEventAttributes()
        errorStateEventAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        errorStateEventAttributes.errorMsg =
            NetworkUtils2.getErrorMessage(context, throwable)
        errorStateEventAttributes.fileLineNo = fileLineNo
        errorStateEventAttributes.setConstantAttributes(requireContext())
        if (throwable is HttpException) {
            errorStateEventAttributes.errorCode =
                RetrofitErrorUtils.getErrorCode(throwable)?.toInt() ?: -1
            errorStateEventAttributes.api = RetrofitErrorUtils.getApi(throwable) ?: ""
        }
        postErrorEvent(errorStateEventAttributes, throwable)
    }

    // Caller's simple class name, method and line number, taken from the stack trace
    private val fileLineNo: String
        get() {
            // Index 1 of a new Throwable's trace skips this getter, so it points at the method that
            // read fileLineNo (postServerError). For example, a caller class "a.b.Foo" at line 502
            // gives "Foo.postServerError():502".
            val fullClassName = Throwable().stackTrace[1].className
            // If the class name has no dot, lastIndexOf gives -1, so the substring starts at 0 and
            // keeps the whole name.
            val fileName = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)
            // Each new Throwable is created in this same getter, so index 1 of each trace points
            // at the same caller frame.
            return "$fileName.${Throwable().stackTrace[1].methodName}():${Throwable().stackTrace[1].lineNumber}"
        }
}

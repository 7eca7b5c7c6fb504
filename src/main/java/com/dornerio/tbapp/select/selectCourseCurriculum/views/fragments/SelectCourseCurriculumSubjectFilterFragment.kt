/*
 * Shows a course's curriculum, filtered to one subject, as a vertical list driven by three view
 * models. Once the view exists, it reads course, subject and goal values from the arguments, sets
 * up the list and observers, and asks the filter view model to fetch data for that course and
 * subject. Each RequestResult it gets switches the screen between a loading layout, the list, and
 * one of two error layouts, picked by whether the device has a connection. A successful result is
 * split into course progress, section ids and plain rows, which feed a new section adapter. A
 * pitch item from the curriculum view model can later be added after those rows, and server errors
 * are also posted as analytics events.
 */
package com.dornerio.tbapp.select.selectCourseCurriculum.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.demo.CourseDemoResponse
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.repo.repositories.CourseRepo
import com.dornerio.tbapp.repo.repositories.CourseModuleListRepository

import app.databinding2.RecyclerSectionBinding
import app.course.adapter.CourseSectionAdapter
import app.course.progress.GoalPassUtils
import app.course.unpurchased.CourseViewModel
import app.curriculum.viewmodel.SelectCourseCurriculumSubjectFilterViewModel
import app.animation2.RequestCallbackViewModel
import app.evmevio.GoalSubscriptionPageRepo
import app.evmevio.ObreDexLandingRepo
import app.ui3.ToastUtils
import app.paging.ViewModelFactory

import retrofit2.HttpException

class SelectCourseCurriculumSubjectFilterFragment : BaseFragment() {

    lateinit var binding: RecyclerSectionBinding
    lateinit var courseResponse: CourseResponse
    lateinit var courseDemoResponse: CourseDemoResponse
    private lateinit var adapter: CourseSectionAdapter
    /**
     * Section ids in the order they are first seen; this list is never cleared, so ids from
     * earlier successful results stay in it when a retry succeeds.
     */
    private var sectionIds = arrayListOf<String>()

    /**
     * Stays empty when the fragment has no arguments; otherwise readArguments sets it before it is
     * first used.
     */
    private var courseId: String = ""
    private var subjectId: String = ""

    private var isSkillCourse: Boolean = false
    private var isDalteVia: Boolean = false
    private var goalId: String = ""
    private var goalTitle: String = ""

    private val filterViewModel: SelectCourseCurriculumSubjectFilterViewModel by viewModels {
        ViewModelFactory(SelectCourseCurriculumSubjectFilterViewModel::class, FilterViewModelInitializer)
    }

    /**
     * The factory reads courseId only when the view model is first created, which happens when
     * initViewModelObservers first uses it; readArguments runs earlier in init, so courseId is
     * already set by then.
     */
    private val curriculumViewModel: CourseViewModel by viewModels {
        ViewModelFactory(CourseViewModel::class) {
            CourseViewModel(
                    CourseRepo(resources),
                    courseId,
                    CourseModuleListRepository(resources),
            )
        }
    }

    /**
     * Serves both the scroll listener's callback and the section adapter, which gets this same
     * instance.
     */
    private val courseViewModel: RequestCallbackViewModel by viewModels {
        ViewModelFactory(RequestCallbackViewModel::class) {
            RequestCallbackViewModel(
                    ObreDexLandingRepo(),
                    GoalSubscriptionPageRepo()
            )
        }
    }

    /**
     * Holds the rows from the last successful result, without the course and demo responses, so a
     * pitch item can be added to a copy of them.
     */
    private var adapterItems: List<Any>? = null

    /**
     * Because this is fixed at 0, the scroll check in initRV always takes its first branch.
     */
    val page: Int? = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Passes attachToRoot as false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.select.R.layout.fragment_select_course_curriculum_subject_filter, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * The order matters: arguments must be read before anything uses courseId, and the list and
     * observers must be ready before the fetch can post a result.
     */
    private fun init() {
        readArguments()
        initRV()
        initViewModelObservers()
        initNetworkContainer()
        loadCurriculum()
    }

    private fun readArguments() {
        arguments?.let {
            // A missing key gives the text "null" rather than an empty string, so
            // the id fields always hold a non-empty value once arguments exist.
            courseId = it.getString("course_id", "null")
            subjectId = it.getString("subject_id", "null")
            goalId = it.getString("goal_id", "null")
            goalTitle = it.getString("goal_title", "null")
            isSkillCourse = it.getBoolean("is_skill_course", false)
            isDalteVia = it.getBoolean("is_super_course", false)
        }
    }

    private fun initRV() {
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // With page at 0, the callback fires only when a scroll leaves the list unable to move
        // further down; it can fire again on each later scroll event at the bottom.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Notify when the last item of the page is shown or the list can't scroll any further
                if (page == 0 || page != layoutManager.findLastVisibleItemPosition() + 1) {
                    // A direction of 1 asks about scrolling down.
                    if (!recyclerView.canScrollVertically(1)) {
                        courseViewModel.animateReqCallback()
                    }
                } else {
                    courseViewModel.animateReqCallback()
                }
            }
        })
    }

    private fun initViewModelObservers() {
        // Each emission submits a new copy of adapterItems with only the latest pitch item added,
        // so a second emission replaces the first rather than piling up. Observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        curriculumViewModel.syriLinPitchItems.observe(viewLifecycleOwner) { callBackItem ->
            callBackItem?.let {
                val items = adapterItems?.toMutableList()
                items?.add(it)
                adapter.submitList(items)
            }
        }

        // Null values are ignored and do not change the screen.
        filterViewModel.filterResultLiveData.observe(viewLifecycleOwner) {
            it?.let { result ->
                handleResult(result)
            }
        }
    }

    private fun handleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> {
                onLoading()
            }
            is RequestResult.Success<*> -> {
                handleSuccess(result)
            }
            is RequestResult.Error<*> -> {
                handleError(result)
            }
        }
    }

    private fun handleError(result: RequestResult.Error<*>) {
        val  t = result.error
        // The type of error comes from the device's connection at that moment, not from the error
        // itself; a timeout while the device is online is treated as a server error.
        when (NetworkUtils2.isNetworkAvailable(requireContext())) {
            true -> onServerError(t)
            false -> onNetworkError(t)
        }
    }

    private fun onLoading() {
        showLoading()
    }

    private fun handleSuccess(result: RequestResult.Success<*>) {
        initAdapter(result.data)
        hideLoading()
    }

    /**
     * Both retry buttons make the same request as the first load, with the same course and subject
     * ids.
     */
    private fun initNetworkContainer() {
        binding.itemsFooter.retryButton.setOnClickListener { retry() }
        binding.itemsHeader.retryButton.setOnClickListener { retry() }
    }

    private fun retry() {
        filterViewModel.fetchFilterData(courseId, subjectId)
    }

    private fun collectSectionIds(courseDemoResponse: CourseDemoResponse?) {
        // A null response, null data or null section list adds nothing. For sections with ids A,
        // B, A, the ids A and B are added once each.
        if ((courseDemoResponse != null) && (courseDemoResponse.data != null) && (courseDemoResponse.data.sectionModule != null)) {
            for (i in courseDemoResponse.data.sectionModule) {
                if (!sectionIds.contains(i.sectionId)) {
                    sectionIds.add(i.sectionId)
                }
            }
        }
    }

    private fun showLoading() {
        // The empty-state layout is used as the loading view here, so both error layouts and the
        // list are hidden while it shows.
        binding.emptyState.rootLayout.visibility = View.VISIBLE
        binding.itemsFooter.retryLayout.visibility = View.GONE
        binding.itemsHeader.emptyStateRoot.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.emptyState.rootLayout.visibility = View.GONE
        binding.itemsFooter.retryLayout.visibility = View.GONE
        binding.itemsHeader.emptyStateRoot.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * The success data must be a non-null list, or the cast fails. courseResponse must be set
     * either by this list or by an earlier result before the adapter is built.
     */
    private  fun initAdapter(response: Any?) {
        val items = mutableListOf<Any>()
        val itemInfo = ArrayList<Pair<String, Int>>()

        val responseItems = response as MutableList<Any>
        for (item in responseItems) {
            // A CourseResponse gives progress pairs and no row, a CourseDemoResponse only adds
            // section ids, and any other item becomes a list row in its original order.
            when(item) {
                is CourseResponse -> {
                    courseResponse = item
                    val prodItems = item.data.product.items
                    for (x in prodItems) {
                        // An item with no id is stored with an empty string, together with its
                        // completion percentage.
                        itemInfo.add(Pair(x.id.orEmpty(), x.percentCompleted))
                    }
                    continue
                }
                is CourseDemoResponse -> {
                    courseDemoResponse = item
                    collectSectionIds(this.courseDemoResponse)
                }
                else -> items.add(item)
            }
        }

        // Each success builds a new adapter that replaces the last one, so the list shows only the
        // latest result.
        adapter = CourseSectionAdapter(
                sectionIds,
                requireActivity(),
                courseResponse, itemInfo, isSkillCourse, isDalteVia, goalId, goalTitle, courseViewModel,
                filterViewModel
        )
        binding.recyclerView.adapter = adapter
        adapterItems = items
        adapter.submitList(items)
        // Goal details are requested only for this course type when a real goal id was passed; an
        // id of "null" or a blank id skips the request.
        if (!isInvalidGoalId(goalId) && isDalteVia) {
            curriculumViewModel.getGoalDetails(goalId)
        }
    }

    /** A goal id read from the arguments is "null" when none was passed. */
    private fun isInvalidGoalId(id: String) = id.isBlank() || id == "null"

    private fun loadCurriculum() {
        filterViewModel.fetchFilterData(courseId, subjectId)
    }

    /**
     * Shows only the footer retry layout and a generic toast; unlike server errors, this case
     * posts no analytics event. The list keeps whatever visibility it had.
     */
    private fun onNetworkError(it: Throwable) {
        it.printStackTrace()
        binding.itemsFooter.retryLayout.visibility = View.VISIBLE
        binding.itemsHeader.emptyStateRoot.visibility = View.GONE
        binding.emptyState.rootLayout.visibility = View.GONE
        ViewAnimationUtils.animateView(binding.itemsFooter.retryLayout)
        ToastUtils.showToast(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    /**
     * Shows the header empty state with its retry button, a toast with the error details, and then
     * posts the error to analytics.
     */
    private fun onServerError(it: Throwable) {
        it.printStackTrace()
        binding.itemsHeader.emptyStateRoot.visibility = View.VISIBLE
        binding.itemsFooter.retryLayout.visibility = View.GONE
        binding.emptyState.rootLayout.visibility = View.GONE
        ViewAnimationUtils.animateView(binding.itemsHeader.emptyStateRoot)
        ToastUtils.showToast(requireContext(), NetworkUtils2.getThrowableDetails(requireContext(), it))
        postServerError(it)
    }

    private fun postServerError(error: Throwable) {
        val errorEvent = ErrorStateEventAttributes()
        errorEvent.screen = AnalyticsRouter.getCurrentScreenName()
        errorEvent.errorMsg = NetworkUtils2.getThrowableDetails(context, error)
        errorEvent.fileLineNo = getFileLineNo()
        errorEvent.setConstantAttributes(requireContext())
        // Only HTTP errors add a status code and API; if the code can't be read it becomes -1, and
        // a missing API becomes an empty string.
        if (error is HttpException) {
            errorEvent.errorCode = RetrofitErrorUtils.getErrorCode(error) ?: -1
            errorEvent.api = RetrofitErrorUtils.getApi(error).orEmpty()
        }
        postErrorEvent(errorEvent, error)
    }

    // Returns "SimpleClassName.method():line" of the caller
    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method itself, so it names the method that
        // called getFileLineNo, here postServerError.
        val className = Throwable().stackTrace[1].className
        // Keeps the text after the last dot, so "a.b.Foo" becomes "Foo" and a name with no dot is
        // kept whole. Each of the three Throwables is made in this same method, so index 1 points
        // to the same caller for all of them.
        return className.substring(className.lastIndexOf(".").plus(1)) + "." +
                Throwable().stackTrace[1].methodName + "():" +
                Throwable().stackTrace[1].lineNumber
    }

    companion object {
        /**
         * Sets the arguments before the fragment is attached, so readArguments can find them after
         * the view is created.
         */
        fun createFragment(bundle: Bundle): SelectCourseCurriculumSubjectFilterFragment =
                SelectCourseCurriculumSubjectFilterFragment().apply { arguments = bundle }
    }
}

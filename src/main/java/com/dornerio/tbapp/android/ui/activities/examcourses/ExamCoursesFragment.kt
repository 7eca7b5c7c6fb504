/*
 * Lists the courses of one exam and scrolls to the section named by the caller. The arguments give
 * an exam id and a course type key, and each resume asks ExamCoursesViewModel for that exam's
 * courses. Its LiveData feeds every RequestResult back through handleResult. Loading shows a
 * progress panel. A successful response sets the title, shows and fills the list, and scrolls to
 * the matching section title. An error shows a no-network or a server-error panel depending on
 * current connectivity, and server errors also build analytics attributes for postErrorEvent; the
 * retry buttons on both panels repeat the fetch.
 */
package com.dornerio.tbapp.android.ui.activities.examcourses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.ui.R.id as ViewIds
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.exam.ExamCoursesResponse
import com.dornerio.tbapp.models.viewType.TitleItem
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.repo.repositories.ExamCoursesRepo
import app.databinding3.RecyclerWithItemBinding
import app.quiz.support.AppUtils
import courses.CoursesAdapter
import courses.CoursesItemDecoration
import courses.ExamCoursesViewModel
import courses.ExamCoursesViewModelFactory
import retrofit2.HttpException

class ExamCoursesFragment : BaseFragment() {

    companion object {
        /**
         * The bundle becomes the arguments as is; readArguments later reads its exam_id and
         * course_type keys.
         */
        fun newInstance(bundle: Bundle): ExamCoursesFragment {
            return ExamCoursesFragment().apply {
                arguments = bundle
            }
        }
    }

    private lateinit var binding: RecyclerWithItemBinding
    private lateinit var linearLayoutManager: SmoothScrollLayoutManager
    private lateinit var adapter: CoursesAdapter
    private lateinit var examCourseItemDecorator: CoursesItemDecoration
    private var examCoursesResponse: ExamCoursesResponse? = null
    /**
     * Built lazily on first access, which is observeResult during init, through
     * createViewModelFactory.
     */
    private val viewModel: ExamCoursesViewModel by viewModels {
        createViewModelFactory(this)
    }

    lateinit var examId: String
    /**
     * Starts as the raw key from the arguments and is rewritten to a section title by
     * resolveScrollPosition.
     */
    lateinit var courseType : String

    private lateinit var items : List<Any>
    /**
     * Index in items to scroll to after a submit; it starts at 0 and keeps its last value when no
     * section title matches.
     */
    private var scrollPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.exam_courses_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * init runs once, from onViewCreated, so the observer and the list's decoration are set once
     * for one view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Fetches on every resume, so coming back to the screen reloads the list; results arrive
     * through the observer set up in init.
     */
    override fun onResume() {
        super.onResume()
        fetchExamCourses()
    }

    /**
     * Order matters: the arguments must be read before a fetch uses examId, and initRV must create
     * the adapter before a success reaches submitList.
     */
    private fun init() {
        readArguments()
        observeResult()
        initRV()
        initBackButton()
        initNetworkContainer()
    }

    private fun initNetworkContainer() {
        // Both panels contain a view with the same retry id, so each one is looked up inside its
        // own container first.
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)
            ?.findViewById<TextView>(R.id.retry)
            ?.setOnClickListener { retry() }
        view?.findViewById<View>(ViewIds.empty_state_error_container)
            ?.findViewById<TextView>(R.id.retry)
            ?.setOnClickListener { retry() }
    }

    private fun fetchExamCourses() {
        viewModel.getExamCoursesResponse(examId)
    }

    private fun retry() {
        fetchExamCourses()
    }

    private fun initBackButton() {
        view?.findViewById<ImageView>(ViewIds.back_arrow_iv)
            ?.setOnClickListener { activity?.onBackPressed() }
    }

    private fun readArguments() {
        // A missing key gives the string "null", since toString is called on the nullable result
        // of getString.
        arguments?.run {
            examId = getString("exam_id").toString()
            courseType = getString("course_type").toString()
        }
    }

    private fun observeResult() {
        // Bound to the view's lifecycle, so the observer is removed when the view is destroyed and
        // receives results only while the view is at least started.
        viewModel.examCoursesLiveData.observe(viewLifecycleOwner) { handleResult(it) }
    }

    private fun handleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> handleLoading()
            is RequestResult.Success -> handleSuccess(result)
            is RequestResult.Error -> handleError(result)
        }
    }

    private fun handleError(result: RequestResult.Error<*>) {
        val error = result.error
        // Connectivity is checked when the error is handled, and that alone picks which panel to
        // show.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(error)
        } else {
            onNetworkError(error)
        }
    }

    private fun handleLoading() {
        showLoading()
    }

    private fun handleSuccess(result: RequestResult.Success<*>) {
        val response = result.data
        // Data of any other type is ignored, which leaves the loading state on screen.
        if (response is ExamCoursesResponse) {
            examCoursesResponse = response
            bindResponse(response)
            hideLoading()
            submitItems(response.items as ArrayList<Any>)
        }
    }

    private fun bindResponse(response: ExamCoursesResponse) {
        bindTitle(response)
    }

    private fun bindTitle(response: ExamCoursesResponse) {
        val title = response.examDetailsResponse.examData.details.title
        view?.findViewById<TextView>(ViewIds.title_tv)?.text = title
    }

    private fun submitItems(items: ArrayList<Any>) {
        this.items = items
        // The position is resolved before submitting, so the scroll posted below uses an index
        // into the new list.
        resolveScrollPosition()
        adapter.submitList(this.items)
        // Posting defers the scroll until the current work on the main thread has finished, after
        // the list has been submitted to the adapter.
        binding.recyclerView.post {
            (binding.recyclerView.layoutManager as SmoothScrollLayoutManager).smoothScrollToPosition(
                binding.recyclerView,
                null,
                scrollPosition
            )
        }
    }

    private fun initRV() {
        linearLayoutManager = SmoothScrollLayoutManager(activity, RecyclerView.VERTICAL, false)
        adapter = CoursesAdapter(requireContext(), "Exam Courses")
        examCourseItemDecorator = CoursesItemDecoration(requireContext())
        with(binding.recyclerView) {
            layoutManager = linearLayoutManager
            // Added once per view, because initRV runs only from onViewCreated.
            addItemDecoration(examCourseItemDecorator)
            adapter = this@ExamCoursesFragment.adapter
        }
    }

    private fun showLoading() {
        binding.recyclerView.visibility = View.GONE
        view?.run {
            findViewById<View>(ViewIds.progress_bar_container).visibility = View.VISIBLE
            findViewById<View>(ViewIds.empty_state_no_network_container).visibility = View.GONE
            findViewById<View>(ViewIds.empty_state_error_container).visibility = View.GONE
        }
    }

    private fun hideLoading() {
        binding.recyclerView.visibility = View.VISIBLE
        view?.run {
            findViewById<View>(ViewIds.progress_bar_container).visibility = View.GONE
            findViewById<View>(ViewIds.empty_state_no_network_container).visibility = View.GONE
            findViewById<View>(ViewIds.empty_state_error_container).visibility = View.GONE
        }
    }

    private fun onNetworkError(error: Throwable) {
        error.printStackTrace()
        // After an error exactly one panel is visible and progress is hidden; the fade-in then
        // animates that panel if it is found.
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(ViewIds.empty_state_no_network_container))
        AppUtils.showError(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(ViewIds.empty_state_error_container))
        // The message shown here and the analytics errorMsg both come from getThrowableDetails for
        // the same throwable.
        AppUtils.showError(requireContext(), NetworkUtils2.getThrowableDetails(requireContext(), throwable))
        postServerError(throwable)
    }

    /**
     * Builds the analytics payload from the screen, message, caller location and constant
     * attributes. For an HttpException it also adds the HTTP code and API, then passes everything
     * with the throwable to postErrorEvent.
     */
    private fun postServerError(throwable: Throwable) {
        val errorStateEventAttributes = ErrorStateEventAttributes()
        errorStateEventAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        errorStateEventAttributes.errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
        // Read here, index 1 of the getter's stack names the caller of the fileLineNo getter, i.e.
        // postServerError itself.
        errorStateEventAttributes.fileLineNo = fileLineNo
        errorStateEventAttributes.setConstantAttributes(requireContext())
        // Only HTTP errors set errorCode and api; a null code is recorded as -1 and a null API as
        // an empty string.
        if (throwable is HttpException) {
            val finalThrowable = throwable as HttpException
            val errorCode = RetrofitErrorUtils.getErrorCode(finalThrowable)
            errorStateEventAttributes.errorCode = errorCode ?: -1
            val api = RetrofitErrorUtils.getApi(finalThrowable)
            errorStateEventAttributes.api = api ?: ""
        }
        postErrorEvent(errorStateEventAttributes, throwable)
    }

    // Simple class name, method and line of the caller
    private val fileLineNo: String
        get() {
            // Index 0 of a new Throwable's trace is this getter, so 1 is the method that read the
            // property.
            val stackTraceElements = Thread.currentThread().stackTrace
            val fullClassName = stackTraceElements[2].className
            // Keeps the text after the last dot, so "com.a.ExamCoursesFragment" gives
            // "ExamCoursesFragment"; with no dot, lastIndexOf returns -1 and the whole name stays.
            val className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)
            val methodName = Throwable().stackTrace[1].methodName
            return "$className.$methodName():" + Throwable().stackTrace[1].lineNumber
        }

    // Maps the course type key to its section title and finds that title's position in the list
    private fun resolveScrollPosition() {
        // Only these three keys are mapped; any other value is compared with the titles unchanged,
        // and a second call leaves an already mapped title as it is.
        if (courseType == "fullLengthCourses")
            courseType = "Full Length Courses"
        else if (courseType == "enrolledCourses")
            courseType = "Enrolled Courses"
        else if (courseType == "subjectMasteryCourse")
            courseType = "Subject Mastery Courses"

        // The last matching title wins. Example: titles at index 0 "Enrolled Courses" and index 4
        // "Full Length Courses", with key fullLengthCourses, give scrollPosition 4.
        items.forEachIndexed { index, item ->
            if (item is TitleItem) {
                if (item.getTitleString(requireContext()) == courseType)
                    scrollPosition = index
            }
        }
    }

    /**
     * Builds a fresh ExamCoursesRepo and passes it, together with the fragment, to the factory
     * that the viewModels delegate uses to create the view model.
     */
    private fun createViewModelFactory(fragment: Fragment): ExamCoursesViewModelFactory {
        val repo = ExamCoursesRepo()
        return ExamCoursesViewModelFactory(repo, fragment)
    }
}

/*
 * Shows the videos of one exam in a list. It reads the exam id from the argument bundle, asks the
 * view model for both the exam details and the video list, and renders the RequestResult states
 * that each LiveData emits. A video row click opens VideoActivity directly through the adapter
 * callback. Category clicks arrive instead as EventBus events, and only while the fragment is
 * started. The loading, no-network and server-error containers are switched so that one shows at a
 * time, and the retry buttons in both error containers reload the data.
 */
package com.dornerio.tbapp.android.ui.activities.examvideos

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.ReportedQuestionsScreenEvent
import app.databinding3.RecyclerTwoViewBinding
import com.dornerio.tbapp.libs.AppUtils
import videolist.VideoListAdapter
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.android.video.VideoActivity
import com.dornerio.tbapp.android.video_section.ui.VideoListActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.exam.examDetailResponse.ExamDetailsResponse
import com.dornerio.tbapp.models.exam.examVideos.models.CategoryClickEvent
import com.dornerio.tbapp.models.exam.examVideos.models.ExamVideoParams
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.ui.R as UiR
import exam.videos.ui.ExamVideosListViewModel
import exam.videos.ui.ExamVideosViewModelFactory
import exam.videos.ui.VideoItemDecoration
import listeners.VideoCategoryListener
import de.greenrobot.event.EventBus
import retrofit2.HttpException
import java.util.ArrayList

class ExamVideosListFragment : BaseFragment(), VideoCategoryListener, View.OnClickListener {

    lateinit var binding: RecyclerTwoViewBinding
    private var examVideoParams: ExamVideoParams? = null
    private var examId: String? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: VideoListAdapter
    private lateinit var itemDecorator: VideoItemDecoration
    /**
     * Holds the last successful video list, and it is assigned only in handleVideosSuccess.
     */
    lateinit var data: ArrayList<*>
    /**
     * Stays uninitialized until the exam details succeed. Both retry and the category event check
     * ::title.isInitialized for that reason.
     */
    private lateinit var title: String
    /**
     * Set from the list's layout manager just before a video is opened.
     */
    private var layoutManagerState: Parcelable? = null

    /**
     * Created lazily on first access through the factory below, and kept for this fragment's
     * lifetime across view recreation.
     */
    private val viewModel: ExamVideosListViewModel by viewModels { createResourceFactory(this) }

    /**
     * The factory is built from the fragment's resources, so the fragment must be attached when
     * viewModel is first read.
     */
    private fun createResourceFactory(fragment: Fragment): ExamVideosViewModelFactory {
        return ExamVideosViewModelFactory(resources)
    }

    private fun setupBackButton() {
        binding.includedToolbar.logoView.setOnClickListener { activity?.onBackPressed() }
    }

    /**
     * If the bundle or the key is missing, examId stays null, and fetchExamDetails and loadVideos
     * then send no request.
     */
    private fun readArguments() {

        val args = arguments
        val params = args?.getParcelable<ExamVideoParams>("exam_video_params")

        params?.let {
            examVideoParams = it
            examId = it.examId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.exam_videos_list_fragment,
                container,
                false
            )
        return binding.root
    }

    override fun onClick(v: View) {
    }

    override fun onPositionSelected(position: Int) {
    }

    override fun onCategorySelected(categoryId: String) {
    }

    override fun onVideoItemClick(
        entityId: String,
        videoId: String,
        position: Int,
        videoCategory: CharSequence,
    ) {
        // Saves the scroll state before leaving. The examId!! throws if the arguments held no
        // params.
        layoutManagerState = binding.recyclerView.layoutManager?.onSaveInstanceState()
        VideoActivity.launcher.startWithExamId(
            requireContext(),
            entityId,
            examId!!
        )
    }

    /**
     * Called by the greenrobot EventBus by method-name convention, and only between onStart and
     * onStop. A click before details have set title opens the list with an empty exam name. Throws
     * without an exam id.
     */
    fun onEventMainThread(categoryClickEvent: CategoryClickEvent) {
        VideoListActivity.VideoListLauncher.startForExam(
            requireContext(),
            categoryClickEvent.id,
            examId!!,
            categoryClickEvent.name,
            if (::title.isInitialized) title else ""
        )
    }

    private fun setTitleText(examTitle: String) {

        // Shows the exam title, a space, then the videos string, all in the toolbar title view.
        binding.includedToolbar.titleView.text = "$examTitle ${getString(ResourceR.string.videos)}"
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a launched video counts as a new screen view.
        AnalyticsRouter.trackScreen(
            ReportedQuestionsScreenEvent("Specific Exam Videos", "", false),
            requireContext()
        )
    }

    override fun onStart() {
        super.onStart()
        // Registration here pairs with the unregister in onStop, so category events reach
        // onEventMainThread only while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // readArguments has to run first, because both requests read examId.
        readArguments()
        initViewModelObservers()
        initRV()
        initNetworkContainer()
        fetchExamDetails()
        loadVideos()
        setupBackButton()
    }

    /**
     * Each container holds its own view with the id R.id.retry. Both are looked up through the
     * fragment's view, so a missing container simply gets no listener.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)
            ?.findViewById<TextView>(R.id.retry)
            ?.setOnClickListener {
                retry()
            }

        view?.findViewById<View>(UiR.id.empty_state_error_container)
            ?.findViewById<TextView>(R.id.retry)
            ?.setOnClickListener {
                retry()
            }
    }

    private fun initRV() {
        itemDecorator = VideoItemDecoration(requireContext())
        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        adapter = VideoListAdapter(context!!, this)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.addItemDecoration(itemDecorator)
    }

    private fun initViewModelObservers() {

        // The casts only widen the type parameter. Observing with viewLifecycleOwner stops
        // delivery once the view is destroyed, which keeps binding use safe.
        viewModel.videosLiveData.observe(viewLifecycleOwner) { result ->
            handleVideosState(
                result as RequestResult<Any>
            )
        }
        viewModel.detailsLiveData.observe(viewLifecycleOwner) { result ->
            handleDetailsState(
                result as RequestResult<Any>
            )
        }
    }

    private fun handleVideosState(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading ->
                handleLoading()

            is RequestResult.Success ->
                handleVideosSuccess(result)

            is RequestResult.Error ->
                handleError(result)
        }
    }

    private fun handleDetailsState(result: RequestResult<*>) {
        // Details have no loading UI. An error only shows a short message and leaves title unset,
        // so a later retry asks for the details again.
        when (result) {
            is RequestResult.Loading -> {
            }
            is RequestResult.Success ->
                handleDetailsSuccess(result)

            is RequestResult.Error -> {
                AppUtils.showError(context, " Error")
            }
        }
    }

    /**
     * Network availability picks the error UI. With a connection, the failure is treated as a
     * server error and reported to analytics. Without one, only the no-network container is shown.
     */
    private fun handleError(result: RequestResult.Error<*>) {
        hideLoading()

        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(result.throwable)
        } else {
            onNetworkError(result.throwable)
        }
    }

    private fun handleLoading() {
        showLoading()
    }

    /**
     * hideLoading makes the list visible first. An empty list then shows binding.rightView and
     * submits nothing, so the adapter keeps any earlier items. A payload that is not an ArrayList
     * throws at the cast.
     */
    private fun handleVideosSuccess(result: RequestResult.Success<*>) {
        hideLoading()
        data = result.data as ArrayList<*>
        if (data.size > 0) {
            adapter.submitList(data)
        } else {
            binding.rightView.visibility = View.VISIBLE
        }
    }

    private fun handleDetailsSuccess(result: RequestResult.Success<*>) {

        // The cast throws unless the payload is an ExamDetailsResponse. title is set before the
        // toolbar text so retry sees it as initialized.
        val details = result.data as ExamDetailsResponse
        title = details.examData.details.title
        setTitleText(title)
    }

    // Describes the calling location as "Class.method():line".
    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method on any runtime, so the frame is the
        // caller, postServerError. Only the text before the first dot is dropped, so "a.b.C"
        // becomes "b.C".
        val fullClassName = Throwable().stackTrace[1].className
        val className = fullClassName.substring(fullClassName.indexOf(".") + 1)
        return "$className.${Throwable().stackTrace[1].methodName}():${
            Throwable().stackTrace[1].lineNumber
        }"
    }

    /**
     * Hides all three overlays and shows the list. The error handlers then make one container
     * visible again.
     */
    private fun hideLoading() {
        view?.findViewById<View>(UiR.id.progress_bar_container)
            ?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * Shows only the no-network container with a fade-in and a network_not_found message. Unlike
     * onServerError, it posts no analytics event.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(UiR.id.empty_state_no_network_container))

        AppUtils.showError(requireContext(), getString(ResourceR.string.network_not_found))
    }

    /**
     * Shows only the error container and displays the formatted throwable details, then reports
     * the failure through postServerError.
     */
    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(UiR.id.empty_state_error_container))

        AppUtils.showError(
            requireContext(),
            NetworkUtils2.ErrorMessageFormatter.getThrowableDetails(requireContext(), throwable)
        )
        postServerError(throwable)
    }

    /**
     * Collects the screen name, message, caller location and constant attributes. Only for an
     * HttpException are the code and API added, defaulting to -1 and "" when RetrofitErrorUtils
     * returns null. Other throwables leave both fields at the defaults of
     * ErrorStateEventAttributes.
     */
    private fun postServerError(throwable: Throwable) {
        val errorAttributes = ErrorStateEventAttributes()
        val screen = AnalyticsRouter.getCurrentScreenName()
        errorAttributes.screen = screen
        errorAttributes.errorMsg =
            NetworkUtils2.ErrorMessageFormatter.getThrowableDetails(context, throwable)
        errorAttributes.fileLineNo = getFileLineNo()
        errorAttributes.setConstantAttributes(requireContext())

        if (throwable is HttpException) {
            errorAttributes.errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
            errorAttributes.api = RetrofitErrorUtils.getApi(throwable) ?: ""
        }
        postErrorEvent(errorAttributes, throwable)
    }

    /**
     * Retry reloads the video list, and fetches the exam details again if the title is still unset.
     */
    private fun retry() {
        if (!::title.isInitialized) fetchExamDetails()
        loadVideos()
    }

    /**
     * The reverse of hideLoading: shows the progress container and hides the list and both error
     * containers.
     */
    private fun showLoading() {
        view?.findViewById<View>(UiR.id.progress_bar_container)
            ?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }

    private fun fetchExamDetails() {
        // With a null examId nothing is requested, so no result ever reaches the observers.
        examId?.let { viewModel.getTargetDetails(it) }
    }

    private fun loadVideos() {
        examId?.let { viewModel.getVideosList(it) }
    }

    companion object Factory {

        /**
         * The bundle becomes the arguments as it is. readArguments expects it to carry
         * "exam_video_params", as the bundle from ExamVideosListActivity does.
         */
        fun newInstance(bundle: Bundle): ExamVideosListFragment {
            val fragment = ExamVideosListFragment()
            fragment.apply { arguments = bundle }
            return fragment
        }
    }
}

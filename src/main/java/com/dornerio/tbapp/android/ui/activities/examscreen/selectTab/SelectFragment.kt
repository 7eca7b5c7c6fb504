/*
 * Shows one exam's course list in a RecyclerView and switches between the loading, list, empty,
 * no-network and server-error views. onViewCreated calls init, which reads the arguments, gets an
 * ExamScreenViewModel, builds the adapter, starts the fetch and observes two LiveData streams.
 * List results go through handleListResult, which routes each Loading, Success or Error result to
 * the matching view state. Server errors are also sent as an analytics event, while lesson results
 * update the adapter and may show a reminder toast. EventBus is registered from onStart until
 * onDestroy and delivers refresh and load-more events that call back into retry and the view
 * model.
 */
package com.dornerio.tbapp.android.ui.activities.examscreen.selectTab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ExamBaseBinding
import app.exam2.SectionItemOffsetDecoration
import app.masterclass.ui3.ViewMoreFlag
import app.prefs.AppPrefs
import app.quiz.support.AppUtils
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.R as AppR
import com.dornerio.tbapp.ui.R.id as ViewIds
import courselist.CourseListAdapter
import examscreen.ExamScreenViewModel
import examscreen.ResourcesViewModelFactory
import de.greenrobot.event.EventBus
import toast.ToastHelper

class SelectFragment: BaseFragment() {

    /**
     * Because the instance is retained and onCreateView only inflates while this is null, the same
     * binding and its views are reused when the view is created again.
     */
    private var _binding: ExamBaseBinding? = null
    lateinit var examId: String
    private var superGroupId: String? = null
    private var isSkillCourse = false
    private var adapter: CourseListAdapter? = null
    lateinit var examViewModel: ExamScreenViewModel

    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    val binding: ExamBaseBinding
        get() = _binding!!

    companion object {
        /**
         * The fragment reads its bundle under the keys exam_id, supergroup_id and is_skill_course.
         */
        fun newInstance(bundle: Bundle): SelectFragment {
            val fragment = SelectFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun readArguments() {
        arguments?.let {
            // String templates turn a missing key into the text "null" rather than a Kotlin null,
            // so examId is never null after this runs; superGroupId stays null when its key is missing.
            examId = "${it.getString("exam_id")}"
            superGroupId = it.getString("supergroup_id")
            isSkillCourse = it.getBoolean("is_skill_course", false)
        }
    }

    /**
     * Each call builds a new CourseListAdapter and stores it in the adapter field. The
     * itemDecorationCount check stops a reused recycler from getting another offset decoration
     * each time init runs.
     */
    private fun setupRecycler() {
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            if (itemDecorationCount == 0) addItemDecoration(SectionItemOffsetDecoration(requireContext()))
            // With no animator, the change notifications sent from submitList update rows without
            // animating them.
            itemAnimator = null
            adapter = CourseListAdapter(
                requireContext(),
                examViewModel,
                this@SelectFragment.lifecycle,
                requireFragmentManager(),
                requireActivity(),
                isSkillCourse
            ).also { this@SelectFragment.adapter = it }
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so each new view gets its own observers and the
     * old ones are removed with the old view.
     */
    private fun observeData() {
        examViewModel.fetchSelectTabList(examId, isPaidUser(), superGroupId, isSkillCourse)
        examViewModel.selectTabListResult.observe(viewLifecycleOwner, ::onListResultObserved)
        examViewModel.getReminderLiveData().observe(viewLifecycleOwner, ::onLessonResultObserved)
    }

    private fun onListResultObserved(result: RequestResult<List<Any>>) {
        handleListResult(result)
    }

    private fun onLessonResultObserved(result: RequestResult<Lesson>) {
        handleLessonResult(result)
    }

    private fun isPaidUser(): Boolean {
        return AppPrefs.isPaidUser()
    }

    /**
     * Network availability is checked when the error is handled, not when the request failed. If a
     * network is available, the error counts as a server error, which shows the error container
     * and posts an analytics event. Otherwise the no-network container is shown.
     */
    private fun handleError(result: RequestResult.Error<List<Any>>) {
        val error = result.error

        if (NetworkUtils2.isNetworkAvailable(requireContext()))
            onServerError(error)
        else
            onNetworkError(error)
    }

    /**
     * hideLoading runs after submitList so its view states are applied last. For a non-empty list,
     * setEmptyState turns on the shimmer, the progress container and both error containers, and
     * hideLoading then turns them off again.
     */
    private fun handleListResult(result: RequestResult<List<Any>>) {
        when (result) {
            is RequestResult.Error -> handleError(result)

            is RequestResult.Loading -> {
                showLoading()
            }

            is RequestResult.Success -> {
                submitList(result.data)
                hideLoading()
            }
        }
    }

    /**
     * Any error shows the same generic server-error toast, and Loading results are ignored.
     */
    private fun handleLessonResult(result: RequestResult<Lesson>) {
        when (result) {
            is RequestResult.Error -> Toast.makeText(
                requireContext(),
                requireContext().getString(R.string.server_error),
                Toast.LENGTH_SHORT
            ).show()
            is RequestResult.Loading -> {
            }
            is RequestResult.Success -> {
                if (result.data is Lesson){
                    onLessonLoaded(result.data as Lesson)
                }

            }
        }
    }

    /**
     * The adapter gets the lesson and the analytics call is made for every lesson. The join toast
     * appears only when reminderFlag is true.
     */
    private fun onLessonLoaded(lesson: Lesson) {
        adapter?.setCurrentLesson(lesson)
        if (lesson.reminderFlag) {
            ToastHelper()
                .showToast(requireContext(), requireContext().getString(R.string.masterclass_join_toast_msg), null)
        }
        examViewModel.logReminderAnalytics(requireContext(),lesson)
    }

    /**
     * Builds the adapter first if none exists yet, so a result that arrives before setup still has
     * somewhere to go.
     */
    private fun submitList(list: List<Any>?) {
        if (adapter == null) setupRecycler()
        adapter?.submitList(list)
        // The range starts at the first item and spans the items the adapter holds, so items that
        // existed before the update but changed are part of this notify call.
        adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 0)
        // With PREVENT_WHEN_EMPTY, RecyclerView waits to restore saved scroll state until the
        // adapter has items.
        adapter?.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
        setEmptyState(adapter?.itemCount == 0)
    }

    private fun setShimmerVisible(visible: Boolean) {
        // apply returns the shimmer layout itself, so the trailing setVisibility acts on that
        // layout after the shimmer is started or stopped.
        binding.shimmerLayout.apply {
            if (visible) {
                startShimmer()
            } else {
                stopShimmer()
            }
        }.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    private fun showNetworkNotFound() {
        AppUtils.showError(
            requireContext(),
            getString(R.string.network_not_found)
        )
    }

    private fun showServerErrorToast(error: Throwable) {
        val message = NetworkUtils2.getThrowableDetails(requireContext(), error)
        AppUtils.showError(
            requireContext(),
            message
        )
    }

    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace is the caller of this method on any runtime, giving
        // text like "SelectFragment.postServerError():261".
        return "${Throwable().stackTrace[1].className.substringAfterLast(
            "."
        )}.${Throwable().stackTrace[1].methodName}():${Throwable().stackTrace[1].lineNumber}"
    }

    /**
     * Also clears any error or no-network state left by an earlier failed request.
     */
    private fun hideLoading() {
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        binding.recycler.visibility = View.VISIBLE
        binding.examFragmentLoader.visibility = View.GONE
        setShimmerVisible(visible = false)
    }

    /**
     * The order matters. Arguments must be read before the fetch uses examId, the view model must
     * exist before the adapter receives it, and the retry buttons can only be found once the view
     * exists.
     */
    private fun init() {
        readArguments()
        initViewModel()
        setupRecycler()
        observeData()
        initNetworkContainer()
    }

    /**
     * Each lookup is scoped to its own container, so the two retry views that share one id get
     * separate listeners.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.run {
            findViewById<TextView>(AppR.id.retry)?.setOnClickListener(::onNoNetworkRetryClick)
        }

        view?.findViewById<View>(ViewIds.empty_state_error_container)?.run {
            findViewById<TextView>(AppR.id.retry)?.setOnClickListener(::onErrorRetryClick)
        }
    }

    private fun onNoNetworkRetryClick(view: View) {
        retry()
    }

    private fun onErrorRetryClick(view: View) {
        retry()
    }

    /**
     * The view model is scoped to this fragment, and with the instance retained it survives
     * configuration changes.
     */
    private fun initViewModel() {
        examViewModel = ViewModelProvider(
            this,
            ResourcesViewModelFactory(resources)
        ).get(ExamScreenViewModel::class.java)
    }

    /**
     * Shows and animates the no-network container and also displays a network-not-found message
     * through AppUtils.
     */
    private fun onNetworkError(error: Throwable) {
        error.printStackTrace()
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        binding.examFragmentLoader.visibility = View.GONE
        setShimmerVisible(visible = false)
        ViewAnimationUtils.animateView(
            view?.findViewById<View>(ViewIds.empty_state_no_network_container)
        )
        showNetworkNotFound()
    }

    /**
     * Does the same as onNetworkError for the error container, then also shows the throwable's
     * details and reports the error through postServerError.
     */
    private fun onServerError(error: Throwable) {
        error.printStackTrace()
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        setShimmerVisible(visible = false)
        ViewAnimationUtils.animateView(
            view?.findViewById<View>(ViewIds.empty_state_error_container)
        )
        showServerErrorToast(error)
        postServerError(error)
    }

    /**
     * For an HttpException, a null code becomes -1 and a null api becomes an empty string. Other
     * errors leave both fields unset. getFileLineNo is called from here, so the recorded caller is
     * postServerError.
     */
    private fun postServerError(error: Throwable) {
        val errorBody = ErrorStateEventAttributes()
        errorBody.screen = AnalyticsRouter.getCurrentScreenName()
        errorBody.errorMsg = NetworkUtils2.getThrowableDetails(context, error)
        errorBody.fileLineNo = getFileLineNo()
        errorBody.setConstantAttributes(requireContext())
        if (error is retrofit2.HttpException) {
            errorBody.errorCode = RetrofitErrorUtils.getErrorCode(error) ?: (-1)
            errorBody.api = (RetrofitErrorUtils.getApi(error) ?: "")
        }
        postErrorEvent(errorBody, error)
    }

    /**
     * The isInitialized check covers a refresh event or click that arrives before onViewCreated by
     * running init first. retry then always requests the list again with the current arguments.
     */
    private fun retry() {
        if (!::examViewModel.isInitialized) init()
        examViewModel.fetchSelectTabList(examId, isPaidUser(), superGroupId, isSkillCourse)
    }

    /**
     * The progress container stays hidden during loading, and the shimmer and examFragmentLoader
     * are shown instead.
     */
    private fun showLoading() {
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        binding.recycler.visibility = View.GONE
        binding.examFragmentLoader.visibility = View.VISIBLE
        setShimmerVisible(visible = true)
    }

    /**
     * The header layout is shown only when the list is empty, and the other views listed here are
     * switched the opposite way.
     */
    private fun setEmptyState(isEmpty: Boolean) {
        binding.headerLayout.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
        setShimmerVisible(!isEmpty)
        binding.recycler.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        binding.space2.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeping the instance also keeps _binding, the adapter and the argument fields across
        // configuration changes.
        retainInstance = true
    }

    /**
     * Inflates only when there is no binding yet, and otherwise returns the root view kept from
     * before.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (_binding?.root == null) {
            _binding =
                DataBindingUtil.inflate(inflater, AppR.layout.learn_fragment, container, false)
        }

        return binding.root
    }

    /**
     * Registration lasts from the first onStart until onDestroy, so events are also delivered
     * while the fragment is stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The greenrobot EventBus calls methods named onEventMainThread on the main thread. Only
     * refresh events aimed at SELECT_FRAGMENT trigger retry.
     */
    fun onEventMainThread(refreshFragment: RefreshFragment) {
        if (refreshFragment.enum == ClassToReload.SELECT_FRAGMENT) {
            retry()
        }
    }

    override fun onStart() {
        // onStart runs each time the fragment becomes visible while the registration persists, so
        // the isRegistered check prevents registering twice.
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    /**
     * Asks the view model for more items only when the event's loadMore flag is set.
     */
    fun onEventMainThread(viewMoreFlag: ViewMoreFlag) {
        if (viewMoreFlag.loadMore) {
            examViewModel.insertLearnTabItems()
        }
    }

}

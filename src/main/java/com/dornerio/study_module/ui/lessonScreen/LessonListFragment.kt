/*
 * Shows the user's attempted lessons in a RecyclerView and switches among shimmer loading, list,
 * no-network and server-error states. onViewCreated runs init, which builds a GartaRexViewModel
 * over a ChapterRepository, requests the lessons, sets up the toolbar and list, and observes the
 * view model's LiveData. handleResult sends each RequestResult to showLoading, showLessons or
 * handleError. Errors are split by current connectivity: offline shows the no-network container
 * and a toast, while online shows the error container and a formatted toast and posts an analytics
 * event. Both retry buttons, and an EventLessonExplore.OnClose received while started, request the
 * lessons again.
 */
package com.dornerio.study_module.ui.lessonScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui3.ToastUtils
import animation.TopicItemAnimator
import gartarex.GartaRexViewModel
import gartarex.ItemSpacingDecoration
import gartarex.StudyAdapter
import com.dornerio.study_module.R
import com.dornerio.study_module.ui.chapterScreen.ChapterFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.events.EventLessonExplore
import com.dornerio.tbapp.models.galveVan.bundle.LessonBundle
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import de.greenrobot.event.EventBus
import app.paging.ViewModelFactory
import study.databinding.LessonsBinding
import app.galvevan.search.ChapterRepository
import retrofit2.HttpException

class LessonListFragment : BaseFragment() {
    companion object {
        fun newInstance(lessonBundle: LessonBundle): LessonListFragment {
            val fr = LessonListFragment()
            val arguments = Bundle()
            // The bundle goes into the fragment arguments, which the framework keeps across
            // recreation.
            arguments.putParcelable("pageBundle", lessonBundle)
            fr.arguments = arguments

            return fr
        }

        private val TAG = ChapterFragment::class.java.name
    }

    lateinit var binding: LessonsBinding
    /**
     * ViewModelProvider(this) scopes it to this fragment, so a recreated view gets the same
     * instance and its LiveData.
     */
    lateinit var viewModel: GartaRexViewModel
    lateinit var lessonsRvLayoutManager: LinearLayoutManager
    lateinit var shimmerAdapter: RecyclerView.SmoothScroller
    /**
     * Set in setupAdapter, which init calls before observeLessons, so observed results find it
     * assigned.
     */
    private var adapter: StudyAdapter? = null

    private fun setShimmerVisible(visible: Boolean) {
        // Visibility and animation change together, so a hidden shimmer is also stopped.
        if (visible) {
            binding.lessonShimmer.visibility = View.VISIBLE
            binding.lessonShimmer.startShimmer()
        } else {
            binding.lessonShimmer.visibility = View.GONE
            binding.lessonShimmer.stopShimmer()
        }
    }

    private fun setupAdapter() {
        adapter = StudyAdapter(requireContext(), parentFragmentManager, requireActivity())
        binding.lessonsRecycler.adapter = adapter
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNoNetworkRetryClick(view: View) {
        // Both retry buttons rerun the same fetch; separate handlers exist only because each is
        // bound inside its own container.
        retry()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onErrorRetryClick(view: View) {
        retry()
    }

    private fun setupToolbar() {

        (requireActivity().findViewById<View>(R.id.toolbar_actionbar) as Toolbar).let {
            UiUtils
                .setupToolbarWithSubtitle(
                    it,
                    getString(com.dornerio.tbapp.resource_module.R.string.completed_lessons_title),
                    ""
                )
                .setOnClickListener { view -> onToolbarBackClick(view) }

            (requireActivity() as BaseActivity).setSupportActionBar(it)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onToolbarBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun fetchLessons() {
        // Only starts the request; the result arrives through the LiveData observed in
        // observeLessons.
        viewModel.getAttemptedLessons()
    }

    private fun observeLessons() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // recreated view gets exactly one observer.
        viewModel.getAttemptedLessonsLiveData().observe(viewLifecycleOwner) {
            onLessonsResult(it)
        }
    }

    private fun onLessonsResult(lessonListMLD: RequestResult<Any>) {
        handleResult(lessonListMLD)

    }

    fun retry() {
        fetchLessons()
    }

    private fun handleError(error: RequestResult.Error<Any>) {
        val e = error.throwable
        setShimmerVisible(false)

        // Connectivity is checked when the error is handled, not when the request failed. For
        // example, a timeout while the device is online is shown as a server error.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(e)
        } else {
            onNetworkError(e)
        }
    }

    private fun showLessons(lessons: List<Any>) {
        hideLoading()
        // The MutableList cast gives a typed view of the same list, not a copy.
        adapter?.submitList(lessons as MutableList<Any>)
        // The topics navigation button is hidden whenever a list is shown.
        binding.topicsNavigationButton.visibility = View.GONE
    }

    private fun handleResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Success -> showLessons(result.data as List<Any>)
            is RequestResult.Error -> handleError(result)
            is RequestResult.Loading -> showLoading()
        }
    }

    // Class, method and line of the caller, for error reports.
    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method, pointing at the caller, here
        // postServerError. For "com.a.B" the substring gives "a.B", dropping only the first
        // package segment.
        var className = Throwable().stackTrace[1].className
        // All three Throwables are created in this method, so index 1 names the same caller frame
        // each time.
        className = className.substring(className.indexOf(".") + 1)
        return ("$className." + Throwable().stackTrace[1].methodName + "():"
                + Throwable().stackTrace[1].lineNumber)
    }

    private fun hideLoading() {
        // Hides the whole network-states include along with both empty-state containers inside it,
        // then reveals the list.
        binding.includeNetworkStates.visibility = View.GONE
        setShimmerVisible(false)
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.GONE
        binding.lessonsRecycler.visibility = View.VISIBLE
    }

    @Suppress("UNUSED_PARAMETER")
    fun onEventMainThread(event: EventLessonExplore.OnClose) {
        retry()
    }

    private fun init() {
        // The shimmer starts before the request so the screen is never blank while waiting.
        setShimmerVisible(true)
        initViewModel()
        // The fetch is sent before observeLessons, but LiveData hands a new observer its current
        // value, so an early result is still delivered.
        fetchLessons()
        initViews()
        setupAdapter()

        observeLessons()

        // Called from onViewCreated, so view is already set for the container lookups.
        initNetworkContainer()

    }

    private fun initNetworkContainer() {
        // Both containers hold a button with the same retry id, so each lookup is scoped to its
        // own container; if a container or button is missing, it gets no listener.
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.run {
            findViewById<TextView>(com.dornerio.tbapp.ui.R.id.retry)?.setOnClickListener(this@LessonListFragment::onNoNetworkRetryClick)
        }

        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.run {
            findViewById<TextView>(com.dornerio.tbapp.ui.R.id.retry)?.setOnClickListener(this@LessonListFragment::onErrorRetryClick)
        }
    }

    private fun initViewModel() {
        // The factory lambda runs only when no GartaRexViewModel is stored for this fragment yet,
        // so the repository is built once per view model.
        viewModel = ViewModelProvider(
            this, ViewModelFactory(
                GartaRexViewModel::class,
                {
                    val repo = ChapterRepository(resources)
                    GartaRexViewModel(
                        repo
                    )
                }
            )
        ).get(GartaRexViewModel::class.java)
    }

    private fun initViews() {
        setupToolbar()
        lessonsRvLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        shimmerAdapter = TopicItemAnimator(binding.lessonsRecycler.context)
        binding.lessonsRecycler.layoutManager = lessonsRvLayoutManager
        // A new RecyclerView is inflated with each view, so decorations are not added twice to the
        // same list.
        binding.lessonsRecycler.addItemDecoration(ItemSpacingDecoration(requireContext()))
    }

    private fun onNetworkError(e: Throwable) {
        // The shimmer was already stopped by handleError, and unlike onServerError, no analytics
        // event is posted for network errors.
        binding.includeNetworkStates.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.GONE
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById(
                com.dornerio.tbapp.ui.R.id.empty_state_no_network_container
            )
        )
        ToastUtils.showToast(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    private fun onServerError(e: Throwable) {
        binding.includeNetworkStates.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.GONE
        setShimmerVisible(false)
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById(
                com.dornerio.tbapp.ui.R.id.empty_state_error_container
            )
        )
        // The toast uses the same NetworkUtils2.format text that postServerError records as
        // errorMsg.
        val errorMsg = NetworkUtils2.format(requireContext(), e)
        ToastUtils.showToast(requireContext(), errorMsg)
        // Only server-side failures are reported to analytics.
        postServerError(e)
    }

    private fun postServerError(e: Throwable) {

        val errorStateEventAttributes = ErrorStateEventAttributes()
        errorStateEventAttributes.apply {
            screen = AnalyticsRouter.getCurrentScreenName()
            errorMsg = NetworkUtils2.format(context, e)
            fileLineNo = getFileLineNo()
            setConstantAttributes(requireContext())

            // Error code and API are read only from a Retrofit HttpException; when the utilities
            // return null, errorCode becomes -1 and api empty, and for other throwables both are
            // left unset.
            if (e is HttpException) {
                errorCode = RetrofitErrorUtils.getErrorCode(e) ?: -1
                api = RetrofitErrorUtils.getApi(e) ?: ""
            }
        }

        postErrorEvent(errorStateEventAttributes, e)
    }

    private fun showLoading() {
        // Hides the list, shows the include with both empty states and the progress bar hidden,
        // and lets the shimmer act as the only loading indicator.
        binding.lessonsRecycler.visibility = View.GONE
        binding.includeNetworkStates.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.GONE
        setShimmerVisible(true)
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new binding is assigned each time a view is created, so nothing should hold views from
        // an earlier view.
        binding = DataBindingUtil.inflate(inflater, R.layout.chapter_lesson_fragment, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, which limits when onEventMainThread can fire.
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

}

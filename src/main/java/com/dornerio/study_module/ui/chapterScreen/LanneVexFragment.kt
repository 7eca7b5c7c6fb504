/*
 * Shows a chapter's practice list in a RecyclerView, loading it through a shared view model and
 * switching between loading, list, no-network and server-error panels as results arrive.
 * onViewCreated sets the order: arguments, views, view model, adapter, observers, then the
 * request. A successful result hides the loading panel and hands the list to the adapter. It also
 * restores a scroll position saved in AppPrefs and refreshes the topics behind a floating button,
 * which opens a bottom sheet for jumping to a topic. EventBus events, received between onStart and
 * onStop, reload the list, record the chosen card or save the position to return to.
 */
package com.dornerio.study_module.ui.chapterScreen

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import dispatcher.AnalyticsDispatcher
import animation.TopicItemAnimator
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_study_module.ui.components.topic.TopicListBottomSheetDialog
import com.dornerio.tbapp.models.events.EventStudyPractice
import com.dornerio.tbapp.models.galveVan.bundle.ChapterLessonsBundle
import com.dornerio.tbapp.models.galveVan.bundle.OpenTalneVikSubscriptionActivityBundle
import com.dornerio.tbapp.models.galveVan.bundle.TopicBundle
import com.dornerio.tbapp.models.galveVan.request.SectionRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.ChapterResponse
import com.dornerio.tbapp.models.galveVan.response.Topic
import com.dornerio.tbapp.models.tb_super.SuperDetailsBundle
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.ui.R
import app.prefs.AppPrefs
import app.ui3.ToastUtils
import app.galvevan.search.ChapterRepository
import gartarex.GartaRexViewModel
import gartarex.ItemSpacingDecoration
import gartarex.StudyAdapter
import de.greenrobot.event.EventBus
import app.paging.ViewModelFactory
import study.databinding.TopicsNavigationBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException

class LanneVexFragment : BaseFragment() {
    companion object {
        private val CLASS_NAME = LanneVexFragment::class.java.simpleName

        /**
         * Keeps a direct reference to the parent ChapterFragment for retry(); the reference lives
         * only on this instance, so a fragment the system recreates without this factory has
         * chapterFragment null and retry skips that call.
         */
        fun newInstance(bundle: Bundle?, chapterFragment: ChapterFragment): LanneVexFragment {
            val fragment = LanneVexFragment()
            fragment.arguments = bundle
            fragment.chapterFragment = chapterFragment
            return fragment
        }
    }

    /**
     * Set in readArguments; when the bundle or its id is null, Kotlin's toString() on null stores
     * the text "null" instead of leaving the property uninitialised.
     */
    lateinit var subjectId: String
    lateinit var chapterId: String
    private var topicsTitle: String? = null

    private var isSuper = false
    private lateinit var binding: TopicsNavigationBinding
    lateinit var viewModel: GartaRexViewModel
    lateinit var practiceRvLayoutManager: LinearLayoutManager
    var chapterFragment: ChapterFragment? = null
    lateinit var smoothScroller: RecyclerView.SmoothScroller
    private var adapter: StudyAdapter? = null
    private var topicListBottomSheet: TopicListBottomSheetDialog? = null
    /**
     * Set by the OnClose event so the next successful list is assigned to adapter items before
     * submitList; cleared once applied.
     */
    var pendingRefresh = false
    private var scrollJob: Job? = null

    /**
     * Replaced from the view model after each successful list; only a non-empty list lets the
     * navigation button show and open the bottom sheet.
     */
    val topics = arrayListOf<Topic>()
    var goalId = ""
    var goalTitle = ""
    private var superDetailsBundle = SuperDetailsBundle()
    /**
     * Holds the latest successful list; handleListResult casts the result to ArrayList, so any
     * other List type would throw ClassCastException there.
     */
    private var practiceItems = arrayListOf<Any>()

    /**
     * With no pageBundle, isSuper and the goal fields keep their defaults of false and empty
     * strings.
     */
    private fun readArguments() {
        val pageBundle = arguments?.getParcelable<ChapterLessonsBundle>("pageBundle")
        subjectId = pageBundle?.subjectId.toString()
        chapterId = pageBundle?.chapterId.toString()
        pageBundle?.let {
            isSuper = it.isSuper
            goalId = it.goalId
            goalTitle = it.goalTitle
        }
    }

    /**
     * Runs after setupAdapter in onViewCreated and fills the fields of the instance already passed
     * to the adapter, not a new one.
     */
    private fun updateSuperDetails() {
        superDetailsBundle.apply {
            this.isSuper = this@LanneVexFragment.isSuper
            this.goalTitle = this@LanneVexFragment.goalTitle
            this.goalId = this@LanneVexFragment.goalId
        }
    }

    /**
     * The view model is passed as the click listener, so this must run after initViewModel or the
     * lateinit viewModel throws.
     */
    private fun setupAdapter() {
        adapter = StudyAdapter(
            requireContext(),
            parentFragmentManager,
            requireActivity(),
            superDetailsBundle = superDetailsBundle,
            clickListener = viewModel
        )
        binding.recyclerView.adapter = adapter
    }

    /**
     * Returns nothing; the result comes back through getPracticeLandingLiveData, observed in
     * observeData.
     */
    private fun loadPracticeLanding() {
        viewModel.getPracticeLandingScreenData(SectionRequest(subjectId, chapterId))
    }

    /**
     * A tap while topics is empty does nothing.
     */
    private fun setupTopicsButton() {
        binding.navigationButton.setOnDebouncedClickListener {
            if (topics.isNotEmpty()) {
                binding.navigationButton.visibility = View.VISIBLE
                showTopicsBottomSheet()
            }
        }
    }

    /**
     * Bound to viewLifecycleOwner, so observers end with the view; because the view model outlives
     * it, a recreated view receives the latest stored value again.
     */
    private fun observeData() {
        viewModel.getPracticeLandingLiveData().observe(viewLifecycleOwner) { result ->
            onLessonDataResult(result)
        }
        viewModel.getChapterDataLiveData().observe(viewLifecycleOwner) { result ->
            onChapterDataResult(result)
        }
        // Every emission opens the subscription screen, whatever value the flag carries.
        viewModel.getReferrerFlagLiveData().observe(viewLifecycleOwner) {
            openTalneVikSubscription()
        }
    }

    private fun onLessonDataResult(result: RequestResult<*>) {
        Log.d(TAG, "ChapterLessonData: $result")
        handleResult(result)
    }

    /**
     * Only Success changes topicsTitle; Loading and Error leave it as it was. A null title makes
     * the bottom sheet fall back to the topics_label string.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onChapterDataResult(result: RequestResult<*>) {
        Log.d(TAG, "ChapterData: $result")
        if (result is RequestResult.Success<*>) {
            val baseResponse = result.data as BaseResponse<ChapterResponse>
            val data = baseResponse.data
            topicsTitle = data?.chapter?.properties?.title
        }
    }

    private fun openTalneVikSubscription() {
        AnalyticsDispatcher.dispatch(
            Pair(
                requireContext(),
                OpenTalneVikSubscriptionActivityBundle(
                    true,
                    from = "RalraLio",
                    referrer = "ValnoVex"
                )
            )
        )
    }

    /**
     * Connectivity is checked when the error is handled: with a network present the failure counts
     * as a server error, otherwise as a network error.
     */
    private fun handleError(result: RequestResult.Error<*>) {
        val e = result.throwable
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(e)
        } else {
            onNetworkError(e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleListResult(list: List<Any>) {
        hideLoading()
        practiceItems = list as ArrayList<Any>
        if (pendingRefresh) {
            adapter?.items = practiceItems
            pendingRefresh = false
        }
        adapter?.submitList(practiceItems)
        scrollToSavedPosition()
        // Clearing first keeps repeated results from adding the same topics twice.
        topics.clear()
        topics.addAll(viewModel.getLessonTopics())
        if (topics.isNotEmpty()) binding.navigationButton.visibility = View.VISIBLE
    }

    /**
     * The sheet is built once, so its title and list are the ones present when it first opens;
     * later results do not rebuild it.
     */
    private fun showTopicsBottomSheet() {
        if (topicListBottomSheet == null) {
            val list: List<Any> = viewModel.getLessonList()
            val bundle = TopicBundle(
                topicsTitle ?: getString(com.dornerio.tbapp.resource_module.R.string.topics_label),
                list
            )
            topicListBottomSheet =
                TopicListBottomSheetDialog(bundle) { topic: Topic -> onTopicSelected(topic) }
        }
        topicListBottomSheet?.apply {
            // The isAdded check keeps a second show call from running while the sheet is already
            // attached.
            if (!isAdded) show(parentFragmentManager, "topicListBottomSheetFragment")
        }
    }

    /**
     * Any result that is not Success, Loading or Error is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleResult(result: RequestResult<*>) {
        if (result is RequestResult.Success<*>) {
            handleListResult(result.data as List<Any>)
        } else if (result is RequestResult.Loading<*>) {
            showLoading()
        } else if (result is RequestResult.Error<*>) {
            handleError(result)
        }
    }

    /**
     * After the smooth scroll starts, a 2000 ms delay lets the scroll settle, and then the button
     * is shown again if a downward scroll hid it.
     */
    private fun onTopicSelected(topic: Topic) {
        topicListBottomSheet?.dismiss()
        smoothScroller.targetPosition = topic.position
        practiceRvLayoutManager.startSmoothScroll(smoothScroller)
        CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            if (binding.navigationButton.visibility == View.GONE) {
                binding.navigationButton.visibility = View.VISIBLE
            }
        }
    }

    // Frame 1 of a new Throwable's trace is the method that called this one.
    private fun getFileLineNo(): String {
        // Frame 0 of a new Throwable's trace is this method, so index 1 names the caller;
        // calling it through a helper would report the wrong frame.
        val fullClassName = Throwable().stackTrace[1].className
        // Drops everything up to the first dot: for "com.a.B", indexOf gives 3 and substring(4)
        // gives "a.B"; with no dot the index is -1, so the whole name is kept.
        val className = fullClassName.substring(fullClassName.indexOf(".") + 1)
        // Produces text in the form "ClassName.method():N".
        return className + "." + Throwable().stackTrace[1].methodName +
                "():" + Throwable().stackTrace[1].lineNumber
    }

    /**
     * Shows the list and hides all three panels; the view? calls do nothing when the view is null.
     */
    private fun hideLoading() {
        view?.findViewById<View?>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View?>(R.id.empty_state_no_network_container)?.visibility =
        View.GONE
        view?.findViewById<View?>(R.id.empty_state_error_container)?.visibility =
        View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    private fun initViewModel() {
        val factory = ViewModelFactory(GartaRexViewModel::class) {
            GartaRexViewModel(ChapterRepository(resources))
        }
        // Scoped to the activity, so the same GartaRexViewModel and its LiveData are shared with
        // every fragment of that activity, and the factory lambda runs only when none exists yet.
        viewModel = ViewModelProvider(requireActivity(), factory).get(
            GartaRexViewModel::class.java
        )
    }

    /**
     * The cast throws if the RecyclerView's item animator is not a SimpleItemAnimator; turning
     * change animations off stops rebound items from crossfading.
     */
    private fun initViews() {
        practiceRvLayoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        smoothScroller = TopicItemAnimator(binding.recyclerView.context)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).apply {
            supportsChangeAnimations = false
        }
        binding.recyclerView.layoutManager = practiceRvLayoutManager
        binding.recyclerView.addItemDecoration(
            ItemSpacingDecoration(requireContext())
        )
        // The topics list belongs to the fragment, not the view, so a recreated view with topics
        // already loaded keeps the button as the layout defines it.
        if (topics.isEmpty()) {
            binding.navigationButton.visibility = View.GONE
        }
        // While topics exist, a downward scroll (dy > 0) hides the button, and an upward or zero
        // scroll shows it.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (topics.isNotEmpty()) {
                    if (dy > 0) {
                        binding.navigationButton.visibility = View.GONE
                    } else {
                        binding.navigationButton.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Shows only the no-network panel, fades it in and shows a toast; no analytics event is posted
     * for this case.
     */
    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View?>(R.id.empty_state_no_network_container)?.visibility =
        View.VISIBLE
        view?.findViewById<View?>(R.id.empty_state_error_container)?.visibility =
        View.GONE
        view?.findViewById<View?>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_no_network_container))
        ToastUtils.showToast(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    /**
     * Shows only the error panel, with a toast built from the throwable's details, then reports
     * the error through postServerError.
     */
    private fun onServerError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View?>(R.id.empty_state_error_container)?.visibility =
        View.VISIBLE
        view?.findViewById<View?>(R.id.empty_state_no_network_container)?.visibility =
        View.GONE
        view?.findViewById<View?>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_error_container))
        val message: String = NetworkUtils2.getThrowableDetails(requireContext(), e)
        ToastUtils.showToast(requireContext(), message)
        postServerError(e)
    }

    /**
     * Only an HttpException sets errorCode and api, with -1 and "" when the helpers return null;
     * other throwables keep the attributes' defaults.
     */
    private fun postServerError(e: Throwable) {
        val eventAttributes = ErrorStateEventAttributes()
        eventAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        eventAttributes.errorMsg = NetworkUtils2.getThrowableDetails(
            context,
            e
        )
        // Called directly from here, so the recorded caller frame is postServerError.
        eventAttributes.fileLineNo = getFileLineNo()
        eventAttributes.setConstantAttributes(requireContext())
        if (e is HttpException) {
            eventAttributes.errorCode = RetrofitErrorUtils.getErrorCode(e) ?: -1
            eventAttributes.api = RetrofitErrorUtils.getApi(e) ?: ""
        }
        postErrorEvent(eventAttributes, e)
    }

    /**
     * Reloads this fragment's list and asks the parent fragment, if set, to reload its own data.
     */
    private fun retry() {
        loadPracticeLanding()
        chapterFragment?.retry()
    }

    /**
     * The list is hidden while loading, and both error panels are cleared so only the progress
     * panel shows.
     */
    private fun showLoading() {
        binding.recyclerView.visibility = View.GONE
        view?.findViewById<View?>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View?>(R.id.empty_state_no_network_container)?.visibility =
        View.GONE
        view?.findViewById<View?>(R.id.empty_state_error_container)?.visibility =
        View.GONE
    }

    /**
     * After 800 ms, scrolls to the position saved in AppPrefs and resets it to 0, so each saved
     * position is used once and later lists scroll to the top.
     */
    fun scrollToSavedPosition() {
        // The job is cancelled in onDestroyView, so the block does not run after the view is
        // destroyed.
        scrollJob = CoroutineScope(Dispatchers.Main).launch {
            delay(800)
            binding.recyclerView.smoothScrollToPosition(AppPrefs.getPracticePosition())
            AppPrefs.savePracticePosition(0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.study_module.R.layout.fragment_chapter_practice,
            container,
            false
        )
        return binding.root
    }

    /**
     * Cancelled before super so the pending scroll cannot touch the binding after the view is
     * gone.
     */
    override fun onDestroyView() {
        scrollJob?.cancel()
        super.onDestroyView()
    }

    /**
     * Fires when the practice screen closes; it reloads both this list and the parent's data and
     * marks the next list for direct assignment.
     */
    fun onEventMainThread(event: EventStudyPractice.OnClose) {
        retry()
        pendingRefresh = true
    }

    /**
     * Registered in onStart and unregistered in onStop, so events reach this fragment only while
     * it is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each step depends on the one before: views need the binding, the adapter and observers need
     * viewModel, and the request must follow the observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        initViews()
        initViewModel()
        setupAdapter()
        observeData()
        loadPracticeLanding()
        setupTopicsButton()
        updateSuperDetails()
    }

    /**
     * Passes the tapped card's topic index to the shared view model.
     */
    fun onEventMainThread(event: EventStudyPractice.OnClickPracticeCard) {
        viewModel.setSelectedIndex(event.lanneVexData.topicIndex)
    }

    /**
     * Saves the position that scrollToSavedPosition reads when the next list arrives.
     */
    fun onEventMainThread(event: EventStudyPractice.OnClickPracticeCardForItemIndex) {
        AppPrefs.savePracticePosition(event.index)
    }
}

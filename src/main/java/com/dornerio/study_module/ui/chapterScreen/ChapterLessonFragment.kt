/*
 * Shows a chapter's lessons in a list and lets the user jump to a topic within it. The flow runs
 * as follows: read the page bundle, get the activity-scoped view model, observe its lesson and
 * chapter LiveData, and request the lessons. A success result fills the adapter and collects
 * topics for a bottom sheet that scrolls the list to the chosen topic. An error shows either a
 * no-network or a server-error state, and server errors are also sent to analytics. Retry runs
 * from the retry buttons or from an EventBus close event, and it also asks the parent chapter
 * fragment to retry.
 */
package com.dornerio.study_module.ui.chapterScreen

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gartarex.GartaRexViewModel
import gartarex.ItemSpacingDecoration
import gartarex.StudyAdapter
import com.dornerio.study_module.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_study_module.ui.components.topic.TopicListBottomSheetDialog
import com.dornerio.tbapp.models.events.EventLessonExplore
import com.dornerio.tbapp.models.galveVan.bundle.ChapterLessonsBundle
import com.dornerio.tbapp.models.galveVan.bundle.TopicBundle
import com.dornerio.tbapp.models.galveVan.request.SectionRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.ChapterResponse
import com.dornerio.tbapp.models.galveVan.response.Topic
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.ui.R.id as ViewIds
import study.databinding.LessonsBinding
import de.greenrobot.event.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.galvevan.search.ChapterRepository
import retrofit2.HttpException
import animation.TopicItemAnimator
import app.ui3.ToastUtils
import app.paging.ViewModelFactory

class ChapterLessonFragment : BaseFragment() {

    private lateinit var binding: LessonsBinding

    /**
     * Assigned in initViewModel; the instance belongs to the activity, so other fragments in the
     * same activity share it.
     */
    lateinit var viewModel: GartaRexViewModel
    /**
     * Both are assigned in initViews and used by onTopicSelected to scroll to a topic, so they
     * must exist before any topic can be picked.
     */
    lateinit var lessonsRvLayoutManager: LinearLayoutManager
    lateinit var smoothScroller: RecyclerView.SmoothScroller
    private var lessonAdapter: StudyAdapter? = null
    private var topicsBottomSheet: TopicListBottomSheetDialog? = null
    private var subjectId: String? = ""
    private var chapterId: String? = ""
    private var lessonType = ""
    private var chapterTitle : String? = ""
    /**
     * Set only by newInstance, so it stays null when the fragment is created any other way; retry
     * then skips the parent.
     */
    var chapterFragment: ChapterFragment? = null
    private var examName = ""

    /**
     * Appended on each successful load; a non-empty list is what allows the topics button to show
     * and react.
     */
    val topics = ArrayList<Topic>()

    companion object {
        private val TAG: String = ChapterLessonFragment::class.java.simpleName
        fun newInstance(bundle: Bundle?, chapterFragment: ChapterFragment): ChapterLessonFragment {
            return ChapterLessonFragment().apply {
                arguments = bundle
                this.chapterFragment = chapterFragment
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.chapter_lesson_fragment, container, false)

        return binding.root
    }

    /**
     * EventBus delivers this on the main thread, but only between onStart and onStop while the
     * fragment is registered.
     */
    fun onEventMainThread(closeEvent: EventLessonExplore.OnClose) {
        retry()
    }
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this);
    }
    override fun onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are attached before the fetch so its result reaches them. LiveData
        // delivers only once the view lifecycle is started, which is after this method ends, so
        // the adapter created later here already exists when the first result arrives.
        toggleShimmer(true) //shimmer loading state
        readArguments()
        initViewModel()
        observeData()
        fetchChapterLessons()
        initViews()
        setupTopicsButton()
        setupAdapter()
        initNetworkContainer()
    }

    private fun readArguments() {
        // Calling toString() on a missing value gives the text "null", so these fields always end
        // up non-null strings.
        val bundle = arguments?.getParcelable<ChapterLessonsBundle>("pageBundle")
        subjectId = bundle?.subjectId.toString()
        chapterId = bundle?.chapterId.toString()
        lessonType = bundle?.type.toString()
        examName = bundle?.examName.toString()
    }

    private fun toggleShimmer(showShimmer: Boolean) {
        if (showShimmer) {
            binding.lessonShimmer.visibility = View.VISIBLE
            binding.lessonShimmer.startShimmer()
        } else {
            binding.lessonShimmer.visibility = View.GONE
            binding.lessonShimmer.stopShimmer()
        }
    }

    private fun setupAdapter() {
        lessonAdapter = StudyAdapter(
            context = requireContext(),
            parentFragmentManager,
            requireActivity(),
            lessonType
        )
        binding.lessonsRecycler.adapter = lessonAdapter
    }

    private fun fetchChapterLessons() {
        if (subjectId != null && chapterId != null) {
            // Results come back through getLandingLiveData, which observeData handles; the request
            // itself returns nothing here.
            viewModel.getLandingScreenData(
                SectionRequest(subjectId!!, chapterId!!),
                examName
            )
        }
    }

    private fun setupTopicsButton() {
        binding.topicsNavigationButton.setOnDebouncedClickListener {
            // Taps are ignored until a load has supplied topics.
            if (topics.isNotEmpty()) {
                binding.topicsNavigationButton.visibility = View.VISIBLE
                showTopicsSheet()
            }
        }
    }

    private fun observeData() {
        // Each Loading, Success or Error result drives the screen state; a null result is ignored
        // in handleResult.
        viewModel.getLandingLiveData().observe(viewLifecycleOwner) {
            Log.d(TAG, "ChapterLessonData: ${it.toString()}")
            handleResult(it)
        }
        viewModel.getChapterDataLiveData().observe(viewLifecycleOwner, Observer {
            Log.d(TAG, "ChapterData: ${it.toString()}")
            when (it) {
                is RequestResult.Success<*> -> {
                    // Only the chapter title is kept; it later becomes the bottom sheet's heading.
                    val response = (it.data as BaseResponse<ChapterResponse>)?.data
                    chapterTitle = response?.chapter?.properties?.title
                }
                else -> {
                }
            }
        })

    }

    private fun handleResult(result: RequestResult<*>?) {
        result?.let {
            when (it) {
                is RequestResult.Loading -> showLoading()
                is RequestResult.Success<*> -> {
                    // The success payload is assumed to be the list of lesson rows the adapter
                    // renders.
                    showLessons(it.data as List<Any>)
                }
                is RequestResult.Error<*> -> handleError(it)
            }
        }
    }

    private fun handleError(it: RequestResult.Error<*>) {
        // Connectivity is checked when the error arrives. With a connection the failure counts as
        // a server error, shown on screen and reported to analytics. Without one it gets the
        // no-network state and a toast.
        val throwable = (it as RequestResult.Error).throwable
        toggleShimmer(false)
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    private fun showLessons(it: List<Any>) {
        hideLoading()
        // The adapter gets the new list. Topics are then read from the view model, so the button
        // appears only once they exist.
        lessonAdapter?.submitList(it as MutableList<Any>)
        topics.addAll(viewModel.getPracticeNotesTopics())
        if (topics.isNotEmpty()) {
            binding.topicsNavigationButton.visibility = View.VISIBLE
        }
    }

    private fun showTopicsSheet() {
        // The sheet is built once, on first use, and kept for later taps; its title falls back to
        // the topics label when no chapter title has arrived.
        if (topicsBottomSheet == null) {
            val bundleData = viewModel.loadPracticeNotes()
            topicsBottomSheet = TopicListBottomSheetDialog(
                TopicBundle(chapterTitle ?: getString(com.dornerio.tbapp.resource_module.R.string.topics_label), bundleData)
            ) {
                onTopicSelected(it)
            }
        }
        // Showing a dialog that is already added would add it twice, so a repeat tap while the
        // sheet is open does nothing.
        if (topicsBottomSheet?.isAdded == false)
            topicsBottomSheet?.show(parentFragmentManager, "topicListBottomSheetFragment")
    }

    private fun onTopicSelected(it: Topic) {
        topicsBottomSheet?.dismiss()
        // The topic's position is its index in the lesson list; the smooth scroller animates
        // there, and scrolling down hides the button through the scroll listener.
        smoothScroller.targetPosition = it.position
        lessonsRvLayoutManager.startSmoothScroll(smoothScroller)
        // After 2000 ms the button is shown again, in case the downward scroll to the topic hid
        // it.
        CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            if (binding.topicsNavigationButton.visibility == View.GONE) {
                binding.topicsNavigationButton.visibility = View.VISIBLE
            }
        }
    }

    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's stack is taken as the caller of this method: 0 is
        // getFileLineNo, 1 is postServerError. Calling it from another depth reports a different
        // frame.
        val fullClassName = Throwable().stackTrace[1].className
        var chompedClassName = fullClassName.substring(
            fullClassName.indexOf(".") + 1
        ) // this removes chunk before 1st `.`
        // For example, a class named a.b.C called from method m gives "b.C.m():" followed by the
        // caller's line number.
        chompedClassName += "." + Throwable().stackTrace[1].methodName + "():"
        val lineNo = Throwable().stackTrace[1].lineNumber
        chompedClassName += lineNo
        return chompedClassName
    }

    private fun hideLoading() {
        // Loading and error views are cleared and the list shown; the no-network and error
        // containers live inside the included network-states layout.
        binding.includeNetworkStates.visibility = View.GONE
        toggleShimmer(false)
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        binding.lessonsRecycler.visibility = View.VISIBLE
    }

    private fun showLoading() {
        binding.lessonsRecycler.visibility = View.GONE
        binding.includeNetworkStates.visibility = View.VISIBLE
        toggleShimmer(true)
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
    }

    /**
     * Both containers hold a view with the same retry id, so each one is looked up inside its own
     * container. This runs in onViewCreated, where the fragment's view is already set.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)
            ?.findViewById<TextView>(ViewIds.retry)
            ?.setOnClickListener {
                retry()
            }

        view?.findViewById<View>(ViewIds.empty_state_error_container)
            ?.findViewById<TextView>(ViewIds.retry)
            ?.setOnClickListener {
                retry()
            }
    }

    private fun initViewModel() {
        // Keyed to the activity, so the factory lambda runs only when the activity has no such
        // view model yet. A value already stored in its LiveData is delivered to this fragment's
        // new observer.
        viewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(GartaRexViewModel::class) {
                GartaRexViewModel(
                    ChapterRepository(resources)
                )
            }
        )
            .get(GartaRexViewModel::class.java)
    }

    private fun initViews() {
        lessonsRvLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        smoothScroller = TopicItemAnimator(binding.lessonsRecycler.context)
        binding.lessonsRecycler.layoutManager = lessonsRvLayoutManager
        binding.lessonsRecycler.addItemDecoration(ItemSpacingDecoration(requireContext()))
        // Item change animations are turned off, so list updates redraw rows without them.
        binding.lessonsRecycler.itemAnimator = null

        // The button starts hidden; showLessons reveals it once topics exist.
        if (topics.isEmpty()) binding.topicsNavigationButton.visibility = View.GONE
        binding.lessonsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (topics.isNotEmpty()) {
                    // A positive dy means the content moves up as the user scrolls down, which
                    // hides the button; any other scroll, including dy of 0, shows it.
                    if (dy > 0)
                        binding.topicsNavigationButton.visibility = View.GONE
                    else
                        binding.topicsNavigationButton.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun onNetworkError(throwable: Throwable) {
        binding.includeNetworkStates.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(ViewIds.empty_state_no_network_container))
        // The throwable is not used for the message here; the user sees a fixed network-not-found
        // text.
        ToastUtils.showToast(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    private fun onServerError(throwable: Throwable) {
        binding.includeNetworkStates.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        toggleShimmer(false)
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(ViewIds.empty_state_error_container))
        val errorMsg =
            NetworkUtils.getThrowableDetails(requireContext(), throwable)
        ToastUtils.showToast(requireContext(), errorMsg)
        // The same throwable is turned into a message again for the analytics event.
        postServerError(throwable)
    }

    private fun postServerError(throwable: Throwable) {
        val errorAttributes =
            ErrorStateEventAttributes()
        errorAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        val errorMsg =
            NetworkUtils.getThrowableDetails(context, throwable)
        errorAttributes.errorMsg = errorMsg
        // getFileLineNo reads stack index 1, which is this method when it is called from here.
        errorAttributes.fileLineNo = getFileLineNo()
        errorAttributes.setConstantAttributes(requireContext())
        if (throwable is HttpException) {
            // Only HTTP failures carry a status code and API; -1 and an empty string stand in when
            // these cannot be read.
            errorAttributes.errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
            errorAttributes.api = RetrofitErrorUtils.getApi(throwable) ?: ""
        }
        postErrorEvent(errorAttributes, throwable)
    }

    private fun retry() {
        fetchChapterLessons()
        // The lessons are reloaded and the parent chapter fragment is asked to reload its own
        // data, if it was given one.
        chapterFragment?.retry()
    }

}

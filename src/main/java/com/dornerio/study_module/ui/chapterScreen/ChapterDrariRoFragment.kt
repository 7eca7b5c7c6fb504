/*
 * Shows a chapter's study notes in a RecyclerView, fed by a GartaRexViewModel shared at activity
 * scope. onViewCreated reads the "pageBundle" argument, builds the view model and subscribes to
 * its two LiveData streams before requesting the section. Results then arrive at handleResult
 * (notes list, loading or error) and onTitleResult (chapter title). A topics button opens a bottom
 * sheet of lessons, and picking one smooth-scrolls the list to that topic. Errors show a
 * no-network or server-error panel; their retry buttons and a NOTES_RELOAD EventBus event reload
 * the section and ask the attached ChapterFragment to retry.
 */
package com.dornerio.study_module.ui.chapterScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gartarex.GartaRexViewModel
import gartarex.ItemSpacingDecoration
import gartarex.StudyAdapter
import com.dornerio.study_module.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.ZaltetiaSubjectNotesVisitedEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_study_module.ui.components.topic.TopicListBottomSheetDialog
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.galveVan.bundle.ChapterLessonsBundle
import com.dornerio.tbapp.models.galveVan.bundle.TopicBundle
import com.dornerio.tbapp.models.galveVan.request.SectionRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.ChapterResponse
import com.dornerio.tbapp.models.galveVan.response.Topic
import com.dornerio.tbapp.models.tb_super.SuperDetailsBundle
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.ui.R as UiR
import app.galvevan.search.ChapterRepository
import events.SubjectNotesVisitedEvent as SupercoachingNotesVisitedEvent
import app.ui3.ToastUtils
import study.databinding.NotesBinding
import app.paging.ViewModelFactory
import animation.TopicItemAnimator
import de.greenrobot.event.EventBus
import retrofit2.HttpException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChapterDrariRoFragment : BaseFragment() {

    private lateinit var binding: NotesBinding
    lateinit var viewModel: GartaRexViewModel
    lateinit var rvLayoutManager: LinearLayoutManager
    lateinit var smoothScroller: RecyclerView.SmoothScroller
    /**
     * Null until setupAdapter runs in onViewCreated, which is why handleTopics reaches it through
     * a safe call.
     */
    private var adapter: StudyAdapter? = null
    /**
     * Built once, on the first tap of the topics button, and reused after that, so its title and
     * lesson list are fixed at that moment.
     */
    private var topicsDialog: TopicListBottomSheetDialog? = null
    private var subjectId: String = ""
    private var chapterId: String = ""
    private var type: String = ""
    private var examName = ""
    private var isSuper: Boolean = false
    private var chapterTitle: String? = ""
    private var screen = ""

    /**
     * Appended to, never cleared, on each successful notes result; whether it is empty decides if
     * the topics button may be shown, opened or toggled by scrolling.
     */
    val topics: ArrayList<Topic> = arrayListOf()

    private var goalId = ""
    private var goalTitle = ""

    /**
     * The same instance is handed to StudyAdapter in setupAdapter and filled in later by
     * applySuperDetails, so the adapter sees the values through this shared reference.
     */
    private val superDetails = SuperDetailsBundle()

    /**
     * Set only through create/attachChapterFragment and not stored in the arguments, so after the
     * system recreates the fragment it is null and retry only reloads this section.
     */
    private var chapterFragment: ChapterFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.chapter_study_notes_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so a visit event is tracked each time the screen returns to the
        // foreground while isSuper is true.
        trackZaltetiaVisit()
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to onStop, so RefreshFragment events posted while
        // the fragment is stopped are not received.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the ids read from the arguments are needed by the request, and the
        // LiveData observers are attached before loadSection asks for data.
        setShimmerVisible(true)
        readArguments()
        initViewModel()
        observeViewModel()
        loadSection()
        initViews()
        setupTopicsButton()
        setupAdapter()
        initNetworkContainer()
        // Runs after setupAdapter, but the adapter holds the same superDetails object, so it still
        // receives these values.
        applySuperDetails()
    }

    private fun applySuperDetails() {
        superDetails.isSuper = isSuper
        superDetails.goalTitle = goalTitle
        superDetails.goalId = goalId
    }

    private fun setShimmerVisible(isShimmerVisible: Boolean) {
        if (isShimmerVisible) {
            binding.notesShimmer.setVisibility(View.VISIBLE)
            binding.notesShimmer.startShimmer()
        } else {
            binding.notesShimmer.setVisibility(View.GONE)
            binding.notesShimmer.stopShimmer()
        }
    }

    private fun setupAdapter() {
        adapter = StudyAdapter(
            requireContext(),
            parentFragmentManager,
            requireActivity(),
            type,
            superDetails
        )
        binding.notesRecycler.adapter = adapter
    }

    private fun setupTopicsButton() {
        // The sheet opens only once topics exist; before the first successful load, a tap does
        // nothing.
        binding.topicsNavigationButton.setOnDebouncedClickListener {
            if (topics.isNotEmpty()) {
                binding.topicsNavigationButton.visibility = View.VISIBLE
                showTopicsSheet()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.getDrariRoLiveData().observe(
            viewLifecycleOwner,
            { result ->
                handleResult(result)
            }
        )
        viewModel.getChapterDataLiveData().observe(viewLifecycleOwner) { result ->
            onTitleResult(result)
        }
    }

    private fun onTitleResult(result: RequestResult<*>) {
        if (result is RequestResult.Success<*>) {
            // The cast is unchecked. Loading and Error results are ignored, so chapterTitle keeps
            // the value seeded in readArguments.
            val data =
                (result.data as BaseResponse<ChapterResponse>).data

            // Any missing level in the chain gives null, and showTopicsSheet then falls back to
            // the generic topics label.
            chapterTitle = data?.chapter?.properties?.title
        }
    }

    private fun handleError(result: RequestResult.Error<*>) {
        val exception = result.throwable;
        setShimmerVisible(false);
        // Connectivity is checked when the error arrives: with a network the server-error panel is
        // shown, without one the no-network panel.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(exception);
        } else {
            onNetworkError(exception);
        }
    }

    private fun handleTopics(data: List<Any>) {
        hideLoading();
        // The whole list replaces the adapter contents; the topics are then taken from the view
        // model, not from this list.
        adapter?.submitList(data as MutableList<Any>);
        topics.addAll(viewModel.getTopics());
        if (topics.isNotEmpty()) {
            binding.topicsNavigationButton.visibility = View.VISIBLE;
        }
    }

    private fun trackZaltetiaVisit() {
        if (isSuper) {
            // isPaid is always true here because the event is only built when isSuper is set.
            val attr = ZaltetiaSubjectNotesVisitedEventAttributes().apply {
                this.productId = goalId
                this.productName = goalTitle
                this.screen = this@ChapterDrariRoFragment.screen
                this.isPaid = true
            }

            AnalyticsRouter.track(
                SupercoachingNotesVisitedEvent(attr, "global_zaltetia_notes_visited"),
                context
            )
        }
    }

    private fun handleResult(result: RequestResult<*>) {
        if (result is RequestResult.Success<*>) {
            // The notes stream is assumed to carry a List<Any> on success; other payload types
            // would fail this cast.
            val data = result.data as List<Any>
            handleTopics(data);
        } else if (result is RequestResult.Loading) {
            showLoading();
        } else if (result is RequestResult.Error) {
            handleError(result)
        }
    }

    private fun showTopicsSheet() {
        if (topicsDialog == null) {
            // Lessons and title are captured only when the dialog is first built; later reloads do
            // not update an existing dialog.
            val lessons = viewModel.loadLessons()
            val title: String =
                chapterTitle ?: getString(com.dornerio.tbapp.resource_module.R.string.topics_label);
            val bundle = TopicBundle(
                title,
                lessons

            );
            topicsDialog = TopicListBottomSheetDialog(bundle) {
                topicOnClickCallBack(it);
            }
        }
        // The isAdded check stops a second show() while the sheet is already attached.
        if (topicsDialog != null && !topicsDialog!!.isAdded) {
            topicsDialog!!.show(parentFragmentManager, "topicListBottomSheetFragment");
        }
    }

    private fun topicOnClickCallBack(topic: Topic) {
        topicsDialog?.dismiss()

        // topic.position is used directly as an adapter position for the smooth scroller.
        smoothScroller.targetPosition = topic.position
        rvLayoutManager.startSmoothScroll(smoothScroller)

        // Scrolling down during the smooth scroll hides the button through the scroll listener;
        // 2000 ms later it is forced visible again.
        CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            if (binding.topicsNavigationButton.visibility == View.GONE) {
                binding.topicsNavigationButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Index 1 of a new Throwable's stack trace is the method that called this one (0 is this
     * method), so the reported location is postServerError. The class name is cut after its first
     * dot, e.g. "com.a.B" becomes "a.B.postServerError():370".
     */
    private fun getFileLineNo(): String {
        return (Throwable().stackTrace[1].className.let {
            it.substring(
                it
                    .indexOf(".") + 1
            )
        } +
                "." + Throwable().stackTrace[1].methodName
                + "():" + Throwable().stackTrace[1].lineNumber)
    }


    /**
     * Hides both error panels and the shimmer, then reveals the list, undoing everything
     * showLoading and the error handlers turned on.
     */
    private fun hideLoading() {
        binding.includeNetworkStates.visibility = View.GONE
        setShimmerVisible(false)
        view?.let {
            it.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility =
                View.GONE
            it.findViewById<View>(UiR.id.empty_state_error_container)?.visibility =
                View.GONE
        }
        binding.notesRecycler.visibility = View.VISIBLE
    }

    /**
     * Runs from onViewCreated, where view is already set. Both panels use the same UiR.id.retry
     * id, so each button is looked up inside its own container.
     */
    private fun initNetworkContainer() {
        view?.let {
            val noNetworkContainer: View? = it.findViewById(
                UiR.id.empty_state_no_network_container
            )
            noNetworkContainer?.findViewById<TextView>(UiR.id.retry)?.setOnClickListener {
                retry()
            }

            val errorContainer: View? = it.findViewById(UiR.id.empty_state_error_container)
            errorContainer?.findViewById<TextView>(UiR.id.retry)?.setOnClickListener {
                retry()
            }
        }
    }

    /**
     * Called by the greenrobot EventBus on the main thread because of the onEventMainThread
     * naming; events for other ClassToReload values are ignored.
     */
    fun onEventMainThread(refreshFragment: RefreshFragment) {
        if (refreshFragment.enum === ClassToReload.NOTES_RELOAD) {
            retry()
        }
    }

    private fun initViewModel() {
        // Scoping to requireActivity shares one view model with other fragments of the activity
        // and keeps it across this fragment's recreation. The initializer runs only when no
        // instance exists yet.
        val viewModelProvider = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(
                GartaRexViewModel::class,
                initializer = {
                    val chapterRepository = ChapterRepository(resources)
                    GartaRexViewModel(chapterRepository)
                }
            )
        )
        viewModel = viewModelProvider.get(GartaRexViewModel::class.java)
    }

    private fun initViews() {

        /**
         * Set [smoothScroller] for scrolling to a topic when the user clicks on it.
         */
        smoothScroller = TopicItemAnimator(binding.notesRecycler.context)
        rvLayoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.notesRecycler.setLayoutManager(rvLayoutManager)
        binding.notesRecycler.addItemDecoration(ItemSpacingDecoration(requireContext()))
        // A null item animator turns off change and insert animations when submitList replaces the
        // contents.
        binding.notesRecycler.itemAnimator = null
        // On a first creation topics is still empty here, so the button starts hidden until
        // handleTopics finds topics.
        if (topics.isEmpty()) {
            binding.topicsNavigationButton.visibility = View.GONE
        }

        binding.notesRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (topics.isNotEmpty()) {
                    // Any downward movement hides the button and any other movement shows it: dy =
                    // 12 hides it, while dy = -5 or 0 shows it.
                    if (dy > 0) {
                        binding.topicsNavigationButton.visibility = View.GONE
                    } else {
                        binding.topicsNavigationButton.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun onNetworkError(e: Throwable) {
        // The no-network panel lives in includeNetworkStates, so that container must be visible
        // before the inner panel shows.
        binding.includeNetworkStates.visibility = View.VISIBLE
        view?.let {
            it.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility =
                View.VISIBLE
            it.findViewById<View>(UiR.id.empty_state_error_container)?.visibility =
                View.GONE
        }
        // Fades in the same container that was just made visible; fadeInIfPresent is given a
        // nullable lookup result.
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(UiR.id.empty_state_no_network_container))
        ToastUtils.showToast(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found));
    }

    private fun onServerError(e: Throwable) {
        binding.includeNetworkStates.visibility = View.VISIBLE
        view?.let {
            it.findViewById<View>(UiR.id.empty_state_error_container)?.visibility =
                View.VISIBLE
            it.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility =
                View.GONE
        }
        setShimmerVisible(false)
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(UiR.id.empty_state_error_container))
        // The toast shows the detail text from NetworkUtils2, not a fixed message, and the failure
        // is then reported to analytics.
        ToastUtils.showToast(requireContext(), NetworkUtils2.getThrowableDetails(requireContext(), e))
        postServerError(e)
    }

    private fun postServerError(e: Throwable) {
        val errorStateEventAttributes = ErrorStateEventAttributes()
        errorStateEventAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        errorStateEventAttributes.errorMsg =
            NetworkUtils2.getThrowableDetails(context, e)
        // Called directly from here, so stack frame 1 in getFileLineNo refers to this method.
        errorStateEventAttributes.fileLineNo = getFileLineNo()
        errorStateEventAttributes.setConstantAttributes(requireContext())

        if (e is HttpException) {
            // For Retrofit HTTP failures the status code and API name are added, with -1 and ""
            // when the utilities return null.
            errorStateEventAttributes.errorCode = RetrofitErrorUtils.getErrorCode(e) ?: -1
            errorStateEventAttributes.api = RetrofitErrorUtils.getApiName(e) ?: ""
        }
        postErrorEvent(errorStateEventAttributes, e)
    }

    private fun loadSection() {
        // Both ids are non-null Strings, so this request is always sent, with examName as a
        // separate argument.
        if (subjectId != null && chapterId != null) {
            viewModel.getDrariRoScreenData(
                SectionRequest(
                    subjectId,
                    chapterId
                ),
                examName
            )
        }
    }

    private fun retry() {
        // Reloads this fragment's notes first, then lets the attached ChapterFragment retry its
        // own loading, if one is attached.
        loadSection()
        this.chapterFragment?.retry()
    }

    private fun showLoading() {
        // The list is hidden while the shimmer, inside includeNetworkStates, shows; both error
        // panels are cleared so only the shimmer is visible.
        binding.notesRecycler.visibility = View.GONE
        binding.includeNetworkStates.visibility = View.VISIBLE
        setShimmerVisible(true)
        view?.let {
            it.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility =
                View.GONE
            it.findViewById<View>(UiR.id.empty_state_error_container)?.visibility =
                View.GONE
        }
    }

    private fun readArguments() {
        val pageBundle: ChapterLessonsBundle? = arguments?.getParcelable("pageBundle")
        // When the bundle or one of these fields is absent, toString() on the null gives the text
        // "null", not an empty string.
        subjectId = pageBundle?.subjectId.toString()
        chapterId = pageBundle?.chapterId.toString()
        type = pageBundle?.type.toString()
        examName = pageBundle?.examName.toString()
        // isSuper is only overwritten when the bundle supplies a value; otherwise it stays false.
        pageBundle?.isSuper.run {
            if (this != null) {
                isSuper = this
            }
        }
        pageBundle?.goalId?.let {
            goalId = it
        }
        pageBundle?.goalTitle?.let {
            goalTitle = it
        }
        if (pageBundle != null) {
            // The title starts as the exam name and is replaced when onTitleResult gets the
            // chapter data.
            chapterTitle = pageBundle.examName
        }
        pageBundle?.screen?.let {
            screen = it
        }

    }

    fun attachChapterFragment(chapterFragment: ChapterFragment?) {
        this.chapterFragment = chapterFragment
    }

    companion object {
        private val CLASS_NAME = ChapterDrariRoFragment::class.java.simpleName
        /**
         * The bundle must carry a ChapterLessonsBundle under "pageBundle" for readArguments to
         * find the ids; the parent is attached directly, not through the arguments.
         */
        fun create(bundle: Bundle?, chapterFragment: ChapterFragment): ChapterDrariRoFragment {
            val fragment = ChapterDrariRoFragment()
            fragment.arguments = bundle
            fragment.attachChapterFragment(chapterFragment)
            return fragment
        }
    }
}

/*
 * Shows saved questions one per page in a ViewPager, reading the list from an activity-scoped
 * shared view model and sending user actions back to it. When the view is created, init sets up
 * arguments, view model, title, start page, observers, retry buttons and click listeners in that
 * order; fetchQuestions then shows any cached list and works out the total count. Each successful
 * list result replaces the local copy and rebuilds the pager. Scrolling updates the arrows and
 * language icon and, at the last loaded page, asks the view model for more questions. Pages call
 * back through the JavaScript interface methods for bookmarks, solution toggling, feedback,
 * reports, image zoom and videos.
 */
package com.dornerio.tbapp.saved_module.saved_notes.norraRio.fragments

import norrario.SavedSubjectQuestionsPagerAdapter
import app.analytics.CheckoutForm
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.databinding6.TestQuestionPagerBinding
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base.LanguageCodes
import com.dornerio.tbapp.base.utils.QuestionScripts
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_question.AnswerEvaluator
import com.dornerio.tbapp.base_question.QuestionJsInterface
import com.dornerio.tbapp.base_question.QuestionPageJsInterface
import com.dornerio.tbapp.base_question.reportQuestion.fragment.ReportQuestionDialogFragment
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.norraRio.api.SavedQuestionListData
import com.dornerio.tbapp.models.videoPlayer.VideoPlayerBundle
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.getApiName
import com.dornerio.tbapp.network.getErrorCode
import com.dornerio.tbapp.saved_module.saved_notes.removeSavedItem.RemoveSavedItemDialogFragment
import com.dornerio.tbapp.saved_module.saved_notes.norraRio.NorraRioActivity
import com.dornerio.tbapp.test.chooseLanguage.ChooseLanguageBottomSheetFragment
import com.dornerio.tbapp.ui.R
import com.dornerio.video_module.commonVideo.CommonVideoActivity
import de.greenrobot.event.EventBus
import analyticsevents.CheckoutFormEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import livedata.asLiveData
import retrofit2.HttpException
import app.savednotes.NorraRioSharedViewModel
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * Acts both as the pager host and as the JavaScript bridge object passed to the adapter, so page
 * scripts call the overrides below.
 */
class SavedSubjectQuestionDetailsViewPagerFragment : BaseFragment(), QuestionJsInterface, QuestionPageJsInterface {
    lateinit var binding: TestQuestionPagerBinding
    /**
     * Subject ids from the arguments; only the first is used for the count, and the whole list is
     * passed to the remove dialog.
     */
    private var subjectIdLists: ArrayList<String> = ArrayList()
    private var subjectName: String = ""
    /**
     * Question id to open first; it is turned into initialPosition by findInitialPosition.
     */
    private var autoScrollQuestionId: String = ""
    /**
     * Holds the current language from the locale manager, not a user id; it is sent with feedback
     * and turned into a language code for reports.
     */
    private var userId = BaseUiModule.localeManager.getCurrentLanguage()
    private val selectedIds: List<String> = ArrayList()
    private lateinit var savedSubjectQuestionDetailsAdapter: SavedSubjectQuestionsPagerAdapter
    /**
     * Size of the whole filtered set, which can exceed norraRio.size while more pages are still to
     * be fetched; the arrows and prefetch test compare against it.
     */
    private var totalCount = 0
    /**
     * Page for the first adapter only; it is -1 when no loaded question matches
     * autoScrollQuestionId.
     */
    private var initialPosition: Int = 0
    private lateinit var norraRioSharedViewModel: NorraRioSharedViewModel
    /**
     * Local copy of the loaded questions, indexed the same way as the pager pages.
     */
    private var norraRio: List<SavedQuestionListData> = ArrayList()
    /**
     * Languages of the page now shown, filled by updateLanguageState and handed to the language
     * chooser.
     */
    private var languageList: ArrayList<String> = ArrayList()
    /**
     * Set when a reload is requested and cleared in handleSolutionSuccess, so scrolling cannot
     * queue a second reload while one is pending.
     */
    private var fetchInProgress = false
    /**
     * Size of the list at the last build or reload request; it stays -1 until one of those
     * happens.
     */
    private var questionCount: Int = -1
    /**
     * Question id that last triggered a reload, so resting on the same last page does not request
     * again.
     */
    private var lastQuestionId: String = ""

    companion object {
        /**
         * Arguments are read in readArguments under the keys subject_id_list, subject_name and
         * scroll_to_question_id.
         */
        fun newInstance(bundle: Bundle): SavedSubjectQuestionDetailsViewPagerFragment {
            val fragment = SavedSubjectQuestionDetailsViewPagerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.saved_module.R.layout.fragment_subject_question_details,
            container,
            false
        )
        return binding.root
    }

    /**
     * Tells the activity the details screen is showing and refreshes the language icon for the
     * page now shown.
     */
    override fun onResume() {
        super.onResume()
        (activity as NorraRioActivity).onDetailsScreenResumed()
        updateLanguageState()
    }

    /**
     * Hides the activity's language icon while this screen is not in front; onResume shows it
     * again if the page has several languages.
     */
    override fun onPause() {
        super.onPause()
        (requireContext() as NorraRioActivity).setLangIconVisible(false)
    }

    /**
     * Registration is limited to the started state, so language events posted while stopped are
     * not delivered here.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * init must run before fetchQuestions because fetchQuestions reads the view model and
     * arguments that init sets.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        fetchQuestions()
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread for posted events of the
     * matching type. The first element is the language, and the question is reloaded in it for the
     * page now shown.
     */
    fun onEventMainThread(languageEvent: Pair<String, String>) {
        norraRio[binding.testQuestionPager.currentItem].qid?.let {
            norraRioSharedViewModel.getQuestionInSpecificLanguage(
                it,
                languageEvent.first
            )
        }
    }

    /**
     * Shows the language icon only when the current question has two or more languages; a null
     * language list leaves the icon and languageList as they were.
     */
    internal fun updateLanguageState() {
        if (norraRio.isNotEmpty()) {
            // Reads the language list of the page now shown; the pager index and norraRio
            // share positions because the adapter is built from the same list.
            norraRio[binding.testQuestionPager.currentItem].languages?.let {
                // The cast assumes the model returns an ArrayList; any other List type would throw
                // here.
                languageList = it as ArrayList<String>
                if (it.size <= 1) {
                    (requireContext() as NorraRioActivity).setLangIconVisible(false)
                } else {
                    (requireContext() as NorraRioActivity).setLangIconVisible(true)
                }
            }
        }
    }

    /**
     * Runs on every scroll callback, so it must be cheap and must not request the same reload
     * twice.
     */
    internal fun updateNavArrowsAndPrefetch() {
        if (norraRio.isNotEmpty()) {
            // With a single question neither arrow is useful.
            if (norraRio.size == 1) {
                binding.includeReattempt.nextIcon.visibility = View.INVISIBLE
                binding.includeReattempt.prevIcon.visibility = View.INVISIBLE

            } else {
                // Example with totalCount 10: page 0 hides prev, page 9 hides next, pages 1 to 8
                // show both. The page 0 branch is tested first, so it wins if totalCount is 1.
                when (binding.testQuestionPager.currentItem) {
                    0 -> {
                        binding.includeReattempt.prevIcon.visibility = View.INVISIBLE
                        binding.includeReattempt.nextIcon.visibility = View.VISIBLE
                    }
                    totalCount - 1 -> {
                        binding.includeReattempt.nextIcon.visibility = View.INVISIBLE
                        binding.includeReattempt.prevIcon.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.includeReattempt.nextIcon.visibility = View.VISIBLE
                        binding.includeReattempt.prevIcon.visibility = View.VISIBLE
                    }
                }
            }
            /**
             * Fetch more questions in background when the user reaches the last loaded question
             * while more remain; totalCount is count of all questions(filtered count)
             */
            if (binding.testQuestionPager.currentItem < totalCount - 1 &&
                binding.testQuestionPager.currentItem == norraRio.size - 1
            ) {
                // Example: totalCount 25, 10 loaded, current page 9. Since 9 < 24 and 9 == 9, a
                // reload runs if a subject is set, page 9's qid differs from lastQuestionId and no
                // fetch is pending.
                if (subjectName.isNotEmpty() &&
                    lastQuestionId != norraRio[binding.testQuestionPager.currentItem].qid &&
                    !fetchInProgress
                ) {
                    fetchInProgress = true
                    lastQuestionId =
                        norraRio[binding.testQuestionPager.currentItem].qid.toString()
                    questionCount = norraRio.size
                    // The result comes back through the savedQuestionList observer, which rebuilds
                    // the pager and clears fetchInProgress.
                    norraRioSharedViewModel.reloadSubjectQuestions()
                }
            }
        }
    }

    /**
     * Missing keys keep the defaults, so an empty subjectName later switches the count source and
     * turns off prefetching.
     */
    private fun readArguments() {
        val args = this.arguments
        args?.let { it ->
            it.getStringArrayList("subject_id_list")?.let {
                subjectIdLists = it
            }
            it.getString("subject_name")?.let {
                subjectName = it

            }
            it.getString("scroll_to_question_id")?.let {
                autoScrollQuestionId = it
            }
        }

    }

    private fun setupClickListeners() {
        // The arrows only move the pager; the arrow state and prefetch then follow from the
        // page-change listener added in setupPager.
        binding.includeReattempt.nextIcon.setOnClickListener { view: View? ->
            binding.testQuestionPager.currentItem = binding.testQuestionPager.currentItem + 1
        }
        binding.includeReattempt.prevIcon.setOnClickListener { view: View? ->
            binding.testQuestionPager.currentItem = binding.testQuestionPager.currentItem - 1
        }
        // Takes clicks on the root with an empty debounced handler, so they do nothing.
        binding.root.setOnDebouncedClickListener(block = { })
        setupSolutionToggleListener()
    }

    /**
     * Shows the loader first. If no Success is cached, the loader stays until the observer
     * delivers a result.
     */
    private fun fetchQuestions() {
        showLoading()

        // A cached Success from another screen builds the pager at once instead of waiting for a
        // new load.
        if (norraRioSharedViewModel.savedQuestionList.value != null &&
            norraRioSharedViewModel.savedQuestionList.value is RequestResult.Success<*>
        ) {
            handleSolutionSuccess(norraRioSharedViewModel.savedQuestionList.value as RequestResult.Success<*>)
        }

        // Without chapter filters the count comes from the first subject. When no subject name was
        // passed, the view model's overall totalCount replaces it.
        if (norraRioSharedViewModel.selectedChapters.value.isNullOrEmpty()) {

            if (subjectIdLists.size > 0) {
                totalCount = norraRioSharedViewModel.getSubjectCount(subjectIdLists[0])
            }

            if (subjectName.isEmpty()) {
                totalCount = norraRioSharedViewModel.totalCount
            }
        } else {
            // Example: selected chapters a and b with counts 4 and 6 give totalCount 10; a chapter
            // with no entry in chapterCounts adds nothing.
            totalCount = 0
            norraRioSharedViewModel.selectedChapters.value?.forEach {
                norraRioSharedViewModel.chapterCounts[it]?.let { value ->
                    totalCount += value
                }
            }
        }

    }

    private fun setupSolutionToggleListener() {
        // Forwards the toggle state to the shared view model, which pages use for solution
        // visibility; the JavaScript callbacks below set the toggle too.
        binding.includeReattempt.reattemptToggle.setOnCheckedChangeListener { _, isChecked ->
            norraRioSharedViewModel.postSelectionChanged(isChecked)
        }
    }


    /**
     * Needs autoScrollQuestionId from readArguments and the view model from initViewModel, so it
     * runs after both in init.
     */
    private fun findInitialPosition() {
        val result = norraRioSharedViewModel.savedQuestionList.value

        if (result != null && result is RequestResult.Success<*>) {
            val data = result.data as MutableList<SavedQuestionListData>

            if (data.isNotEmpty()) {
                // firstOrNull gives null when nothing matches, and indexOf(null) then gives -1.
                this.initialPosition =
                    data.indexOf(data.firstOrNull { it.qid == autoScrollQuestionId })
            }
        }
    }

    private fun setActivityTitle() {
        if (subjectName.isNotEmpty())
            (requireContext() as NorraRioActivity).setTitleText(subjectName)
    }

    /**
     * All observers use the view lifecycle, so they stop when the view is destroyed and are added
     * again with the next view.
     */
    private fun observeViewModel() {

        norraRioSharedViewModel.savedQuestionList.observe(viewLifecycleOwner) { requestResult ->
            handleSolutionResult(requestResult)
        }
        // Each emission of removeFlag opens the language chooser with the current languageList.
        norraRioSharedViewModel.removeFlag.asLiveData().observe(viewLifecycleOwner) {
            showLanguageChooser()
        }

        // Results of a request for a question in another language only toggle the loader and error
        // views; the pager is not rebuilt here.
        norraRioSharedViewModel.languageQuestionResult.observe(viewLifecycleOwner) { requestResult ->
            handleQuestionsResult(requestResult)
        }

    }

    /**
     * Called on every successful load, including prefetched reloads. It builds a new adapter each
     * time, keeps the page shown (initialPosition on the first build) and adds one more
     * page-change listener.
     */
    private fun setupPager(data: List<SavedQuestionListData>) {
        // Hides the loader even for an empty list, which then also shows the activity's empty
        // state.
        hideLoading()
        questionCount = data.size
        if(data.isEmpty()){
            (context as NorraRioActivity).showEmptyState()
        }
        // The adapter receives this fragment twice, once for each JavaScript interface, plus the
        // list and subject name.
        savedSubjectQuestionDetailsAdapter =
            SavedSubjectQuestionsPagerAdapter(
                childFragmentManager,
                data.size,
                this,
                this,
                data,
                subjectName
            )
        // Reads the current page before the adapter is swapped, because setting a new adapter
        // resets the current item.
        val startPosition = if (binding.testQuestionPager.adapter != null) binding.testQuestionPager.currentItem else initialPosition
        binding.testQuestionPager.adapter = savedSubjectQuestionDetailsAdapter
        binding.testQuestionPager.currentItem = startPosition
        binding.testQuestionPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The work is done in onPageScrolled rather than onPageSelected, so arrow and
                // language state refresh on every scroll frame.
                updateNavArrowsAndPrefetch()
                updateLanguageState()
            }

            override fun onPageSelected(position: Int) {
                ///No Op
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Handles results of language-specific question loads.
     */
    private fun handleQuestionsResult(requestResult: RequestResult<*>) {
        if (requestResult is RequestResult.Loading<*>) {
            showQuestionsLoading()
        } else if (requestResult is RequestResult.Success<*>) {
            hideLoadingOnSuccess(requestResult)
        } else if (requestResult is RequestResult.Error<*>) {
            handleQuestionsError(requestResult)
        }
    }

    private fun handleQuestionsError(requestResult: RequestResult.Error<*>) {
        val error = requestResult.throwable
        // The error view is chosen by network availability when the error arrives: offline shows
        // the no-network view, otherwise the server error view.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(error)
        } else {
            onNetworkError(error)
        }
    }

    private fun showQuestionsLoading() {
        showLoading()
    }

    private fun hideLoadingOnSuccess(requestResult: RequestResult.Success<*>) {
        hideLoading()
    }

    /**
     * Handles results of the saved question list, including prefetched reloads.
     */
    private fun handleSolutionResult(requestResult: RequestResult<*>) {
        if (requestResult is RequestResult.Loading<*>) {
            showSolutionLoading()
        } else if (requestResult is RequestResult.Success<*>) {
            handleSolutionSuccess(requestResult)
        } else if (requestResult is RequestResult.Error<*>) {
            handleSolutionError(requestResult)
        }
    }

    private fun handleSolutionError(requestResult: RequestResult.Error<*>) {
        val error = requestResult.throwable
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(error)
        } else {
            onNetworkError(error)
        }
    }

    private fun showSolutionLoading() {
        showLoading()
    }

    private fun handleSolutionSuccess(requestResult: RequestResult.Success<*>) {
        // Clones the ArrayList so later changes to the view model's list do not alter norraRio.
        // The cast requires the data to be an ArrayList.
        norraRio = ((requestResult.data) as ArrayList<*>).clone() as MutableList<SavedQuestionListData>
        // Cleared before rebuilding, so the next last-page scroll can request again.
        fetchInProgress = false
        loadPager(norraRio)
        hideLoading()
    }

    private fun showLanguageChooser() {
        val bundle = Bundle()
        // Passes the languages of the page now shown, as last set by updateLanguageState.
        bundle.putStringArrayList("LanguageInfo", languageList)
        bundle.putString("ScreenName", ("NorraRio"))
        ChooseLanguageBottomSheetFragment.newInstance(bundle)
            .show(childFragmentManager, "ChooseLanguageBottomSheetFragment")
    }

    /**
     * Called by page scripts on a background thread. Position indexes norraRio, and the qid must
     * be non-null or the !! throws.
     */
    @JavascriptInterface
    override fun setBookmark(position: Int, isBookmarked: Boolean) {
        val RemoveSavedItemDialogFragment =
            RemoveSavedItemDialogFragment.newInstance(norraRio[position].qid!!,
                subjectIdLists,"saved_question")

        // Shown on the activity's fragment manager with the subject ids and the saved_question
        // type.
        RemoveSavedItemDialogFragment.show(
            (requireContext() as NorraRioActivity).supportFragmentManager,
            "RemoveSavedItemDialogFragment"
        )
    }

    @JavascriptInterface
    override fun stopParentScroll() {
        // Stops the pager from taking touch events so the page content can scroll.
        binding.testQuestionPager.requestDisallowInterceptTouchEvent(true)
    }

    @JavascriptInterface
    override fun testingClick(position: Int, id: String?) {
    }

    @JavascriptInterface
    override fun viewSolutionClicked() {
        // JavaScript interface calls arrive off the main thread, so the toggle change is posted to
        // the view's thread. The change also fires the toggle listener and posts the state to the
        // view model.
        binding.includeReattempt.reattemptToggle.post { binding.includeReattempt.reattemptToggle.isChecked = false }
    }

    @JavascriptInterface
    override fun onAnswered(i: Int, s: String, options: Array<String>) {
        // Answering a question unchecks the toggle, the same as viewing the solution.
        binding.includeReattempt.reattemptToggle.post { binding.includeReattempt.reattemptToggle.isChecked = false }
    }

    @JavascriptInterface
    override fun hideSolutionClicked() {
        // Hiding the solution checks the toggle again.
        binding.includeReattempt.reattemptToggle.post { binding.includeReattempt.reattemptToggle.isChecked = true }
    }

    @JavascriptInterface
    override fun reattemptIncorrect() {
    }

    @JavascriptInterface
    override fun calculatorClicked() {}

    @JavascriptInterface
    override fun reattemptPartialCorrect() {
    }

    @JavascriptInterface
    override fun reattemptCorrect() {
    }

    /**
     * Page scripts may always mark options here.
     */
    @JavascriptInterface
    override fun shouldMarkOption(position: Int): Boolean {
        return true
    }

    @JavascriptInterface
    override fun onLikeSolution(questionId: String?) {
        // Feedback is sent as "1" for a like and "-1" for a dislike, together with the language
        // and the page index now shown.
        if (questionId != null) {
            norraRioSharedViewModel.submitLikeDislikeFeedback(
                questionId,
                "1",
                userId,
                binding.testQuestionPager.currentItem
            )
        }
    }

    @JavascriptInterface
    override fun onInactiveLikeDislikeSolution(questionId: String?) {
    }

    @JavascriptInterface
    override fun onDislikeSolution(questionId: String?) {
        if (questionId != null) {
            norraRioSharedViewModel.submitLikeDislikeFeedback(
                questionId,
                "-1",
                userId,
                binding.testQuestionPager.currentItem
            )
        }
    }

    @JavascriptInterface
    override fun turnReattemptOn() {}

    @JavascriptInterface
    override fun turnReattemptOff() {}

    /**
     * Nothing happens when the list is empty or the question has no qid.
     */
    @JavascriptInterface
    override fun reportQuestion(quesId: Int) {
        // quesId is used as an index into norraRio, not as a question id.
        if (norraRio.isNotEmpty()) {
            norraRio[quesId].qid?.let {
                // The dialog gets the qid, an empty string, the screen label and the language code
                // built from userId.
                ReportQuestionDialogFragment.newInstance(
                    it,
                    "",
                    "Saved Question",
                    LanguageCodes.toLanguageCode(userId)
                )
                    .show(childFragmentManager, "ReportQuestionDialogFragment")
            }
        }
    }

    @JavascriptInterface
    override fun showDetailedTimeIndicatorDialog() {
    }

    @JavascriptInterface
    override fun showDialogPopup(quesPosition: Int) {
    }

    /**
     * Single entry point from handleSolutionSuccess into pager setup.
     */
    private fun loadPager(data: List<SavedQuestionListData>) {
        setupPager(data)
    }

    /**
     * The loader and both error views are hidden and the pager is shown, the reverse of
     * showLoading.
     */
    private fun hideLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        binding.testQuestionPager.visibility = View.VISIBLE
    }

    /**
     * The order matters: arguments and the view model are needed by the title, start position and
     * observers that follow.
     */
    private fun init() {
        readArguments()
        initViewModel()
        setActivityTitle()
        findInitialPosition()
        observeViewModel()
        initNetworkContainer()
        setupClickListeners()
    }

    /**
     * Both retry buttons run fetchQuestions again, which shows the loader and recomputes the
     * count.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.let {
            it.findViewById<TextView>(com.dornerio.tbapp.base_question.R.id.retry)?.setOnClickListener {
                retry()
            }
        }
        view?.findViewById<View>(R.id.empty_state_error_container)?.let {
            it.findViewById<TextView>(com.dornerio.tbapp.base_question.R.id.retry)?.setOnClickListener {
                retry()
            }
        }

    }

    private fun initViewModel() {
        // Scoped to the activity, so the list and filters are shared with the other saved-question
        // screens in NorraRioActivity.
        norraRioSharedViewModel =
            ViewModelProvider(requireActivity()).get(NorraRioSharedViewModel::class.java)
    }

    /**
     * Shows only the no-network view, fades it in and shows a message; no analytics event is
     * posted.
     */
    private fun onNetworkError(error: Throwable) {
        error.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_no_network_container))
        AnswerEvaluator.showMessage(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    /**
     * Shows only the server error view, shows the throwable's details as a message and then posts
     * an analytics error event.
     */
    private fun onServerError(error: Throwable) {
        error.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_error_container))
        val message = NetworkUtils2.getThrowableDetails(
            requireContext(),
            error
        )
        AnswerEvaluator.showMessage(
            requireContext(),
            message
        )
        postServerError(error)
    }

    /**
     * The screen name and message are always filled in. The error code and API name are added only
     * for HTTP errors, with -1 and an empty string when those are missing.
     */
    private fun postServerError(error: Throwable) {
        val errorAttributes = ErrorStateEventAttributes()
        errorAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        errorAttributes.errorMsg = NetworkUtils2.getThrowableDetails(context, error)
        errorAttributes.setConstantAttributes(requireContext())
        if (error is HttpException) {
            errorAttributes.errorCode = error.getErrorCode() ?: -1
            errorAttributes.api = error.getApiName() ?: ""
        }
        errorAttributes.let {
            postErrorEvent(it, error)
        }
    }

    /**
     * Retry rebuilds from the cached list when there is one; otherwise the view stays loading
     * until the observer delivers.
     */
    private fun retry() {
        fetchQuestions()
    }


    /**
     * Hides the pager while loading so stale pages are not shown.
     */
    private fun showLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        binding.testQuestionPager.visibility = View.GONE
    }

    /**
     * A position of 0 or more selects an option and takes the second element of that option's
     * split pair. A negative position joins the unescaped comp and value of the current question
     * after an empty start.
     */
    @JavascriptInterface
    override fun onImageClicked(position: Int) {
        val question = norraRio[binding.testQuestionPager.currentItem]
        // An AtomicReference is used so the value built on the bridge thread can be passed to the
        // coroutine.
        val zoomImageUrl = AtomicReference<String?>("")
        if (position >= 0) {
            question.data?.options?.let { options ->
                zoomImageUrl.set(
                    QuestionScripts.splitOptionPairs(
                        QuestionScripts.optionsToString(
                            options
                        )
                    )?.get(position)?.get(1)
                )
            }
        } else {
            question.data?.comp?.let {
                zoomImageUrl.set(zoomImageUrl.get() + AppUtils.unescapeHtml(it))
            }
            zoomImageUrl.set(zoomImageUrl.get() + AppUtils.unescapeHtml(question.data?.value))
        }

        // The dialog is shown from a coroutine on the main dispatcher because this method runs on
        // the JavaScript bridge thread.
        CoroutineScope(Dispatchers.Main).launch(
            block = ShowZoomDialogContinuation(zoomImageUrl, this)
        )

    }

    @JavascriptInterface
    override fun onTipsVideoClicked(
        videoId: String?,
        url: String?,
        source: String?,
        title: String?,
        videoTime: String?,
        videoThumbnail: String?
    ) {

        // The !! checks throw if the page passes a null url, title, time or thumbnail.
        val videoPlayerBundle =
            VideoPlayerBundle(url!!, title!!, videoTime!!, videoThumbnail!!)
        val intent = Intent(context, CommonVideoActivity::class.java)
        intent.putExtra("video_player_bundle", videoPlayerBundle)
        intent.putExtra("video_id", videoId)
        // The launch time in milliseconds is sent with the video id so the player receives when
        // playback was requested.
        intent.putExtra("video_start_time", System.currentTimeMillis())
        startActivityForResult(intent, 123)
        val checkoutForm = CheckoutForm()
        checkoutForm.sessionId = videoId
        checkoutForm.userId = ""
        checkoutForm.cardNumber = ""
        checkoutForm.cardExpiry = ""
        checkoutForm.cardHolder = ""
        checkoutForm.couponCode = ""
        checkoutForm.shippingMethod = ""
        checkoutForm.billingEmail = ""
        checkoutForm.billingName = ""
        checkoutForm.billingPhone = ""
        checkoutForm.billingStreet = ""
        checkoutForm.billingCity = ""
        checkoutForm.billingRegion = ""
        checkoutForm.billingCountry = ""
        checkoutForm.orderNote = ""
        checkoutForm.giftMessage = ""
        // Posts an analytics event whose form carries the video id as its session id; every other
        // field is an empty string.
        AnalyticsRouter.trackEvent(
            CheckoutFormEvent(checkoutForm),
            context
        )
    }

}

/*
 * Shows a scholarship survey loaded through ScholarshipSurveyViewModel, collects the answers and
 * submits them with the scholarship id read from the arguments. init runs in a fixed order
 * (arguments, retry buttons, layout manager, LiveData observers, then the load request), so
 * results arrive at a screen ready to show them. Load results switch between the loading, error
 * and list views, and each loaded Question registers an answer slot in the view model. Every
 * change to the answers re-checks whether submit may be enabled. A successful submit logs the
 * event, marks the survey done in AppPrefs and closes the activity.
 */
package com.dornerio.tbapp.scholarship_module.scholarshipTest.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.scholarshipTest.survey.Question
import com.dornerio.tbapp.models.scholarshipTest.survey.SurveyAnswers
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.scholarship_module.R
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.ui.R.id as ViewIds
import app.analytics.ChatMessage
import app.analytics.UserProfile
import app.analytics.events.CustomFormViewedEvent
import events.CustomFormActionEvent
import app.paging.ViewModelFactory
import app.prefs.AppPrefs
import app.ui3.ToastUtils
import scholarship.databinding.SurveyResultBinding
import retrofit2.HttpException
import scholarship.survey.ScholarshipSurveyAdapter
import scholarship.survey.ScholarshipSurveyViewModel

class ScholarshipSurveyFragment : BaseFragment() {
    /**
     * testId, testName and questionType feed only the analytics payloads built in logSurveyEvent
     * and trackSurveyShown.
     */
    private var testId: String? = null
    private var testName: String? = null
    private var surveyItems: ArrayList<Any>? = null

    /**
     * Set in readArguments and sent with every submission.
     */
    private lateinit var scholarshipId: String
    /**
     * Ends up holding the type of the last Question in the loaded list.
     */
    private var questionType: String? = null

    /**
     * The factory builds the view model with this fragment's resources, and viewModels keeps one
     * instance for the fragment across configuration changes.
     */
    private val viewModel: ScholarshipSurveyViewModel by viewModels {
        ViewModelFactory(ScholarshipSurveyViewModel::class) { ScholarshipSurveyViewModel(resources) }
    }

    lateinit var binding: SurveyResultBinding
    private lateinit var adapter: ScholarshipSurveyAdapter
    /**
     * Created in initRV and reused by initAdapter, so initRV must run before a load succeeds.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.scholarship_survey_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView because the lookups through view and
        // viewLifecycleOwner need the created view.
        init()
    }


    companion object {
        /**
         * The bundle becomes the arguments that readArguments reads under test_id, test_name and
         * scholarship_id.
         */
        fun newInstance(args: Bundle?): ScholarshipSurveyFragment {
            val fragment = ScholarshipSurveyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Observers are attached before fetchSurveyData, and initRV before any load result, because
     * handleLoadSuccess needs linearLayoutManager.
     */
    private fun init() {
        readArguments()
        initNetworkContainer()
        initRV()
        initViewModelObservers()
        fetchSurveyData()
        initClickListeners()
    }

    private fun initClickListeners() {
        // The close action is logged as "Closed" before the activity finishes.
        binding.animationBinding.crossIv.setOnDebouncedClickListener {
            logSurveyEvent("Closed")
            activity?.finish()
        }
    }


    private fun logSurveyEvent(event: String) {
        // UserProfile fields carry survey data: userId a fixed label, userType the test id,
        // userEmail the test name, userName the question type and userPhone the action. toString
        // on a null field sends the text "null".
        val userProperties = UserProfile().apply {
            userId = "Scholarship Survey"
            userType = testId.toString()
            userEmail = testName.toString()
            userName = questionType.toString()
            userPhone = event
        }
        AnalyticsRouter.trackEvent(CustomFormActionEvent(userProperties), context)
    }

    private fun trackSurveyShown() {
        // Same mapping as logSurveyEvent, sent as a viewed event once a load succeeds.
        val chatMessage = ChatMessage().apply {
            messageId = "Scholarship Survey"
            messageText = testId.toString()
            senderName = testName.toString()
            messageType = questionType.toString()
        }
        AnalyticsRouter.trackEvent(CustomFormViewedEvent(chatMessage), context)
    }

    private fun initAdapter() {
        // Rebuilt on every successful load, so a retry gets a fresh adapter bound to the same view
        // model.
        adapter = ScholarshipSurveyAdapter(viewModel)
        binding.surveyRecycler.adapter = adapter
        binding.surveyRecycler.layoutManager = linearLayoutManager
        binding.surveyRecycler.adapter = adapter
    }

    private fun validateAnswers(answers: SurveyAnswers?) {
        // An empty answer list keeps the submit button disabled
        val disableCTA = answers?.surveyAnswersList?.let { list ->
            list.isNotEmpty() && list.all { ans ->
                ans.mo?.size!! >= 1
            }
        } ?: false

        if (disableCTA) enableSubmit(answers = answers) else disableSubmit()
    }

    private fun disableSubmit() {
        binding.scBtnLayout.setBackgroundResource(ResourceR.drawable.bg_grey_d6dde3_rounded_4dp)
        binding.scBtnLayout.isClickable = false
    }

    /**
     * Registers the click listener again on each call, so a tap submits the newest answers instead
     * of those captured by an earlier call.
     */
    private fun enableSubmit(answers: SurveyAnswers?) {
        binding.scBtnLayout.setBackgroundResource(ResourceR.drawable.bg_blue_4788f4_rounded_4dp)
        binding.scBtnLayout.isClickable = true
        setupSubmitButton(answers)
    }

    private fun initNetworkContainer() {
        // Both empty-state panels reuse the same retry id, and both re-run the full survey load.
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.findViewById<TextView>(ViewIds.retry)?.setOnClickListener {
            retry()
        }
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.findViewById<TextView>(ViewIds.retry)?.setOnClickListener {
            retry()
        }

    }

    private fun initRV() {
        // Vertical and not reversed.
        linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.surveyRecycler.layoutManager = linearLayoutManager
    }

    private fun readArguments() {
        // A missing key yields the text "null" here, because toString is called on the nullable
        // result.
        arguments?.let {
            testId = it.getString("test_id").toString()
            testName = it.getString("test_name").toString()
            scholarshipId = it.getString("scholarship_id").toString()

        }
    }

    private fun initViewModelObservers() {
        // Bound to viewLifecycleOwner, so they stop when the view is destroyed and attach again
        // with a new view.
        viewModel.surveyDataState.observe(viewLifecycleOwner, ::dispatchLoadResult)
        // The LiveData value is cast to SurveyAnswers, and a null value falls through to
        // disableSubmit.
        viewModel.answersLiveData.observe(viewLifecycleOwner) { validateAnswers(it as SurveyAnswers?) }
        viewModel.postResultState.observe(viewLifecycleOwner, ::dispatchSubmitResult)
    }

    private fun fetchSurveyData() {
        viewModel.loadScholarshipSurvey()
    }

    private fun retry() = fetchSurveyData()

    private fun dispatchLoadResult(response: RequestResult<*>) {
        when (response) {
            is RequestResult.Loading -> handleLoading()
            is RequestResult.Success -> handleLoadSuccess(response)
            is RequestResult.Error -> handleLoadError(response)
        }
    }

    private fun handleLoading() = showLoading()

    private fun handleLoadSuccess(response: RequestResult.Success<*>) {
        // The success payload must be an ArrayList, or this cast throws.
        val itemList = response.data as ArrayList<Any>
        surveyItems = itemList
        // Each Question adds an answer slot keyed by its qid before the adapter is built, so
        // validateAnswers sees one entry per question. Items that are not Questions are listed but
        // get no slot.
        itemList.forEach { item ->
            if (item is Question) {
                viewModel.addAnswerItem(item.qid)
                questionType = item.type
            }
        }
        trackSurveyShown()
        initAdapter()

        // An empty list hides both the submit button and the list.
        if (itemList.isEmpty()) {
            binding.scBtnLayout.visibility = View.GONE
            binding.surveyRecycler.visibility = View.GONE
        } else {
            adapter.submitList(itemList)
        }
        hideLoading()
    }

    private fun setupSubmitButton(answers: SurveyAnswers?) {
        binding.scBtnLayout.setOnDebouncedClickListener {
            submitAnswers(answers)
        }
    }

    private fun submitAnswers(answers: SurveyAnswers?) {
        // Sends the current answer list, or null if answers is null, together with the scholarship
        // id.
        viewModel.submitSurveyResponse(answers?.surveyAnswersList, scholarshipId)
    }

    private fun handleLoadError(response: RequestResult.Error<*>) {
        val errorMsg = response.error
        // Offline gives the no-network panel. Online gives the server-error panel plus an
        // analytics error event.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(errorMsg)
        } else {
            onNetworkError(errorMsg)
        }
    }

    private fun dispatchSubmitResult(response: RequestResult<*>) {
        when (response) {
            is RequestResult.Loading -> {}
            is RequestResult.Success -> onSubmitSuccess(response)
            is RequestResult.Error -> showSubmitError(response)
        }
    }

    private fun onSubmitSuccess(response: RequestResult.Success<*>) {
        // Order: toast, analytics, completion flag, then finish, so logging happens while the
        // fragment is still attached.
        context?.let {
            ToastUtils.showToast(it, "Thank you!")
        }
        logSurveyEvent("Submitted")
        AppPrefs.markUserSurveyCompleted()
        activity?.finish()
    }

    private fun showSubmitError(response: RequestResult.Error<*>) {
        // The toast shows the Throwable's toString text.
        context?.let { ToastUtils.showToast(it, response.error.toString()) }
    }


    private fun showLoading() {
        // A load hides both error panels and the list until a result arrives.
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility =
            View.VISIBLE

        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility =
            View.GONE

        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility =
            View.GONE

        binding.surveyRecycler.visibility = View.GONE
    }

    private fun hideLoading() {
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility =
            View.GONE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility =
            View.GONE
        binding.surveyRecycler.visibility = View.VISIBLE
    }

    private fun onNetworkError(errorMsg: Throwable) {
        // Shows only the no-network panel, fades it in, and toasts a network message.
        errorMsg.printStackTrace()

        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility =
            View.VISIBLE

        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility =
            View.GONE

        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility =
            View.GONE

        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(ViewIds.empty_state_no_network_container))

        ToastUtils.showToast(requireContext(), getString(ResourceR.string.network_not_found))
    }

    //universal throwable error handling
    private fun onServerError(errorMsg: Throwable) {
        errorMsg.printStackTrace()

        // Shows only the server-error panel and fades it in.
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility =
            View.VISIBLE

        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility =
            View.GONE

        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility =
            View.GONE

        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(ViewIds.empty_state_error_container))

        // The same details text is shown as a toast and sent in the analytics event.
        val errorText = NetworkUtils2.getThrowableDetails(requireContext(), errorMsg)
        ToastUtils.showToast(requireContext(), errorText)


        postServerError(errorMsg)
    }

    private fun postServerError(errorMsg: Throwable) {
        val errorStateEventAttributes = ErrorStateEventAttributes()
        // The event carries the current screen name, the error details, the calling location and
        // the shared constant attributes.
        errorStateEventAttributes.screen = (AnalyticsRouter.getCurrentScreenName())
        errorStateEventAttributes.errorMsg = (
                NetworkUtils2.getThrowableDetails(
                        this.context,
                        errorMsg
                )
        )
        errorStateEventAttributes.fileLineNo = (getFileLineNo())

        errorStateEventAttributes.setConstantAttributes(requireContext())

        // Only an HttpException adds a status code and API name, and missing values fall back to
        // -1 and an empty string.
        if (errorMsg is HttpException) {
            errorStateEventAttributes.errorCode = (
                    RetrofitErrorUtils.getErrorCode(errorMsg)
                            ?: -1
            )
            errorStateEventAttributes.api = (
                    RetrofitErrorUtils.getApiName(
                            errorMsg
                    ) ?: ""
            )
        }
        postErrorEvent(errorStateEventAttributes, errorMsg)
    }

    private fun getFileLineNo(): String {
        // Frame 1 of a new Throwable's trace is the caller of this method (0 is this method), so
        // the result names postServerError. The substring
        // drops text up to the first dot; for a class in package com.dornerio it gives
        // "testbook.tbapp...ScholarshipSurveyFragment".
        val fullPath = Throwable().stackTrace[1].className
        val customFileName = fullPath.substring(fullPath.indexOf(".", 0) + 1)
        // Each Throwable() builds its own trace, and all three read frame 1, the same caller.
        val methodName = Throwable().stackTrace[1].methodName
        val lineNumber = Throwable().stackTrace[1].lineNumber
        // The result has the form className.methodName():lineNumber.
        return "$customFileName.$methodName():$lineNumber"
    }
}

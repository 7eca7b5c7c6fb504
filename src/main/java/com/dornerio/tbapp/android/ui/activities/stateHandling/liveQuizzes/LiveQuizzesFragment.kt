/*
 * Shows the details of one live quiz or test, whose id and type come in as fragment arguments, and
 * sends the user on to an attempt, promotion or analysis screen. Once the view exists, init reads
 * the type into isQuiz/isTest, wires the buttons, subscribes to the view model's LiveData and
 * requests the data. Each request result goes through handleResult to a loading, bound or error
 * state. Pressing start only asks the view model for an update; the LiveData observers then
 * navigate, branching on isQuiz. Server errors are also reported to analytics.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.liveQuizzes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.quiz.QuizResponseData
import com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.quiz.TestDetails
import com.dornerio.tbapp.android.ui.activities.testpromotion.TestPromotionActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.testpromotion.TestPromoStartParams
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity
import com.dornerio.tbapp.ui.R
import app.databinding3.GuidelinesBinding
import app.analytics.KeyValueEntry
import app.analytics.events.WhatsAppChallengeAcceptedEvent
import app.renrovel.LiveQuizzesRepo
import app.renrovel.LiveQuizzesViewModel
import app.renrovel.LiveQuizzesViewModelFactory
import app.renrovel.QuizWithRegistration
import com.dornerio.tbapp.base.utils.MessageUtils
import retrofit2.HttpException
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import java.util.Date

class LiveQuizzesFragment : BaseFragment() {

    companion object {
        /**
         * The keys written here are the ones getTestId, getType and isFromShared read back, so
         * renaming one side alone breaks the lookup.
         */
        fun newInstance(testId: String, type: String, isFromShared: Boolean) = LiveQuizzesFragment().apply {
            arguments = Bundle().apply {
                putString("TEST_ID", testId)
                putString("TYPE", type)
                putBoolean("IS_FROM_SHARED", isFromShared)
            }
        }
    }

    /**
     * The factory runs lazily on first access, which happens in init after the view exists, so
     * resources and arguments are available then.
     */
    private val viewModel by viewModels<LiveQuizzesViewModel> { createViewModelFactory(this) }

    private lateinit var binding: GuidelinesBinding

    /**
     * Assigned only in handleSuccess when the data is a QuizWithRegistration; reading it before a
     * successful load throws.
     */
    private lateinit var liveQuizzesResponse: QuizWithRegistration
    /**
     * Defaults to a quiz; only the TYPE argument in readTypeFlags changes these two flags.
     */
    private var isQuiz: Boolean = true
    private var isTest: Boolean = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.R.layout.live_quizzes_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Flags are read first because the click listener and loadQuizData both pass isQuiz on.
     * Observers are registered before loadQuizData starts the fetch.
     */
    private fun init() {
        readTypeFlags()
        setupClickListeners()
        initViewModelObservers()
        loadQuizData()
    }

    private fun readTypeFlags() {
        // Any other value, including a missing argument, leaves the defaults: isQuiz true, isTest
        // false.
        when (getType()) {
            "QUIZ" -> {
                isQuiz = true
                isTest = false
            }

            "TEST" -> {
                isTest = true
                isQuiz = false
            }
        }
    }

    private fun setupClickListeners() {
        binding.closeIv.setOnClickListener { activity?.finish() }
        // The click itself opens nothing; any screen change comes from the observers registered in
        // initViewModelObservers. Without a test id the click does nothing.
        binding.startQuizBtn.setOnClickListener { getTestId()?.let { viewModel.updateQuizLiveData(it, isQuiz) } }
    }

    private fun initViewModelObservers() {
        viewModel.getLiveQuizzesResult().observe(viewLifecycleOwner, { handleResult(it) })
        viewModel.upcomingQuizData.observe(viewLifecycleOwner, {
            // A null value is skipped so that clearing the LiveData doesn't navigate.
            if (it == null) return@observe
            if (isQuiz) {
                openLiveClass(it.testDetails.course.id, it.testDetails.id, it.testDetails.isLive, it.testDetails.endTime, it.testDetails.title)
            } else {
                openNotesScreen(it)
            }
        })
        // The observed value is ignored; any emission switches the button to the registered label
        // and disables it.
        viewModel.registerStatus.observe(viewLifecycleOwner, { setRegisteredState() })
        viewModel.resultQuizData.observe(viewLifecycleOwner, {
            if (it == null) return@observe
            if (isQuiz) {
                openTestPromotion(it.testDetails.course.id, it.testDetails.id)
            } else {
                openTestAnalysis(it.testDetails.id)
            }
        })
        // In-progress data always opens the promotion details, whatever isQuiz is.
        viewModel.inProgressQuizData.observe(viewLifecycleOwner, { it?.let { data -> openTestPromoDetails(data.testDetails) } })

    }

    private fun handleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> handleLoading()
            is RequestResult.Success<*> -> handleSuccess(result)
            is RequestResult.Error<*> -> handleError(result)
        }
    }



    private fun handleLoading() {
        showLoading()
    }

    private fun handleSuccess(success: RequestResult.Success<*>) {
        hideLoading()
        // Data of any other type still hides the loading state but binds nothing.
        with(success.data) {
            if (this is QuizWithRegistration) {
                liveQuizzesResponse = this
                bindQuizResponse(liveQuizzesResponse)
            }
        }
    }


    private fun handleError(error: RequestResult.Error<*>) {
        val throwable = error.throwable
        // Connectivity is checked when the error arrives: with a network it is treated as a server
        // error, otherwise as a network error.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable = throwable)
        } else {
            onNetworkError(throwable = throwable)
        }
    }

    private fun showLoading() {
        binding.loadingState.visibility = View.VISIBLE

        // These containers are looked up by id in the view rather than through the binding, and
        // the null-safe calls skip them if the view or id is absent.
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE

        binding.renroVelState.root.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.loadingState.visibility = View.GONE

        // Leaving loading also hides both error containers, so a later success clears an earlier
        // error state.
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE


        binding.renroVelState.root.visibility = View.VISIBLE
    }

    private fun loadQuizData() {
        getTestId()?.let { viewModel.getLiveQuizzes(it, isQuiz) }
    }

    private fun bindQuizResponse(response: QuizWithRegistration) {

        val data = response.quizzesDetailsResponse.data
        sendSharedEvent(data)
            binding.renroVelState.ratingText.text = data.testDetails.title
            // The question count and duration are shown as plain numbers in these text views.
            binding.renroVelState.dateText.text = data.testDetails.questionCount.toString()
            binding.renroVelState.actionText.text = data.testDetails.duration.toString()

            // With no dateToShow, quizEndsInTv keeps whatever visibility and text it already had.
            data.dateToShow?.let {
                binding.quizEndsInTv.text = it
                binding.quizEndsInTv.visibility = View.VISIBLE
            }

            if (data.testDetails.isLive) {
                // Only tests replace the info section text with the live test string; quizzes keep
                // the layout's text.
                if (isTest)
                    binding.renroVelState.infoSection.text.text = getString(com.dornerio.tbapp.resource_module.R.string.live_test)
                binding.renroVelState.root.visibility = View.VISIBLE
                binding.renroVelState.titleText.visibility = View.VISIBLE
                binding.renroVelState.subtitleText.text = data.testDetails.totalMark.toString()
            } else {
                binding.renroVelState.titleText.visibility = View.GONE
                binding.renroVelState.subtitleText.visibility = View.GONE
            }
            // cta is a string resource id. It becomes the button label first, and the when below
            // may then override the label or disable the button; any other id leaves the button
            // enabled.
            binding.startQuizBtn.text = getString(data.cta)

        when (data.cta) {
            com.dornerio.tbapp.resource_module.R.string.registered -> {
                setRegisteredState()
            }
            // Expired or over states keep their own label but disable the button.
            com.dornerio.tbapp.resource_module.R.string.quiz_expired,
            com.dornerio.tbapp.resource_module.R.string.quiz_over,
            com.dornerio.tbapp.resource_module.R.string.test_expired,
            com.dornerio.tbapp.resource_module.R.string.test_over -> {
                disableJoinButton()
            }
        }
    }

    private fun sendSharedEvent(data: QuizResponseData){
        // isFromShared returns a nullable Boolean when arguments are missing, so it is compared
        // with true instead of being used as a condition.
        if(isFromShared()==true){
            AnalyticsRouter.trackEvent(WhatsAppChallengeAcceptedEvent(buildAnalyticsData(data)), requireContext())
        }
    }

    private fun buildAnalyticsData(data: QuizResponseData): KeyValueEntry {
        return KeyValueEntry().apply {
            key = data.testDetails.title
            value = data.testDetails.id

            // The extra attribute marks quiz versus test by the isQuiz flag, not by the TYPE
            // argument directly.
            extra = if(isQuiz) "RenroVel" else "LiveTest"
            // The hint is set only when the target list has entries, using the first one's title.
            if(!data.testDetails.target.isNullOrEmpty())
                hint = data.testDetails.target[0].title
        }
    }

    private fun disableJoinButton() {
        binding.startQuizBtn.isEnabled = false
    }

    private fun setRegisteredState() {
        // Also called from bindQuizResponse when cta is the registered string, so both paths end
        // with the same label and disabled button.
        binding.startQuizBtn.text = getString(com.dornerio.tbapp.resource_module.R.string.registered)
        binding.startQuizBtn.isEnabled = false
    }

    private fun isOlderThan30Days(date: Date): Boolean {
        return AppUtils.minutesBetween(Date(), date) > 30
    }

    private fun openLiveClass(courseId: String, testId: String?, isLive: Boolean, endTime: String, title: String?) {
        // The attempt opens as a live quiz; the courseId, isLive, endTime and title parameters are
        // not read.
        val startParams = TestAttemptStartParams(
            testId = testId ?: "",
            isTimerRunning = true,
            isQuiz = true,
            fromScreen = ""
        )
        TestAttemptLauncher.startTestAttempt(context, startParams)
    }

    private fun openTestPromotion(courseId: String, testId: String?) {
        // A null testId becomes an empty string. The type is always QUIZ and endTime is the
        // current moment.
        val startParams = TestPromoStartParams(
            testId = testId ?: "",
            flag = -1,
            IsFullAnalysis = true,
            endTime = Date(),
            type = "QUIZ",
            courseId = courseId,
            testName = " "
        )
        TestPromotionActivity.launcher.start(
            requireContext(),
            startParams
        )
        // Finishing after the launch removes this screen from the back stack.
        activity?.finish()
    }

    private fun openTestAnalysis(testId: String) {
        TestAnalysis2Activity.startWithTestAttempt(
            context = requireContext(),
            testId = testId
        )
        activity?.finish()
    }

    private fun openNotesScreen(data: QuizResponseData) {
        // Used for tests from the upcoming observer; it starts a test attempt marked with the
        // notes screen name and the test's course id.
        val notesData = TestAttemptStartParams(
            testId = data.testDetails.id,
            fromScreen = "Live Courses Notes",
            courseId = data.testDetails.course.id
        )
        TestAttemptLauncher.startTestAttempt(context, notesData)
        activity?.finish()
    }

    private fun openTestPromoDetails(details: TestDetails) {

        // endTime is parsed from the server string twice, once for IsFullAnalysis and once for the
        // endTime field. The type follows isQuiz.
        val startParams = TestPromoStartParams(
            testId = details.id,
            flag = 67108864,
            IsFullAnalysis = isOlderThan30Days(AppUtils.parseServerTime(details.endTime)),
            type = if (isQuiz) "QUIZ" else "TEST",
            endTime = AppUtils.parseServerTime(details.endTime),
            courseId = details.course.id,
            testName = details.title
        )

        TestPromotionActivity.launcher.start(
            requireContext(),
            startParams
        )
        activity?.finish()
    }


    private fun onNetworkError(throwable: Throwable) {
        // Unlike onServerError, this path shows a message but sends no analytics event.
        throwable.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE

        // Runs after the container is made visible so the fade applies to the shown view.
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_no_network_container))

        MessageUtils.showError(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE

        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_error_container))

        MessageUtils.showError(
            requireContext(),
            NetworkUtils2.getThrowableDetails(
                requireContext(),
                throwable
            )
        )
        postServerError(throwable)
    }

    private fun postServerError(throwable: Throwable) {
        val attributes = ErrorStateEventAttributes()
        attributes.screen = AnalyticsRouter.getCurrentScreenName()
        attributes.errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
        attributes.fileLineNo = getFileLineNo()
        attributes.setConstantAttributes(context = requireContext())
        // Only HTTP errors carry a code and API. A missing code falls back to -1 and a missing API
        // to an empty string; other throwables leave both unset.
        if (throwable is HttpException) {
            attributes.errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
            attributes.api = RetrofitErrorUtils.getApi(throwable) ?: ""
        }
        // The attributes are filled in before the event is posted together with the throwable.
        postErrorEvent(attributes, throwable)
    }

    // Simple class name, method and line of the caller, for error reports
    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method, so it reports the direct caller of
        // getFileLineNo (here postServerError), not the original error site. Moving this call into
        // another helper shifts which frame is reported.
        val fullClassName = Throwable().stackTrace[1].className
        val className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)
        // Each call builds a new Throwable, but all three run in this method, so index 1 refers to
        // the same caller frame.
        val methodName = Throwable().stackTrace[1].methodName
        val lineNumber = Throwable().stackTrace[1].lineNumber
        return "$className.$methodName():$lineNumber"
    }

    private fun getTestId() = arguments?.getString("TEST_ID")

    private fun getType() = arguments?.getString("TYPE")

    /**
     * Returns null when there are no arguments, false when the key is absent.
     */
    private fun isFromShared() = arguments?.getBoolean("IS_FROM_SHARED", false)

    /**
     * The repository gets the fragment's resources, so this must run while the fragment is
     * attached.
     */
    private fun createViewModelFactory(fragment: Fragment) = LiveQuizzesViewModelFactory(
            LiveQuizzesRepo(resources),
            fragment
    )

}

/*
 * Shows a quiz summary screen fed by an activity-scoped shared view model, then starts the quiz
 * either after a short countdown or when the user presses the action button. onViewCreated gets
 * the view model, registers observers, wires the retry buttons and builds the timer, then requests
 * the overview. Each testListState result is routed to the loading view, the success handler or
 * one of two error layouts. On success, the language list decides whether a language is
 * preselected and the countdown starts. The timer, the progress animation and the button
 * visibility share autoStartActive and countDownMillis, so a pause and resume continue from the
 * remaining time.
 */
package com.dornerio.tbapp.revampedTest.fragments.quiz

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import progress.animation.ProgressBarAnimation
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.tests.testQuizRevamped.QuizOverviewData
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import app.test.databinding.TestSummaryBinding
import app.prefs.AppPrefs
import app.testattempt.TestAttemptSharedViewModel
import app.ui3.ToastUtils.showToast

class QuizOverviewFragment : BaseFragment() {

    /**
     * Remaining countdown time, overwritten on every tick, so a timer rebuilt in onResume runs
     * only what was left. For example, if it is paused at 1800 ms, the new timer runs 1800 ms
     * rather than 3000.
     */
    private var countDownMillis: Long = 3000
    /**
     * Copied from the overview's resumingTest and read in onTick to pick the "Resuming" or
     * "Starting" label.
     */
    private var resuming: Boolean = false
    /**
     * True from startAutoStart until stopAutoStart or the timer's onFinish; onResume restarts the
     * timer only while it is set.
     */
    private var autoStartActive: Boolean = false
    private lateinit var countDownTimer: CountDownTimer
    internal lateinit var testAttemptSharedViewModel: TestAttemptSharedViewModel
    private lateinit var binding: TestSummaryBinding
    /**
     * Kept so stopAutoStart can cancel the bar fill; it stays null until the first auto start.
     */
    private var progressAnimation: ProgressBarAnimation? = null

    companion object {
        fun createInstance(): QuizOverviewFragment {
            return QuizOverviewFragment()
        }
    }
    /**
     * The binding must exist before onViewCreated runs init, since every later method reads it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater, com.dornerio.tbapp.test.R.layout.fragment_quiz_overview,
            container, false
        )
        return binding.root
    }

    /**
     * init must run before loadQuizOverview, so that the observer on testListState is registered
     * before the request posts Loading and Success.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        loadQuizOverview()
    }

    /**
     * The timer is rebuilt on each resume from the current countDownMillis, but it only starts if
     * an auto start was interrupted.
     */
    override fun onResume() {
        createCountDownTimer()
        // Restart only when the auto start countdown is still running
        if (autoStartActive) {
            countDownTimer.start()
        }
        super.onResume()
    }

    /**
     * Cancelling leaves countDownMillis at the last tick's value, and onResume builds the next
     * timer from it.
     */
    override fun onPause() {
        countDownTimer.cancel()
        super.onPause()
    }

    private fun init() {
        initViewModel()
        observeViewModel()
        initNetworkContainer()
        createCountDownTimer()
    }

    /**
     * Shows the progress bar and countdown title, hides the action button, and fills the bar from
     * 0 to 100 over 4000 ms while the timer counts down.
     */
    private fun startAutoStart(resuming: Boolean) {
        binding.progressBar.visibility = View.VISIBLE
        autoStartActive = true
        countDownTimer.start()
        binding.titleText.visibility = View.VISIBLE
        binding.iconImage.visibility = View.VISIBLE
        binding.actionButton.visibility = View.INVISIBLE
        binding.titleText.setOnDebouncedClickListener {  }
        progressAnimation = ProgressBarAnimation(binding.progressBar, 0f, 100f)
        val animate = progressAnimation
        animate?.duration = 4000
        binding.progressBar.startAnimation(progressAnimation)
    }

    /**
     * Listeners depend on the loaded language list, so handleSuccess installs them after each
     * successful load.
     */
    private fun setupClickListeners(languages: List<String>) {
        binding.rootLayout.setOnDebouncedClickListener {
            LanguageChooserAction(languages, this@QuizOverviewFragment).invoke()
        }
        binding.actionButton.setOnDebouncedClickListener {
            // With two or more languages and none chosen, the quiz is blocked: the phone vibrates
            // for 500 ms and a toast asks the user to choose a language. With one or zero
            // languages, the quiz starts even if no language is set.
            if (testAttemptSharedViewModel.chapterTitleLiveData.value.isNullOrBlank() && languages.size > 1) {
                val v = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // The one-shot VibrationEffect API needs API 26; older devices use the
                // duration-only call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    v.vibrate(500)
                }
                ToastUtils.showLongToast(
                    requireContext(),
                    getString(R.string.pls_choose_lang)
                )
            } else {
                testAttemptSharedViewModel.startQuiz("source_quiz_overview_fragment")
            }
        }

        binding.iconImage.setOnDebouncedClickListener {
            stopAutoStart()
        }
    }

    /**
     * Any existing timer is cancelled first, so repeated onResume calls never leave two timers
     * ticking. Ticks arrive every 1000 ms.
     */
    private fun createCountDownTimer() {
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
        countDownTimer = object : CountDownTimer(countDownMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                countDownMillis = millisUntilFinished
                if (resuming) {
                    // Integer division plus one rounds the seconds up: 2400 ms shows 3, and 900 ms
                    // shows 1.
                    binding.titleText.text =
                        "Resuming Quiz in ${millisUntilFinished / 1000 + 1L}"
                } else {
                    binding.titleText.text =
                        "Starting Quiz in ${millisUntilFinished / 1000 + 1L}"
                }
            }

            override fun onFinish() {
                // Cleared before starting the quiz, so a later onResume does not restart the
                // countdown.
                autoStartActive = false
                testAttemptSharedViewModel.startQuiz("source_quiz_overview_fragment")
            }
        }
    }

    private fun loadQuizOverview() {
        testAttemptSharedViewModel.loadQuizOverview()
    }

    private fun observeViewModel() {
        testAttemptSharedViewModel.testListState.observe(viewLifecycleOwner) { dispatchResult(it) }
        // Any time a language is set, whether here or by the language chooser, the action button
        // turns blue and the subtitle shows that language.
        testAttemptSharedViewModel.chapterTitleLiveData.observe(viewLifecycleOwner) { lang ->
            binding.actionButton.backgroundTintList =
                AppCompatResources.getColorStateList(requireContext(), R.color.dodger_blue)
            binding.subtitleText.text = lang
        }
    }

    /**
     * Null and any other state are ignored. For errors, current network availability decides
     * between the offline view and the server error view.
     */
    private fun dispatchResult(result: RequestResult<*>?) {
        when (result) {
            is RequestResult.Loading -> onLoadingResult()
            is RequestResult.Success -> handleSuccess(result)
            is RequestResult.Error -> {
                val throwable = result.exception
                if (NetworkUtils2.isNetworkAvailable(requireContext())) {
                    onServerError(throwable)
                } else {
                    onNetworkError(throwable)
                }
            }
            else -> {}
        }
    }

    private fun onLoadingResult() {
        showLoading()
    }

    private fun handleSuccess(result: RequestResult.Success<*>) {
        // The cast throws if the success payload is not a QuizOverviewData.
        val quizOverview = result.data as QuizOverviewData
        binding.statusIcon.visibility = View.VISIBLE
        if (quizOverview.isLive) {
            binding.optionsLayout.visibility = View.VISIBLE
        }
        binding.scoreText.text = quizOverview.quizName
        binding.scoreText.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
        binding.detailsText.visibility = View.VISIBLE
        binding.timeText.text = quizOverview.questionCount.toString()
        binding.timeText.visibility = View.VISIBLE
        binding.questionCount.visibility = View.VISIBLE
        binding.correctCount.text = quizOverview.marks.toString()
        binding.correctCount.visibility = View.VISIBLE
        binding.headerText.visibility = View.VISIBLE
        binding.footerText.text = quizOverview.time.toString()
        binding.footerText.visibility = View.VISIBLE
        binding.incorrectCount.visibility = View.VISIBLE
        resuming = quizOverview.resumingTest
        // When a test is being resumed and its last language is known, that language is
        // preselected.
        if (quizOverview.resumingTest && !quizOverview.lastAttemptedQuizLanguage.isBlank()) {
            testAttemptSharedViewModel.chapterTitleLiveData.value =
                quizOverview.lastAttemptedQuizLanguage
        }
        // With several languages, the chooser row is shown. If there is no last language, the
        // stored preference is used only when it is in the list. For example, with [X, Y] and a
        // preference of Y, Y is selected and the countdown starts. With a preference of Z, nothing
        // is selected and no countdown starts.
        if (quizOverview.languageInfo.size > 1) {
            binding.rootLayout.visibility = View.VISIBLE
            if(quizOverview.lastAttemptedQuizLanguage.isBlank()) {
                val selectedPrefLang = AppPrefs.getPreferredQuizLang() ?: ""
                if(!selectedPrefLang.isBlank()
                    && quizOverview.languageInfo.contains(selectedPrefLang)){
                    testAttemptSharedViewModel.chapterTitleLiveData.value = selectedPrefLang
                    binding.subtitleText.text = selectedPrefLang
                    // This branch is the only place in this fragment that sets isSubmitted.
                    testAttemptSharedViewModel.isSubmitted = true
                    startAutoStart(quizOverview.resumingTest)
                }
            } else {
                testAttemptSharedViewModel.chapterTitleLiveData.value =
                    quizOverview.lastAttemptedQuizLanguage
                startAutoStart(quizOverview.resumingTest)
            }
        } else if (quizOverview.languageInfo.size == 1) {
            // A single language is selected automatically.
            testAttemptSharedViewModel.chapterTitleLiveData.value = quizOverview.languageInfo[0]
            startAutoStart(quizOverview.resumingTest)
        } else {
            // With an empty language list, the button is tinted here because no language update
            // will tint it.
            binding.actionButton.backgroundTintList =
                AppCompatResources.getColorStateList(requireContext(), R.color.dodger_blue)
            startAutoStart(quizOverview.resumingTest)
        }
        // This runs after any startAutoStart call, so the action button ends up visible even while
        // the countdown runs.
        binding.actionButton.visibility = View.VISIBLE
        binding.actionButton.text = getString(quizOverview.quizCTA)
        setupClickListeners(quizOverview.languageInfo)
        hideLoading()

    }

    /**
     * Internal, so it can be called from outside this class as well as from the icon click.
     * Clearing autoStartActive stops onResume from restarting the timer.
     */
    internal fun stopAutoStart() {
        autoStartActive = false
        countDownTimer.cancel()
        progressAnimation?.cancel()
        binding.progressBar.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        binding.iconImage.visibility = View.GONE
        binding.actionButton.visibility = View.VISIBLE
    }

    /**
     * Hides all three state containers: the shimmer, the offline view and the server error view.
     */
    private fun hideLoading() {
        binding.shimmerView.root.visibility = View.GONE
        binding.emptyStateView.root.visibility = View.GONE
        binding.toolbarView.root.visibility = View.GONE
    }

    /**
     * Both error layouts have their own retry button, and both re-request the overview.
     */
    private fun initNetworkContainer() {
        binding.emptyStateView.retryButton.setOnDebouncedClickListener { retry() }
        binding.toolbarView.retryButton.setOnDebouncedClickListener { retry() }
    }

    private fun initViewModel() {
        // Scoped to the activity, so the state is shared with other fragments hosted by that
        // activity.
        testAttemptSharedViewModel = ViewModelProvider(requireActivity()).get(
            TestAttemptSharedViewModel::class.java
        )
    }

    /**
     * The offline case uses the empty-state view, fades in its retry layout and shows a toast
     * saying the network was not found.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        binding.shimmerView.root.visibility = View.GONE
        binding.emptyStateView.root.visibility = View.VISIBLE
        binding.toolbarView.root.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(binding.emptyStateView.retryLayout)
        showToast(requireContext(), getString(R.string.network_not_found))
    }

    /**
     * The server error case uses the toolbar view's container and shows a toast with the message
     * built from the throwable.
     */
    private fun onServerError(throwable: Throwable) {

        binding.shimmerView.root.visibility = View.GONE
        binding.emptyStateView.root.visibility = View.GONE
        binding.toolbarView.root.visibility = View.VISIBLE
        ViewAnimationUtils.fadeInIfPresent(binding.toolbarView.emptyStateRoot)
        val errorMessage = NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        showToast(requireContext(), errorMessage)
    }

    private fun retry() {
        loadQuizOverview()
    }

    /**
     * Shows only the shimmer while the request is loading.
     */
    private fun showLoading() {
        binding.shimmerView.root.visibility = View.VISIBLE
        binding.emptyStateView.root.visibility = View.GONE
        binding.toolbarView.root.visibility = View.GONE
    }
}

/*
 * Shows a full-screen dialog that waits through an animation, then shows a card for the next
 * lesson activity with a progress bar and a countdown, and proceeds on its own or when tapped.
 * newInstance puts the params into the arguments, and onViewCreated runs init, which copies them
 * into fields, fills the views and starts a 2900 ms wait. When the wait ends, showContent reveals
 * the card, starts a 4-second progress animation and, after 100 ms, a 5-second CountDownTimer. The
 * tick that shows one second schedules proceedToNext. That method posts an EventBus event with the
 * module id, stops all timers, dismisses the dialog and hands rebuilt params to the
 * activity-scoped view model. The isActive flag gates each delayed step: pausing or dismissing
 * clears it, and onResume restarts the sequence.
 */
package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.nextActivity

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding3.LottieCardBinding2
import com.dornerio.tbapp.R
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.models.course.lesson.LessonStartNextActivityParams
import com.dornerio.tbapp.models.courseVideo.NextActivityDialogParams
import de.greenrobot.event.EventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import progress.animation.ProgressBarAnimation
import viewmodels.PrinoVexViewModel

class NextActivityCentreDialogFragment : DialogFragment() {

    private var moduleId: String = ""
    private var entityType: String = ""
    private var courseId: String = ""
    private var maxQ: String = ""
    private var moduleName: String = ""
    private var courseName: String = ""
    private var lessonId: String = ""
    private var isDemoLesson: Boolean = false
    private var isFromNonCourseEntity: Boolean = false
    private var dialogParams: NextActivityDialogParams? = null
    private var parentId: String = ""
    private var parentType: String = ""
    private var isSkillCourse: Boolean = false
    /**
     * Three coroutine jobs, all launched in lifecycleScope and always cancelled together by
     * cancelJobs.
     */
    private var textTimerJob: Job? = null

    private var lottieJob: Job? = null

    private var textChangeJob: Job? = null
    private lateinit var binding: LottieCardBinding2
    private var countDownTimer: CountDownTimer? = null
    lateinit var courseVideoSharedViewModel: PrinoVexViewModel

    /**
     * Checked by every delayed step before it touches views or proceeds; it starts true so the
     * first run from init passes.
     */
    private var isActive: Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onStart() {
        // Done in onStart because the dialog's window exists by then, making the dialog fill the
        // screen.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        super.onStart()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cleared so that ticks or jobs still firing after dismissal skip showContent, the
        // countdown text and proceedToNext.
        isActive = false
        super.onDismiss(dialog)
    }

    override fun onPause() {
        // Also cleared on pause, so an auto-proceed never fires while the screen is in the
        // background. It is set back to true on resume.
        isActive = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The flag is false only after a pause or dismissal. Old jobs and the timer are cancelled
        // first so no two countdowns run. If the card is already visible, the countdown restarts
        // from five seconds; otherwise the 2900 ms wait starts over.
        if (!isActive) {
            isActive = true
            cancelJobs()
            countDownTimer?.cancel()
            if (binding.cardOne.visibility == View.VISIBLE) startTextTimer() else startLottieAnim()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // requestFeature must run before the dialog's content is set, so window setup comes before
        // inflating.
        setupDialogWindow()
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_next_activity, container, false)
        // The returned root is layoutTwo, the full-screen backdrop whose tap dismisses without
        // proceeding.
        return binding.layoutTwo
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun setupDialogWindow() {
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    private fun init() {
        // readArguments has to run first because initViews and setQuestionsText read entityType,
        // maxQ and moduleName. initViewModel must run before any proceed, since proceedToNext uses
        // the lateinit view model.
        readArguments()
        initViewModel()
        initViews()
        setClickListeners()
        startLottieAnim()
    }

    private fun cancelJobs() {
        textChangeJob?.cancel()
        lottieJob?.cancel()
        textTimerJob?.cancel()
    }

    private fun postStartNextActivityEvent() {
        EventBus.getDefault().post(
            LessonStartNextActivityParams(moduleId = moduleId)
        )
    }

    private fun readArguments() {
        // If there are no arguments or no parcel, every field keeps its default.
        dialogParams = arguments?.getParcelable(NEXT_ACTIVITY_DIALOG_PARAMS)
        dialogParams?.let {
            moduleId = it.moduleId
            courseId = it.courseId
            maxQ = it.maxQ
            entityType = it.entityType
            moduleName = it.moduleName
            courseName = it.courseName
            lessonId = it.lessonId
            isDemoLesson = it.isDemoLesson
            isFromNonCourseEntity = it.isFromNonCourseEntity
            parentId = it.parentId
            parentType = it.parentType
            isSkillCourse = it.isSkillCourse
        }
    }

    private fun initViewModel() {
        courseVideoSharedViewModel = requireActivity().let {
            return@let ViewModelProvider(it).get(PrinoVexViewModel::class.java)
        }
    }

    private fun setClickListeners() {
        binding.apply {
            // Tapping cardOne proceeds at once. Tapping textOne stops the countdown and dismisses
            // without proceeding. The empty listener makes cardTwo clickable, so taps on it are
            // consumed instead of dismissing.
            cardOne.setOnClickListener {
                proceedToNext()
            }
            layoutTwo.setOnClickListener {
                dismiss()
            }
            cardTwo.setOnClickListener { }
            textOne.setOnClickListener {
                countDownTimer?.cancel()
                dismiss()
            }
        }
    }


    private fun showContent() {
        // Reached from the 2900 ms coroutine; if the screen was paused meanwhile, nothing changes
        // and onResume restarts the wait.
        if (isActive && context != null) {
            binding.apply {
                animationView.visibility = View.INVISIBLE
                textSeven.visibility = View.INVISIBLE
                textFour.visibility = View.INVISIBLE

                textEight.visibility = View.VISIBLE
                textTwo.visibility = View.VISIBLE
                cardOne.visibility = View.VISIBLE
                textOne.visibility = View.VISIBLE
                cardThree.visibility = View.VISIBLE
            }

            startProgressAnimation()
            context?.apply {
                startTextTimer()
            }
        }
    }

    private fun startLottieAnim() {
        lottieJob = lifecycleScope.launch {
            // Wait before the card is revealed.
            delay(2900)
            onLottieFinished()
        }
    }

    private fun onLottieFinished() {
        showContent()
    }

    private fun startProgressAnimation() {
        binding.apply {
            progressBar.visibility = View.VISIBLE
            // Max and end value are both 15000, so the bar goes from empty to full in 4000 ms,
            // slightly faster than the 5-second countdown.
            progressBar.max = 15 * 1000
            val anim: Animation =
                ProgressBarAnimation(progressBar, 0f, (15 * 1000).toFloat())
            anim.duration = (4 * 1000).toLong()
            progressBar.startAnimation(anim)
        }
    }

    private fun startTextTimer() {
        textTimerJob = lifecycleScope.launch {
            delay(100)
            startCountdown()
        }
    }

    private fun proceedToNext() {
        // Proceeds only while active and while the activity is neither finishing nor destroyed. It
        // is reached from a cardOne tap or from onAutoProceed.
        if (isActive && context != null && activity?.isFinishing != true && activity?.isDestroyed != true ) {
        postStartNextActivityEvent()
        countDownTimer?.apply {
            cancel()
        }
        cancelJobs()
        dialog?.apply {
            // Dismissal happens only if the dialog is showing, added and cancelable. The event has
            // already been posted, and the view model is still updated either way.
            if (isShowing && isAdded && isCancelable)
                this@NextActivityCentreDialogFragment.dismiss()
        }
        // Passes a fresh params object rebuilt from the fields, so the view model receives the
        // values read from the arguments.
        courseVideoSharedViewModel.setNextActivityParams(
            buildDialogParams()
        )
        }
    }

    private fun buildDialogParams(): NextActivityDialogParams {
        return NextActivityDialogParams(
            courseId = courseId,
            moduleId = moduleId,
            entityType = entityType,
            maxQ = maxQ,
            moduleName = moduleName,
            courseName = courseName,
            lessonId = lessonId,
            isDemoLesson = isDemoLesson,
            isFromNonCourseEntity = isFromNonCourseEntity,
            parentId = parentId,
            parentType = parentType,
            isSkillCourse = isSkillCourse
        )
    }

    private fun initViews() {
        // Matched case-sensitively here, while setQuestionsText ignores case. Video-like types
        // change only the icon, and unknown types change neither the icon nor textThree.
        when (entityType) {
            "Quiz" -> {
                binding.apply {
                    imageView.setImageResource(ResourceR.drawable.ic_lessons_quizz)
                    textThree.text = requireContext().getString(ResourceR.string.quiz)
                }
            }
            "Test" -> {
                binding.apply {
                    imageView.setImageResource(ResourceR.drawable.ic_test_lesson)
                    textThree.text = requireContext().getString(ResourceR.string.test)
                }
            }
            "Video", "Doubt Class", "Live Class", "Multilang Video" -> {
                binding.apply {
                    imageView.setImageResource(ResourceR.drawable.ic_lesson_video_item)
                }
            }
            "Notes" -> {
                binding.apply {
                    imageView.setImageResource(ResourceR.drawable.ic_lesson_notes)
                    textThree.text = requireContext().getString(ResourceR.string.notes)
                }
            }
            "Practice" -> {
                binding.apply {
                    imageView.setImageResource(ResourceR.drawable.ic_lesson_practice)
                    textThree.text = requireContext().getString(ResourceR.string.practice)
                }
            }
            else -> {

            }
        }
        binding.textTwo.text = moduleName
        setQuestionsText()
    }

    private fun setQuestionsText() {
        // Types with no question count hide textFive. Other types show maxQ followed by the
        // localized word, for example "20" followed by the questions string.
        if (entityType.equals("Notes", true) ||
            entityType.equals("Video", true) ||
            entityType.equals("Live Class", true) ||
            entityType.equals("Doubt Class", true) ||
            entityType.equals(
                "Multilang Video", true
            )
        ) {
            binding.textFive.visibility = View.GONE
        } else {
            val string = "$maxQ ${getString(ResourceR.string.questions)}"
            binding.textFive.text = string
        }
    }

    private fun startCountdown() {
        if (isActive && context != null) {
            // A 5000 ms timer ticking every 1000 ms. Each tick's remaining milliseconds are
            // divided by 1000 for display, so 1999 ms shows 1.
            countDownTimer = object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    context?.apply {
                        updateCountdownText(millisUntilFinished)
                    }
                }

                // Left empty because proceeding is triggered from the tick that shows one second,
                // not from the end of the timer.
                override fun onFinish() {
                }
            }
            countDownTimer?.start()
        }
    }

    private fun updateCountdownText(time: Long) {
        if (isActive && activity?.isFinishing != true && activity?.isDestroyed != true && context != null ) {
        val secondsText: String = (time / 1000).toString()
            // Proceed automatically shortly after the last second is shown
            if(secondsText == "1"){
                // For example, a tick with 1400 ms left gives "1", and proceedToNext runs 400 ms
                // later through onAutoProceed.
                textChangeJob = lifecycleScope.launch {
                    delay(400L)
                    onAutoProceed()
                }
            }
        // A zero value is never written, so the label keeps the last non-zero second.
        if ("$secondsText" != "0") {
            context?.let {
                // The {time} placeholder in the localized string is replaced with the seconds,
                // such as "3".
                val txt: String = it.getString(ResourceR.string.starting_in).replace("{time}", secondsText)
                binding.textSix.text = txt
                binding.textSix.visibility = View.VISIBLE
            }
        }
        }

    }

    companion object {
        private val TAG = "next_activity_dialog"
        private const val NEXT_ACTIVITY_DIALOG_PARAMS = "next_activity_dialog_params"
        fun getDialogTag() = TAG
        /**
         * Stores the params as a parcelable under the same key readArguments reads.
         */
        fun newInstance(nextActivityDialogParams: NextActivityDialogParams) = NextActivityCentreDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(NEXT_ACTIVITY_DIALOG_PARAMS, nextActivityDialogParams)
            }
        }
    }

    private fun onAutoProceed() {
        // Reached only from the countdown's final-second job, and proceedToNext's own guard
        // applies.
        proceedToNext()
    }
}

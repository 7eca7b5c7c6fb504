/*
 * Shows a quiz's name and metadata, animates a progress bar and counts down before opening the
 * quiz automatically. `init` runs from `onViewCreated`: it reads arguments into fields, fills the
 * texts, wires the cancel and start buttons, starts the bar and, 100 ms later, a six-second
 * countdown. When one second remains, the cancel button is hidden and `autoStartRunnable` is
 * posted to run `openQuiz` 700 ms later. `openQuiz` posts `LessonQuizStarted` on EventBus,
 * finishes the host activity and starts the test attempt in course or masterclass form. Cancel
 * instead posts `LessonQuizAutoStartCancelled` and finishes.
 */
package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.quizStart

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import progress.animation.ProgressBarAnimation
import com.google.android.material.card.MaterialCardView
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.models.course.lesson.LessonQuizAutoStartCancelled
import com.dornerio.tbapp.models.course.lesson.LessonQuizStarted
import com.dornerio.tbapp.ui.R
import de.greenrobot.event.EventBus
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams

class QuizStartFragment : BaseFragment() {
    private var timer: CountDownTimer? = null
    /**
     * The no-argument `Handler` binds to the creating thread's looper; its pending auto-start is
     * removed in `onDestroyView` and at the start of `openQuiz`.
     */
    private val autoStartHandler = Handler()
    private val autoStartRunnable = Runnable { openQuiz() }
    private var courseId: String? = null
    private var quizId: String? = null
    private var secondCourseId: String? = null
    private var quizMetadata: String? = null
    private var quizName: String? = null
    private var lessonId: String? = null
    private var courseName: String? = null
    /**
     * Not assigned in this class, so the course launch always passes false.
     */
    private var isTimerRunning: Boolean = false
    private var isFromMasterclass = false
    private var parentId: String? = null
    private var parentType: String? = null
    /**
     * `chapterTitle`, `examName` and `isSecondaryFlow` are not read from arguments, so the
     * masterclass launch sends "", "" and false for them.
     */
    private var chapterTitle: String? = null
    private var examName: String? = null
    private var isSecondaryFlow = false
    private var groupTagId: String? = null
    private var groupTagName: String? = null


    companion object {
        /**
         * The bundle becomes the arguments as is; the activity passes its intent extras here.
         */
        fun create(bundle: Bundle): QuizStartFragment {
            val fragment = QuizStartFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_quiz_start, container, false)
    }

    /**
     * Only the timer is cancelled here. An auto-start already posted still fires while paused, and
     * the countdown is not restarted on resume because it is scheduled only from `onViewCreated`.
     */
    override fun onPause() {
        super.onPause()
       timer?.cancel()
    }

    override fun onDestroyView() {
        autoStartHandler.removeCallbacks(autoStartRunnable)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()

    }

    /**
     * Each field is set only when its key is present. The `!!` throws if a key is present but
     * holds null.
     */
    private fun readArguments() {
        val arguments = arguments
        if (arguments != null) {
            if (arguments.containsKey("COURSE_ID"))
                courseId = arguments.getString("COURSE_ID")!!
            if (arguments.containsKey("QUIZ_ID"))
                quizId = arguments.getString("QUIZ_ID")!!
            if (arguments.containsKey("SECOND_COURSE_ID"))
                secondCourseId = arguments.getString("SECOND_COURSE_ID")!!
            if (arguments.containsKey("QUIZ_METADATA"))
                quizMetadata = arguments.getString("QUIZ_METADATA")!!
            if (arguments.containsKey("QUIZ_NAME"))
                quizName = arguments.getString("QUIZ_NAME")!!
            if (arguments.containsKey("LESSON_ID"))
                lessonId = arguments.getString("LESSON_ID")!!
            if (arguments.containsKey("COURSE_NAME"))
                courseName = arguments.getString("COURSE_NAME")!!
            if(arguments.containsKey("IS_FROM_MASTERCLASS"))
                isFromMasterclass = arguments.getBoolean("IS_FROM_MASTERCLASS")
            if(arguments.containsKey("PARENT_TYPE"))
                parentType = arguments.getString("PARENT_TYPE")!!
            if(arguments.containsKey("PARENT_ID"))
                parentId = arguments.getString("PARENT_ID")!!
            // The group tag pair is taken together or not at all; if either key is missing, both
            // fields stay null.
            if(arguments.containsKey("groupTagName") && arguments.containsKey("groupTagID")) {
                groupTagName = arguments.getString("groupTagName")
                groupTagId = arguments.getString("groupTagID")
            }
        }

    }

    private fun startProgressAnimation() {
        view?.findViewById<ProgressBar>(R.id.quiz_start_pb)?.visibility =
        View.VISIBLE

        // The maximum and the animation's end value are both 15000, so the bar is full when the
        // animation ends at 5000 ms, one second before the 6000 ms countdown ends.
        view?.findViewById<ProgressBar>(R.id.quiz_start_pb)?.max = 15000

        val anim = ProgressBarAnimation(
            view?.findViewById<ProgressBar>(R.id.quiz_start_pb), 0f, 15000f
        )
        anim.duration = 5000L
        view?.findViewById<ProgressBar>(R.id.quiz_start_pb)?.startAnimation(anim);
    }

    private fun scheduleCountdown() {
        // Delays the countdown's first tick by 100 ms after `init`.
        Handler()
            .postDelayed({ startCountdownTimer() }, 100)
    }

    private fun populateQuizInfo() {

            // An empty or null name leaves the layout's own text in place.
            if (!quizName.isNullOrEmpty()) {
                view?.findViewById<TextView>(R.id.quiz_name)?.text = quizName
            }
            // Metadata may arrive as the literal text "null"; hide it in that case too
            if (!quizMetadata.isNullOrEmpty() && quizMetadata != "null") {
                view?.findViewById<TextView>(R.id.quiz_meta_data_tv)?.text =
                    quizMetadata
            } else
                view?.findViewById<TextView>(R.id.quiz_meta_data_tv)?.visibility =
                View.INVISIBLE

    }

    private fun startCountdownTimer() {

        // Ticks every 1000 ms over 6000 ms. `updateCountdownText` divides the remaining time by
        // 1000 with integer division, so for example 1950 ms shows "1".
        timer = object : CountDownTimer(6000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                updateCountdownText(millisUntilFinished)
            }

            @Override
            override fun onFinish() {
            }
        }
        timer?.start()
    }

    private fun openQuiz() {
        // Removing the pending auto-start means a tap on the start button after the "1" tick
        // cannot launch the quiz a second time.
        autoStartHandler.removeCallbacks(autoStartRunnable)

        EventBus.getDefault().post(LessonQuizStarted())
        // `finish` only schedules the activity's destruction, so `context` is still available for
        // the launch below.
        requireActivity().finish()
        // A course quiz uses `courseId` as both parent and refresh id, with parent type fixed to
        // "class". A masterclass quiz uses the passed `parentId`, `parentType` and group tags.
        // With a null `quizId`, nothing is launched, but the event is already posted and the
        // activity finished.
        if (!isFromMasterclass) {
            if (quizId != null) {
                TestAttemptLauncher.startTestAttempt(
                    context,
                    TestAttemptStartParams(
                        upgType = true,
                        parentId = courseId ?: "",
                        testId = quizId ?: "",
                        isTimerRunning = isTimerRunning,
                        lessonId = lessonId ?: "",
                        parentType = "class",
                        isReAttemptTest = false,
                        shouldFetchRanks = true,
                        primaryIdToRefreshOnResult = courseId ?: "",
                        currentActivityString = "Quiz Analysis"
                    )
                )
            }

        } else {
            if (quizId != null) {
                TestAttemptLauncher.startTestAttempt(
                    context,
                    TestAttemptStartParams(
                        testId = quizId ?: "",
                        upgType = true,
                        parentType = parentType ?: "",
                        parentId = parentId ?: "",
                        examName = examName ?: "",
                        lessonId = lessonId ?: "",
                        chapterTitle = chapterTitle ?: "",
                        groupTagId = groupTagId ?: "",
                        groupTag = groupTagName ?: "",
                        isFromMasterclass = true,
                        shouldFetchRanks = true,
                        currentActivityString = "Quiz Analysis",
                        isSecondaryFlow = isSecondaryFlow
                    )
                )
            }
        }
    }

    private fun init() {
        readArguments()
        populateQuizInfo()
        initClickListeners()
        startProgressAnimation()
        scheduleCountdown()
    }

    private fun initClickListeners() {
        // Cancelling finishes the activity without removing the timer or handler callbacks; they
        // are cleared by `onPause` and `onDestroyView` as the fragment is torn down.
        view?.findViewById<TextView>(R.id.cancel_timer_button)?.setOnClickListener {
            EventBus.getDefault().post(LessonQuizAutoStartCancelled())
            requireActivity().finish()
        }

        view?.findViewById<MaterialCardView>(R.id.button_cv)?.setOnClickListener {
            openQuiz()
        }
    }

    /**
     * Builds the label from the `starting_in` string by replacing its `{time}` placeholder; for
     * example, 3400 ms gives "3" in place of `{time}`.
     */
    private fun updateCountdownText(millisUntilFinished: Long) {

        val secondsLeft: String = (millisUntilFinished / 1000).toString()
        // On the last second the quiz can no longer be cancelled and opens shortly after
        if (secondsLeft == "1") {
            view?.findViewById<TextView>(R.id.cancel_timer_button)?.visibility = View.GONE
            autoStartHandler.postDelayed(autoStartRunnable, 700L)
        }
        // A "0" tick leaves the previous label, so the text never shows zero.
        if (secondsLeft != "0") {
            val mSecondsLeftText = requireContext().getString(com.dornerio.tbapp.resource_module.R.string.starting_in)
            val timerTextReplacement =
                mSecondsLeftText.replace(
                    "{time}",
                    secondsLeft
                )
            view?.findViewById<TextView>(R.id.starting_text_tv)?.text =
                timerTextReplacement
        }
    }
}

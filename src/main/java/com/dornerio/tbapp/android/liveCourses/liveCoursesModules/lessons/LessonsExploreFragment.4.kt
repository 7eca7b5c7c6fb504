package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectLessonStartedResumedEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.course.lesson.LessonLiveStatus
import com.dornerio.tbapp.models.course.lesson.LessonResponse
import com.dornerio.tbapp.models.stateHandling.course.response.Target
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.ui.R
import app.layouts.ActivityLessonDetailsBinding
import viewmodel.LessonsViewModel

class LessonsExploreFragment : BaseFragment() {

    companion object {

        /**
         * The bundle is attached as the fragment's arguments so it is restored when the system
         * recreates the fragment.
         */
        fun newInstance(argumentsBundle: Bundle): LessonsExploreFragment {
            val fragment = LessonsExploreFragment()
            fragment.arguments = argumentsBundle
            return fragment
        }
    }

    lateinit var lessonsViewModel: LessonsViewModel

    lateinit var binding: ActivityLessonDetailsBinding

    lateinit var courseId: String

    private var targets: List<Target>? = null

    private var countDownTimer: CountDownTimer? = null

    private var lessonStartMillis: Long = 0L

    private var isLessonStarted = false

    private var isRefreshing = false

    private var isEnrolled = false

    private var isPurchased = false

    private var isTimerStarted = false

    private var isAutoStartCancelled = false

    private var canShare = false

    private var isCourseLocked = false

    private var isDarkTheme = false

    private var isLiveStreaming = false

    private var lessonName: String? = null
    private var courseId3: String? = null

    private var groupTag: String? = null

    private var groupTagId: String? = null

    private var goalTitle: String? = null
    private var goalId: String? = null
    private var fallbackName: String = ""

    private var moduleName: String? = null

    private var lessonItems: List<Any>? = null

    private fun updateLiveStatus(status: LessonLiveStatus?) {
        // A null status only marks the lesson as live streaming and changes no views. It still
        // falls through to the scroll, hide-loading and next-step calls below.
        if (status == null) {
            isLiveStreaming = true
        } else if (status.shouldShowMetaData) {
            isLiveStreaming = true
            view?.findViewById<TextView>(R.id.student_enrolled_tv)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.student_enrolled_tv)?.text =
                status.completedEntitiesMetaData
            binding.headerMasterclass.statusTv.text = status.completedEntitiesMetaData
            setLockedState(false)
            view?.findViewById<ImageView>(R.id.streaming_iv)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.lesson_live_status)?.visibility =
                View.INVISIBLE
            view?.findViewById<ConstraintLayout>(R.id.rounded_corner_rectangle_cl)
                ?.setBackgroundResource(
                    com.dornerio.tbapp.resource_module.R.drawable.bg_two_corner_rounded_rectangle
                )
        } else {
            // The reminder button is wired only when auto-start was cancelled and sharing is off.
            // It is rebound on every status update that reaches this branch.
            if (isAutoStartCancelled && !canShare) {
                val remindButton = binding.remindBtn
                remindButton.setOnDebouncedClickListener {
                    // The view model receives isCourseLocked before it is flipped. Local state is
                    // then toggled and the UI is refreshed from the new value, so keep this order.
                    lessonsExploreSharedViewModel.toggleLessonReminder(
                        moduleId2,
                        courseId,
                        isCourseLocked,
                        sectionName
                    )
                    isCourseLocked = !isCourseLocked
                    updateLessonState(isCourseLocked)
                    setDialogVisible(isCourseLocked)
                }
                updateCompletionState(isCourseLocked)
            }
            isLiveStreaming = false
            // The two branches cover both values of isLiveIn1Hr, so exactly one of them runs.
            when {
                status.isLiveIn1Hr -> {
                    view?.findViewById<TextView>(R.id.lesson_was_live_tv)?.visibility =
                        View.GONE
                    view?.findViewById<TextView>(R.id.lesson_was_live_date_tv)?.visibility =
                        View.GONE
                    setLockedState(isAutoStartCancelled)

                    // This throws if status.time is null, because this branch requires a start
                    // time when the lesson is live within the hour.
                    val startMillis = status.time!!

                    // The countdown text is set once before the timer starts, so the label is
                    // filled before the first tick arrives.
                    val countdownText = formatCountdown(startMillis, status.isNonLiveLessonNotAvailable)
                    view?.findViewById<TextView>(R.id.student_enrolled_tv)?.visibility = View.VISIBLE
                    view?.findViewById<TextView>(R.id.student_enrolled_tv)?.text = countdownText!!
                    binding.headerMasterclass.statusTv.text = countdownText!!
                    // The first argument of CountDownTimer is the remaining duration, not a clock
                    // time, so status.time is used here as milliseconds left until start. The
                    // timer ticks every 1000 ms and is kept in countDownTimer.
                    countDownTimer = object : CountDownTimer(startMillis, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Ticks can still arrive after the fragment detaches, so views are
                            // only touched while a context exists.
                            if (context != null) {
                                val formatted = formatCountdown(
                                    millisUntilFinished,
                                    status.isNonLiveLessonNotAvailable
                                )
                                view?.findViewById<TextView>(R.id.student_enrolled_tv)?.text = formatted!!
                                binding.headerMasterclass.statusTv.text = formatted

                                // This runs on every tick, so the masterclass header keeps the
                                // replay container visible for as long as the countdown runs.
                                if (isFromMasterclass) {
                                    // Hide live container, show replay container
                                    binding.headerMasterclass.liveContainer.visibility = View.GONE
                                    binding.headerMasterclass.replayContainer.visibility = View.VISIBLE
                                }
                            }
                        }

                        // When the countdown ends, the lesson is treated as live and the data is
                        // reloaded so the screen moves to its live state.
                        override fun onFinish() {
                            if (context != null) {
                                isLiveStreaming = true
                                retryLoad()
                            }
                        }
                    }.also { it.start() }
                    if (status.isNonLiveLessonNotAvailable) {
                        view?.findViewById<TextView>(R.id.lesson_live_status)?.text =
                            requireContext().getString(com.dornerio.tbapp.resource_module.R.string.access_when_available)
                    } else {
                        view?.findViewById<ImageView>(R.id.streaming_iv)?.visibility = View.VISIBLE
                        view?.findViewById<TextView>(R.id.lesson_live_status)?.text =
                            requireContext().getString(com.dornerio.tbapp.resource_module.R.string.access_when_live)
                    }
                    view?.findViewById<ConstraintLayout>(R.id.rounded_corner_rectangle_cl)
                        ?.setBackgroundResource(
                            com.dornerio.tbapp.resource_module.R.drawable.drawable_bg_two_corner_rounded_rectangle_blue
                        )
                }
                !status.isLiveIn1Hr -> {
                    view?.findViewById<TextView>(R.id.lesson_was_live_tv)?.visibility =
                        View.GONE
                    view?.findViewById<TextView>(R.id.lesson_was_live_date_tv)?.visibility =
                        View.GONE
                    setLockedState(isAutoStartCancelled)

                    if (status.isNonLiveLessonNotAvailable) {
                        view?.findViewById<TextView>(R.id.lesson_live_status)?.text =
                            requireContext().getString(com.dornerio.tbapp.resource_module.R.string.access_when_available)
                    } else {
                        view?.findViewById<TextView>(R.id.lesson_live_status)?.text =
                            requireContext().getString(com.dornerio.tbapp.resource_module.R.string.access_when_live)
                        view?.findViewById<ImageView>(R.id.streaming_iv)?.visibility = View.VISIBLE
                    }
                    view?.findViewById<ConstraintLayout>(R.id.rounded_corner_rectangle_cl)
                        ?.setBackgroundResource(
                            com.dornerio.tbapp.resource_module.R.drawable.drawable_bg_two_corner_rounded_rectangle_blue
                        )

                    view?.findViewById<TextView>(R.id.student_enrolled_tv)
                        ?.visibility = View.VISIBLE
                    view?.findViewById<TextView>(R.id.student_enrolled_tv)?.text =
                        status.status
                    binding.headerMasterclass.replayContainer.visibility = View.GONE
                    binding.headerMasterclass.liveContainer.visibility = View.VISIBLE
                    view?.findViewById<LottieAnimationView>(R.id.lottie_live)?.visibility =
                        View.GONE
                    view?.findViewById<ImageView>(R.id.streaming_iv)?.visibility =
                        View.VISIBLE
                    val timeFormatted = AppUtils.parseServerTime(status.lessonStartTime)
                    // Server time is formatted as day and short month, e.g. "05 Mar", and 12-hour
                    // time, e.g. "07:30 PM".
                    binding.headerMasterclass.dateDayTv.text = DateFormat.format("dd MMM", timeFormatted)
                    binding.headerMasterclass.timeTv.text = DateFormat.format("hh:mm a", timeFormatted)

                    binding.headerMasterclass.statusTv.text = status.status

                    // This must stay after the container visibility set above. When auto-start was
                    // cancelled and sharing is allowed, it switches the header back to the replay
                    // container.
                    if (isAutoStartCancelled && canShare) {
                        binding.headerMasterclass.liveContainer.visibility = View.GONE
                        binding.headerMasterclass.replayContainer.visibility = View.VISIBLE
                    }
                }
            }
        }

        // These three calls run for every status, including null, after the views are updated.
        scheduleScrollToCurrent()
        hideLoading()
        handleNextStep()
    }
    private fun bindInstructorHeader(data: LessonResponse) {
        // instructor image
        if (!TextUtils.isEmpty(data.instructorImageUrl)) {
            ImageUtils.loadImageWithOptions(
                requireContext(),
                binding.headerMasterclass.ivTeacher,
                data.instructorImageUrl,
                com.dornerio.tbapp.resource_module.R.color.transparent
            )
        } else {
            binding.headerMasterclass.ivTeacher.visibility = View.INVISIBLE
        }

        // instructor name
        if (!TextUtils.isEmpty(data.instructorName)) {
            binding.headerMasterclass.instructorNameTv.text = data.instructorName
        } else {
            binding.headerMasterclass.instructorNameTv.visibility = View.INVISIBLE
        }
        // free tag
        val drawable =
            ContextCompat.getDrawable(requireContext(), if (isDarkTheme) com.dornerio.tbapp.resource_module.R.drawable.ic_free_tag_dark_theme else com.dornerio.tbapp.resource_module.R.drawable.ic_free_tag_dark_theme)
        binding.headerMasterclass.freeTagIv.setImageDrawable(drawable)
        binding.headerMasterclass.titleTv.text = getString(com.dornerio.tbapp.resource_module.R.string.live_classes_title)
    }

    private fun buildEventAttributes(
        type: String?,
        clickText: String?,
        addPitching: Boolean = false
    ): SelectLessonStartedResumedEventAttributes {

        val attrs = SelectLessonStartedResumedEventAttributes().apply {
            entityId = moduleId2

            // ── Entity, product, pitching and target need both names ──────────
            val entityNameValue = lessonName
            val productNameValue = courseId3

            // Only entityId is set unconditionally. Product, pitching, type, click text, screen
            // and target are filled only when both lessonName and courseId3 are non-null.
            if (entityNameValue != null && productNameValue != null) {
                this.entityName = entityNameValue
                this.productName = productNameValue
                productId = courseId

                // ── Optional: pitching ─────────────────────────────────────────
                if (addPitching) {
                    // A null or empty goalId falls back to courseId.
                    pitchedProductID = goalId?.takeIf { it.isNotEmpty() } ?: courseId
                    // A null goalTitle falls back to the product name, while an empty one falls
                    // back to fallbackName.
                    pitchedProductName = goalTitle?.ifEmpty { fallbackName } ?: productNameValue
                }

                this.type = type
                this.clickText = clickText
                screen = "Lesson"

                // ── Optional: target (from first target only) ──────────────────
                targets
                    ?.firstOrNull()
                    ?.title
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { target = it }
            }
        }

        // ── Optional: group tagging (both required together) ──────────────────
        val tagId = groupTagId?.takeIf { it.isNotEmpty() } ?: return attrs
        val tag = groupTag?.takeIf { it.isNotEmpty() } ?: return attrs

        return attrs.apply {
            this.groupTag = tag
            this.groupTagID = tagId
        }
    }

    /**
     * Loading, success and error results each map to one screen state. Results of any other
     * subtype are ignored.
     */
    private fun handleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success<*> -> onLessonLoaded(result)

            is RequestResult.Error<*> -> handleError(result)
        }
    }

    private fun handleError(result: RequestResult.Error<*>) {
        // Connectivity at the time the error is handled decides whether it is reported as a server
        // error or a network error. Loading is hidden in both cases.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            hideLoading()
            onServerError(result.throwable)

        } else {
            hideLoading()
            onNetworkError(result.throwable)
        }
    }
}

package viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dornerio.tbapp.analytics.analytics_events.attributes.PrinoVexFunnelAttributes
import com.dornerio.tbapp.models.course.CourseModuleDetailsData
import com.dornerio.tbapp.models.courseVideo.NextActivityDialogParams
import com.dornerio.tbapp.models.liveClassPolling.MissedQuestionRequest
import com.dornerio.tbapp.models.liveClassPolling.OngoingQuestion
import app.ui3.Event2
import app.paging.SingleLiveEvent

/**
 * Holds the state and event streams for live class polling.
 *
 * Sticky state is exposed as [MutableLiveData]; one-shot signals are wrapped in [Event2]
 * or sent through [SingleLiveEvent].
 */
class PrinoVexViewModel : ViewModel() {

    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val ready: MutableLiveData<Boolean> = MutableLiveData()
    val missedQuestionRequest: MutableLiveData<Event2<MissedQuestionRequest>> = MutableLiveData()
    private val stopRequested: MutableLiveData<Event2<Boolean>> = MutableLiveData()
    val quizStart: MutableLiveData<Event2<Boolean>> = MutableLiveData()
    val submitted: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts with a non-null event holding OngoingQuestion(false), so an observer that subscribes
     * first sees that initial question value rather than nothing.
     */
    val ongoingQuestion: MutableLiveData<Event2<OngoingQuestion>> =
        MutableLiveData<Event2<OngoingQuestion>>().apply { value = Event2(OngoingQuestion(false)) }
    val feedbackDismissed: MutableLiveData<Event2<Boolean>> = MutableLiveData()
    val feedbackShown: MutableLiveData<Event2<Boolean>> = MutableLiveData()
    val liveClassActive: MutableLiveData<Event2<Boolean>> = MutableLiveData()
    val timerExpired: MutableLiveData<Boolean> = MutableLiveData()
    val title: MutableLiveData<String> = MutableLiveData()
    val dialogShown: MutableLiveData<Event2<Boolean>> = MutableLiveData()
    val lastActivityTime: MutableLiveData<Event2<Long>> = MutableLiveData()
    val dialogDismissed: MutableLiveData<Boolean> = MutableLiveData()
    val pollPending: MutableLiveData<Boolean> = MutableLiveData()
    val pollFinished: MutableLiveData<Boolean> = MutableLiveData()
    val quizEnded: MutableLiveData<Boolean> = MutableLiveData()
    val timerStarted: MutableLiveData<Boolean> = MutableLiveData()
    val resultVisible: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Goes through SingleLiveEvent rather than Event2, so each countdown value is handed out by
     * that class's own delivery rules.
     */
    val countdownEvent = SingleLiveEvent<Long?>()
    val joinRequested: MutableLiveData<Event2<Boolean>> = MutableLiveData()
    val thumbnail: MutableLiveData<Bitmap?> = MutableLiveData()
    val funnelAttributes: MutableLiveData<Event2<PrinoVexFunnelAttributes>> = MutableLiveData()
    val startTimeMillis: MutableLiveData<Long?> = MutableLiveData()
    val timeLeft: MutableLiveData<Long?> = MutableLiveData()
    val pollActive: MutableLiveData<Boolean> = MutableLiveData()
    val questionIndex: MutableLiveData<Int> = MutableLiveData()
    val optionCount: MutableLiveData<Int> = MutableLiveData()
    val answerSubmitted: MutableLiveData<Boolean> = MutableLiveData()
    val timerRunning: MutableLiveData<Boolean> = MutableLiveData()
    val retryEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val duration: MutableLiveData<Long> = MutableLiveData()
    val nextActivityParams: MutableLiveData<NextActivityDialogParams> =
        MutableLiveData<NextActivityDialogParams>()

    /** Screen orientation the video screen reports to its panels. */
    val orientationEvent: MutableLiveData<Int?> = MutableLiveData()
    /** Whether the chat/notes bottom sheet is showing. */
    val bottomSheetEvent: MutableLiveData<Boolean?> = MutableLiveData()
    /** One-shot purchase/download status for the video screen; cleared once handled. */
    val purchaseStatus: MutableLiveData<Event2<Any?>?> = MutableLiveData()
    /** Measured height of the player container (CourseVideoFragment reports it). */
    val playerHeight: MutableLiveData<Int> = MutableLiveData()
    /** Playback position (ms) of the live class now playing. */
    val livePosition: MutableLiveData<Long> = MutableLiveData()
    /** Screen tag the live polling panel was opened from. */
    var source: String = ""
        private set
    /** Whether a polling quiz is running over the video (false once playback is paused). */
    var quizState: Boolean = false

    fun resetDownloadEvent() {
        purchaseStatus.value = null
    }

    fun updatePlayerHeight(height: Int) {
        playerHeight.value = height
    }

    fun updateLivePosition(position: Long) {
        livePosition.value = position
    }

    @JvmName("setSourceOrEmpty")
    fun setSource(source: String?) {
        this.source = source.orEmpty()
    }

    /** Whether the screen has saved its instance state (the notes fragment sets it then). */
    private var stateSaved = false

    fun setStateSaved(saved: Boolean) {
        stateSaved = saved
    }
    /**
     * Initialised to an empty string, so goalTitle never yields null before setGoalTitle is
     * called.
     */
    private val _goalTitle: MutableLiveData<String> = MutableLiveData("")
    /**
     * Read-only view of _goalTitle; only setGoalTitle can change it from outside.
     */
    val goalTitle: LiveData<String>
        get() = _goalTitle

    private val flagged: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var selectedGoal: String = ""
    val questionLocked: MutableLiveData<Event2<Boolean>> = MutableLiveData<Event2<Boolean>>()
    var courseModule: CourseModuleDetailsData? = null
    var reviewEnabled: Boolean? = null
    var paused: Boolean? = null

    fun setQuizEnded(ended: Boolean) {
        quizEnded.value = ended
    }

    fun requestJoin() {
        joinRequested.value = Event2(true)
    }

    fun setLoading(active: Boolean) {
        loading.value = active
    }

    fun setFunnelAttributes(attrs: PrinoVexFunnelAttributes) {
        funnelAttributes.value = Event2(attrs)
    }

    fun setQuestionIndex(index: Int) {
        questionIndex.value = index
    }

    fun setLiveClassActive(active: Boolean) {
        liveClassActive.value =
            Event2(active)
    }

    fun setOptionCount(count: Int) {
        optionCount.value = count
    }

    fun showDialog() {
        dialogShown.value = Event2(true)
    }

    fun markReady() {
        ready.value = true
    }

    fun setTimeLeft(timeLeft: Long?) {
        this.timeLeft.value = timeLeft
    }

    fun submitAnswer() {
        answerSubmitted.value = true
    }

    fun setThumbnail(bitmap: Bitmap?) {
        thumbnail.value = bitmap
    }

    fun setTimerRunning(running: Boolean) {
        timerRunning.value = running
    }

    /**
     * Always posts Event2(true); the stopQuestions argument is not read.
     */
    fun requestStop(stopQuestions: Boolean) {
        stopRequested.value = Event2(true)
    }

    /**
     * Uses postValue, so this may be called from any thread and the value lands on the main thread
     * later; several posts before it runs keep only the last.
     */
    fun updatePollState(previewMode: Boolean) {
        // Only one of the two fields is written: true goes to pollFinished, false to pollPending,
        // so each of them only ever receives that one value from here.
        if (previewMode) {
            pollFinished.postValue(previewMode)
        } else {
            pollPending.postValue(previewMode)
        }
    }

    /**
     * Falls back to an empty id when courseModule or its entity is null, so a request is still
     * emitted.
     */
    fun requestMissedQuestions(pollingMethod: String) {
        missedQuestionRequest.value = Event2(
            MissedQuestionRequest(
                courseModule?.entity?.id ?: "",
                pollingMethod = pollingMethod
            )
        )
    }

    fun setQuestionLocked(locked: Boolean) {
        questionLocked.value = Event2(locked)
    }

    /**
     * Uses value, so it must be called on the main thread.
     */
    fun setCountdownEvent(value: Long) {
        countdownEvent.value = value
    }

    fun setStartTimeMillis(timeMillis: Long?) {
        startTimeMillis.value = timeMillis
    }

    fun markSubmitted() {
        submitted.value = true
    }

    fun setTitle(title: String) {
        this.title.value = title
    }

    fun setDuration(duration: Long) {
        this.duration.value = duration
    }

    fun setOngoingQuestion(que: OngoingQuestion) {
        this.ongoingQuestion.value = Event2(que)
    }

    fun expireTimer() {
        this.timerExpired.value = true
    }

    fun setLastActivityTime(timeMillis: Long) {
        lastActivityTime.value = Event2(timeMillis)
    }

    fun setNextActivityParams(params: NextActivityDialogParams) {
        nextActivityParams.value = params
    }

    /**
     * A null argument emits nothing, leaving the previous event in place.
     */
    fun setFeedbackDismissed(dismissed: Boolean?) {
        if (dismissed != null) {
            feedbackDismissed.value =
                Event2(dismissed)
        }
    }

    /**
     * A null argument emits nothing, leaving the previous event in place.
     */
    fun setFeedbackShown(shown: Boolean?) {
        if (shown != null) {
            feedbackShown.value = Event2(shown)
        }
    }

    fun setQuizStart(quizStart: Boolean) {
        this.quizStart.value = Event2(quizStart)
    }

    fun setGoalTitle(title: String) {
        _goalTitle.value = title
    }

    /** Whether a poll card is on screen in the live polling panel (the panel reports it). */
    val pollShowing: MutableLiveData<Boolean> = MutableLiveData()
    /** Whether a poll question is running, from its card showing until the poll is hidden. */
    val pollInProgress: MutableLiveData<Boolean> = MutableLiveData()
    /** One-shot: the polling panel's cards changed size or visibility. */
    val pollLayoutChanged: MutableLiveData<Event2<Boolean>> = MutableLiveData()
    /** One-shot: a poll question or its result finished appearing in the panel. */
    val pollShown: MutableLiveData<Event2<Boolean>> = MutableLiveData()

    /** The live class's promotion switch as the polling panel passes it on (null: not sent). */
    val pollViewVisible: MutableLiveData<Boolean?> = MutableLiveData()
    /** One-shot: the polling panel opens (true) or closes its leaderboard. */
    val pollViewExpanded: MutableLiveData<Event2<Boolean>> = MutableLiveData()

    fun setPollShowing(showing: Boolean) {
        pollShowing.value = showing
    }

    fun setPollInProgress(inProgress: Boolean) {
        pollInProgress.value = inProgress
    }

    fun onPollLayoutChanged() {
        pollLayoutChanged.value = Event2(true)
    }

    fun onPollShown() {
        pollShown.value = Event2(true)
    }

    /** Whether the course video screen shows its player controls (true) or hides them. */
    val videoStateEvent: MutableLiveData<Boolean?> = MutableLiveData()

    /** Play (true) or pause (false) requests for the course video player from the panels beside it. */
    val playStateEvent: MutableLiveData<Boolean?> = MutableLiveData()

    /** Full-screen on (true) or off requests for the course video player. */
    val fullScreenEvent: MutableLiveData<Boolean?> = MutableLiveData()

    /** Resume requests (true) for the paused course video player. */
    val resumeFlag: MutableLiveData<Boolean?> = MutableLiveData()

    /** The stop requests that requestStop posts, for the course video screen. */
    val stopFlag: LiveData<Event2<Boolean>>
        get() = stopRequested

    /** The saved (bookmarked) state of the class in view, for the course video actions row. */
    val bookmarkEvent: MutableLiveData<Boolean> = MutableLiveData()

    /** One-shot count for the course video screen's badge (shown while the class is bookmarked). */
    val counterEvent: MutableLiveData<Event2<Long>> = MutableLiveData()

    /** The educator id of the class's instructor that the student asks to follow. */
    val instructorEvent: MutableLiveData<String?> = MutableLiveData()
}

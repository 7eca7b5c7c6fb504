/*
 * Drives a live-class polling screen: questions arrive from a repository listener, a timestamp
 * lookup or the screen, and are routed by their type string to one LiveData stream per question
 * kind, and a shown question with a duration starts a millisecond countdown. When that countdown
 * reaches its end, the view model asks the repository for the question's summary, scores the
 * options or numeric answer against it, posts a result status and optional leaderboard, and after
 * a repository-supplied delay posts the signal that reveals the result. Option clicks rewrite the
 * current question's option list, and submitAnswer saves the choice through the repository.
 * currentQuestion, submitted, alreadySubmitted, questionLocked and pollActive are shared by these
 * paths, so parentId, parentType and lessonId must be set before loadEntity, which chooses between
 * listening live and fetching the entity once. Funnel analytics are enriched and posted only while
 * pollActive is true.
 */
package app.prinovex.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import app.core.Callback
import app.core.ValueCallback2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.reflect.TypeToken
import com.jaltetia.liveclasspolling.services.worker.SyncLivePollingSubmittedAnswersWorker
import com.dornerio.tbapp.analytics.analytics_events.attributes.PrinoVexFailureAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.PrinoVexFunnelAttributes
import com.dornerio.tbapp.base.utils.WorkEnqueuer
import com.dornerio.tbapp.models.course.CourseModuleResponse
import com.dornerio.tbapp.models.liveClassPolling.MissedQuestionRequest
import com.dornerio.tbapp.models.liveClassPolling.OngoingQuestion
import com.dornerio.tbapp.models.liveClassPolling.Option
import com.dornerio.tbapp.models.liveClassPolling.Que
import com.dornerio.tbapp.models.liveClassPolling.errors.APIError
import com.dornerio.tbapp.models.liveClassPolling.errors.FirebaseListenerError
import com.dornerio.tbapp.models.liveClassPolling.leaderboard.LB
import com.dornerio.tbapp.models.liveClassPolling.request.SubmittedAnswer
import com.dornerio.tbapp.models.liveClassPolling.summary.PrinoVexSummary
import com.dornerio.tbapp.models.masterclassmodule.promotion.MasterclassPromotion
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.LivePollingRepo
import com.dornerio.tbapp.resource_module.R
import app.prefs.AppPrefs
import app.ui3.Event
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import json.GsonHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.prinovex.model.LeaderBoardDataHolder
import app.prinovex.model.MCQDataHolder
import app.prinovex.model.NumericPrinoVexDataHolder
import app.prinovex.model.PrinoVexResultStatus
import com.dornerio.tbapp.base.utils.ThemeUtils
import java.util.concurrent.TimeUnit

/**
 * Every observable stream is handed out as the MutableLiveData itself through a getter, so
 * observers can also write to it. The Application is kept for WorkManager enqueueing and for
 * network lookups in funnel events.
 */
class LivePollingViewModel(
    private val context: Application,
    private val questionsRepo: LivePollingRepo,
) : AndroidViewModel(context) {
    /**
     * Set true by submitAnswer before its coroutine even checks for a question. onMcqSummary and
     * onMamcqSummary read it to choose between the right/wrong and skip statuses, then reset it to
     * false; onNumericalSummary neither reads nor resets it.
     */
    private var submitted = false
    /**
     * While true, showQuestion drops every question it is given, including pending ones and
     * timestamp lookups, but processQuestion still sets currentQuestion. stopCountdown sets it
     * back to false.
     */
    private var questionLocked = false
    /**
     * Only consulted in the leaderboard callback: while true, an update with show set starts no
     * wait, but an update with show unset still does.
     */
    private var manualPolling = false
    /**
     * The question that clicks, submits, time-up and the countdown's summary fetch act on.
     * showQuestion and processQuestion set it and onTimeUp clears it; after that, submitAnswer
     * returns without saving and option clicks post a null holder.
     */
    private var currentQuestion: Que? = null
    /**
     * Holds the latest question that arrived during the go-live phase, replacing any earlier one,
     * until showPendingQuestion passes it to showQuestion; it is not cleared afterwards.
     */
    private var pendingQuestion: Que? = null
    /**
     * Scored options from the last single-answer summary. scheduleResult posts them when the
     * result delay ends, and the summary path posts them again when it gets no options to score.
     */
    private var mcqOptions: List<Option>? = null
    /**
     * Read when a question arrives: true sends the question to pendingQuestion and the ongoing
     * banner instead of showing it. Changing the flag later does not move questions already
     * handled.
     */
    private var userInGoLivePhase = false
    /**
     * Multi-answer counterpart of mcqOptions, written by onMamcqSummary and posted by
     * scheduleResult.
     */
    private var mamcqOptions: List<Option>? = null
    /**
     * Null until loadEntity runs. observeLeaderboard and scheduleSyncWork do nothing while it is
     * null, and funnel events fall back to "NA".
     */
    private var entityId: String? = null
    /**
     * Updated by loadEntity only when its flag is non-null, so a null flag keeps the previous
     * mode. It chooses live listening over a one-off fetch, gates every funnel event, is passed to
     * the repository when options are rebuilt, and is written as "live" or "recorded" in failure
     * attributes.
     */
    private var pollActive = false
    /**
     * Only its class titles are read, into failure attributes; they are null until setCourseModule
     * runs, which the non-live loadEntity path does.
     */
    private var courseModule: CourseModuleResponse? = null
    /**
     * Once true, option clicks only raise a toast. showQuestion resets it for numerical,
     * single-answer and multi-answer questions but not for "prinoVex" ones, and submitAnswer sets
     * it after a successful save of any type but "prinoVex".
     */
    private var alreadySubmitted = false
    /**
     * Kept from the latest submitAnswer call and passed on to the repository save.
     */
    private var submittedAnswer: SubmittedAnswer? = null
    private var tag = "LivePollingViewModel"
    /**
     * One stream per question kind. showQuestion posts to the stream matching the case-insensitive
     * type, after the countdown has been started.
     */
    private val numericalQuestion = MutableLiveData<Event<Que>>()
    private val mcqQuestion = MutableLiveData<Event<Que>>()
    private val mamcqQuestion = MutableLiveData<Event<Que>>()
    /**
     * Carries both the live selection from onSingleOptionClicked, which holds options only, and
     * the scored result from onMcqSummary. fetchEntityQuestionSummary peeks its last content to
     * reuse the options the user saw. It is declared nullable but only assigned here, so the safe
     * calls on it always reach this instance.
     */
    private var singleResult: MutableLiveData<Event<MCQDataHolder?>>? = MutableLiveData()
    /**
     * Multi-answer counterpart of singleResult, fed by onMultiOptionClicked and onMamcqSummary.
     */
    private var multiResult: MutableLiveData<Event<MCQDataHolder?>>? = MutableLiveData()
    /**
     * Receives a "prinoVex" question only after its first two options pass the yes/no check in
     * showQuestion.
     */
    private val prinoVexQuestion = MutableLiveData<Event<Que>>()
    /**
     * Carries whether a live question is waiting while the user is in the go-live phase, together
     * with that question when there is one.
     */
    private val ongoingQuestion = MutableLiveData<Event<OngoingQuestion>>()

    /**
     * Set true on the main thread when scheduleResult's delay ends for a known type, and
     * pollHiddenEvent maps each value to an event. Nothing in this class sets it false.
     */
    private val questionActive = MutableLiveData<Boolean>()

    /**
     * Seeds the banner as not ongoing so observers get a value before any question arrives.
     * Initializers run in declaration order, so this block must stay below ongoingQuestion, and
     * setting .value requires the view model to be built on the main thread.
     */
    init {
        ongoingQuestion.value = Event(OngoingQuestion(false))
    }

    /**
     * Catches failures that escape loadEntity's fetch coroutine and shows them as an exception
     * event. The lambda reads exceptionEvent only when it runs, after all fields are initialized,
     * so its position above that field does not matter.
     */
    private val entityExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        exceptionEvent.postValue(Event(throwable))
    }
    /**
     * Receives only the throwables that the summary coroutine's own catch of Exception lets
     * through, and posts them the same way.
     */
    private val summaryExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        exceptionEvent.postValue(Event(throwable))
    }
    /**
     * Database loading failures are only recorded to Crashlytics, and observers see nothing.
     */
    private val dbExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
    /**
     * Failures inside the submit coroutine end here and are only recorded. Unlike failures thrown
     * while launching, they send no error funnel event.
     */
    private val submitExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /**
     * Posted by the entity and summary handlers, by the synchronous loadEntity catch and by
     * missed-question errors.
     */
    private val exceptionEvent = MutableLiveData<Event<Throwable>>()
    /**
     * Posted with true once the entity is ready in either loadEntity path; pollActiveEvent is
     * derived from each posting.
     */
    private val entityLoaded = MutableLiveData<Event<Boolean>>()
    /**
     * Holds string resource ids: the already-submitted notice from option clicks and the
     * saved-answer notice from submitAnswer.
     */
    private val toastMessage = MutableLiveData<Event<Int>>()
    /**
     * Posted true at the start of onNumericalSummary; no code here posts false.
     */
    private val submitLoading = MutableLiveData<Event<Boolean>>()
    /**
     * onNumericalSummary splits numeric results three ways: answer inside the range, answer
     * outside it, or no answer recorded.
     */
    private val correctResult = MutableLiveData<Event<NumericPrinoVexDataHolder>>()
    private val wrongResult = MutableLiveData<Event<NumericPrinoVexDataHolder>>()
    private val skippedResult = MutableLiveData<Event<NumericPrinoVexDataHolder>>()
    /**
     * Posted when the summary fetch starts and again after every save attempt that returns.
     */
    private val submitDone = MutableLiveData<Event<Boolean>>()
    /**
     * Posted after every save attempt that returns, whether or not the repository reports success.
     */
    private val submitCompleted = MutableLiveData<Event<Boolean>>()
    private val timerRunning = MutableLiveData<Boolean>()
    /**
     * Share of votes in the "1" entry of a yes/no summary, truncated to a whole percent;
     * wrongPercent holds the share of the "2" entry.
     */
    private val correctPercent = MutableLiveData<Int>()
    /**
     * Posted before the percentages when a yes/no summary has votes.
     */
    private val showResults = MutableLiveData<Event<Boolean>>()
    private val wrongPercent = MutableLiveData<Int>()
    /**
     * Holds the result-delay timers. Every timer clears the whole disposable when it fires, and so
     * does an empty yes/no summary.
     */
    private val summaryDisposable = CompositeDisposable()
    /**
     * Holds at most one leaderboard wait, because startTimer clears it before adding.
     */
    private val autoPollDisposable = CompositeDisposable()
    /**
     * Holds running countdown subscriptions; cleared at countdown end, by stopCountdown and in
     * onCleared.
     */
    private val countdownDisposable = CompositeDisposable()
    private val resultDisposable = CompositeDisposable()
    /**
     * Carries scored option lists when the result delay ends, or the previous scored list when a
     * summary gave no options.
     */
    private val mcqOptionsLive = MutableLiveData<Event<List<Option>?>>()
    private val mamcqOptionsLive = MutableLiveData<Event<List<Option>?>>()
    /**
     * Signals to reveal numeric and yes/no results. scheduleResult posts them after the delay, and
     * an empty yes/no summary posts its signal at once.
     */
    private val showNumericalResult = MutableLiveData<Event<Boolean>>()
    private val showPrinoVexResult = MutableLiveData<Event<Boolean>>()
    private val resultStat = MutableLiveData<PrinoVexResultStatus>()
    /**
     * Holds a string resource id; submitTextAnswer sets it for empty input.
     */
    private val validationMessage = MutableLiveData<Int>()
    /**
     * Funnel streams keyed by stage in dispatchFunnelEvent. Every unlisted stage, such as the
     * submit success and error stages, lands in otherFunnelEvent.
     */
    private val videoButtonClickEvent = MutableLiveData<Event<PrinoVexFunnelAttributes>>()
    private val autoPollingEvent = MutableLiveData<Event<PrinoVexFunnelAttributes>>()
    private val firebaseTriggeredEvent = MutableLiveData<Event<PrinoVexFunnelAttributes>>()
    private val questionApiEvent = MutableLiveData<Event<PrinoVexFunnelAttributes>>()
    private val pollRenderedEvent = MutableLiveData<Event<PrinoVexFunnelAttributes>>()
    private val submitCalledEvent = MutableLiveData<Event<PrinoVexFunnelAttributes>>()
    private val summaryCalledEvent = MutableLiveData<Event<PrinoVexFunnelAttributes>>()
    private val otherFunnelEvent = MutableLiveData<Event<PrinoVexFunnelAttributes>>()
    /**
     * Failure analytics built by createFailureAttributes from listener errors, summary exceptions
     * and the loadEntity catch.
     */
    private val failureEvent = MutableLiveData<Event<PrinoVexFailureAttributes>>()
    /**
     * Read at call time by repository calls and by the sync work input, so set these before
     * loadEntity and before any question is scored.
     */
    var parentId = ""
    var parentType = ""
    var lessonId = ""
    /**
     * Carries the promotion's showPromo flag, or null when the repository reports no promotion.
     */
    private var showPromo = MutableLiveData<Boolean?>()
    private val submitEnabled = MutableLiveData(false)
    /**
     * Posts the leaderboard flag after the wait set by the latest leaderboard update.
     */
    private val leaderboardEvent = MutableLiveData<Event<Boolean>>()
    private val cleanupDisposable = CompositeDisposable()
    /**
     * Time-up streams; onTimeUp picks one by the exact question type.
     */
    private val mcqTimeUp = MutableLiveData<Event<Boolean>>()
    private val mamcqTimeUp = MutableLiveData<Event<Boolean>>()
    private val numericalTimeUp = MutableLiveData<Event<Boolean>>()
    private val prinoVexTimeUp = MutableLiveData<Event<Boolean>>()
    /**
     * Posted true when a countdown reaches its end; nothing here posts false.
     */
    private val timerFinished = MutableLiveData<Boolean>()

    /** Remaining seconds paired with the elapsed milliseconds. */
    private val countdownTick = MutableLiveData<Pair<Long, Int>>()
    /**
     * Total countdown length in milliseconds, posted once per startCountdown.
     */
    private val countdownMillis = MutableLiveData<Long>()
    /**
     * Missed-question fetch state: Loading first, then Success with the response data, or Error.
     */
    private val missedQuestionResult =
        MutableLiveData<Event<RequestResult<Any>>>()

    @Suppress("Detekt")
    private fun postPromoVisibility(masterclassPromotion: MasterclassPromotion?) {
        showPromo.postValue(masterclassPromotion?.showPromo)
    }

    /**
     * Picks the time-up stream from the question type. The plain and "prinoVex" prefixed types
     * share a stream, except the bare "prinoVex" yes/no type, which has its own. An unknown or
     * null type posts nothing, but the question is still cleared.
     */
    private fun onTimeUp() {
        // Snapshot taken once. The matches below are exact and case-sensitive, unlike
        // showQuestion, so a question shown as "MCQ" gets no time-up event here.
        val question = currentQuestion
        if (question?.type == "mcq" || question?.type == "prinoVexMcq") {
            mcqTimeUp.postValue(Event(true))
        } else if (question?.type == "mamcq" || question?.type == "prinoVexMamcq") {
            mamcqTimeUp.postValue(Event(true))
        } else if (question?.type == "numerical" || question?.type == "prinoVexNumerical") {
            numericalTimeUp.postValue(Event(true))
        } else if (question?.type == "prinoVex") {
            prinoVexTimeUp.postValue(Event(true))
        }
        // Clearing after time-up makes later submits return without saving and later option clicks
        // post a null holder. In the countdown this must follow onTimerFinished, which still needs
        // the question.
        clearCurrentQuestion()
    }

    /**
     * Fetches the finished question's summary, scores it by its qType, then schedules the result
     * reveal. It runs on viewModelScope, so the main-thread .value write in the catch is allowed.
     * The question used is the one captured at countdown end, not whatever is current later.
     */
    private fun fetchEntityQuestionSummary(questionId: String, question: Que) {
        viewModelScope.launch(summaryExceptionHandler) {
            try {
                // Posted before the network call, so the screen can leave the answering state even
                // if the fetch fails.
                submitDone.postValue(Event(true))
                // Funnel attributes produced inside the repository call are routed back through
                // setFunnelDispatch, so they are dropped while pollActive is false.
                val summary = questionsRepo.getEntityQuestionSummary(
                    questionId, parentId, parentType, lessonId, entityId, question
                ) { data -> setFunnelDispatch(data) }
                // Branches on the summary's type, not the question's, with exact matches. A null
                // summary or an unknown type posts nothing and schedules nothing.
                if (summary?.qType == "mcq" || summary?.qType == "prinoVexMcq") {
                    // Options already shown to the user take precedence over saved ones
                    val options = singleResult?.value?.peekContent()?.options
                        ?.takeIf { it === question.en?.options }
                        ?: summary?.let { questionsRepo.getOptionsWithMo(questionId, it, getPollActive()) }
                    // With no options to score, the previous scored list is posted again and no
                    // reveal is scheduled.
                    if (options != null) {
                        onMcqSummary(summary, options)
                        // Scheduled only after onMcqSummary has stored mcqOptions, which the
                        // reveal posts.
                        summary?.qType?.let { scheduleResult(it) }
                    } else {
                        mcqOptionsLive.postValue(Event(getMcqOptions()))
                    }
                } else if (summary?.qType == "mamcq" || summary?.qType == "prinoVexMamcq") {
                    // Same identity rule as the single-answer branch, using multiResult and
                    // getOptionsWithMamo.
                    val options = multiResult?.value?.peekContent()?.options
                        ?.takeIf { it === question.en?.options }
                        ?: summary?.let { questionsRepo.getOptionsWithMamo(questionId, it, getPollActive()) }
                    if (options != null) {
                        onMamcqSummary(summary, options)
                        summary?.qType?.let { scheduleResult(it) }
                    } else {
                        mamcqOptionsLive.postValue(Event(getMamcqOptions()))
                    }
                } else if (summary?.qType == "numerical" || summary?.qType == "prinoVexNumerical") {
                    // Numeric summaries need no options; the reveal is scheduled right after the
                    // three-way result is posted.
                    onNumericalSummary(summary)
                    summary?.qType?.let { scheduleResult(it) }
                } else if (summary?.qType == "prinoVex") {
                    onPrinoVexSummary(summary)
                }
            } catch (e: Exception) {
                setFunnelDispatch(
                    PrinoVexFunnelAttributes(
                        videoId = getEntityId() ?: "NA",
                        questionId = questionId ?: "NA",
                        questionType = question.type ?: "NA",
                        stage = "poll_summary_api_error",
                        errorMessage = e.message ?: "NA"
                    )
                )
                // The question id fills the attempted slot and the total slot stays empty.
                failureEvent.value =
                    Event(
                        createFailureAttributes(
                            getEntityId() ?: "", e.message,
                            "prinovex summary api exception", questionId, "", getPollActive()
                        )
                    )
            }
        }
    }

    /**
     * Maps listener errors to failure events. Both error classes carry their own qid, and an
     * APIError also passes its type into the total slot. Any other error value is dropped.
     */
    private fun onQuestionListenerError(entityId: String, error: Any) {
        when (error) {
            is APIError -> failureEvent.value = Event(
                createFailureAttributes(
                    entityId,
                    error.errorMsg,
                    "prinovex broke in live state",
                    error.qid,
                    error.type,
                    pollActive
                )
            )

            is FirebaseListenerError -> failureEvent.value = Event(
                createFailureAttributes(
                    entityId,
                    error.errorMsg,
                    "Firebase onCancelled triggered",
                    error.qid,
                    "",
                    pollActive
                )
            )
        }
    }

    /**
     * Ticks once per millisecond on RxJava's computation scheduler and is observed on the main
     * thread. For 30 seconds, totalMillis is 30000, ticks run 0 through 29999, and the end is
     * handled at tick 29000. Adding a countdown does not stop one already held, and whichever
     * reaches its end first clears both.
     */
    private fun startCountdown(seconds: Int) {
        // The multiply happens in Int before widening, so durations above 2147483 seconds wrap.
        val totalMillis = (seconds * 1000).toLong()
        countdownMillis.postValue(totalMillis)
        // take limits the stream to totalMillis ticks. With 0 seconds no tick arrives, so neither
        // the end handling nor any remaining-time pair happens.
        countdownDisposable.add(
            Observable.interval(
                0,
                1,
                TimeUnit.MILLISECONDS
            ).take(totalMillis)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { currentTick: Long ->
                    val elapsed = currentTick.toInt()
                    val oneSecond = 1000L
                    // The end fires one second before the last tick; for a 1-second question it
                    // fires at tick 0, at once.
                    if (currentTick == totalMillis - oneSecond) {
                        // Clearing disposes this subscription, yet the current tick still finishes
                        // and posts its remaining pair below, 1 in the 30-second example.
                        countdownDisposable.clear()
                        timerFinished.postValue(true)
                        // Must run before onTimeUp, which clears the currentQuestion that
                        // onTimerFinished reads.
                        onTimerFinished()
                        onTimeUp()
                    }
                    // Integer division: for 30000, tick 0 gives 30 and tick 1 gives 29.
                    val remainingSeconds = (totalMillis - currentTick) / oneSecond
                    countdownTick.postValue(Pair(remainingSeconds, elapsed))
                })
    }

    /**
     * A question without an id gets no summary, so no scoring or reveal follows its time-up.
     */
    private fun onTimerFinished() {
        val question = currentQuestion
        if (question != null) {
            question.id?.let { fetchEntityQuestionSummary(it, question) }
        }
    }

    /**
     * Clearing first means only the newest leaderboard update's wait counts: a second update
     * within the first wait replaces it. After waitSeconds the flag is written with .value on the
     * main thread.
     */
    private fun startTimer(waitSeconds: Int, show: Boolean) {
        autoPollDisposable.clear()
        autoPollDisposable.add(
            Observable.timer(waitSeconds.toLong(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { leaderboardEvent.value = Event(show) })
    }

    /**
     * Ignores null, and ignores everything while questionLocked is set. Type matching here is
     * case-insensitive, while time-up, summary and reveal use exact matches. A null duration shows
     * the question without a countdown, so no time-up or automatic summary follows.
     */
    private fun showQuestion(q: Que?) {
        if (!questionLocked && q != null) {
            // Set before the type check, so even a question of unknown type becomes current and
            // receives clicks and submits.
            currentQuestion = q
            if (q.type.equals("numerical", ignoreCase = true) ||
                q.type.equals("prinoVexNumerical", ignoreCase = true)
            ) {
                q.duration?.let { startCountdown(it.toInt()) }
                numericalQuestion.postValue(Event(q))
                // A new numeric question reopens answering after an earlier submission.
                alreadySubmitted = false
            } else if (q.type.equals("mcq", ignoreCase = true) ||
                q.type.equals("prinoVexMcq", ignoreCase = true)
            ) {
                q.duration?.let { startCountdown(it.toInt()) }
                mcqQuestion.postValue(Event(q))
                alreadySubmitted = false
            } else if (q.type.equals("mamcq", ignoreCase = true) ||
                q.type.equals("prinoVexMamcq", ignoreCase = true)
            ) {
                q.duration?.let { startCountdown(it.toInt()) }
                alreadySubmitted = false
                mamcqQuestion.postValue(Event(q))
            } else if (q.type.equals("prinoVex", ignoreCase = true)) {
                // A "prinoVex" question is shown only when its first two options are "yes" then
                // "no", ignoring case. Any other live poll is dropped without a log entry.
                if (q.en?.options?.get(0)?.value?.equals(
                        "yes",
                        ignoreCase = true
                    ) == true && q.en?.options?.get(1)?.value?.equals(
                        "no", ignoreCase = true
                    ) == true
                ) {
                    q.duration?.let { startCountdown(it.toInt()) }
                    prinoVexQuestion.postValue(Event(q))
                }
            } else {
                // Only a log line: no stream is posted, but currentQuestion already points at this
                // question.
                FirebaseCrashlytics.getInstance()
                    .log("showQuestion: Question Type not matching " + q.type)
            }
        }
    }

    /**
     * When a question is received from firebase and user is live phase
     * show that question as ongoing question until user goes in vod phase
     * @param q question received from firebase
     */
    private fun showQuestionWhenLive(q: Que?) {
        val inGoLivePhase = userInGoLivePhase
        if (q != null) {
            if (inGoLivePhase) {
                // The banner's question replaces any earlier pending one. It is not made current,
                // so no countdown starts until showPendingQuestion.
                pendingQuestion = q
                // Dispatching to Main lets .value be set when the listener calls back on another
                // thread. The scope is standalone, so onCleared does not cancel it.
                CoroutineScope(Dispatchers.Main).launch {
                    ongoingQuestion.value = Event(OngoingQuestion(true, q))
                }
            } else {
                // Outside the go-live phase the question goes straight to showQuestion and its
                // lock check.
                showQuestion(q)
            }
        }
    }

    /**
     * The repository value is used with TimeUnit.SECONDS, so 5 means a five-second wait after
     * scoring. Each branch clears the whole summaryDisposable, which also cancels any other reveal
     * still waiting.
     */
    private fun scheduleResult(type: String) {
        val delaySeconds = questionsRepo.getAnalysisTimeMillis()
        summaryDisposable.add(
            Observable.timer(delaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Exact type matches; an unknown type only clears the disposable and reveals
                    // nothing.
                    when (type) {
                        "prinoVexMcq", "mcq" -> {
                            // Posts the list onMcqSummary stored, so the reveal shows the scored
                            // options.
                            mcqOptionsLive.postValue(Event(mcqOptions))
                            // Runs on the main thread through observeOn, so .value is allowed;
                            // pollHiddenEvent follows this value.
                            questionActive.value = true
                            summaryDisposable.clear()
                        }

                        "prinoVexNumerical", "numerical" -> {
                            showNumericalResult.postValue(Event(true))
                            questionActive.value = true
                            summaryDisposable.clear()
                        }

                        "mamcq", "prinoVexMamcq" -> {
                            mamcqOptionsLive.postValue(Event(mamcqOptions))
                            questionActive.value = true
                            summaryDisposable.clear()
                        }

                        "prinoVex" -> {
                            showPrinoVexResult.postValue(Event(true))
                            questionActive.value = true
                            summaryDisposable.clear()
                        }

                        else -> summaryDisposable.clear()
                    }
                })
    }

    /**
     * Adds device and session context by mutating the passed attributes, then posts them to the
     * stream for their stage.
     */
    private fun dispatchFunnelEvent(attributes: PrinoVexFunnelAttributes) {
        // Theme mode 0 maps to "light", 1 to "dark", and anything else to an empty string.
        attributes.theme = when (AppPrefs.getThemeMode()) {
            0 -> "light"; 1 -> "dark"; else -> ""
        }
        attributes.networkType =
            NetworkUtils.getConnectionName(context)
        attributes.network =
            NetworkUtils.getNetworkTypeName(context)
        attributes.isVPN = NetworkUtils.isVpnActive(context)
        attributes.isUserInGoLivePhase = userInGoLivePhase
        // The manual flag comes from the repository's own poll state, not from this view model's
        // pollActive, which is already true whenever this method runs.
        attributes.isPollManual = questionsRepo.isPollActive()
        attributes.pollingMethod = questionsRepo.getPollingMethod()
        // Exact stage match; every other stage, for example "poll_summary_api_error", goes to
        // otherFunnelEvent.
        when (attributes.stage) {
            "poll_submit_api_called" -> submitCalledEvent.postValue(Event(attributes))
            "poll_ui_rendered" -> pollRenderedEvent.postValue(Event(attributes))
            "live_class_auto_polling_api_called" -> autoPollingEvent.postValue(Event(attributes))
            "poll_summary_api_called" -> summaryCalledEvent.postValue(Event(attributes))
            "video_player_poll_button_clicked" -> videoButtonClickEvent.postValue(Event(attributes))
            "poll_firebase_triggered" -> firebaseTriggeredEvent.postValue(Event(attributes))
            "question_api_called" -> questionApiEvent.postValue(Event(attributes))
            else -> otherFunnelEvent.postValue(Event(attributes))
        }
    }

    /**
     * Live-mode setup, done only when an entity id is set. The repository question listener feeds
     * showQuestionWhenLive, promotions feed showPromo, and funnel values pass through
     * setFunnelDispatch. A second listener watches leaderboard updates.
     */
    private fun observeLeaderboard() {
        val s = entityId
        if (s != null) {
            questionsRepo.startPrinoVex(
                s, parentId.orEmpty(), parentType.orEmpty(), lessonId.orEmpty(),
                object : Callback<Que> {
                    override fun onError(errorMsg: Any) {
                        super.onError(errorMsg)
                        // Runs after the interface's default handling and turns the error into a
                        // failure event for this entity.
                        onQuestionListenerError(s, errorMsg)
                    }

                    override fun onSuccess(value: Que) {
                        showQuestionWhenLive(value)
                    }
                },
                { promotion: MasterclassPromotion? -> postPromoVisibility(promotion) },
                object : ValueCallback2<PrinoVexFunnelAttributes> {
                    override fun onValue(value: PrinoVexFunnelAttributes) {
                        setFunnelDispatch(value)
                    }
                }
            )
            questionsRepo.observeLeaderboard(s, object : Callback<LB> {
                override fun onSuccess(value: LB) {
                    val data = value
                    // With show set, the wait starts only when polling is not manual; without it,
                    // the wait always starts. For wt 5 and show false, leaderboardEvent gets false
                    // after five seconds.
                    if (data.show) {
                        if (!manualPolling) {
                            startTimer(data.wt, data.show)
                        }
                    } else if (!data.show) {
                        startTimer(data.wt, data.show)
                    }
                }
            })
        }
    }

    /**
     * Passes the event name first, then message, entity id, class titles, attempted, total and the
     * "live" or "recorded" label, in that order. A null message becomes the text "null", since
     * toString on a null reference returns that.
     */
    private fun createFailureAttributes(
        eid: String?,
        message: String?,
        event: String?,
        attempted: String?,
        total: String?,
        live: Boolean
    ): PrinoVexFailureAttributes {
        return PrinoVexFailureAttributes(
            event.orEmpty(),
            message.toString(),
            eid.orEmpty(),
            courseModule?.data?.basicClassInfo?.titles,
            attempted.orEmpty(),
            total.orEmpty(),
            if (live) "live" else "recorded"
        )
    }

    private fun clearCurrentQuestion() {
        currentQuestion = null
    }

    /**
     * Scores a yes/no summary from its stats object. With votes, it posts showResults and the two
     * percentages, then schedules the reveal; with an empty object it reveals at once and cancels
     * waiting reveals. A null summary or stats posts nothing, and stats that are not a JSON object
     * make asJsonObject throw.
     */
    private fun onPrinoVexSummary(summary: PrinoVexSummary?) {
        if (summary != null) {
            val stats = summary.stats
            if (stats != null) {
                val statsObject = stats.asJsonObject
                if (statsObject != null) {
                    if (statsObject.size() > 0) {
                        val type = object : TypeToken<Map<String, Long>>() {}.type
                        // The whole object, not only the two keys below, is read into the map, so
                        // every value must parse as a number.
                        val votes: Map<String, Long> = GsonHolder.gson.fromJson(summary.stats, type)
                        val yesVotes = votes["1"] ?: 0L
                        val noVotes = votes["2"] ?: 0L
                        // For counts 3 and 1 the total is 4, giving 75 and 25. If neither key is
                        // present the total is 0, both shares are NaN, and toInt turns NaN into 0.
                        val totalVotes = (yesVotes + noVotes).toFloat()
                        val yesPercent = yesVotes / totalVotes * 100
                        val noPercent = noVotes / totalVotes * 100
                        showResults.postValue(Event(true))
                        // Fractions are truncated: 2 of 3 gives 66.66 and posts 66.
                        correctPercent.postValue(yesPercent.toInt())
                        wrongPercent.postValue(noPercent.toInt())
                        scheduleResult(summary.qType)
                    } else {
                        showPrinoVexResult.postValue(Event(true))
                        summaryDisposable.clear()
                    }
                }
            }
        }
    }

    /**
     * Scores a multi-answer summary. Each option is marked against maco and its share of attempts
     * is filled in, and the status depends on how many correct options were checked and whether
     * the user submitted. The scored list goes to mamcqOptions for the reveal and, with the status
     * and leaderboard, to multiResult.
     */
    private fun onMamcqSummary(summary: PrinoVexSummary?, options: List<Option>) {
        val studentsDetail = summary?.studentsDetail
        // Maps each prompt to its answer count as text; the correct and incorrect totals in the
        // same object are read separately below.
        val answerCounts: Map<String, String>? = if (summary != null && summary.stats != null) {
            val type = object : TypeToken<Map<String, String>>() {}.type
            GsonHolder.gson.fromJson(summary.stats, type)
        } else {
            null
        }
        var totalAttempts = 0
        var correctPercentage = 0.0
        val statsObject = summary?.stats?.asJsonObject
        if (statsObject != null) {
            val incorrect = if (statsObject.has("incorrect")) statsObject.get("incorrect").asDouble else 0.0
            val correct = if (statsObject.has("correct")) statsObject.get("correct").asDouble else 0.0
            // For 3 correct and 1 incorrect, totalAttempts is 4 and the percentage is 75.0. With
            // no attempts, 0 divided by 0 gives NaN, which is replaced by 0.0.
            totalAttempts = (incorrect + correct).toInt()
            correctPercentage = correct / totalAttempts * 100
            if (correctPercentage.isNaN()) {
                correctPercentage = 0.0
            }
        }
        val updatedOptions = options.toMutableList()
        var correctCount = 0
        // Checked correct options add one and checked wrong ones subtract one: with maco [1, 3],
        // checking 1 and 3 gives 2, a full match, while checking 1 and 2 gives 0. When maco is
        // present, prompts must parse as integers or toInt throws; a null maco marks every option
        // null.
        updatedOptions.forEachIndexed { index, option ->
            val isCorrect: Boolean?
            if (summary?.maco?.contains(option.prompt!!.toInt()) == true) {
                if (option.isChecked) {
                    correctCount++
                }
                isCorrect = true
            } else {
                val isWrongOption = summary?.maco?.contains(option.prompt!!.toInt()) == false
                if (isWrongOption && option.isChecked) {
                    correctCount--
                    isCorrect = false
                } else {
                    isCorrect = null
                }
            }
            // An option chosen in 2 of 4 attempts gets 50.0.
            val percentage = (answerCounts?.get(option.prompt)?.toDouble() ?: 0.0) / totalAttempts * 100
            // The copy clears the user's marks, so the result shows only correctness and shares.
            updatedOptions[index] = option.copy(
                isChecked = false,
                isDisabled = false,
                isCorrectOption = isCorrect,
                numOfUsersAttended = if (percentage.isNaN()) 0.0 else percentage
            )
        }
        val maco = summary?.maco
        val stat: PrinoVexResultStatus
        val leaderboard: LeaderBoardDataHolder?
        if (maco != null && correctCount == maco.size) {
            if (submitted) {
                stat = PrinoVexResultStatus(
                    R.string.live_poll_result_stat_right,
                    questionsRepo.getStudentName(),
                    R.drawable.ic_tick_svg,
                    summary?.maco!!,
                    correctPercentage.toString()
                )
                leaderboard = if (summary.showLeaderBoard) {
                    LeaderBoardDataHolder(
                        summary.showMyInfoInLeaderBoard,
                        summary.ranker,
                        questionsRepo.getStudentName(),
                        rank = summary.studentsDetail?.firstOrNull()?.rank.toString(),
                        isCorrectAnswer = true,
                        timeTaken = summary.studentsDetail?.firstOrNull()?.tt,
                        userImage = questionsRepo.getCurrentStudent().image
                    )
                } else {
                    null
                }
            } else {
                stat = PrinoVexResultStatus(
                    R.string.live_poll_result_stat_skip,
                    questionsRepo.getStudentName(),
                    R.drawable.ic_smile,
                    correctUsersPercentage = correctPercentage.toString()
                )
                leaderboard = if (summary != null && summary.showLeaderBoard) {
                    LeaderBoardDataHolder(
                        ranker = summary.ranker,
                        name = questionsRepo.getStudentName(),
                        rank = "--",
                        timeTaken = "Skipped",
                        userImage = questionsRepo.getCurrentStudent().image
                    )
                } else {
                    null
                }
            }
        } else if (studentsDetail != null || correctCount != 0) {
            stat = PrinoVexResultStatus(
                R.string.live_poll_result_stat_wrong,
                questionsRepo.getStudentName(),
                R.drawable.ic_noun_wrong,
                summary?.maco!!,
                correctPercentage.toString()
            )
            leaderboard = if (summary.showLeaderBoard) {
                LeaderBoardDataHolder(
                    ranker = summary.ranker,
                    name = questionsRepo.getStudentName(),
                    icon = R.drawable.ic_noun_wrong,
                    rank = "--",
                    isCorrectAnswer = false,
                    userImage = questionsRepo.getCurrentStudent().image
                )
            } else {
                null
            }
        } else {
            stat = PrinoVexResultStatus(
                R.string.live_poll_result_stat_skip,
                questionsRepo.getStudentName(),
                R.drawable.ic_smile,
                correctUsersPercentage = correctPercentage.toString()
            )
            leaderboard = if (summary != null && summary.showLeaderBoard) {
                LeaderBoardDataHolder(
                    ranker = summary.ranker,
                    name = questionsRepo.getStudentName(),
                    rank = "--",
                    timeTaken = "Skipped",
                    userImage = questionsRepo.getCurrentStudent().image
                )
            } else {
                null
            }
        }
        // Reset so the next question starts as not submitted.
        submitted = false
        // Stored before the caller schedules the reveal, which posts this list.
        mamcqOptions = updatedOptions
        multiResult?.postValue(Event(MCQDataHolder(updatedOptions, stat, leaderboard)))
    }

    /**
     * Scores a single-answer summary by comparing each prompt with co. The status and leaderboard
     * are decided inside the loop from the checked option and whether the user submitted, and the
     * last matching option wins. The scored list goes to mcqOptions and, with both, to
     * singleResult.
     */
    private fun onMcqSummary(summary: PrinoVexSummary?, options: List<Option>) {
        val studentsDetail = summary?.studentsDetail
        val answerCounts: Map<String, String>? = if (summary != null && summary.stats != null) {
            val type = object : TypeToken<Map<String, String>>() {}.type
            GsonHolder.gson.fromJson(summary.stats, type)
        } else {
            null
        }
        var totalAttempts = 0
        // Sums every count in stats, so each value must parse as an integer; counts 3 and 1 give 4
        // attempts.
        if (answerCounts != null) {
            for (entry in answerCounts) {
                totalAttempts += entry.value.toInt()
            }
        }
        val updatedOptions = options.toMutableList()
        var stat: PrinoVexResultStatus? = null
        var leaderboard: LeaderBoardDataHolder? = null
        updatedOptions.forEachIndexed { index, option ->
            val isCorrect: Boolean?
            if (option.prompt == summary?.co) {
                if (option.isChecked) {
                    if (submitted) {
                        stat = PrinoVexResultStatus(
                            R.string.live_poll_result_stat_right,
                            questionsRepo.getStudentName(),
                            R.drawable.ic_tick_svg
                        )
                        if (summary != null && summary.showLeaderBoard) {
                            leaderboard = LeaderBoardDataHolder(
                                summary.showMyInfoInLeaderBoard,
                                summary.ranker,
                                questionsRepo.getStudentName(),
                                rank = summary.studentsDetail?.firstOrNull()?.rank.toString(),
                                isCorrectAnswer = true,
                                timeTaken = summary.studentsDetail?.firstOrNull()?.tt,
                                userImage = questionsRepo.getCurrentStudent().image
                            )
                        }
                    } else {
                        stat = PrinoVexResultStatus(
                            R.string.live_poll_result_stat_skip,
                            questionsRepo.getStudentName(),
                            R.drawable.ic_smile
                        )
                        if (summary != null && summary.showLeaderBoard) {
                            leaderboard = LeaderBoardDataHolder(
                                summary.showMyInfoInLeaderBoard,
                                summary.ranker,
                                questionsRepo.getStudentName(),
                                rank = "--",
                                timeTaken = "Skipped",
                                userImage = questionsRepo.getCurrentStudent().image
                            )
                        }
                    }
                }
                isCorrect = true
            } else if (option.prompt != summary?.co && option.isChecked) {
                if (submitted) {
                    stat = PrinoVexResultStatus(
                        R.string.live_poll_result_stat_wrong,
                        questionsRepo.getStudentName(),
                        R.drawable.ic_noun_wrong
                    )
                    if (summary != null && summary.showLeaderBoard) {
                        leaderboard = LeaderBoardDataHolder(
                            summary.showMyInfoInLeaderBoard,
                            summary.ranker,
                            questionsRepo.getStudentName(),
                            R.drawable.ic_noun_wrong,
                            "--",
                            false,
                            userImage = questionsRepo.getCurrentStudent().image
                        )
                    }
                } else {
                    stat = PrinoVexResultStatus(
                        R.string.live_poll_result_stat_skip,
                        questionsRepo.getStudentName(),
                        R.drawable.ic_smile
                    )
                    if (summary != null && summary.showLeaderBoard) {
                        leaderboard = LeaderBoardDataHolder(
                            summary.showMyInfoInLeaderBoard,
                            summary.ranker,
                            questionsRepo.getStudentName(),
                            rank = "--",
                            timeTaken = "Skipped",
                            userImage = questionsRepo.getCurrentStudent().image
                        )
                    }
                }
                isCorrect = false
            } else {
                isCorrect = null
            }
            // With 3 of 4 attempts the share is 75.0.
            val votes = answerCounts?.get(option.prompt)?.toDouble() ?: 0.0
            updatedOptions[index] = option.copy(
                isChecked = false,
                isDisabled = false,
                isCorrectOption = isCorrect,
                numOfUsersAttended = votes / totalAttempts * 100
            )
        }
        // Fallback when nothing was checked and the student has no record; with a record but
        // nothing checked, the status stays null.
        if (studentsDetail == null && stat == null) {
            stat = PrinoVexResultStatus(
                R.string.live_poll_result_stat_skip,
                questionsRepo.getStudentName(),
                R.drawable.ic_smile
            )
            if (summary != null && summary.showLeaderBoard) {
                leaderboard = LeaderBoardDataHolder(
                    summary.showMyInfoInLeaderBoard,
                    summary.ranker,
                    questionsRepo.getStudentName(),
                    rank = "--",
                    timeTaken = "Skipped",
                    userImage = questionsRepo.getCurrentStudent().image
                )
            }
        }
        mcqOptions = updatedOptions
        // Reset here, after scoring, so the next question starts unsubmitted.
        submitted = false
        singleResult?.postValue(Event(MCQDataHolder(updatedOptions, stat, leaderboard)))
    }

    /**
     * Scores a numeric summary against its inclusive range and posts one of three results:
     * correct, wrong or skipped. Only the first student detail is used as the user's answer, and
     * both range bounds are required.
     */
    private fun onNumericalSummary(summary: PrinoVexSummary?) {
        // Posted first so the screen shows loading while scoring runs.
        submitLoading.postValue(Event(true))
        var leaderboard: LeaderBoardDataHolder? = null
        val userAnswer: Double? = if (!summary?.studentsDetail.isNullOrEmpty()) {
            summary?.studentsDetail?.firstOrNull()?.mo.toString().toDouble()
        } else {
            null
        }
        // Missing range bounds throw here through !!, and the caller's catch turns that into a
        // summary error.
        val rangeStart = summary?.range?.start!!.toDouble()
        val rangeEnd = summary.range?.end!!.toDouble()
        val statsObject = summary.stats.asJsonObject
        if (statsObject != null) {
            val incorrect = if (statsObject.has("incorrect")) statsObject.get("incorrect").asDouble else 0.0
            val correct = if (statsObject.has("correct")) statsObject.get("correct").asDouble else 0.0
            if (userAnswer != null) {
                // Both bounds are inclusive: for range 10 to 12, answers 10 and 12 are correct and
                // 12.5 is wrong.
                if (userAnswer in rangeStart..rangeEnd) {
                    // For 3 correct and 1 incorrect this is 75.0.
                    val correctPercentage = correct / (incorrect + correct) * 100
                    if (summary.showLeaderBoard) {
                        leaderboard = LeaderBoardDataHolder(
                            summary.showMyInfoInLeaderBoard,
                            summary.ranker,
                            questionsRepo.getStudentName(),
                            rank = summary.studentsDetail?.firstOrNull()?.rank.toString(),
                            isCorrectAnswer = true,
                            timeTaken = summary.studentsDetail?.firstOrNull()?.tt,
                            userImage = questionsRepo.getCurrentStudent().image
                        )
                    }
                    val stat = PrinoVexResultStatus(
                        R.string.live_poll_result_stat_right,
                        questionsRepo.getStudentName(),
                        R.drawable.ic_tick_svg
                    )
                    correctResult.postValue(
                        Event(NumericPrinoVexDataHolder(userAnswer, correctPercentage, stat, leaderBoardDataHolder = leaderboard))
                    )
                } else {
                    // Insertion order is kept, so readers see the right answer, then the user's
                    // answer, then the two audience shares. The right answer shown is the range
                    // start only.
                    val answerStats = LinkedHashMap<String, Double>()
                    answerStats["RIGHT_ANS"] = rangeStart
                    answerStats["WRONG_ANS"] = userAnswer
                    val totalAttempts = correct + incorrect
                    answerStats["WRONG_AUDIENCE_NUM"] = incorrect / totalAttempts * 100
                    answerStats["RIGHT_AUDIENCE_NUM"] = correct / totalAttempts * 100
                    val wrongLeaderboard = if (summary.showLeaderBoard) {
                        LeaderBoardDataHolder(
                            summary.showMyInfoInLeaderBoard,
                            summary.ranker,
                            questionsRepo.getStudentName(),
                            R.drawable.ic_noun_wrong,
                            "--",
                            false,
                            userImage = questionsRepo.getCurrentStudent().image
                        )
                    } else {
                        null
                    }
                    val stat = PrinoVexResultStatus(
                        R.string.live_poll_result_stat_wrong,
                        questionsRepo.getStudentName(),
                        R.drawable.ic_noun_wrong
                    )
                    wrongResult.postValue(
                        Event(NumericPrinoVexDataHolder(prinoVexResultStatus = stat, map = answerStats, leaderBoardDataHolder = wrongLeaderboard))
                    )
                }
            } else {
                // A skip carries only the range start and the share of correct attempts, with no
                // user answer.
                val answerStats = LinkedHashMap<String, Double>()
                answerStats["RIGHT_ANS"] = rangeStart
                answerStats["RIGHT_AUDIENCE_NUM"] = correct / (incorrect + correct) * 100
                if (summary.showLeaderBoard) {
                    leaderboard = LeaderBoardDataHolder(
                        summary.showMyInfoInLeaderBoard,
                        summary.ranker,
                        questionsRepo.getStudentName(),
                        rank = "--",
                        timeTaken = "Skipped",
                        userImage = questionsRepo.getCurrentStudent().image
                    )
                }
                val stat = PrinoVexResultStatus(
                    R.string.live_poll_result_stat_skip,
                    questionsRepo.getStudentName(),
                    R.drawable.ic_smile
                )
                skippedResult.postValue(
                    Event(NumericPrinoVexDataHolder(prinoVexResultStatus = stat, map = answerStats, leaderBoardDataHolder = leaderboard))
                )
            }
        }
    }

    fun getCountdownMillis(): MutableLiveData<Long> {
        return countdownMillis
    }

    fun getShowResults(): MutableLiveData<Event<Boolean>> {
        return showResults
    }

    fun getAutoPollingEvent(): MutableLiveData<Event<PrinoVexFunnelAttributes>> {
        return autoPollingEvent
    }

    fun getToastMessage(): MutableLiveData<Event<Int>> {
        return toastMessage
    }

    /**
     * Passes the repository's commentary time through unchanged, with no unit conversion.
     */
    fun getStateRemainingTime(): Int {
        return questionsRepo.getCommentaryTimeMillis()
    }

    fun getVideoButtonClickEvent(): MutableLiveData<Event<PrinoVexFunnelAttributes>> {
        return videoButtonClickEvent
    }

    /**
     * Last scored multi-answer options, or null before any multi-answer summary.
     */
    fun getMamcqOptions(): List<Option>? {
        return mamcqOptions
    }

    fun getCorrectPercent(): MutableLiveData<Int> {
        return correctPercent
    }

    /**
     * Last scored single-answer options, or null before any single-answer summary.
     */
    fun getMcqOptions(): List<Option>? {
        return mcqOptions
    }

    /**
     * Stores the entity and, when given, the mode, then either starts live listeners or fetches
     * the entity once. The try only sees failures thrown before or during launch; failures inside
     * the fetch coroutine go to entityExceptionHandler. On a first call with null, pollActive
     * stays false and the fetch path runs.
     */
    fun loadEntity(entityId: String, manualPolling: Boolean?) {
        this.entityId = entityId
        if (manualPolling != null) {
            pollActive = manualPolling
        }
        try {
            // Live mode signals loaded right after registering listeners, without waiting for any
            // data.
            if (pollActive) {
                observeLeaderboard()
                entityLoaded.value = Event(true)
            } else {
                viewModelScope.launch(entityExceptionHandler) {
                    setCourseModule(
                        questionsRepo.getEntityAndQuestionInfo(
                            entityId,
                            parentId = parentId,
                            parentType = parentType,
                            lessonId = lessonId
                        )
                    )
                    // Posted on the main thread after the course module is stored, so
                    // pollActiveEvent follows the fetched state.
                    entityLoaded.value = Event(true)
                }
            }
        } catch (e: Exception) {
            // Recorded, then reported both as failure analytics and as an exception event for the
            // screen.
            FirebaseCrashlytics.getInstance().recordException(e)
            failureEvent.value =
                Event(
                    createFailureAttributes(
                        entityId,
                        e.message,
                        "prinovex ques api error",
                        "",
                        "",
                        pollActive
                    )
                )
            exceptionEvent.value = Event(e)
        }
    }

    fun getEntityId(): String? {
        return entityId
    }

    /**
     * Queues one background sync of submitted answers for this entity that needs a connected
     * network. Because the work has a unique name and uses REPLACE, a second call before the first
     * runs replaces it. Nothing is queued before loadEntity sets an entity id.
     */
    fun scheduleSyncWork() {
        val id = entityId
        if (id != null) {
            // The entity id is sent under "moduleId", next to the lesson and the two parent
            // fields.
            val inputData = Data.Builder()
                .putString("moduleId", id)
                .putString("lessonId", lessonId)
                .putString("parentId", parentId)
                .putString("parentType", parentType)
                .build()
            val workType = WorkEnqueuer.WorkType.SYNC_LIVE_POLL
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val workRequest = OneTimeWorkRequest.Builder(
                SyncLivePollingSubmittedAnswersWorker::class.java
            )
                .setInputData(inputData)
                .setConstraints(constraints)
                .addTag(workType.tag)
                .build()
            WorkEnqueuer.enqueue(
                workRequest,
                context,
                workType.name,
                true,
                ExistingWorkPolicy.REPLACE
            )
        }
    }

    fun getPollActive(): Boolean {
        return pollActive
    }

    fun getTimerFinished(): MutableLiveData<Boolean> {
        return timerFinished
    }

    /**
     * While locked, every incoming question is ignored; stopCountdown also unlocks.
     */
    fun setQuestionLocked(locked: Boolean) {
        questionLocked = locked
    }

    fun getSubmitEnabled(): MutableLiveData<Boolean> {
        return submitEnabled
    }

    /**
     * Affects only questions received after the change.
     */
    fun setUserInGoLivePhase(userInGoLivePhase: Boolean) {
        this.userInGoLivePhase = userInGoLivePhase
    }

    fun getSubmitCompleted(): MutableLiveData<Event<Boolean>> {
        return submitCompleted
    }

    fun getSubmitDone(): MutableLiveData<Event<Boolean>> {
        return submitDone
    }

    fun getShowPrinoVexResult(): MutableLiveData<Event<Boolean>> {
        return showPrinoVexResult
    }

    fun getPrinoVexTimeUp(): MutableLiveData<Event<Boolean>> {
        return prinoVexTimeUp
    }

    /**
     * Runs the routing on viewModelScope, so a question passed in from another thread is handled
     * on the main thread.
     */
    fun onQuestionReceived(question: Que?) {
        viewModelScope.launch {
            showQuestionWhenLive(question)
        }
    }

    fun getMamcqOptionsLive(): MutableLiveData<Event<List<Option>?>> {
        return mamcqOptionsLive
    }

    /**
     * Toggles the clicked option in the current question. A checked match is replaced by the
     * clicked option unchecked, and an unchecked match by the clicked option as passed; other
     * options keep their state. The list is posted and written back into the question, where the
     * submit and summary paths read it.
     */
    fun onMultiOptionClicked(clickedAnswer: Option) {
        if (alreadySubmitted.not()) {
            // A copy is edited, so the question's list changes only at the write-back below.
            val currentOptions = currentQuestion?.en?.options?.toMutableList()
            currentOptions?.let { options ->
                for (i in options.indices) {
                    if (options[i].prompt == clickedAnswer.prompt) {
                        if (options[i].isChecked) {
                            options[i] = clickedAnswer.copy(isChecked = false)
                        } else {
                            options[i] = clickedAnswer
                        }
                    }
                }
            }
            // The posted list is the same object written back next, which lets the summary path
            // recognize it by identity. With no current question this posts a null holder.
            multiResult?.postValue(Event(currentOptions?.let { MCQDataHolder(it) }))
            currentQuestion?.en?.options = currentOptions
        } else {
            toastMessage.value =
                Event(R.string.live_poll_already_submitted)
        }
    }

    fun getMamcqTimeUp(): MutableLiveData<Event<Boolean>> {
        return mamcqTimeUp
    }

    /**
     * Single choice: the matching prompt takes the clicked option as passed, and every other
     * option is unchecked and disabled. As in the multi-answer handler, the posted list is written
     * back and reused by the summary path.
     */
    fun onSingleOptionClicked(clickedAnswer: Option) {
        if (alreadySubmitted.not()) {
            val currentOptions = currentQuestion?.en?.options?.toMutableList()
            currentOptions?.let { options ->
                for (i in options.indices) {
                    if (options[i].prompt == clickedAnswer.prompt) {
                        options[i] = clickedAnswer
                    } else {
                        options[i] = options[i].copy(isChecked = false, isDisabled = true)
                    }
                }
            }
            singleResult?.postValue(Event(currentOptions?.let { MCQDataHolder(it) }))
            currentQuestion?.en?.options = currentOptions
        } else {
            toastMessage.value =
                Event(R.string.live_poll_already_submitted)
        }
    }

    fun getMcqOptionsLive(): MutableLiveData<Event<List<Option>?>> {
        return mcqOptionsLive
    }

    /**
     * Only the class titles are used later, in failure attributes.
     */
    fun setCourseModule(m: CourseModuleResponse?) {
        courseModule = m
    }

    fun getMcqTimeUp(): MutableLiveData<Event<Boolean>> {
        return mcqTimeUp
    }

    fun getShowNumericalResult(): MutableLiveData<Event<Boolean>> {
        return showNumericalResult
    }

    fun getNumericalTimeUp(): MutableLiveData<Event<Boolean>> {
        return numericalTimeUp
    }

    fun getEntityLoaded(): MutableLiveData<Event<Boolean>> {
        return entityLoaded
    }

    fun setManualPolling(p: Boolean) {
        manualPolling = p
    }

    fun getShowPromo(): MutableLiveData<Boolean?> {
        return showPromo
    }

    /**
     * Loading is set first on the main thread. A response counts only when success is true and
     * data is non-null; anything else becomes a generic error, and exceptions are wrapped as they
     * are.
     */
    fun fetchMissedQuestion(missedQuestionRequest: MissedQuestionRequest) {
        viewModelScope.launch {
            missedQuestionResult.value = Event(RequestResult.Loading(""))
            try {
                val response = questionsRepo.fetchMissedQuestion(missedQuestionRequest)
                when {
                    response?.success == true && response.data != null -> {
                        missedQuestionResult.value =
                            Event(RequestResult.Success(response.data!!))
                    }

                    else -> {
                        missedQuestionResult.value =
                            Event(RequestResult.Error(Throwable("API Error")))
                    }
                }
            } catch (e: Exception) {
                missedQuestionResult.value = Event(RequestResult.Error(e))
            }
        }
    }

    fun getMissedQuestionResult(): MutableLiveData<Event<RequestResult<Any>>> {
        return missedQuestionResult
    }

    /**
     * Goes through the same lock and type checks as any other question, and nothing happens with
     * no pending question. The pending question stays stored afterwards.
     */
    fun showPendingQuestion() {
        showQuestion(pendingQuestion)
    }

    fun getWrongPercent(): MutableLiveData<Int> {
        return wrongPercent
    }

    /**
     * Sets the value directly, so it must be called on the main thread.
     */
    fun setOngoingQuestion(ongoingQuestion: OngoingQuestion) {
        this.ongoingQuestion.value = Event(ongoingQuestion)
    }

    fun getValidationMessage(): MutableLiveData<Int> {
        return validationMessage
    }

    fun getExceptionEvent(): MutableLiveData<Event<Throwable>> {
        return exceptionEvent
    }

    fun getFirebaseTriggeredEvent(): MutableLiveData<Event<PrinoVexFunnelAttributes>> {
        return firebaseTriggeredEvent
    }

    @Synchronized
    fun submitAnswer(position: Int, userAnswer: String? = null, mamacqAnswer: List<String> = emptyList()) {
        submitted = true
        try {
            viewModelScope.launch(submitExceptionHandler) {
                // No current question, for example after time-up, ends the coroutine without
                // saving or posting anything.
                val qs = currentQuestion ?: return@launch
                setFunnelDispatch(
                    PrinoVexFunnelAttributes(
                        stage = "poll_submit_api_called",
                        videoId = getEntityId() ?: "NA",
                        questionId = qs.id ?: "NA",
                        questionType = qs.type ?: "NA"
                    )
                )
                submittedAnswer =
                    SubmittedAnswer(userAnswer, position, mamacqAnswer)
                val saveAnswer = questionsRepo.submitAnswer(
                    qs, submittedAnswer, classId = lessonId, entityId = getEntityId(),
                    parentId = parentId, parentType = parentType
                )
                // Both are posted whatever the repository returned, including false or null.
                submitDone.postValue(Event(true))
                submitCompleted.postValue(Event(true))
                // Only non-"prinoVex" questions are locked after a successful save. Yes/no polls
                // keep accepting clicks.
                if (saveAnswer == true && !qs.type.equals("prinoVex", ignoreCase = true)) {
                    alreadySubmitted = true
                    toastMessage.value =
                        Event(R.string.answer_submitted)
                }
                // A false or null save sends no success stage and does not lock answering.
                if (saveAnswer == true) {
                    setFunnelDispatch(
                        PrinoVexFunnelAttributes(
                            stage = "poll_submit_api_success",
                            videoId = getEntityId() ?: "NA",
                            questionId = qs.id ?: "NA",
                            questionType = qs.type ?: "NA"
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown while launching reach this catch; failures inside the
            // coroutine go to submitExceptionHandler.
            setFunnelDispatch(
                PrinoVexFunnelAttributes(
                    stage = "poll_submit_api_error",
                    videoId = entityId ?: "NA",
                    questionId = currentQuestion?.id ?: "NA",
                    questionType = currentQuestion?.type ?: "NA",
                    errorMessage = e.message ?: "NA"
                )
            )
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun getFailureEvent(): MutableLiveData<Event<PrinoVexFailureAttributes>> {
        return failureEvent
    }

    fun getOtherFunnelEvent(): MutableLiveData<Event<PrinoVexFunnelAttributes>> {
        return otherFunnelEvent
    }

    fun getPollRenderedEvent(): MutableLiveData<Event<PrinoVexFunnelAttributes>> {
        return pollRenderedEvent
    }

    /**
     * Sends the prompts of the checked options; with none checked nothing is sent and no message
     * is shown.
     */
    fun submitMultiAnswer(position: Int) {
        val answers = currentQuestion?.en?.options?.filter { it.isChecked }
            ?.mapNotNull { it.prompt }.orEmpty()
        if (answers.isNotEmpty()) {
            submitAnswer(position, mamacqAnswer = answers.toList())
        }
    }

    fun getQuestionApiEvent(): MutableLiveData<Event<PrinoVexFunnelAttributes>> {
        return questionApiEvent
    }

    /**
     * Sends the first checked prompt as the answer, and nothing when none is checked.
     */
    fun submitSingleAnswer(position: Int) {
        val answer = currentQuestion?.en?.options?.filter { it.isChecked }
            ?.mapNotNull { it.prompt }.orEmpty()
        if (answer.isNotEmpty()) {
            submitAnswer(position, answer[0])
        }
    }

    fun getSubmitCalledEvent(): MutableLiveData<Event<PrinoVexFunnelAttributes>> {
        return submitCalledEvent
    }

    /**
     * Only an empty string is rejected; whitespace is sent as typed.
     */
    fun submitTextAnswer(answer: String, position: Int) {
        if (answer.isNotEmpty()) {
            submitAnswer(position, answer)
        } else {
            validationMessage.value = R.string.please_enter_answer
        }
    }

    fun getSummaryCalledEvent(): MutableLiveData<Event<PrinoVexFunnelAttributes>> {
        return summaryCalledEvent
    }

    /**
     * Looks up the question through the repository and shows it directly, bypassing the go-live
     * handling but not the lock.
     */
    fun showQuestionById(id: Long?) {
        showQuestion(questionsRepo.getQuestionForTimestamp(id))
    }

    fun getCountdownTick(): MutableLiveData<Pair<Long, Int>> {
        return countdownTick
    }

    fun getResultStat(): MutableLiveData<PrinoVexResultStatus> {
        return resultStat
    }

    fun getLeaderboardEvent(): MutableLiveData<Event<Boolean>> {
        return leaderboardEvent
    }

    /**
     * Stops every timer and countdown and the repository's disposables. The live listener is
     * stopped only by clearSession, which this does not call.
     */
    override fun onCleared() {
        super.onCleared()
        cleanupDisposable.clear()
        summaryDisposable.clear()
        questionsRepo.clearDisposables()
        autoPollDisposable.clear()
        countdownDisposable.clear()
    }

    /**
     * Stops the countdown without the end handling, so no summary, time-up event or timerFinished
     * follows; it also unlocks questions.
     */
    fun stopCountdown() {
        countdownDisposable.clear()
        questionLocked = false
    }

    fun getOngoingQuestion(): MutableLiveData<Event<OngoingQuestion>> {
        return ongoingQuestion
    }

    fun getPrinoVexQuestion(): MutableLiveData<Event<Que>> {
        return prinoVexQuestion
    }

    fun clearSession() {
        questionsRepo.stopFirebaseListener()
    }

    fun getMamcqQuestion(): MutableLiveData<Event<Que>> {
        return mamcqQuestion
    }

    /**
     * Nothing is posted from this coroutine; failures only reach Crashlytics.
     */
    fun fetchQuestionsFromDb(entityId: String) {
        viewModelScope.launch(dbExceptionHandler) {
            questionsRepo.getLivePollingQuestionsInfoFromDatabase(entityId)
        }
    }

    fun getMcqQuestion(): MutableLiveData<Event<Que>> {
        return mcqQuestion
    }

    /**
     * The missed question comes back through the question listener registered in startPrinoVex
     * (showQuestionWhenLive); a failure is posted as an exception event.
     */
    fun sendMissedQuestion(missedQuestionRequest: MissedQuestionRequest) {
        // Funnel values from the repository go through setFunnelDispatch, so they are dropped
        // unless pollActive is set.
        questionsRepo.showMissedQuestion(
            missedQuestionRequest,
            ::onMissedQuestionError
        ) { setFunnelDispatch(it) }
    }

    /**
     * Uses the message when present, otherwise the error's own text.
     */
    private fun onMissedQuestionError(message: String?, error: APIError) {
        exceptionEvent.postValue(Event(Throwable(message ?: error.toString())))
    }

    fun getSubmitLoading(): MutableLiveData<Event<Boolean>> {
        return submitLoading
    }

    /**
     * Every funnel path in this class goes through here, so nothing is enriched or posted while
     * pollActive is false.
     */
    fun setFunnelDispatch(attributes: PrinoVexFunnelAttributes) {
        if (pollActive) {
            dispatchFunnelEvent(attributes)
        }
    }

    fun getNumericalQuestion(): MutableLiveData<Event<Que>> {
        return numericalQuestion
    }

    fun getCorrectResult(): MutableLiveData<Event<NumericPrinoVexDataHolder>> {
        return correctResult
    }

    fun getSkippedResult(): MutableLiveData<Event<NumericPrinoVexDataHolder>> {
        return skippedResult
    }

    fun getWrongResult(): MutableLiveData<Event<NumericPrinoVexDataHolder>> {
        return wrongResult
    }

    fun getMultiResult(): MutableLiveData<Event<MCQDataHolder?>>? {
        return multiResult
    }

    fun getTimerRunning(): MutableLiveData<Boolean> {
        return timerRunning
    }

    fun getSingleResult(): MutableLiveData<Event<MCQDataHolder?>>? {
        return singleResult
    }

    /** The polling mode loadEntity settled on, once each time the entity finishes loading. */
    val pollActiveEvent: LiveData<Event<Boolean>> = entityLoaded.map { Event(pollActive) }

    /** The panel has drawn [question]'s card; answers from now on go to it. */
    fun processQuestion(question: Que) {
        // Unlike showQuestion, this ignores questionLocked, starts no countdown and does not reset
        // alreadySubmitted.
        currentQuestion = question
    }

    /** A question's result has had its display time (scheduleResult), so its poll is over. */
    val pollHiddenEvent: LiveData<Event<Boolean>> = questionActive.map { Event(it) }
}

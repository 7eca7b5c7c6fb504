/*
 * Runs live in-class polling for one video entity. It loads question metadata, question bodies and
 * answer summaries from the API, or a cached copy from the local database, and merges them into
 * questionInfoList. It also watches the Firebase nodes livepolling-<entityId>/ques, /promo and /lb
 * for published questions, promotions and leaderboard changes. A newly published question is
 * fetched, stored as the single entry of pollQuestions, and handed to the firebase callback after
 * an RxJava timer runs out. startPrinoVex must run first, because the child listener shows nothing
 * until it has set the entity, parent and lesson identifiers. Methods share mutable state
 * (questionInfoList, pollQuestions, the backups, pollActive, fromDatabase), and several of them
 * lock on the repo instance.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.MasterclassLiveApi
import app.core.Callback
import app.core.ValueCallback2
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.PrinoVexFunnelAttributes
import com.dornerio.tbapp.database.AppDatabase
import com.dornerio.tbapp.libs.DateUtils
import com.dornerio.tbapp.models.course.CourseModuleDetailsData
import com.dornerio.tbapp.models.course.CourseModuleResponse
import com.dornerio.tbapp.models.liveClassPolling.MissedQuestionData
import com.dornerio.tbapp.models.liveClassPolling.MissedQuestionRequest
import com.dornerio.tbapp.models.liveClassPolling.Option
import com.dornerio.tbapp.models.liveClassPolling.Que
import com.dornerio.tbapp.models.liveClassPolling.db.PrinoVexQuestion
import com.dornerio.tbapp.models.liveClassPolling.errors.APIError
import com.dornerio.tbapp.models.liveClassPolling.errors.FirebaseListenerError
import com.dornerio.tbapp.models.liveClassPolling.firebase.PublishedQuestion
import com.dornerio.tbapp.models.liveClassPolling.leaderboard.ClassLeaderBoardResponse
import com.dornerio.tbapp.models.liveClassPolling.leaderboard.LB
import com.dornerio.tbapp.models.liveClassPolling.request.SubmittedAnswer
import com.dornerio.tbapp.models.liveClassPolling.summary.EntityQuestionSummaryResponse
import com.dornerio.tbapp.models.liveClassPolling.summary.PrinoVexSummary
import com.dornerio.tbapp.models.liveClassPolling.summary.Ranker
import com.dornerio.tbapp.models.liveClassPolling.summary.StudentsDetail
import com.dornerio.tbapp.models.masterclassmodule.promotion.MasterclassPromotion
import com.dornerio.tbapp.models.misc.Student
import com.dornerio.tbapp.models.stateHandling.course.response.LiveQuestionInfo
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import app.util.FirebaseDatabaseRefs
import json.GsonHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.AppPrefs
import app.paging.LessonIdsJoiner
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KFunction2

class LivePollingRepo : BaseRepository(){

    /**
     * DAO for cached polls: insertPoll, getPoll, clearPolls and getSubmittedPolls all go through
     * it.
     */
    internal var pollDao = AppDatabase.getInstance().superDao
    private val helper = CourseVideoRepo()
    internal val api = retrofit.create(MasterclassLiveApi::class.java)
    /**
     * Root reference; every Firebase query below is a child of it named livepolling-<entityId>.
     */
    private var firebaseDb = FirebaseDatabaseRefs.pollRef
    /**
     * Raw remote-config strings, read once in init; an empty string makes the matching getter fall
     * back to its default.
     */
    private var analysisTime: String = ""
    private var waitTimeBuffer: String = ""
    private var commentaryTime: String = ""
    private var courseModuleDetails: CourseModuleDetailsData? = null
    private var entityId: String? = null
    /**
     * Only getLivePollingQuestionsInfoFromDatabase sets this, and only to true. It picks the
     * cached path in submitAnswer, getQuestionForTimestamp and getEntityQuestionSummary.
     */
    private var fromDatabase: Boolean = false
    private var classId: String? = null
    internal var prinoVexQuestion: PrinoVexQuestion? = null
    /**
     * Set true by the child listener after it handles a question, and cleared by
     * stopFirebaseListener.
     */
    private var pollActive: Boolean = false
    private var parentId: String? = null
    private var parentType: String? = null
    private var lessonId: String? = null
    private var entityIdValue: String? = null
    private var firebaseListener: Callback<Que>? = null
    private var pollFunnelListener: ValueCallback2<PrinoVexFunnelAttributes>? = null
    private var questionsQuery: Query? = null
    private var promoQuery: Query? = null
    private var promotionListener: ValueEventListener? = null
    private var lbQuery: Query? = null
    private var lbListener: ValueEventListener? = null
    private var questionOnly = false
    /**
     * Copies taken by selectQuestion of the last selected question; updateQuestionStats puts them
     * back when an answer is withdrawn.
     */
    private var questionBackup: Que? = null
    private var summaryBackup: PrinoVexSummary? = null
    /**
     * Per-entity question metadata, filled either from the API (getEntityAndQuestionInfo) or from
     * the cached row (getLivePollingQuestionsInfoFromDatabase).
     */
    private var questionInfoList: MutableList<LiveQuestionInfo>? = null
    /**
     * Null until startPrinoVex creates it. Before then, the ?.clear and ?.add calls in
     * showQuestionOnly do nothing, and selectQuestion returns null.
     */
    private var pollQuestions: MutableList<LiveQuestionInfo>? = null
    private var queList: List<Que?>? = null
    private var summaryList: List<PrinoVexSummary>? = null

    /**
     * Reads the config once, so later remote-config changes do not reach an existing repo.
     */
    init {
        commentaryTime = AppRemoteConfig.getInstance().prinoVexCommentryTime
        waitTimeBuffer = AppRemoteConfig.getInstance().prinoVexWaitTimeBuffer
        analysisTime = AppRemoteConfig.getInstance().prinoVexAnalysisTime
    }

    /**
     * Attached to the ques node limited to its last child. Firebase calls onChildAdded for the
     * current last child when the listener attaches, and again for each child added after that.
     */
    private val firebaseChildListener = object : ChildEventListener {
        override fun onCancelled(error: DatabaseError) {
            getFirebaseListener()?.onError(FirebaseListenerError(error.message))
        }

        override fun onChildChanged(child: DataSnapshot, p1: String?) {

        }

        // The first child delivered on attach may be old. It is still marked as handled through
        // setPollActive(true), so later children bypass the age check.
        override fun onChildAdded(child: DataSnapshot, p1: String?) {
            val publishedQuestion = child.getValue(PublishedQuestion::class.java)
            // Current time minus 10 seconds, in epoch seconds. For example, at 1,000,050,000 ms
            // this gives 1,000,040, so a question with pt 1,000,045 passes and one with pt
            // 1,000,030 passes only if the poll is already active.
            val pollValidityTime = (System.currentTimeMillis() - 10000) / 1000

            // The funnel event fires only for a child that arrives while the poll is already
            // active.
            if (publishedQuestion?.pt != null && isPollActive()) {
                getPollFunnelListener()?.onValue(PrinoVexFunnelAttributes(
                    videoId = getEntityIdValue() ?: "NA",
                    questionId = publishedQuestion?.qid ?: "NA",
                    stage = "poll_firebase_triggered",
                    publishTime = publishedQuestion?.pt ?: -1L,
                    userTime = pollValidityTime,
                    isUnderPublishPeriod = pollValidityTime <= publishedQuestion.pt,
                    isUserInGoLivePhase = isPollActive()))
            }

            // Requires startPrinoVex to have set the entity id; otherwise the child is ignored and
            // pollActive stays unchanged.
            if (getEntityIdValue() != null && publishedQuestion != null) {
                // show the question if it was published within the last 10 seconds or the poll is already active
                if (pollValidityTime <= publishedQuestion.pt || isPollActive()) {
                    val args = arrayOf(getEntityIdValue(), getParentId(), getParentType(), getLessonId())
                    // showQuestionOnly needs non-null strings, so nothing is shown until
                    // startPrinoVex has set every identifier. After filterNotNull, values keeps
                    // the entity, parent id, parent type, lesson order because every element is
                    // known to be present.
                    if (args.all { it != null }) {
                        val values = args.filterNotNull()
                        showQuestionOnly(values[0],
                            publishedQuestion,
                            values[1],
                            values[2],
                            values[3],
                            PollErrorCallback(this@LivePollingRepo),
                            FunnelAttributesCallback(this@LivePollingRepo),
                            false,
                            "firebase")
                    }
                }
                // Runs whenever entity id and question are present, even if the question was too
                // old to show.
                setPollActive(true)
            }
        }

        override fun onChildMoved(snapshot: DataSnapshot, p1: String?) { }

        override fun onChildRemoved(child: DataSnapshot) {
            child.toString()
        }
    }

    /**
     * Records which path delivered the question ("firebase" or the request's own method);
     * sendPollResult sends it to the API.
     */
    private val exceptionHandler: CoroutineExceptionHandler = ExceptionLogger(CoroutineExceptionHandler)
    private var pollingMethod = ""
    /**
     * A single container for both the question wait timer and the promotion timer, so clearing it
     * for one cancels the other too. After clearDisposables disposes it, RxJava disposes anything
     * added later straight away.
     */
    internal val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Config value in seconds, converted to milliseconds: "3" gives 3000, and an empty value gives
     * 2000. A non-numeric value throws from toInt.
     */
    fun getCommentaryTimeMillis() : Int{
        return if(commentaryTime.isNotEmpty()) commentaryTime.toInt()*1000 else 2000
    }

    /**
     * Returns the configured value unchanged, with no unit conversion, or 10 when empty.
     */
    fun getAnalysisTimeMillis() : Long{
        return if(analysisTime.isNotEmpty()) analysisTime.toLong() else 10
    }

    /**
     * Added to the published wait time in showQuestionOnly, and the sum is used as seconds by the
     * timer. With wt 5 and "2" configured, the question is delivered after 7 seconds.
     */
    fun getWaitTimeBufferMillis() : Long{
        return if(waitTimeBuffer.isNotEmpty()) waitTimeBuffer.toLong() else 0
    }

    /**
     * Null ids are sent as empty strings; the API response is returned as is.
     */
    suspend fun fetchClassLeaderboard(entityId: String, classId: String?, parentId: String?, parentType: String?): ClassLeaderBoardResponse? {
        val apiResponse = api.getClassSummary(entityId, classId.orEmpty(), parentId.orEmpty(), parentType.orEmpty())
        return apiResponse
    }

    /**
     * Attaches summaries to questions by qid, with a later matching summary replacing an earlier
     * one. It then stores the whole list as one row keyed by entityId ("" when null). When
     * questions is null, nothing is written.
     */
    internal suspend fun saveQuestionsToDb(parentId: String?, entityId: String?, questions: List<LiveQuestionInfo>?, summaryList: List<PrinoVexSummary>?, parentType: String?, lessonId: String?) {
        //assign summary to questions
        questions?.forEach { quest ->
            summaryList?.forEach { summary ->
                if (quest.qid == summary.qid) {
                    quest.summary = summary
                }
            }
        }
        questions?.let {
            withContext(ioDispatcher) {
                val prinoVexQuestion = PrinoVexQuestion(entityId.orEmpty(), questions, parentId, parentType, lessonId)
                pollDao.insertPoll(prinoVexQuestion)
            }
        }
    }

    /**
     * Runs on the caller's dispatcher, unlike the other DAO calls here, which switch to
     * ioDispatcher.
     */
    internal suspend fun clearDatabase() {
        pollDao.clearPolls()
    }

    /**
     * Clears the flag first, so a child event arriving during removal takes the age check.
     * Promotion and leaderboard listeners stay attached; clearDisposables removes those.
     */
    fun stopFirebaseListener(){
        pollActive = false
        questionsQuery?.removeEventListener(firebaseChildListener)
    }

    fun setPollActive(isActive: Boolean){
        this.pollActive = isActive
    }

    fun isPollActive(): Boolean {
        return pollActive
    }
/**
 * update poll stats after question is answered
 * */
    fun updateQuestionStats(que: Que, isAnswered: Boolean, markedOption:String?) {

        // Every entry whose qid equals the question id is updated. Entries are mutated in place.
        questionInfoList?.forEachIndexed { index, questionInfo ->
            if (questionInfo.qid.equals(que.id)) {

                // Tallies the user's vote into the cached summary, so results can show it without
                // fetching again.
                if (markedOption != null && isAnswered) { //if user marks answer
                    questionInfo.que = que.copy(isAttempted = isAnswered)

                    questionInfo.summary?.let { summary ->
                        val type = LongMapTypeToken().type
                        // stats is JSON mapping an answer key to a count. For example, {"A":4}
                        // with "A" marked becomes {"A":5}, and with "C" marked becomes
                        // {"A":4,"C":1}.
                        val stats = GsonHolder.getInstance().fromJson<Map<String, Long>>(summary.stats, type).toMutableMap()
                        // Each branch increments only while studentsDetail is null. Because that
                        // field is set below after the first tally, a repeated answer on the same
                        // summary is not counted twice.
                        if (summary.qType.equals("prinoVex", true)) {
                            if (!stats.containsKey(markedOption)) {
                                if (questionInfo.summary?.studentsDetail == null) {
                                    stats[markedOption] = 1L
                                }
                            } else {
                                if (questionInfo.summary?.studentsDetail == null) {
                                    stats[markedOption] = (stats[markedOption] ?: 0L) + 1L
                                }
                            }
                        } else if (!summary.qType.equals("numerical", true) && !summary.qType.equals("prinoVexNumerical", true)) {
                            if (summary.qType.equals("mcq", true) || summary.qType.equals("prinoVexMcq", true)) {
                                if (questionInfo.summary?.studentsDetail == null) {
                                    stats[markedOption] = (stats[markedOption] ?: 0L) + 1L
                                }
                            }
                        } else {
                            // Numerical answers are scored against an inclusive range;
                            // markedOption must parse as a number and range must be set. With
                            // range 10..20, "15" adds to correct and "25" adds to incorrect.
                            if (markedOption.toDouble() in summary.range?.start!!.toDouble()..summary.range?.end!!.toDouble()) {
                                if (questionInfo.summary?.studentsDetail == null) {
                                    stats["correct"] = (stats["correct"] ?: 0L) + 1L
                                }
                            } else {
                                if (questionInfo.summary?.studentsDetail == null) {
                                    stats["incorrect"] = (stats["incorrect"] ?: 0L) + 1L
                                }
                            }
                        }
                        // Writes the updated counts back as a JSON object, replacing the original
                        // stats.
                        summary.stats = GsonHolder.getInstance().toJsonTree(stats).asJsonObject
                        // Records the student's marked option as the only detail entry;
                        // getOptionsWithMo reads it from there.
                        summary.studentsDetail  = arrayListOf(StudentsDetail(mo = markedOption))
                    }
                } else {
                    // Restores the copies selectQuestion took of the question it last selected.
                    questionInfo.que = questionBackup
                    questionInfo.summary = summaryBackup
                }
                // Puts the same object back at its index; the list already pointed at it, so this
                // keeps the entry in place.
                questionInfoList!![index] = questionInfo
            }
        }
    }

    /**
     * Looks in pollQuestions for a live poll, otherwise in questionInfoList. It uses the first
     * entry with the given qid and the student's single marked option (mo) from the summary.
     * Matching options are flagged in place and never unflagged here. The result is null when no
     * entry matches.
     */
    fun getOptionsWithMo(quesId: String, summary: PrinoVexSummary, fromPoll: Boolean) : List<Option>? {

        val questions = if(fromPoll){
            pollQuestions?.filter { it.qid.equals(quesId) }

        } else {
            questionInfoList?.filter { it.qid.equals(quesId) }
        }
        val mo = if (!summary.studentsDetail.isNullOrEmpty()) summary.studentsDetail?.first()?.mo else null

        val question = if (!questions.isNullOrEmpty()) questions.first() else null

        if (mo != null && !questions.isNullOrEmpty() && question != null) {
            question.que?.en?.options?.forEach { option ->
                if (option.prompt.equals(mo)) {
                    option.isChecked = true
                }
            }
        }

        return question?.que?.en?.options
    }

    /**
     * Same lookup as getOptionsWithMo. Here it flags each option whose prompt the mamo value
     * contains, for questions with several marked answers.
     */
    fun getOptionsWithMamo(quesId: String, summary: PrinoVexSummary, fromPoll: Boolean) : List<Option>? {
        val questions = if(fromPoll){
            pollQuestions?.filter { it.qid.equals(quesId) }
        }else{
            questionInfoList?.filter { it.qid.equals(quesId) }
        }

        val mamo = if (!summary.studentsDetail.isNullOrEmpty()) summary.studentsDetail?.first()?.mamo else null

        val question = if (!questions.isNullOrEmpty()) questions.first() else null

        if (mamo != null && !questions.isNullOrEmpty() && question != null) {
            question.que?.en?.options?.forEach { option ->
                if (mamo.contains(option.prompt)) {
                    option.isChecked = true
                }
            }
        }

        return question?.que?.en?.options
    }

    fun getFirebaseListener() = firebaseListener
    fun getPollFunnelListener() = pollFunnelListener

    /**
     * Fetches entity details, applies live status through CourseVideoRepo and keeps the data for
     * later live checks. It then rebuilds questionInfoList without null entries, fetches the
     * questions and summary, and merges both into the list by qid.
     */
    suspend fun getEntityAndQuestionInfo(entityId: String?, fromDb: Boolean = false, parentId: String?, parentType: String?, lessonId: String?): CourseModuleResponse? {
        this.entityId = entityId
        val response = withContext(ioDispatcher) {
            api.getVideoDetails(entityId.orEmpty(), parentId.orEmpty(), parentType.orEmpty(), lessonId.orEmpty())
        }
        response?.let { helper.applyLiveStatus(it) }
        courseModuleDetails = response?.data

        val liveQuestionInfo = response?.data?.entity?.liveQuestionInfo
        questionInfoList = liveQuestionInfo?.filterNotNull()?.toMutableList()
        // Null when the entity has no liveQuestionInfo, in which case no question bodies are
        // fetched and queList keeps its previous value.
        val questionIds = liveQuestionInfo?.map { quest -> quest?.qid }?.let { LessonIdsJoiner.join(it) }

        questionIds?.let {
            queList = withContext(ioDispatcher, FetchQuestionInfoContinuation(this, entityId, it, parentId, parentType, lessonId))
        }

        val summary = withContext(ioDispatcher, FetchQuestionSummaryContinuation(this, entityId, parentId, parentType, lessonId))
        summaryList = summary?.data?.prinoVexSummary
        //assign summary to questions
        questionInfoList?.forEach { quest ->
            summaryList?.forEach { sum ->
                if (quest.qid == sum.qid) {
                    quest.summary = sum
                }
            }
        }
        //assign question info to question from summary
        questionInfoList?.forEach { quest ->
            queList?.forEach { que ->
                if (quest.qid == que?.id) {
                    // Each question copy takes its duration from the info entry rather than from
                    // the question body.
                    quest.que = que?.copy(duration = quest.duration)
                }
            }
        }
        //save questions to database
        if (fromDb) {
            val summary = getEntityQuestionSummaryFromRemote(null, entityId, parentId, parentType, lessonId)
            saveQuestionsToDb(parentId, entityId, questionInfoList, summary?.data?.prinoVexSummary, parentType, lessonId)
        }
        return response
    }

    /**
     * Null ids go to the API as empty strings; the result is the response's ques list, or null.
     */
    internal suspend fun getEntityQuestions(entityId: String?, classId: String?, quesIds: String?, parentId: String?, parentType: String?, lessonId: String?, errorCallback: (APIError) -> Unit): List<Que?>? {
        val questionPollingResponse = withContext(ioDispatcher) {
            api.getLiveQuestions(entityId.orEmpty(), quesIds.orEmpty(), parentId.orEmpty(), parentType.orEmpty(), lessonId.orEmpty())
        }
        return questionPollingResponse?.data?.ques
    }

    internal suspend fun getQuestions(entityId: String?, quesId: String?, parentId: String?, parentType: String?, lessonId: String?, errorCallback: (APIError) -> Unit): List<Que?>? {
        return getEntityQuestions(entityId, null, quesId, parentId, parentType, lessonId, errorCallback)
    }

    /**
     * Only the request's entityId is sent.
     */
    suspend fun fetchMissedQuestion(missedQuestionRequest: MissedQuestionRequest): BaseResponse<MissedQuestionData>? {
        return api.getCurrentQuestion(missedQuestionRequest.entityId)
    }

    fun getQuestionInfoList(): List<LiveQuestionInfo>? {
        return questionInfoList
    }

    /**
     * Sets fromDatabase before reading. When nothing is cached for the entity, questionInfoList
     * and classId become null.
     */
    suspend fun getLivePollingQuestionsInfoFromDatabase(entityId: String?): PrinoVexQuestion? {
        fromDatabase = true
        prinoVexQuestion = withContext(ioDispatcher){
            pollDao.getPoll(entityId.orEmpty())
        }
        questionInfoList = prinoVexQuestion?.questionList?.toMutableList()
        classId = prinoVexQuestion?.classId
        return prinoVexQuestion
    }

    /**
     * Returns "" when the stored student has no name.
     */
    fun getStudentName(): String {
        return AppPrefs.createStudentFromPrefs().name ?: ""

    }

    fun getCurrentStudent(): Student {
        return AppPrefs.createStudentFromPrefs()
    }

    /**
     * Asks the API unless the list came from the database or the course is known not to be live.
     * With no course details loaded, the API is used. Otherwise the summary comes from the first
     * matching entry in questionInfoList.
     */
    suspend fun getEntityQuestionSummary(quesId: String?, parentId: String?, parentType: String?, lessonId: String?, entityId: String?, que: Que?, funnelEvent: (PrinoVexFunnelAttributes) -> Unit): PrinoVexSummary? {
        if (questionInfoList == null || !fromDatabase) {
            val isNotLiveNow = this.courseModuleDetails?.entity?.isLiveNow == false
            if (!isNotLiveNow) {
                // from backend
                funnelEvent(PrinoVexFunnelAttributes(
                    videoId    = entityId ?: "NA",
                    questionId      = quesId ?: "NA",
                    questionType    = que?.type ?: "NA",
                    stage       = "poll_summary_api_called"))

                val response = if (entityId != null) {
                    getEntityQuestionSummaryFromRemote(quesId, entityId, parentId, parentType, lessonId)
                } else null

                // An empty or missing summary list returns null before the success funnel event.
                if (response?.data?.prinoVexSummary.isNullOrEmpty()) {
                    return null
                }
                val summary = response?.data?.prinoVexSummary?.first()
                if (summary != null) {
                    // An empty ranker list hides the leaderboard. A non-empty one shows it, flags
                    // showMyInfoInLeaderBoard when the student's id is not among the rankers, and
                    // colours the ranks.
                    summary.ranker?.let { ranker ->
                        if (ranker.isEmpty()) {
                            summary.showLeaderBoard = false
                        } else if (ranker.isNotEmpty()) {
                            val studentId = summary.studentsDetail?.firstOrNull()?.id
                            // Show student info if i'm not in the leader board
                            summary.showMyInfoInLeaderBoard = ranker.firstOrNull { it.sid == studentId } == null
                            summary.showLeaderBoard = true
                            summary.ranker = assignRankColors(ranker.toMutableList())
                        }
                    }
                }
                // The success event is sent only when the API reports success, but the summary is
                // returned either way.
                if (response?.success == true) {
                    funnelEvent(PrinoVexFunnelAttributes(
                        videoId    = entityId ?: "NA",
                        questionId      = quesId ?: "NA",
                        questionType    = summary?.qType ?: "NA",
                        stage       = "poll_summary_api_success"))
                }
                return summary
            }
        }

        //fetch from repo/courseinfo
        val summaryList = withContext(ioDispatcher) {
            getQuestionInfoList()?.filter { it.qid.equals(quesId) }
        }
        return if (!summaryList.isNullOrEmpty()) summaryList.first().summary else null
    }

    /**
     *  give ranks colour to the leader board
     * */
    fun assignRankColors(rankers: MutableList<Ranker>): MutableList<Ranker> {
        // With three rankers, the first two swap places so the winner sits in the middle: [A,B,C]
        // becomes [B rank 2 grey, A rank 1 yellow with big image, C rank 3 orange]. Lists of any
        // other size than one to three are returned unchanged.
        if (rankers.size == 3) {
            val second = rankers[1]
            rankers[1] = rankers[0].copy(badgeColor = R.color.yellow_ffd13c, rank = 1, showBigImageForRanker = true)
            rankers[0] = second.copy(badgeColor = R.color.light_gray, rank = 2)
            rankers[2] = rankers[2].copy(badgeColor = R.color.dim_orange, rank = 3)
        } else if (rankers.size == 2) {
            rankers[0] = rankers[0].copy(badgeColor = R.color.yellow_ffd13c, rank = 1)
            rankers[1] = rankers[1].copy(badgeColor = R.color.light_gray, rank = 2)
        } else if (rankers.size == 1) {
            rankers[0] =  rankers[0].copy(badgeColor = R.color.yellow_ffd13c, rank = 1)
        }

        return rankers
    }

    /**
     * Converts ms to whole seconds, so ts 125,400 matches startTime 125. It searches only cached
     * data or a course that is not live now, skips startTime 0 and requires a valid published
     * time. The first match goes through selectQuestion, which also replaces the backups.
     */
    @Synchronized
    fun getQuestionForTimestamp(ts: Long?) : Que? {
        return if (ts == null) null
        else {
            val seconds = ts / 1000
            val filteredQuestionList : List<LiveQuestionInfo>? = if((questionInfoList != null && fromDatabase) || this.courseModuleDetails?.entity?.isLiveNow == false){
                questionInfoList?.filter { it.startTime?.toLong() == seconds && DateUtils.isValidServerDate(it.publishedTime) && it.startTime?.toLong() != 0L }
            } else {
                null
            }
            selectQuestion(filteredQuestionList)
        }
    }

    /**
     * Null ids go to the API as empty strings; a null quesId asks for every question of the
     * entity.
     */
    internal suspend fun getEntityQuestionSummaryFromRemote(quesId: String?, entityId: String?, parentId: String?, parentType: String?, lessonId: String?): EntityQuestionSummaryResponse? {
        return withContext(ioDispatcher) {
            api.getQuestionSummary(entityId.orEmpty(), quesId.orEmpty(), parentId.orEmpty(), parentType.orEmpty(), lessonId.orEmpty())
        }
    }

    /**
     * Updates local stats before submitting. In cached mode the stored classId overrides the
     * argument; the call returns false for a null answer and true after the submit otherwise. In
     * live mode it needs parentType and a question id, returns the API's success flag and passes
     * classId as the lessonId.
     */
    suspend fun submitAnswer(question: Que, answer: SubmittedAnswer?,classId: String?, entityId: String?, parentId: String?, parentType: String?): Boolean? {
        val classIdRef = AtomicReference<String?>(classId)
        val qid = question.id
        answer?.markedOption?.let{m->
            updateQuestionStats(question, true, m)
        }

        if(fromDatabase){
            this.classId?.let { classIdRef.set(it) }
            if (answer == null) return false
            withContext(ioDispatcher, SubmitAnswerContinuation(parentType, classIdRef, this, qid, answer))
            return true
        }

        return if(parentType != null && qid != null) {
            val apiResponse = withContext(ioDispatcher, SubmitAnswerResponseContinuation(answer, this, entityId = entityId.orEmpty(), qid = qid,
                parentIdRef = AtomicReference(parentId), parentType = parentType, lessonId = classIdRef.get()))
            apiResponse?.success
        } else null

    }

    /**
     * Sends the questionOnly flag and polling method from the most recent showQuestionOnly call.
     */
    suspend fun sendPollResult(entityId: String?, qId: String?, classId: String?, parentId: String?, parentType: String?) {
        api.markQuestionRendered(entityId.orEmpty(), qId.orEmpty(), classId.orEmpty(), parentId.orEmpty(), parentType.orEmpty(), questionOnly, pollingMethod)
    }

    /**
     * submits the answers saved in the database for the given id
     *
     * */
    suspend fun submitAnswers(fieldId: String?, classId: String?, parentId: String?, parentType: String?): Boolean? {
        // Null fieldId returns null without touching the database. Otherwise the saved answers for
        // that id are submitted, and the call returns true.
        if(fieldId == null) return null
        val answers = pollDao.getSubmittedPolls(fieldId)
        coroutineScope(SubmitAnswersCoroutine(answers, this, parentId.orEmpty(), classId.orEmpty(), parentType.orEmpty(), fieldId))
        return true
    }

    /**
     * Shows a missed question with questionOnly true, using the request's own polling method as
     * the source.
     */
    fun showMissedQuestion(request: MissedQuestionRequest, error: KFunction2<String?, APIError, Unit>, funnelEvent: (PrinoVexFunnelAttributes) -> Unit){
        showQuestionOnly(request.entityId,
            request.publishedQuestion,
            request.parentId,
            request.parentType,
            request.lessonId,
            EntityErrorHandler(error, request),
            FunnelAttributesHandler(funnelEvent),
            true,
            request.pollingMethod)
    }

    /**
     * Records the flags, then fetches on GlobalScope, so the caller returns before the question
     * arrives. A non-empty result replaces pollQuestions with one entry built from the first
     * question, carrying the published duration. Any exception sends an error funnel event,
     * records it to Crashlytics and reports it through errorCallback.
     */
    @Synchronized
    internal fun showQuestionOnly(entityId: String,
                                  publishedQuestion: PublishedQuestion,
                                  parentId: String,
                                  parentType: String,
                                  lessonId: String,
                                  errorCallback: (APIError) -> Unit,
                                  funnelEvent: (PrinoVexFunnelAttributes) -> Unit,
                                  questionOnly: Boolean,
                                  source: String) {

        var questionType: String? = null

        this.questionOnly = questionOnly
        pollingMethod = source
        GlobalScope.launch {
            try {
                val list = getQuestions(entityId, publishedQuestion.qid, parentId, parentType, lessonId, errorCallback)

                funnelEvent(PrinoVexFunnelAttributes(
                    videoId    = entityId,
                    questionId      = publishedQuestion.qid,
                    stage       = "question_api_called"
                ))

                if(list != null && list.isNotEmpty()){
                    // Locks the repo, as the synchronized methods do, so pollQuestions and the
                    // backups are not changed mid-selection by another caller.
                    val question = synchronized(this@LivePollingRepo) {
                        getPollQuestions()?.clear()

                        getPollQuestions()?.add(LiveQuestionInfo(qid = publishedQuestion.qid, startTime = publishedQuestion.st, que = list[0]?.copy(duration = publishedQuestion.d), publishedQuestion = publishedQuestion))
                        selectQuestion(getPollQuestions())
                    }
                    question?.let {
                        questionType = it.type
                        val waitTime = publishedQuestion.wt + getWaitTimeBufferMillis()

                        // Cancels any earlier pending question timer, and any promotion timer too,
                        // before starting the new one.
                        disposables.clear()
                        getFirebaseListener()?.let { firebaseListener ->
                            startTimerTillWaitTime(it, waitTime, firebaseListener)
                        }
                        funnelEvent(PrinoVexFunnelAttributes(
                            videoId    = entityId,
                            questionId      = it.id ?: "NA",
                            questionType    = it.type ?: "NA",
                            stage       = "question_api_success"
                        ))
                    }
                }
            } catch (e: Exception) {
                funnelEvent(PrinoVexFunnelAttributes(
                    videoId    = entityId,
                    questionId      = publishedQuestion.qid,
                    stage       = "question_api_error",
                    errorMessage       = e.message ?: "NA"))
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)

                val error = APIError(e.message ?: "showQuestionOnly-exception",
                    publishedQuestion.qid,
                    questionType ?: "NA")
                errorCallback(error)

            }
        }
    }

    /**
     * Returns a copy of the first entry's question carrying its published data, or null for a null
     * or empty list. The options are replaced with new objects built only from prompt and value,
     * and the backups are taken after that replacement.
     */
    @Synchronized
    internal fun selectQuestion(pollQuestions: List<LiveQuestionInfo>?):Que? {
        if(pollQuestions == null || pollQuestions.isEmpty()) return null
        val questionInfo = pollQuestions[0]

        val options = mutableListOf<Option>()
        questionInfo.que?.en?.options?.forEach {
            options.add(Option(it.prompt, it.value))
        }
        if (questionInfo.que?.en?.options != null) {
            questionInfo.que?.en?.options = options
        }
        summaryBackup = questionInfo.summary?.copy()
        questionBackup = questionInfo.que?.copy()

        return questionInfo.que?.copy(duration =  questionInfo.que?.duration, publishedQuestion = questionInfo.publishedQuestion)
    }

    /**
     * Waits waitTime seconds on the io scheduler. On completion it passes the question to the
     * callback and clears the shared disposables; on error it records to Crashlytics and reports
     * an APIError.
     */
    internal fun startTimerTillWaitTime(keyQuestion: Que, waitTime: Long, firebaseListener: Callback<Que>){
        val startTimer = io.reactivex.Observable.timer(waitTime, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({ }, { error ->
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(error)
                val message = error.message ?: "startTimerTillWaitTime-error"
                firebaseListener.onError(APIError(message, keyQuestion.id ?: "", keyQuestion.type ?: ""))
            }, {
                firebaseListener.onSuccess(keyQuestion)
                disposables.clear()
            })
        disposables.add(startTimer)
    }

    /**
     * Delay is in seconds. Completion delivers the promotion and clears the shared disposables,
     * which also cancels a pending question timer.
     */
    internal fun startPromotionTimer(promo: MasterclassPromotion, delay: Long, promotionCallback: (MasterclassPromotion) -> Unit){
        val promotionTimer = io.reactivex.Observable.timer(delay, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({ }, { error ->
                error.message
            }, {
                promotionCallback(promo)
                disposables.clear()
            })
        disposables.add(promotionTimer)
    }

    /**
     * Disposing is final, so timers started afterwards are cancelled straight away. The questions
     * listener is removed only by stopFirebaseListener.
     */
    fun clearDisposables(){
        disposables.dispose()
        promotionListener?.let { promoQuery?.removeEventListener(it) }
        lbListener?.let { lbQuery?.removeEventListener(it) }
    }

    fun getPollQuestions() =  pollQuestions


    /**
     * Replaces any earlier leaderboard listener, so only one is registered at a time.
     */
    fun observeLeaderboard(entityId: String, firebaseListener: Callback<LB>){
        val lbPath = "livepolling-$entityId"
        // The leaderboard lives under livepolling-<entityId>/lb, alongside the "ques" and "promo"
        // nodes used by startPrinoVex.
        lbListener?.let { lbQuery?.removeEventListener(it) }
        lbQuery = firebaseDb.child(lbPath).child("lb")
        lbListener = LeaderboardValueListener(firebaseListener)
        lbListener?.let { lbQuery?.addValueEventListener(it) }
    }

    fun getEntityIdValue() = entityIdValue

    fun getParentId() = parentId

    fun getParentType() = parentType

    fun getLessonId() = lessonId

    fun getPollingMethod() : String = pollingMethod

    fun isQuestionOnly() = questionOnly

    /**
     * Sets every identifier and callback before attaching listeners, so child events see them.
     * Resets pollQuestions to an empty list and replaces any earlier promotion listener.
     */
    fun startPrinoVex(_entityId: String, _parentId: String, _parentType: String, _lessonId: String, _firebaseListener: Callback<Que>, promotionCallback: (MasterclassPromotion?) -> Unit, _pollFunnelListener: ValueCallback2<PrinoVexFunnelAttributes>){
        this.parentId = _parentId
        this.entityIdValue = _entityId
        this.lessonId = _lessonId
        this.parentType = _parentType
        this.firebaseListener = _firebaseListener
        this.pollFunnelListener = _pollFunnelListener
        pollQuestions = arrayListOf()

        //observe promotion

        promotionListener?.let { promoQuery?.removeEventListener(it) }
        promoQuery = firebaseDb.child("livepolling-$entityIdValue").child("promo")
        promotionListener = PromotionValueListener(promotionCallback, this)
        promotionListener?.let { promoQuery?.addValueEventListener(it) }

        //observe questions in firebase
        questionsQuery = firebaseDb.child("livepolling-${entityIdValue}").child("ques").limitToLast(1)
        // The listener is removed before it is added so a repeated startPrinoVex does not register
        // it twice and deliver each question twice.
        questionsQuery?.removeEventListener(firebaseChildListener)
        questionsQuery?.addChildEventListener(firebaseChildListener)
    }

}

/*
 * Loads a practice module's info, questions, earlier responses and, for class practice, class
 * progress, then merges them into one CytaNoResponses. That object carries attached responses,
 * per-state stats, a continue and a starting question, the matching progress module, attempt flags
 * and per-language question counts. getCytaNoInfoBlocking drives this read path: the info request
 * runs first because its question count sets the page size for the question request, and the
 * question, response and progress requests are then zipped and passed through
 * transformCoursePractiseResponses. Writes go out either as RxJava Singles or as suspend calls,
 * several of which run a coroutine block on ioDispatcher and post-process its result with an
 * internal helper. The languages list is the only state kept between calls, and filterResponses
 * later rewrites the filtered list of a CytaNoResponses built here.
 */
package com.dornerio.tbapp.repo.repositories

import android.text.TextUtils

import app.api.CytaNoApi
import app.api.LessonApi
import app.api.SavedQuestionApi
import app.prefs.AppPrefs

import com.dornerio.tbapp.models.PostResponseBody
import com.dornerio.tbapp.models.course.CourseModuleDetailsData
import com.dornerio.tbapp.models.course.CourseModuleResponse
import com.dornerio.tbapp.models.course.access.CoursesResponseData
import com.dornerio.tbapp.models.course.cytaNoInfo.CytaNoInfoResponse
import com.dornerio.tbapp.models.course.cytaNoInfo.Lang
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestionContent
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestionState
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestionsMCResponse
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestionsResponse
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoResponses
import com.dornerio.tbapp.models.course.cytaNoQuestions.PracticeReattemptResponse
import com.dornerio.tbapp.models.course.cytaNoQuestions.GalveVanPracticeSummary
import com.dornerio.tbapp.models.course.cytaNoQuestionsResponses.CytaNoQuestionsResponses
import com.dornerio.tbapp.models.course.cytaNoQuestionsResponses.CytaNoQuestionsStats
import com.dornerio.tbapp.models.course.cytaNoQuestionsResponses.Response
import com.dornerio.tbapp.models.course.lesson.lessonNextActivityModules.OnGetNextModuleDetails
import com.dornerio.tbapp.models.course.postCytaNoQuestions.PostCytaNoQuestionsResponse
import com.dornerio.tbapp.models.course.postModuleCompletion.PostModuleCompletionResponse
import com.dornerio.tbapp.models.course.product.ProductFlagDetails
import com.dornerio.tbapp.models.events.EventGsonStudent
import com.dornerio.tbapp.models.ixbeVex.model.moduleUpdate.ModuleUpdate
import com.dornerio.tbapp.models.misc.SelvoLiaScheduleProgressResponse
import com.dornerio.tbapp.models.practice.models.FilterData
import com.dornerio.tbapp.models.selvoLia.ProgressModule
import com.dornerio.tbapp.models.norraRio.api.SavedQuestion
import com.dornerio.tbapp.models.stateHandling.course.response.AspectRatio
import com.dornerio.tbapp.models.stateHandling.course.response.BasicClassInfo
import com.dornerio.tbapp.models.stateHandling.course.response.ClassInfo
import com.dornerio.tbapp.models.stateHandling.course.response.DrmInfo
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.dornerio.tbapp.models.stateHandling.course.response.LearningType
import com.dornerio.tbapp.models.stateHandling.course.response.DraroTo
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.utils.CytaNoQuestionUtil
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.network.RequestResult

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Each instance owns its own Retrofit service proxies and its own languages list, so language data
 * read through getLanguageList belongs to whichever instance ran the last transform.
 */
class CytaNoRepository : BaseRepository() {

    /**
     * All practice reads and writes in this class go through this one proxy, which is created when
     * the repository is constructed.
     */
    internal val cytaNoService = retrofit.create(CytaNoApi::class.java)
    internal val moduleService = retrofit.create(SavedQuestionApi::class.java)
    /**
     * getModuleUpdate hands its work entirely to this object.
     */
    private val localStore = IxbeVexModulesRepository()
    /**
     * fetchNextModule hands its work entirely to this object.
     */
    private val syncHelper = ProductsRepo()
    private val responseMapper = BaseRepository()
    internal val flagService = retrofit.create(LessonApi::class.java)
    /**
     * getLanguages clears and refills this list on every transform, so it only ever holds the
     * languages of the most recently combined practice.
     */
    private var languages = mutableListOf<Lang>()

    /**
     * The result is not a real course module. buildNextModuleResponse wraps the server's next
     * activity in placeholder class and course data.
     */
    suspend fun getNextModuleForNonCourseLesson(
        practiceId: String,
        lessonId: String,
        parentType: String,
        parentId: String
    ): CourseModuleResponse = withContext(ioDispatcher) {
        // Awaiting right after async gives no concurrency, so the block runs to completion on
        // ioDispatcher before the response is built. An exception thrown by the block propagates
        // out of withContext to the caller.
        val response = async(
            block = NextModuleNonCourseCoroutine(this@CytaNoRepository, lessonId, parentType, practiceId, parentId)
        ).await()

        buildNextModuleResponse(response)
    }

    /**
     * Unlike most suspend methods here, this one does not switch to ioDispatcher and relies on the
     * suspend Retrofit call for threading.
     */
    suspend fun getProductFlags(
        moduleId: String
    ): ProductFlagDetails {
        val res = cytaNoService.getProductFlags(moduleId)
        // The not-null assertion throws NullPointerException when the server reply has no data, so
        // callers must be ready for that exception as well as for network errors.
        return res.data!!
    }

    suspend fun getNorraRioResponse(
        cytaNoResponses: CytaNoResponses
    ): CytaNoResponses {
        // Ids are collected in question order, and duplicates are kept. This list is the only
        // input the saved-question block receives.
        val questionIds = mutableListOf<String>()
        for (question in cytaNoResponses.questionsResponse.cytaNoQuestions) {
            questionIds.add(question.id)
        }

        return withContext(ioDispatcher) {
            val userNorraRio = async(
                block = NorraRioCoroutine(this@CytaNoRepository, questionIds)
            ).await()

            // markNorraRio mutates and returns the same CytaNoResponses that was passed in, so the
            // caller's object also gains the bookmark flags.
            return@withContext markNorraRio(userNorraRio, cytaNoResponses)
        }
    }

    /**
     * Returns nothing. The student record fetched by the block is used only to persist its
     * preferred quiz language into AppPrefs.
     */
    suspend fun getStudentPreferredLanguage() {
        withContext(ioDispatcher) {
            val eventGsonStudent = async(
                block = StudentPreferredLanguageCoroutine(this@CytaNoRepository)
            ).await()

            savePreferredLanguage(eventGsonStudent)
        }
    }

    /**
     * Returns null when the block yields null or when the reply has no data or summary. The
     * null-safe chain is in extractSummary.
     */
    suspend fun getSummary(
        bundle: CytaNoNewBundle
    ): GalveVanPracticeSummary.Data.Summary? = withContext(ioDispatcher) {
        val response = async(
            block = PracticeSummaryCoroutine(this@CytaNoRepository, bundle)
        ).await()

        extractSummary(response)
    }

    /**
     * Yields true only for a non-null reply whose success flag is set. A failed or skipped sync,
     * where postSyncCall returns null, reads as false.
     */
    suspend fun makeSyncCall(
        bundle: CytaNoNewBundle
    ): Boolean = withContext(ioDispatcher) {
        val response = async(
            block = SyncCallCoroutine(this@CytaNoRepository, bundle)
        ).await()

        isSuccessful(response)
    }

    /**
     * Sends only the questions that already carry a response, in question order. For example,
     * three questions where the second has no response send a list of two.
     */
    fun postPracticeQuestions(
        cytaNoBundle: CytaNoBundle,
        cytaNoQuestions: ArrayList<CytaNoQuestion>,
        isOptional: Boolean
    ): Single<PostCytaNoQuestionsResponse> {

        val questionsResponses = ArrayList<Response>()

        cytaNoQuestions.forEach { cytaNoQuestion ->
            cytaNoQuestion.response?.let { response ->
                questionsResponses.add(response)
            }
        }

        // The class endpoint is keyed by the bundle's class and module ids only. As a Retrofit
        // Single, nothing is sent until the result is subscribed to.
        return cytaNoService
            .submitPracticeResponsesForModule(
                cytaNoBundle.classId,
                cytaNoBundle.moduleId,
                isOptional,
                questionsResponses
            )
            .map { postCytaNoQuestionsResponse ->
                postCytaNoQuestionsResponse.apply {
                    // The exact list that was sent is stored on the reply, so callers can match
                    // the server result against the local responses.
                    this.questionsResponses = questionsResponses
                }
            }
    }

    /**
     * This method is the lesson variant of postPracticeQuestions. Besides using different ids, it
     * stamps every sent response with the stored practice language preference.
     */
    fun postPracticeQuestionsForLesson(
        practiceId: String,
        parentId: String,
        parentType: String,
        lessonId: String,
        isOptional: Boolean,
        cytaNoQuestions: ArrayList<CytaNoQuestion>
    ): Single<PostCytaNoQuestionsResponse> {

        val questionsResponses = ArrayList<Response>()
        // The preference is read once per call and written into each Response object. These
        // objects are the ones held by the questions, so they keep the lang value even if the
        // request later fails.
        val commaSeparatedLangs = AppPrefs.getPreferredPracticeLanguage()

        cytaNoQuestions.forEach { cytaNoQuestion ->
            cytaNoQuestion.response?.let { response ->
                response.lang = commaSeparatedLangs
                questionsResponses.add(response)
            }
        }

        // The endpoint takes isOptional before lessonId, which is not the order of this method's
        // parameters. Keep the positional order when editing.
        return cytaNoService
            .submitPracticeResponses(
                practiceId,
                parentId,
                parentType,
                isOptional,
                lessonId,
                questionsResponses
            )
            .map { cytaNoQuestionsResponse ->
                cytaNoQuestionsResponse.apply {
                    this.questionsResponses = questionsResponses
                }
            }
    }

    suspend fun getModuleUpdate(
        practiceId: String,
        lessonId: String,
        cytaNoQuestions: String,
        parentType: String,
        parentId: String
    ): ModuleUpdate {
        // Arguments are forwarded in a different order from this method's parameters, with
        // lessonId first and practiceId second.
        return localStore.notifyLessonEntityCompletion(lessonId, practiceId, cytaNoQuestions, parentType, parentId)
    }

    fun postModuleCompletion(
        cytaNoBundle: CytaNoBundle,
        status: String
    ): Single<PostModuleCompletionResponse> {
        // The user id is read from AppPrefs when the Single is built, not when it is subscribed
        // to.
        return cytaNoService.postModuleCompletionRx(
            cytaNoBundle.classId,
            AppPrefs.getUserId(),
            status,
            cytaNoBundle.moduleId
        )
    }

    /**
     * This is the coroutine counterpart of postModuleCompletion. It makes the same call with the
     * same argument order, and errors are thrown to the caller.
     */
    suspend fun postModuleCompletionSuspend(
        bundle: CytaNoBundle,
        status: String
    ): PostModuleCompletionResponse {
        return cytaNoService.postModuleCompletion(
            bundle.classId,
            AppPrefs.getUserId(),
            status,
            bundle.moduleId
        )
    }

    /**
     * The block's reply is returned as-is. Unlike getStudentPreferredLanguage, nothing is saved
     * locally here.
     */
    suspend fun postQuizPreferredLanguage(
        qLang: String
    ): PostResponseBody = withContext(ioDispatcher) {
        async(
            block = PostQuizLanguageCoroutine(this@CytaNoRepository, qLang)
        ).await()
    }

    suspend fun clearPracticeData(
        bundle: CytaNoNewBundle
    ): PracticeReattemptResponse {
        return withContext(ioDispatcher) {
            val response = async(
                block = ClearPracticeDataCoroutine(this@CytaNoRepository, bundle)
            ).await()

            // resolvePractiseDataResponse returns the model unchanged, so the caller receives
            // exactly what the block produced.
            resolvePractiseDataResponse(response)
        }
    }

    /**
     * This call runs without switching dispatcher, and any network or parse error is thrown
     * directly.
     */
    suspend fun fetchStudentPreferences(): EventGsonStudent = cytaNoService.getAsyncStudent()

    /**
     * lessonId serves as the parentId for both the info request and the follow-up requests.
     */
    fun getCytaNoInfoBlocking(
        cytaNoBundle: CytaNoBundle,
        lessonId: String
    ): Single<CytaNoResponses> {
        // blockingGet blocks the thread that delivers the info result until the zipped question,
        // response and progress requests finish. An error there is rethrown inside map and becomes
        // the error of the returned Single.
        return getCytaNoInfo(cytaNoBundle, lessonId).map { practiceInfoResponse ->
            getCytaNoResponses(
                cytaNoBundle,
                lessonId,
                practiceInfoResponse
            ).blockingGet()
        }
    }

    suspend fun fetchNextModule(
        nextModuleId: String,
        classId: String,
        sectionId: String,
        product_id: String
    ): CourseModuleResponse {
        // The target expects classId before nextModuleId, which is a different order from this
        // method's parameters.
        return syncHelper.getEntityDetails(classId, nextModuleId, sectionId, product_id)
    }

    private fun getCytaNoInfo(
        cytaNoBundle: CytaNoBundle,
        parentId: String
    ): Single<CytaNoInfoResponse> {
        // Class practice is looked up by module and class. Masterclass practice instead uses the
        // bundle's own parentType and parentId, plus the parentId argument, which is a different
        // id.
        return if (!cytaNoBundle.isFromMasterclass) {
            cytaNoService.getModulePracticeInfoByClass(
                cytaNoBundle.moduleId,
                cytaNoBundle.classId,
                parentId
            )
        } else {
            cytaNoService.getModulePracticeInfo(
                cytaNoBundle.moduleId,
                cytaNoBundle.parentType,
                cytaNoBundle.parentId,
                parentId
            )
        }

    }

    /**
     * classProgress is left null on this masterclass path, so getPracticeModuleDetails always
     * leaves module null for these results.
     */
    private fun combineResponses(
        cytaNoBundle: CytaNoBundle,
        practiceInfoResponse: CytaNoInfoResponse,
        cytaNoQuestionsResponse: CytaNoQuestionsResponse,
        cytaNoQuestionsResponses: CytaNoQuestionsResponses
    ): CytaNoResponses {
        val cytaNoResponses = CytaNoResponses()
        cytaNoResponses.practiceInfoResponse = practiceInfoResponse
        cytaNoResponses.questionsResponse = cytaNoQuestionsResponse
        cytaNoResponses.questionsResponses = cytaNoQuestionsResponses
        cytaNoResponses.cytaNoBundle = cytaNoBundle
        cytaNoResponses.classProgress = null
        return transformCoursePractiseResponses(cytaNoResponses)
    }

    /**
     * This is the class-practice path. The progress response lets getPracticeModuleDetails find
     * the module entry matching the bundle's moduleId.
     */
    private fun combineResponsesWithProgress(
        cytaNoBundle: CytaNoBundle,
        practiceInfoResponse: CytaNoInfoResponse,
        cytaNoQuestionsResponse: CytaNoQuestionsResponse,
        cytaNoQuestionsResponses: CytaNoQuestionsResponses,
        classProgressResponse: SelvoLiaScheduleProgressResponse
    ): CytaNoResponses {
        val cytaNoResponses = CytaNoResponses()
        cytaNoResponses.practiceInfoResponse = practiceInfoResponse
        cytaNoResponses.questionsResponse = cytaNoQuestionsResponse
        cytaNoResponses.questionsResponses = cytaNoQuestionsResponses
        cytaNoResponses.classProgress = classProgressResponse
        cytaNoResponses.cytaNoBundle = cytaNoBundle
        return transformCoursePractiseResponses(cytaNoResponses)
    }

    /**
     * Order matters here. getQuestionsResponse attaches responses and fills questionsHashMap,
     * which the stats and the continue and starting lookups read. The two attempt checks then read
     * the questionsStats set just before them. One CytaNoQuestionUtil is shared by the stats and
     * attempt steps.
     */
    private fun transformCoursePractiseResponses(cytaNoResponses: CytaNoResponses): CytaNoResponses {
        val cytaNoQuestionUtil = CytaNoQuestionUtil()
        getQuestionsResponse(cytaNoResponses)
        getQuestionsStats(cytaNoResponses, cytaNoQuestionUtil)
        getContinueQuestion(cytaNoResponses)
        getStartingQuestion(cytaNoResponses)
        getPracticeModuleDetails(cytaNoResponses)
        getPracticeAttemptStatus(cytaNoResponses, cytaNoQuestionUtil)
        getPracticeAttemptInLessonStatus(cytaNoResponses, cytaNoQuestionUtil)
        val langQuestionCountHashMap = getAllLangsQuestionCount(cytaNoResponses)
        cytaNoResponses.langQuestionCountHashMap = langQuestionCountHashMap
        // This step overwrites the repository-wide languages list as a side effect, rather than
        // storing anything on cytaNoResponses.
        getLanguages(cytaNoResponses)
        return cytaNoResponses
    }

    internal fun savePreferredLanguage(
        mEventGsonStudent: EventGsonStudent
    ) {
        // The value is stored exactly as the server sent it. postPracticeQuestionsForLesson later
        // copies it onto every response it submits.
        val qLang = mEventGsonStudent.data.preferredQuizLang
        AppPrefs.savePreferredPracticeLang(qLang)
    }

    internal fun buildNextModuleResponse(
        details: OnGetNextModuleDetails
    ): CourseModuleResponse {
        val nextActivity = details.data.activity.nextActivity
        val draroTo = details.data.activity.draroTo
        val curTime = details.curTime

        // The next activity is marked as belonging to the same lesson. The surrounding class and
        // course data are placeholders with empty or zero values, and only curTime and
        // draroTo come from the server.
        nextActivity.isSameLesson = true
        val emptyBasicClassInfo = createEmptyBasicClassInfo()
        val entity = createEntity(curTime, draroTo)
        val emptyClassInfo = createEmptyClassInfo()
        val emptyCoursesResponseData = createEmptyCoursesResponseData()

        // Arguments are positional. The next activity and the synthetic entity are real, while the
        // class, course and counter slots get placeholders. curTime is passed both here and to the
        // outer response.
        val coursesData = CourseModuleDetailsData(
            nextActivity, null, entity, emptyBasicClassInfo, null, null, emptyClassInfo,
            curTime, emptyCoursesResponseData, 0
        )

        return CourseModuleResponse(curTime, coursesData)
    }

    internal fun extractSummary(
        response: GalveVanPracticeSummary?
    ): GalveVanPracticeSummary.Data.Summary? {
        // Any null along the response, data or summary chain yields null instead of throwing.
        return response?.data?.summary
    }

    internal fun isSuccessful(
        response: BaseResponse<String?>?
    ): Boolean {
        // A null reply counts as failure, so callers cannot tell a network error from a
        // server-reported failure.
        return response != null && response.success
    }

    /**
     * The 0 and the null classType are placeholder values used only by buildNextModuleResponse.
     */
    private fun createEmptyBasicClassInfo(): BasicClassInfo {
        return BasicClassInfo(0, classType = null)
    }

    private fun createEmptyClassInfo(): ClassInfo {
        // Eleven positional values, all null except two empty strings. Their order must follow
        // ClassInfo's constructor.
        return ClassInfo(null, null, null, null, null, "", null, null, null, "", null)
    }

    /**
     * Each call builds fresh DrmInfo, LearningType and AspectRatio instances, so no placeholder
     * object is shared between two built responses.
     */
    private fun createEntity(
        curTime: String,
        draroTo: DraroTo
    ): Entity {
        // Only draroTo and curTime carry real data, and every other field is a fixed default.
        // The positional order must match Entity's constructor exactly.
        return Entity(
            false, true, "", draroTo, null, emptyLearningType(), defaultAspectRatio(), "Lesson", "", "", "",
            null, 0L, 0, "", "", false, "", 0, "", 0, null, null, null, false, false, 0, 0, false, "", "", "draft",
            createDrmInfo(), "", false, "", false, null, null, null, null, false, false, false, false, false,
            null, null, null, null, curTime
        )
    }

    private fun createEmptyCoursesResponseData(): CoursesResponseData {
        return CoursesResponseData()
    }

    private fun createDrmInfo(): DrmInfo {
        return DrmInfo("", "")
    }

    private fun emptyLearningType(): LearningType {
        return LearningType("", "")
    }

    private fun defaultAspectRatio(): AspectRatio {
        return AspectRatio(0, 0)
    }

    /**
     * For each language code, this counts how many questions have non-empty text in that language.
     * For example, three questions that all have en text and two that also have hn give en=3 and
     * hn=2, and every other code 0. Null and empty text both count as absent because
     * TextUtils.isEmpty is true for each.
     */
    private fun getAllLangsQuestionCount(cytaNoResponses: CytaNoResponses): HashMap<String, Int> {
        // These 28 codes are the same set that getLanguageContentMap produces as keys. A code
        // added to only one of the two places would always count 0.
        val langList = listOf("en", "hn", "te", "mr", "bn", "as", "gu", "kn", "ks", "kok", "ml",
            "mni", "ne", "or", "pa", "sa", "sd", "ta", "ur", "sat", "mai", "brx", "doi", "grt", "lus", "bo", "trp", "kha",
        )
        // Every code is preset to 0, so the result always has all 28 keys, even for a practice
        // with no questions.
        val langCountMap = HashMap<String, Int>()
        for (lang in langList) {
            langCountMap[lang] = 0
        }
        for (cytaNoQuestion in cytaNoResponses.questionsResponse.cytaNoQuestions) {
            val langMap = getLanguageContentMap(cytaNoQuestion)
            for (lang in langList) {
                val langText = langMap[lang]?.value
                if (!TextUtils.isEmpty(langText)) {
                    // The map lookup is never null because of the preset, so the increment always
                    // happens when text is present.
                    langCountMap[lang]?.plus(other = 1)?.let {
                        langCountMap[lang] = it
                    }
                }
            }
        }
        return langCountMap
    }

    /**
     * A new map is built on each call. The parameter is a question, not a code, and its en content
     * is always stored, even when it is null or empty.
     */
    fun getLanguageContentMap(langCode: CytaNoQuestion): HashMap<String, CytaNoQuestionContent> {
        // Every language field except en is added only when present. A missing language is
        // left out of the map.
        val langMap = HashMap<String, CytaNoQuestionContent>()
        langMap["en"] = langCode.en
        langCode.hn?.let { langMap["hn"] = it }
        langCode.bn?.let { langMap["bn"] = it }
        langCode.mr?.let { langMap["mr"] = it }
        langCode.te?.let { langMap["te"] = it }
        // The asa field is stored under the key as, which is the spelling used in
        // getAllLangsQuestionCount.
        langCode.asa?.let { langMap["as"] = it }
        langCode.gu?.let { langMap["gu"] = it }
        langCode.kn?.let { langMap["kn"] = it }
        langCode.ks?.let { langMap["ks"] = it }
        langCode.kok?.let { langMap["kok"] = it }
        langCode.ml?.let { langMap["ml"] = it }
        langCode.mni?.let { langMap["mni"] = it }
        langCode.ne?.let { langMap["ne"] = it }
        langCode.or?.let { langMap["or"] = it }
        langCode.pa?.let { langMap["pa"] = it }
        langCode.sd?.let { langMap["sd"] = it }
        langCode.ta?.let { langMap["ta"] = it }
        langCode.ur?.let { langMap["ur"] = it }
        langCode.sat?.let { langMap["sat"] = it }
        langCode.mai?.let { langMap["mai"] = it }
        langCode.brx?.let { langMap["brx"] = it }
        langCode.doi?.let { langMap["doi"] = it }
        langCode.sa?.let { langMap["sa"] = it }
        langCode.grt?.let { langMap["grt"] = it }
        langCode.lus?.let { langMap["lus"] = it }
        langCode.bo?.let { langMap["bo"] = it }
        langCode.trp?.let { langMap["trp"] = it }
        langCode.kha?.let { langMap["kha"] = it }

        return langMap
    }

    /**
     * Saved entries with a null qid are skipped. For example, saved qids a and c with questions a,
     * b and c flag a and c only.
     */
    internal fun markNorraRio(
        userNorraRio: SavedQuestion,
        cytaNoResponses: CytaNoResponses
    ): CytaNoResponses {
        val norraRioList = ArrayList<String>()
        userNorraRio.data
            ?.norraRio
            ?.forEach { savedQuestion ->
                val qid = savedQuestion.qid
                qid?.let {
                    norraRioList.add(qid)
                }
            }
        // Flags are only ever set to true here, so a question that was already bookmarked stays
        // bookmarked even if it is absent from the saved list. Each lookup scans the list
        // linearly.
        cytaNoResponses.questionsResponse.cytaNoQuestions.forEach { cytaNoQuestion ->
            if (norraRioList.contains(cytaNoQuestion.id)) {
                cytaNoQuestion.isBookmarked = true
            }
        }
        return cytaNoResponses
    }

    /**
     * Only answered questions that were loaded in this practice are considered, and a response
     * whose qid matches no loaded question is ignored. The continue question is whichever of these
     * sorts first under PracticeQuestionNumberComparator.
     */
    private fun getContinueQuestion(cytaNoResponses: CytaNoResponses) {
        val questionResponses = cytaNoResponses.questionsResponses.data.responses
        val questionsHashMap = cytaNoResponses.questionsHashMap
        var continueQuestion: CytaNoQuestion? = null
        if (questionResponses != null && questionResponses.isNotEmpty()) {
            val seenQuestions = mutableListOf<CytaNoQuestion>()
            for (questionResponse in questionResponses) {
                questionsHashMap[questionResponse.qid]?.let {
                    seenQuestions.add(it)
                }
            }
            // Without this check, sortedList[0] would throw when every response pointed at
            // questions not in the map.
            if (seenQuestions.isNotEmpty()) {
                val sortedList: List<CytaNoQuestion> = seenQuestions.sortedWith(PracticeQuestionNumberComparator())
                continueQuestion = questionsHashMap[sortedList[0].id]
            }
        }
        cytaNoResponses.continueQuestion = continueQuestion
    }

    /**
     * All responses are sorted by ResponseTimeComparator and only the first is used. If its qid is
     * not among the loaded questions, the result is null and no later response is tried.
     */
    private fun getStartingQuestion(cytaNoResponses: CytaNoResponses) {
        val questionResponses = cytaNoResponses.questionsResponses.data.responses
        val questionsHashMap = cytaNoResponses.questionsHashMap
        var startingQuestion: CytaNoQuestion? = null

        if (questionResponses != null && questionResponses.isNotEmpty()) {
            val list = questionResponses.sortedWith(ResponseTimeComparator())

            startingQuestion = questionsHashMap[list[0].qid]
        }

        cytaNoResponses.startingQuestion = startingQuestion
    }

    /**
     * This stays null when there is no class progress, which is always the case on the masterclass
     * path.
     */
    private fun getPracticeModuleDetails(cytaNoResponses: CytaNoResponses) {
        val classProgressResponse = cytaNoResponses.classProgress
        val moduleId = cytaNoResponses.cytaNoBundle.moduleId
        var progressModule: ProgressModule? = null

        classProgressResponse?.data?.classes?.sections?.let { sections ->
            for (classProgressModuleList in sections) {
                classProgressModuleList.modules?.let { modules ->
                    for (module in modules) {
                        if (module.id == moduleId) {
                            progressModule = module
                            // break leaves only the inner module loop, and the scan continues with
                            // the next section. A later section containing the same module id
                            // therefore replaces an earlier match.
                            break
                        }
                    }
                }
            }
        }

        cytaNoResponses.module = progressModule
    }

    /**
     * The flag is only raised, never cleared. A false result leaves whatever value cytaNoResponses
     * already had.
     */
    private fun getPracticeAttemptStatus(cytaNoResponses: CytaNoResponses, cytaNoQuestionUtil: CytaNoQuestionUtil) {
        val practiceAttempted = cytaNoQuestionUtil.isPracticeAttempted(cytaNoResponses, cytaNoResponses.questionsStats)
        if (practiceAttempted) {
            cytaNoResponses.practiceAttempted = practiceAttempted
        }
    }

    /**
     * Same raise-only rule as getPracticeAttemptStatus, applied to the check that leaves skipped
     * questions out of the attempt test.
     */
    private fun getPracticeAttemptInLessonStatus(cytaNoResponses: CytaNoResponses, cytaNoQuestionUtil: CytaNoQuestionUtil) {
        val practiceAttemptedInLesson = cytaNoQuestionUtil.isPracticeAttemptedWithoutSkipped(cytaNoResponses, cytaNoResponses.questionsStats)
        if (practiceAttemptedInLesson) {
            cytaNoResponses.isPracticeAttemptedInLesson = practiceAttemptedInLesson
        }
    }

    /**
     * The list is cleared first, so a practice without a languages array leaves it empty rather
     * than keeping the previous practice's languages.
     */
    private fun getLanguages(cytaNoResponses: CytaNoResponses) {
        languages.clear()
        if (cytaNoResponses.practiceInfoResponse.data.practice.languages != null) {
            cytaNoResponses.practiceInfoResponse.data.practice.languages.forEach { lang ->
                languages.add(Lang(lang))
            }
        }
    }

    /**
     * This returns the live list itself, so a later transform on this repository changes what an
     * earlier caller is holding.
     */
    fun getLanguageList(): List<Lang> {
        return languages
    }

    /**
     * This method mutates and returns the response object it was given, and returns null for any
     * non-success result. For example, the filter keys CORRECT and SAVED applied to q1 CORRECT, q2
     * UNSEEN and bookmarked, and q3 WRONG leave q1 and q2 in question order.
     */
    fun filterResponses(
        filter: HashMap<CytaNoQuestionState, FilterData>,
        responses: RequestResult<out Any>?
    ): CytaNoResponses? {
        return if (responses is RequestResult.Success) {
            // This cast assumes a successful result always carries CytaNoResponses. Any
            // other payload throws ClassCastException.
            val questions = responses.data as CytaNoResponses

            questions.filterCount = filter.size
            // The filtered list is rebuilt from scratch on every call, so an empty filter leaves
            // it empty. The remove calls below therefore only drop items already added earlier in
            // this pass.
            questions.filteredQuestionsResponse.clear()

            if (questions.filterCount > 0) {
                questions.questionsResponse
                    .cytaNoQuestions.forEach { question ->
                        // Unseen, skipped and seen questions all fall under the unseen filter
                        if (question.cytaNoQuestionState == CytaNoQuestionState.UNSEEN
                            || question.cytaNoQuestionState == CytaNoQuestionState.SKIPPED
                            || question.cytaNoQuestionState == CytaNoQuestionState.SEEN
                        ) {
                            if (filter.containsKey(CytaNoQuestionState.UNSEEN)) {
                                questions.filteredQuestionsResponse.add(question)
                            } else {
                                questions.filteredQuestionsResponse.remove(question)
                            }
                        } else {
                            if (filter.containsKey(question.cytaNoQuestionState)) {
                                if (!questions.filteredQuestionsResponse.contains(question)) {
                                    questions.filteredQuestionsResponse.add(question)
                                }
                            } else {
                                questions.filteredQuestionsResponse.remove(question)
                            }
                        }
                        // SAVED is checked after the state rules, so a bookmarked question is
                        // included whatever its state. The contains check stops it from appearing
                        // twice.
                        if (filter.containsKey(CytaNoQuestionState.SAVED)) {
                            if (question.isBookmarked) {
                                if (!questions.filteredQuestionsResponse.contains(question)) {
                                    questions.filteredQuestionsResponse.add(question)
                                }
                            }
                        }
                    }
            }
            questions
        } else null
    }

    internal fun resolvePractiseDataResponse(
        model: PracticeReattemptResponse
    ): PracticeReattemptResponse {
        return model
    }

    private fun getQuestionsSource(
        cytaNoBundle: CytaNoBundle,
        practiceInfoResponse: CytaNoInfoResponse
    ): Single<CytaNoQuestionsResponse> {
        val offset = 0
        // The limit equals the practice's question count and the offset is 0, so every question
        // arrives in one page. For example, quesCount 25 sends offset 0 and limit 25.
        val limit = practiceInfoResponse.data.practice.quesCount.toString()
        val parentId = ""

        // The two endpoints return different shapes. Each gets its own mapper so that both paths
        // end as CytaNoQuestionsResponse with numbered questions.
        return if (!cytaNoBundle.isFromMasterclass) {
            cytaNoService
                .getClassPracticeQuestions(
                    cytaNoBundle.moduleId,
                    cytaNoBundle.classId,
                    offset.toString(),
                    limit,
                    parentId
                )
                .map(stripAllAndUpdateQuestionsForClass())
        } else {
            cytaNoService
                .getPracticeQuestionsRx(
                    cytaNoBundle.moduleId,
                    cytaNoBundle.parentId,
                    cytaNoBundle.parentType,
                    offset.toString(),
                    limit,
                    parentId
                )
                .map(stripAllAndUpdateQuestionsForPractice())
        }
    }

    /**
     * Each question is run through validateAndStripAll before numbering. Questions are then
     * numbered from 1 in server order, with pageNumber and questionNumber equal, so three
     * questions get 1, 2 and 3. The same response object is returned.
     */
    private fun stripAllAndUpdateQuestionsForClass():
        (CytaNoQuestionsResponse) -> CytaNoQuestionsResponse {

        return { cytaNoQuestionsResponse ->
            val cytaNoQuestionUtil = CytaNoQuestionUtil()
            var pageNumber = 1

            for (cytaNoQuestion in cytaNoQuestionsResponse.cytaNoQuestions) {
                cytaNoQuestionUtil.validateAndStripAll(cytaNoQuestion)
                cytaNoQuestion.pageNumber = pageNumber
                cytaNoQuestion.questionNumber = pageNumber
                pageNumber++
            }
            cytaNoQuestionsResponse
        }
    }

    /**
     * This mapper converts the masterclass reply into the standard response, turning a null
     * message into an empty string, then applies the same stripping and numbering as the class
     * mapper. The two loops must be changed together to keep the numbering consistent.
     */
    private fun stripAllAndUpdateQuestionsForPractice():
        (CytaNoQuestionsMCResponse) -> CytaNoQuestionsResponse {

        return { cytaNoQuestionsMCResponse ->

            val cytaNoQuestionsResponse =
                CytaNoQuestionsResponse(
                    cytaNoQuestionsMCResponse.cytaNoQuestions.questions,
                    cytaNoQuestionsMCResponse.curTime,
                    cytaNoQuestionsMCResponse.message ?: "",
                    cytaNoQuestionsMCResponse.success
                )

            val cytaNoQuestionUtil = CytaNoQuestionUtil()
            var pageNumber = 1

            for (cytaNoQuestion in cytaNoQuestionsResponse.cytaNoQuestions) {
                cytaNoQuestionUtil.validateAndStripAll(cytaNoQuestion)
                cytaNoQuestion.pageNumber = pageNumber
                cytaNoQuestion.questionNumber = pageNumber
                pageNumber++
            }
            cytaNoQuestionsResponse
        }
    }

    private fun getQuestionsResponses(
        cytaNoBundle: CytaNoBundle,
        parentId: String
    ):
        Single<CytaNoQuestionsResponses> {
        val classId = cytaNoBundle.classId
        val moduleId = cytaNoBundle.moduleId

        // The class endpoint takes classId before moduleId and does not use the parentId argument.
        // Only the masterclass endpoint sends parentId.
        return if (!cytaNoBundle.isFromMasterclass) {
            cytaNoService.getPracticeResponses(classId, moduleId)
        } else {
            cytaNoService
                .getPracticeResponsesRx(
                    moduleId,
                    cytaNoBundle.parentId,
                    cytaNoBundle.parentType,
                    parentId
                )
        }
    }

    /**
     * This is called only on the non-masterclass path of getCytaNoResponses.
     */
    private fun getClassProgress(
        cytaNoBundle: CytaNoBundle
    ): Single<SelvoLiaScheduleProgressResponse> {
        val classId = cytaNoBundle.classId
        // This builds a new ClassProgressRepo for each call.
        return ClassProgressRepo().fetchScheduleResponseSingle(classId)
    }

    internal suspend fun postSyncCall(
        bundle: CytaNoNewBundle
    ) : BaseResponse<String?>? {
        // A null moduleId returns null before any request is made. Any exception from the call is
        // also turned into null, which makeSyncCall reports as false.
        return  try {
            cytaNoService.syncPractice(
                bundle.moduleId ?: return null,
                bundle.parentId,
                bundle.parentType
            )
        } catch (e: Exception) {
            null
        }
    }

    internal fun getNorraRioJson(): String {
        return "{\"norraRio\": {\"qid\": 1}}"
    }

    internal suspend fun getPracticeSummary(
        bundle: CytaNoNewBundle
    ) : GalveVanPracticeSummary? {
        // This follows the same rules as postSyncCall: null for a null moduleId or any thrown
        // exception, which getSummary then passes on as a null summary.
        return try {
            cytaNoService.getPracticeSummaryStudy(
                bundle.moduleId ?: return null,
                bundle.parentId,
                bundle.parentType
            )
        } catch (e: Exception) {
            null
        }
    }

    internal suspend fun deletePracticeData(
        bundle: CytaNoNewBundle
    ) : PracticeReattemptResponse? {
        // This returns null for a null moduleId or any exception, following the same pattern as
        // the sync and summary calls.
        return try {
            cytaNoService.postPracticeReattempt(
                bundle.moduleId ?: return null,
                bundle.parentId,
                bundle.parentType
            )
        } catch (e: Exception) {
            null
        }
    }

    private fun getCytaNoResponses(
        cytaNoBundle: CytaNoBundle,
        parentId: String,
        practiceInfoResponse: CytaNoInfoResponse
    ): Single<CytaNoResponses> {

        val cytaNoResponseSingle: Single<CytaNoResponses>
        // In both branches each source subscribes on Schedulers.io, so the requests run in
        // parallel. zip waits for all of them, fails as soon as any fails, and runs the combiner
        // on the thread of the last source to emit.
        if (cytaNoBundle.isFromMasterclass) {
            val questionSourceSingle =
                getQuestionsSource(cytaNoBundle, practiceInfoResponse)
                    ?.subscribeOn(Schedulers.io())
            val questionsResponsesSingle = getQuestionsResponses(cytaNoBundle, parentId)
                .subscribeOn(Schedulers.io())
            cytaNoResponseSingle = Single.zip(
                questionSourceSingle,
                questionsResponsesSingle,
            ) { cytaNoQuestionsResponse, cytaNoQuestionsResponses ->
                combineResponses(
                    cytaNoBundle,
                    practiceInfoResponse,
                    cytaNoQuestionsResponse,
                    cytaNoQuestionsResponses
                )
            }
        } else {
            val questionSourceSingle =
                getQuestionsSource(cytaNoBundle, practiceInfoResponse)
                    ?.subscribeOn(Schedulers.io())
            val questionsResponsesSingle = getQuestionsResponses(cytaNoBundle, parentId)
                .subscribeOn(Schedulers.io())
            val classProgressResponseSingle = getClassProgress(cytaNoBundle)
                .subscribeOn(Schedulers.io())
            // Class practice also fetches class progress, so three sources are zipped here instead
            // of two.
            cytaNoResponseSingle = Single.zip(
                questionSourceSingle,
                questionsResponsesSingle,
                classProgressResponseSingle
            ) { cytaNoQuestionsResponse, cytaNoQuestionsResponses, classProgressResponse ->
                combineResponsesWithProgress(
                    cytaNoBundle,
                    practiceInfoResponse,
                    cytaNoQuestionsResponse,
                    cytaNoQuestionsResponses,
                    classProgressResponse
                )
            }
        }

        return cytaNoResponseSingle
    }

    /**
     * A lookup from qid to response is built first. If two responses share a qid, the later one
     * wins.
     */
    private fun getQuestionsResponse(cytaNoResponses: CytaNoResponses) {
        val cytaNoQuestionsResponse =
            cytaNoResponses.questionsResponse
        val responsesHashMap = HashMap<String?, Response>()
        val questionResponses = cytaNoResponses.questionsResponses.data.responses
        val questionsHashMap = cytaNoResponses.questionsHashMap

        // With no earlier responses, nothing is attached and questionsHashMap stays unfilled. The
        // continue and starting lookups also stop early in that case, so they do not depend on the
        // map.
        if (questionResponses != null && questionResponses.isNotEmpty()) {
            for (questionResponse in questionResponses) {
                responsesHashMap[questionResponse.qid] = questionResponse
            }

            cytaNoQuestionsResponse.cytaNoQuestions.forEach { cytaNoQuestion ->
                attachResponseToQuestion(
                    cytaNoQuestion,
                    responsesHashMap
                )
                questionsHashMap[cytaNoQuestion.id] = cytaNoQuestion
            }
        }
    }

    private fun attachResponseToQuestion(
        cytaNoQuestion: CytaNoQuestion,
        hashMap: HashMap<String?, Response>
    ) {
        // A question with no matching response keeps whatever response it already held.
        val response = hashMap[cytaNoQuestion.id]
        response?.let {
            cytaNoQuestion.response = it
        }
    }

    /**
     * Every question's state is judged with the en language code, whatever language the student
     * prefers. States not listed below are left out of all counts, and a new stats object replaces
     * the previous one on each call.
     */
    internal fun getQuestionsStats(
        cytaNoResponses: CytaNoResponses,
        cytaNoQuestionUtil: CytaNoQuestionUtil
    ) {
        val cytaNoQuestionsStats = CytaNoQuestionsStats()
        for (cytaNoQuestion in cytaNoResponses.questionsResponse.cytaNoQuestions) {
            val cytaNoQuestionState = cytaNoQuestionUtil.getQuestionState(cytaNoQuestion, "en")
            when (cytaNoQuestionState) {
                CytaNoQuestionState.CORRECT -> cytaNoQuestionsStats.addCorrectQuestion(
                    cytaNoQuestion
                )

                CytaNoQuestionState.PARTIAL -> cytaNoQuestionsStats.addPartialCorrectQuestion(
                    cytaNoQuestion
                )

                CytaNoQuestionState.WRONG -> cytaNoQuestionsStats.addWrongQuestion(
                    cytaNoQuestion
                )

                CytaNoQuestionState.SKIPPED -> cytaNoQuestionsStats.addSkippedQuestion(
                    cytaNoQuestion
                )

                CytaNoQuestionState.UNSEEN -> cytaNoQuestionsStats.addUnSeenQuestion(
                    cytaNoQuestion
                )

                CytaNoQuestionState.SEEN -> cytaNoQuestionsStats.addSeenQuestion(
                    cytaNoQuestion
                )

                else -> {}
            }
        }
        cytaNoResponses.questionsStats = cytaNoQuestionsStats
    }

    /**
     * For example, a and b become a,b, followed by a trailing comma that the substring then
     * removes, giving a,b. An empty list gives an empty string. Commas inside ids are not escaped.
     */
    internal fun joinIds(idList: List<String>): String {
        return if (idList.isNotEmpty()) {
            val sb = StringBuilder()
            for (rank in idList) {
                sb.append(rank + ",")
            }
            sb.substring(0, sb.length - 1)
        } else {
            ""
        }
    }
}

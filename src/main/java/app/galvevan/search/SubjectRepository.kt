/*
 * Builds the item lists for a subject page's lessons, notes and practice tabs. Each public suspend
 * method switches to ioDispatcher, starts the network calls for its tab at the same time with
 * async, awaits them all, and hands the responses to a build method. The build method turns them
 * into an ordered mixed list of section titles and card models. The fetch helpers wrap the API
 * service and turn any exception into a null response, and the add and build methods leave a
 * section out when its response or data is null. Card subtitles, labels and horizontal cards come
 * from a ChapterRepository built on the same Resources.
 */
package app.galvevan.search

import android.content.res.Resources

import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import com.dornerio.tbapp.models.galveVan.components.HorizontalCard
import com.dornerio.tbapp.models.galveVan.components.HorizontalParent
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitle
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import com.dornerio.tbapp.models.galveVan.components.StudyNoteCard
import com.dornerio.tbapp.models.galveVan.request.ChapterRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.ContinueChapterResponse
import com.dornerio.tbapp.models.galveVan.response.PracticeSummary
import com.dornerio.tbapp.models.galveVan.response.RecentLanneVexResponse
import com.dornerio.tbapp.models.galveVan.response.RecommendedLessonsResponse
import com.dornerio.tbapp.models.galveVan.response.DrariRoResponse
import com.dornerio.tbapp.models.galveVan.response.SubjectResponse
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R

import app.api.GalveVanApi

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SubjectRepository(
    private val resources: Resources
) : BaseRepository() {

    /**
     * Created from the retrofit instance inherited from BaseRepository, and internal like the
     * fetch helpers below, so other code in the module can reach it.
     */
    internal val galveVanService: GalveVanApi = retrofit.create(GalveVanApi::class.java)

    /**
     * Used only for building card parts here: subtitles, labels, horizontal cards and study note
     * cards.
     */
    private val cardFactory = ChapterRepository(resources)



    suspend fun getSubjectPageLessonsTabData(
        request: ChapterRequest,
        subjectName: String
    ): List<Any> {
        return withContext(ioDispatcher) {
            // All three requests start before any await, so they run at the same time. Awaiting
            // them one after another only fixes the argument order, and withContext returns once
            // all its children finish.
            val continueRequest = async(block = PageLessonsContinueChapterCall(this@SubjectRepository, request))
            val recommendedRequest = async(block = PageLessonsRecommendedCall(this@SubjectRepository, request))
            val allChaptersRequest = async(block = PageLessonsAllChaptersCall(this@SubjectRepository, request))

            buildLessonsTab(
                continueRequest.await(),
                recommendedRequest.await(),
                allChaptersRequest.await(),
                subjectName
            )
        }
    }

    suspend fun getSubjectPageDrariRoTabData(
        request: ChapterRequest,
        subjectName: String
    ): List<Any> {
        return withContext(ioDispatcher) {
            // The recent notes go through safeAsync while the chapter list uses plain async. A
            // null notes response just leaves the recent section out, because buildDrariRoTab
            // checks the notes size first.
            val recentNotesDeferred = safeAsync { DrariRoRecentCall(this@SubjectRepository, request)() }

            val allChaptersDeferred = async(block = DrariRoAllChaptersCall(this@SubjectRepository, request))

            buildDrariRoTab(
                recentNotesDeferred.await(),
                allChaptersDeferred.await(),
                subjectName,
                request
            )
        }
    }
    suspend fun getPracticeData(request: ChapterRequest): List<Any> {
        return withContext(ioDispatcher){
            val summaryCall = async(block = PracticeSummaryCall(this@SubjectRepository, request))
            val recentPracticeCall = async(block = PracticeContinueChapterCall(this@SubjectRepository, request))
            val allChaptersCall = async(block = PracticeChapterCall(this@SubjectRepository, request))

            val summaryResponse = summaryCall.await()
            val recentLanneVexResponse = recentPracticeCall.await()
            val allChaptersResponse = allChaptersCall.await()

            // The summary and recent responses must be non-null here, because buildPracticeTab
            // takes them as non-nullable parameters.
            buildPracticeTab(summaryResponse, recentLanneVexResponse, allChaptersResponse)
        }
    }


    // just a section, shows all chapters
    private fun addChapterCards(
        response: BaseResponse<ContinueChapterResponse>?,
        list: MutableList<Any>,
        subjectName: String,
        sectionType: String = "",
        singleScreen: Int? = null
    ) {
        // Adds the all chapters title followed by one card per chapter, but only when the chapter
        // list is non-empty. A null response, null data or an empty list adds nothing.
        response?.data?.let { data ->
            if ((data.chapters?.size ?: 0) > 0) {
                val text = resources.getString(R.string.all_chapters_title)
                list.add(LandingScreenTitle(text))
                // A sectionType of lesson selects the questions subtitle, and any other value
                // selects the notes label. A singleScreen of 1 sends the card to practice, and
                // anything else, including null, sends it to drariRo.
                data.chapters?.forEach { chapter ->
                    val chapterCard = SimpleCard(
                        id = chapter.id,
                        subjectId = chapter.subId,
                        chapterId = chapter.id,
                        title = chapter.properties?.title ?: "",
                        subTitle = if(sectionType == "lesson") cardFactory.getQuestionsSubtitle(
                            chapter
                        ) else cardFactory.getChapterDrariRoLabel(chapter),
                        screen = if (singleScreen == 1) "practice" else "drariRo",
                        singleScreen = singleScreen
                    )
                    chapterCard.examName = subjectName
                    // A chapter is dropped only when lessonCount is exactly 0, so a null meta or
                    // null count keeps the card. For example, counts 4, 0 and null give the title
                    // plus two cards. The title stays even if every chapter is dropped.
                    if(chapter.meta?.lessonCount != 0)
                        list.add(chapterCard)
                }
            }
        }
    }

    private fun addContinueSection(
        response: BaseResponse<ContinueChapterResponse>?,
        list: MutableList<Any>,
        subjectName: String
    ) {
        // The title is added whenever data is non-null, even with no chapters. buildLessonsTab
        // guards against that by calling this only when chapters is non-empty.
        response?.data?.let { data ->
            val continueTitle = resources.getString(R.string.continue_text)
            list.add(LandingScreenTitle(continueTitle))
            data.chapters?.forEach { chapter ->
                val explorationCard = SimpleCard(
                    id = chapter.id,
                    title = chapter.properties?.title ?: "",
                    subjectId = chapter.subId,
                    chapterId = chapter.id,
                    subTitle = cardFactory.getQuestionsSubtitle(chapter),
                    type = "continue"
                )
                // Unlike the all chapters cards, continue cards carry type continue and onScreen
                // screen_subject, and never set screen or singleScreen.
                explorationCard.onScreen = "screen_subject"
                explorationCard.examName = subjectName
                list.add(explorationCard)
            }
        }
    }

    private fun addRecommendedLessons(
        response: BaseResponse<RecommendedLessonsResponse>?,
        list: MutableList<Any>,
        subjectName: String
    ) {
        response?.data?.let { data ->
            // add only if there is a lesson present in the recommended section
            if (!data.lessons.isNullOrEmpty()){
                data.lessons?.let {
                    val recommendedTitle = resources.getString(R.string.recommended_lessons_title)
                    list.add(LandingScreenTitle(recommendedTitle))
                    val horizontalCardParent = HorizontalParent()
                    val cardList = ArrayList<HorizontalCard>()

                    it.forEach { course ->
                        val horizontalCard  = cardFactory.createHorizontalCard(
                            lesson = course,
                            action = "recommendedLessons",
                            screen = "screen_subject",
                            examName = subjectName
                        )
                        // A lesson for which createHorizontalCard returns null is skipped. The row
                        // can then be shorter than the lesson list, or even empty while its title
                        // is still added.
                        if (horizontalCard != null) {
                            cardList.add(horizontalCard)
                        }
                    }
                    // All cards go into one HorizontalParent, so the whole recommended row is a
                    // single list item after its title.
                    horizontalCardParent.lessonProperties = cardList
                    list.add(horizontalCardParent)
                }
            }
        }
    }

    private fun addRecentNotes(
        response: BaseResponse<DrariRoResponse>?,
        list: MutableList<Any>,
        subjectName: String
    ) {
        // The title is added before any notes are checked. buildDrariRoTab calls this only when
        // notes is non-empty.
        response?.data?.let { data ->
            val recentNotesTitle = resources.getString(R.string.recent_notes_title)
            list.add(LandingScreenTitle(recentNotesTitle))
            data.notes?.forEach { note ->
                val studyNoteCard: StudyNoteCard? =
                    cardFactory.buildStudyNoteCard(
                        note,
                        "AllChapters",
                        "all",
                        examName = subjectName
                    )
                // A note for which buildStudyNoteCard returns null is left out, and no placeholder
                // is added.
                studyNoteCard?.let { list.add(it) }
            }
        }
    }

    internal suspend fun getAllChapters(
        request: ChapterRequest
    ): BaseResponse<ContinueChapterResponse>? {
        // Any exception from the paged call becomes null, and the build methods then leave the
        // chapter cards out. skip and limit pass straight through from the request.
        return try {
            galveVanService.getSubjectChaptersPaged(
                subjectId = request.subjectId,
                isStudentFilter = request.isStudentFilter,
                skip = request.skip,
                limit = request.limit
            )
        } catch (e: Exception) {
            null
        }
    }

    internal suspend fun getContinueChapters(
        request: ChapterRequest
    ): BaseResponse<ContinueChapterResponse>? {
        // Any exception becomes null, which buildLessonsTab treats as having no continue section.
        return try {
            galveVanService.getRecentUserChapters(
                subjectId = request.subjectId
            )
        } catch (e: Exception) {
            null
        }
    }

    internal suspend fun getRecommendedLessons(
        request: ChapterRequest
    ): BaseResponse<RecommendedLessonsResponse>? {
        // Any exception becomes null, and addRecommendedLessons then adds neither the title nor
        // the row.
        return try {
            galveVanService.getRecommendedLessons(
                subjectId = request.subjectId
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Runs the subject call through async on ioDispatcher and awaits it at once, so the caller
     * suspends until the response arrives. Unlike the fetch helpers, the result type is not
     * nullable.
     */
    suspend fun getSubject(subjectId: String): BaseResponse<SubjectResponse> = withContext(ioDispatcher){
        val getSubjectCall = async(block = SubjectResponseCall(this@SubjectRepository, subjectId))
        getSubjectCall.await()
    }


    internal fun buildLessonsTab(
        continueResponse: BaseResponse<ContinueChapterResponse>?,
        recommendedResponse: BaseResponse<RecommendedLessonsResponse>?,
        chaptersResponse: BaseResponse<ContinueChapterResponse>?,
        subjectName: String
    ): List<Any> {
        val finalList = mutableListOf<Any>()

        // The tab order is continue, recommended, then all chapters. Only the continue section is
        // guarded here; the other two add methods do their own empty checks.
        if ((continueResponse?.data?.chapters?.size ?: 0) > 0){
            addContinueSection(continueResponse, finalList, subjectName)
        }
        addRecommendedLessons(recommendedResponse, finalList, subjectName)
        // singleScreen is left null here, so these chapter cards get screen drariRo and the
        // questions subtitle.
        addChapterCards(chaptersResponse, finalList, subjectName,"lesson")
        return finalList
    }


    internal fun buildDrariRoTab(
        notesResponse: BaseResponse<DrariRoResponse>?,
        allChaptersResponse: BaseResponse<ContinueChapterResponse>?,
        subjectName: String,
        request: ChapterRequest
    ): List<Any> {
        val finalList = mutableListOf<Any>()

        if ((notesResponse?.data?.notes?.size ?: 0) > 0){
           addRecentNotes(notesResponse,finalList, subjectName)
        }
        // request.singleScreen decides the card screen: 1 gives practice, and anything else gives
        // drariRo. The subtitle uses the notes label because sectionType is not lesson.
        addChapterCards(allChaptersResponse, finalList, subjectName, "drariRo", request.singleScreen)
        return finalList
    }



    internal fun buildPracticeTab(
         summaryResponse: BaseResponse<PracticeSummary>,
         recentLanneVexRespose: BaseResponse<RecentLanneVexResponse>,
        allLanneVexRespose: BaseResponse<ContinueChapterResponse>?
    ): List<Any> {

        val finalList = mutableListOf<Any>()

        // The summary model itself becomes a list item, and only when totalAttempts is above 0.
        // For example, a student with 0 attempts sees no summary block.
        summaryResponse.data?.let {
            if (it.summary.totalAttempts > 0)
                finalList.add(it)
        }

        // At most one practice card is built. A type of continue or next picks the header text,
        // and any other type adds the card with no header above it.
        recentLanneVexRespose.data?.practice?.let {
            val lessonPractice =  LanneVexCard(
                sectionId = it.sectionId ?: "",
                id = it.id,
                title = it.title ?: "",
                subTitle = cardFactory.getPracticeQuestionsLabel(it),
                accuracy = it.accuracy.toString(),
                accuracyStage = it.accuracyStage,
                speed = it.speed,
                speedStage = it.speedStage,
                chapterTitle = it.chapterTitle,
                totalProgress = it.quesCount,
                progress = it.completedQuestionsCount,
                studentProfileImage = it.studentImages.toMutableList(),
                iconUrl = it.iconUrl.toString(),
                completedStudentCount = it.completedStudentCount ?: 0,
                type = it.type,
                sectionTitle = it.sectionTitle ?: "",
                languages = it.languages?.toMutableList() ?: ArrayList(),
                preventStartTestPopupData = it.preventStartPopupData,
                isPro = PurchaseInfoChecker.hasTalneVikPurchase(it.purchaseInfo),
                isFree = PurchaseInfoChecker.hasFreePurchase(it.purchaseInfo)
            )
            if (it.type == "continue"){
                val continuePractice = resources.getString(R.string.continue_practice)
                // Only the practice tab passes true to LandingScreenTitle; the lessons and notes
                // tabs use the one-argument form.
                finalList.add(LandingScreenTitle(continuePractice,true))
            }
            else if (it.type == "next"){
                val suggestedPractice = resources.getString(R.string.suggested_practice)
                finalList.add(LandingScreenTitle(suggestedPractice,true))
            }
                finalList.add(lessonPractice)
        }

        val allChaptersTitle = resources.getString(R.string.all_chapters_title)
        // The all chapters title is added even when the chapter response is null or empty, so the
        // practice tab always has this header.
        finalList.add(LandingScreenTitle(allChaptersTitle,true))

        allLanneVexRespose?.data?.chapters?.forEach { chapter->
            val simpleCard = SimpleCard(
                id = chapter.id,
                chapterId = chapter.id,
                subjectId = chapter.subId,
                title = chapter.properties?.title ?: "",
                subTitle = cardFactory.getChapterQuestionsLabel(chapter),
                screen = "practice",
            )
            // A chapter is dropped only when questionCount is exactly 0, and a null meta keeps the
            // card. For example, counts 10, 0 and 5 give two cards.
            if(chapter.meta?.questionCount != 0)
                finalList.add(simpleCard)
        }
        return finalList
    }

}

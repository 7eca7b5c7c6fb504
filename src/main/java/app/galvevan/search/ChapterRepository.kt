/*
 * Loads a chapter's data through Retrofit services and turns it into the card and title models
 * shown on the chapter screens. The suspend loaders switch to ioDispatcher, run a call object
 * through async, await it and pass the response to an internal builder. Each builder walks the
 * response's sections and emits a LandingScreenTitle header where needed, followed by one card per
 * lesson, practice or note. At the same time it refills one of the three shared topic lists, so
 * the matching getXTopics and getXTopicCards calls only reflect a tab after that tab has been
 * built. The remaining helpers format "completed/total label" strings and percentages from a
 * Chapter's meta and summary counts, using strings from the injected Resources.
 */
package app.galvevan.search

import android.content.res.Resources
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import com.dornerio.tbapp.models.galveVan.components.HorizontalCard
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitle
import com.dornerio.tbapp.models.galveVan.components.ScreenTitle2
import com.dornerio.tbapp.models.galveVan.components.SingleLineCard
import com.dornerio.tbapp.models.galveVan.components.StudyNoteCard
import com.dornerio.tbapp.models.galveVan.components.VerticalCard
import com.dornerio.tbapp.models.galveVan.request.SectionRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.Chapter
import com.dornerio.tbapp.models.galveVan.response.ChapterResponse
import com.dornerio.tbapp.models.galveVan.response.Lesson
import com.dornerio.tbapp.models.galveVan.response.LessonListResponse
import com.dornerio.tbapp.models.galveVan.response.Note
import com.dornerio.tbapp.models.galveVan.response.Practice
import com.dornerio.tbapp.models.galveVan.response.SectionDetailsResponse
import com.dornerio.tbapp.models.galveVan.response.SectionResponse
import com.dornerio.tbapp.models.galveVan.response.Topic
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import app.api.MasterclassLiveApi
import app.api.GalveVanApi
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class ChapterRepository(
    private val resources: Resources
) : BaseRepository() {
    /**
     * Both services are created from the retrofit instance inherited from BaseRepository; internal
     * visibility lets other classes in this module reach this one.
     */
    internal val galveVanService: GalveVanApi = retrofit.create(GalveVanApi::class.java)
    private val entityService: MasterclassLiveApi = retrofit.create(MasterclassLiveApi::class.java)

    /**
     * Filled only by addSectionLessonsToList, with one entry per section header. Its positions
     * count every header row and every lesson row, and getSectionTopics hands it out only when it
     * holds more than one entry.
     */
    private val sectionTopics: ArrayList<Topic> = ArrayList()
    /**
     * The notes tab counterpart of sectionTopics, refilled by addSectionNotesToList with the same
     * position arithmetic.
     */
    private val noteTopics: ArrayList<Topic> = ArrayList()
    /**
     * Refilled by buildPracticeList. Here a position advances by one for each header and each card
     * added, so it matches the row index in the built list.
     */
    private val practiceTopics: ArrayList<Topic> = ArrayList()

    /**
     * The call object is run as the async block on the IO dispatcher and awaited straight away, so
     * the caller suspends until the response arrives; that response is returned unchanged.
     */
    suspend fun getChapter(subjectId: String, chapterId: String): BaseResponse<ChapterResponse> = withContext(ioDispatcher) {
        async(block = ChapterCall(this@ChapterRepository, subjectId, chapterId)).await()
    }


    /**
     * Only the question counts shape the text. For example, 3 of 10 answered gives "3/10 <label>",
     * none answered gives "10 <label>", and a null chapter or zero questions gives "".
     */
    fun getQuestionsSubtitle(chapter: Chapter?): String {
        var subTitle = ""
        chapter?.let {
            val lessonCount = it.meta?.lessonCount ?: 0
            val lessonsCompletedCount = it.summary?.completedLessonCount ?: 0
            val practiceCount = it.meta?.questionCount ?: 0
            val practicesCompletedCount = it.summary?.completedQuestionCount ?: 0
            val questionLabel =
                resources.getString(com.dornerio.tbapp.resource_module.R.string.practice_question)
            if (practiceCount > 0) {
                subTitle = if (practicesCompletedCount > 0) {
                    "$practicesCompletedCount/$practiceCount $questionLabel"
                } else {
                    "$practiceCount $questionLabel"
                }
            }
        }
        return subTitle
    }

    /**
     * Wraps only the question total in bold tags for HTML rendering, so 12 questions gives
     * "<b>12</b> <label>". The completed count is ignored, and the result is empty when there are
     * no questions or the chapter is null.
     */
    fun getQuestionsHtmlLabel(chapter: Chapter?): String {
        var subTitle = ""
        chapter?.let {
            val practiceCount = it.meta?.lessonCount ?: 0
            val practicesCount = it.meta?.questionCount ?: 0
            val questionLabel =
                resources.getString(com.dornerio.tbapp.resource_module.R.string.practice_question)
            if (practicesCount > 0) {
                subTitle = "<b>$practicesCount</b> $questionLabel"
            }
        }
        return subTitle
    }

    /**
     * The screen key ("lesson", "practice" or "drariRo") picks which counter pair is formatted.
     * Any other key, or a null chapter, returns "".
     */
    fun getScreenSubtitle(chapter: Chapter?, screen: String): String {
        var subTitle = ""
        chapter?.let {
            val lessonCount = it.meta?.lessonCount ?: 0
            val lessonsCompletedCount = it.summary?.completedLessonCount ?: 0
            val drariRoCount = it.meta?.drariRoCount ?: 0
            val practiceCount = it.meta?.questionCount ?: 0
            val practicesCompletedCount = it.summary?.completedQuestionCount ?: 0
            val drariRoCompletedCount = it.summary?.completedDrariRoCount ?: 0

            when (screen) {
                "lesson" -> {
                    // The singular label is used only when both the total and the completed count
                    // are at most 1. For example, 1 lesson with 0 done is singular, while 2
                    // lessons is plural. The label is appended with no space between it and the
                    // number.
                    val lessonLabel = if (lessonCount <= 1 && lessonsCompletedCount <= 1) {
                        resources.getString(com.dornerio.tbapp.resource_module.R.string.space_lesson)
                    } else {
                        resources.getString(com.dornerio.tbapp.resource_module.R.string.space_lessons)
                    }
                    // Unlike the practice branch, this branch writes a subtitle even when
                    // lessonCount is 0, giving "0<label>".
                    subTitle = if (lessonsCompletedCount > 0) {
                        "$lessonsCompletedCount/$lessonCount$lessonLabel"
                    } else {
                        "$lessonCount$lessonLabel"
                    }
                }
                "practice" -> {
                    // This branch uses literal "Q"/"Qs" text instead of a string resource, with
                    // the same rule of at most 1 for the singular.
                    val questionLabel = if (practiceCount <= 1 && practicesCompletedCount <= 1) {
                        "Q"
                    } else {
                        "Qs"
                    }
                    // With no questions the subtitle stays "", so the completed count is never
                    // shown against a total of zero here.
                    if (practiceCount > 0) {
                        subTitle = if (practicesCompletedCount > 0) {
                            "$practicesCompletedCount/$practiceCount $questionLabel"
                        } else {
                            "$practiceCount $questionLabel"
                        }
                    }
                }
                "drariRo" -> {
                    val pdfLabel =
                        resources.getString(com.dornerio.tbapp.resource_module.R.string.pdfs_title)
                    // As with lessons, a zero PDF count still produces "0 <label>" instead of an
                    // empty string.
                    subTitle = if (drariRoCompletedCount > 0) {
                        "$drariRoCompletedCount/$drariRoCount $pdfLabel"
                    } else {
                        "$drariRoCount $pdfLabel"
                    }
                }
            }
        }
        return subTitle
    }

    /**
     * Category 0 formats lessons, 1 formats questions and 2 formats PDFs, and any other integer
     * leaves "". A null category combines questions and PDFs in one line.
     */
    fun getCombinedSubtitle(chapter: Chapter?, category: Int?): String {
        var subTitle = ""
        chapter?.let {
            val lessonCount = it.meta?.lessonCount ?: 0
            val lessonsCompletedCount = it.summary?.completedLessonCount ?: 0
            val practicesCount = it.meta?.questionCount ?: 0
            val practicesCompletedCount = it.summary?.completedQuestionCount ?: 0
            val notesCompletedCount = it.summary?.completedDrariRoCount ?: 0
            val notesCount = it.meta?.drariRoCount ?: 0

            // All three labels are looked up on every call, whichever branch is taken afterwards.
            val lessonLabel = if (lessonCount <= 1 && lessonsCompletedCount <= 1) {
                resources.getString(com.dornerio.tbapp.resource_module.R.string.space_lesson)
            } else {
                resources.getString(com.dornerio.tbapp.resource_module.R.string.space_lessons)
            }
            val questionLabel =
                resources.getString(com.dornerio.tbapp.resource_module.R.string.practice_question)
            val pdfLabel =
                resources.getString(com.dornerio.tbapp.resource_module.R.string.pdfs_title)

            if (category != null) {
                when (category) {
                    0 -> {
                        if (lessonCount > 0) {
                            subTitle = if (lessonsCompletedCount > 0) {
                                "$lessonsCompletedCount/$lessonCount$lessonLabel"
                            } else {
                                "$lessonCount$lessonLabel"
                            }
                        }
                    }
                    1 -> {
                        if (practicesCount > 0) {
                            subTitle = if (practicesCompletedCount > 0) {
                                "$practicesCompletedCount/$practicesCount $questionLabel"
                            } else {
                                "$practicesCount $questionLabel"
                            }
                        }
                    }
                    2 -> {
                        if (notesCount > 0) {
                            subTitle = if (notesCompletedCount > 0) {
                                "$notesCompletedCount/$notesCount $pdfLabel"
                            } else {
                                "$notesCount $pdfLabel"
                            }
                        }
                    }
                }
            } else {
                // Null-category path. With 2 of 5 questions done and 4 PDFs, the result is "2/5
                // <q> | 4 <pdf>"; with no questions it is only "4 <pdf>", with no separator.
                if (practicesCount > 0) {
                    subTitle = if (practicesCompletedCount > 0) {
                        "$practicesCompletedCount/$practicesCount $questionLabel"
                    } else {
                        "$practicesCount $questionLabel"
                    }
                }
                if (notesCount > 0) {
                    if (practicesCount > 0) {
                        // The " | " separator is added only when a question part already exists in
                        // front of the PDF part.
                        subTitle = "$subTitle | "
                    }
                    subTitle += if (notesCompletedCount > 0) {
                        "$notesCompletedCount/$notesCount $pdfLabel"
                    } else {
                        "$notesCount $pdfLabel"
                    }
                }
            }
        }
        return subTitle
    }

    /**
     * Passes the request fields to the service in this order. It does not switch dispatcher
     * itself, so it runs in the caller's context.
     */
    internal suspend fun getSections(sectionRequest: SectionRequest): BaseResponse<SectionResponse> = galveVanService.getSections(
        sectionRequest.subjectId, sectionRequest.chapterId,
        sectionRequest.isStudentFilter, sectionRequest.skip, sectionRequest.limit
    )

    /**
     * Identical to getSections apart from the service endpoint it calls.
     */
    internal suspend fun getPracticeSections(sectionRequest: SectionRequest): BaseResponse<SectionResponse> = galveVanService.getPracticeSections(
        sectionRequest.subjectId, sectionRequest.chapterId,
        sectionRequest.isStudentFilter, sectionRequest.skip, sectionRequest.limit
    )

    /**
     * horizontalCard is assigned only inside the let block, so a null lesson makes the return read
     * an uninitialized lateinit and throw; callers must pass a non-null lesson. Both linkTitle and
     * className take the chapter title.
     */
    fun createHorizontalCard(lesson: Lesson?, action: String, screen: String, examName: String): HorizontalCard {
        lateinit var horizontalCard: HorizontalCard
        lesson?.let {
            horizontalCard = HorizontalCard(
                id = it.id,
                sectionId = getLessonSectionId(it),
                chapterId = it.chapterId,
                subjectId = it.subjectId,
                title = it.properties?.name ?: "",
                subTitle = getLessonActivitiesLabel(it),
                progress = getCompletedModulesPercent(it),
                icon = it.properties?.iconUrl ?: "",
                linkTitle = it.chapterTitle ?: "",
                className = it.chapterTitle ?: "",
                action = action,
                screen = screen,
                savedEntity = it.isSaved
            )
            // examName is set on the built card as a property, after construction.
            horizontalCard.examName = examName
        }
        return horizontalCard
    }

    /**
     * Worked cases: 4 modules with 1 done gives "1/4<label>", 4 with 0 done gives "4<label>", and
     * 0 modules with 0 done gives "0/0<label>", because of the equality branch below. A null
     * lesson gives "".
     */
    fun getLessonActivitiesLabel(lesson: Lesson?): String {
        var subTitle = ""
        lesson?.let {
            val moduleCount = it.modules?.size ?: 0
            val modulesCompletedCount = it.completedModulesCount
            val activityLabel = if (moduleCount <= 1 && modulesCompletedCount <= 1) {
                resources.getString(com.dornerio.tbapp.resource_module.R.string.space_activity)
            } else {
                resources.getString(com.dornerio.tbapp.resource_module.R.string.space_activities)
            }
            subTitle = if (modulesCompletedCount > 0) {
                "$modulesCompletedCount/$moduleCount$activityLabel"
            } else {
                // This branch is reached only when nothing is completed, so it matches only when
                // moduleCount is also 0.
                if (moduleCount == modulesCompletedCount) {
                    "$modulesCompletedCount/$moduleCount$activityLabel"
                } else {
                    "$moduleCount$activityLabel"
                }
            }
        }
        return subTitle
    }

    /**
     * Uses the qs string resource, unlike the chapter-level question labels that use
     * practice_question.
     */
    fun getPracticeQuestionsLabel(chapter: Practice): String {
        val practicesCount = chapter.quesCount
        val practicesCompletedCount = chapter.completedQuestionsCount
        val questionLabel = resources.getString(com.dornerio.tbapp.resource_module.R.string.qs)
        return if (practicesCompletedCount > 0) {
            "$practicesCompletedCount/$practicesCount $questionLabel"
        } else {
            "$practicesCount $questionLabel"
        }
    }

    /**
     * Missing meta or summary counts default to 0, so a bare chapter yields "0 <label>" and not an
     * empty string.
     */
    fun getChapterQuestionsLabel(chapter: Chapter): String {
        val practicesCount = chapter.meta?.questionCount ?: 0
        val practicesCompletedCount = chapter.summary?.completedQuestionCount ?: 0
        val questionLabel =
            resources.getString(com.dornerio.tbapp.resource_module.R.string.practice_question)
        return if (practicesCompletedCount > 0) {
            "$practicesCompletedCount/$practicesCount $questionLabel"
        } else {
            "$practicesCount $questionLabel"
        }
    }

    /**
     * Formats PDF counts with the same completed/total rule; the variable named questionLabel
     * holds the pdfs_title text.
     */
    fun getChapterDrariRoLabel(chapter: Chapter): String {
        val notesCount = chapter.meta?.drariRoCount ?: 0
        val notesCompletedCount = chapter.summary?.completedDrariRoCount ?: 0
        val questionLabel = resources.getString(com.dornerio.tbapp.resource_module.R.string.pdfs_title)
        return if (notesCompletedCount > 0) {
            "$notesCompletedCount/$notesCount $questionLabel"
        } else {
            "$notesCount $questionLabel"
        }
    }

    /**
     * A completed note shows the "read" text. Otherwise the student count is prefixed, so 25 gives
     * "25 <text>", and a null count leaves an empty prefix followed by a space.
     */
    fun getNoteStatusText(note: Note?): String {
        if (note == null) return ""
        return if (note.isCompleted == true) {
            resources.getString(com.dornerio.tbapp.resource_module.R.string.read)
        } else {
            "${note.completedStudentCount ?: ""} ${resources.getString(com.dornerio.tbapp.resource_module.R.string.students_read_this_text)}"
        }
    }

    /**
     * Returns null for a null lesson. Otherwise the section id, subtitle and progress come from
     * getLessonSectionId, getLessonActivitiesLabel and getCompletedModulesPercent, and the
     * optional strings default to "".
     */
    fun buildVerticalCard(
        lesson: Lesson?,
        action: String,
        type: String = "",
        category: String = "",
        screen: String = ""
    ): VerticalCard? {
        if (lesson != null) {
            return VerticalCard(
                id = lesson.id,
                sectionId = getLessonSectionId(lesson),
                chapterId = lesson.chapterId,
                subjectId = lesson.subjectId,
                title = lesson.properties?.name ?: "",
                subTitle = getLessonActivitiesLabel(lesson),
                progress = getCompletedModulesPercent(lesson),
                icon = lesson.properties?.iconUrl ?: "",
                groupTitle = lesson.groupTitle ?: "",
                type = type,
                action = action,
                category = category,
                screen = screen,
                savedEntity = lesson.isSaved
            )
        } else return null
    }

    /**
     * Returns null for a null note. The built card's type is always the literal "continue",
     * whatever type is passed, and its subtitle comes from getNoteStatusText.
     */
    fun buildStudyNoteCard(
        note: Note?,
        action: String,
        type: String = "",
        category: String = "",
        screen: String = "",
        examName: String = "",
        isSuper: Boolean = false
    ): StudyNoteCard? {
        if (note != null) {
            val studyNoteCard = StudyNoteCard(
                id = note.id,
                sectionId = note.sectionId,
                chapterId = note.chapterId,
                subjectId = note.subjectId,
                title = note.name,
                type = "continue",
                action = action,
                category = category,
                screen = screen,
                savedEntity = note.isSaved,
                isCompleted = note.isCompleted,
                studentImages = note.studentImages,
                isSuper = isSuper,
                subTitle = getNoteStatusText(note)
            )
            // examName is set after construction, as a property of the card.
            studyNoteCard.examName = examName
            return studyNoteCard
        } else return null
    }

    /**
     * Examples: 1 of 3 modules done is 33.3, which rounds to 33; 2 of 3 rounds to 67; 0 of 5 gives
     * 0; and 0 of 0 gives 100 through the equality branch. A null lesson gives 0.
     */
    fun getCompletedModulesPercent(lesson: Lesson?): Int {
        var completedModulesPercent = 0
        lesson?.let {
            val moduleCount = it.modules?.size ?: 0
            val modulesCompletedCount = it.completedModulesCount
            if (modulesCompletedCount > 0) {
                completedModulesPercent = (modulesCompletedCount.toDouble() / moduleCount * 100).roundToInt()
            } else if (moduleCount == modulesCompletedCount) {
                completedModulesPercent = 100
            }
        }
        return completedModulesPercent
    }

    /**
     * Returns the live sectionTopics list itself, not a copy, when it has more than one entry, so
     * the next lessons build clears what the caller holds. With one or no topics it returns a
     * fresh empty list.
     */
    fun getSectionTopics(): ArrayList<Topic> {
        // Remove topics list if only single section present in data
        return if (sectionTopics?.size ?: 0 > 1) sectionTopics else arrayListOf()
    }

    /**
     * Maps each topic returned by getSectionTopics to a SingleLineCard, keeping its position so a
     * tap can seek to that row.
     */
    fun getSectionTopicCards(): List<Any> {
        val cards = arrayListOf<Any>()
        getSectionTopics().forEach {
            cards.add(SingleLineCard(id = it.id, title = it.name, position = it.position))
        }
        return cards
    }

    /**
     * return [Lesson.sectionId] if present
     * if empty, extract sectionId from [AccessObject.galveVanSectionIds]
     **/
    private fun getLessonSectionId(lesson: Lesson): String {
        // When sectionId is empty, the first entry of accessObject.galveVanSectionIds is used. If
        // there is none, the result is an empty string.
        return if (lesson.sectionId.isNotEmpty()) {
            lesson.sectionId
        } else {
            var id = ""
            val galveVanSectionIds = lesson.accessObject?.galveVanSectionIds
            val size = galveVanSectionIds?.size ?: 0
            if (size > 0) {
                id = galveVanSectionIds?.get(0)?.id ?: ""
            }
            id
        }
    }

    // SECTION
    suspend fun getChapterPageLessonsTabData(
        sectionRequest: SectionRequest,
        examName: String
    ): List<Any> = withContext(ioDispatcher) {
        // The response is awaited on the IO dispatcher and the list is built there too. Building
        // also replaces sectionTopics, so topic reads reflect the most recent call.
        val sectionResponse = async(block = SectionCall(this@ChapterRepository, sectionRequest)).await()
        buildSectionLessonsList(sectionResponse, examName)
    }

    internal fun buildSectionLessonsList(
        response: BaseResponse<SectionResponse>,
        examName: String
    ): List<Any> {
        // Clearing first stops topics from an earlier build from adding to this one.
        sectionTopics.clear()
        val resultList = arrayListOf<Any>()
        addSectionLessonsToList(response, resultList, examName)
        return resultList
    }

    private fun addSectionLessonsToList(
        response: BaseResponse<SectionResponse>,
        resultList: ArrayList<Any>,
        examName: String
    ) {
        // A null response body, null sections or an empty section list adds nothing, leaving both
        // the result and sectionTopics empty.
        val sections = response.data?.sections
        val sectionsSize = sections?.size ?: 0
        var topicIndex = 0
        if (sections != null && sectionsSize > 0) {
            sections.forEach { section ->
                val lessonsSize = section.lessons?.size ?: 0
                // Important - add sections only if valid lessons are available in it
                if (lessonsSize > 0) {
                    // With a single section the title stays "", so each card's className is empty
                    // and no header row is added.
                    var title = ""
                    if (sectionsSize > 1) {
                        // Don't add section header for single section
                        section.properties?.let {
                            title = it.title
                            resultList.add(LandingScreenTitle(title = it.title))
                        }
                        // Positions assume one header row per section. With section A holding 2
                        // lessons and B holding 3, A's topic is at 0 and B's at 3, because A's
                        // header plus 2 lessons come first. If properties is null, a topic with an
                        // empty name is still added without a header row.
                        sectionTopics.add(Topic(name = title, position = topicIndex))
                    }
                    section.lessons?.forEach { lesson ->
                        val item = buildVerticalCard(lesson = lesson, action = "AllChapters")
                        if (item != null) {
                            // Each card records its section title as className and the exam name
                            // passed by the caller.
                            item.className = title
                            item.examName = examName
                            resultList.add(item)
                        }
                    }
                    topicIndex += lessonsSize + 1// Increase topic index for TopicBar by the lessons plus the section header
                }
            }
        }
    }

    // PRACTICE
    suspend fun getChapterPagePracticeTabData(
        sectionRequest: SectionRequest,
        isSuper: Boolean
    ): List<Any> = withContext(ioDispatcher) {
        // Fetches the practice sections on the IO dispatcher, then builds the list; this refreshes
        // practiceTopics as a side effect.
        val practiceResponse = async(block = PracticeSectionCall(this@ChapterRepository, sectionRequest)).await()
        buildPracticeList(practiceResponse, isSuper)
    }

    internal fun buildPracticeList(
        practiceResponse: BaseResponse<SectionResponse>,
        isSuper: Boolean
    ): List<Any> {
        // Only practiceTopics is cleared before each build. sectionTopics and noteTopics are
        // cleared by their own builders.
        practiceTopics.clear()
        val practiceResultList = ArrayList<Any>()
        val sections = practiceResponse.data
        if (sections != null) {
            val results = sections.sections
            // One counter serves both as the topic position and as each card's topicIndex. With
            // section A holding 2 practices, A's header is row 0, its cards are 1 and 2, and B's
            // header is row 3.
            var topicPosition = 0
            results?.forEach {
                val practiceCount = it.practices?.size ?: 0
                // Sections without practices add no header, topic or cards, so they do not advance
                // the counter.
                if (practiceCount > 0) {
                    it.properties?.let { properties ->
                        practiceResultList.add(LandingScreenTitle(title = properties.title))
                        practiceTopics.add(Topic(name = properties.title, position = topicPosition))
                        topicPosition += 1// Increase Topics list size for single position seek
                    }
                    it.practices?.forEach { practice ->
                        val item = LanneVexCard(
                            id = practice.id,
                            sectionId = it.id,
                            title = practice.title ?: "",
                            chapterTitle = practice.chapterTitle,
                            subTitle = getPracticeQuestionsLabel(practice),
                            accuracy = practice.accuracy.toString(),
                            speed = practice.speed,
                            accuracyStage = practice.accuracyStage,
                            speedStage = practice.speedStage,
                            totalProgress = practice.quesCount,
                            progress = practice.completedQuestionsCount,
                            studentProfileImage = practice.studentImages.toMutableList(),
                            iconUrl = practice.iconUrl.toString(),
                            completedStudentCount = practice.completedStudentCount ?: 0,
                            feedback = practice.description ?: "",
                            isSuper = isSuper,
                            languages = practice.languages?.toMutableList() ?: ArrayList(),
                            preventStartTestPopupData = practice.preventStartPopupData,
                            isPro = PurchaseInfoChecker.hasTalneVikPurchase(practice.purchaseInfo),
                            sectionTitle = practice.sectionTitle ?: "",
                            chapterId = practice.chapterId ?: "",
                            showFeedback = false,
                            isFree = PurchaseInfoChecker.hasFreePurchase(practice.purchaseInfo)
                        ).apply { topicIndex = topicPosition }
                        // The card was given the current counter as its topicIndex before the
                        // counter moves on, so the value is its own row index.
                        practiceResultList.add(item)
                        topicPosition += 1// Increase topicIndex for each card added
                    }
                }
            }
        }
        return practiceResultList
    }

    /**
     * Returns the live practiceTopics list only when it holds more than one topic; otherwise it
     * returns a new empty list.
     */
    fun getPracticeTopics(): ArrayList<Topic> {
        // Remove topics list if only single section present in data
        return if (practiceTopics.size > 1) practiceTopics else arrayListOf()
    }

    /**
     * One SingleLineCard per practice topic, carrying the row position to seek to.
     */
    fun getPracticeTopicCards(): List<Any> {
        val cards = arrayListOf<Any>()
        getPracticeTopics().forEach {
            cards.add(SingleLineCard(id = it.id, title = it.name, position = it.position))
        }
        return cards
    }

    /**
     * Each stage is matched only against 1, 2 or 3. Any other value of either stage leaves the
     * message "". For example, accuracyStage 3 with speedStage 2 picks
     * excellent_you_cleared_this_module_speed_can_be_improved, while accuracyStage 1 gives the
     * same string for every speed from 1 to 3.
     */
    fun getAccuracySpeedMessage(accuracyStage: Int, speedStage: Int): String {
        var message = ""
        when {
            accuracyStage == 3 -> {
                message = when (speedStage) {
                    3 -> resources.getString(R.string.excellent_you_cleared_this_module)
                    2 -> resources.getString(R.string.excellent_you_cleared_this_module_speed_can_be_improved)
                    1 -> resources.getString(R.string.nice_try_accuracy_good_speed_slow)
                    else -> message
                }
            }
            accuracyStage == 2 -> {
                message = when (speedStage) {
                    3 -> {
                        resources.getString(R.string.nice_try_accuracy_bad)
                    }
                    2 -> resources.getString(R.string.nice_try_accuracy_bad_speed_slow)
                    1 -> resources.getString(R.string.accuracy_bad_speed_slow)
                    else -> message
                }
            }
            accuracyStage == 1 -> {
                message = when (speedStage) {
                    3 -> {
                        resources.getString(R.string.you_should_learn_concepted)
                    }
                    2 -> {
                        resources.getString(R.string.you_should_learn_concepted)
                    }
                    1 -> resources.getString(R.string.you_should_learn_concepted)
                    else -> message
                }
            }
        }
        return message
    }

    // Build the Study Notes list with section topics
    suspend fun getChapterPageDrariRoTabData(
        sectionRequest: SectionRequest,
        examName: String,
        isSuper: Boolean
    ): List<Any> = withContext(ioDispatcher) {
        // The call object is invoked inside safeAsync and awaited. The builder accepts a null
        // response and then returns an empty list.
        val sectionResponse =
            safeAsync { DrariRoSectionCall(this@ChapterRepository, sectionRequest)() }.await()
        buildSectionNotesList(sectionResponse, examName, isSuper)
    }

    internal fun buildSectionNotesList(
        response: BaseResponse<SectionResponse>?,
        examName: String,
        isSuper: Boolean
    ): List<Any> {
        // Cleared before each notes build, matching the lessons builder.
        noteTopics.clear()
        val resultList = arrayListOf<Any>()
        addSectionNotesToList(response, resultList, examName, isSuper)
        return resultList
    }

    private fun addSectionNotesToList(
        response: BaseResponse<SectionResponse>?,
        resultList: ArrayList<Any>,
        examName: String,
        isSuper: Boolean
    ) {
        // A null response, null data or null or empty sections adds nothing.
        val sections = response?.data?.sections
        val sectionsSize = sections?.size ?: 0
        var topicPosition = 0
        if (sections != null && sectionsSize > 0) {
            sections.forEach { section ->
                val notesSize = section.notes?.size ?: 0
                if (notesSize > 0) {
                    var title = ""
                    if (sectionsSize > 1) {
                        // Add Section Heading only if more than single section exists
                        section.properties?.let {
                            title = it.title
                            resultList.add(LandingScreenTitle(title = it.title))
                        }
                        // Added only when there are several sections, at a position that counts
                        // every earlier header and note row. For example, 4 notes in the first
                        // section put the second topic at 5.
                        noteTopics.add(Topic(name = title, position = topicPosition))
                    }

                    section.notes?.forEach { note ->
                        val item =
                            buildStudyNoteCard(
                                note = note,
                                action = "AllChapters",
                                examName = examName
                            )
                        if (item != null) {
                            // className takes the section title, or "" for a single section. The
                            // caller's isSuper is set on the card after it is built.
                            item.className = title
                            item.isSuper = isSuper
                            resultList.add(item)
                        }
                    }
                    topicPosition += notesSize + 1// Increase topic index for TopicBar by the notes plus the section header
                }
            }
        }
    }

    /**
     * Same rule as the other topic getters: the live list only when it holds more than one topic.
     */
    fun getNoteTopics(): ArrayList<Topic> {
        return if (noteTopics.size > 1) noteTopics else arrayListOf()
    }

    /** The notes tab's topic cards, under the name the chapter view model reads them by. */
    fun getLessons(): List<Any> = getNoteTopicCards()

    /**
     * Converts the note topics into SingleLineCards.
     */
    fun getNoteTopicCards(): List<Any> {
        val cards = arrayListOf<Any>()
        getNoteTopics().forEach {
            cards.add(SingleLineCard(id = it.id, title = it.name, position = it.position))
        }
        return cards
    }

    /**
     * The percentage is computed in Float and rounded, so 3 of 8 gives 37.5, which rounds to 38. A
     * zero total, an unknown screen key or a null chapter gives 0.
     */
    fun getChapterProgressPercent(chapter: Chapter?, screen: String): Int {
        var progressPercent = 0
        if (chapter != null) {
            val lessonCount = chapter.meta?.lessonCount ?: 0
            val lessonsCompletedCount = chapter.summary?.completedLessonCount ?: 0
            val totalPdfCount = chapter.meta?.drariRoCount ?: 0
            val practiceCount = chapter.meta?.questionCount ?: 0
            val practicesCompletedCount = chapter.summary?.completedQuestionCount ?: 0
            val notesCompletedCount = chapter.summary?.completedDrariRoCount ?: 0

            when (screen) {
                "lesson" -> {
                    progressPercent = if (lessonCount != 0) {
                        (lessonsCompletedCount.toFloat() / lessonCount * 100).roundToInt()
                    } else {
                        0
                    }
                }
                "practice" -> {
                    progressPercent = if (practiceCount != 0) {
                        (practicesCompletedCount.toFloat() / practiceCount * 100).roundToInt()
                    } else {
                        0
                    }
                }
                "drariRo" -> {
                    progressPercent = if (totalPdfCount != 0) {
                        (notesCompletedCount.toFloat() / totalPdfCount * 100).roundToInt()
                    } else {
                        0
                    }
                }
            }
        }
        return progressPercent
    }

    /**
     * Fetches the attempted lessons on the IO dispatcher and returns them as date-grouped cards.
     */
    suspend fun getAttemptedLessons(): List<Any> = withContext(ioDispatcher) {
        val response = async(block = AttemptedLessonsCall(this@ChapterRepository)).await()
        buildAttemptedLessonsList(response)
    }

    internal fun buildAttemptedLessonsList(
        response: BaseResponse<LessonListResponse>
    ): List<Any> {
        val attemptedList: ArrayList<Any> = ArrayList()
        addAttemptedLessonsToList(response, attemptedList)
        return attemptedList
    }

    /**
     * Every lesson first gets a formatted attemptDateString, which changes the response's own
     * Lesson objects. The lessons are then grouped by that string; groupBy keeps the order in
     * which dates first appear and the order of lessons within each date.
     */
    private fun addAttemptedLessonsToList(response: BaseResponse<LessonListResponse>, attemptedList: ArrayList<Any>) {
        val data = response.data
        if (data != null) {
            val lessons = data.lessons
            if (!lessons.isNullOrEmpty()) {
                // Holds the same Lesson references for grouping only; cards are then built from
                // the original list or from the groups.
                val lessonList = ArrayList<Lesson>()
                lessons.forEach {
                    it.attemptDateString = AppUtils.formatDayMonthYear(AppUtils.parseServerTime(it.attemptDate))
                }
                lessonList.addAll(lessons)
                val dataList: Map<String?, List<Lesson>> = lessonList.groupBy { it.attemptDateString }
                // With one date, cards are listed without a header. Otherwise each date gets a
                // ScreenTitle2 header, so three lessons on two dates give header, card, card,
                // header, card; a null date key becomes an empty title.
                if (dataList.size == 1) { // Single date group
                    lessons.forEach {
                        val item = buildVerticalCard(lesson = it, action = "viewAllCompleted")
                        item?.let { item -> attemptedList.add(item) }
                    }
                } else {
                    dataList.entries.forEach {
                        attemptedList.add(ScreenTitle2(title = it.key ?: ""))
                        it.value.forEach { lesson ->
                            val item = buildVerticalCard(lesson = lesson, action = "viewAllCompleted")
                            item?.let { item -> attemptedList.add(item) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the call object on the IO dispatcher and returns the awaited response unchanged.
     */
    suspend fun getSectionDetails(sectionId: String): BaseResponse<SectionDetailsResponse> = withContext(ioDispatcher) {
        async(block = SectionDetailsCall(this@ChapterRepository, sectionId)).await()
    }
}

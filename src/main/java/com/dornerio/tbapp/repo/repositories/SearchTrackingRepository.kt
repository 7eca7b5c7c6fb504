/*
 * Builds search-analytics events and posts them through a SearchApi created from the
 * BaseRepository Retrofit instance, which is the only state the methods share. Click tracking
 * builds a SearchClickBody stamped with the current time and returns the unsubscribed Single, so
 * the caller decides when and whether the request runs. Result tracking builds a SearchResultBody
 * whose ResultItem groups come from toEntityGroups, buildSearchResultGroups or createSingleGroup,
 * then subscribes itself on the io scheduler and observes on the main thread. User id and language
 * are read from AppPrefs each time an event is built, so they reflect the values at that moment.
 */
package com.dornerio.tbapp.repo.repositories

import android.util.Log
import app.analytics.LongEventAttributes
import app.api.SearchApi
import app.core.AppContextHolder
import app.prefs.AppPrefs
import app.search.AnalyticsResponse
import app.search.ResultItem
import app.search.SearchClickBody
import app.search.SearchResultBody
import com.dornerio.tbapp.models.common.Target
import com.dornerio.tbapp.models.common.pyp.IndividualYearFiltersTargetResponse
import com.dornerio.tbapp.models.course.search.CourseSearchData
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.masterclassLessonItem.MasterclassLessonItem
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.models.savedItems.SavedItemData
import com.dornerio.tbapp.models.norraRio.SavedSubjectQuestionData
import com.dornerio.tbapp.models.search.GlobalSearchResponse
import com.dornerio.tbapp.models.search.IndividualSearchResponse
import com.dornerio.tbapp.models.search.SearchResults
import com.dornerio.tbapp.models.search.searchSuggestions.Suggestion
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import com.dornerio.tbapp.models.galveVan.components.VerticalCard
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalCard
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.network.BaseRepository
import io.reactivex.Single

/**
 * Holds no per-search state: each tracking method builds its body from its arguments, the clock
 * and AppPrefs, so calls are independent and may arrive in any order.
 */
class SearchTrackingRepository : BaseRepository() {

    /**
     * Created once per repository instance; every click and result method sends through this one
     * proxy.
     */
    private val api = getRetrofit().create(
        SearchApi::class.java
    )

    /**
     * Buckets course-search hits by their type string and returns one ResultItem per non-empty
     * bucket, in a fixed order (Quiz, Notes, Test, Live Class, Doubt Class, Video, Practice,
     * Lesson, Multilang Video) whatever the input order. Example: hits [Video a, Quiz b, Video c,
     * Podcast d] give [Quiz [b], Video [a, c]]; "Podcast" matches no branch and is dropped.
     * Duplicate ids stay duplicated, and a null or empty list gives an empty result.
     */
    private fun toEntityGroups(list: List<Entity>?): List<ResultItem> {
        val groups = ArrayList<ResultItem>()
        val quizId = ArrayList<String>()
        val notesId = ArrayList<String>()
        val testId = ArrayList<String>()
        val liveClassId = ArrayList<String>()
        val doubtClassId = ArrayList<String>()
        val videoId = ArrayList<String>()
        val practiceId = ArrayList<String>()
        val lessonId = ArrayList<String>()
        val multilangVideoId = ArrayList<String>()
        // A null hit list skips the loop, so every bucket stays empty and no groups are returned.
        list?.let { li ->
            for (entity in li) {
                // The match is exact and case-sensitive, so "quiz" or "Live class" fall through
                // the when with no else branch and are silently skipped.
                when (entity.type) {
                    "Quiz" -> {
                        quizId.add(entity.id)
                    }
                    "Notes" -> {
                        notesId.add(entity.id)
                    }
                    "Test" -> {
                        testId.add(entity.id)
                    }
                    "Live Class" -> {
                        liveClassId.add(entity.id)
                    }
                    "Doubt Class" -> {
                        doubtClassId.add(entity.id)
                    }
                    "Video" -> {
                        videoId.add(entity.id)
                    }
                    "Practice" -> {
                        practiceId.add(entity.id)
                    }
                    "Lesson" -> {
                        lessonId.add(entity.id)
                    }
                    "Multilang Video" -> {
                        multilangVideoId.add(entity.id)
                    }
                }
            }
        }
        // Each bucket is checked on its own so that empty categories never reach the tracker as
        // groups with no ids.
        if (quizId.size > 0) {
            val item = ResultItem("Quiz", quizId)
            groups.add(item)
        }

        if (notesId.size > 0) {
            val item = ResultItem("Notes", notesId)
            groups.add(item)
        }

        if (testId.size > 0) {
            val item = ResultItem("Test", testId)
            groups.add(item)
        }

        if (liveClassId.size > 0) {
            val item = ResultItem("Live Class", liveClassId)
            groups.add(item)
        }

        if (doubtClassId.size > 0) {
            val item = ResultItem("Doubt Class", doubtClassId)
            groups.add(item)
        }

        if (videoId.size > 0) {
            val item = ResultItem("Video", videoId)
            groups.add(item)
        }

        if (practiceId.size > 0) {
            val item = ResultItem("Practice", practiceId)
            groups.add(item)
        }

        if (lessonId.size > 0) {
            val item = ResultItem("Lesson", lessonId)
            groups.add(item)
        }

        if (multilangVideoId.size > 0) {
            val item = ResultItem("Multilang Video", multilangVideoId)
            groups.add(item)
        }
        return groups
    }

    /**
     * Always returns exactly one group, even when ids is empty, because no size check is made
     * here, unlike the other two group builders.
     */
    private fun createSingleGroup(ids: ArrayList<String>, type: String): List<ResultItem> {
        val groups = ArrayList<ResultItem>()
        val item = ResultItem(type, ids)
        groups.add(item)
        return groups
    }

    /**
     * Turns the categories of a SearchResults into ResultItem groups in a fixed order: testSeries,
     * tests, practice, lesson, article, course, quiz, free test, PYP, target, video, goalCards,
     * masterclassLessonItem. A category that is null, empty or has no usable ids adds nothing, and
     * a null results gives an empty list. These labels are lower-case or singular, unlike the
     * labels in toEntityGroups, so the two builders yield different type strings for similar
     * content.
     */
    private fun buildSearchResultGroups(results: SearchResults?): List<ResultItem> {
        val groups = ArrayList<ResultItem>()
        results?.let { results ->

            // testSeries
            results.testSeries?.let { testSeriesList ->
                if (testSeriesList.size > 0) {
                    // Null elements and null ids are skipped, so a non-empty test-series list can
                    // still yield no group; the size check below covers that case.
                    val tsIdList = ArrayList<String>()
                    for (testSeries in testSeriesList) {
                        if (testSeries != null) {
                            val id = testSeries.id
                            if (id != null) {
                                tsIdList.add(id)
                            }
                        }
                    }
                    if (tsIdList.size > 0) {
                        val item = ResultItem("testSeries", tsIdList)
                        groups.add(item)
                    }
                }
            }

            // tests
            results.tests?.let { testList ->
                if (testList.size > 0) {
                    // Same null handling as test series: both the element and its id may be null
                    // and are skipped.
                    val tsIdList = ArrayList<String>()
                    for (test in testList) {
                        if (test != null) {
                            val id = test.id
                            if (id != null) {
                                tsIdList.add(id)
                            }
                        }
                    }
                    if (tsIdList.size > 0) {
                        val item = ResultItem("tests", tsIdList)
                        groups.add(item)
                    }
                }
            }

            // galveVanPractice
            results.galveVanPractice?.let { practiceList ->
                if (practiceList.size > 0) {
                    // Practice ids are added with no null check, unlike test series, tests and
                    // PYP.
                    val tsIdList = ArrayList<String>()
                    for (practice in practiceList) {
                        tsIdList.add(practice.id)
                    }
                    if (tsIdList.size > 0) {
                        val item = ResultItem("practice", tsIdList)
                        groups.add(item)
                    }
                }
            }

            // galveVanLesson
            results.galveVanLesson?.let { lessonList ->
                if (lessonList.size > 0) {
                    val tsIdList = ArrayList<String>()
                    for (lesson in lessonList) {
                        tsIdList.add(lesson.id)
                    }
                    if (tsIdList.size > 0) {
                        val item = ResultItem("lesson", tsIdList)
                        groups.add(item)
                    }
                }
            }

            // articles
            results.articles?.let { articleList ->
                if (articleList.size > 0) {
                    val tsIdList = ArrayList<String>()
                    for (article in articleList) {
                        tsIdList.add(article.id)
                    }
                    if (tsIdList.size > 0) {
                        val item = ResultItem("article", tsIdList)
                        groups.add(item)
                    }
                }
            }

            // courses
            results.courses?.let { courseList ->
                if (courseList.size > 0) {
                    val tsIdList = ArrayList<String>()
                    for (course in courseList) {
                        tsIdList.add(course._id)
                    }
                    if (tsIdList.size > 0) {
                        val item = ResultItem("course", tsIdList)
                        groups.add(item)
                    }
                }
            }

            // quizzes
            results.quizzes?.let { testList ->
                if (testList.size > 0) {
                    val tsIdList = ArrayList<String>()
                    for (test in testList) {
                        tsIdList.add(test.id)
                    }
                    if (tsIdList.size > 0) {
                        val item = ResultItem("quiz", tsIdList)
                        groups.add(item)
                    }
                }
            }

            // freeTests
            results.freeTests?.let { freeTestList ->
                if (freeTestList.size > 0) {
                    val tsIdList = ArrayList<String>()
                    for (test in freeTestList) {
                        tsIdList.add(test.id)
                    }
                    if (tsIdList.size > 0) {
                        val item = ResultItem("free test", tsIdList)
                        groups.add(item)
                    }
                }
            }

            // pyp
            results.pyp?.let { pypList ->
                if (pypList.size > 0) {
                    // Only the id is null-checked here; the elements themselves are used directly.
                    val tsIdList = ArrayList<String>()
                    for (test in pypList) {
                        val id = test.id
                        if (id != null) {
                            tsIdList.add(id)
                        }
                    }
                    if (tsIdList.size > 0) {
                        val item = ResultItem("PYP", tsIdList)
                        groups.add(item)
                    }
                }
            }

            // targets
            results.targets?.let { targetList ->
                if (targetList.size > 0) {
                    val tsIdList = ArrayList<String>()
                    for (target in targetList) {
                        tsIdList.add(target._id)
                    }
                    if (tsIdList.size > 0) {
                        val item = ResultItem("target", tsIdList)
                        groups.add(item)
                    }
                }
            }

            //videos
            results.videos?.let { videoList ->
                if (videoList.size > 0) {
                    val vidIdList = ArrayList<String>()
                    for (entity in videoList) {
                        vidIdList.add(entity.id)
                    }
                    if (vidIdList.size > 0) {
                        val item = ResultItem("video", vidIdList)
                        groups.add(item)
                    }
                }
            }

            //goalCard
            results.goalCards?.let { goalCardList ->
                if (goalCardList.size > 0) {
                    val vidIdList = ArrayList<String>()
                    for (card in goalCardList) {
                        vidIdList.add(card.id)
                    }
                    if (vidIdList.size > 0) {
                        val item = ResultItem("goalCards", vidIdList)
                        groups.add(item)
                    }
                }
            }

            // masterclassLessonItems
            results.masterclassLessonItems?.let { mcLessonList ->
                if (mcLessonList.size > 0) {
                    val idList = ArrayList<String>()
                    for (mcLesson in mcLessonList) {
                        // Lessons without an _id are left out rather than recorded as a
                        // placeholder.
                        mcLesson._id?.let { lessonId ->
                            idList.add(lessonId)
                        }
                    }
                    if (idList.size > 0) {
                        val item = ResultItem("masterclassLessonItem", idList)
                        groups.add(item)
                    }
                }
            }

        }
        return groups
    }

    /**
     * Shared builder for the masterclass-lesson and goal-card clicks: only those two types set the
     * document id and type; any other object leaves both as empty strings. Position and the two
     * slots after the search id are sent as null, while user id and the fixed app value are given
     * explicitly. The returned Single is not subscribed here, so nothing is posted until the
     * caller subscribes.
     */
    private fun createClickRequest(
        cta: String?,
        o: Any?,
        searchPage: String?,
        iteration: Int?,
        searchId: String?
    ): Single<AnalyticsResponse> {
        var docId = ""
        var docType = ""
        when (o) {
            is MasterclassLessonItem -> {
                docId = o._id.toString()
                docType = "masterClassLessons"
            }
            is GoalCard -> {
                docId = o.id
                docType = "goalCards"
            }
        }
        // The timestamp is taken when the body is built, not when the Single is subscribed, so a
        // delayed subscribe still reports the build time.
        val ts = System.currentTimeMillis()
        val request = SearchClickBody(
            cta,
            iteration,
            "SearchBox",
            docType,
            ts,
            null,
            searchPage,
            docId,
            searchId,
            null,
            null,
            AppPrefs.userId,
            "7070011"
        )
        return api.postSearch("https://tracker.example/events/search-click", request)
    }

    /**
     * Callback for sendIndividualSearchResult; only the page url is logged, at error level, and
     * the response body is not inspected.
     */
    private fun logSearchesCatSuccess(url: String, response: AnalyticsResponse) {
        Log.e("SearchesCatRepoSuccess ", url)
    }

    /**
     * Logs only the url; the throwable is neither logged nor rethrown, so a failed
     * individual-result event ends here.
     */
    private fun logSearchesCatError(url: String, e: Throwable) {
        Log.e("SearchesCatRepoError ", url)
    }

    // onlcick trackign of masterclassLesson
    fun trackMasterclassLessonClick(
        masterclassLessonItem: MasterclassLessonItem,
        url: String,
        iteration: Int?,
        searchId: String?
    ): Single<AnalyticsResponse> {
        // Sends an empty call-to-action; the document id and type come from the masterclass branch
        // of createClickRequest.
        return createClickRequest("", masterclassLessonItem, url, iteration, searchId)
    }

    // onclick tracking for goalCards
    fun trackGoalCardClick(
        goalCard: GoalCard,
        url: String,
        iteration: Int?,
        searchId: String?
    ): Single<AnalyticsResponse> {
        // Goes through the GoalCard branch of createClickRequest, so the document type is
        // "goalCards" and the id is the card id.
        return createClickRequest("", goalCard, url, iteration, searchId)
    }

    // sendTargetClickEvent
    fun trackTargetClick(
        target: Target,
        url: String,
        iteration: Int?,
        searchId: String?
    ): Single<AnalyticsResponse> {
        // Uses nine positional arguments; the remaining SearchClickBody parameters, including user
        // and app id, are left to that class's defaults. The position comes from target.index.
        val ts = System.currentTimeMillis()
        val request = SearchClickBody(
            "",
            iteration,
            "SearchBox",
            "targets",
            ts,
            target.index,
            url,
            target._id,
            searchId
        )
        return api.postSearch("https://tracker.example/events/search-click", request)
    }

    // sendCourseClickEvent
    fun trackCourseClick(
        course: Course,
        url: String,
        iteration: Int?,
        searchId: String?
    ): Single<AnalyticsResponse> {
        // Same shape as the target click, with "courses" as the document type and the course's
        // index as position.
        val ts = System.currentTimeMillis()
        val request = SearchClickBody(
            "",
            iteration,
            "SearchBox",
            "courses",
            ts,
            course.index,
            url,
            course._id,
            searchId
        )
        return api.postSearch("https://tracker.example/events/search-click", request)
    }

    // sendVideoClickEvent
    fun trackVideoClick(
        entity: com.dornerio.tbapp.models.ixbeVex.model.Entity,
        url: String,
        iteration: Int?,
        searchId: String?
    ): Single<AnalyticsResponse> {
        // The entity is the video model from another package, not the course-search Entity
        // imported above; its index is sent as position.
        val ts = System.currentTimeMillis()
        val request = SearchClickBody(
            "",
            iteration,
            "SearchBox",
            "videos",
            ts,
            entity.index,
            url,
            entity.id,
            searchId
        )
        return api.postSearch("https://tracker.example/events/search-click", request)
    }

    // sendArticleClickEvent
    fun trackArticleClick(
        blogPost: BlogPost,
        url: String,
        iteration: Int?,
        searchId: String?
    ): Single<AnalyticsResponse> {
        // Position comes from blogPost.index and the document id from blogPost.id.
        val ts = System.currentTimeMillis()
        val request = SearchClickBody(
            "",
            iteration,
            "SearchBox",
            "articles",
            ts,
            blogPost.index,
            url,
            blogPost.id,
            searchId
        )
        return api.postSearch("https://tracker.example/events/search-click", request)
    }

    // sendPracticeClickEvent
    fun trackGalveVanPracticeClick(
        lanneVexCard: LanneVexCard,
        individualGalveVanPracticeSearchPage: String,
        iteration: Int?,
        id: String
    ): Single<AnalyticsResponse> {
        // Position is fixed at 0, and the id parameter fills the search-id slot.
        val ts = System.currentTimeMillis()
        val request = SearchClickBody(
            "Study Tab Practice",
            iteration,
            "SearchBox",
            "galveVanPractice",
            ts,
            0,
            individualGalveVanPracticeSearchPage,
            lanneVexCard.id,
            id
        )
        return api.postSearch("https://tracker.example/events/search-click", request)
    }

    // sendChapterClickEvent
    fun trackGalveVanChapterClick(
        simpleCard: SimpleCard,
        individualGalveVanChapterSearchPage: String,
        iteration: Int?,
        id: String
    ): Single<AnalyticsResponse> {
        // Same layout as the practice click, with a fixed "Study Tab Chapter" call-to-action and 0
        // as position.
        val ts = System.currentTimeMillis()
        val request = SearchClickBody(
            "Study Tab Chapter",
            iteration,
            "SearchBox",
            "galveVanChapter",
            ts,
            0,
            individualGalveVanChapterSearchPage,
            simpleCard.id,
            id
        )
        return api.postSearch("https://tracker.example/events/search-click", request)
    }

    // sendLessonClickEvent
    fun trackGalveVanLessonClick(
        card: VerticalCard,
        individualGalveVanLessonSearchPage: String,
        iteration: Int?,
        id: String
    ): Single<AnalyticsResponse> {
        // The card id is the document id; the id parameter fills the search-id slot, as in the
        // other study-tab clicks.
        val ts = System.currentTimeMillis()
        val request = SearchClickBody(
            "Study Tab Lesson",
            iteration,
            "SearchBox",
            "galveVanLesson",
            ts,
            0,
            individualGalveVanLessonSearchPage,
            card.id,
            id
        )
        return api.postSearch("https://tracker.example/events/search-click", request)
    }

    // sendPopularTestSeriesClickEvent
    fun trackPopularTestSeriesClick(
        popularTestSeries: PopularTestSeries,
        url: String,
        iteration: Int?,
        searchId: String?
    ): Single<AnalyticsResponse> {
        // Position comes from popularTestSeries.position rather than an index field.
        val ts = System.currentTimeMillis()
        val request = SearchClickBody(
            "Open Test Series",
            iteration,
            "SearchBox",
            "testSeries",
            ts,
            popularTestSeries.position,
            url,
            popularTestSeries.id,
            searchId
        )
        return api.postSearch("https://tracker.example/events/search-click", request)
    }

    /**
     * The call-to-action is resolved from a string resource through the application context, so
     * AppContextHolder.application must be set before this runs, and test.cta must be a valid
     * resource id or getString throws.
     */
    fun trackTestClick(
        test: TestSeriesSectionTest,
        url: String,
        iteration: Int?,
        searchId: String?
    ): Single<AnalyticsResponse> {
        val ts = System.currentTimeMillis()
        val request = SearchClickBody(
            AppContextHolder.application.getString(test.cta),
            iteration,
            "SearchBox",
            "tests",
            ts,
            test.position,
            url,
            test.id,
            searchId
        )
        return api.postSearch("https://tracker.example/events/search-click", request)
    }

    // sendSelectCoursePageCLickEvent
    fun trackSelectCourseClick(
        attributes: LongEventAttributes,
        url: String
    ): Single<AnalyticsResponse> {
        // Iteration is fixed at 0 and the user and app id are passed explicitly; the attribute
        // fields fill the document and search slots as marked.
        val ts = System.currentTimeMillis()
        val request = SearchClickBody(
            "SelectCoursePage",
            0,
            "SearchBox",
            attributes.orderId, //documentType
            ts,
            attributes.itemCount, // postion
            url,
            attributes.orderStatus, // documentId
            attributes.accountId, // searchId
            null,
            null,
            AppPrefs.userId, // userId
            "7070011" // appId
        )
        return api.postSearch("https://tracker.example/events/search-click", request)
    }

    /**
     * The caller supplies the call-to-action as s; the position is always 0 and the document type
     * is always "pyp".
     */
    fun trackPypClick(
        s: String,
        test: IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test,
        individualZenraLinPage: String,
        iteration: Int?,
        searchId: String?
    ): Single<AnalyticsResponse> {
        val ts = System.currentTimeMillis()
        val request = SearchClickBody(
            s,
            iteration,
            "SearchBox",
            "pyp",
            ts,
            0,
            individualZenraLinPage,
            test.id,
            searchId
        )
        return api.postSearch("https://tracker.example/events/search-click", request)
    }

    /**
     * Document type is caller-chosen through doc, and ttId is placed in the search-id slot, so the
     * same body shape serves different library notes.
     */
    fun trackNotesClick(
        cta: String,
        savedItemData: SavedItemData,
        individualLibraryTabNotesSearchPage: String,
        doc: String,
        iteration: Int?,
        ttId: String
    ): Single<AnalyticsResponse> {
        val ts = System.currentTimeMillis()
        val request = SearchClickBody(
            cta,
            iteration,
            "SearchBox",
            doc,
            ts,
            0,
            individualLibraryTabNotesSearchPage,
            savedItemData.id,
            ttId
        )
        return api.postSearch("https://tracker.example/events/search-click", request)
    }

    /**
     * The document id comes from savedSubjectQuestionData.qid, while the separate qid parameter
     * fills the search-id slot; the document type is the caller's libraryTabQuestion.
     */
    fun trackLibraryQuestionClick(
        s: String,
        savedSubjectQuestionData: SavedSubjectQuestionData,
        individualLibraryTabQuestionSearchPage: String,
        libraryTabQuestion: String,
        iteration: Int?,
        qid: String
    ): Single<AnalyticsResponse> {
        val ts = System.currentTimeMillis()
        val request = SearchClickBody(
            s,
            iteration,
            "SearchBox",
            libraryTabQuestion,
            ts,
            0,
            individualLibraryTabQuestionSearchPage,
            savedSubjectQuestionData.qid,
            qid
        )
        return api.postSearch("https://tracker.example/events/search-click", request)
    }

    /**
     * Differs from trackGalveVanPracticeClick only in the caller-given call-to-action and the
     * "practice" document type.
     */
    fun trackPracticeClick(
        cta: String,
        lanneVexCard: LanneVexCard,
        individualPracticeSearchPage: String,
        iteration: Int?,
        searchId: String
    ): Single<AnalyticsResponse> {
        val ts = System.currentTimeMillis()
        val request = SearchClickBody(
            cta,
            iteration,
            "SearchBox",
            "practice",
            ts,
            0,
            individualPracticeSearchPage,
            lanneVexCard.id,
            searchId
        )
        return api.postSearch("https://tracker.example/events/search-click", request)
    }

    /**
     * Caller-given call-to-action with the "lesson" document type; the position is always 0.
     */
    fun trackLessonClick(
        cta: String,
        verticalCard: VerticalCard,
        individualLessonSearchPage: String,
        iteration: Int?,
        searchId: String
    ): Single<AnalyticsResponse> {
        val ts = System.currentTimeMillis()
        val request = SearchClickBody(
            cta,
            iteration,
            "SearchBox",
            "lesson",
            ts,
            0,
            individualLessonSearchPage,
            verticalCard.id,
            searchId
        )
        return api.postSearch("https://tracker.example/events/search-click", request)
    }

    // sendGlobalSearchResult
    fun sendGlobalSearchResult(
        response: GlobalSearchResponse?
    ) {
        // A null response sends nothing; a non-null response with null data still sends an event
        // with null version and search id and no groups.
        response?.let { resp ->
            val data = resp.data
            val ts = System.currentTimeMillis()
            // Skip and limit are both 0 and the page is fixed to "AllResultsPage", so global
            // results are reported as one unpaged page.
            val request = SearchResultBody(
                null,
                data?.searchVersion,
                "SearchBox",
                ts,
                0,
                "AllResultsPage",
                "7070011",
                AppPrefs.userId,
                "tbapp",
                resp.term,
                "enterKey",
                0, //limit
                data?.searchId,
                AppPrefs.prefLanguage,
                buildSearchResultGroups(data?.results),
                resp.searchPage // referPage
            )
            // Subscribed here rather than returned; the Disposable is dropped, so the request
            // cannot be cancelled and runs to completion even if the screen goes away.
            api.postSearchFilter("https://tracker.example/events/search-result", request)?.let { single ->
                single?.subscribeOn(io.reactivex.schedulers.Schedulers.io())?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    ?.subscribe({ onGlobalSearchSuccess(it) }, { onGlobalSearchError(it) })
            }
        }
    }

    private fun onGlobalSearchSuccess(response: AnalyticsResponse) {
        // The tracker response is not used
    }

    /**
     * An error consumer must be supplied, because RxJava 2 routes errors from a subscribe without
     * one to the global error handler as OnErrorNotImplementedException.
     */
    private fun onGlobalSearchError(e: Throwable) {
        // Tracking failures are ignored
    }

    // sendIndividualSearchResult
    fun sendIndividualSearchResult(
        individualSearchResponse: IndividualSearchResponse,
        url: String
    ) {
        // The response itself must be non-null here, unlike the global and course variants; only
        // its data may be null.
        val data = individualSearchResponse.data
        val ts = System.currentTimeMillis()
        // Unlike the global event, skip and limit come from the response, and the page is the
        // caller's url, so paged individual searches are reported per page.
        val request = SearchResultBody(
            null,
            data?.searchVersion,
            "SearchBox",
            ts,
            individualSearchResponse.skip,
            url,
            "7070011",
            AppPrefs.userId,
            "tbapp",
            individualSearchResponse.term,
            "enterKey",
            individualSearchResponse.limit, //limit
            data?.searchId,
            AppPrefs.prefLanguage,
            buildSearchResultGroups(data?.results),
            individualSearchResponse.searchPage // referPage
        )
        // Outcomes go to the logSearchesCat callbacks, which log only the url in both cases.
        api.postSearchFilter("https://tracker.example/events/search-result", request)?.let { single ->
            single?.subscribeOn(io.reactivex.schedulers.Schedulers.io())?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe({ logSearchesCatSuccess(url, it) }, { logSearchesCatError(url, it) })
        }
    }

    // sendCourseSearchResult
    fun sendCourseSearchResult(
        response: BaseResponse<CourseSearchData>?
    ) {
        // A null response sends nothing; the term is taken from data, not from the response
        // wrapper as in the other result events.
        response?.let { resp ->
            val data = resp.data
            val ts = System.currentTimeMillis()
            // Groups come from toEntityGroups over the hits, the page is an empty string and the
            // refer page is fixed to "SelectCoursePage".
            val request = SearchResultBody(
                null,
                data?.searchVersion,
                "SearchBox",
                ts,
                0,
                "", // url-page
                "7070011",
                AppPrefs.userId,
                "tbapp",
                data?.term,
                "enterKey",
                0, //limit
                data?.searchId,
                AppPrefs.prefLanguage,
                toEntityGroups(data?.hits),
                "SelectCoursePage" // referPage
            )
            // Fire-and-forget, as in the global event: results are discarded and errors are
            // swallowed by onCourseSearchError.
            api.postSearchFilter("https://tracker.example/events/search-result", request)?.let { single ->
                single?.subscribeOn(io.reactivex.schedulers.Schedulers.io())?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    ?.subscribe({ onCourseSearchSuccess(it) }, { onCourseSearchError(it) })
            }
        }
    }

    private fun onCourseSearchSuccess(response: AnalyticsResponse) {
        // The tracker response is not used
    }

    private fun onCourseSearchError(e: Throwable) {
        // Tracking failures are ignored
    }

    /**
     * Reports a caller-built id list under one dtype label; skip and limit are 0, and the group is
     * sent even when itemList is empty.
     */
    fun sendSearchResultItems(
        page: String,
        term: String,
        searchId: String?,
        searchVersion: String?,
        itemList: ArrayList<String>,
        dtype: String,
        referPage: String
    ) {
        val ts = System.currentTimeMillis()
        val request = SearchResultBody(
            null,
            searchVersion,
            "SearchBox",
            ts,
            0,
            page,
            "7070011",
            AppPrefs.userId,
            "tbapp",
            term,
            "enterKey",
            0, //limit
            searchId,
            AppPrefs.prefLanguage,
            createSingleGroup(itemList, dtype),
            referPage
        )
        // Subscribed internally with the same io-to-main scheduling; the caller gets no handle to
        // the request or its result.
        api.postSearchFilter("https://tracker.example/events/search-result", request)?.let { single ->
            single?.subscribeOn(io.reactivex.schedulers.Schedulers.io())?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe({ onItemSearchSuccess(it) }, { onItemSearchError(it) })
        }
    }

    private fun onItemSearchSuccess(response: AnalyticsResponse) {
        // The tracker response is not used
    }

    private fun onItemSearchError(e: Throwable) {
        // Tracking failures are ignored
    }

    // sendSuggestionClickEvent
    fun trackSuggestionClick(
        suggestion: Suggestion
    ): Single<AnalyticsResponse> {
        // The only click event with the "SearchSuggestion" value in place of "SearchBox": the
        // query is sent as the call-to-action, iteration is 0, the document type, page and search
        // id are null, and the position is the clicked suggestion's position.
        val ts = System.currentTimeMillis()
        val request = SearchClickBody(
            suggestion.query,
            0,
            "SearchSuggestion",
            null,
            ts,
            suggestion.suggestionClickedPosition,
            null,
            suggestion.id,
            null,
            null,
            null,
            AppPrefs.userId,
            "7070011"
        )
        return api.postSearch("https://tracker.example/events/search-click", request)
    }
}

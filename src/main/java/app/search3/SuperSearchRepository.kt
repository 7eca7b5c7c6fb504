package app.search3

import android.content.res.Resources
import app.galvevan.search.ChapterRepository
import app.api.SearchApi2
import app.helper.TestSeriesCtaHelper
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitleWithPosition
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import com.dornerio.tbapp.models.galveVan.components.ViewAllWithPosition
import com.dornerio.tbapp.models.galveVan.request.SearchRequest
import com.dornerio.tbapp.models.galveVan.response.Chapter
import com.dornerio.tbapp.models.search.SuperSearchTerm
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import com.dornerio.tbapp.resource_module.R
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * The super search (search within a goal): the goal's courses, test series, tests, practice and
 * notes chapters that hold a term, one section each (a title, its first results, "view all" when
 * there are more); the terms searched on this device; enrolling in a course found.
 */
class SuperSearchRepository(resources: Resources) : TestBookSelectRepo(resources) {

    internal val apiService: SearchApi2 = retrofit.create(SearchApi2::class.java)

    /** Projection of the individual searches: empty, every field, as the study-tab search sends. */
    internal val searchQuery = ""

    private val cardMapper = ChapterRepository(resources)

    /** Each section's results by the position its title and "view all" carry. */
    private val sections = hashMapOf<Int, List<Any?>>()

    /** Searches every type at once; a type whose search fails shows no section. */
    suspend fun searchRemote(request: SearchRequest): List<Any?> {
        val courses = safeAsync { CourseSearchFetch(this@SuperSearchRepository, request)() }
        val testSeries = safeAsync { TestSeriesSearchFetch(this@SuperSearchRepository, request)() }
        val tests = safeAsync { TestSearchFetch(this@SuperSearchRepository, request)() }
        val practice = safeAsync { PracticeSearchFetch(this@SuperSearchRepository, request)() }
        val notes = safeAsync { NoteSearchFetch(this@SuperSearchRepository, request)() }
        sections.clear()
        val items = arrayListOf<Any?>()
        addSection(items, R.string.courses, SearchRequest.TYPE_COURSES,
            resultsOf(courses) { it.data?.results?.courses })
        addSection(items, R.string.test_series, SearchRequest.TYPE_TEST_SERIES,
            resultsOf(testSeries) { it.data?.results?.testSeries })
        addSection(items, R.string.tests, SearchRequest.TYPE_TEST, resultsOf(tests) { response ->
            response.data?.results?.tests?.onEach { TestSeriesCtaHelper.initTest(it, response.curTime) }
        })
        addSection(items, R.string.practice, SearchRequest.TYPE_PRACTICE_CHAPTER,
            resultsOf(practice) { it.data?.results?.galveVanPracticeChapters?.map { chapter -> chapterCard(chapter, "practice") } })
        addSection(items, R.string.notes, SearchRequest.TYPE_NOTES_CHAPTER,
            resultsOf(notes) { it.data?.results?.galveVanNoteChapter?.map { chapter -> chapterCard(chapter, "notes") } })
        return items
    }

    /** What [read] takes from the answer of [search]; a failed search gives nothing. */
    private suspend fun <T> resultsOf(search: Deferred<T>, read: (T) -> List<Any?>?): List<Any?>? = try {
        read(search.await())
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        e.printStackTrace()
        null
    }

    private fun addSection(items: MutableList<Any?>, title: Int, type: String, results: List<Any?>?) {
        if (results.isNullOrEmpty()) return
        val position = sections.size + 1
        sections[position] = results.toList()
        items.add(LandingScreenTitleWithPosition(resources.getString(title), position, type))
        items.addAll(results.take(PREVIEW_COUNT))
        if (results.size > PREVIEW_COUNT) items.add(ViewAllWithPosition(resources.getString(title), position, type))
    }

    private fun chapterCard(chapter: Chapter, category: String) = SimpleCard(
        id = chapter.id,
        subjectId = chapter.subId,
        chapterId = chapter.id,
        title = chapter.properties?.title.orEmpty(),
        subTitle = cardMapper.getQuestionsHtmlLabel(chapter),
        groupTitle = chapter.groupTitle.orEmpty(),
        type = SimpleCard.TYPE_SEARCH,
        category = category
    )

    fun getSectionsByIndex(): HashMap<Int, List<Any?>> = sections

    fun enrollCourse(courseId: String): Flow<Boolean> = flow {
        emit(enroll(courseId).isSuccess)
    }.flowOn(Dispatchers.IO)

    fun unenrollCourse(courseId: String): Flow<Boolean> = flow {
        emit(unenroll(courseId).success)
    }.flowOn(Dispatchers.IO)

    suspend fun saveSearchTerm(term: String?) {
        withContext(ioDispatcher) { AppDaoProvider().insertSearchTerm(SuperSearchTerm(System.currentTimeMillis(), term)) }
    }

    /** The terms last searched on this device, newest first. */
    fun searchSingle(): Single<List<Any?>>? = Single.fromCallable { AppDaoProvider().getSearchTerms().orEmpty() }

    private companion object {
        const val PREVIEW_COUNT = 3
    }
}

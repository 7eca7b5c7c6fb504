/*
 * Fetches saved notes and note subjects over a Retrofit service on the IO dispatcher and turns the
 * replies into flat lists of display items for a saved-notes screen. Each list call awaits its
 * network reply and passes it to buildNotesList. That method appends to the shared items,
 * savedNotes, index and monthsByKey state, and page 0 clears it, so later pages for a key must
 * follow its page 0. buildSubjectGrid puts a subject grid and a recently saved header ahead of a
 * fresh first page of notes.
 */
package app.zalsatix.repo

import android.content.res.Resources
import app.api.SavedEntityApi
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.savedItems.SavedItemData
import com.dornerio.tbapp.models.savedItems.SavedItemDateTitle
import com.dornerio.tbapp.models.savedItems.SubjectGridItem
import com.dornerio.tbapp.models.savedItems.SubjectGridParent
import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedEntityData
import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedLessonSubjectsResponse
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseBody
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseQuestionBody
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.vault.DefaultPageTitle
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SavedDrariRoRepo(
    private val resources: Resources,
) : BaseRepository() {
    /**
     * Built from the base repository's Retrofit instance; the fetcher blocks below are handed this
     * repository itself.
     */
    internal val savedNotesService = getRetrofit().create(SavedEntityApi::class.java)
    /**
     * Counts every note seen since the last page-0 reset, excluded ones included, because the
     * increment comes before the exclusion check; with three notes on page 0 and the second
     * excluded, items get indexes 1 and 3, and the next page starts at 4.
     */
    var index = 0
        private set
    /**
     * Notes whose id is here are left out of both savedNotes and items; nothing in this class
     * clears the list.
     */
    val excludedIds = mutableListOf<String>()
    var savedNotes = mutableListOf<Any>()
    var items = mutableListOf<Any>()
    /**
     * Maps a list key to the month labels that already have a header, so each month header appears
     * once per key across all pages.
     */
    var monthsByKey = HashMap<String?, MutableList<String>>() // For tracking different month sections

    internal fun buildNotesList(
        response: BaseResponse<SavedEntityData>,
        key: String?,
        page: Int,
        sourceType: String?,
    ): List<Any> {
        // Initialize variables for each list
        if (page == 0) {
            // An existing key's month list is emptied rather than removed, while an absent key
            // stays absent; either way the first note of page 0 gets a fresh month header.
            if (monthsByKey.containsKey(key)) monthsByKey[key] = mutableListOf()
            items = mutableListOf()
            savedNotes = mutableListOf()
            index = 0
        }

        // Collect the saved notes that are not excluded
        response.data?.savedNotes?.forEach { savedData ->
            // Skip excluded IDs from grouping into lists
            if (savedData.id !in excludedIds) {
                savedData.title?.let { savedData.title = it }
                savedNotes.add(savedData)
            }
        }

        response.data?.savedNotes?.let { notes ->
            // Keeps the previous month when a note has no saved date
            var savedOnMonth = ""
            notes.forEach { savedData ->
                index++
                // Skip excluded IDs from grouping into lists
                if (savedData.id !in excludedIds) {
                    savedData.savedOn?.let {
                        // A date that fails to parse yields an empty label instead of an
                        // exception.
                        savedOnMonth = try {
                            AppUtils.formatWithPattern(AppUtils.parseServerTime(it), "MMM yyyy")
                        } catch (e: Exception) {
                            ""
                        }
                    }

                    // Handle month section separators
                    if (!monthsByKey.containsKey(key) && !key.isNullOrEmpty()) {
                        monthsByKey[key] = mutableListOf()
                        items.add(SavedItemDateTitle(savedOnMonth))
                        val months = monthsByKey[key]!!
                        months.add(savedOnMonth)
                        monthsByKey[key] = months
                    } else if (!key.isNullOrEmpty()) {
                        val months = monthsByKey[key]!!
                        if (!months.contains(savedOnMonth)) {
                            items.add(SavedItemDateTitle(savedOnMonth))
                            months.add(savedOnMonth)
                            monthsByKey[key] = months
                        }
                    }
                    // When a note has no subject ids, the fallback is a one-element list holding
                    // the key, or an empty string if the key is null.
                    val globalConcepts = ArrayList<String>()
                    savedData.globalConcepts?.forEach { globalConceptsItem ->
                        globalConceptsItem.subject?.id?.let { globalConcepts.add(it) }
                    }
                    items.add(
                        SavedItemData(
                            savedData.id ?: "",
                            savedData.parentDetails?.id ?: "",
                            AppUtils.stripTrailingBreaks(savedData.title),
                            savedData.parentDetails?.subjectTitle ?: "",
                            if (globalConcepts.size > 0) globalConcepts else arrayListOf(key ?: ""),
                            sourceType ?: "",
                            index,
                            "Notes",
                            savedData.parentDetails?.type ?: "",
                        ),
                    )
                }
            }
        }
        // Returns the shared items list, which holds every page since the last reset, not just
        // this reply.
        return items
    }

    internal fun buildSubjectGrid(
        subjects: SavedLessonSubjectsResponse,
        notes: BaseResponse<SavedEntityData>,
    ): List<Any> {
        val combinedList = ArrayList<Any>()
        val subjectGridParent = SubjectGridParent()
        subjectGridParent.subjectList = ArrayList()
        subjects.data?.subjects?.forEach {
            subjectGridParent.subjectList?.add(
                SubjectGridItem(
                    id = it?.id ?: "",
                    title = it?.title ?: "",
                    subTitle = "${it?.count ?: 0} Notes",
                    itemType = "Notes",
                    count = it?.count,
                ),
            )
        }
        if (!subjectGridParent.subjectList.isNullOrEmpty()) {
            combinedList.add(subjectGridParent)
        }
        if (!notes.data?.savedNotes.isNullOrEmpty()) {
            combinedList.add(
                DefaultPageTitle(
                    resources.getString(R.string.recently_saved),
                ),
            )
            // Page 0 here resets the state that getNotesListData builds up, and the empty key
            // means the recent notes carry no month headers.
            combinedList.addAll(buildNotesList(notes, "", 0, ""))
        }
        return combinedList
    }

    suspend fun getNotesListData(
        subjectId: String?,
        type: String?,
        page: Int,
        limit: Int,
        sort: String?,
        sourceType: String?,
    ): List<Any> {
        return withContext(ioDispatcher) {
            val response = async {
                savedNotesService.getZalsaTixList(
                    type.orEmpty(),
                    page,
                    limit,
                    sort.orEmpty(),
                    "",
                )
            }
            buildNotesList(response.await(), type, page, sourceType)
        }
    }

    suspend fun getSavedNotesSubject(subjectId: String?): List<Any> {
        return withContext(ioDispatcher) {
            // Subjects and the ten most recent notes are requested concurrently; both are awaited
            // before building, and a failure in either propagates out of withContext.
            val subjects = async {
                savedNotesService.getSavedDrariRoSubjects()
            }

            val recentSavedNotes = async {
                savedNotesService.getZalsaTixList(
                    "",
                    0,
                    10,
                    "",
                    "",
                )
            }

            buildSubjectGrid(subjects.await(), recentSavedNotes.await())
        }
    }

    suspend fun getDrariRoBySearch(
        subjectId: String?,
        searchText: String?,
        page: Int,
        limit: Int,
    ): List<Any> {
        return withContext(ioDispatcher) {
            val response = async(
                block = SearchedDrariRoFetcher(
                    this@SavedDrariRoRepo,
                    searchText.orEmpty(),
                    page,
                    limit,
                    subjectId.orEmpty(),
                ),
            )
            // Page 0 is always passed, so every search reply replaces the earlier list instead of
            // appending to it, whatever page was requested.
            buildNotesList(response.await(), subjectId, 0, "")
        }
    }

    suspend fun postRemoveSavedNotesId(
        keyResponse: PostResponseQuestionBody,
    ): PostResponseBody {
        return withContext(ioDispatcher) {
            // The removal request is carried out by RemoveSavedNotesFetcher as the async block,
            // and its result is returned as is.
            val response = async(block = RemoveSavedNotesFetcher(this@SavedDrariRoRepo, keyResponse))
            response.await()
        }
    }
}

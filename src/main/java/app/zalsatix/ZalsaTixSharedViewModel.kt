/*
 * Keeps one user's saved lessons in several LiveData lists over a shared repository: a paged
 * lesson list, a landing page led by a subject grid, a lesson list, search results and a local
 * copy. removeLesson takes one id out of each of these lists, remembers every removed item with
 * the index it had, queues the id and posts the queue to the server. restoreRemovedLesson puts the
 * remembered items back at those indexes, so it only has work after a removeLesson. The loading
 * methods run in viewModelScope coroutines, and currentPage with lastPageReached drive paging;
 * resetState and resetLessonList return paging to a fresh first load.
 */
package app.zalsatix

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.zalsatix.repo.ZalsaTixRepo
import com.dornerio.tbapp.models.savedItems.SavedItemData
import com.dornerio.tbapp.models.savedItems.SubjectGridParent
import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedLessonListData
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseQuestionBody
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch
import norrario.ChapterSelectionListener

/**
 * Of the ChapterSelectionListener callbacks, only markRefreshRequested changes any state here.
 */
class ZalsaTixSharedViewModel(zalsaTixRepo: ZalsaTixRepo) : ViewModel(), ChapterSelectionListener {

    private val repository = zalsaTixRepo
    /**
     * pageSize goes to the lesson list fetch as its limit; searchPageSize is the page size of each
     * search request.
     */
    val pageSize = 25
    val searchPageSize = 20
    /**
     * These undo buffers each hold a removed item and the index it had in its list before removal;
     * null means that list lost nothing in the last removeLesson.
     */
    private val removedLandingItem = MutableLiveData<Pair<SavedItemData, Int>?>()
    private val subjectGridPosition = MutableLiveData<Pair<Int, Int>?>()
    private val removedLessonInGrid = MutableLiveData<Pair<SavedItemData, Int>?>()
    private val removedLessonInList = MutableLiveData<Pair<SavedLessonListData, Int>?>()
    private val removedQuestionItem = MutableLiveData<Pair<SavedItemData, Int>?>()
    /**
     * The same undo record for lessonItems, held in a plain field; a null first value means there
     * is nothing to put back.
     */
    private var removedLessonEntry: Pair<SavedLessonListData?, Int> = Pair(null, 0)
    /**
     * Remembered so restoreRemovedLesson can take the id back out of the repository's excluded ids
     * and out of the queue.
     */
    private var lastRemovedLessonId: String? = null
    val landingPageState = MutableLiveData<RequestResult<Any>>()
    val zalsaTixState = MutableLiveData<RequestResult<Any>>()
    val searchResultState = MutableLiveData<RequestResult<Any>>()
    var subjectId = ""
    /**
     * Ids waiting to be posted; removeLessonIdsListFromServer replaces it with a new list each
     * time it sends one.
     */
    var lessonIdsToRemove: MutableList<String> = arrayListOf()
    var questionLanguage = ""
    var chapterIds: List<String> = arrayListOf()
    var subjectName = ""
    val paginationLoading = MutableLiveData<Boolean>()
    /**
     * Sent as the skip value and, after each load, set to repository.lessonCount, so it counts
     * items rather than pages; 0 marks a fresh load.
     */
    var currentPage = 0
    var searchOffset = 0
    /**
     * Turns true when a load leaves repository.lessonCount equal to the skip that was sent.
     */
    var lastPageReached = false
    private val lessonRemoving = MutableLiveData<Boolean>()
    val clearedState = MutableLiveData<Boolean>()
    /**
     * Size of the paged list after the last removal; here it is only written to the log.
     */
    var remainingItemCount = 0
    /**
     * Filled from repository.lessons by getLandingPageDataOnline; removeLesson casts each entry to
     * SavedLessonListData.
     */
    var lessonItems: MutableList<Any> = arrayListOf()
    private var questionListCount = 0

    /**
     * The subjectId argument lists the subjects whose grid counts drop by one; it shadows the
     * subjectId property inside this method.
     */
    fun removeLesson(lessonId: String, subjectId: ArrayList<String>) {
        // All buffers are cleared first so a later restore brings back only this removal, and a
        // list that never held the lesson leaves its buffer null.
        removedLandingItem.value = null
        subjectGridPosition.value = null
        removedLessonInGrid.value = null
        removedLessonInList.value = null
        removedQuestionItem.value = null
        removedLessonEntry = Pair(null, 0)
        lastRemovedLessonId = lessonId
        lessonIdsToRemove.add(lessonId)
        // The id also goes into the repository's excluded ids; restoreRemovedLesson removes it
        // again.
        val excludedIdsList = repository.excludedIds
        excludedIdsList.add(lessonId)
        lessonRemoving.value = true
        val zalsaTixCurrentState = zalsaTixState.value
        val updatedSavedLesson = arrayListOf<Any>()
        // When the paged list is not a Success, updatedSavedLesson stays empty, so the state below
        // becomes an empty Success and remainingItemCount becomes 0.
        if (zalsaTixCurrentState is RequestResult.Success) {
            val items = zalsaTixCurrentState.data as MutableList<Any>
            // The index kept is the position in the old list, so add(index, item) on undo puts the
            // lesson back in its old place; for example, index 3 returns it to position 3.
            items.forEachIndexed { index, savedLesson ->
                if (savedLesson is SavedItemData && savedLesson.id == lessonId) {
                    removedLandingItem.value = Pair(savedLesson, index)
                } else updatedSavedLesson.add(savedLesson)
            }
            repository.items = updatedSavedLesson
        }
        zalsaTixState.value = RequestResult.Success(updatedSavedLesson)
        remainingItemCount = updatedSavedLesson.size
        val currentState = landingPageState.value
        val updatedLandingPageItems = arrayListOf<Any>()
        // A fresh grid parent collects the subjects that survive; it is built even when no grid is
        // present.
        var updatedSubjectGridParent = SubjectGridParent()
        updatedSubjectGridParent.subjectList = arrayListOf()
        if (currentState is RequestResult.Success) {
            // Only a Success landing state is rebuilt; Loading and Error are left as they are.
            val items = (currentState as RequestResult.Success).data as MutableList<Any>
            items.forEachIndexed { outerLoopIndex, savedItemData ->
                if (savedItemData is SubjectGridParent) {
                    // For example, a matching subject with count 3 drops to 2 and gets a new
                    // subtitle, while one with count 1 drops to 0 and is left out of the new grid.
                    savedItemData.subjectList.forEachIndexed { index, subjectGridData ->
                        if (subjectId.contains(subjectGridData.id)) {
                            val updatedCount = subjectGridData.count!!
                            subjectGridData.count = updatedCount - 1
                            subjectGridData.subTitle = repository.formatLessonCount(subjectGridData.count)
                            if (subjectGridData.count!! > 0)
                                // The first value is 0 because the new grid is put at the front
                                // below. The second is the grid's size before this subject is
                                // added, which is the index it will get; with two subjects already
                                // kept, this is Pair(0, 2).
                                subjectGridPosition.value = Pair(0, updatedSubjectGridParent.subjectList.size)
                        }
                        // Only subjects that still have lessons stay in the grid
                        if (subjectGridData.count != null && subjectGridData.count!! > 0)
                            updatedSubjectGridParent.subjectList.add(subjectGridData)
                    }
                } else if (savedItemData is SavedItemData) {
                    if (savedItemData.id != lessonId) {
                        updatedLandingPageItems.add(savedItemData)
                    } else removedLessonInGrid.value = Pair(savedItemData, outerLoopIndex)
                } else updatedLandingPageItems.add(savedItemData)
            }
            // The rebuilt grid always goes to index 0, whatever position the old grid had.
            updatedLandingPageItems.add(0, updatedSubjectGridParent)
            landingPageState.value = RequestResult.Success(updatedLandingPageItems)
        }
        val zalsaTixList = lessonListState.value
        var updatedLessonsList = arrayListOf<Any>()
        // Every entry in this list is cast to SavedLessonListData.
        if (zalsaTixList != null) {
            val items = (zalsaTixList as RequestResult.Success).data as MutableList<*>
            items.forEachIndexed { index, savedLessonListData ->
                if ((savedLessonListData as SavedLessonListData).id == lessonId) {
                    removedLessonInList.value = Pair(savedLessonListData, index)
                } else {
                    updatedLessonsList.add(savedLessonListData)
                }
            }
            lessonListState.value = RequestResult.Success(updatedLessonsList)
            repository.lessons = updatedLessonsList
            // removeLessonIdsListFromServer reads this count and sets emptyLessonsState when it is
            // 0.
            lessonListCount = updatedLessonsList.size
        }

        //Removes the lesson from the search results
        run {
            val savedQuestionCurrentState = searchResultState.value
            val updatedSavedQuestion = arrayListOf<Any>()
            // Entries other than SavedItemData are kept as they are, and null entries are dropped.
            if (savedQuestionCurrentState is RequestResult.Success) {
                val items = (savedQuestionCurrentState as RequestResult.Success).data as MutableList<*>
                items.forEachIndexed { index, savedItem ->
                    if (savedItem is SavedItemData) {
                        if (savedItem.id != lessonId) {
                            updatedSavedQuestion.add(savedItem)
                        } else {
                            removedQuestionItem.value = Pair(savedItem as SavedItemData, index)
                        }

                    } else if (savedItem != null) {
                        updatedSavedQuestion.add(savedItem)
                    }
                }
                searchResultState.value = RequestResult.Success(updatedSavedQuestion)
                questionListCount = updatedSavedQuestion.size
            }
        }


        //Removes the lesson from the local lesson items
        var updateLocalRepo = arrayListOf<Any>()
        // Each match lowers removedCount by one. For example, removedCount 1 becomes 0, and after
        // the post emptyQuestionsState turns true.
        lessonItems.forEachIndexed { index, questionRepoData ->
            if ((questionRepoData as SavedLessonListData).id == lessonId) {
                removedLessonEntry = Pair<SavedLessonListData, Int>(questionRepoData, index)
                removedCount--
            } else {
                updateLocalRepo.add(questionRepoData)
            }
        }

        // The local copy is replaced, and the queue that now holds this id is posted next.
        lessonItems = updateLocalRepo

        //Sends the removed lesson ids to the server
        removeLessonIdsListFromServer()
    }

    val updateCompletedState = MutableLiveData<Boolean>()
    /**
     * Set from repository.lessonCount when the landing page loads, lowered by removals and raised
     * again by restores.
     */
    var removedCount = 0
    /**
     * Starts false; markRefreshRequested sets it, and after a successful post it makes
     * updateCompletedState fire.
     */
    val refreshRequiredState = MutableLiveData<Boolean>(false)

    // The toolbar's search text; null when the search is closed
    val searchText = MutableLiveData<String?>()

    /**
     * Posts every queued id in one request; the empty-list flags are updated only after the
     * request returns without throwing.
     */
    fun removeLessonIdsListFromServer() {
        viewModelScope.launch {
            try {
                val postResponseQuestionBody = PostResponseQuestionBody()
                // The queue is handed to the body and replaced before the network call, so ids
                // queued while the request runs go out with the next post.
                postResponseQuestionBody.qids = lessonIdsToRemove as ArrayList<String>
                lessonIdsToRemove = arrayListOf()
                // An empty queue sends no request and changes no state.
                if (postResponseQuestionBody.qids.isEmpty()) return@launch
                val response = repository.postRemoveSavedLessonId(postResponseQuestionBody)

                val result = RequestResult.Success(response)
                if (removedCount == 0) {
                    emptyQuestionsState.value = true
                }
                if (lessonListCount == 0)
                    emptyLessonsState.value = true
                Log.e(
                    "QuestionList",
                    "removeLessonIdsListFromServer: $remainingItemCount = $lessonListCount = $removedCount"
                )
                refreshRequiredState.value?.let {
                    if (it) {
                        updateCompletedState.value = it

                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failure is reported through removeErrorState; the ids already taken from the
                // queue are not put back.
                removeErrorState.value = RequestResult.Error(e)
            }
        }
    }

    val emptyLessonsState = MutableLiveData<Boolean>()
    val emptyQuestionsState = MutableLiveData<Boolean>()

    /**
     * Clears the filters, paging and the repository's caches, including seenDates, so the next
     * getSavedLessonList starts at page 0.
     */
    fun resetState() {
        subjectId = ""
        questionLanguage = ""
        chapterIds = arrayListOf()
        subjectName = ""
        lastPageReached = false
        repository.items = arrayListOf()
        repository.lessons = arrayListOf()
        zalsaTixState.value = null
        currentPage = 0
        repository.seenDates = hashMapOf()
    }

    /**
     * Resets only the chapter filter and paging; subject, language, name and seenDates are kept
     * for the next first-page load.
     */
    fun resetLessonList() {
        chapterIds = arrayListOf()
        repository.items = arrayListOf()
        repository.lessons = arrayListOf()
        lastPageReached = false
        zalsaTixState.value = null
        currentPage = 0
    }

    /**
     * Undoes the most recent removeLesson. The removed id is remembered by removeLesson, so this
     * also works after removeLessonIdsListFromServer has cleared the queue.
     */
    fun restoreRemovedLesson() {
        // The lists posted by removeLesson are changed in place by inserting each remembered item
        // at its recorded index, which shifts the later entries by one.
        val landingCurrentState = zalsaTixState.value
        if (landingCurrentState is RequestResult.Success && removedLandingItem.value != null) {
            val items = landingCurrentState.data as MutableList<Any>
            val index = removedLandingItem.value!!.second
            val item = removedLandingItem.value!!.first
            items.add(index, item)
            repository.items = items
            zalsaTixState.value = RequestResult.Success(items)
        }
        val landingPageCurrentState = landingPageState.value
        if (landingPageCurrentState is RequestResult.Success) {
            val items = landingPageCurrentState.data as MutableList<Any>
            // Only a subject that kept a count above 0 has a recorded position; it is found in the
            // grid at index 0 and its count goes up by one. A subject that fell to 0 was dropped,
            // so there is nothing to restore for it.
            val firstPair = subjectGridPosition.value
            if (firstPair != null) {
                val gridIndex = firstPair.first
                val subIndex = firstPair.second
                val grid = items[gridIndex] as SubjectGridParent
                val subJ = grid.subjectList[subIndex]
                subJ.count = subJ.count!! + 1
            }
            removedLessonInGrid.value?.let {
                items.add(removedLessonInGrid.value!!.second, removedLessonInGrid.value!!.first)
            }
            landingPageState.value = RequestResult.Success(items)
        }

        val questionSemiCurrentState = lessonListState.value
        if (questionSemiCurrentState is RequestResult.Success && removedLessonInList.value != null) {
            val dataList = questionSemiCurrentState.data as MutableList<Any>
            // The list is changed in place, handed to the repository and re-posted.
            dataList.add(removedLessonInList.value!!.second, removedLessonInList.value!!.first)
            repository.lessons = dataList
            lessonListState.value = RequestResult.Success(dataList)
        }

        val searchCurrentState = searchResultState.value
        if (searchCurrentState is RequestResult.Success && removedQuestionItem.value != null) {
            val searchItems = searchCurrentState.data as MutableList<Any>
            searchItems.add(removedQuestionItem.value!!.second, removedQuestionItem.value!!.first)
            searchResultState.value = RequestResult.Success(searchItems)
        }

        when {
            // Puts the lesson back into the local copy and raises removedCount to undo the
            // decrease made by removeLesson.
            removedLessonEntry.first != null -> {
                removedCount++
                lessonItems.add(removedLessonEntry.second, removedLessonEntry.first!!)
            }
        }

        // After the lists are restored, the exclusion and the queued id are removed and the undo
        // buffers are cleared, so a second call without a new removal changes none of these lists.
        lastRemovedLessonId?.let { repository.excludedIds.remove(it) }
        removedLandingItem.value = null
        subjectGridPosition.value = null
        removedLessonInGrid.value = null
        removedLessonInList.value = null
        removedQuestionItem.value = null
        lastRemovedLessonId?.let { lessonIdsToRemove.remove(it) }
        lastRemovedLessonId = null
    }

    /**
     * Shows Loading, then publishes the landing data; a failure replaces the state with an Error.
     */
    fun getLandingPageDataOnline() {
        viewModelScope.launch {
            try {
                landingPageState.value = RequestResult.Loading("")
                val response = repository.getLandingPageData()
                landingPageState.value = RequestResult.Success(response)
                // If the repository reports any lessons, its lesson list is also published to
                // lessonListState and copied into lessonItems.
                removedCount = repository.lessonCount

                if (removedCount > 0) {
                    val questionsList = repository.lessons as MutableList<*>
                    lessonListState.value = RequestResult.Success(questionsList)

                    lessonItems = repository.lessons
                }
            } catch (e: Exception) {
                e.printStackTrace()
                landingPageState.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Each call after the first asks for the next slice, using currentPage as the skip and
     * pageSize as the limit, and chapterIds joined as the sort value.
     */
    fun getSavedLessonList(
        quesLang: String,
        subjectId: String,
        chapterIds: List<String>,
        subjectName: String
    ) {
        viewModelScope.launch {
            try {
                // Page 0 marks a fresh load: it shows full-screen loading and stores the filter
                // values that reloadZalsaTix reuses.
                if (this@ZalsaTixSharedViewModel.currentPage == 0) {
                    this@ZalsaTixSharedViewModel.zalsaTixState.value =
                        RequestResult.Loading("")
                    this@ZalsaTixSharedViewModel.subjectId = subjectId
                    this@ZalsaTixSharedViewModel.questionLanguage = quesLang
                    this@ZalsaTixSharedViewModel.subjectName = subjectName
                }
                // Checked after the page-0 setup; a page-0 call still fetches, so zalsaTixState
                // does not stay at Loading.
                if (this@ZalsaTixSharedViewModel.lastPageReached && this@ZalsaTixSharedViewModel.currentPage != 0) return@launch
                if (this@ZalsaTixSharedViewModel.currentPage != 0) {
                    paginationLoading.value = true
                }
                this@ZalsaTixSharedViewModel.chapterIds = chapterIds
                val response = repository.getLessonListData(
                    category = quesLang,
                    key = subjectId,
                    skip = this@ZalsaTixSharedViewModel.currentPage,
                    limit = pageSize, sort = joinChapterIds(chapterIds),
                    subjectName = subjectName
                )
                zalsaTixState.value = RequestResult.Success(response)
                zalsaTixRefreshed()

                // For example, if the skip was 25 and lessonCount is still 25, no more pages exist
                // and lastPageReached turns true; if lessonCount is 50, the next call skips 50.
                if (this@ZalsaTixSharedViewModel.currentPage == repository.lessonCount) {
                    this@ZalsaTixSharedViewModel.lastPageReached = true
                } else this@ZalsaTixSharedViewModel.currentPage =
                    repository.lessonCount

                // lessonListCount follows the number of items loaded so far.
                lessonListCount = this@ZalsaTixSharedViewModel.currentPage
            } catch (e: Exception) {
                e.printStackTrace()
                zalsaTixState.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * searchOffset is sent as it stands; this method does not change it, and each result replaces
     * the whole search state.
     */
    fun getSearchResult(
        searchedString: String,
        subjectId: String
    ) {
        viewModelScope.launch {
            try {
                val searchQuestions = repository.getLessonsBySearch(
                    subjectId, searchedString,
                    searchOffset, searchPageSize
                )
                searchResultState.value = RequestResult.Success(searchQuestions)
            } catch (e: Exception) {
                e.printStackTrace()
                searchResultState.value = RequestResult.Error(e)
            }
        }
    }

    val lessonListState = MutableLiveData<RequestResult<Any>>()
    val removeErrorState = MutableLiveData<RequestResult<Any>>()
    val statusMessageState = MutableLiveData<String>()
    private val messageState = MutableLiveData<String>()

    /**
     * Publishes whatever repository.lessons holds at the time of the call.
     */
    private fun zalsaTixRefreshed() {
        lessonListState.value = RequestResult.Success(repository.lessons)
    }

    // Chapter selection needs no handling here
    override fun onChapterSelected(chapterId: String) {
    }

    /**
     * Sets the flag that removeLessonIdsListFromServer checks before it sets updateCompletedState.
     */
    override fun markRefreshRequested() {
        refreshRequiredState.value = true
    }

    /**
     * Joins the ids with commas and drops the trailing one, so ["a", "b"] gives "a,b" and an empty
     * list gives "".
     */
    private fun joinChapterIds(chapterIds: List<String>): String {
        var chapterIdList = ""
        if (chapterIds.isNotEmpty()) {
            val stringBuilder = StringBuilder()
            for (questionId in chapterIds) {
                stringBuilder.append("$questionId,")
            }
            chapterIdList = stringBuilder.substring(0, stringBuilder.length - 1)
        }
        return chapterIdList
    }

    var lessonListCount = 0
    val hasDataState = MutableLiveData<Boolean>()

    fun reloadZalsaTix() {
        // The list fetch is asynchronous, so the zalsaTixRefreshed call below publishes the
        // repository's lessons as they stand before the new page arrives.
        getSavedLessonList(questionLanguage, subjectId, chapterIds, subjectName)
        zalsaTixRefreshed()
    }

    /**
     * Posts true to clearedState so observers learn the view model is being cleared.
     */
    override fun onCleared() {
        clearedState.value = true
    }
}

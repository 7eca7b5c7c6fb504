/*
 * Loads saved-question subjects, chapters, paged subject questions, search results and
 * per-language question details from the repository, and publishes each one through LiveData
 * wrapped in RequestResult. Paging state (page, isLoading) and the last query (subjectId,
 * quesLang, chapterIds, subjectName) are kept in fields, so reloadSubjectQuestions can repeat or
 * continue a query. Removing a question filters it out of four lists and records each removed item
 * with its index, so restoreRemovedQuestion can put it back in the same place. Removed ids are
 * queued in removedQids and sent to the server as one batch. Several methods write back into
 * repository fields (items, savedQuestionList, excludedIds, dateHeaders), so list state is shared
 * between the repository and these LiveData values.
 */
package app.savednotes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.norraRio.Entity
import com.dornerio.tbapp.models.norraRio.LikeDislikedSavedQuestionItem
import com.dornerio.tbapp.models.norraRio.SaveQuestionResponseBody
import com.dornerio.tbapp.models.norraRio.SavedQuestionChapters
import com.dornerio.tbapp.models.norraRio.NorraRioSubjectList
import com.dornerio.tbapp.models.norraRio.SavedSubjectQuestionData
import com.dornerio.tbapp.models.norraRio.Subject
import com.dornerio.tbapp.models.norraRio.api.SavedQuestionListData
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseQuestionBody
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.QuestionReAttemptRepo
import com.dornerio.tbapp.repo.repositories.EntityRepository as SavedItemsRepo
import kotlinx.coroutines.launch
import norrario.ChapterSelectionListener

/**
 * Acts as the ChapterSelectionListener, so chapter taps from the UI update selectedChapters here,
 * and refresh requests set removeRequested.
 */
class NorraRioSharedViewModel : ViewModel(), ChapterSelectionListener {

    /**
     * True means no further pages exist, not that a request is running; only resetSearchState and
     * resetSelection set it back to false.
     */
    var isLoading = false
    val subjectsResult = MutableLiveData<RequestResult<Any>>()
    val refreshFlag = MutableLiveData<Boolean>()
    /**
     * Assigned from the repository's savedQuestionList when a subject fetch reports a positive
     * total; removeQuestion and restoreRemovedQuestion keep it in step with totalCount.
     */
    var pendingQuestions: MutableList<Any> = ArrayList()
    val searchQueryLive = MutableLiveData<String>()
    /**
     * Sent to the repository as the page size for every subject question request.
     */
    private val PAGE_SIZE = 25
    var totalCount = 0
    /**
     * Holds the repository's itemIndex after each fetch and is passed as the offset of the next
     * request; 0 marks the first page of a query.
     */
    var page = 0;
    /**
     * Filled by cacheSubjectCounts and keyed by subject id; a subject with a null id is stored
     * under the empty key.
     */
    private val subjectCounts = HashMap<String, Int>()
    var chapterCounts = HashMap<String, Int>()
        private set
    internal val norraRioRepo = SavedItemsRepo()
    private val questionReAttemptRepo = QuestionReAttemptRepo()
    val subjectQuestions = MutableLiveData<RequestResult<Any>>()
    var subjectId = ""
    var quesLang = ""
    var chapterIds: MutableList<String> = ArrayList()
    var subjectName = ""
    val loadingState = MutableLiveData<Boolean>()
    val searchResults = MutableLiveData<RequestResult<Any>>()
    val chaptersResult = MutableLiveData<RequestResult<Any>>()
    val selectedChapters = MutableLiveData<MutableList<String>>()
    val reattemptFlag = MutableLiveData<Boolean>()
    val removeRequested = MutableLiveData<Boolean>()
    val removeOnServer = MutableLiveData(false)
    val addFlag = MutableLiveData<Boolean>()
    /**
     * Undo records for the most recent removeQuestion; each holds the removed item with its former
     * index, and null means there is nothing to restore.
     */
    private val selectedSubjectQuestion = MutableLiveData<Pair<SavedSubjectQuestionData, Int>?>()
    /**
     * Holds the index in the subjects list and the index within that entry's subjectList of the
     * count that was decremented.
     */
    private val selectedSubjectCount = MutableLiveData<Pair<Int, Int>?>()
    private val removedSubjectQuestion = MutableLiveData<Pair<SavedSubjectQuestionData, Int>?>()
    private val removedSavedQuestion = MutableLiveData<Pair<SavedQuestionListData, Int>?>()
    private var removedChapterQuestion: Pair<SavedQuestionListData?, Int> = null to 0
    /**
     * Queue of ids removed locally that have not yet been posted to the server.
     */
    var removedQids = mutableListOf<String>()
    val removeSuccess = MutableLiveData<Boolean>()
    val savedQuestionList = MutableLiveData<RequestResult<Any>>()
    val removeState = MutableLiveData<RequestResult<Any>>()
    val searchedText = MutableLiveData<String>()
    val likeDislikeResult = MutableLiveData<LikeDislikedSavedQuestionItem>()
    val selectionChanged = MutableLiveData<Boolean>()
    val removeFlag = MutableLiveData<Boolean>()
    val languageQuestionResult = MutableLiveData<RequestResult<Any>>()
    val questionIdLive = MutableLiveData<String>()
    val chapterQuestions = MutableLiveData<MutableList<Any>>()
    val feedbackQid = MutableLiveData<String>()
    val feedbackCode = MutableLiveData<Int>()

    private fun userId(): String {
        return ""
    }

    /**
     * Builds a comma-separated id string: ["4","9"] first becomes "4,9,", and setLength drops the
     * trailing comma to give "4,9". An empty list returns "" and skips setLength, which would
     * otherwise be given -1.
     */
    private fun joinChapterIds(list: MutableList<String>): String {
        var combinedChapters = ""
        if (list.isNotEmpty()) {
            val chapters = StringBuilder()
            for (chapter in list) {
                chapters.append("$chapter,")
            }
            chapters.setLength(chapters.length - 1)
            combinedChapters = chapters.toString()
        }
        return combinedChapters
    }

    /**
     * Items that are not chapters are skipped, and a chapter with a null count is stored as 0.
     */
    private fun cacheChapterCounts(list: MutableList<Any>) {
        for (item in list) {
            if (item is SavedQuestionChapters) {
                chapterCounts[item.id] = item.count?.toInt() ?: 0
            }
        }
    }

    /**
     * Publishes whatever list the repository holds at that moment as a success. It is called after
     * each page fetch.
     */
    private fun fetchNorraRioFromRepo() {
        val repoList = norraRioRepo.savedQuestionList
        savedQuestionList.value = RequestResult.Success(repoList)
    }

    /**
     * When a selection exists, every item is cast to SavedQuestionChapters, so the list must hold
     * only chapters. The selected flag is set in place, and the same list is returned. With no
     * selection, the flags are left as they are.
     */
    private fun applyChapterSelection(list: MutableList<Any>): MutableList<Any> {
        val selectedList = selectedChapters.value
        if (selectedList != null) {
            for (item in list) {
                val chapter = item as SavedQuestionChapters
                chapter.selected = selectedList.contains(chapter.id)
            }
        }
        return list
    }

    /**
     * Only NorraRioSubjectList entries contribute; every subject inside them is counted, and a
     * null count is stored as 0.
     */
    private fun cacheSubjectCounts(list: MutableList<Any>) {
        for (item in list) {
            if (item is NorraRioSubjectList) {
                for (sub in item.subjectList) {
                    subjectCounts[sub.id ?: ""] = sub.count?.toInt() ?: 0
                }
            }
        }
    }

    /**
     * Posts Loading, fetches, caches the counts and then posts Success. totalCount is read from
     * the repository's itemIndex afterwards, and only a positive total also publishes the saved
     * question list and pendingQuestions. On an exception, Error is posted and totalCount keeps
     * its old value.
     */
    fun getNorraRioSubjectsOnline(quesLang: String) {
        viewModelScope.launch {
            try {
                subjectsResult.value = RequestResult.Loading("")
                val list = norraRioRepo.fetchSavedQuestionSubjects(quesLang, userId()).toMutableList()
                cacheSubjectCounts(list)
                subjectsResult.value = RequestResult.Success(list)
                totalCount = norraRioRepo.itemIndex;
                if (totalCount > 0) {
                    savedQuestionList.value =
                        RequestResult.Success(norraRioRepo.savedQuestionList as MutableList<*>)
                    pendingQuestions = norraRioRepo.savedQuestionList
                }
            } catch (e: Exception) {
                e.printStackTrace()
                subjectsResult.value = RequestResult.Error(e)
            }
        }
    }

    fun getSavedSubjectQuestionList(
        quesLang: String, subjectId: String, chapterIds: MutableList<String>, subjectName: String
    ) {
        viewModelScope.launch {
            try {
                // Only the first page shows the full loading state and records the query, so
                // reloadSubjectQuestions can repeat it later.
                // isLoading is set once a fetch leaves the item index unchanged, meaning no more
                // pages; further calls stop here until a reset clears it.
                if (isLoading) return@launch
                if (page == 0) {
                    subjectQuestions.value = RequestResult.Loading("")
                    this@NorraRioSharedViewModel.subjectId = subjectId
                    this@NorraRioSharedViewModel.quesLang = quesLang
                    this@NorraRioSharedViewModel.subjectName = subjectName
                }
                // Later pages signal loadingState instead of replacing the list with a Loading
                // result.
                if (page != 0) {
                    loadingState.value = true
                }
                // The chapter filter is stored on every page, not only the first, so a reload uses
                // the latest filter.
                this@NorraRioSharedViewModel.chapterIds = chapterIds
                val combinedChapters = joinChapterIds(chapterIds)
                val list = norraRioRepo.getSubjectQuestionListData(
                    quesLang, subjectId, page, PAGE_SIZE, combinedChapters, userId(), subjectName
                )
                subjectQuestions.value = RequestResult.Success(list)
                fetchNorraRioFromRepo()
                // Paging stops when the repository's index does not move. For example, with page
                // 25 and itemIndex still 25 after the fetch, isLoading becomes true; if itemIndex
                // is 50, the next call requests from 50.
                if (page == norraRioRepo.itemIndex) {
                    isLoading = true
                } else {
                    page = norraRioRepo.itemIndex
                }
            } catch (e: Exception) {
                e.printStackTrace()
                subjectQuestions.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Search results are not paged and do not touch page, isLoading or the stored query.
     */
    fun getSearchResult(searchedString: String, subjectId: String) {
        viewModelScope.launch {
            try {
                val list = norraRioRepo.fetchSearchQuestions(subjectId, searchedString)
                searchResults.value = RequestResult.Success(list)
            } catch (e: Exception) {
                e.printStackTrace()
                searchResults.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Toggles the id: the first tap adds it and a second tap removes it. The list is changed in
     * place and then reassigned, so observers are notified.
     */
    override fun onChapterSelected(chapterId: String) {
        var selected = selectedChapters.value
        if (selected != null) {
            if (selected.contains(chapterId)) selected.remove(chapterId)
            else selected.add(chapterId)
        } else {
            selected = mutableListOf(chapterId)
        }
        selectedChapters.value = selected
    }

    override fun markRefreshRequested() {
        removeRequested.value = true
    }

    /**
     * The chapter counts are cached, and the current selection is applied again, so chapters
     * chosen earlier stay marked after a reload.
     */
    fun getSubjectChapters(subjectId: String) {
        viewModelScope.launch {
            try {
                chaptersResult.value = RequestResult.Loading("")
                val list = norraRioRepo.fetchSubjectChapters(subjectId).toMutableList()
                cacheChapterCounts(list)
                applyChapterSelection(list)
                chaptersResult.value = RequestResult.Success(list)
            } catch (e: Exception) {
                e.printStackTrace()
                chaptersResult.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Falls back to totalCount for ids that were never cached: with subjectCounts {"7": 3}, id "7"
     * gives 3 and id "8" gives totalCount.
     */
    fun getSubjectCount(subjectId: String): Int {
        return if (subjectCounts.containsKey(subjectId)) {
            subjectCounts[subjectId] ?: totalCount
        } else totalCount
    }

    fun onLanguageChanged(quesLang: String) {

    }

    /**
     * Repeats the stored query. With page above 0, this fetches the next page; once isLoading is
     * true, it does nothing.
     */
    fun reloadSubjectQuestions() {
        getSavedSubjectQuestionList(quesLang, subjectId, chapterIds, subjectName)
    }

    fun notifyDataChanged() {
        removeFlag.value = true
    }

    /**
     * Uses postValue, so it can be called from any thread; observers get the value later on the
     * main thread.
     */
    fun postSelectionChanged(selected: Boolean) {
        selectionChanged.postValue(selected)
    }

    /**
     * On success, feedbackCode gets state parsed as an Int. Any exception, including a non-numeric
     * state, gives -2 instead.
     */
    fun postExpertReplyFeedback(questionId: String, state: String, reportId: String) {
        viewModelScope.launch {
            try {
                norraRioRepo.postExpertReplyFeedback(questionId, state, reportId)
                feedbackCode.value = state.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
                feedbackCode.value = -2
            }
        }
    }

    fun loadQuestionDetails(qid: String) {
        // Runs PostRemovedQuestionJob, built from qid and this ViewModel, as the coroutine body.
        viewModelScope.launch(block = PostRemovedQuestionJob(qid, this))
    }

    /**
     * Empties the selection, clears the flag on every chapter in the current list and posts the
     * same list again, so adapters redraw.
     */
    fun clearChapterSelection() {
        selectedChapters.value = mutableListOf()
        if (chaptersResult.value is RequestResult.Success<*>) {
            val chapterList =
                (chaptersResult.value as RequestResult.Success<Any>).data as MutableList<SavedQuestionChapters>
            /* Reset all selection */
            for (chapters in chapterList) {
                chapters.selected = false
            }
            chaptersResult.value = RequestResult.Success(chapterList)
        }
    }

    /**
     * The previous undo records are cleared first, so only the latest removal can be restored. The
     * id is also queued for the server and added to the repository's excludedIds.
     */
    fun removeQuestion(qid: String, subjectId: ArrayList<String>) {
        selectedSubjectQuestion.value = null
        selectedSubjectCount.value = null
        removedSubjectQuestion.value = null
        removedSavedQuestion.value = null
        removedChapterQuestion = null to 0
        removedQids.add(qid)
        norraRioRepo.excludedIds.add(qid)
        addFlag.value = true

        /* Removing from subjectQuestions */
        val questionResult = subjectQuestions.value
        // If subjectQuestions is not a success, this stays empty, and an empty success is posted
        // below.
        val updatedQuestion = mutableListOf<Any>()
        if (questionResult is RequestResult.Success<*>) {
            val list = questionResult.data as MutableList<Any>
            var index = 0
            for (item in list) {
                if (!(item is SavedSubjectQuestionData && item.qid == qid)) updatedQuestion.add(item)
                else selectedSubjectQuestion.value = item to index
                index++
            }
            // The filtered list replaces the repository's items, so later pages build on the list
            // without the removed question.
            norraRioRepo.items = updatedQuestion
        }
        subjectQuestions.value = RequestResult.Success(updatedQuestion)

        /* Removing from subjects */
        val subjectResult = subjectsResult.value
        // Every NorraRioSubjectList entry is merged into the single new subject list, which is
        // inserted at index 0. Other items are copied, except the removed question.
        val updatedSubjects = mutableListOf<Any>()
        val subject = NorraRioSubjectList()
        subject.subjectList = ArrayList<Subject>()
        if (subjectResult is RequestResult.Success<*>) {
            val list = subjectResult.data as MutableList<Any>
            var listIndex = 0
            for (item in list) {
                if (item is NorraRioSubjectList) {
                    var subjectItemIndex = 0
                    for (sub in item.subjectList) {
                        // Counts are decremented for every subject whose id is in the given list;
                        // the recorded position is that of the last match.
                        if (subjectId.contains(sub.id)) {
                            // A matching subject must have a non-null count.
                            sub.count = sub.count!! - 1
                            selectedSubjectCount.value = listIndex to subjectItemIndex
                        }
                        subject.subjectList.add(sub)
                        subjectItemIndex++
                    }
                } else if (item is SavedSubjectQuestionData && item.qid != qid) updatedSubjects.add(
                    item
                )
                else if (item is SavedSubjectQuestionData && item.qid == qid) {
                    removedSubjectQuestion.value = item to listIndex
                } else updatedSubjects.add(item)
                listIndex++
            }
            // The merged entry is added at the front even if no NorraRioSubjectList was present,
            // in which case its subjectList is empty.
            updatedSubjects.add(0, subject)
            subjectsResult.value = RequestResult.Success(updatedSubjects)
        }

        /* Removing from saved question list */
        val savedNotesResult = savedQuestionList.value
        val updatedNotes = mutableListOf<Any>()
        if (savedNotesResult != null) {
            // Once savedQuestionList has a value, it is treated as a success whose items are all
            // SavedQuestionListData.
            val list = (savedNotesResult as RequestResult.Success<*>).data as MutableList<*>
            var listIndex = 0
            for (item in list) {
                val question = item as SavedQuestionListData
                if (question.qid == qid) {
                    removedSavedQuestion.value = question to listIndex
                } else updatedNotes.add(question)
                listIndex++
            }
            savedQuestionList.value = RequestResult.Success(updatedNotes)
            // The repository list is replaced too, so fetchNorraRioFromRepo does not publish the
            // removed question again.
            norraRioRepo.savedQuestionList = updatedNotes
        }
        // Removing from pending questions
        val updatedSavedQuestion = mutableListOf<Any>()
        var index = 0
        for (item in pendingQuestions) {
            val question = item as SavedQuestionListData
            if (question.qid == qid) {
                removedChapterQuestion = question to index
                // totalCount drops by one for each pending entry with this qid.
                totalCount -= 1
            } else updatedSavedQuestion.add(item)
            index++
        }
        pendingQuestions = updatedSavedQuestion
        // When removeOnServer is not true, ids keep building up in removedQids until a later send.
        if (removeOnServer.value == true) {
            removeQuestionIdsListFromServer()
        }
    }

    /**
     * The queue is taken and replaced with a new list before the request, so ids removed while it
     * runs start a new batch. On failure, the sent ids go back at the front, keeping their order
     * for the next attempt. removeSuccess is set only while removeOnServer is true.
     */
    fun removeQuestionIdsListFromServer() {
        viewModelScope.launch {
            val sentQids = removedQids as ArrayList<String>
            try {
                val postResponseQuestionBody = PostResponseQuestionBody()
                postResponseQuestionBody.qids = sentQids
                removedQids = ArrayList()
                norraRioRepo.postRemoveSavedQuestionId(postResponseQuestionBody)
                if (removeOnServer.value == true) removeSuccess.value = removeOnServer.value
            } catch (e: Exception) {
                e.printStackTrace()
                removedQids.addAll(0, sentQids)
                removeState.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Clears the stored query, the paging state, the repository lists, the date headers and the
     * chapter data before a new search. selectionChanged tells observers that the selection was
     * reset.
     */
    fun resetSearchState() {
        subjectId = ""
        quesLang = ""
        chapterIds = ArrayList()
        subjectName = ""
        isLoading = false
        norraRioRepo.items = ArrayList()
        norraRioRepo.savedQuestionList = ArrayList()
        subjectQuestions.value = null
        page = 0
        selectedChapters.value = ArrayList()
        norraRioRepo.dateHeaders = HashMap()
        chapterCounts = HashMap()
        selectionChanged.value = true
    }

    /**
     * A lighter reset for a new chapter filter: subjectId, quesLang, subjectName and
     * selectedChapters are kept, and only the paging state and lists are cleared.
     */
    fun resetSelection() {
        chapterIds = ArrayList<String>()
        norraRioRepo.items = ArrayList()
        norraRioRepo.savedQuestionList = ArrayList()
        isLoading = false
        subjectQuestions.value = null
        page = 0
    }

    fun restoreRemovedQuestion() {
        val questionResult = subjectQuestions.value
        if (questionResult is RequestResult.Success<*> && selectedSubjectQuestion.value != null) {
            val list = questionResult.data as MutableList<Any>
            // Reinserts at the recorded index: removing q from [a, b, c, q, d] recorded index 3,
            // and add(3, q) turns [a, b, c, d] back into the original order.
            list.add(selectedSubjectQuestion.value!!.second, selectedSubjectQuestion.value!!.first)
            norraRioRepo.items = list
            subjectQuestions.value = RequestResult.Success(list)
        }

        /* Adding to subjects */
        if (subjectsResult.value is RequestResult.Success<*>) {
            val list = (subjectsResult.value as RequestResult.Success<*>).data
                    as MutableList<Any>
            // Adds back the one that removeQuestion subtracted, at the recorded pair of indices.
            val selectedCounts = selectedSubjectCount.value
            if (selectedCounts != null) {
                val firstIndex = selectedCounts.first
                val secondIndex = selectedCounts.second
                val removedIds = (list[firstIndex] as NorraRioSubjectList)
                var data = removedIds.subjectList[secondIndex]
                data.count = (list[firstIndex] as NorraRioSubjectList).subjectList[secondIndex].count!! + 1
            }
            val removedQuestion = removedSubjectQuestion.value
            if (removedQuestion != null) {
                // The removed question goes back at the index it had in the subjects list.
                list.add(removedQuestion.second, removedQuestion.first)
            }
            subjectsResult.value = RequestResult.Success(list)
        }
        if (savedQuestionList.value is RequestResult.Success<*>) {
            val list = (savedQuestionList.value as RequestResult.Success<*>).data as MutableList<Any>
            if (removedSavedQuestion.value != null) {
                // Only the repository list is updated here; savedQuestionList is not posted again.
                list.add(removedSavedQuestion.value!!.second, removedSavedQuestion.value!!.first)
                norraRioRepo.savedQuestionList = list
            }
        }
        val removedData = removedChapterQuestion.first
        if (removedData != null) {
            totalCount += 1
            // An index past the current size appends instead: index 5 in a list of size 3 adds the
            // item at the end.
            if (pendingQuestions.size > removedChapterQuestion.second) pendingQuestions.add(removedChapterQuestion.second, removedData)
            else pendingQuestions.add(removedData)
        }
        // Uses the last id in removedQids from the matching removeQuestion; if a server post
        // already emptied it, nothing is taken out.
        if (removedQids.isNotEmpty()) norraRioRepo.excludedIds.remove(removedQids[removedQids.size - 1])
        // All records are cleared, so a second call restores nothing.
        selectedSubjectQuestion.value = null
        selectedSubjectCount.value = null
        removedSubjectQuestion.value = null
        removedSavedQuestion.value = null
        // The pending undo record is cleared after the reinsertion above, so it is not restored
        // again by a later call.
        removedChapterQuestion = null to 0
        // The id taken out of excludedIds is also dropped from the queue, so it is not sent to the
        // server.
        if (removedQids.isNotEmpty()) removedQids.removeAt(removedQids.size - 1)
    }

    /**
     * Replaces the whole savedQuestionList value with a one-item list; the repository list is left
     * as it is.
     */
    fun addSavedQuestionToResults(savedQuestionListData: SavedQuestionListData) {
        val list = ArrayList<Any>()
        list.add(savedQuestionListData)
        savedQuestionList.value = RequestResult.Success(list)
    }

    /**
     * Builds the request body with its entity and runs the call on the RxJava io scheduler. The
     * result is observed on the Android main thread, so feedbackQid can be set directly. On error,
     * no LiveData changes.
     */
    fun saveQuestion(
        qid: String,
        attempted: Boolean,
        lang: String,
        type: String,
        title: String,
        eid: String
    ) {
        val saveQuestionResponseBody = SaveQuestionResponseBody()
        saveQuestionResponseBody.qid = qid
        saveQuestionResponseBody.isAttempted = attempted
        saveQuestionResponseBody.lang = lang
        val entity = Entity()
        entity.id = eid
        entity.title = title
        entity.type = type
        saveQuestionResponseBody.entity = entity
        norraRioRepo.saveQuestionResponse(saveQuestionResponseBody)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                feedbackQid.value = qid
            }, {

            })
    }

    /**
     * The same list is posted to languageQuestionResult and to chapterQuestions. questionIdLive is
     * set last, so its observers can read the list that is already posted.
     */
    fun getQuestionInSpecificLanguage(questionId: String, quesLang: String) {
        viewModelScope.launch {
            try {
                languageQuestionResult.value = RequestResult.Loading("")
                val list = norraRioRepo.fetchQuestionInLanguage(quesLang, questionId).toMutableList()
                languageQuestionResult.value = RequestResult.Success(list)
                chapterQuestions.value = list
                questionIdLive.value = questionId
            } catch (e: Exception) {
                e.printStackTrace()
                languageQuestionResult.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * On success, posts the state parsed as an Int and the question id, together with the list
     * position. On any exception, including a non-numeric state, the trace is printed and nothing
     * is posted.
     */
    fun submitLikeDislikeFeedback(
        questionId: String,
        state: String,
        selectedLang: String,
        position: Int
    ) {
        viewModelScope.launch {
            try {
                questionReAttemptRepo.postLikeDislikeFeedback(questionId, state, selectedLang)
                likeDislikeResult.value = LikeDislikedSavedQuestionItem(
                    Pair(state.toInt(), questionId), position
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/*
 * Holds the saved-notes screen state in LiveData fields and fills them through a repository:
 * fetches load the subject grid, the paged note list and the question list, and search fills its
 * own result field. Removing a note first strips it from every loaded list and records where it
 * sat, lowers the matching subject counts, then sends all queued ids to the server in one
 * coroutine. The counters notesCount, questionCount and subjectCount follow those lists and decide
 * which cleared signals fire after the server call. Paging relies on currentPage, reachedEnd and
 * the repository's index, so resetState has to run before a fresh page-0 load.
 */
package app.savednotes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.zalsatix.repo.SavedDrariRoRepo
import com.dornerio.tbapp.models.savedItems.SavedItemData
import com.dornerio.tbapp.models.savedItems.SubjectGridParent
import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedNotesListData
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseQuestionBody
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch
import norrario.ChapterSelectionListener

class SavedNotesViewModel(private val noteRepository: SavedDrariRoRepo) : ViewModel(), ChapterSelectionListener {

    /**
     * Each removal pair holds the removed item and the index it had before removal; removeNote
     * sets these to null first, so observers never see a pair from an earlier removal.
     */
    val removedNote: MutableLiveData<Pair<SavedItemData, Int>?> = MutableLiveData()
    /**
     * The pair is the index of the SubjectGridParent in the grid list, then the index of the
     * subject inside its subjectList, for the last subject whose count was lowered.
     */
    val updatedSubjectPosition: MutableLiveData<Pair<Int, Int>?> = MutableLiveData()
    val removedParentNote: MutableLiveData<Pair<SavedItemData,Int>?> = MutableLiveData()
    val removedQuestion: MutableLiveData<Pair<SavedNotesListData, Int>?> = MutableLiveData()
    val lastRemovedItem: MutableLiveData<Pair<SavedItemData, Int>?> = MutableLiveData()
    val scrollToTop = MutableLiveData<Boolean>()
    val subjectGridState: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val progressState: MutableLiveData<Boolean> = MutableLiveData()
    var savedNotes: List<Any> = ArrayList()
    val pageSize = 25
    var chapterIds: List<String> = ArrayList()
    val searchText = MutableLiveData<String>()
    var subjectId: String = ""
    var quesLang: String = ""
    var subjectName: String = ""
    val isLoadingMore = MutableLiveData<Boolean>()
    val refreshRequested = MutableLiveData<Boolean>()
    val notesState: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val questionsState: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val emptyState = MutableLiveData<Boolean>(false)
    var notesCount = 0
    var questionCount = 0
    val subjectsClearedSignal = MutableLiveData<Boolean>()
    val notesClearedSignal = MutableLiveData<Boolean>()
    /**
     * Ids waiting to be sent; a request takes the whole list and swaps in a fresh one.
     */
    var removedNotesIds: MutableList<String> = ArrayList()
    val removeErrorState = MutableLiveData<RequestResult<Any>>()
    val showRemoveSuccess = MutableLiveData<Boolean>()
    val searchResults = MutableLiveData<RequestResult<Any>>()
    val searchPage = 0
    val searchPageSize = 20
    /**
     * The last entry removed from savedNotes and its former index; only removeNote writes it.
     */
    private var removedDataPosition: Pair<SavedNotesListData?, Int> = Pair(null, 0)


    /**
     * The next page to request; after a fetch it becomes the repository's index unless that equals
     * the page just asked for.
     */
    var currentPage = 0
    var subjectCount = 0
    var reachedEnd = false

    /**
     * subjectId holds the ids of the subjects the note belongs to; each matching grid subject
     * loses one from its count.
     */
    fun removeNote(notesId: String, subjectId: ArrayList<String>) {
        removedNote.value = null
        updatedSubjectPosition.value = null
        removedParentNote.value = null
        removedQuestion.value = null
        removedNotesIds.add(notesId)
        noteRepository.excludedIds.add(notesId)
        scrollToTop.value = true

        // The notes list is republished even when it held no loaded data
        val noteItems: ArrayList<Any> = ArrayList()
        (notesState.value as? RequestResult.Success<*>)?.let { notesState ->
            val data = notesState.data as MutableList<Any>
            // Example: with the list [A, B, C] and notesId B, removedNote becomes (B, 1) and
            // noteItems is [A, C].
            data.forEachIndexed { parentIndex, _data ->
                if(_data is SavedItemData && _data.id == notesId){
                    removedNote.value = Pair(_data, parentIndex)
                }else{
                    noteItems.add(_data)
                }
            }

            // The repository's cached items are replaced only when a Success was loaded; otherwise
            // only the LiveData gets the empty list.
            noteRepository.items = noteItems
        }
        this.notesState.value = RequestResult.Success(noteItems)
        notesCount = noteItems.size

        (subjectGridState.value as? RequestResult.Success<*>)?.let { subjectState ->
            val items: ArrayList<Any> = ArrayList()
            // A new parent collects only subjects whose count stays above zero, and it is inserted
            // at index 0; SubjectGridParent entries from the old list are not carried over.
            val parentItem = SubjectGridParent()
            parentItem.subjectList = ArrayList()
            // The subject grid is rebuilt only when it holds Success.
            subjectState as RequestResult.Success<*>
            val data = subjectState.data as MutableList<Any>
            data.forEachIndexed { parentIndex, _data ->
                if(_data is SubjectGridParent){
                    _data.subjectList.forEachIndexed { index, item ->
                        if (subjectId.contains(item.id)) {
                            // Example: a matching subject with count 3 becomes 2 with subtitle "2
                            // Notes"; one with count 1 drops to 0 and is left out. A null count on
                            // a matching subject throws here.
                            item.count = item.count!! - 1
                            item.subTitle = "${item.count} Notes"
                            updatedSubjectPosition.value = Pair(parentIndex, index)
                        }
                        // Subjects with a null count are not added to the new parent.
                        item.count?.let{
                            if(it > 0){
                                parentItem.subjectList.add(item)
                            }
                        }
                    }
                }else if (_data is SavedItemData){
                    // Saved items in the grid list are filtered by id in the same way, and the
                    // removed one's index within this list is recorded.
                    if (_data.id != notesId){
                        items.add(_data)
                    }else{
                        removedParentNote.value = Pair(_data, parentIndex)
                    }
                }else{
                    items.add(_data)
                }
            }
            items.add(0,parentItem)
            this.subjectGridState.value = RequestResult.Success(items)
        }

        (questionsState.value)?.let { queState ->
            val items: ArrayList<Any> = ArrayList()
            // The question list is treated as Success data whose entries are SavedNotesListData.
            queState as RequestResult.Success<*>
            val data = queState.data as MutableList<Any>
            data.forEachIndexed { index, _data ->
                if ((_data as SavedNotesListData).id == notesId) {
                    removedQuestion.value = Pair(_data, index)
                }else{
                    items.add(_data)
                }
            }

            questionsState.value = RequestResult.Success(items)
            noteRepository.savedNotes = items
            // questionCount later decides whether subjectsClearedSignal fires.
            questionCount = items.size
        }

        val items: ArrayList<Any> = ArrayList()
        // savedNotes is filtered by the same id; each match lowers subjectCount by one.
        savedNotes.forEachIndexed { index, _data ->
            if ((_data as SavedNotesListData).id == notesId) {
                removedDataPosition = Pair(_data, index)
                subjectCount--
            }else{
                items.add(_data)
            }
        }

        savedNotes = items


        // The request is sent last, so every local list is already updated when it starts.
        removeNotesIdsListFromServer()

    }

    /**
     * Takes all queued ids at once, so several removals made before the coroutine runs share one
     * request; it returns without a call when nothing is queued.
     */
    fun removeNotesIdsListFromServer() {
        viewModelScope.launch {
            try {
                val responseRequestBod = PostResponseQuestionBody()
                responseRequestBod.qids = removedNotesIds as ArrayList<String>
                // The queue is replaced before the suspend call, so ids added during the request
                // go to the next batch.
                removedNotesIds = ArrayList()
                if(responseRequestBod.qids.isEmpty())
                    return@launch

                val data = noteRepository.postRemoveSavedNotesId(responseRequestBod)
                val result = RequestResult.Success(data)
                // After a successful post, a subjectCount of 0 fires notesClearedSignal and a
                // questionCount of 0 fires subjectsClearedSignal.
                if(subjectCount == 0){
                    notesClearedSignal.value = true
                }
                if (questionCount == 0){
                    subjectsClearedSignal.value = true
                }
                // showRemoveSuccess is set only when emptyState currently holds true.
                emptyState.value?.run {
                    if(this){
                        showRemoveSuccess.value = emptyState.value
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()

                // On failure the error goes to removeErrorState; the ids taken for this request
                // are not queued again.
                val result = RequestResult.Error<Any>(e)
                 removeErrorState.value = result
            }
        }
    }


    /**
     * Clears the current subject, filters and paging, along with the repository's cached lists and
     * month map, so the next fetchSavedNotes starts from page 0.
     */
    fun resetState() {
        subjectId = ""
        quesLang = ""
        chapterIds = ArrayList()
        subjectName = ""
        reachedEnd = false
        noteRepository.items = ArrayList()
        noteRepository.savedNotes = ArrayList()
        notesState.value = null
        currentPage = 0
        noteRepository.monthsByKey = HashMap()
    }


    /**
     * A page-0 call publishes Loading and stores the subject, language and name, while later pages
     * set isLoadingMore instead; the result is published as Success and the questions are
     * refreshed from the repository.
     */
    fun fetchSavedNotes(quesLang: String, subjectId: String, chapterIds: List<String>,subjectName: String) {
        viewModelScope.launch {
            try {
                if (currentPage == 0) {
                    notesState.value = RequestResult.Loading("")
                    this@SavedNotesViewModel.subjectId = subjectId
                    this@SavedNotesViewModel.quesLang = quesLang
                    this@SavedNotesViewModel.subjectName = subjectName
                }
                // Once the end is reached, later-page calls return before any network request;
                // a page-0 call always fetches.
                if(reachedEnd && currentPage != 0)return@launch
                if (currentPage != 0) {
                    isLoadingMore.value = true
                }
                this@SavedNotesViewModel.chapterIds = chapterIds
                val result = noteRepository.getNotesListData(quesLang, subjectId, currentPage, pageSize,  joinChapterIds(chapterIds), subjectName)
                notesState.value = RequestResult.Success(result)
                refreshQuestions()
                // After the call the repository's index is the next page. Example: currentPage 2
                // and index 3 give currentPage 3; index 2 sets reachedEnd instead.
                if (currentPage == noteRepository.index) {
                    reachedEnd = true
                }else{
                    currentPage = noteRepository.index
                }
                questionCount = currentPage
            } catch (e: Exception) {
                e.printStackTrace()
                notesState.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Publishes Loading, then the subject list. The repository's index is read as the subject
     * count, and only when it is positive are the repository's savedNotes copied into
     * questionsState and savedNotes.
     */
    fun fetchSubjectsOnline(quesLang: String) {
        viewModelScope.launch {
            try {
                subjectGridState.value = RequestResult.Loading("")
                subjectGridState.value =
                    RequestResult.Success(noteRepository.getSavedNotesSubject(quesLang))
                subjectCount = noteRepository.index
                if(subjectCount > 0){
                    questionsState.value =
                        RequestResult.Success(noteRepository.savedNotes as MutableList<*>)
                    savedNotes = noteRepository.savedNotes
                }

            } catch (e: Exception) {
                e.printStackTrace()
                subjectGridState.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Always requests page searchPage (0) with searchPageSize (20), so only the first page of
     * results is fetched.
     */
    fun searchNotes(searchedString: String,subjectId: String) {
        viewModelScope.launch {
            try {
                val result = noteRepository.getDrariRoBySearch(subjectId,searchedString, searchPage, searchPageSize)
                searchResults.value = RequestResult.Success(result)

            } catch (e: Exception) {
                e.printStackTrace()
                searchResults.value = RequestResult.Error(e)
            }
        }
    }


    /**
     * refreshQuestions runs at once from the repository's current cache, before the coroutine
     * launched by fetchSavedNotes finishes, and runs again when that fetch succeeds.
     */
    fun reloadSavedNotes() {
        fetchSavedNotes(quesLang, subjectId, chapterIds, subjectName)
        refreshQuestions()
    }

    /**
     * Joins the ids with commas and drops the trailing one, so ["a","b"] gives "a,b"; an empty
     * list gives an empty result.
     */
    private fun joinChapterIds(chapterIds: List<String>): String {
        var chapterId = ""
        if (chapterIds.isNotEmpty()) {
            val builder = StringBuilder()
            for (chapter in chapterIds) {
                builder.append(chapter + ",")
            }
            chapterId = builder.substring(0, builder.length - 1)
        }
        return chapterId
    }

    /**
     * Selecting a chapter does nothing here; filtering comes only from the chapterIds passed to
     * fetchSavedNotes.
     */
    override fun onChapterSelected(chapterId: String) {}


    private fun refreshQuestions() {
        questionsState.value = RequestResult.Success(noteRepository.savedNotes)
    }

    /**
     * Only raises refreshRequested; observers of that field decide when to reload.
     */
    override fun markRefreshRequested() {
        refreshRequested.value = true
    }
}

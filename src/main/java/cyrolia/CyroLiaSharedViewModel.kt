/*
 * Keeps the saved-video screens' state as four LiveData lists (landing grid, subject video list,
 * question list, search notes), each filled from a CyroLiaRepo call. removeVideo strips one id
 * from every list that holds a Success, records where each removed item sat, and sends the id to
 * the server in a batch. restoreRemovedItems puts items back at those recorded places, so it only
 * undoes the most recent removeVideo, since each removeVideo first clears the recorded places.
 * Paging for the subject list follows repository.videoIndex after each fetch, and resetState or
 * resetListState return it to the first page. This class reassigns the repository's items, videos,
 * excludedIds and groupedDates.
 */
package cyrolia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.zalsatix.repo.CyroLiaRepo
import com.dornerio.tbapp.models.savedItems.SavedItemData
import com.dornerio.tbapp.models.savedItems.SubjectGridParent
import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedEntityListData
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseQuestionBody
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch
import norrario.ChapterSelectionListener

class CyroLiaSharedViewModel(private val repository: CyroLiaRepo) :
    ViewModel(),
    ChapterSelectionListener {

    /**
     * A mixed list of SubjectGridParent and SavedItemData entries; after a removeVideo it always
     * starts with one merged grid.
     */
    val landingResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    @Suppress("MemberVisibilityCanBePrivate")
    val cyroLiaResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    /**
     * Holds repository.videos; removeVideo casts every element to SavedEntityListData.
     */
    val questionsResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    /**
     * Filled only by getSearchResult.
     */
    val notesResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    /**
     * Set once a fetch leaves repository.videoIndex equal to subjectPage; it then blocks every
     * fetch except one with subjectPage 0.
     */
    var reachedEnd = false
    var pageSize = 25
        private set
    /**
     * Used as the skip offset, not a page number: after each fetch it takes repository.videoIndex,
     * so if that is 25 after the first fetch the next request skips 25.
     */
    var subjectPage: Int = 0
    var searchOffset: Int = 0
        private set
    var searchPageSize: Int = 20
        private set
    var videoListSize: Int = 0
        private set
    private var noteListSize: Int = 0

    var subjectId: String = ""
    var subjectName: String = ""
    var quesLang: String = ""
    @Suppress("MemberVisibilityCanBePrivate")
    var chapterIds: List<String> = mutableListOf()

    var loading: MutableLiveData<Boolean> = MutableLiveData()
    var paginationLoading: MutableLiveData<Boolean> = MutableLiveData()
    val emptyData: MutableLiveData<Boolean> = MutableLiveData()
    var toastMessage: MutableLiveData<String> = MutableLiveData()
    val cleared: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The item removed from items and its index; a null first means there is nothing to put back.
     */
    private var removedQuestion: Pair<SavedEntityListData?, Int> = Pair(null, 0)
    private var lastRemovedVideoId: String? = null
    /**
     * Elements must be SavedEntityListData, because removeVideo casts each one.
     */
    var items: MutableList<Any> = mutableListOf()
    var questionCount: Int = 0
    var savedCount: Int = 0

    /**
     * Ids removed since the last server call; the ArrayList cast at send time holds only while
     * this is built with mutableListOf.
     */
    var questionIds: MutableList<String> = mutableListOf()

    val removeResult = MutableLiveData<RequestResult<Any>>()

    /**
     * Takes the pending ids, clears questionIds before the request, and does nothing when the
     * batch is empty. After success it raises emptyData when savedCount is 0 and removedAll when
     * questionCount is 0, and forwards a true videoRemoved into removalEvent. On failure the ids
     * are already cleared and are not put back.
     */
    fun removeVideoIdsListFromServer() {
        viewModelScope.launch {
            try {
                val body: PostResponseQuestionBody = PostResponseQuestionBody()
                body.qids = questionIds as ArrayList<String>
                // body.qids keeps the old list, so a new list is needed for ids added while the
                // request runs.
                questionIds = mutableListOf()
                if (body.qids.isNotEmpty()) {
                    val response = repository.removeSavedVideo(body)

                    removeResult.value = RequestResult.Success(response)
                    if (savedCount == 0) {
                        emptyData.value = true
                    }
                    if (questionCount == 0) {
                        removedAll.value = true
                    }
                    if(videoRemoved.value==true){
                        removalEvent.value = videoRemoved.value
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                removeResult.value = RequestResult.Error(e)
            }
        }
    }

    val removedAll: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts false, so removalEvent fires only after markRefreshRequested has set it.
     */
    var videoRemoved: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun onChapterSelected(chapterId: String) {
    }

    /** A removal made outside the video list asks the list to reload, as videoRemoved does. */
    override fun markRefreshRequested() {
        videoRemoved.value = true
    }

    /**
     * Public so it can be called directly; it only signals through cleared.
     */
    public override fun onCleared() {
        cleared.value = true
    }

    /**
     * Returns to the first page and forgets the subject; cyroLiaResult goes null so observers do
     * not keep a stale list.
     */
    fun resetState() {
        subjectId = ""
        quesLang = ""
        chapterIds = mutableListOf()
        subjectName = ""
        reachedEnd = false
        repository.items = mutableListOf()
        repository.videos = mutableListOf()
        cyroLiaResult.value = null
        subjectPage = 0
        repository.groupedDates = HashMap()
    }

    /**
     * Like resetState, but keeps subjectId, quesLang, subjectName and groupedDates, so the same
     * subject can be reloaded.
     */
    fun resetListState() {
        chapterIds = mutableListOf()
        repository.items = mutableListOf()
        repository.videos = mutableListOf()
        reachedEnd = false
        cyroLiaResult.value = null
        subjectPage = 0
    }

    @Suppress("UNCHECKED_CAST")
    fun restoreRemovedItems() {
        // Each list is restored only if it currently holds a Success and removeVideo recorded a
        // position for it. Inserting at the old index rebuilds the old order: removing index 3
        // from [a,b,c,d,e] gives [a,b,c,e], and add(3, d) brings back [a,b,c,d,e].
        val value = cyroLiaResult.value
        val successResult = value as? RequestResult.Success
        if (successResult != null && removedItemPosition.value != null) {
            // The list inside the Success is changed in place, then wrapped in a new Success so
            // observers are notified.
            val existingList = successResult.data as MutableList<Any>
            existingList.add(removedItemPosition.value!!.second, removedItemPosition.value!!.first)
            repository.items = existingList
            cyroLiaResult.value = RequestResult.Success(existingList)
        }

        val value2 = landingResult.value
        val successResult2 = value2 as? RequestResult.Success

        if (successResult2 != null) {
            val existingList2 = successResult2.data as MutableList<Any>
            if (subjectPosition.value != null) {
                // Adds back the one lost from the stored subject count; removeVideo records the
                // subject's place in the rebuilt grid, which it puts at the front.
                val temp = (existingList2[subjectPosition.value!!.first] as SubjectGridParent)
                    .subjectList[subjectPosition.value!!.second]
                temp.count = temp.count!! + 1
            }
            if (landingItemPosition.value != null) {
                existingList2.add(landingItemPosition.value!!.second, landingItemPosition.value!!.first)
            }
            landingResult.value = RequestResult.Success(existingList2)
        }

        val value3 = questionsResult.value
        val successResult3 = value3 as? RequestResult.Success

        if (successResult3 != null && questionItemPosition.value != null) {
            val existingList3 = successResult3.data as MutableList<Any>
            existingList3.add(questionItemPosition.value!!.second, questionItemPosition.value!!.first)
            // repository.videos was replaced with the shortened list, so it must get the restored
            // one too.
            repository.videos = existingList3
            questionsResult.value = RequestResult.Success(existingList3)
        }

        val successResult4 = notesResult.value as? RequestResult.Success
        if (successResult4 != null && pendingItemPosition.value != null) {
            val existingList4 = successResult4.data as MutableList<Any>
            existingList4.add(pendingItemPosition.value!!.second, pendingItemPosition.value!!.first)
            notesResult.value = RequestResult.Success(existingList4)
        }

        if (removedQuestion.first != null) {
            // Undoes the decrement made in removeVideo.
            savedCount++
            items.add(removedQuestion.second, removedQuestion.first!!)
        }
        // The removed id is remembered by removeVideo, so this also works after
        // removeVideoIdsListFromServer has sent and cleared the batch.
        lastRemovedVideoId?.let { repository.excludedIds.remove(it) }
        // The position LiveData are cleared so these lists are not restored twice.
        removedItemPosition.value = null
        subjectPosition.value = null
        landingItemPosition.value = null
        questionItemPosition.value = null
        pendingItemPosition.value = null
        lastRemovedVideoId?.let { questionIds.remove(it) }
        lastRemovedVideoId = null
    }

    /**
     * Publishes Loading, then the landing data; savedCount comes from repository.videoIndex, and
     * when it is above 0 the repository's videos are also published to questionsResult and become
     * items.
     */
    fun getLandingPageDataOnline() {
        viewModelScope.launch {
            try {

                landingResult.value = RequestResult.Loading("")
                val landingData = repository.getLandingPageData()
                landingResult.value = RequestResult.Success(landingData)
                savedCount = repository.videoIndex
                if (savedCount > 0) {
                    val localData = repository.videos as MutableList<*>
                    questionsResult.value = RequestResult.Success(localData)
                    items = repository.videos
                }
            } catch (e: Exception) {
                e.printStackTrace()
                landingResult.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * A call with subjectPage 0 publishes Loading and stores the subject fields; chapterIds are
     * stored on every call that gets past the end check. Call resetListState first to start again
     * from page 0.
     */
    fun getSavedVideoList(
        quesLang: String,
        subjectId: String,
        chapterIds: List<String>,
        subjectName: String
    ) {
        viewModelScope.launch {
            try {
                if (subjectPage == 0) {
                    cyroLiaResult.value = RequestResult.Loading("")
                    this@CyroLiaSharedViewModel.subjectId = subjectId
                    this@CyroLiaSharedViewModel.quesLang = quesLang
                    this@CyroLiaSharedViewModel.subjectName = subjectName
                }
                // Checked after the page-0 setup; a page-0 call still fetches, so cyroLiaResult
                // does not stay at Loading.
                if (reachedEnd && subjectPage != 0) return@launch
                if (subjectPage != 0) {
                    // Only later pages show the pagination spinner; the first page uses the
                    // Loading state instead.
                    paginationLoading.value = true
                }
                this@CyroLiaSharedViewModel.chapterIds = chapterIds
                // The repository's parameter names differ: dateRange carries the subject id (its
                // request's subjectId and date-header key) and subject the joined chapter ids.
                val listData = repository.getVideoListData(
                    category = quesLang,
                    dateRange = subjectId,
                    skip = subjectPage,
                    limit = pageSize,
                    subject = repository.joinIds(chapterIds.toMutableList()),
                    chapterName = subjectName
                )
                cyroLiaResult.value = RequestResult.Success(listData)
                publishQuestionList()
                // No advance in repository.videoIndex means the last fetch added nothing, so the
                // end is marked and subjectPage stays unchanged.
                if (subjectPage == repository.videoIndex) {
                    reachedEnd = true
                } else {
                    subjectPage = repository.videoIndex
                }
                // questionCount follows the offset reached, which removeVideo later replaces with
                // the question list's size.
                questionCount = subjectPage
            } catch (e: Exception) {
                e.printStackTrace()

                cyroLiaResult.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Publishes no Loading state, and the subjectId argument is only passed to the repository, not
     * stored.
     */
    fun getSearchResult(searchedString: String, subjectId: String) {
        viewModelScope.launch {
            try {
                val notesData = repository.getVideosBySearch(
                    subjectId,
                    searchedString,
                    searchOffset,
                    limit = searchPageSize
                )

                notesResult.value = RequestResult.Success(notesData)
            } catch (e: Exception) {
                e.printStackTrace()
                notesResult.value = RequestResult.Error(e)
            }
        }
    }

    private fun publishQuestionList() {
        questionsResult.value = RequestResult.Success(repository.videos)
    }

    /**This function is responsible for removing a video from view as well as triggering its removal from
     * the server.
     * This function takes into the account its removal from various lists across the app
    * */
    fun removeVideo(videoId: String, subjectId: ArrayList<String>) {

        // Clearing every recorded position first means restoreRemovedItems can only bring back
        // this removal, never an earlier one.
        removedItemPosition.value = null
        subjectPosition.value = null
        landingItemPosition.value = null
        questionItemPosition.value = null
        pendingItemPosition.value = null
        removedQuestion = Pair(null, 0)
        lastRemovedVideoId = videoId

        // questionIds collects ids removed since the last server call; restoreRemovedItems drops
        // the id removed last.
        questionIds.add(videoId)
        // The repository keeps this id out of later results until restoreRemovedItems removes it
        // again.
        repository.excludedIds.add(videoId)
        pendingRemoval.value = true

        val value = cyroLiaResult.value
        val successResult = value as? RequestResult.Success

        val mutableList = mutableListOf<Any>()
        if (successResult != null) {
            @Suppress("UNCHECKED_CAST")
            for ((index, question) in (successResult.data as MutableList<Any>).withIndex()) {
                if (question is SavedItemData && question.id == videoId) {
                    removedItemPosition.value = Pair(first = question, second = index)
                } else {
                    mutableList.add(question)
                }
            }
            repository.items = mutableList
        }
        // Set even when cyroLiaResult was not a Success, so a Loading, Error or null state becomes
        // an empty Success.
        cyroLiaResult.value = RequestResult.Success(mutableList)
        videoListSize = mutableList.size

        //Remove from Library list
        val value2 = landingResult.value
        val successResult2 = value2 as? RequestResult.Success
        val mutableList2 = mutableListOf<Any>()
        // One grid collects the subjects from every SubjectGridParent. A subject whose count falls
        // to 0 is dropped: with count 1 it becomes 0, gets its subtitle from formatVideoCount(0),
        // is not added, and no subjectPosition is recorded.
        val tempParent = SubjectGridParent()
        tempParent.subjectList = mutableListOf()

        if (successResult2 != null) {
            @Suppress("UNCHECKED_CAST")
            for ((index, entry) in (successResult2.data as MutableList<Any>).withIndex()) {
                if (entry is SubjectGridParent) {
                    for (e in entry.subjectList) {
                        // Every subject whose id is in subjectId loses one from its count; if
                        // several match, subjectPosition keeps only the last one, so only that one
                        // is restored later. It records the place in the rebuilt grid.
                        if (e.id in subjectId) {
                            e.count = e.count!! - 1
                            e.subTitle = repository.formatVideoCount(e.count)
                            if (e.count!! > 0) subjectPosition.value = Pair(0, tempParent.subjectList.size)
                        }
                        val count = e.count
                        if (count != null && count > 0){
                            tempParent.subjectList.add(e)
                        }
                    }
                } else if (entry is SavedItemData) {
                    // The index recorded is the entry's place in the original landing list, before
                    // the grid is rebuilt.
                    if (entry.id != videoId) {
                        mutableList2.add(entry)
                    } else {
                        landingItemPosition.value = Pair(entry, index)
                    }
                } else {
                    mutableList2.add(entry)
                }
            }
            // The merged grid goes to the front even when the landing list had no grid, and it is
            // empty in that case.
            mutableList2.add(0,tempParent)
            landingResult.value = RequestResult.Success(mutableList2)
        }


        //Remove from unsorted list
        val value3 = questionsResult.value
        val successResult3 = value3 as? RequestResult.Success
        val mutableList3 = mutableListOf<Any>()
        if (successResult3 != null) {
            @Suppress("UNCHECKED_CAST")
            for ((qIndex, noteData) in (successResult3.data as MutableList<Any>).withIndex()) {
                // Any element that is not a SavedEntityListData throws ClassCastException here,
                // which removeVideo does not catch.
                val itemIndex = noteData as SavedEntityListData
                if (itemIndex.id == videoId) {
                    questionItemPosition.value = Pair(first = itemIndex, second = qIndex)
                } else {
                    mutableList3.add(noteData)
                }
            }
            questionsResult.value = RequestResult.Success(mutableList3)
            repository.videos = mutableList3
            // questionCount becomes the number of questions left, which
            // removeVideoIdsListFromServer checks to raise removedAll.
            questionCount = mutableList3.size
        }

        //Remove from notes list
        val value4 = notesResult.value
        val successResult4 = value4 as? RequestResult.Success
        val mutableList4 = mutableListOf<Any>()
        if (successResult4 != null) {
            // Null entries are dropped while the list is rebuilt.
            for ((n, note) in (successResult4.data as MutableList<*>).withIndex()) {
                if (note is SavedItemData && note.id == videoId) {
                    pendingItemPosition.value = Pair(first = note, second = n)
                } else if (note != null) {
                    mutableList4.add(note)
                }
            }
            notesResult.value = RequestResult.Success(mutableList4)
            noteListSize = mutableList4.size
        }

        val remainingIds = mutableListOf<Any>()
        // items may differ from questionsResult, so it is filtered separately; savedCount drops
        // once for each match.
        for ((index, question1) in items.withIndex()) {
            question1 as SavedEntityListData
            if (question1.id == videoId) {
                removedQuestion = Pair(question1, index)
                savedCount--
            } else {
                remainingIds.add(question1)
            }
        }

        items = remainingIds
        // The id joins any ids still waiting, and the batch is sent now.
        removeVideoIdsListFromServer()
    }

    /**
     * Each pair holds the removed item and its index in its list; null means nothing was removed
     * from that list.
     */
    private var removedItemPosition: MutableLiveData<Pair<SavedItemData, Int>> = MutableLiveData()
    /**
     * Holds the grid's index in the landing list and the subject's index in that grid's
     * subjectList.
     */
    private var subjectPosition: MutableLiveData<Pair<Int, Int>> = MutableLiveData()
    private var landingItemPosition: MutableLiveData<Pair<SavedItemData, Int>> = MutableLiveData()
    private var questionItemPosition: MutableLiveData<Pair<SavedEntityListData, Int>> =
        MutableLiveData()
    private var pendingItemPosition: MutableLiveData<Pair<SavedItemData, Int>> = MutableLiveData()
    /**
     * Raised by every removeVideo; this class never lowers it.
     */
    var pendingRemoval: MutableLiveData<Boolean> = MutableLiveData()
    var removalEvent: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * publishQuestionList runs before the fetch completes, so questionsResult first shows
     * repository.videos as they are now, and the fetch publishes again when it succeeds.
     */
    fun reload() {
        getSavedVideoList(quesLang, subjectId, chapterIds, subjectName)
        publishQuestionList()
    }
}

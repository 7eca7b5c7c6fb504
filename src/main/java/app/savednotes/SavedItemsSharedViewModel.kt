/*
 * Loads a subject's saved chapters through the repository and publishes them as Loading, then
 * Success or Error, in chaptersResult. Before a list is published, per-chapter counts are recorded
 * and each chapter's selected flag is set from selectedChapterIds. That id list is toggled through
 * the ChapterSelectionListener callbacks and emptied by clearSelections. reset drops the
 * repository caches and the local selection and counts.
 */
package app.savednotes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import norrario.ChapterSelectionListener
import com.dornerio.tbapp.models.savedItems.SavedItemChapter
import com.dornerio.tbapp.models.norraRio.SavedQuestionChapters
import com.dornerio.tbapp.network.RequestResult
import app.savednotes.SavedItemsRepository
import kotlinx.coroutines.launch

class SavedItemsSharedViewModel : ViewModel(), ChapterSelectionListener {

    private val savedItemsRepository = SavedItemsRepository()
    /**
     * Emits Loading, then Success with the fetched list or Error; clearSelections republishes the
     * same list object after unflagging it.
     */
    val chaptersResult = MutableLiveData<RequestResult<Any>>()

    val selectedChapterIds = MutableLiveData<MutableList<String>>()
    val hasSelectionChanged = MutableLiveData<Boolean>()
    private val shouldRefresh = MutableLiveData<Boolean>()
    /**
     * Maps chapter id to its count, with a null count stored as 0.
     */
    private var chapterCounts = hashMapOf<String, Int>()
    private val questionsResult = MutableLiveData<RequestResult<Any>>()

    /**
     * Only SavedQuestionChapters entries are recorded and other items are skipped; a repeated id
     * keeps the later count.
     */
    private fun storeChapterCounts(chapters: List<Any>) {
        for (c in chapters) {
            if(c is SavedQuestionChapters) {
                chapterCounts[c.id] = c.count?.toInt() ?: 0
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun markSelectedChapters(chapters: List<Any>): List<Any> {
        // With no selection yet, chapters keep whatever selected flag they already carry.
        selectedChapterIds.value?.let {
            // Flags are written onto the fetched objects themselves, e.g. selection [a] over
            // chapters a and b leaves a selected and b unselected.
            for (c in chapters as MutableList<SavedItemChapter>) {
                c.selected =  it.contains(c.id)
            }
        }
        return chapters
    }

    fun getSubjectChapters(subjectId: String, entityType: String) {
        // Marking happens before Success is posted, so observers receive an already-flagged list;
        // any exception becomes Error.
        viewModelScope.launch {
            try {
                chaptersResult.value = RequestResult.Loading("")
                val chapters = savedItemsRepository.fetchSubjectChapterItems(subjectId, entityType)
                storeChapterCounts(chapters)
                markSelectedChapters(chapters)
                chaptersResult.value = RequestResult.Success(chapters)
            } catch (e: Exception) {
                e.printStackTrace()
                chaptersResult.value = RequestResult.Error(e)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun clearSelections() {
        // An empty list, unlike null, makes later fetches unflag every chapter.
        selectedChapterIds.value = arrayListOf()
        if(chaptersResult.value is RequestResult.Success) {
            val items = (chaptersResult.value as RequestResult.Success<Any>).data as MutableList<SavedItemChapter>
            items.forEach {
                it.selected = false
            }
            // Reassigned so observers are notified, though the list object is unchanged.
            chaptersResult.value = RequestResult.Success(items)
        }
    }

    fun reset() {
        savedItemsRepository.items = arrayListOf()
        savedItemsRepository.savedQuestionList = arrayListOf()
        selectedChapterIds.value = arrayListOf()
        savedItemsRepository.dateHeaders = hashMapOf()
        chapterCounts = hashMapOf()

        selectedChapterIds.value = arrayListOf()
        savedItemsRepository.dateHeaders = hashMapOf()
        chapterCounts = hashMapOf()
    }

    /**
     * Toggles the id, e.g. [a, b] then a gives [b]; with no list yet, a new one holding only this
     * id is created.
     */
    override fun onChapterSelected(chapterId: String) {
        var alreadySelectedChapters: MutableList<String> = arrayListOf()
        selectedChapterIds.value?.let {
            alreadySelectedChapters = it
            if(alreadySelectedChapters.contains(chapterId))
                alreadySelectedChapters.remove(chapterId)
            else
                alreadySelectedChapters.add(chapterId)
        }?: also {
            alreadySelectedChapters.add(chapterId)
        }
        // The same list instance is reassigned so observers are notified.
        selectedChapterIds.value = alreadySelectedChapters
    }

    override fun markRefreshRequested() {
        shouldRefresh.value = true
    }

}

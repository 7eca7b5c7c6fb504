/*
 * Loads a target's past and live classes into LiveData for the UI in two steps.
 * getRenleRelExamListResponse requests exam data, using the number of entries already shown as the
 * offset, and replaces the whole list with the result. fetchMoreRenleRel then adds lesson items to
 * that same list in place, after its last lesson, and puts a ShowMore marker at the end when the
 * page was not empty. Both collect a RequestResult flow in viewModelScope, toggle loadingLiveData,
 * and post a fixed error message on Error or on any thrown exception. loadedCount is shared state
 * that each call overwrites before it sends its request.
 */
package app.liveclass.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.masterclass.remind.GetSeriesTitleUseCase
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.models.exam.renleRel.ShowMore
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch
import renlerel.usecase.RenleRelExamDataUseCase
import renlerel.usecase.MasterclassLessonsByTargetIdUseCase

class LiveClassExamViewModel(
    private val getMasterclassLessonsByTargetIdUseCase: MasterclassLessonsByTargetIdUseCase,
    private val getRenleRelExamDataUseCase: RenleRelExamDataUseCase,
    private val getCurrentGroupTagUseCase: GetSeriesTitleUseCase
) : ViewModel() {

    /**
     * Offset for the next request; each fetch recomputes it first, so between calls it only
     * reflects the last fetch.
     */
    private var loadedCount: Int = 0
    /**
     * Default page size for getRenleRelExamListResponse and fetchRenleRel; nothing here changes
     * it.
     */
    private var pageSize = 4

    // LiveData for UI
    val examListLiveData = MutableLiveData<List<Any?>?>()
    val errorLiveData = MutableLiveData<String?>()
    val loadingLiveData = MutableLiveData<Boolean>()

    fun getCurrentGroupTag(): String = getCurrentGroupTagUseCase.getSeriesTitle()

    /**
     * With 4 entries already in the list, the request asks for pageSize items starting at 4. A
     * Success whose examDataList is null leaves the list as it was. Any other Success replaces the
     * list rather than appending to it.
     */
    fun getRenleRelExamListResponse(targetId: String, pageSize: Int = this.pageSize) {
        viewModelScope.launch {
            try {
                loadedCount = examListLiveData.value?.size ?: 0
                val flow = getRenleRelExamDataUseCase.invoke(
                    targetId, pageSize, "past,live", loadedCount
                )
                flow.collect {
                    when (it) {
                        is RequestResult.Loading -> {
                            loadingLiveData.value = true
                        }
                        is RequestResult.Error -> {
                            errorLiveData.value = "Something went wrong"
                            loadingLiveData.value = false
                        }
                        is RequestResult.Success -> {
                            loadingLiveData.value = false
                            it.data.examDataList?.let { list -> examListLiveData.value = list }
                        }
                    }
                }
            } catch (ex: Exception) {
                errorLiveData.value = "Something went wrong"
                loadingLiveData.value = false
            }
        }
    }

    /** The first page of the target's past and live classes. */
    fun fetchRenleRel(targetId: String) = getRenleRelExamListResponse(targetId)

    /**
     * Needs examListLiveData to hold a MutableList. Otherwise it returns at once, without loading
     * anything or touching the loading and error state.
     */
    fun fetchMoreRenleRel(targetId: String, pageSize: Int) {

        viewModelScope.launch {
            try {
                @Suppress("UNCHECKED_CAST")
                val currentList = (examListLiveData.value as? MutableList<Any?>) ?: return@launch
                // Removes the first element equal to ShowMore(true), so that mergeLessons can add
                // a single marker back at the end.
                currentList.remove(ShowMore(true))

                // Only lesson items count toward the page offset. With 3 lessons among 5 entries,
                // the request uses page = 3.
                loadedCount = countLessonItemsInList(currentList)

                val flow = getMasterclassLessonsByTargetIdUseCase.invoke(
                    targetId = targetId,
                    page = loadedCount,
                    limit = pageSize,
                    filter = "past,live"
                )

                flow.collect {
                    when (it) {
                        is RequestResult.Loading -> {
                            loadingLiveData.value = true
                        }
                        is RequestResult.Error -> {
                            errorLiveData.value = "Something went wrong"
                            loadingLiveData.value = false
                        }
                        is RequestResult.Success -> {
                            loadingLiveData.value = false
                            val data: List<MasterclassUILessonItem> =
                                it.data.lessonsList ?: emptyList()
                            val finalList = mergeLessons(loadedCount, currentList, data)
                            // Setting the value dispatches to observers even though this is the
                            // same list instance, now mutated in place.
                            examListLiveData.value = finalList
                        }
                    }
                }
            } catch (e: Exception) {
                errorLiveData.value = "Something went wrong"
                loadingLiveData.value = false
            }
        }
    }

    /**
     * With [exam, lesson, lesson, exam] and two new lessons, they go in at index 3, giving [exam,
     * lesson, lesson, lesson, lesson, exam, ShowMore].
     */
    private fun mergeLessons(
        loadedCount: Int,
        currentList: MutableList<Any?>,
        newLessons: List<MasterclassUILessonItem>
    ): MutableList<Any?> {
        // Inserts right after the last lesson item, or at the end when there are none yet.
        val insertAt = currentList.indexOfLast { it is MasterclassUILessonItem }
            .let { if (it < 0) currentList.size else it + 1 }
        currentList.addAll(insertAt, newLessons)
        // An empty page adds no marker, and the caller already removed the old one, so the list
        // ends without ShowMore.
        if (newLessons.isNotEmpty()) {
            currentList.add(ShowMore(true))
        }
        return currentList
    }

    /**
     * Counts only MasterclassUILessonItem entries and skips exam entries, ShowMore markers and
     * nulls.
     */
    private fun countLessonItemsInList(list: List<Any?>): Int {
        return list.filterIsInstance<MasterclassUILessonItem>().size
    }
}

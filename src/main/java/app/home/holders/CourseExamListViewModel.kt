/*
 * Loads a target's course and exam list through AccessInfoUseCase and publishes it to
 * examListState as Loading, Success or Error, while deletions report through deleteState.
 * courseList mirrors the list last emitted, so deletion and view-all expansion edit it in place
 * and then emit it again. Work runs in viewModelScope on the main thread, so LiveData values are
 * set directly.
 */
package app.home.holders

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.dashboard.TargetExamCourseContent
import com.dornerio.tbapp.models.exam.examScreen.ViewAllModel
import com.dornerio.tbapp.network.RequestResult
import dashboard.AccessInfoUseCase
import app.dashboard.ExamRepo
import examscreen.OnItemActionListener
import kotlinx.coroutines.launch

class CourseExamListViewModel(courseExamListRepo: AccessInfoUseCase, val targetId: String, val targetName: String) :
    ViewModel(), OnItemActionListener {

    private var page: Long = 0
    private var courseList: MutableList<Any>? = null
    val repo = courseExamListRepo


    /**
     * Declared above init because initializers and init blocks run in order, and the loadCourses
     * call in init writes to this LiveData.
     */
    val examListState: MutableLiveData<RequestResult<Any>> = MutableLiveData<RequestResult<Any>>()

    init {
        loadCourses(page)
    }

    val targetRepo: ExamRepo = ExamRepo(repo.getService())

    private val pageState: MutableLiveData<RequestResult<Any>> = MutableLiveData<RequestResult<Any>>()

    val deleteState: MutableLiveData<RequestResult<Any>> = MutableLiveData<RequestResult<Any>>()

    private fun clearCourseList() {
        if (courseList == null) {
            courseList = ArrayList()
        }
        courseList?.clear()
    }

    /**
     * Counts the entries of examListState when it holds a Success whose data is a List; any other
     * state counts as zero.
     */
    private fun countExamCourses(): Long =
        ((examListState.value as? RequestResult.Success)?.data as? List<*>).orEmpty().filterIsInstance<TargetExamCourseContent>().size.toLong()

    private fun loadCourses(pageNo: Long) {
        examListState.value = RequestResult.Loading("")
        fetchCourseList(pageNo)
    }

    private fun postError(e: Exception) {
        examListState.value = RequestResult.Error(e)
    }

    /**
     * A null result keeps courseList null but still emits an empty list, so observers never
     * receive null data.
     */
    private fun postSuccess(data: MutableList<Any>?) {
        this.courseList = data
        examListState.value = RequestResult.Success(data ?: ArrayList())
    }

    fun loadNextPage() {
        viewModelScope.launch {
            try {
                // The offset is the number of TargetExamCourseContent entries in the current
                // Success state, or 0 for any other state. The repository's accumulated items are
                // emitted afterwards.
                repo.fetchNextPage(targetId, countExamCourses())
                postSuccess(repo.getCourseItems())
            } catch (e: Exception) {
                postError(e)
            }
        }
    }

    fun deleteTarget(targetId: String, position: Int) {
        viewModelScope.launch {
            try {
                deleteState.value = RequestResult.Loading(Unit)
                val response = targetRepo.deleteTarget(targetId)
                deleteState.value = RequestResult.Success(response)
            } catch (e: Exception) {
                deleteState.value = RequestResult.Error(e)
            } finally {
                // Runs after both outcomes, but the row is removed only when the delete did not
                // end in Error. Only positions from 1 to size - 1 are removed, so position 0 never
                // is.
                if (deleteState.value !is RequestResult.Error) {
                    if ((courseList != null) && (position < courseList!!.size) && (position > 0)) {

                        courseList?.removeAt(position)

                        postSuccess(courseList)
                    }
                }
            }
        }
    }

    fun fetchCourseList(pageNo: Long) {
        viewModelScope.launch {
            try {
                clearCourseList()
                courseList = repo.fetchCourseExamList(targetId, targetName, pageNo)
                postSuccess(courseList)
            } catch (e: Exception) {
                postError(e)
            }
        }
    }

    /**
     * page is never changed in this class, so refresh always reloads page 0 after emptying the
     * repository's cached items.
     */
    fun refresh() {
        repo.getCourseItems().clear()
        loadCourses(page)
    }

    fun replaceViewAll(type: Int) {
        // Example: if the matching ViewAllModel sits at index 3 and the expanded items are a, b,
        // c, then a replaces index 3 and b and c are inserted at 4 and 5.
        val index =
            courseList?.indexOfFirst {
                if (it is ViewAllModel) {
                    it.type == type
                } else {
                    false
                }
            }
        val updated = repo.getExpandedItems()
        // When no ViewAllModel has the given type, indexOfFirst returns -1 and neither the list
        // nor the state changes.
        if (index == null || index != -1) {
            updated?.forEachIndexed { i, element ->
                when {
                    i == 0 -> courseList?.set(index!!, element)
                    else -> courseList?.add(index!! + i, element)
                }
            }
            examListState.value = RequestResult.Success(courseList!!)
        }
    }

    override fun onItemSelected(targetId: String) {

    }

    /**
     * A change reported by a row is handled as a delete of that target at that row.
     */
    override fun onItemChanged(targetId: String, position: Int) {
        deleteTarget(targetId, position)
    }

}

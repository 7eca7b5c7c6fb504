/*
 * Loads the mini-courses tab as one mutable list and republishes that same list through result
 * after each change. getMiniCoursesData fills programs, and category selection and addMorePrograms
 * then edit the last ProgramCardContainer inside it in place, so they rely on an earlier
 * successful load. Category loads run in categoryJob, and each new selection cancels the previous
 * one before it can write.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.listeners.CategorySelectionListener
import com.dornerio.tbapp.models.common.loading.ListLoadingState
import com.dornerio.tbapp.models.masterclassmodule.ViewMoreModel
import com.dornerio.tbapp.models.calveDex.ProgramCardContainer
import com.dornerio.tbapp.models.tb_super.postPurchase.CategoryItem
import com.dornerio.tbapp.models.testbookSelect.SkillDashboardData
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.MiniCoursesTabRepo
import com.dornerio.tbapp.repo.repositories.TestBookSelectRepo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MiniCoursesTabViewModel(
    val testBookSelectRepo: TestBookSelectRepo,
    val miniCoursesTabRepo: MiniCoursesTabRepo
) : ViewModel(), CategorySelectionListener {
    /**
     * Emits Loading, then either an Error or a Success holding the shared programs list itself, so
     * observers get the same list instance each time.
     */
    val result = MutableLiveData<RequestResult<Any>>()

    /**
     * Set by onCategorySelected and read back when the program container is requested.
     */
    private var categoryId: String = ""
    private var categoryJob: Job? = null
    var programs = mutableListOf<Any>()

    fun getCategoryIdValue(): String {
        return categoryId
    }

    fun getMiniCoursesData() {
        result.postValue(RequestResult.Loading(Any()))

        // Drops a pending category load so it cannot later write into the list that this call
        // replaces.
        categoryJob?.cancel()
        viewModelScope.launch {
            try {
                // The tab repo is given its TestBookSelectRepo before it is asked for data.
                miniCoursesTabRepo.repo = testBookSelectRepo

                val skillDashboardData = miniCoursesTabRepo.getMiniCoursesTabData() as SkillDashboardData
                programs = skillDashboardData.list.toMutableList()

                result.value = RequestResult.Success(programs)
            } catch (exception: Exception) {
                result.value = RequestResult.Error(exception)
            }
        }
    }

    override fun onCategorySelected(item: CategoryItem, position: Int, productId: String) {
        categoryId = item.id

        // Always requests batch 0 with a limit of 1000.
        getAllProgramData(item, 0, 1000)
    }

    private fun getAllProgramData(item: CategoryItem, batchId: Long, limit: Int) {
        categoryJob?.cancel()
        categoryJob = viewModelScope.launch {
            try {
                // Puts a placeholder in the container before the network call, so the old
                // category's programs disappear at once.
                setProgramsLoading()

                val container =
                    testBookSelectRepo.getProgramContainer(getCategoryIdValue(), batchId, limit, true, "MiniCourses", "org.calvedex.app") as ProgramCardContainer

                val index = programs.indexOfLast { it is ProgramCardContainer }

                // The 500 ms wait is also a cancellation point, so a newer selection during the
                // wait stops this load before it writes.
                delay(500)

                programs[index] = container
                result.value = RequestResult.Success(programs)
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                exception.printStackTrace()
                result.value = RequestResult.Error(exception)
            }
        }
    }

    private fun setProgramsLoading() {
        val index = programs.indexOfLast { it is ProgramCardContainer }

        val container = programs[index]
        if (container is ProgramCardContainer) {
            container.programs = mutableListOf(ListLoadingState())
        }

        programs[index] = container
        result.value = RequestResult.Success(programs)
    }

    fun addMorePrograms() {
        val index = programs.indexOfLast { it is ProgramCardContainer }
        val container = programs[index]

        if (container is ProgramCardContainer) {
            // The first ViewMoreModel marks where new programs go; this is null only when the
            // container has no list.
            val viewMoreIndex = container.programs?.indexOfFirst { it is ViewMoreModel }
            val viewMoreIndex2 = viewMoreIndex

            val morePrograms = mutableListOf<Any>()
            testBookSelectRepo.loadMorePrograms(morePrograms)

            viewMoreIndex2?.let {
                // The first new item replaces the ViewMoreModel and the rest follow it: with it at
                // index 3 and items A, B, C, A lands at 3, B at 4 and C at 5.
                morePrograms.forEachIndexed { morProgramIndex, program ->
                    if (morProgramIndex == 0) {
                        container.programs?.set(it, program)
                    } else {
                        container.programs?.add(it + morProgramIndex, program)
                    }
                }

                programs[index] = container
                result.postValue(RequestResult.Success(programs))
            }
        }
    }
}

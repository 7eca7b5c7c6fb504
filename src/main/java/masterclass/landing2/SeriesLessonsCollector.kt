package masterclass.landing2

import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.FlowCollector
import masterclass.landing.MasterclassLandingUiState

/**
 * Collector for lesson fetch by series ID.
 *
 * Populates the suggested live-classes list from the series response and
 * refreshes the dependent lists; on error or while loading the list is cleared.
 */
internal class SeriesLessonsCollector(
    private val vm: MasterclassLandingViewModel,
) : FlowCollector<RequestResult<MasterclassLandingUiState>> {

    override suspend fun emit(value: RequestResult<MasterclassLandingUiState>) {
        when (value) {
            is RequestResult.Success -> {
                val data = value.data
                if (data != null) {
                    // Both loading flags are cleared here, while the Loading branch below sets
                    // only isLoading.
                    vm._pageState.value = data.copy(isLoading = false, isSeriesLoading = false)
                    // Suggested lessons, not enrolled ones, feed renleRel; null becomes an
                    // empty list.
                    vm.renleRel.value = vm._pageState.value.suggestedLessons ?: emptyList()
                    vm.allGroupTags.value =
                        vm._pageState.value.recommendedGroupingTags
                    // Passes true, unlike the lesson-by-tag path, which calls updateEnrolledCount
                    // without an argument.
                    vm.updateEnrolledCount(true)
                    vm.refreshLessonLists()
                    vm.updateLessonCount(isLocked = true)
                } else {
                    // A success without a body resets the whole page state, and no fallback load
                    // is started.
                    vm._pageState.value =
                        MasterclassLandingUiState(isLoading = false, isSeriesLoading = false)
                    vm.renleRel.value = emptyList()
                }
            }

            is RequestResult.Error -> {
                vm._pageState.value = vm.pageState.value.copy(
                    error = value.error.message,
                    isLoading = false,
                    isSeriesLoading = false,
                )
                vm.renleRel.value = emptyList()
            }

            is RequestResult.Loading -> {
                // isSeriesLoading is left as it was; only the success and error branches clear it.
                vm._pageState.value = vm.pageState.value.copy(isLoading = true)
                vm.renleRel.value = emptyList()
            }
        }
    }
}

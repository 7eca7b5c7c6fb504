package masterclass.landing2

import com.dornerio.tbapp.network.RequestResult
import app.ui3.Event2
import kotlinx.coroutines.flow.FlowCollector
import masterclass.landing.MasterclassLandingUiState

/**
 * Collector for lesson fetch by group tag.
 *
 * Handles these scenarios:
 *  - [RequestResult.Success] with lessons → populate enrolled list and notify listeners
 *  - [RequestResult.Success] with no lessons → fall back to tag-based lesson load
 *  - [RequestResult.Error] → surface error on page state
 *  - [RequestResult.Loading] → mark page state as loading
 */
internal class LessonFetchCollector(
    private val vm: MasterclassLandingViewModel,
    private val groupTagId: String,
) : FlowCollector<RequestResult<MasterclassLandingUiState>> {

    override suspend fun emit(value: RequestResult<MasterclassLandingUiState>) {
        when (value) {
            is RequestResult.Success -> {
                val data = value.data
                if (data != null) {
                    vm._pageState.value = data.copy(isLoading = false)
                    // Read back from the state just written rather than from data, so the list
                    // matches what observers of pageStateFlow now see; a null lessons list becomes
                    // empty, never null.
                    val enrolled = vm._pageState.value.lessons
                    vm.allLessons.value = enrolled ?: emptyList()

                    // An empty list counts the same as null here, so a success with zero lessons
                    // also triggers the tag-based load with an empty second argument.
                    if (vm._pageState.value.lessons.isNullOrEmpty()) {
                        // No enrolled lessons — fall back to tag-based lesson list
                        vm.fetchPreviousLessons(groupTagId, "")
                    } else {
                        vm.allGroupTags.value =
                            vm._pageState.value.recommendedGroupingTags
                        vm.updateEnrolledCount()
                        // Runs after enrolledLessons and the count are updated, so the refreshed
                        // lists are built from this response.
                        vm.refreshLessonLists()
                        vm.updateLessonCount(isLocked = true)
                        vm.clearRenleRel()

                        // Fires only when at least one enrolled lesson came back; the empty and
                        // null paths never send it.
                        vm.enrollEvent.value = Event2(true)
                    }
                } else {
                    // A success without a body resets the page to a fresh state, dropping any
                    // earlier lessons or error, then falls back to the tag load.
                    vm._pageState.value = MasterclassLandingUiState(isLoading = false)
                    vm.enrolledLessons.value = emptyList()
                    vm.fetchPreviousLessons(groupTagId, "")
                }
            }

            is RequestResult.Error -> {
                // Copies the current state so lessons and tags already shown survive; only the
                // error and loading flag change.
                vm._pageState.value = vm.pageState.value.copy(
                    error = value.error.message,
                    isLoading = false,
                )
                vm.enrolledLessons.value = emptyList()
            }

            is RequestResult.Loading -> {
                // Loading clears the enrolled list at once, so stale lessons are not shown next to
                // the spinner.
                vm._pageState.value = vm.pageState.value.copy(isLoading = true)
                vm.enrolledLessons.value = emptyList()
            }
        }
    }
}

package app.calvedex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SelectSkillProgramViewModel : ViewModel() {

    private val uiState = MutableStateFlow(SelectSkillProgramUiState())
    val uiStateFlow: StateFlow<SelectSkillProgramUiState> = uiState

    private var repository: SelectSkillProgramRepo = SelectSkillProgramRepo()

    /**
     * Sets loading first, then replaces the whole state with the fetched list. A new state object
     * drops the previous list and background flag while loading. A failed fetch clears loading.
     */
    fun getNewProgramsCoursesData() {
        viewModelScope.launch {
            uiState.value = SelectSkillProgramUiState(
                loading = true
            )
            try {
                uiState.value = SelectSkillProgramUiState(
                    list = repository.getNewProgramSkillCourses(),
                    loading = false
                )
            } catch (e: Exception) {
                // A failed load ends the loading state.
                uiState.value = SelectSkillProgramUiState(
                    loading = false
                )
            }
        }
    }
}

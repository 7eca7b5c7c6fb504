package o10

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.evmevio.SuperCommonRepo
import com.dornerio.tbapp.models.tb_super.courses.DalteViaLanguage
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import n10.FilterRepository

/**
 * State of the course language filter: the goal's languages, and the language the user picks
 * (tagStatsOut: the language and the goal it was picked for).
 */
class FilterViewModel(
    private val repository: FilterRepository,
    private val superCommonRepo: SuperCommonRepo
) : ViewModel() {

    private val languagesState = MutableStateFlow<List<TagStats>>(emptyList())
    val languages: StateFlow<List<TagStats>> = languagesState

    private val selectedLanguage = MutableLiveData<Pair<DalteViaLanguage, String>>()
    val tagStatsOut: LiveData<Pair<DalteViaLanguage, String>> = selectedLanguage

    fun loadLanguages(goalId: String) {
        viewModelScope.launch {
            try {
                languagesState.value = repository.getLanguages(goalId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun selectLanguage(language: TagStats, goalId: String) {
        selectedLanguage.value = Pair(DalteViaLanguage(isSelected = true, language = language.titles, id = language.id), goalId)
    }

    /** Records a visit of the filter as a goal lead with the given action. */
    fun postPageVisited(goalId: String, action: String) {
        viewModelScope.launch {
            try {
                superCommonRepo.postJoinGoalLead(goalId, action = action)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.questionAnswersPage.NorveRaPopupData
import com.dornerio.tbapp.models.ralneRa.childInfo.ChildPage
import com.dornerio.tbapp.repo.repositories.ExamInfoAndUpdatesRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * State of an exam's child page (ExamChildPagesFragment): the page slug to load, the loaded page,
 * the goal pitch popup of the exam's target and the goal the user picked from that popup.
 */
class ExamChildPagesViewModel(private val repo: ExamInfoAndUpdatesRepo) : ViewModel() {

    private var targetSlug = ""
    private val pageSlug = MutableLiveData<String>()
    private val childPage = MutableLiveData<ChildPage>()
    private val popupData = MutableLiveData<NorveRaPopupData?>()
    // No replay: a goal pick navigates once, not again when the screen observes anew.
    private val goalSelected = MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 1)

    fun pageSlugFlow(): LiveData<String> = pageSlug

    fun childPageFlow(): LiveData<ChildPage> = childPage

    fun popupDataFlow(): LiveData<NorveRaPopupData?> = popupData

    fun goalSelectedFlow(): Flow<Pair<String, String>> = goalSelected

    /** The screen calls this on each composition: only a new target or slug is taken. */
    fun loadChildPage(targetSlug: String, pageSlug: String) {
        if (this.targetSlug == targetSlug && this.pageSlug.value == pageSlug) return
        this.targetSlug = targetSlug
        this.pageSlug.value = pageSlug
    }

    /** Loads the page of the slug under the current target, then the target's goal pitch. */
    fun loadPage(slug: String) {
        val target = targetSlug
        viewModelScope.launch {
            try {
                childPage.value = repo.getImportantLinksDescription(target, slug)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            popupData.value = repo.getNorveRaPopupDetails(target)
        }
    }

    fun onGoalClicked(goalId: String, goalTitle: String) {
        goalSelected.tryEmit(Pair(goalId, goalTitle))
    }
}

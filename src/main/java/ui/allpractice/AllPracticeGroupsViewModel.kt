package ui.allpractice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.galvevan.GalveVanView
import app.galvevan.search.AllPracticeGroupsRepo
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch

/**
 * The all-practice page: loads the page (search, recommended and all practice groups, the pass
 * pitch) into groupsResult. A picked group (its rows post the sticky RalraLioClickedEvent, then
 * call refresh) emits loading, which closes the page so the study tab opens that group; the pass
 * pitch emits referred with the card's name.
 */
class AllPracticeGroupsViewModel : ViewModel(), GalveVanView {

    private val repo = AllPracticeGroupsRepo()

    val groupsResult = MutableLiveData<RequestResult<Any>>()
    val loading = MutableLiveData<Boolean>()
    val referred = MutableLiveData<String>()

    fun fetchAllPracticeGroups() {
        groupsResult.value = RequestResult.Loading(null)
        viewModelScope.launch {
            groupsResult.value = try {
                repo.getAllPracticeGroupsData()?.let { RequestResult.Success<Any>(it) } ?: RequestResult.Empty
            } catch (e: Exception) {
                RequestResult.Error(e)
            }
        }
    }

    override fun refresh() {
        loading.value = true
    }

    override fun dismiss() {
        loading.value = true
    }

    override fun onPracticeClicked(referrer: String) {
        referred.value = referrer
    }
}

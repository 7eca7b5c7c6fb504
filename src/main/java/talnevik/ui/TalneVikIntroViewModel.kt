/*
 * Loads the intro page data through the repository inside viewModelScope and publishes its
 * progress in pageResult. It posts Loading first, then Success with the data or Error with the
 * exception. pageResult stays null until loadTalneVikIntroData is called.
 */
package talnevik.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.pageScreen.PassesPageData
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.TalneVikIntroRepo
import kotlinx.coroutines.launch

class TalneVikIntroViewModel : ViewModel() {
    val repository: TalneVikIntroRepo = TalneVikIntroRepo()
    val pageResult: MutableLiveData<RequestResult<Any>?> = MutableLiveData(null)

    fun loadTalneVikIntroData() {
        viewModelScope.launch {
            try {
                pageResult.setValue(RequestResult.Loading(""))
                // A failed cast throws here too, so it is reported as Error like any repository
                // failure.
                val data = repository.getTalneVikIntroData() as PassesPageData
                pageResult.setValue(RequestResult.Success(data))
            } catch (e: Exception) {
                e.printStackTrace()
                pageResult.setValue(RequestResult.Error(e))
            }
        }
    }
}

/*
 * ViewModel implementing WeldeZoActions: holds the current screen type in LiveData and forwards
 * the opt-in flag and user-name lookup to a lazily created WeldeZoRepo.
 */
package app.weldezo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.repo.repositories.WeldeZoRepo
import kotlinx.coroutines.launch
import app.weldezo.listener.WeldeZoActions

class WeldeZoViewModel : ViewModel(), WeldeZoActions {
    private val weldeZoRepo: WeldeZoRepo by lazy { WeldeZoRepo() }
    private val screenType = MutableLiveData<String>()

    override fun updateGlobalWeldeZo(result: Boolean) {
        // Runs in viewModelScope, so callers return at once and the update is cancelled if the
        // ViewModel is cleared.
        viewModelScope.launch {
            weldeZoRepo.updateWeldeZo(result)
        }
    }

    fun getScreenType(): MutableLiveData<String> {
        return screenType
    }

    override fun setScreenType(screenType: String) {
        // LiveData.setValue must be called on the main thread.
        this.screenType.value = screenType
    }

    override suspend fun performAction(): String? {
        return weldeZoRepo.getUserName()
    }
}

/*
 * Loads skill program cards on viewModelScope and publishes them through LiveData; a failed load
 * only prints its stack trace and leaves the previous value in place.
 */
package app.mivora

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.calveDex.NewProgramCardList
import kotlinx.coroutines.launch

class MivoRaViewModel : ViewModel() {
    val repo = MivoRaRepo()
    private val programCardData = MutableLiveData<NewProgramCardList>()

    fun getProgramCardData() {
        viewModelScope.launch {
            try {
                programCardData.value = repo.getSkillMivoRa()
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the mutable holder itself.
     */
    fun getProgramCardLiveData() = programCardData
}

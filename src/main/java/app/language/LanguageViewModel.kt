/*
 * Loads the language list and passes an fbAppId to LoginSignupRepo, both in viewModelScope
 * coroutines that are cancelled when the ViewModel is cleared. fetchLanguages posts Loading to
 * languagesLiveData, then Success with the languages as an ArrayList, or Error with the exception.
 * saveFbAppId hands the id to removeBlockedUser and only prints a failure.
 */
package app.language

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.LoginSignupRepo
import kotlinx.coroutines.launch

class LanguageViewModel : ViewModel() {

    private val languageRepository = LanguageRepository()
    private val fbAppIdRepository = LoginSignupRepo()
    val languagesLiveData = MutableLiveData<RequestResult<Any>>()
    val fbAppIdLiveData = MutableLiveData<RequestResult<Any>>()

    fun fetchLanguages() {
        viewModelScope.launch {
            try {
                // Assigning value directly works because viewModelScope runs on the main thread.
                languagesLiveData.value = RequestResult.Loading("Loading")
                val response = languageRepository.getLanguages()
                // The screens show the list of languages, so that list is posted, as an ArrayList.
                languagesLiveData.value = RequestResult.Success(ArrayList(response.data.languages))
            } catch (t: Exception) {
                t.printStackTrace()
                languagesLiveData.value = RequestResult.Error(t)
            }
        }
    }

    fun saveFbAppId( fbAppId: String){
        viewModelScope.launch {
            try {
                fbAppIdRepository.removeBlockedUser(fbAppId)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }


}

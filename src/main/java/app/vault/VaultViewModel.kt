/*
 * Loads the vault page for a logged-in or logged-out user through VaultRepo on viewModelScope. It
 * publishes the page's "top" and "bottom" lists and any load failure as LiveData for the screen to
 * observe.
 */
package app.vault

import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.zalsatix.repo.VaultRepo
import com.dornerio.tbapp.repo.repositories.DailyNewsRepo
import com.dornerio.tbapp.repo.repositories.NotesRepository
import com.dornerio.tbapp.repo.repositories.VideoDownloadRepo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class VaultViewModel(
    private val videoDownloadRepo: VideoDownloadRepo,
    private val newsCardsRepository: DailyNewsRepo,
    private val resources: Resources
) : ViewModel() {

    private val vaultRepository = NotesRepository()
    val pageDataSource = VaultRepo(resources)

    val topItems = MutableLiveData<List<Any>>()
    val bottomItems = MutableLiveData<List<Any>>()
    val loadError = MutableLiveData<Throwable?>()

    fun loadVaultPageData(isLoggedIn: Boolean) {
        viewModelScope.launch {
            try {
                // A result of another type throws ClassCastException, which the generic catch
                // reports. A missing key posts null to that list.
                val result = pageDataSource.getVaultPageData(isLoggedIn) as HashMap<String, List<Any>>
                topItems.value = result["top"]
                bottomItems.value = result["bottom"]
                // A successful load clears any earlier error.
                loadError.value = null

            } catch (e: CancellationException) {
                // Cancellation is rethrown so that clearing the ViewModel stops the coroutine
                // instead of being posted as a load error.
                throw e
            } catch (e: Exception) {
                // On failure it logs and posts the error, and both lists keep their previous values.
                Log.e("TAG", "getVaultPageData: ${e.message}")
                loadError.value = e
            }
        }
    }
}

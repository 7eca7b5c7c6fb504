/*
 * Runs the live panel's background work on viewModelScope and publishes results through LiveData.
 * The flow covers three jobs: a preference update that can switch off the campaign entry point, a
 * repository fetch of the game campaign, and a repository call that raises a popup counter.
 * Repository errors are caught inside each coroutine, so a failure leaves the LiveData as it was.
 */
package livepanel.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AppPrefs
import app.testseries.attempted.LivePanelRepo
import app.obredex.ui.CustomerGluManager
import com.dornerio.tbapp.models.tb_super.goalpage.GameCampaign
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LivePanelViewModel(private val repo: LivePanelRepo) : ViewModel() {

    var resultLiveData = MutableLiveData<RequestResult<Any>>()
        private set

    val campaignLiveData = MutableLiveData<GameCampaign?>(null)

    fun disableCgEntryPointForXSessions(numOfSessions: Int) {
        // The preference write runs on the IO dispatcher. A count of zero or less is still passed
        // to AppPrefs but leaves studentCampaignEnabled unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            AppPrefs.addCgPassEntryPointSession(numOfSessions)

            if(numOfSessions > 0) {
                CustomerGluManager.studentCampaignEnabled = false
            }
        }
    }

    fun getCgCampaignDetails() {
        viewModelScope.launch {
            try {
                val campaign = repo.getLivePanelCgData()
                // A null campaign is skipped, so observers keep the last campaign they saw and
                // only see null before the first successful fetch.
                if (campaign != null) {
                    // This coroutine uses viewModelScope's default main dispatcher, so assigning
                    // value directly is allowed here.
                    campaignLiveData.value = campaign
                }
            } catch (ex: Exception) {

                ex.printStackTrace()
            }
        }
    }

    fun increaseTalneVikIntroPopupShownCountForLivePanel() {
        viewModelScope.launch {
            try {
                repo.increaseTalneVikIntroPopupShownCountForLivePanel()
            } catch (e: Exception) {
                // Silently handle error
            }
        }
    }
}

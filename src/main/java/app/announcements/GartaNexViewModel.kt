/*
 * Loads the announcement list from the repository and publishes its state through result: Loading
 * first, then Success with the items or Error with the exception. It also serves as the
 * AnnouncementListener for the rows and turns read-more taps into Event2 values on
 * announcementOnReadMoreClicked.
 */
package app.announcements

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui3.Event2
import com.dornerio.tbapp.models.tb_super.postPurchase.AnnouncementItem
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.network.RequestResult
import app.evmevio.SuperPurchasedDashboardRepo
import dashboard.callbacks.AnnouncementListener
import kotlinx.coroutines.launch

class GartaNexViewModel(val repository: SuperPurchasedDashboardRepo) :
    ViewModel(),
    AnnouncementListener {

    private var announcements: List<Any>? = ArrayList()
    val result: MutableLiveData<RequestResult<Any>> by lazy { MutableLiveData<RequestResult<Any>>() }
    private val readMoreClicked = MutableLiveData<Event2<AnnouncementItem>>()
    val announcementOnReadMoreClicked: MutableLiveData<Event2<AnnouncementItem>>
        get() = readMoreClicked

    fun getAnnouncementPageData(request: SuperRequestBundle) {

        // Loading is set before the coroutine starts, so observers see it before any repository
        // call runs.
        result.value = RequestResult.Loading("")
        // viewModelScope runs on the main dispatcher by default, which lets the block assign
        // LiveData values directly. The work is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val announcementPageData = repository.getAllAnnouncements(request)

                announcements = announcementPageData.toList()


                result.value = RequestResult.Success(announcements ?: ArrayList())
            } catch (e: Exception) {
                e.printStackTrace()
                result.value = RequestResult.Error(e)
            }
        }
    }


    override fun onReadMoreClicked(announcementItem: AnnouncementItem) {
        readMoreClicked.value = Event2(announcementItem)
    }

    override fun onDismissClicked(announcementItem: AnnouncementItem) {
    }
}

package app.testseries.sections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dornerio.tbapp.base.clickListeners.ReattemptTestClickInterface
import com.dornerio.tbapp.models.tests.DataForReattemptingTest
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import com.dornerio.tbapp.network.RequestResult

/**
 * State shared by the screens of one test-series activity: the sections response that the tests
 * list mirrors into [unlock], the flags that ask the pages to reload or show the promo banner, and
 * a pending reattempt.
 */
class ActivityViewModel : ViewModel(), ReattemptTestClickInterface {

    val forceReload = MutableLiveData<Boolean>()
    val showPromoBannerLiveData = MutableLiveData<Boolean>()
    val unlock = MutableLiveData<RequestResult<Any>>()

    private val reattemptTestData = MutableLiveData<DataForReattemptingTest?>()

    fun getTestSeriesSectionsResponse(): LiveData<RequestResult<Any>> = unlock

    fun getReattemptTestData(): LiveData<DataForReattemptingTest?> = reattemptTestData

    /** The reattempt has been offered; it is not offered again. */
    fun onReattemptHandled() {
        reattemptTestData.value = null
    }

    /** A reattempt tap on a test card of the sections list: the pages offer the reattempt. */
    override fun onReattemptClicked(
        testName: String,
        testId: String,
        isTest: Boolean,
        attemptsCompleted: Int,
        maxAllowedAttempts: Int,
        isReattemptResumable: Boolean,
        preventStartReattemptPopUp: PreventStartTestPopupData?,
        showPassPitch: Boolean,
        showProPitch: Boolean,
        pdfID: String
    ) {
        reattemptTestData.value = DataForReattemptingTest(
            testName, testId, isTest, attemptsCompleted, maxAllowedAttempts, isReattemptResumable,
            preventStartReattemptPopUp, showPassPitch, showProPitch, "TestSeriesSections", pdfID
        )
    }
}

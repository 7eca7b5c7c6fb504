/*
 * Keeps the live panel's ongoing and attempted test lists as LiveData and exposes a refresh signal
 * for observers. Each update method unwraps every LivePanelDataWrapper to its liveTest and
 * publishes the new list in one assignment.
 */
package livepanel.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dornerio.tbapp.models.livePanel.model.LivePanelDataWrapper
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest

class LivePanelTestsViewModel : ViewModel() {
    val ongoingTests = MutableLiveData<List<TestSeriesSectionTest>>()

    private val attemptedTests = MutableLiveData<List<TestSeriesSectionTest>>()
    /**
     * The value is only a trigger; its content is never read here.
     */
    val refreshSignal = MutableLiveData<Any>()
    private val popupShown = MutableLiveData<Boolean>(false)

    fun triggerRefresh() {
        // A new Any() differs from the previous value, so every call pushes a change to observers.
        refreshSignal.value = Any()
    }

    fun updateAttemptedTests(attemptedTest: List<LivePanelDataWrapper>) {
        var tempList = mutableListOf<TestSeriesSectionTest>()
        for (item in attemptedTest) {
            tempList.add(item.liveTest)
        }
        attemptedTests.value = tempList
    }

    fun updateOngoingTests(onGoingTests: List<LivePanelDataWrapper>) {
        var tempList = mutableListOf<TestSeriesSectionTest>()
        for (item in onGoingTests) {
            tempList.add(item.liveTest)
        }
        // Setting value directly means callers must be on the main thread, as LiveData requires.
        ongoingTests.value = tempList
    }
}

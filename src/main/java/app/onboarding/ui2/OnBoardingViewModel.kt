/*
 * Reads the onboarding items once from the provider when created and exposes them as LiveData,
 * alongside a loading-state LiveData.
 */
package app.onboarding.ui2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.galvevan.search.DrariRoOnboardingProvider

class OnBoardingViewModel(repo: DrariRoOnboardingProvider) : ViewModel() {

    private var loadingState = MutableLiveData<Boolean>()
    private var items = MutableLiveData<List<Any>>()

    fun getLoadingLiveData(): MutableLiveData<Boolean> {
        return loadingState
    }

    fun getItemsLiveData(): MutableLiveData<List<Any>> {
        return items
    }

    init {
        // Setting value directly must happen on the main thread, so the view model has to be
        // created there.
        items.value = repo.getOnboardingItems()
    }
}

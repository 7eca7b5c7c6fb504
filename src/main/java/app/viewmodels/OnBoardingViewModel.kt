/*
 * Loads the onboarding items once from the provider when the view model is created, and sets
 * onboardingDone only when completeOnBoarding is called.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dornerio.tbapp.repo.repositories.OnBoardingProvider

class OnBoardingViewModel(onBoardingRepo: OnBoardingProvider): ViewModel() {

    val onBoardingDone = MutableLiveData<Boolean>()
    val onBoardingItems = MutableLiveData<List<Any>>()

    init {
        onBoardingItems.value = onBoardingRepo.getOnBoardingItems()
    }

    fun completeOnBoarding(){
        onBoardingDone.value = true
    }
}

package app.onboarding.listeners

import com.dornerio.tbapp.models.onboarding.models.OnboardingCategoryClickedEvent

/** Told which exam category (super group) the user picked during onboarding. */
interface CategoryClickListener {
    fun onSuperGroupClicked(superGroup: OnboardingCategoryClickedEvent)
}

/*
 * Builds the fixed list of three onboarding pages, each pairing a drawable with a title and a
 * description string resource.
 */
package app.galvevan.search

import com.dornerio.tbapp.models.testbookSelect.OnBoarding.OnBoarding
import com.dornerio.tbapp.resource_module.R

class DrariRoOnboardingProvider {

    /**
     * The list is typed List<Any>, so callers must cast items back to OnBoarding, and each call
     * builds a new list.
     */
    fun getOnboardingItems() : List<Any> {

        val onBoardings = mutableListOf<Any>()
        with(onBoardings) {
            // Arguments go in drawable, title, description order, and pages keep insertion order
            // from one to three.
            add(OnBoarding(R.drawable.ic_study_notes_onboarding_1, R.string.study_notes_onboarding_title_1, R.string.study_notes_onboarding_description_1))
            add(OnBoarding(R.drawable.ic_study_notes_onboarding_2, R.string.study_notes_onboarding_title_2, R.string.study_notes_onboarding_description_2))
            add(OnBoarding(R.drawable.ic_study_notes_onboarding_3, R.string.study_notes_onboarding_title_3, R.string.study_notes_onboarding_description_3))
        }
        return onBoardings
    }
}

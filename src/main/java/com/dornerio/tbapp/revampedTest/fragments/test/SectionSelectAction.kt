/*
 * Chooses what happens when an optional section is picked. An unchosen section with no chosen
 * sibling is posted straight away with false. An unchosen section with a chosen sibling prompts a
 * reset. An already chosen section is shown.
 */
package com.dornerio.tbapp.revampedTest.fragments.test

import com.dornerio.tbapp.models.tests.attempt.GenericSectionDetails

class SectionSelectAction(private val section: GenericSectionDetails,
                          private val fragment: TestTypeTestAttemptViewPagerFragment) : () -> Unit {
    override fun invoke() {
        if (!section.isChosen) {
            if (!fragment.testAttemptSharedViewModel.hasChosenSibling(section)) {
                fragment.testAttemptSharedViewModel.postOptionalSectionResponse(section, false)
            } else {
                fragment.showResetSection(section)
            }
        } else {
            fragment.showOptionalSection(section)
        }
    }
}

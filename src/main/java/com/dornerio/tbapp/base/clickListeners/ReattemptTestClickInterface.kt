package com.dornerio.tbapp.base.clickListeners

import com.dornerio.tbapp.models.tests.PreventStartTestPopupData

/**
 * Taps on a "reattempt test" card: the screen's view model gets what it needs to start (or resume)
 * another attempt of the test.
 */
interface ReattemptTestClickInterface {
    fun onReattemptClicked(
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
    )
}

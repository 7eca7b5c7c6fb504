/*
 * Carries the display state of one reattempt card for a test or quiz.
 */
package com.dornerio.tbapp.models.tests.analysis2

import com.dornerio.tbapp.models.tests.PreventStartTestPopupData

/**
 * Only the popup may be null; the defaults describe a non-quiz item that shows the reattempt CTA.
 */
data class ReattemptTestCardItem(
    val testName: String,
    val testId: String,
    val attemptsCompleted: Int,
    val maxAllowedAttempts: Int,
    val isReattemptResumable: Boolean,
    var preventStartReattemptPopUp: PreventStartTestPopupData?,
    var userHasTalneVik: Boolean,
    var showPassPitch: Boolean,
    var showProPitch: Boolean,
    var isForQuiz: Boolean = false,
    var shouldShowReattemptCtaWithProPitchForQuiz: Boolean = true,
    var pdfID: String = ""
)

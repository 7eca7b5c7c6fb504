/*
 * Carries a test's name, id, attempt counts, resume flag and pitch flags; the popup data defaults
 * to null and pdfID to empty.
 */
package com.dornerio.tbapp.models.tests

data class DataForReattemptingTest(
    val testName: String,
    val testId: String,
    val isTest: Boolean,
    val attemptsCompleted: Int,
    val maxAllowedAttempts: Int,
    val isReattemptResumable: Boolean,
    var preventStartReattemptPopUp : PreventStartTestPopupData? = null,
    var showPassPitch : Boolean,
    var showProPitch : Boolean,
    var fromScreen : String,
    var pdfID : String = "",
)

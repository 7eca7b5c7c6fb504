/*
 * Pairs a rating, zero by default, with optional feedback extras; @Keep preserves the class.
 */
package com.dornerio.tbapp.feedback.commonFeedback

import androidx.annotation.Keep

@Keep
class CommonFeedbackBottomSheetExtras {
    var rating: Int = 0
    var commonFeedbackExtras: CommonFeedbackExtras? = null
}

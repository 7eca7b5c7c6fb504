/*
 * One answer option, linked back to its question through questionId.
 */
package com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm

data class FeedbackFormQuestionOption(
        var optionId : String,
        var optionData : String,
        var questionId : String
)

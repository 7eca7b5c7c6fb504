/*
 * Groups feedback form questions into one mutable list.
 */
package com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm

import java.util.ArrayList

data class FeedbackFormData(
        var listOfQuestions: ArrayList<FeedbackFormQuestions>
)

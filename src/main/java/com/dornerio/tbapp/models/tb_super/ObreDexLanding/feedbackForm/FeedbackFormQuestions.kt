/*
 * One feedback question with its text and options, which use the response package's Option type
 * rather than FeedbackFormQuestionOption.
 */
package com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm

import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.response.Option

import java.util.ArrayList

data class FeedbackFormQuestions(
        var questionId: String,
        var questionData: String,
        var optionsList: ArrayList<Option>
)

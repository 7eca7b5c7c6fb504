/*
 * Groups answer items in a mutable java.util.ArrayList under the non-null field surveyAnswersList.
 */
package com.dornerio.tbapp.models.scholarshipTest.survey

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class SurveyAnswers(
    val surveyAnswersList: ArrayList<SurveyAnswersItem>
)

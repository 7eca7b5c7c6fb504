package com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved

import androidx.annotation.Keep
import com.dornerio.tbapp.models.misc.Questions
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers.Solutions
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.questions.OptionsItem

/**
 * One language's saved content; value defaults to empty, and options, comp, range and sol may be
 * null.
 */
@Keep
data class SavedQuestionContent (
    var isSaved: Boolean,
    var options: List<OptionsItem>?,
    val comp: String?,
    val range: Questions.NumericalRange?,
    var value: String = "",
    var sol: Solutions?
)

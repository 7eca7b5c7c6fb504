package cytano

import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion

/**
 * Callback for a question picked in the drawer. CytaNoDrawerViewModel implements it and
 * emits the question.
 */
interface QuestionSelectionListener {
    fun onQuestionSelected(question: CytaNoQuestion)
}

/*
 * Callbacks that TestAttemptAdapter passes to its question, option, tab, section, list, grid and
 * sub-section holders, covering answers, flags, navigation and submission.
 */
package testattempt

interface QuestionClickListener {
    fun onAnswerChanged(questionId: Int,
                        answer: String?): Boolean
    fun onFlagToggled(
            questionId: String,
            answer: String?
    )

    fun onOptionSelected(option: Int)
    fun onSectionSelected(sectionId: Int)
    fun onSubmit()
    fun onRecordChanged(questionId: String, answer: String, sectionId: Int, isMarkedForReview: Boolean, isVisited: Boolean)
    fun onToggle(enabled: Boolean)
}

package app.test

/**
 * Question source enum class for QuestionTimer
 *
 * @see QuestionTimer
 */
enum class QuestionSource{
    /**
     * updateStateView has no layout for ANALYSIS_QUESTION or DAILY_QUIZ and leaves the views as
     * they are.
     */
    SAVED_QUESTION, PRACTICE_REVISION, PRACTICE, ANALYSIS_QUESTION, REPORTED_QUESTION, DAILY_QUIZ
}

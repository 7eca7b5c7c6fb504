package app.question.report

interface ReportActionCallback {
    /**
     * This is invoked with the chosen report options and the text the user typed.
     */
    fun onReportSubmitted(selectedOptionText: String, reportText: String)
}

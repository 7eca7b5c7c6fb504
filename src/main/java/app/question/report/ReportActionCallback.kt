package app.question.report

interface ReportActionCallback {
    /**
     * This is invoked with the module type and the id of the item to report.
     */
    fun onReport(moduleType: String, id: String)
}

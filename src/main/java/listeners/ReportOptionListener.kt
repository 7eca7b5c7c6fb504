package listeners

import com.dornerio.tbapp.models.tests.asm.customClasses.ReportQuestionData

/** Taps on the options of the report-question sheet: one pick, or a toggle in a multi-pick list. */
interface ReportOptionListener {
    fun selectSingleOption(data: ReportQuestionData)

    fun toggleOption(optionValue: String)
}

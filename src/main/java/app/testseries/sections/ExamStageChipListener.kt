package app.testseries.sections

import android.content.Context
import com.dornerio.tbapp.models.testSeriesSections.models.SectionDataItemForSuperSectionList

/** Clicks on the exam-stage chips and on the section rows of a test series. */
interface ExamStageChipListener {
    fun onSectionItemSelected(sectionDataItemForSuperSectionList: SectionDataItemForSuperSectionList)

    fun onStageChipClicked(examStage: String, context: Context)

    fun onExamStageSelected(examStage: String, context: Context)

    fun onExamStageClicked(examStage: String, context: Context)
}

package app.testseries.sections

import com.dornerio.tbapp.models.testSeriesSections.models.SectionDataItemForSuperSectionList

/** Clicks on the section rows of a test series. */
interface ExamStageChipListener {
    fun onSectionItemSelected(sectionDataItemForSuperSectionList: SectionDataItemForSuperSectionList)
}

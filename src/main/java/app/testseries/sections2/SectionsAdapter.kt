/*
 * A row arrives either as a Section or as a ready-made SectionDataItemForSuperSectionList. Binding
 * converts a Section into the row type with toRow. Every row uses the one SectionItemViewHolder,
 * so there is only a single view type.
 */
package app.testseries.sections2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.testseries.sections.TestSeriesSectionsViewModel
import app.testseries.sections3.SectionItemViewHolder
import com.dornerio.tbapp.models.testSeriesSections.models.Section
import com.dornerio.tbapp.models.testSeriesSections.models.SectionDataItemForSuperSectionList

/**
 * A super section's page: one row per section (name, test count, free tests, pro tag). A tap
 * reports the super section and the section to the shared view model.
 */
class SectionsAdapter(private val viewModel: TestSeriesSectionsViewModel?) :
    ListAdapter<Any, SectionItemViewHolder>(SectionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionItemViewHolder =
        SectionItemViewHolder.create(parent.context, LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: SectionItemViewHolder, position: Int) {
        val item = getItem(position)
        // An item of any other class fails this cast.
        val row = if (item is Section) toRow(item, position) else item as SectionDataItemForSuperSectionList
        // The nullable view model fills both listener arguments of bind.
        holder.bind(row, viewModel, viewModel)
    }

    private fun toRow(section: Section, position: Int): SectionDataItemForSuperSectionList {
        // Subsections with free and paid counts of (2, 3) and (1, 4) give a total of 10 and
        // freeTestCount 3, so the row reads "10 Tests".
        val total = section.subsections.sumOf { it.freeTestCount + it.paidTestCount }
        // A section with no index takes its adapter position, and a null isPro counts as not pro.
        return SectionDataItemForSuperSectionList(
            id = section.id,
            title = section.name,
            count = "$total Tests",
            isPro = section.isPro ?: false,
            freeTestCount = section.subsections.sumOf { it.freeTestCount },
            index = section.index ?: position,
            superSectionId = section.superSectionId.orEmpty()
        )
    }
}

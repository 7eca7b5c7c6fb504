/*
 * Renders one super-section entry of a list. create inflates the group layout without attaching it
 * to the parent. bind fills the title, count, free-test line and pro tag from a
 * SectionDataItemForSuperSectionList, then wires a debounced click to two optional listeners.
 */
package app.testseries.sections3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.testseries.binding.SectionGroupBase
import app.testseries.sections.ExamStageChipListener
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.testSeriesSections.models.SectionDataItemForSuperSectionList
import contextbinding.AttemptClickListener

class SectionItemViewHolder(
    private val context: Context,
    private val binding: SectionGroupBase
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        sectionDataItem: SectionDataItemForSuperSectionList,
        examStageChipListener: ExamStageChipListener?,
        itemVMModel: AttemptClickListener?
    ) {
        with(binding) {
            titleText.text = sectionDataItem.title
            countTitle.text = sectionDataItem.count
            // Only a positive free count shows the line, so 3 gives "3 Free Tests". Zero or a
            // negative count hides it with GONE, so it takes no space.
            if (sectionDataItem.freeTestCount > 0) {
                freeTestText.text = "${sectionDataItem.freeTestCount.toString()} Free Tests"
                freeTestText.visibility = View.VISIBLE
            } else {
                freeTestText.visibility = View.GONE
            }
            // Both branches set visibility on every bind, because a recycled holder may still show
            // the tag from an earlier item.
            if (sectionDataItem.isPro) {
                proTag.visibility = View.VISIBLE
            } else {
                proTag.visibility = View.GONE
            }
            // A click first reports the super-section id to the attempt listener, then hands the
            // whole item to the chip listener, skipping either one when it is null. The listener
            // is replaced on each bind, so it always refers to the current item.
            root.setOnDebouncedClickListener{
                itemVMModel?.onSuperSectionSelected(sectionDataItem.superSectionId)
                examStageChipListener?.onSectionItemSelected(sectionDataItem)
            }

        }
    }

    companion object {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): SectionItemViewHolder {
            val binding = DataBindingUtil.inflate<SectionGroupBase>(
                inflater,
                R.layout.test_series_section_item_group,
                viewGroup,
                false
            )
            return SectionItemViewHolder(context, binding)
        }
    }
}

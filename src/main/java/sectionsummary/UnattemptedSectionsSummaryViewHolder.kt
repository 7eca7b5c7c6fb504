/*
 * RecyclerView row for a section not yet attempted, showing a single text line. create inflates
 * the row through data binding, and bind joins the item's description and a suffix string with one
 * space.
 */
package sectionsummary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.tests.asm.customClasses.UnattemptedSectionsSummaryData
import com.dornerio.tbapp.test.R
import app.test.databinding.TitleTextBinding

class UnattemptedSectionsSummaryViewHolder(
    private val binding: TitleTextBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: UnattemptedSectionsSummaryData) {
        // isInstruction picks the suffix, instructions_yet_to_attempt when true and
        // questions_yet_to_attempt otherwise; a description "Part A" gives "Part A " followed by
        // that string.
        if (item.isInstruction) {
            binding.titleText.text =
                item.description + " " + itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.instructions_yet_to_attempt)
        } else {
            binding.titleText.text =
                item.description + " " + itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.questions_yet_to_attempt)
        }
    }

    companion object {
        val layoutRes = R.layout.item_unattempted_sections_summary_layout

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): UnattemptedSectionsSummaryViewHolder {
            val binding =
                DataBindingUtil.inflate<TitleTextBinding>(inflater, layoutRes, viewGroup, false)
            return UnattemptedSectionsSummaryViewHolder(binding)
        }
    }
}

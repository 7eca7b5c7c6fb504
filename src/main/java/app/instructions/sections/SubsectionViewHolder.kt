/*
 * Shows one Subsection row: its title, plus a colored title and a visible arrow when its sSSNo
 * equals the selected number, and it forwards debounced taps to the click listener. The FACTORY
 * companion inflates the row through data binding and supplies the layout id that the adapter also
 * uses as the view type, so creation and type lookup stay in step.
 */
package app.instructions.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.ItemHeaderBinding
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.tests.instructions.Subsection
import com.dornerio.tbapp.test.R

internal class SubsectionViewHolder(private val binding: ItemHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Captured at construction, before any bind changes them, so a recycled holder can restore the
     * unselected look.
     */
    private val defaultTextColors = binding.titleText.textColors
    private val defaultArrowVisibility = binding.arrowImage.visibility

    fun bind(
        subsection: Subsection,
        selectedNo: Int,
        clickListener: SubsectionClickListener
    ) {
        binding.titleText.text = subsection.title

        // Highlight styling is set for the selected row and reset otherwise, since holders are recycled.
        if (subsection.sSSNo == selectedNo) {
            binding.titleText.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.color.dodger_blue
                )
            )
            binding.arrowImage.visibility = View.VISIBLE
        } else {
            binding.titleText.setTextColor(defaultTextColors)
            binding.arrowImage.visibility = defaultArrowVisibility
        }

        // Set on every bind so the listener carries the subsection now shown, not one from an
        // earlier position.
        binding.rootLayout.setOnDebouncedClickListener {
            clickListener.onSubsectionClicked(subsection)
        }

    }

    companion object FACTORY {
        const val ITEM_SPAN = 8

        private val LAYOUT_ID = R.layout.item_choose_section_item

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): SubsectionViewHolder {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            return SubsectionViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    getViewType(),
                    viewGroup,
                    false
                )
            )
        }

        fun getViewType(): Int = LAYOUT_ID
    }
}

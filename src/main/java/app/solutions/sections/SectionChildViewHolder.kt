/*
 * Renders one section as a card and reports clicks on it. create inflates section_card_child_item
 * through data binding. bind first styles the card from the item's isSelected flag and the saved
 * theme, then sets a click listener that sends the section's id and the holder's position to the
 * SectionClickListener.
 */
package app.solutions.sections

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPrefs
import app.testseries.binding.SectionCardBinding
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.model.SectionData

class SectionChildViewHolder(private val context: Context, private val binding: SectionCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val PADDING = 8
        private val layoutId = R.layout.section_card_child_item

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): SectionChildViewHolder {
            val binding = DataBindingUtil.inflate<SectionCardBinding>(
                inflater, SectionChildViewHolder.layoutId, parent, false)
            return SectionChildViewHolder(context, binding)
        }
    }

    /**
     * Runs on every rebind, so both the style and the listener are reset for the item the holder
     * now shows.
     */
    fun bind(item: SectionData, sectionClickListener: SectionClickListener) {
        bindState(item)
        bindClick(item, sectionClickListener)
    }

    private fun bindClick(item: SectionData, sectionClickListener: SectionClickListener) {
        binding.root.setOnClickListener {
            // Clicking the already selected section does nothing
            if (!item.isSelected)
                // Sections with a null id are never reported, and the position is read at click
                // time rather than at bind time.
                item.id?.let { sectionClickListener.onSectionClick(it, bindingAdapterPosition) }
        }
    }

    private fun bindState(item : SectionData) {
        binding.sectionNameText.text = item.title
        if(item.isSelected) {
            // Theme value 1 picks the blue_30 fill, and any other value uses blue_60.
            if (AppPrefs.getTheme() == 1){
                binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, com.dornerio.tbapp.resource_module.R.color.blue_30))
            }
            else
            {
                binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, com.dornerio.tbapp.resource_module.R.color.blue_60))
            }

            // Each branch sets the stroke, 0 here and 1 below, so a recycled card never keeps the
            // previous item's border.
            binding.cardView.strokeWidth = 0
            // The text color comes from a theme attribute resolved through the text view's own
            // context.
            binding.sectionNameText.setTextColor(
                ThemeUtils.resolveAttributeValue(
                    binding.sectionNameText.context,
                    com.dornerio.tbapp.resource_module.R.attr.color_textOpposite
                )
            )
        }
        else {
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, com.dornerio.tbapp.resource_module.R.color.transparent))
            binding.cardView.strokeWidth = 1
            binding.sectionNameText.setTextColor(
                ThemeUtils.resolveAttributeValue(
                    binding.sectionNameText.context,
                    com.dornerio.tbapp.resource_module.R.attr.tbpass_subtext_color
                )
            )
        }
    }




}

/*
 * Shows a section heading in one text view. The text comes either from an item's string resource
 * or from plain text, and create inflates the title layout without attaching it.
 */
package app.testseries.sections3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.testseries.binding.VerticalLineBaseBinding
import com.dornerio.tbapp.base_test_series_module.R
import items.IdentifiableItem

class SectionTitleViewHolder(
    private val context: Context,
    private val binding: VerticalLineBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(sectionTitle: IdentifiableItem) {
        // titleResId must name a valid string resource, or getString throws.
        binding.sectionTitleText.text = context.getString(sectionTitle.titleResId)
    }

    /** A title that comes as text (the quiz list's date titles). */
    fun bind(title: String) {
        binding.sectionTitleText.text = title
    }

    companion object {
        fun create(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): SectionTitleViewHolder {
            val binding = DataBindingUtil.inflate<VerticalLineBaseBinding>(
                inflater,
                R.layout.test_series_item_section_title,
                viewGroup,
                false
            )
            return SectionTitleViewHolder(context, binding)
        }
    }
}

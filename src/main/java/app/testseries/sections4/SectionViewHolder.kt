/*
 * Binds one section row that hosts a horizontal, nested list of subsections. The inner list is set
 * up on the first bind of each holder. Later binds only hand the section's subsections to the same
 * SubsectionAdapter, which keeps the SectionViewModel from that first bind. A section's
 * notifyChanges flag asks for a full redraw of the inner list and is cleared once used.
 */
package app.testseries.sections4

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.testseries.sections2.SectionViewModel
import app.testseries.binding.AbstractSubsectionListBinding
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.testSeriesSections.models.Section
import com.dornerio.tbapp.models.testSeriesSections.models.Subsection

class SectionViewHolder(
    private var context: Context,
    private val binding: AbstractSubsectionListBinding
) : RecyclerView.ViewHolder(binding.root) {
    private var subsectionAdapter: SubsectionAdapter? = null

    fun bind(
        oldViewModel: SectionViewModel,
        section: Section,
        subsections: List<Subsection>
    ) {
        // Checking the adapter limits setup to one run per holder, so recycling neither stacks
        // item decorations nor replaces the adapter.
        if (binding.subsectionList.adapter == null) {
            setupSubsectionList(oldViewModel)
        }

        if (section.notifyChanges) {
            subsectionAdapter?.submitList(subsections)
            // submitList only applies a diff, and it skips a list that is the same instance as the
            // current one. notifyDataSetChanged forces every inner row to rebind, for example
            // after a subsection's selected flag changed in place.
            subsectionAdapter?.notifyDataSetChanged()
            section.notifyChanges = false
        } else {
            subsectionAdapter?.submitList(subsections)
        }
    }

    fun setupSubsectionList(
        oldViewModel: SectionViewModel
    ) {
        subsectionAdapter = SubsectionAdapter(
            context,
            oldViewModel
        )

        val decoration = SubsectionItemDecoration()

        binding.subsectionList.run {
            layoutManager = LinearLayoutManager(
                context, RecyclerView.HORIZONTAL, false
            )

            adapter = subsectionAdapter
            addItemDecoration(decoration)

            // Avoid the flash on item changes
            (this.itemAnimator as SimpleItemAnimator)
                .supportsChangeAnimations = false

            // Disabling nested scrolling keeps the horizontal inner list from taking part in the
            // parent's nested scroll handling.
            isNestedScrollingEnabled = false
        }
    }

    companion object {
        fun from(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): SectionViewHolder {
            val binding = DataBindingUtil.inflate<app.testseries.binding.AbstractSubsectionListBinding>(
                inflater,
                R.layout.test_series_section_item_subsections,
                viewGroup,
                false
            )

            return SectionViewHolder(context, binding)
        }
    }
}

/*
 * Renders one section row of the navigation drawer. create inflates the collapsed drawer layout
 * into a SectionProgressBinding, and bind copies the item's section name, progress value and three
 * count texts into their views without any formatting.
 */
package asm.navviewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.SectionProgressBinding
import com.dornerio.tbapp.models.tests.asm.customClasses.CollapsedNavItemData
import com.dornerio.tbapp.test.R

/**
 * A section row of the question navigation drawer: its name, progress and the attempted, marked
 * and unattempted counts.
 */
class CollapsedNavViewHolder(private val binding: SectionProgressBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CollapsedNavItemData) {
        binding.sectionName.text = item.sectionName
        // The progress bar clamps this value to its own min and max, so the item's progress must
        // already be on the bar's scale.
        binding.sectionProgress.progress = item.sectionProgress
        // The counts are assigned as CharSequence, so each row shows its count exactly as the item
        // holds it.
        binding.attemptedText.text = item.attemptedQuestions
        binding.markedText.text = item.markedQuestions
        binding.unattemptedText.text = item.unattemptedQuestions
    }

    companion object {
        val layoutRes = R.layout.item_drawer_collapsed_layout

        fun create(inflater: LayoutInflater, parent: ViewGroup): CollapsedNavViewHolder {
            val binding: SectionProgressBinding =
                DataBindingUtil.inflate(inflater, layoutRes, parent, false)
            return CollapsedNavViewHolder(binding)
        }
    }
}

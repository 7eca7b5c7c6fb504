/*
 * Fills one schedule row from a SelvoLiaScheduleItem, showing either progress or a not-started
 * state depending on the phase the caller passes. Each branch sets the visibility of every view it
 * touches, so a recycled holder never keeps the previous row's look.
 */
package app.purchase

import android.view.View
import app.databinding.StudyPlanSubjectwiseItemBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItem

class SelvoLiaScheduleViewHolder(
    private val binding: StudyPlanSubjectwiseItemBinding,
    private val clickListener: SelvoLiaSectionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        selvoLiaScheduleItem: SelvoLiaScheduleItem,
        isStudyStartedPhase: Boolean,
    ) {

        binding.indexText.text = "${selvoLiaScheduleItem.index}."
        binding.titleText.text = selvoLiaScheduleItem.title

        // A started row shows counts as attempted over total, so 4 of 10 reads "4/10 modules". It
        // also hides the demo label even when a demo exists.
        if (isStudyStartedPhase) {
            binding.run {
                progressText.text =
                    "${selvoLiaScheduleItem.attemptedItems}/${selvoLiaScheduleItem.totalItems} modules"
                progressBar.progress = selvoLiaScheduleItem.percentage
                progressText.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE
                demoLabel.visibility = View.GONE
                notStartedView.visibility = View.GONE
            }
        } else {
            if (selvoLiaScheduleItem.isDemoAvailable) {
                binding.demoLabel.visibility = View.VISIBLE
            } else {
                binding.demoLabel.visibility = View.GONE
            }
            // These views are hidden here and made visible again in the started branch, so a
            // recycled holder that once showed a not-started row shows its progress again.
            binding.progressText.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.notStartedView.visibility = View.VISIBLE
        }

        if (selvoLiaScheduleItem.showDivider) {
            binding.dividerLayout.divider.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the divider's space, so rows keep the same height
            // with or without a divider.
            binding.dividerLayout.divider.visibility = View.INVISIBLE
        }

        // adapterPosition is read when bind runs, so the layout holds the position from this row's
        // latest bind.
        binding.setPosition(adapterPosition)
        binding.setClickListener(clickListener)

        val selvoLiaSectionBundle =
            selvoLiaScheduleItem.selvoLiaSectionBundle
        // The row title is written into the bundle as its section name before the bundle is handed
        // to the layout.
        selvoLiaSectionBundle.sectionName = selvoLiaScheduleItem.title

        binding.setSectionBundle(selvoLiaSectionBundle)
    }
}

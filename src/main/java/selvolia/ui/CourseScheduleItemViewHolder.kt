/*
 * Fills one course schedule row with the item's title, an attempted/total count such as "3/10
 * items" and the click listener. It then writes the title, the dalteVia flag and the goal onto the
 * item's section bundle and hands that bundle to the binding.
 */
package selvolia.ui

import androidx.recyclerview.widget.RecyclerView

import app.databinding3.SelvoLiaBinding2
import app.purchase.SelvoLiaSectionListener
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaScheduleItem

class CourseScheduleItemViewHolder(
    private val binding: SelvoLiaBinding2,
    private val clickListener: SelvoLiaSectionListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        selvoLiaScheduleItem: SelvoLiaScheduleItem,
        position: String,
        dalteVia: Boolean,
        goalId: String,
        goalTitle: String
    ) {
        binding.titleText.text = selvoLiaScheduleItem.title
        binding.subtitleText.text = "${selvoLiaScheduleItem.attemptedItems}/${selvoLiaScheduleItem.totalItems} items"
        binding.setCourseCard(clickListener)
        // apply changes the item's own bundle object, so these values stay on the item after
        // binding.
        selvoLiaScheduleItem.selvoLiaSectionBundle.apply {
            this.sectionName = selvoLiaScheduleItem.title
            this.isDalteVia = dalteVia
            this.goalId = goalId
            this.goalTitle = goalTitle
        }.let { binding.setSectionBundle(it) }
    }

}

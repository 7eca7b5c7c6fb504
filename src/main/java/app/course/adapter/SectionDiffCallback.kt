package app.course.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinCardPitchItem
import com.dornerio.tbapp.models.velviRa.UnpurchasedFilteredSubjectSections

/**
 * A section is known by its id and a pitch by its goal; any other pair, or two of different types,
 * only by equality. Contents are the whole item.
 */
class SectionDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is UnpurchasedFilteredSubjectSections && newItem is UnpurchasedFilteredSubjectSections -> oldItem.id == newItem.id
            oldItem is SyriLinCardPitchItem && newItem is SyriLinCardPitchItem -> oldItem.goalId == newItem.goalId
            else -> oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }
}

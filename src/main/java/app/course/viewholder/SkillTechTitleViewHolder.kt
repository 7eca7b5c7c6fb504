/*
 * Displays a single title row for a technologies-taught list. create inflates the title item
 * layout without attaching it to the parent. bind writes the item's title into the title view,
 * replacing whatever text a recycled holder showed before.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CalveDexTechTaughtTitleItemBinding
import com.dornerio.tbapp.models.calveDex.CalveDexTechnologiesTaughtTitleItemData
import com.dornerio.tbapp.select.R

class SkillTechTitleViewHolder(
    private val binding: CalveDexTechTaughtTitleItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutRes = R.layout.skill_academy_tech_taught_title_item

        fun create(inflater: LayoutInflater, parent: ViewGroup): SkillTechTitleViewHolder {
            // Passing false for attachToParent leaves adding the row view to the RecyclerView
            // itself.
            val binding = DataBindingUtil.inflate<CalveDexTechTaughtTitleItemBinding>(
                inflater,
                layoutRes,
                parent,
                false
            )

            return SkillTechTitleViewHolder(binding)
        }
    }

    fun bind(calveDexTechnologiesTaughtTitleItemData: CalveDexTechnologiesTaughtTitleItemData) {
        binding.titleView.text = calveDexTechnologiesTaughtTitleItemData.title
    }
}

/*
 * Draws one super group as a card with two alternative looks, selected and unselected, and reports
 * taps to the view model. bind first picks the look from isSelected and fills in its title and
 * exam-count text, then installs the click handler. A tap asks the view model to refresh the super
 * groups with this holder's position, redraws the card and requests the group's targets.
 */
package cylatix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.layouts.CardGroupBinding

import com.dornerio.tbapp.models.common.pyp.TargetSuperGroupResponse
import com.dornerio.tbapp.resource_module.R

import ralbedor.RalbeDorViewModel

class SuperGroupItemViewHolder(
    private val context: Context,
    private val binding: CardGroupBinding,
    private var viewModel: RalbeDorViewModel
) : RecyclerView.ViewHolder(binding.root) {

    private fun bindSelection(superGroup: TargetSuperGroupResponse.Data.SuperGroup) {
        // The string resource carries an {exam_count} placeholder; a pypTargetCount of 12 turns it
        // into the same text with 12 in its place.
        val pypTemplate = context.getString(R.string.pyp_exam_count)
        val examCountText =
            pypTemplate.replace("{exam_count}", superGroup.stats?.pypTargetCount.toString())
        if (superGroup.isSelected) {
            binding.selectedCardRoot.visibility = View.VISIBLE
            binding.cardBg.visibility = View.VISIBLE
            binding.mainCard.visibility = View.GONE
            binding.selectedGroupName.text = superGroup.properties?.title
            binding.totalExams.text = examCountText
        } else {
            binding.mainCard.visibility = View.VISIBLE
            binding.selectedCardRoot.visibility = View.GONE
            binding.cardBg.visibility = View.GONE
            binding.selectedTotalExams.text = examCountText
            binding.groupName.text = superGroup.properties?.title
        }
    }

    private fun bindClick(superGroup: TargetSuperGroupResponse.Data.SuperGroup) {
        // The listener sits on mainCard, which is visible only in the unselected look, so only
        // unselected cards react to taps.
        binding.mainCard.setOnClickListener { onItemClick(this, superGroup, it) }
    }

    fun bind(superGroup: TargetSuperGroupResponse.Data.SuperGroup) {
        bindSelection(superGroup)
        bindClick(superGroup)
    }

    // Marks this group as selected and loads its targets
    private fun onItemClick(
        superGroupItemViewHolder: SuperGroupItemViewHolder,
        superGroup: TargetSuperGroupResponse.Data.SuperGroup,
        it: View
    ) {
        superGroupItemViewHolder.viewModel.fetchTargetSuperGroups(
            true,
            superGroupItemViewHolder.adapterPosition
        )
        // Rebinding with the same object redraws the card right away, using whatever isSelected
        // holds after the view-model call.
        superGroupItemViewHolder.bindSelection(superGroup)
        // Targets are requested only when the group has an id.
        superGroup.id?.let { superGroupItemViewHolder.viewModel.fetchSuperGroupTargets(it) }
    }

    companion object {
        fun create(
            context: Context,
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewModel: RalbeDorViewModel
        ): SuperGroupItemViewHolder {
            val binding: CardGroupBinding = DataBindingUtil.inflate(
                layoutInflater,
                com.dornerio.tbapp.ui.R.layout.item_new_cylatix_supergroup,
                parent,
                false
            )
            return SuperGroupItemViewHolder(context, binding, viewModel)
        }

    }

}

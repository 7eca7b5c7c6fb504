/*
 * Tells DiffUtil how to match and compare the mixed rows of the explore list. Rows of different
 * types never match, and the final else branches always return false, because a pair of
 * SuperGroups has already been handled above.
 */
package nordarel

import androidx.recyclerview.widget.DiffUtil

import com.dornerio.tbapp.models.dashboard.examsCovered.SuperGroup
import com.dornerio.tbapp.models.onboarding.Data
import com.dornerio.tbapp.models.suggestedTargets.TargetsData

class ExploreItemDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {

        return if (oldItem is SuperGroup && newItem is SuperGroup) {
            // Any two SuperGroups count as the same item, so changes between them only show up
            // through areContentsTheSame.
            true
        } else if (oldItem is TargetsData && newItem is TargetsData) {
            oldItem == newItem || oldItem.targets == newItem.targets
        } else if (oldItem is Data && newItem is Data) {
            oldItem == newItem || oldItem.targets == newItem.targets
        } else {
            oldItem is SuperGroup && newItem is SuperGroup
        }
    }

    override fun areContentsTheSame(old: Any, new: Any): Boolean {

        return if (old is SuperGroup && new is SuperGroup) {
            old == new
        } else if (old is TargetsData && new is TargetsData) {
            // Only the number of targets is compared, so a flag change inside a list of the same
            // size counts as unchanged content.
            old.targets?.size == new.targets?.size
        } else if (old is Data && new is Data) {
            old.targets?.size == new.targets?.size
        } else {
            old is SuperGroup && new is SuperGroup
        }
    }
}

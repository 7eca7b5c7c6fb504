/*
 * Tells ListAdapter which Subsection items match across list updates: identity by equality,
 * contents by sSSNo. A pair with any non-Subsection counts as different, so it is treated as
 * removed and inserted.
 */
package app.instructions.sections

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.tests.instructions.Subsection

internal class SubsectionDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        when {
            oldItem is Subsection && newItem is Subsection -> oldItem == newItem
            else -> false
        }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        when {
            oldItem is Subsection && newItem is Subsection -> oldItem.sSSNo == newItem.sSSNo
            else -> false
        }
}

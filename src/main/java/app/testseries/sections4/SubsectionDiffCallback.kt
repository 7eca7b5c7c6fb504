/*
 * Tells ListAdapter that two items are the same subsection when their ids match, and unchanged
 * when they are equal. Items that are not Subsection never match.
 */
package app.testseries.sections4

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.testSeriesSections.models.Subsection

class SubsectionDiffCallback : DiffUtil.ItemCallback<Any>()  {
    override fun areItemsTheSame(
        old: Any,
        new: Any
    ): Boolean = old is Subsection && new is Subsection && old.id == new.id

    override fun areContentsTheSame(
        old: Any,
        new: Any
    ): Boolean = old is Subsection && new is Subsection && old == new
}

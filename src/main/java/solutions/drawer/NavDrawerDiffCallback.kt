/*
 * Lets DiffUtil match only section headers. Any two section items count as the same slot and are
 * rebound when they differ by equals, while question items never match and are replaced on each
 * update.
 */
package solutions.drawer

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.tests.solutions.drawer.TestSolutionNavDrawerSectionItem

class NavDrawerDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is TestSolutionNavDrawerSectionItem && newItem is TestSolutionNavDrawerSectionItem
    }

    override fun areContentsTheSame(old: Any, new: Any): Boolean {
        return old is TestSolutionNavDrawerSectionItem && new is TestSolutionNavDrawerSectionItem && old == new
    }
}

/*
 * Reports every pair of items as different, so DiffUtil treats each submitted list as fully
 * replaced and rebinds all rows.
 */
package analysis.personalityskills

import androidx.recyclerview.widget.DiffUtil

class PersonalitySkillsDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }
}

/*
 * Tells DiffUtil that no two survey items are ever the same, so each list update rebinds every
 * row.
 */
package scholarship.survey

import androidx.recyclerview.widget.DiffUtil

class SurveyItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }
}

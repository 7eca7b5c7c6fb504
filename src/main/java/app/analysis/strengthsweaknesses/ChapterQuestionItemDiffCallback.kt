/*
 * Compares question entries for the nested list by reporting every pair as different, so each
 * submitted list replaces all shown items.
 */
package app.analysis.strengthsweaknesses

import androidx.recyclerview.widget.DiffUtil

class ChapterQuestionItemDiffCallback :
    DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(
        old: Any,
        new: Any
    ): Boolean {
        return false
    }

    override fun areContentsTheSame(
        old: Any,
        new: Any
    ): Boolean {
        return false
    }
}

package app.category

import androidx.recyclerview.widget.DiffUtil

/**
 * Every pair counts as the same, unchanged item, so submitting a list of equal size never rebinds
 * existing rows. Only the size difference is applied.
 */
class OnBoardingDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
    }
}

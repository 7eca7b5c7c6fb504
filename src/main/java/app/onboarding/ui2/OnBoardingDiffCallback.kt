package app.onboarding.ui2

import androidx.recyclerview.widget.DiffUtil

/**
 * Items are compared by equality, so changed or reordered items in a submitted list are dispatched
 * as updates, moves, insertions or removals.
 */
class OnBoardingDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }
}

package app.onboarding.ui2

import androidx.recyclerview.widget.DiffUtil

/**
 * Both checks always return true, so DiffUtil never sees a changed item.
 */
class OnBoardingDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
    }
}

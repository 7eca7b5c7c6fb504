/*
 * Reports every old and new item as distinct, so each submitted list replaces all rows instead of
 * matching them.
 */
package app.onboarding.targetsheet

import androidx.recyclerview.widget.DiffUtil

class OnboardingDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }
}

/*
 * Reports every old and new item as different, so each submitted list rebinds all rows.
 */
package app.onboarding2

import androidx.recyclerview.widget.DiffUtil

class OnboardingDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }
}

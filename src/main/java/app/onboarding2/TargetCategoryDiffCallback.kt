package app.onboarding2

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** Rows of the exam category lists: a row is unchanged when it equals the old one. */
class TargetCategoryDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}

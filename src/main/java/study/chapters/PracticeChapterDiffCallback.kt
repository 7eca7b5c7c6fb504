/*
 * Reports every pair as the same item with changed contents, so a diff pairs items by position and
 * rebinds every one of them.
 */
package study.chapters

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class PracticeChapterDiffCallback : DiffUtil.ItemCallback<Any>() {
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = false

    override fun areItemsTheSame(oldItem: Any, newItem: Any) = true
}

/*
 * Makes DiffUtil treat each compared old/new pair as one item whose contents changed, so matched
 * rows always rebind.
 */
package ui.diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class ItemChangeDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any) = true

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = false
}

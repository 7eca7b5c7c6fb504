/*
 * DiffUtil item callback that never reports two items as the same item or the same content.
 */
package app.common

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class AnyItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }

    /**
     * Since this is always false, DiffUtil pairs no old item with a new one and treats each list
     * change as removing every old item and inserting every new one.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }
}

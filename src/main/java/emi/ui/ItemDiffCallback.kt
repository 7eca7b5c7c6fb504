/*
 * Makes ListAdapter treat every old/new pair as the same item with changed contents, so each
 * submitted list rebinds its rows.
 */
package emi.ui

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }
}

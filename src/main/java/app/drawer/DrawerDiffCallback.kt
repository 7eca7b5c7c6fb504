/*
 * Lets ListAdapter diff drawer lists. A row keeps its identity by label and is redrawn when the
 * old and new items are not equal.
 */
package app.drawer

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.android.models.DrawerListItemData

class DrawerDiffCallback : DiffUtil.ItemCallback<DrawerListItemData>() {

    override fun areItemsTheSame(oldItem: DrawerListItemData, newItem: DrawerListItemData): Boolean {
        return oldItem.label == newItem.label
    }

    override fun areContentsTheSame(oldItem: DrawerListItemData, newItem: DrawerListItemData): Boolean {
        return oldItem == newItem
    }
}

/*
 * Lets ListAdapter match only FilterData items, by title alone; any other pair of items is always
 * treated as different.
 */
package app.cytano.ui2

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.practice.models.FilterData

class DiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is FilterData && newItem is FilterData && oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is FilterData && newItem is FilterData && oldItem.title == newItem.title
    }
}

/*
 * Binds a list of untyped items to domain rows, diffing updates with ItemChangeDiffCallback and
 * inflating each row through DomainViewHolder's companion factory.
 */
package apidomain

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import models.ApiDomainItem
import ui.diff.ItemChangeDiffCallback

class DomainAdapter()
    : ListAdapter<Any, DomainViewHolder>(ItemChangeDiffCallback()) {


    override fun onBindViewHolder(holder: DomainViewHolder, position: Int) {
        val item = getItem(position)
        // Items that are not an ApiDomainItem reach bind as null, and bind then updates no views.
        holder.bind(item as? ApiDomainItem)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DomainViewHolder {
        return DomainViewHolder.let {
            val layoutInflater = LayoutInflater.from(parent.context)
            it.create(layoutInflater, parent)
        }
    }
}

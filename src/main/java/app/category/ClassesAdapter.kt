/*
 * Lists Classe items as rows built by CustomGroupItemViewHolder. That holder's layout resource
 * serves as the view type linking getItemViewType to onCreateViewHolder. fromScreen is handed to
 * every holder created, and ClasseDiffCallback drives list updates.
 */
package app.category

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.select.viewholder.CustomGroupItemViewHolder
import com.dornerio.tbapp.models.customGroups.Classe

class ClassesAdapter(
    private val context: Context,
    private val fromScreen: String
) : ListAdapter<Any, RecyclerView.ViewHolder>(ClasseDiffCallback()) {

    /**
     * Both branches return CustomGroupItemViewHolder's layout resource, so every item, Classe or
     * not, gets that one view type; the super call's result is discarded.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val defaultViewType = CustomGroupItemViewHolder.getLayoutRes()
        return when (getItem(position)) {
            is Classe -> {
                CustomGroupItemViewHolder.getLayoutRes()
            }
            else -> defaultViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Items that are not Classe are left unbound, so a recycled holder keeps whatever it
        // showed before.
        if (holder is CustomGroupItemViewHolder && item is Classe) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with the context given to the constructor rather than the parent's.
        val layoutInflater = LayoutInflater.from(context)

        return when (viewType) {
            CustomGroupItemViewHolder.getLayoutRes() -> {
                CustomGroupItemViewHolder.create(layoutInflater, parent, fromScreen)
            }
            else -> null!!
        }
    }
}

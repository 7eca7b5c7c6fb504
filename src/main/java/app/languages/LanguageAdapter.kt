/*
 * Shows a list of LanguageViewHolder rows, using the row's layout resource id as its view type so
 * that creation and binding match on one value. Each Lang item is bound together with the shared
 * view model given at construction, and the row calls that model when tapped.
 */
package app.languages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.course.cytaNoInfo.Lang
import app.cytano.ui.CytaNoSharedViewModel
import courselist.DiffCallback

class LanguageAdapter(
    private val model: CytaNoSharedViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback()) {

    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        return when (super.getItemViewType(position)) {
            else -> {
                // The default type from super is ignored; only the item's class decides the type.
                return if (getItem(position) is Lang) {
                    LanguageViewHolder.layoutRes
                } else {
                    0
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is LanguageViewHolder -> {
                // The cast is needed because the list holds Any.
                holder.bind(item as Lang, model)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        
        return when (viewType) {
            LanguageViewHolder.layoutRes -> LanguageViewHolder.FACTORY.create(layoutInflater, parent)
            else -> null
        }!!
    }
}

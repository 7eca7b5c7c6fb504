/*
 * Adapter for quick nav entries held as Any and diffed by equals. It turns each
 * QuickNavUIComponent into a QuickNavItemViewHolder that reports taps to the given listener.
 */
package app.weldafen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.tb_super.postPurchase.QuickNavUIComponent
import dashboard.callbacks.QuickNavListener

class QuickNavAdapter(
    private val quickNavClickListener: QuickNavListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    EqualityDiffCallback()
) {
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // The layout resource id doubles as the view type, so onCreateViewHolder can match on it
        // directly; items of any other class get type 0.
        return when (getItem(position)) {
            is QuickNavUIComponent -> QuickNavItemViewHolder.LAYOUT_RES
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of other classes are left unbound.
        when (holder) {
            is QuickNavItemViewHolder -> {
                val item = getItem(position)
                holder.bind(item as QuickNavUIComponent, quickNavClickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            QuickNavItemViewHolder.LAYOUT_RES ->
                QuickNavItemViewHolder.create(parent.context, inflater, parent)
            else -> null!!
        }
    }
}

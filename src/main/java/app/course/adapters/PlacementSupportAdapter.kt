/*
 * Lists PlacementSupportDataItem entries in PlacementSupportViewHolder rows and shows any other
 * item as an empty row. A placement item gets the holder's layout id as its view type, and
 * anything else gets 0. Every type other than that id maps to EmptyItemViewHolder, so no view type
 * is left without a holder.
 */
package app.course.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.viewholder.PlacementSupportViewHolder
import app.ui.components.EmptyItemViewHolder
import com.dornerio.tbapp.models.course.PlacementSupportDataItem

class PlacementSupportAdapter(
    private val context: Context
) : ListAdapter<Any, RecyclerView.ViewHolder>(CourseCertificateDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (getItem(position)) {
            is PlacementSupportDataItem -> PlacementSupportViewHolder.getLayoutId()
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is PlacementSupportViewHolder -> holder.bind(item as PlacementSupportDataItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            PlacementSupportViewHolder.getLayoutId() -> {
                PlacementSupportViewHolder.create(inflater, parent)
            }
            else -> EmptyItemViewHolder.create(parent)
        }
    }

}

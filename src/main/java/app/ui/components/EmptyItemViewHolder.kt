/*
 * Wraps an inflated empty-item layout in a view holder whose bind does nothing, so the layout is
 * shown unchanged.
 */
package app.ui.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.ui.R

class EmptyItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind() {}

    companion object {
        fun create(parent: ViewGroup): EmptyItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.empty_item_layout, parent, false)
            return EmptyItemViewHolder(view)
        }
    }
}

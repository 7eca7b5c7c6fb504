package app.spacer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.resource_module.R

/**
 * An empty row that only keeps space between sections; its layout id is its view type, which
 * spacing decorations compare against.
 */
class SpacerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        val layoutRes: Int = R.layout.item_spacer
    }
}

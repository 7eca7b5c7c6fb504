/*
 * Shows a list of attachment strings as rows, each created and bound by AttachmentViewHolder with
 * the shared AttachmentListener for callbacks.
 */
package adapters2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.doubt.R

import doubt.ui.AttachmentListener
import doubt.ui.AttachmentViewHolder

class AttachmentAdapter(
    private val items: ArrayList<String>,
    private val attachmentListener: AttachmentListener
):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return if (items != null && items.size > 0){
            items.size
        } else {
            0
        }
    }

    /**
     * Every row shares one view type, so onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_attachment
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AttachmentViewHolder){
            // Out-of-range positions and null or empty strings are skipped, leaving that row
            // unbound; for items ["a", ""], only position 0 is bound.
            if (items != null && items.size > position && !items[position].isNullOrEmpty()){
                holder.bind(items[position], position, attachmentListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return AttachmentViewHolder.create(parent.context, inflater, parent, items)
    }

}

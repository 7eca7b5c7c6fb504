/*
 * Renders a mixed list where each item's class picks its row. DoubtDescription items become
 * description rows bound with the shared AddDoubtViewModel, and DoubtAttachments items become
 * attachment rows. Layout resource ids double as view types, which ties getItemViewType,
 * onCreateViewHolder and onBindViewHolder together.
 */
package adapters2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.models.dnd.DoubtDescription

import doubt.model.DoubtAttachments
import doubt.ui.DoubtAttachmentsViewHolder
import doubt.ui.UserSuggestionViewHolder

class DoubtAdapter(
    val items: ArrayList<Any>,
    private val viewModel: AddDoubtViewModel
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Items of any other class get -1, which onCreateViewHolder maps to an attachments
            // holder.
            items[position] is DoubtDescription -> {
                R.layout.item_doubt_description
            }
            items[position] is DoubtAttachments -> {
                R.layout.item_doubt_attachments
            }
            else -> {
                -1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on a holder class being created only for its item's layout id; for
        // example, items [description, attachments] give a UserSuggestionViewHolder at 0 and a
        // DoubtAttachmentsViewHolder at 1.
        when (holder){
            is UserSuggestionViewHolder -> {
                val description = items[position] as DoubtDescription
                holder.bindDescription(description, viewModel)
            }
            is DoubtAttachmentsViewHolder -> {
                holder.setAttachments(items[position] as DoubtAttachments)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_doubt_description -> {
                UserSuggestionViewHolder.create(inflater, parent)
            }
            R.layout.item_doubt_attachments -> {
                DoubtAttachmentsViewHolder.create(parent.context, inflater, parent)
            }
            else -> {
                DoubtAttachmentsViewHolder.create(parent.context, inflater, parent)
            }
        }
    }
}

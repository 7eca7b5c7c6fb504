/*
 * Hosts a horizontal RecyclerView of attachments inside one outer list item and acts as the
 * AttachmentListener for those items. setAttachments keeps the list from DoubtAttachments and
 * builds a fresh AttachmentAdapter over it on each call. A removal deletes the entry from that
 * list and tells the adapter which position went.
 */
package doubt.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.doubt.R
import adapters2.AttachmentAdapter
import app.doubt.databinding.RecyclerBaseBinding
import doubt.model.DoubtAttachments

class DoubtAttachmentsViewHolder(
    private val context: Context,
    private val binding: RecyclerBaseBinding
) : RecyclerView.ViewHolder(binding.root), AttachmentListener {

    private var attachments: ArrayList<String> = arrayListOf()

    override fun onAttachmentRemoved(position: Int) {
        // The entry must leave the list before notifyItemRemoved, so the adapter's later counts
        // and binds see the shorter list; a position outside the list makes removeAt throw
        // IndexOutOfBoundsException.
        attachments.removeAt(position)
        binding.recyclerView.adapter?.notifyItemRemoved(position)
    }

    fun setAttachments(doubtAttachments: DoubtAttachments) {
        attachments = doubtAttachments.attachments
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        AttachmentAdapter(attachments, this@DoubtAttachmentsViewHolder).let {
            binding.recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.adapter = it
        }
    }

    companion object Factory {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): DoubtAttachmentsViewHolder {
            val binding = DataBindingUtil.inflate<RecyclerBaseBinding>(
                inflater,
                R.layout.item_doubt_attachments,
                viewGroup,
                false
            )

            return DoubtAttachmentsViewHolder(context, binding)

        }
    }
}

/*
 * Shows a mixed list of description, attachment and doubt rows, using each item's layout resource
 * ID as its view type. getItemViewType picks the layout by item class, onCreateViewHolder turns
 * that ID back into a holder, and onBindViewHolder casts the item to the class that holder
 * expects. The repository handed to doubt rows is created lazily, the first time such a holder is
 * made.
 */
package analytics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.doubts.ui2.DoubtViewHolder
import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.models.dnd.DoubtDescription
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.repo.repositories.DoubtsRepo
import doubt.model.DoubtAttachments
import doubt.ui.DoubtAttachmentsViewHolder
import doubt.ui.UserSuggestionViewHolder

class DoubtAdapter(private val fragmentManager: FragmentManager):ListAdapter<Any, RecyclerView.ViewHolder>
    (DoubtDiffCallback()) {
    /**
     * Set by initDoubtsRepo, which runs right before this adapter creates any DoubtViewHolder, so
     * binding one always finds it set.
     */
    private lateinit var doubtsRepo:DoubtsRepo

    private fun initDoubtsRepo() {
        if (!::doubtsRepo.isInitialized){
            doubtsRepo = DoubtsRepo()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is DoubtDescription -> {
                R.layout.item_doubt_description
            }
            is DoubtAttachments -> {
               R.layout.item_doubt_attachments
            }
            is DoubtItemViewType->{
                val x = com.dornerio.tbapp.base_doubt.R.layout.doubt_item
                x
            }
            else -> com.dornerio.tbapp.base_doubt.R.layout.doubt_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       when(holder){
           is DoubtViewHolder->{
               val item = getItem(position) as DoubtItemViewType
               // The item object itself is changed before binding, so the same instance keeps
               // "answer_doubt" afterwards.
               item.type = "answer_doubt"
               holder.bind(item,doubtsRepo)
           }
           is UserSuggestionViewHolder->{
               val item = getItem(position) as DoubtDescription
               holder.bindDescription(item,null)
           }
           is DoubtAttachmentsViewHolder ->{
               val item = getItem(position) as DoubtAttachments
               holder.setAttachments(item)
           }
       }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_doubt_description->
                UserSuggestionViewHolder.Factory.create(inflater, parent)
            R.layout.item_doubt_attachments ->
                DoubtAttachmentsViewHolder.Factory.create(parent.context, inflater, parent)
            com.dornerio.tbapp.base_doubt.R.layout.doubt_item -> {
                initDoubtsRepo()
                DoubtViewHolder.create(inflater, parent, fragmentManager, false)
            }
            else -> DoubtAttachmentsViewHolder.Factory.create(parent.context, inflater, parent)
        }
    }

}
